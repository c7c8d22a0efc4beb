/*
 * Builds the GatewayClient through ServiceProvider from four registry entries: the HttpClient, the
 * handler for gateway universal responses, the diagnostic-event sender and the SessionRepository.
 * All four are looked up again each time invoke runs, so each must be registered beforehand. Each
 * result is cast with as, which throws ClassCastException if the registry holds another type under
 * that key, so no client is built in that case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

class GatewayClientProvider(private val serviceContainer: ServicesRegistry) : () -> GatewayClient {
    override fun invoke(): GatewayClient {
        return ServiceProvider.provideGatewayClient(
            serviceContainer.resolveService(ServiceKey("", HttpClient::class)) as HttpClient,
            serviceContainer.resolveService(
                ServiceKey("", HandleGatewayUniversalResponse::class)
            ) as HandleGatewayUniversalResponse,
            serviceContainer.resolveService(
                ServiceKey("", SendDiagnosticEvent::class)
            ) as SendDiagnosticEvent,
            serviceContainer.resolveService(
                ServiceKey("", SessionRepository::class)
            ) as SessionRepository
        )
    }
}
