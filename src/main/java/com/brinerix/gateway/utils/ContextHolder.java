/*
 * Reads InternalServiceManager.INSTANCE.appContext on every call and keeps no copy, so callers see
 * the context as soon as it is attached.
 */
package com.brinerix.gateway.utils;

import android.content.Context;

import com.brinerix.sdk.common.module.InternalServiceManager;

/**
 * The gateway uses the application context that the SDK keeps. SdkInitializer attaches it when
 * BeesSdk.getInstance first runs; before that it is null.
 */
public final class ContextHolder {

    public static Context getGlobalAppContext() {
        return InternalServiceManager.INSTANCE.appContext;
    }
}
