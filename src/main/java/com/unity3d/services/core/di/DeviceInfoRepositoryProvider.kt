/*
 * Assembles a DeviceInfoRepository from three device-info data sources looked up in the registry,
 * then hands construction to ServiceProvider.provideDeviceInfoRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.DeviceInfoRepository

internal class DeviceInfoRepositoryProvider(private val registry: ServicesRegistry) : Function0<DeviceInfoRepository> {
  override fun invoke(): DeviceInfoRepository {
    // Kotlin evaluates arguments left to right, so the static, dynamic and privacy sources are
    // resolved in that order. Each cast throws ClassCastException if the registry returns an
    // object of another type.
    return ServiceProvider.provideDeviceInfoRepository(registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)) as StaticDeviceInfoDataSource,
        registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)) as DynamicDeviceInfoDataSource, registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)) as PrivacyDeviceInfoDataSource)
  }
}
