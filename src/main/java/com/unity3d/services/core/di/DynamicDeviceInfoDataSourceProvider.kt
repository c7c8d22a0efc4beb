/*
 * Builds the DynamicDeviceInfoDataSource through ServiceProvider from two registry entries, the
 * Context and the LifecycleDataSource.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

class DynamicDeviceInfoDataSourceProvider(private val serviceContainer: ServicesRegistry) :
    () -> DynamicDeviceInfoDataSource {
    override fun invoke(): DynamicDeviceInfoDataSource {
        return ServiceProvider.provideDynamicDeviceInfoDataSource(
            serviceContainer.resolveService(ServiceKey("", Context::class)) as Context,
            serviceContainer.resolveService(
                ServiceKey("", LifecycleDataSource::class)
            ) as LifecycleDataSource
        )
    }
}
