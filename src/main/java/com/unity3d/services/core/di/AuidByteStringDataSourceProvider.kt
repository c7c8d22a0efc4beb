/*
 * Builds a ByteStringDataSource on demand by resolving the DataStore registered under the name
 * auid.pb and passing it to ServiceProvider.provideByteStringDataSource.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class AuidByteStringDataSourceProvider(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
  override fun invoke(): ByteStringDataSource {
    return ServiceProvider.provideByteStringDataSource(registry.resolveService(ServiceKey("auid.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
