/*
 * Builds the StaticDeviceInfoDataSource through ServiceProvider from five registry entries: the
 * Context, three ByteStringDataSource registrations and the AnalyticsDataSource. The arguments are
 * passed in the order provideStaticDeviceInfoDataSource declares them, so reordering the lookups
 * changes which value lands in which parameter.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

class StaticDeviceInfoDataSourceProvider(private val serviceContainer: ServicesRegistry) :
    () -> StaticDeviceInfoDataSource {
    override fun invoke(): StaticDeviceInfoDataSource {
        return ServiceProvider.provideStaticDeviceInfoDataSource(
            serviceContainer.resolveService(ServiceKey("", Context::class)) as Context,
            serviceContainer.resolveService(
                ServiceKey(
                    "idfi.pb",
                    ByteStringDataSource::class
                )
            ) as ByteStringDataSource,
            serviceContainer.resolveService(
                ServiceKey(
                    "auid.pb",
                    ByteStringDataSource::class
                )
            ) as ByteStringDataSource,
            serviceContainer.resolveService(
                ServiceKey(
                    "glinfo.pb",
                    ByteStringDataSource::class
                )
            ) as ByteStringDataSource,
            serviceContainer.resolveService(
                ServiceKey("", AnalyticsDataSource::class)
            ) as AnalyticsDataSource
        )
    }
}
