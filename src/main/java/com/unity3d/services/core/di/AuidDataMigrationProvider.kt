/*
 * Builds a DataStore migration for ByteStringStore on each invoke by handing ServiceProvider the
 * Context taken from the registry. The lookup runs at invoke time, not at construction, so Context
 * only has to be registered before the first call.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataMigration

import unnamed.ByteStringStoreOuterClass

internal class AuidDataMigrationProvider(
    private val registry: ServicesRegistry
) : () -> DataMigration<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataMigration<ByteStringStoreOuterClass.ByteStringStore> {
        return ServiceProvider
            .provideAuidDataMigration(
                registry.resolveService(ServiceKey("", Context::class)) as Context
            )
    }
}
