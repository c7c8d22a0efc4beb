/*
 * Receives the rewarded-ad load result for one ad unit and writes it into the RewardedAdapter. On
 * success it stores the ad and marks it loaded before notifying the adapter. On failure it clears
 * the ad and reports the error code as text, along with the message.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdapterLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdapter adapter;
    public final String adUnitId;

    public RewardedAdapterLoadListener(RewardedAdapter adapter, String adUnitId) {
        this.adapter = adapter;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad onAdLoaded: "), adUnitId, "TopOn");
        adapter.rewardedAd = rewardedAd;
        adapter.isLoaded = true;
        // The ad and the flag are set first, so whatever notifyAdCacheLoaded triggers already sees
        // a ready ad.
        RewardedAdapter.notifyAdCacheLoaded(adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BeesLog.d("TopOn", "Rewarded Ad (" + adUnitId + ") onAdFailedToLoad: " + error.getMessage());
        adapter.rewardedAd = null;
        adapter.notifyLoadError(String.valueOf(error.getCode()), error.getMessage());
    }
}
