/*
 * Constructs a SendPrivacyUpdateRequest directly from three registry entries: the privacy request
 * builder, a request policy and the gateway client. The policy key carries the other_req
 * qualifier, whereas TriggerInitializationCompletedRequestProvider asks for the init_req policy,
 * so the two senders can receive different policies from the same registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class SendPrivacyUpdateRequestProvider(
    private val registry: ServicesRegistry
) : () -> SendPrivacyUpdateRequest {
    override fun invoke(): SendPrivacyUpdateRequest {
        return SendPrivacyUpdateRequest(
            getPrivacyUpdateRequest = registry.resolveService(
                ServiceKey("", GetPrivacyUpdateRequest::class)
            ) as GetPrivacyUpdateRequest,
            getRequestPolicy = registry.resolveService(
                ServiceKey("other_req", GetRequestPolicy::class)
            ) as GetRequestPolicy,
            gatewayClient = registry.resolveService(
                ServiceKey("", GatewayClient::class)
            ) as GatewayClient
        )
    }
}
