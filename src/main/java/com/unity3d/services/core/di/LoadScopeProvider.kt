/*
 * Supplies the load CoroutineScope by passing the dispatchers, the CoroutineExceptionHandler named
 * sdk and the Job named public_job to ServiceProvider.provideLoadScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LoadScopeProvider(private val registry: ServicesRegistry) : Function0<CoroutineScope> {
  override fun invoke(): CoroutineScope {
    // These lookups match SdkScopeProvider key for key; only the factory called differs.
    return ServiceProvider.provideLoadScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler, registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
  }
}
