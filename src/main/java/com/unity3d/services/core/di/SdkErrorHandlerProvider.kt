/*
 * Produces a CoroutineExceptionHandler through ServiceProvider.provideSDKErrorHandler from four
 * registry entries: the SDK dispatchers, the AlternativeFlowReader, the diagnostic-event sender
 * and the metrics sender. A fresh lookup of all four happens on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineExceptionHandler

class SdkErrorHandlerProvider(private val serviceContainer: ServicesRegistry) :
    () -> CoroutineExceptionHandler {
    override fun invoke(): CoroutineExceptionHandler {
        // Each lookup pairs a name with a class and casts the result with as, which throws
        // ClassCastException if a different type is stored under that key.
        return ServiceProvider.provideSDKErrorHandler(
            serviceContainer.resolveService(
                ServiceKey("", ISDKDispatchers::class)
            ) as ISDKDispatchers,
            serviceContainer.resolveService(
                ServiceKey("", AlternativeFlowReader::class)
            ) as AlternativeFlowReader,
            serviceContainer.resolveService(
                ServiceKey("", SendDiagnosticEvent::class)
            ) as SendDiagnosticEvent,
            serviceContainer.resolveService(
                ServiceKey("", SDKMetricsSender::class)
            ) as SDKMetricsSender
        )
    }
}
