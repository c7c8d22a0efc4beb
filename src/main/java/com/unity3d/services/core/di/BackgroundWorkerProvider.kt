/*
 * Creates a BackgroundWorker from the Android Context held in the registry, so a Context must
 * already be registered when invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

class BackgroundWorkerProvider(private val serviceContainer: ServicesRegistry) : () -> BackgroundWorker {
    override fun invoke(): BackgroundWorker {
        return BackgroundWorker(
            serviceContainer.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
