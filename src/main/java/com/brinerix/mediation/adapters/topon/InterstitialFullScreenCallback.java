/*
 * Tracks an interstitial's full-screen lifecycle for an InterstitialAdapter and tags every log
 * line with the adapter's unit id. The adapter's stored ad is cleared when the ad is dismissed or
 * fails to show. Impressions are only logged, and the show is reported when the full-screen
 * content appears.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Relays full-screen events to the impression listener. A null check guards each call.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialAdapter adapter;

    public InterstitialFullScreenCallback(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        AdLogHelper.appendAndLog(new StringBuilder("Interstitial Ad onAdClicked: "), adapter.unitId, "TopOn");
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogHelper.appendAndLog(new StringBuilder("Interstitial Ad onAdDismissedFullScreenContent: "), adapter.unitId, "TopOn");
        // The ad is dropped before the close is reported, so the adapter no longer holds an ad
        // that has already been shown.
        adapter.interstitialAd = null;
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdClose();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        BeesLog.d("TopOn", "Interstitial Ad (" + adapter.unitId + ") onAdFailedToShowFullScreenContent: " + error.getMessage());
        // A failed show also drops the ad. The failure is reported as a video error with the
        // numeric code as text, for example 1 becomes "1".
        adapter.interstitialAd = null;
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdVideoError(String.valueOf(error.getCode()), error.getMessage());
        }
    }

    @Override
    public void onAdImpression() {
        AdLogHelper.appendAndLog(new StringBuilder("Interstitial Ad onAdImpression: "), adapter.unitId, "TopOn");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The base callback runs before the show is logged and relayed.
        super.onAdShowedFullScreenContent();
        AdLogHelper.appendAndLog(new StringBuilder("Interstitial Ad onAdShowedFullScreenContent: "), adapter.unitId, "TopOn");
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdShow();
        }
    }
}
