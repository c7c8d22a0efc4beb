// Stand-in for the ad-services SDK's JSON storage (not served): it holds the storage type it stands for.
package com.unity3d.services.core.misc

import com.unity3d.services.core.device.StorageManager

class JsonStorage(val type: StorageManager.StorageType)
