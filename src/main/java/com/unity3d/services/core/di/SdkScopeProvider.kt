/*
 * Supplies the SDK CoroutineScope by passing the dispatchers, the handler named sdk and the Job
 * named public_job to ServiceProvider.provideSDKScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SdkScopeProvider(private val registry: ServicesRegistry) : Function0<CoroutineScope> {
  override fun invoke(): CoroutineScope {
    // These keys are the same three that LoadScopeProvider resolves; only the factory called
    // differs.
    return ServiceProvider.provideSDKScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler, registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
  }
}
