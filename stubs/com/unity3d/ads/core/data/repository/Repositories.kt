// Stand-in for the ad-services SDK's repositories (not served): each holds what it is built from.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

class AdRepository
class CampaignRepository
class LegacyUserConsentRepository
class OperativeEventRepository
interface DiagnosticEventRepository
class AndroidDiagnosticEventRepository : DiagnosticEventRepository
class MediationRepository(val mediationDataSource: MediationDataSource)
class DeviceInfoRepository(
    val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource
)
/**
 * This stub only keeps its sources, whereas the SDK's session repository also holds and updates
 * the session's state.
 */
class SessionRepository(
    val gatewayCacheDataSource: ByteStringDataSource,
    val privacyDataSource: ByteStringDataSource,
    val privacyFsmDataSource: ByteStringDataSource,
    val defaultNativeConfiguration: NativeConfiguration
)
