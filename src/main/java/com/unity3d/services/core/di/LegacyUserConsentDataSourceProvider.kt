/*
 * Builds an AndroidLegacyUserConsentDataSource from two qualified registry entries: the flattener
 * rules registered under the name legacy_privacy_rules, and the JsonStorage registered under the
 * name of the PRIVATE storage type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class LegacyUserConsentDataSourceProvider(
    private val registry: ServicesRegistry
) : () -> LegacyUserConsentDataSource {
    override fun invoke(): LegacyUserConsentDataSource {
        return AndroidLegacyUserConsentDataSource(
            registry.resolveService(
                ServiceKey("legacy_privacy_rules", FlattenerRulesUseCase::class)
            ) as FlattenerRulesUseCase,
            registry.resolveService(
                ServiceKey(StorageManager.StorageType.PRIVATE.name, JsonStorage::class)
            ) as JsonStorage
        )
    }
}
