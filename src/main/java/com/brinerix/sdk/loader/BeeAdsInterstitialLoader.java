/*
 * Starts an interstitial load by building an empty Ad Manager request and running the prebid step
 * for the ad unit. The actual AdManagerInterstitialAd.load is left to InterstitialLoadTask.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.PrebidBridge;
import com.brinerix.sdk.listener.BeesInterstitialAdLoadListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class BeeAdsInterstitialLoader {

    public void loadAd(Context context, String adUnitId, BeesInterstitialAdLoadListener listener) {
        // Wraps the SDK listener in InterstitialLoadCallback, so both overloads share one load
        // path.
        loadAd(context, adUnitId, new InterstitialLoadCallback(listener));
    }

    public void loadAd(Context context, String adUnitId, AdManagerInterstitialAdLoadCallback callback) {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // Context and ad unit id travel with the task because the load only happens once prebid
        // calls back.
        PrebidBridge.loadPrebid(adUnitId,request , new InterstitialLoadTask(this, context, adUnitId, request, callback));
    }
}
