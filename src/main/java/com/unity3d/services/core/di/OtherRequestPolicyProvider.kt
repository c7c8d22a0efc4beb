/*
 * Builds the GetRequestPolicy for other requests by passing the registry's SessionRepository to
 * ServiceProvider.provideOtherRequestPolicy each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

class OtherRequestPolicyProvider(private val serviceContainer: ServicesRegistry) :
    () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideOtherRequestPolicy(
            serviceContainer.resolveService(
                ServiceKey("", SessionRepository::class)
            ) as SessionRepository
        )
    }
}
