/*
 * Records the interstitial load result on the InterstitialAdapter. On success it stores the ad,
 * sets isLoaded and reports a cached load. On failure it clears the stored ad and reports the
 * numeric code as text.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final InterstitialAdapter adapter;
    public final String placementId;

    public InterstitialLoadCallback(InterstitialAdapter adapter, String unitId) {
        this.adapter = adapter;
        this.placementId = unitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        BeesLog.d("TopOn", "Interstitial Ad (" + placementId + ") onAdFailedToLoad: " + loadAdError.getMessage());
        // Clearing the ad means a failed load leaves no ad from an earlier load on the adapter.
        adapter.interstitialAd = null;
        adapter.notifyLoadError(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        AdLogHelper.appendAndLog(new StringBuilder("Interstitial Ad onAdLoaded: "), placementId, "TopOn");
        // The ad and the loaded flag are set before notifying, so the load listener is told only
        // after the adapter holds a ready ad.
        adapter.interstitialAd = adManagerInterstitialAd;
        adapter.isLoaded = true;

        InterstitialAdapter.notifyAdCacheLoaded(adapter);
    }
}
