/*
 * Builds the PrivacyDeviceInfoDataSource through ServiceProvider from the Android Context resolved
 * from the registry, so a Context must be registered first.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

class PrivacyDeviceInfoDataSourceProvider(private val serviceContainer: ServicesRegistry) :
    () -> PrivacyDeviceInfoDataSource {
    override fun invoke(): PrivacyDeviceInfoDataSource {
        return ServiceProvider.providePrivacyDeviceInfoDataSource(
            serviceContainer.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
