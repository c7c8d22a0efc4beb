/*
 * Supplies GetOpenGLRendererInfo via ServiceProvider and gives it, as a named argument, the
 * SessionRepository from the registry. The result therefore uses whichever session repository is
 * registered at the moment invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class GetOpenGLRendererInfoProvider(
    private val registry: ServicesRegistry
) : () -> GetOpenGLRendererInfo {
    override fun invoke(): GetOpenGLRendererInfo {
        return ServiceProvider
            .provideGetOpenGLRendererInfo(
                sessionRepository = registry.resolveService(
                    ServiceKey("", SessionRepository::class)
                ) as SessionRepository
            )
    }
}
