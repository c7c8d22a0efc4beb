/*
 * Wires GetInitializationRequest from five registry lookups: the universal-request builder, client
 * info, the session and device-info repositories, and legacy user consent. All five types must be
 * resolvable from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationRequestProvider(private val registry: ServicesRegistry) : Function0<GetInitializationRequest> {
  override fun invoke(): GetInitializationRequest {
    // The arguments are resolved left to right and passed positionally to
    // provideGetInitializationRequest. A resolved object of the wrong type fails its cast with
    // ClassCastException before the factory is reached.
    return ServiceProvider.provideGetInitializationRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
        registry.resolveService(ServiceKey("", GetClientInfo::class)) as GetClientInfo, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("",
            LegacyUserConsentRepository::class)) as LegacyUserConsentRepository)
  }
}
