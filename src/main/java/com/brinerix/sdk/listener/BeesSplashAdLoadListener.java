/*
 * Receives a loaded AppOpenAd or the failure text, and BeeAdsSplashLoader wraps it in a
 * SplashLoadCallback.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.appopen.AppOpenAd;

public interface BeesSplashAdLoadListener {

    void onAdLoaded(AppOpenAd appOpenAd);

    void onAdFailedToLoad(String loadAdError);

}
