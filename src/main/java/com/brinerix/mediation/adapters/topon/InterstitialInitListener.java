/*
 * After SDK init succeeds, this starts an interstitial load for the adapter's unit id, and
 * InterstitialLoadCallback receives the result. On init failure, or if the load call throws, the
 * adapter gets a load error with an empty code and the message.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.brinerix.sdk.loader.BeeAdsInterstitialLoader;

public final class InterstitialInitListener implements OnSdkInitializationListener {

    public final InterstitialAdapter adapter;
    public final Context context;

    public InterstitialInitListener(InterstitialAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onInitializeSuccess() {
        String unitId = adapter.unitId;
        try {
            BeesLog.d("TopOn", "Interstitial Ad Loading " + unitId + "...");
            // The loader is created for this call and not kept; the loaded ad reaches the adapter
            // only through InterstitialLoadCallback.
            new BeeAdsInterstitialLoader().loadAd(context, unitId, new InterstitialLoadCallback(adapter, unitId));
        } catch (Exception e) {
            BeesLog.d("TopOn", "Interstitial Ad load has exception", e);
            // Exceptions carry no network code, so the code is empty.
            adapter.notifyLoadError("", e.getLocalizedMessage());
        }
    }

    @Override
    public void onInitializeFailed(SdkError error) {
        BeesLog.e("TopOn", "onInitializeFailed: " + error);
        adapter.notifyLoadError("", error.getErrorMessage());
    }
}
