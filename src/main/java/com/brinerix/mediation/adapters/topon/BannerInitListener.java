/*
 * Runs once the SDK finishes initializing for a banner request. On success it creates a banner
 * loader, stores it on the adapter and loads the adapter's unit id with a BannerAdListener. On
 * init failure, or if creating or starting the load throws, the adapter gets a load error with an
 * empty code.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.brinerix.sdk.loader.BeeAdsBannerLoader;

public final class BannerInitListener implements OnSdkInitializationListener {

    public final BannerAdapter bannerAdapter;
    public final Context context;

    public BannerInitListener(BannerAdapter bannerAdapter, Context context) {
        this.bannerAdapter = bannerAdapter;
        this.context = context;
    }

    @Override
    public void onInitializeSuccess() {
        String unitId = bannerAdapter.unitId;
        try {
            BeesLog.d("TopOn", "Banner Ad Loading " + unitId + "...");
            // The loader is stored on the adapter before loadAd is called, so the field is set
            // even if loadAd throws.
            bannerAdapter.bannerLoader = new BeeAdsBannerLoader(context);
            bannerAdapter.bannerLoader.loadAd(unitId, new BannerAdListener(bannerAdapter, unitId));
        } catch (Exception e) {
            BeesLog.d("TopOn", "Banner Ad load has exception", e);
            // No network code exists for a thrown exception, so an empty code goes with its
            // localized message.
            bannerAdapter.notifyLoadError("", e.getLocalizedMessage());
        }
    }

    @Override
    public void onInitializeFailed(SdkError error) {
        BeesLog.e("TopOn", "onInitializeFailed: " + error);
        bannerAdapter.notifyLoadError("", error.getErrorMessage());
    }
}
