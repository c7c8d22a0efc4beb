/*
 * Supplies GetClientInfo by resolving the session and mediation repositories from the registry and
 * passing them to ServiceProvider.provideGetClientInfo.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetClientInfo

internal class GetClientInfoProvider(private val registry: ServicesRegistry) : Function0<GetClientInfo> {
  override fun invoke(): GetClientInfo {
    // Both arguments are positional, so they must stay in the factory's parameter order: session
    // first, then mediation.
    return ServiceProvider.provideGetClientInfo(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", MediationRepository::class)) as MediationRepository)
  }
}
