/*
 * Keeps one provider function per ServiceKey in a concurrent map; resolveService runs the stored
 * provider or throws IllegalStateException for an unregistered key, and registering a key again
 * replaces its earlier provider.
 */
package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the providers of the module's services by key and builds a service when it is resolved.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, () -> Any>()

    /** The provider runs on the first resolve; later resolves return that same instance. */
    fun single(key: ServiceKey, provider: () -> Any) {
        // Kotlin's default lazy is synchronized, so concurrent first resolves still run the
        // provider once.
        val instance = lazy(provider)
        services[key] = { instance.value }
    }

    /** The provider runs on every resolve. */
    fun factory(key: ServiceKey, provider: () -> Any) {
        services[key] = provider
    }

    fun resolveService(key: ServiceKey): Any {
        val provider = services[key] ?: throw IllegalStateException("No service registered for $key")
        return provider()
    }
}
