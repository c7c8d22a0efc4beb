/*
 * Supplies the Show use case through ServiceProvider, resolving the ad repository, the game server
 * id reader and the diagnostic event sender from the registry in that order. All three are passed
 * by name, so reordering them here changes only the lookup order, not which parameter each one
 * fills. LegacyShowUseCaseProvider asks the registry for Show as one of its inputs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

internal class ShowProvider(
    private val registry: ServicesRegistry
) : () -> Show {
    override fun invoke(): Show {
        return ServiceProvider
            .provideShow(
                adRepository = registry.resolveService(
                    ServiceKey(
                        "",
                        AdRepository::class
                    )
                ) as AdRepository,
                gameServerIdReader = registry.resolveService(
                    ServiceKey(
                        "",
                        GameServerIdReader::class
                    )
                ) as GameServerIdReader,
                sendDiagnosticEvent = registry.resolveService(
                    ServiceKey(
                        "",
                        SendDiagnosticEvent::class
                    )
                ) as SendDiagnosticEvent
            )
    }
}
