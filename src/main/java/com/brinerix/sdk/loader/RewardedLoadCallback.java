/*
 * Relays the outcome of a rewarded ad load to a BeesRewardedAdLoadListener, logging each outcome
 * under the "Rewarded" tag first. A RewardedAdLoadCallback like this is the type that
 * RewardedLoadTask passes to RewardedAd.load.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.listener.BeesRewardedAdLoadListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final BeesRewardedAdLoadListener rewardedListener;

    public RewardedLoadCallback(BeesRewardedAdLoadListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BeesLog.d("Rewarded", "onAdFailedToLoad: " + loadAdError);
        // The failure reaches the listener only as the error's toString text, so the error code
        // and domain exist only inside that string.
        this.rewardedListener.onAdFailedToLoad(loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        BeesLog.d("Rewarded", "onAdLoaded: " + rewardedAd.getResponseInfo());
        this.rewardedListener.onAdLoaded(rewardedAd);
    }
}
