/*
 * After SDK init succeeds, this creates a NativeAdWrapper for the adapter's unit id, stores it on
 * the adapter and starts a native load whose results go to a NativeAdListener for that wrapper. On
 * init failure the adapter gets a load error with an empty code.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.brinerix.sdk.loader.BeeAdsNativeLoader;

public final class NativeInitListener implements OnSdkInitializationListener {
    public final NativeAdapter adapter;
    public final Context context;

    public NativeInitListener(NativeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onInitializeSuccess() {
        String unitId = adapter.unitId;
        BeesLog.d("TopOn", "Native Ad Loading " + unitId + "...");
        NativeAdWrapper adWrapper = new NativeAdWrapper(context, unitId, new NativeAdapterRef(adapter));
        // The wrapper is stored on the adapter before the load starts.
        adapter.nativeAdWrapper = adWrapper;
        // The wrapper's application context and placement id are used for the load.
        new BeeAdsNativeLoader().loadAd(adWrapper.context, adWrapper.placementId, new NativeAdListener(adWrapper));
    }

    @Override
    public void onInitializeFailed(SdkError error) {
        BeesLog.e("TopOn", "onInitializeFailed: " + error);
        adapter.notifyLoadError("", error.getErrorMessage());
    }
}
