/*
 * Holds the per-instance configuration: app id, package name and debug flag, with plain getters,
 * setters and a readable toString. The package name comes from the context given at construction
 * and stays empty for a null context.
 */
package com.brinerix.sdk;

import android.content.Context;

public class BeesSdkSettings {
    public boolean debug = false;
    public String packageName = "";
    public String appId = "";

    public BeesSdkSettings(Context context) {
        if (context != null) {
            packageName = context.getPackageName();
        }
    }

    /**
     * Called by BeesSdk.getInstance once, when a new instance is created for these settings; the
     * body here is empty.
     */
    public void attachBeesSdk(SdkInitializer init) {
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setDebug(final boolean debug) {
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackName() {
        return packageName;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public String toString() {
        return "BeesSdkSettings{" +
                "appId=" + appId +
                ", packageName=" + packageName +
                ", debug=" + debug +
                "}";
    }
}
