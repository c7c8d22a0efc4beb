// Stand-in for the ad-services SDK's HTTP clients (not served): each holds the engine or client it wraps.
package com.unity3d.services.core.network.core

import com.unity3d.services.core.domain.ISDKDispatchers
import okhttp3.OkHttpClient
import org.chromium.net.CronetEngine

interface HttpClient
class CronetClient(val engine: CronetEngine, val dispatchers: ISDKDispatchers) : HttpClient
class OkHttp3Client(val dispatchers: ISDKDispatchers, val client: OkHttpClient) : HttpClient
