/*
 * Creates TriggerInitializeListener from the ISDKDispatchers resolved in the registry, via
 * ServiceProvider.provideTriggerInitializeListener.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.services.core.domain.ISDKDispatchers

internal class TriggerInitializeListenerProvider(private val registry: ServicesRegistry) : Function0<TriggerInitializeListener> {
  override fun invoke(): TriggerInitializeListener {
    return ServiceProvider.provideTriggerInitializeListener(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
  }
}
