/*
 * Builds a ByteStringDataSource over the DataStore registered as privacy_fsm.pb. The key differs
 * from the privacy.pb provider, so the two use separate stores.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class PrivacyFsmByteStringDataSourceProvider(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
  override fun invoke(): ByteStringDataSource {
    return ServiceProvider.provideByteStringDataSource(registry.resolveService(ServiceKey("privacy_fsm.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
