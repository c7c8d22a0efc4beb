/*
 * Builds the MediationDataSource through ServiceProvider over the public JsonStorage resolved from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class MediationDataSourceProvider(private val serviceContainer: ServicesRegistry) :
    () -> MediationDataSource {
    override fun invoke(): MediationDataSource {
        return ServiceProvider.provideMediationDataSource(
            serviceContainer.resolveService(
                ServiceKey(
                    StorageManager.StorageType.PUBLIC.name,
                    JsonStorage::class
                )
            ) as JsonStorage
        )
    }
}
