/*
 * Creates a MediationRepository from the MediationDataSource resolved in the registry, via
 * ServiceProvider.provideMediationRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryProvider(private val registry: ServicesRegistry) : Function0<MediationRepository> {
  override fun invoke(): MediationRepository {
    return ServiceProvider.provideMediationRepository(registry.resolveService(ServiceKey("", MediationDataSource::class)) as MediationDataSource)
  }
}
