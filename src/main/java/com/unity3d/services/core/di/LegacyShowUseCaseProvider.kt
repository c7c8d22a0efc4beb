/*
 * Wires a LegacyShowUseCase through ServiceProvider from seven registry dependencies. All of them
 * are passed as named arguments, so their order here need not match the provider's parameter
 * order. Kotlin still evaluates them top to bottom, so the lookups run in this order: dispatchers,
 * Show, AdRepository, SendDiagnosticEvent, GetOperativeEventApi, GetInitializationState, then
 * SessionRepository. If Show is supplied by ShowProvider, resolving it also resolves an
 * AdRepository and a SendDiagnosticEvent, so those two types are looked up twice in one invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.services.core.domain.ISDKDispatchers

internal class LegacyShowUseCaseProvider(
    private val registry: ServicesRegistry
) : () -> LegacyShowUseCase {
    override fun invoke(): LegacyShowUseCase {
        return ServiceProvider
            .provideLegacyShowUseCase(
                dispatchers = registry.resolveService(
                    ServiceKey(
                        "",
                        ISDKDispatchers::class
                    )
                ) as ISDKDispatchers,
                show = registry.resolveService(
                    ServiceKey(
                        "",
                        Show::class
                    )
                ) as Show,
                adRepository = registry.resolveService(
                    ServiceKey(
                        "",
                        AdRepository::class
                    )
                ) as AdRepository,
                sendDiagnosticEvent = registry.resolveService(
                    ServiceKey(
                        "",
                        SendDiagnosticEvent::class
                    )
                ) as SendDiagnosticEvent,
                getOperativeEventApi = registry.resolveService(
                    ServiceKey(
                        "",
                        GetOperativeEventApi::class
                    )
                ) as GetOperativeEventApi,
                getInitializationState = registry.resolveService(
                    ServiceKey(
                        "",
                        GetInitializationState::class
                    )
                ) as GetInitializationState,
                sessionRepository = registry.resolveService(
                    ServiceKey(
                        "",
                        SessionRepository::class
                    )
                ) as SessionRepository
            )
    }
}
