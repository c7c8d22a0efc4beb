/*
 * Relays the result of an app open (splash) ad load to a BeesSplashAdLoadListener, logging each
 * result under the "Splash" tag before passing it on.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.listener.BeesSplashAdLoadListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final BeesSplashAdLoadListener splashListener;

    public SplashLoadCallback(BeesSplashAdLoadListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BeesLog.d("Splash", "onAdFailedToLoad: " + loadAdError);
        // As in the rewarded callback, only the error's toString text reaches the listener, not
        // the LoadAdError itself.
        this.splashListener.onAdFailedToLoad(loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        BeesLog.d("Splash", "onAdLoaded: " + appOpenAd.getResponseInfo());
        this.splashListener.onAdLoaded(appOpenAd);
    }
}
