/*
 * Returns the JsonStorage for the PUBLIC storage type from ServiceProvider, with no registry
 * lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class PublicJsonStorageProvider : () -> JsonStorage {
    override fun invoke(): JsonStorage {
        return ServiceProvider.provideJsonStorage(StorageManager.StorageType.PUBLIC)
    }
}
