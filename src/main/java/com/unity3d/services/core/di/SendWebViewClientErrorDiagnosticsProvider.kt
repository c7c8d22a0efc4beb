/*
 * Creates SendWebViewClientErrorDiagnostics through ServiceProvider, with the registry's
 * SendDiagnosticEvent as its only dependency. GetWebViewContainerUseCaseProvider resolves this
 * type, so the diagnostic sender is also reached through that chain.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

internal class SendWebViewClientErrorDiagnosticsProvider(
    private val registry: ServicesRegistry
) : () -> SendWebViewClientErrorDiagnostics {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        return ServiceProvider
            .provideSendWebViewClientErrorDiagnostics(
                sendDiagnosticEvent = registry.resolveService(
                    ServiceKey("", SendDiagnosticEvent::class)
                ) as SendDiagnosticEvent
            )
    }
}
