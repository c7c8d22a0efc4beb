/*
 * Creates a GameServerIdReader over the public JsonStorage, which is resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class GameServerIdReaderProvider(private val serviceContainer: ServicesRegistry) :
    () -> GameServerIdReader {
    override fun invoke(): GameServerIdReader {
        return GameServerIdReader(
            serviceContainer.resolveService(
                ServiceKey(
                    StorageManager.StorageType.PUBLIC.name,
                    JsonStorage::class
                )
            ) as JsonStorage
        )
    }
}
