/*
 * Builds the ad-request GetRequestPolicy on each invoke by looking up the SessionRepository in the
 * registry and passing it to ServiceProvider.provideAdRequestPolicy.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

class AdRequestPolicyProvider(private val serviceContainer: ServicesRegistry) :
    () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideAdRequestPolicy(
            serviceContainer.resolveService(
                ServiceKey("", SessionRepository::class)
            ) as SessionRepository
        )
    }
}
