/*
 * Creates a VolumeChangeMonitor by combining the web-view event sender with the VolumeChange
 * resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.webview.bridge.SharedInstances

class VolumeChangeMonitorProvider(val serviceContainer: ServicesRegistry) : () -> VolumeChangeMonitor {
    override fun invoke(): VolumeChangeMonitor {
        return VolumeChangeMonitor(
            SharedInstances.webViewEventSender,
            serviceContainer.resolveService(
                ServiceKey("", VolumeChange::class)
            ) as VolumeChange
        )
    }
}
