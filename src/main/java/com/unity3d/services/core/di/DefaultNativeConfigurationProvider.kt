/*
 * Delegates to ServiceProvider for the default NativeConfiguration message, with no registry
 * lookups and no inputs.
 */
package com.unity3d.services.core.di

import gateway.v1.NativeConfigurationOuterClass

class DefaultNativeConfigurationProvider : () -> NativeConfigurationOuterClass.NativeConfiguration {
    override fun invoke(): NativeConfigurationOuterClass.NativeConfiguration {
        return ServiceProvider.provideDefaultNativeConfiguration()
    }
}
