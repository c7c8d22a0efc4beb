/*
 * Builds a UniversalRequestDataSource over the ByteStringStore DataStore registered as
 * universal_request.pb. It uses provideUniversalRequestDataSource rather than the generic
 * byte-string factory.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class UniversalRequestDataSourceProvider(private val registry: ServicesRegistry) : Function0<UniversalRequestDataSource> {
  override fun invoke(): UniversalRequestDataSource {
    return ServiceProvider.provideUniversalRequestDataSource(registry.resolveService(ServiceKey("universal_request.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
