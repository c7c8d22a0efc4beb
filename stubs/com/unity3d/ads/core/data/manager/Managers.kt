// Stand-in for the ad-services SDK's managers (not served; the module registers them).
package com.unity3d.ads.core.data.manager

class StorageManager
class SDKPropertiesManager
