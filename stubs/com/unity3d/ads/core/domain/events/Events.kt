// Stand-in for the ad-services SDK's event types (not served): each holds what it is built from.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Declares event types with no bodies; the classes that take constructor arguments only keep them
 * as read-only properties, and none of them does any work.
 */
class GetOperativeEventApi
class GetDiagnosticEventBatchRequest
class GetDiagnosticEventRequest(val sharedDataTimestamps: GetSharedDataTimestamps)
interface HandleGatewayEventResponse
class HandleGatewayAndroidEventResponse : HandleGatewayEventResponse
class UniversalRequestEventSender(val gatewayClient: GatewayClient, val handleGatewayEventResponse: HandleGatewayEventResponse)
class OperativeEventObserver(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val dispatchers: ISDKDispatchers,
    val operativeEventRepository: OperativeEventRepository,
    val universalRequestDataSource: UniversalRequestDataSource,
    val workRequestController: BackgroundWorker
)
class DiagnosticEventObserver(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest,
    val dispatchers: ISDKDispatchers,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val universalRequestDataSource: UniversalRequestDataSource,
    val workRequestController: BackgroundWorker
)
class EventObservers(val operativeEventObserver: OperativeEventObserver, val diagnosticEventObserver: DiagnosticEventObserver)
