// Stand-in for the ad-services SDK's ad player types (not served): only what the service wiring builds or resolves.
package com.unity3d.ads.adplayer

class GetWebViewCacheAssetLoader
class GetAdAssetLoader
class AndroidWebViewClient(val getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader, val getAdAssetLoader: GetAdAssetLoader)
