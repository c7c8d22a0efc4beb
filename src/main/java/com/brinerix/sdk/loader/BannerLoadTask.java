/*
 * Prebid callback that issues the banner request on the owner's adView, using the request that
 * BeeAdsBannerLoader built.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.PrebidCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Loads the banner once the prebid step ends, whatever its outcome.
 */
public final class BannerLoadTask implements PrebidCallback {
    /**
     * Read when a callback runs, not when the task is built, so the loader's current adView is
     * used.
     */
    public final BeeAdsBannerLoader loader;
    public final AdManagerAdRequest request;

    public BannerLoadTask(BeeAdsBannerLoader loader, AdManagerAdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void onStart() {
        BeesLog.d("Banner", "Loading...");
        // Each of the three callbacks makes this same load call, and none of them reads the prebid
        // error text or the AdLoadParams.
        loader.adView.loadAd(request);
    }

    @Override
    public void onFailed(String err) {
        BeesLog.d("Banner", "Loading...");
        loader.adView.loadAd(request);
    }

    @Override
    public void onSuccess(AdLoadParams adLoadParams) {
        BeesLog.d("Banner", "Loading...");
        loader.adView.loadAd(request);
    }
}
