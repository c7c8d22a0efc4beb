/*
 * Creates a ByteStringDataSource backed by the DataStore registered as gateway_cache.pb. Each
 * invoke repeats the lookup and the factory call, because the class keeps no result.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class GatewayCacheByteStringDataSourceProvider(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
  override fun invoke(): ByteStringDataSource {
    return ServiceProvider.provideByteStringDataSource(registry.resolveService(ServiceKey("gateway_cache.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
