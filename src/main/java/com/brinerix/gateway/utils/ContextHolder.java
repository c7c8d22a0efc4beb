package com.brinerix.gateway.utils;

import android.content.Context;

import com.brinerix.sdk.common.module.InternalServiceManager;

/**
 * The gateway uses the application context that the SDK keeps; it is null before the SDK is
 * initialized.
 */
public final class ContextHolder {

    public static Context getGlobalAppContext() {
        return InternalServiceManager.INSTANCE.appContext;
    }
}
