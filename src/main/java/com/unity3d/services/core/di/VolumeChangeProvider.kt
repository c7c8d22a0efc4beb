/*
 * Supplies a new VolumeChangeContentObserver on each invoke, typed as VolumeChange, the type that
 * VolumeChangeMonitorProvider looks up.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

class VolumeChangeProvider : () -> VolumeChange {
    override fun invoke(): VolumeChange {
        return VolumeChangeContentObserver()
    }
}
