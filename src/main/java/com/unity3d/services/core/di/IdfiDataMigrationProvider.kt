package com.unity3d.services.core.di

import android.content.Context

import androidx.f.a.d

import unnamed.ByteStringStoreOuterClass

internal class IdfiDataMigrationProvider(
    private val registry: ServicesRegistry
) : () -> d<ByteStringStoreOuterClass.ByteStringStore> {
    /**
     * The Context is resolved at call time. The cast throws ClassCastException if that
     * registration holds another type.
     */
    override fun invoke(): d<ByteStringStoreOuterClass.ByteStringStore> {
        return ServiceProvider
            .provideIdfiDataMigration(
                registry.resolveService(ServiceKey("", Context::class)) as Context
            )
    }
}
