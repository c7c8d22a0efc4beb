/*
 * Reads the configuration from local storage and returns null on failure. getOrThrow turns a
 * failed Result into a throw, and runCatching then folds that, or any exception from the read,
 * into getOrNull's null.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.Configuration
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

internal suspend fun loadConfiguration(storage: ConfigFileFromLocalStorage): Configuration? {
    return runCatching { storage.invoke(ConfigFileFromLocalStorage.Params()).getOrThrow() }.getOrNull()
}
