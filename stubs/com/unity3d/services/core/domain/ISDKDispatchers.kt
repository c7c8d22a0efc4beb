// Stand-in for the ad-services SDK's dispatchers (not served; the module registers its own).
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

interface ISDKDispatchers {
    val default: CoroutineDispatcher
}
