// Stand-in for the ad-services SDK's device types (not served).
package com.unity3d.services.core.device

import com.unity3d.services.core.webview.bridge.WebViewEventSender

object StorageManager {
    enum class StorageType { PUBLIC, PRIVATE }
}

interface VolumeChange
class VolumeChangeContentObserver : VolumeChange
class VolumeChangeMonitor(val eventSender: WebViewEventSender, val volumeChange: VolumeChange)
