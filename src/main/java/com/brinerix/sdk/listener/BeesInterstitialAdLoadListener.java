/*
 * Receives the interstitial load result from InterstitialLoadCallback, with any failure given as
 * the LoadAdError's string form.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public interface BeesInterstitialAdLoadListener {

    void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd);

    void onAdFailedToLoad(String loadAdError);

}
