/*
 * Starts a rewarded ad load. It wraps the SDK listener in RewardedLoadCallback when needed, builds
 * an empty request and hands the load to RewardedLoadTask through the prebid step.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.PrebidBridge;
import com.brinerix.sdk.listener.BeesRewardedAdLoadListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class BeeAdsRewardLoader {

    public void loadAd(Context context, String adUnitId, BeesRewardedAdLoadListener listener) {
        loadAd(context, adUnitId, new RewardedLoadCallback(listener));
    }

    public void loadAd(Context context, String adUnitId, RewardedAdLoadCallback callback) {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // Context and ad unit id are stored in the task because the load only starts when prebid
        // calls back.
        PrebidBridge.loadPrebid(adUnitId,request , new RewardedLoadTask(this, context, adUnitId, request, callback));
    }

}
