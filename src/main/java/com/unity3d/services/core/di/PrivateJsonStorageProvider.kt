/*
 * Returns the JsonStorage for the PRIVATE storage type from ServiceProvider, without consulting
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class PrivateJsonStorageProvider : () -> JsonStorage {
    override fun invoke(): JsonStorage {
        return ServiceProvider.provideJsonStorage(
            StorageManager.StorageType.PRIVATE
        )
    }
}
