/*
 * Creates the GetInitializationCompletedRequest through ServiceProvider, passing it the
 * universal-request-for-payload builder and the device-info repository resolved from the registry.
 * Both are passed positionally, so they must follow the provider's parameter order. This is the
 * type that TriggerInitializationCompletedRequestProvider looks up.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationCompletedRequestProvider(
    private val registry: ServicesRegistry
) : () -> GetInitializationCompletedRequest {
    override fun invoke(): GetInitializationCompletedRequest {
        return ServiceProvider
            .provideGetInitializationCompletedRequest(
                registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class))
                    as GetUniversalRequestForPayLoad,
                registry.resolveService(ServiceKey("", DeviceInfoRepository::class))
                    as DeviceInfoRepository
            )
    }
}
