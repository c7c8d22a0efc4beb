/*
 * Builds the SessionRepository through ServiceProvider from three ByteStringDataSource
 * registrations and the NativeConfiguration message. All four are resolved from the registry on
 * each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import gateway.v1.NativeConfigurationOuterClass

class SessionRepositoryProvider(private val serviceContainer: ServicesRegistry) :
    () -> SessionRepository {
    override fun invoke(): SessionRepository {
        return ServiceProvider.provideSessionRepository(
            serviceContainer.resolveService(
                ServiceKey("gateway_cache.pb", ByteStringDataSource::class)
            ) as ByteStringDataSource,
            serviceContainer.resolveService(
                ServiceKey("privacy.pb", ByteStringDataSource::class)
            ) as ByteStringDataSource,
            serviceContainer.resolveService(
                ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)
            ) as ByteStringDataSource,
            serviceContainer.resolveService(
                ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)
            ) as NativeConfigurationOuterClass.NativeConfiguration
        )
    }
}
