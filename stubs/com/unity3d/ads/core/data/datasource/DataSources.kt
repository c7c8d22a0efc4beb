// Stand-in for the ad-services SDK's data sources (not served): each holds what it is built from.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import unnamed.ByteStringStoreOuterClass.ByteStringStore

interface AnalyticsDataSource
class AndroidAnalyticsDataSource : AnalyticsDataSource
interface LifecycleDataSource
class AndroidLifecycleDataSource : LifecycleDataSource
interface LegacyUserConsentDataSource
class AndroidLegacyUserConsentDataSource(val flattenerRulesUseCase: FlattenerRulesUseCase, val jsonStorage: JsonStorage) :
    LegacyUserConsentDataSource
/**
 * This stub holds the DataStore but cannot read or write it, whereas the SDK's data source gets
 * and sets the stored bytes.
 */
class ByteStringDataSource(val dataStore: DataStore<ByteStringStore>)
class UniversalRequestDataSource(val dataStore: DataStore<ByteStringStore>)
class WebviewConfigurationDataSource(val dataStore: DataStore<ByteStringStore>)
class MediationDataSource(val jsonStorage: JsonStorage)
class PrivacyDeviceInfoDataSource(val context: Context)
class DynamicDeviceInfoDataSource(val context: Context, val lifecycleDataSource: LifecycleDataSource)
class StaticDeviceInfoDataSource(
    val context: Context,
    val idfiStore: ByteStringDataSource,
    val auidStore: ByteStringDataSource,
    val glInfoStore: ByteStringDataSource,
    val analyticsDataSource: AnalyticsDataSource
)
