/*
 * Creates an AlternativeFlowReader over the public JsonStorage, which is looked up by the PUBLIC
 * storage type's name paired with the JsonStorage class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReaderProvider(private val serviceContainer: ServicesRegistry) :
    () -> AlternativeFlowReader {
    override fun invoke(): AlternativeFlowReader {
        return AlternativeFlowReader(
            serviceContainer.resolveService(
                ServiceKey(
                    StorageManager.StorageType.PUBLIC.name,
                    JsonStorage::class
                )
            ) as JsonStorage
        )
    }
}
