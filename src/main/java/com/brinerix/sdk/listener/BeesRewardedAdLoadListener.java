/*
 * Receives a loaded RewardedAd or the failure text, and BeeAdsRewardLoader wraps it in a
 * RewardedLoadCallback.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.rewarded.RewardedAd;

public interface BeesRewardedAdLoadListener {

    void onAdLoaded(RewardedAd rewardedAd);

    void onAdFailedToLoad(String loadAdError);

}
