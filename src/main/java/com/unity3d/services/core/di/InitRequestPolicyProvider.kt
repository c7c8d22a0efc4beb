/*
 * Builds the init-request GetRequestPolicy by passing the registry's SessionRepository to
 * ServiceProvider.provideInitRequestPolicy on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

class InitRequestPolicyProvider(private val serviceContainer: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideInitRequestPolicy(
            serviceContainer.resolveService(
                ServiceKey("", SessionRepository::class)
            ) as SessionRepository
        )
    }
}
