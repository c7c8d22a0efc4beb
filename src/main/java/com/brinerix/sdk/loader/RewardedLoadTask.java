/*
 * Calls RewardedAd.load whenever a PrebidCallback event arrives, using the context, ad unit ID,
 * request and load callback fixed at construction. The load result goes to loadCallback, not to
 * this task. The AdLoadParams given to onSuccess are never read, so each load sends the same
 * AdManagerAdRequest exactly as it was built.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.PrebidCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// Every callback outcome goes on to load the rewarded ad.
public final class RewardedLoadTask implements PrebidCallback {
    public final BeeAdsRewardLoader loader;
    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest adRequest;
    public final RewardedAdLoadCallback loadCallback;

    public RewardedLoadTask(BeeAdsRewardLoader loader, Context context, String adUnitId, AdManagerAdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        this.loader = loader;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onSuccess(AdLoadParams adLoadParams) {
        BeesLog.d("Rewarded", "Loading...");
        RewardedAd.load(this.context, this.adUnitId, this.adRequest, this.loadCallback);
    }

    @Override
    public final void onFailed(String err) {
        BeesLog.d("Rewarded", "Loading...");
        RewardedAd.load(this.context, this.adUnitId, this.adRequest, this.loadCallback);
    }

    @Override
    public final void onStart() {
        BeesLog.d("Rewarded", "Loading...");
        RewardedAd.load(this.context, this.adUnitId, this.adRequest, this.loadCallback);
    }
}
