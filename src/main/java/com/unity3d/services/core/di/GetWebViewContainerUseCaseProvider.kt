/*
 * Assembles the AndroidGetWebViewContainerUseCase through ServiceProvider from four registry
 * lookups: Context, AndroidWebViewClient, SendWebViewClientErrorDiagnostics and the dispatchers.
 * The lookups run in that written order each time invoke is called. The diagnostics dependency is
 * the type that SendWebViewClientErrorDiagnosticsProvider produces.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.services.core.domain.ISDKDispatchers

internal class GetWebViewContainerUseCaseProvider(
    private val registry: ServicesRegistry
) : () -> AndroidGetWebViewContainerUseCase {
    override fun invoke(): AndroidGetWebViewContainerUseCase {
        return ServiceProvider
            .provideGetWebViewContainerUseCase(
                context = registry.resolveService(
                    ServiceKey("", Context::class)
                ) as Context,
                webViewClient = registry.resolveService(
                    ServiceKey("", AndroidWebViewClient::class)
                ) as AndroidWebViewClient,
                sendWebViewClientErrorDiagnostics = registry.resolveService(
                    ServiceKey("", SendWebViewClientErrorDiagnostics::class)
                ) as SendWebViewClientErrorDiagnostics,
                dispatchers = registry.resolveService(
                    ServiceKey("", ISDKDispatchers::class)
                ) as ISDKDispatchers
            )
    }
}
