/*
 * Builds a UniversalRequestEventSender from the registry's GatewayClient and
 * HandleGatewayEventResponse, resolving both on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient

internal class UniversalRequestEventSenderFactory(private val registry: ServicesRegistry) : Function0<UniversalRequestEventSender> {
    override fun invoke(): UniversalRequestEventSender {
        // The response handler is cast to the interface type, so any registered
        // HandleGatewayEventResponse implementation is accepted.
        return UniversalRequestEventSender(
            gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            handleGatewayEventResponse = registry.resolveService(ServiceKey("", HandleGatewayEventResponse::class)) as HandleGatewayEventResponse,
        )
    }
}
