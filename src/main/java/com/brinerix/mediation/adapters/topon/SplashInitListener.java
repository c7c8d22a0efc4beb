/*
 * Waits for SDK initialization and then starts loading the splash ad for the adapter's placement,
 * handing the results to SplashAppOpenLoadListener.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.brinerix.sdk.loader.BeeAdsSplashLoader;

public final class SplashInitListener implements OnSdkInitializationListener {
    public final SplashAdapter adapter;
    public final Context context;

    public SplashInitListener(SplashAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onInitializeSuccess() {
        String placementId = adapter.placementId;
        try {
            BeesLog.d("TopOn", "Splash Ad Loading " + placementId + "...");
            new BeeAdsSplashLoader().loadAd(context, placementId, new SplashAppOpenLoadListener(adapter, placementId));
        } catch (Exception e) {
            BeesLog.d("TopOn", "Splash Ad load has exception", e);
            adapter.notifyLoadError("", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onInitializeFailed(SdkError error) {
        BeesLog.e("TopOn", "onInitializeFailed: " + error);
        adapter.notifyLoadError("", error.getErrorMessage());
    }
}
