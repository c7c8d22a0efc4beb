/*
 * Builds HandleGatewayUniversalResponse from the session and device-info repositories resolved
 * from the registry and passed positionally to ServiceProvider. Nothing is cached, so every invoke
 * resolves both again.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class HandleGatewayUniversalResponseProvider(private val registry: ServicesRegistry) : Function0<HandleGatewayUniversalResponse> {
  override fun invoke(): HandleGatewayUniversalResponse {
    return ServiceProvider.provideHandleGatewayUniversalResponse(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository)
  }
}
