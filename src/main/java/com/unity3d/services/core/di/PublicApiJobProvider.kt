/*
 * Produces a coroutine Job for the public API through ServiceProvider, passing in the
 * DiagnosticEventRepository resolved from the registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job

class PublicApiJobProvider(private val serviceContainer: ServicesRegistry) : () -> Job {
    override fun invoke(): Job {
        return ServiceProvider.providePublicApiJob(
            serviceContainer.resolveService(
                ServiceKey("", DiagnosticEventRepository::class)
            ) as DiagnosticEventRepository
        )
    }
}
