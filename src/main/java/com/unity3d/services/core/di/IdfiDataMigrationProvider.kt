/*
 * Works the same way as AuidDataMigrationProvider but calls provideIdfiDataMigration instead. On
 * each invoke it resolves the Context from the registry and returns a DataStore migration for
 * ByteStringStore.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataMigration

import unnamed.ByteStringStoreOuterClass

internal class IdfiDataMigrationProvider(
    private val registry: ServicesRegistry
) : () -> DataMigration<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataMigration<ByteStringStoreOuterClass.ByteStringStore> {
        return ServiceProvider
            .provideIdfiDataMigration(
                registry.resolveService(ServiceKey("", Context::class)) as Context
            )
    }
}
