/*
 * Builds a ByteStringDataSource from the DataStore registered as glinfo.pb, using the same
 * ServiceProvider factory as the other byte-string providers.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class GlinfoByteStringDataSourceProvider(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
  override fun invoke(): ByteStringDataSource {
    return ServiceProvider.provideByteStringDataSource(registry.resolveService(ServiceKey("glinfo.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
