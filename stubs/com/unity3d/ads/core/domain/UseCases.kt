// Stand-in for the ad-services SDK's use cases (not served): each holds what it is built from.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineScope

/**
 * In this stub each class in the file only keeps its constructor arguments and has no invoke,
 * whereas the SDK's use cases do their step when invoked.
 */
class GetUniversalRequestForPayLoad
class GetSharedDataTimestamps
class GetInitializationState
class Refresh
class GetRequestPolicy(val sessionRepository: SessionRepository, val name: String)
interface SendDiagnosticEvent
class AndroidSendDiagnosticEvent(val repository: DiagnosticEventRepository, val getDiagnosticRequest: GetDiagnosticEventRequest) :
    SendDiagnosticEvent
interface HandleOpenUrl
/**
 * This stub opens nothing, whereas the SDK's AndroidHandleOpenUrl starts an activity to view the
 * URL it is given.
 */
class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl
class ExecuteAdViewerRequest(val dispatchers: ISDKDispatchers, val httpClient: HttpClient)
class GetAndroidAdPlayerContext(val deviceInfoRepository: DeviceInfoRepository, val sessionRepository: SessionRepository)
class GetClientInfo(val sessionRepository: SessionRepository, val mediationRepository: MediationRepository)
class GetInitializationCompletedRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val deviceInfoRepository: DeviceInfoRepository
)
class GetInitializationRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val getClientInfo: GetClientInfo,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val legacyUserConsentRepository: LegacyUserConsentRepository
)
class GetOpenGLRendererInfo(val sessionRepository: SessionRepository)
class GetPrivacyUpdateRequest(val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)
class GetWebViewBridgeUseCase(val dispatchers: ISDKDispatchers)
class SendWebViewClientErrorDiagnostics(val sendDiagnosticEvent: SendDiagnosticEvent)
class AndroidGetWebViewContainerUseCase(
    val context: Context,
    val webViewClient: AndroidWebViewClient,
    val sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics,
    val dispatchers: ISDKDispatchers
)
class HandleGatewayUniversalResponse(val sessionRepository: SessionRepository, val deviceInfoRepository: DeviceInfoRepository)
class TriggerInitializationCompletedRequest(
    val getInitializationCompletedRequest: GetInitializationCompletedRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
    val sendDiagnosticEvent: SendDiagnosticEvent
)
class HandleGatewayInitializationResponse(
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val sdkScope: CoroutineScope
)
class TriggerInitializeListener(val dispatchers: ISDKDispatchers)
class SendPrivacyUpdateRequest(
    val getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient
)
class Show(val adRepository: AdRepository, val gameServerIdReader: GameServerIdReader, val sendDiagnosticEvent: SendDiagnosticEvent)
class LegacyShowUseCase(
    val dispatchers: ISDKDispatchers,
    val show: Show,
    val adRepository: AdRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getOperativeEventApi: GetOperativeEventApi,
    val getInitializationState: GetInitializationState,
    val sessionRepository: SessionRepository
)
class HandleInvocationsFromAdViewer(
    val getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
    val getOperativeEventApi: GetOperativeEventApi,
    val refresh: Refresh,
    val handleOpenUrl: HandleOpenUrl,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val campaignRepository: CampaignRepository,
    val sendPrivacyUpdateRequest: SendPrivacyUpdateRequest,
    val sendDiagnosticEvent: SendDiagnosticEvent
)
class InitializeBoldSDK(
    val dispatchers: ISDKDispatchers,
    val getInitializationRequest: GetInitializationRequest,
    val getRequestPolicy: GetRequestPolicy,
    val handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
    val gatewayClient: GatewayClient,
    val sessionRepository: SessionRepository,
    val eventObservers: EventObservers,
    val triggerInitializeListener: TriggerInitializeListener,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val storageManager: StorageManager,
    val sdkPropertiesManager: SDKPropertiesManager
)
