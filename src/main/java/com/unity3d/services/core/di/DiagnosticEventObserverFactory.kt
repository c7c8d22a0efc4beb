/*
 * Builds a DiagnosticEventObserver by pulling six dependencies out of a ServicesRegistry and
 * handing them to ServiceProvider.provideDiagnosticEventObserver. Each lookup casts the registry
 * result to the expected type, so a wrong registration fails with ClassCastException when invoke
 * runs, not when the factory is constructed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.services.core.domain.ISDKDispatchers

internal class DiagnosticEventObserverFactory(private val registry: ServicesRegistry) : Function0<DiagnosticEventObserver> {
    override fun invoke(): DiagnosticEventObserver {
        // Arguments are evaluated in the written order, so lookups run top to bottom; if one
        // throws, later ones never run and no observer is made. The BackgroundWorker is passed in
        // as workRequestController.
        return ServiceProvider.provideDiagnosticEventObserver(
            getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            getDiagnosticEventBatchRequest = registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)) as GetDiagnosticEventBatchRequest,
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            universalRequestDataSource = registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
            workRequestController = registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        )
    }
}
