/*
 * Groups the operative and diagnostic event observers from the registry into one EventObservers
 * value, resolving both on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver

internal class EventObserversFactory(private val registry: ServicesRegistry) : Function0<EventObservers> {
    override fun invoke(): EventObservers {
        // The operative observer is resolved before the diagnostic one; a failed lookup or cast of
        // either stops construction.
        return EventObservers(
            operativeEventObserver = registry.resolveService(ServiceKey("", OperativeEventObserver::class)) as OperativeEventObserver,
            diagnosticEventObserver = registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)) as DiagnosticEventObserver
        )
    }
}
