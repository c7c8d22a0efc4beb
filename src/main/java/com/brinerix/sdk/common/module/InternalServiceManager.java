/*
 * Resolves the media service implementation and holds the application context. getMediaService
 * loads every IMediaService implementation through ResourceServiceLoader the first time it is
 * asked for, and caches that set in the shared ServiceRegistry map under the interface's class
 * name. It then returns the first cached implementation whose ServiceVariant matches the requested
 * variant, or null. attachContext stores one application context on the INSTANCE singleton.
 */
package com.brinerix.sdk.common.module;

import android.content.Context;
import android.text.TextUtils;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.common.spi.IService;
import com.brinerix.sdk.common.spi.ServiceVariant;
import com.brinerix.sdk.media.IMediaService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class InternalServiceManager {

    public static final InternalServiceManager INSTANCE = new InternalServiceManager();
    public Context appContext;

    public static IService getMediaService() {
        String variant = "default";
        // An empty variant falls back to "default" before matching.
        variant = TextUtils.isEmpty(variant) ? "default" : variant;
        String typeName = IMediaService.class.getName();
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        // Implementations are loaded lazily, double-checked under the registry lock
        if (!registry.services.containsKey(typeName)) {
            synchronized (ServiceRegistry.LOCK) {
                if (!registry.services.containsKey(typeName)) {
                    // A null result means no implementation was found, so nothing is cached and
                    // the next call tries loading again.
                    LinkedHashSet loaded = ResourceServiceLoader.loadServices();
                    if (loaded == null) {
                        BeesLog.e("Service: " + typeName + "装载失败！");
                    } else {
                        registry.services.put(typeName, loaded);
                    }
                }
            }
        }
        Set services = (Set) registry.services.get(typeName);
        // Iterates over a copy of the set, or over an empty list when the key has no entry, so a
        // failed load gives a null result rather than an exception.
        Iterator iterator = (services != null ? new ArrayList<>(services) : new ArrayList<>()).iterator();
        IService internalService = null;
        while (iterator.hasNext()) {
            IService candidate = (IService) iterator.next();
            ServiceVariant annotation = candidate.getClass().getAnnotation(ServiceVariant.class);
            // A class without the annotation counts as the "default" variant, and the first match
            // in the set's insertion order wins.
            if (variant.equals(annotation == null ? "default" : annotation.variant())) {
                internalService = candidate;
                break;
            }
        }
        if (internalService == null) {
            BeesLog.i("Service " + typeName + " 的 variant " + variant + " 没找到！");
            BeesLog.i("Get internal service: " + typeName + " -> null");
        } else {
            String printHash = internalService.getClass().getName() + "@" + internalService.hashCode();
            BeesLog.i("Get internal service: " + typeName + " -> " + printHash);
        }
        return internalService;
    }

    public final void attachContext(Context context) {
        // Only the first non-null context is kept, and its application context is stored rather
        // than the caller's, so later calls do nothing.
        if (this.appContext == null && context != null) {
            this.appContext = context.getApplicationContext();
        }
    }
}
