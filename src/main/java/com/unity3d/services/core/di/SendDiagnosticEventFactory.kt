/*
 * Builds the AndroidSendDiagnosticEvent implementation from the registry's
 * DiagnosticEventRepository and GetDiagnosticEventRequest, and returns it as the
 * SendDiagnosticEvent interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class SendDiagnosticEventFactory(private val registry: ServicesRegistry) : Function0<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        // The repository lookup uses the same key as in DiagnosticEventObserverFactory, so both
        // receive whatever the registry returns for it.
        return AndroidSendDiagnosticEvent(
            repository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            getDiagnosticRequest = registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest
        )
    }

}
