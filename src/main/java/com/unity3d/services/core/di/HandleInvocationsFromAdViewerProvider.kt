/*
 * Assembles HandleInvocationsFromAdViewer from nine collaborators resolved from the registry: the
 * ad player context, the operative event API, refresh, URL opening, the session, device-info and
 * campaign repositories, privacy update sending, and diagnostic sending. The object comes from
 * ServiceProvider.provideGetAndroidExposureUseCase, whose result is returned as
 * HandleInvocationsFromAdViewer.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class HandleInvocationsFromAdViewerProvider(private val registry: ServicesRegistry) : Function0<HandleInvocationsFromAdViewer> {
  override fun invoke(): HandleInvocationsFromAdViewer {
    // The nine lookups run left to right in argument order, and that order must match the
    // factory's parameters. If any lookup returns another type, its ClassCastException stops the
    // chain, so the later lookups never run.
    return ServiceProvider.provideGetAndroidExposureUseCase(registry.resolveService(ServiceKey("", GetAndroidAdPlayerContext::class)) as GetAndroidAdPlayerContext,
        registry.resolveService(ServiceKey("", GetOperativeEventApi::class)) as GetOperativeEventApi, registry.resolveService(ServiceKey("", Refresh::class)) as Refresh,
        registry.resolveService(ServiceKey("", HandleOpenUrl::class)) as HandleOpenUrl, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("",
            CampaignRepository::class)) as CampaignRepository, registry.resolveService(ServiceKey("", SendPrivacyUpdateRequest::class)) as SendPrivacyUpdateRequest,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
  }
}
