/*
 * Assembles an AndroidWebViewClient from two asset loaders resolved from the registry. The
 * web-view cache loader is passed first and the ad asset loader second, following the
 * constructor's parameter order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader

class AndroidWebViewClientProvider(private val serviceContainer: ServicesRegistry) : () -> AndroidWebViewClient {
    override fun invoke(): AndroidWebViewClient {
        return AndroidWebViewClient(
            serviceContainer.resolveService(ServiceKey("", GetWebViewCacheAssetLoader::class)) as GetWebViewCacheAssetLoader,
            serviceContainer.resolveService(ServiceKey("", GetAdAssetLoader::class)) as GetAdAssetLoader
        )
    }
}
