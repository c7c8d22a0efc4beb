/*
 * Bridges the Ad Manager interstitial load callback to a BeesInterstitialAdLoadListener and logs
 * each result under the "Interstitial" tag. A loaded ad is passed on as is, while a failure is
 * reduced to its string form.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.listener.BeesInterstitialAdLoadListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    /**
     * Must be non-null, because both overrides call it without a check.
     */
    public final BeesInterstitialAdLoadListener listener;

    public InterstitialLoadCallback(BeesInterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        // In both overrides the base method runs first, then the log, then the forward to the
        // listener.
        super.onAdLoaded(adManagerInterstitialAd);
        BeesLog.d("Interstitial", "onAdLoaded: " + adManagerInterstitialAd.getResponseInfo());
        listener.onAdLoaded(adManagerInterstitialAd);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BeesLog.d("Interstitial", "onAdFailedToLoad: " + loadAdError);
        listener.onAdFailedToLoad(loadAdError.toString());
    }

}
