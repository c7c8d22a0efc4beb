/*
 * Creates a ByteStringDataSource over the DataStore registered as idfi.pb, through the shared
 * ServiceProvider.provideByteStringDataSource factory.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class IdfiByteStringDataSourceProvider(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
  override fun invoke(): ByteStringDataSource {
    return ServiceProvider.provideByteStringDataSource(registry.resolveService(ServiceKey("idfi.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
