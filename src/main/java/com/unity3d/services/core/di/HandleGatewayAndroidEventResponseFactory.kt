/*
 * Returns a new HandleGatewayAndroidEventResponse on each invoke, exposed as the
 * HandleGatewayEventResponse interface that UniversalRequestEventSenderFactory resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse

internal object HandleGatewayAndroidEventResponseFactory : Function0<HandleGatewayEventResponse> {
    override fun invoke(): HandleGatewayEventResponse {
        return HandleGatewayAndroidEventResponse()
    }
}
