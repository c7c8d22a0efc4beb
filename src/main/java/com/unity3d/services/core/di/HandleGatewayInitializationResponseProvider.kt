/*
 * Provides HandleGatewayInitializationResponse, built from the trigger for the
 * initialization-completed request, the session repository and a CoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest

import kotlinx.coroutines.CoroutineScope

internal class HandleGatewayInitializationResponseProvider(private val registry: ServicesRegistry) : Function0<HandleGatewayInitializationResponse> {
  override fun invoke(): HandleGatewayInitializationResponse {
    // The scope is resolved by the name init_scope together with the CoroutineScope type. Changing
    // that string here or at the registration makes the lookup select a different entry.
    return ServiceProvider.provideHandleGatewayInitializationResponse(registry.resolveService(ServiceKey("",
                TriggerInitializationCompletedRequest::class)) as TriggerInitializationCompletedRequest,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope)
  }
}
