/*
 * Builds an OperativeEventObserver from five registry services and
 * ServiceProvider.provideOperativeEventObserver. It resolves every dependency into a local first,
 * so all lookups and casts finish before the provider is called. Compared with the diagnostic
 * observer factory, it takes no batch-request service.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.services.core.domain.ISDKDispatchers

internal class OperativeEventObserverFactory(private val registry: ServicesRegistry) : Function0<OperativeEventObserver> {
    override fun invoke(): OperativeEventObserver {
        // Each resolve and cast can throw, and one failure here means no later service is looked
        // up.
        val getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        val dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
        val operativeEventRepository = registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository
        val universalRequestDataSource = registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource
        // The BackgroundWorker is handed over as workRequestController; only the parameter name
        // differs.
        val backgroundWorker = registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        return ServiceProvider.provideOperativeEventObserver(
            getUniversalRequestForPayLoad = getUniversalRequestForPayLoad,
            dispatchers = dispatchers,
            operativeEventRepository = operativeEventRepository,
            universalRequestDataSource = universalRequestDataSource,
            workRequestController = backgroundWorker
        )
    }
}
