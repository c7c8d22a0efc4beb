/*
 * Builds a ByteStringDataSource over the DataStore registered as privacy.pb, through the shared
 * ServiceProvider.provideByteStringDataSource factory.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class PrivacyByteStringDataSourceProvider(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
  override fun invoke(): ByteStringDataSource {
    return ServiceProvider.provideByteStringDataSource(registry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
