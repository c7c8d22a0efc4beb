/*
 * Produces InitializeBoldSDK by resolving thirteen collaborators from the registry and passing
 * them to ServiceProvider.provideInitializeBoldSDK. They cover the dispatchers, the initialization
 * request builder and its response handler, the gateway client, the session, diagnostic-event and
 * device-info repositories, event observers, the initialize listener trigger, diagnostic sending,
 * and the storage and SDK properties managers. Classes such as GetInitializationRequestProvider
 * and HandleGatewayInitializationResponseProvider also build some of these types, but the registry
 * decides what each lookup returns.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

internal class InitializeBoldSDKProvider(private val registry: ServicesRegistry) : Function0<InitializeBoldSDK> {
  override fun invoke(): InitializeBoldSDK {
    // Among these lookups, only GetRequestPolicy carries a non-empty name, init_req, which selects
    // the policy bound to that name. The arguments resolve left to right and must keep the
    // factory's parameter order.
    return ServiceProvider.provideInitializeBoldSDK(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, registry.resolveService(ServiceKey("",
                GetInitializationRequest::class)) as GetInitializationRequest, registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,
        registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)) as HandleGatewayInitializationResponse, registry.resolveService(ServiceKey("", GatewayClient::class))
        as GatewayClient, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", EventObservers::class)) as EventObservers,
        registry.resolveService(ServiceKey("", TriggerInitializeListener::class)) as TriggerInitializeListener, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
      as SendDiagnosticEvent, registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository, registry.resolveService(ServiceKey("",
            DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("", StorageManager::class)) as StorageManager, registry.resolveService(ServiceKey("",
            SDKPropertiesManager::class)) as SDKPropertiesManager)
  }
}
