/*
 * Keeps a shared table of service objects: INSTANCE owns the map, and the static LOCK is one
 * monitor for writers on any instance. ConcurrentHashMap rejects null names and null
 * implementations.
 */
package com.brinerix.sdk.common.module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded service implementations by type name. Writes happen under LOCK; reads do not, so the map
 * is concurrent.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final Object LOCK = new Object();
    public final Map<String, Object> services = new ConcurrentHashMap<>();
}
