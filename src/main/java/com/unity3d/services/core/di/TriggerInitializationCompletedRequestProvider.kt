/*
 * Builds the TriggerInitializationCompletedRequest through ServiceProvider from the
 * initialization-completed request builder, the request policy qualified as init_req, the gateway
 * client and the diagnostic event sender. All four are resolved from the registry on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class TriggerInitializationCompletedRequestProvider(
    private val registry: ServicesRegistry
) : () -> TriggerInitializationCompletedRequest {
    override fun invoke(): TriggerInitializationCompletedRequest {
        return ServiceProvider
            .provideTriggerInitializationCompletedRequest(
                registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class))
                    as GetInitializationCompletedRequest,
                registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class))
                    as GetRequestPolicy,
                gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class))
                    as GatewayClient,
                sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
                    as SendDiagnosticEvent
            )
    }
}
