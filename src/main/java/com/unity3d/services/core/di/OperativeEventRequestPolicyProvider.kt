/*
 * Builds the operative-event GetRequestPolicy on each invoke by giving the registry's
 * SessionRepository to ServiceProvider.provideOperativeEventRequestPolicy.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

class OperativeEventRequestPolicyProvider(private val serviceContainer: ServicesRegistry) :
    () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideOperativeEventRequestPolicy(
            serviceContainer.resolveService(
                ServiceKey("", SessionRepository::class)
            ) as SessionRepository
        )
    }
}
