/*
 * Obtains a GetWebViewBridgeUseCase from ServiceProvider, passing only the SDK dispatchers
 * resolved from the registry as a named argument. Nothing else is looked up.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.services.core.domain.ISDKDispatchers

internal class GetWebViewBridgeUseCaseProvider(
    private val registry: ServicesRegistry
) : () -> GetWebViewBridgeUseCase {
    override fun invoke(): GetWebViewBridgeUseCase {
        return ServiceProvider
            .provideGetWebViewBridgeUseCase(
                dispatchers = registry.resolveService(
                    ServiceKey("", ISDKDispatchers::class)
                ) as ISDKDispatchers
            )
    }
}
