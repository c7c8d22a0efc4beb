/*
 * Builds the HttpClient by resolving five services from the registry and passing them to
 * ServiceProvider.provideHttpClient. The call uses positional arguments, so their order must match
 * that function's parameter list; moving a line changes which value lands in which slot.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient

internal class HttpClientFactory(private val registry: ServicesRegistry) : Function0<HttpClient> {
    override fun invoke(): HttpClient {
        // Lookups run in the written order, and a cast failure on any one stops the build before
        // provideHttpClient is called.
        return ServiceProvider.provideHttpClient(
            registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)) as ConfigFileFromLocalStorage,
            registry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader,
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
