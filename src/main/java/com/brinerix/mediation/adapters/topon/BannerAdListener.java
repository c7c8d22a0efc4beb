/*
 * Turns banner view ad events into calls on a BannerAdapter. Load success and load failure go to
 * the adapter's load path, while impression, close and open go to its impression listener. The
 * placement id is used only to tag log lines. onAdClicked only logs, and onAdOpened is the event
 * reported as a banner click.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    /**
     * Receives every relayed event; the same adapter that started the load.
     */
    public final BannerAdapter bannerAdapter;
    public final String placementId;

    public BannerAdListener(BannerAdapter bannerAdapter, String unitId) {
        this.bannerAdapter = bannerAdapter;
        this.placementId = unitId;
    }

    @Override
    public void onAdClicked() {
        AdLogHelper.appendAndLog(new StringBuilder("Banner Ad onAdClicked: "), placementId, "TopOn");
    }

    @Override
    public void onAdClosed() {
        AdLogHelper.appendAndLog(new StringBuilder("Banner Ad onAdClosed: "), placementId, "TopOn");
        // The impression listener can be null, so each relay checks it first and otherwise only
        // logs.
        if (bannerAdapter.mImpressionListener != null) {
            bannerAdapter.mImpressionListener.onBannerAdClose();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        BeesLog.d("TopOn", "Banner Ad (" + placementId + ") onAdFailedToLoad: " + error.getMessage());
        // The numeric error code is sent as text, for example code 3 becomes "3".
        bannerAdapter.notifyLoadError(String.valueOf(error.getCode()), error.getMessage());
    }

    @Override
    public void onAdImpression() {
        AdLogHelper.appendAndLog(new StringBuilder("Banner Ad onAdImpression: "), placementId, "TopOn");
        if (bannerAdapter.mImpressionListener != null) {
            bannerAdapter.mImpressionListener.onBannerAdShow();
        }
    }

    @Override
    public void onAdLoaded() {
        AdLogHelper.appendAndLog(new StringBuilder("Banner Ad onAdLoaded: "), placementId, "TopOn");
        // Static helper that takes the adapter to notify as an argument.
        BannerAdapter.notifyAdCacheLoaded(bannerAdapter);
    }

    @Override
    public void onAdOpened() {
        // The base callback runs first, then the open is reported as a click.
        super.onAdOpened();
        AdLogHelper.appendAndLog(new StringBuilder("Banner Ad onAdOpened: "), placementId, "TopOn");
        if (bannerAdapter.mImpressionListener != null) {
            bannerAdapter.mImpressionListener.onBannerAdClicked();
        }
    }
}
