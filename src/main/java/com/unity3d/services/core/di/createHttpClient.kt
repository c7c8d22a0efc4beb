/*
 * Suspends while ServiceProvider.buildNetworkClient builds an HttpClient from the given context
 * and dispatchers; the registry is not used.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

internal suspend fun createHttpClient(
    context: Context,
    dispatchers: ISDKDispatchers,
): HttpClient {
    return ServiceProvider.buildNetworkClient(
        context = context,
        dispatchers = dispatchers
    )
}
