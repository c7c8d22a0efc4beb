/*
 * Prebid callback that holds everything AdManagerInterstitialAd.load needs, captured by
 * BeeAdsInterstitialLoader when the load was requested. Start, failure and success each make that
 * same load call with the stored context, ad unit id, request and callback. The prebid error text
 * and the AdLoadParams are not used.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.PrebidCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class InterstitialLoadTask implements PrebidCallback {
    public final BeeAdsInterstitialLoader loader;
    /**
     * Kept from the time of the request and used only when prebid calls back, not when the task is
     * built.
     */
    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest request;
    /**
     * Receives the final load result, which for the listener overload is an
     * InterstitialLoadCallback.
     */
    public final AdManagerInterstitialAdLoadCallback callback;

    public InterstitialLoadTask(BeeAdsInterstitialLoader loader, Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        this.loader = loader;
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        BeesLog.d("Interstitial", "Loading...");
        AdManagerInterstitialAd.load(context, adUnitId, request, callback);
    }

    @Override
    public void onFailed(String err) {
        BeesLog.d("Interstitial", "Loading...");
        AdManagerInterstitialAd.load(context, adUnitId, request, callback);
    }

    @Override
    public void onSuccess(AdLoadParams adLoadParams) {
        BeesLog.d("Interstitial", "Loading...");
        AdManagerInterstitialAd.load(context, adUnitId, request, callback);
    }
}
