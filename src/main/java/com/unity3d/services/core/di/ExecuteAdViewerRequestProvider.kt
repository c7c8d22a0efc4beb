/*
 * Produces an ExecuteAdViewerRequest by resolving the SDK dispatchers and the HttpClient from the
 * registry and passing both positionally to ServiceProvider. Kotlin evaluates the arguments left
 * to right, so the dispatchers are looked up before the client on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

internal class ExecuteAdViewerRequestProvider(
    private val registry: ServicesRegistry
) : () -> ExecuteAdViewerRequest {
    override fun invoke(): ExecuteAdViewerRequest {
        return ServiceProvider
            .provideExecuteAdViewerRequest(
                registry.resolveService(ServiceKey("", ISDKDispatchers::class))
                    as ISDKDispatchers,
                registry.resolveService(ServiceKey("", HttpClient::class))
                    as HttpClient
            )
    }
}
