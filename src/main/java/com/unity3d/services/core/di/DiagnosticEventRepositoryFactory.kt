/*
 * Returns a new AndroidDiagnosticEventRepository on every invoke, typed as the
 * DiagnosticEventRepository interface; the object keeps no state and caches nothing.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository

internal object DiagnosticEventRepositoryFactory : Function0<DiagnosticEventRepository> {
    override fun invoke(): DiagnosticEventRepository {
        return AndroidDiagnosticEventRepository()
    }
}
