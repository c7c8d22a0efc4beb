/*
 * On init failure, or if creating or starting the load throws, the adapter gets a load error with
 * an empty code and the message. The loader is created for each call and not kept.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.brinerix.sdk.loader.BeeAdsRewardLoader;

/**
 * Starts a rewarded load after SDK init, and RewardedAdapterLoadListener receives the result.
 */
public final class RewardedInitListener implements OnSdkInitializationListener {

    public final RewardedAdapter adapter;
    public final Context context;

    public RewardedInitListener(RewardedAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onInitializeSuccess() {
        String unitId = adapter.unitId;
        try {
            BeesLog.d("TopOn", "Rewarded Ad Loading " + unitId + "...");
            // The unit id is also given to the load listener, alongside the adapter.
            new BeeAdsRewardLoader().loadAd(context, unitId, new RewardedAdapterLoadListener(adapter, unitId));
        } catch (Exception e) {
            BeesLog.d("TopOn", "Rewarded Ad load has exception", e);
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
