/*
 * Builds a WebviewConfigurationDataSource over the ByteStringStore DataStore registered as
 * webview_config.pb, through its own ServiceProvider factory. Each invoke repeats the lookup.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource

import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class WebviewConfigurationDataSourceProvider(private val registry: ServicesRegistry) : Function0<WebviewConfigurationDataSource> {
  override fun invoke(): WebviewConfigurationDataSource {
    return ServiceProvider.provideWebviewConfigurationDataSource(registry.resolveService(ServiceKey("webview_config.pb", DataStore::class)) as DataStore<ByteStringStore>)
  }
}
