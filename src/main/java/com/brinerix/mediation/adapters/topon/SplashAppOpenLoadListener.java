/*
 * Receives the app-open ad load result for a splash placement and stores it in the SplashAdapter.
 * A loaded ad is kept and announced through notifyAdCacheLoaded. A failure clears any held ad and
 * passes the numeric code as text, with the message, to notifyLoadError.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashAdapter adapter;
    public final String adUnitId;

    public SplashAppOpenLoadListener(SplashAdapter adapter, String adUnitId) {
        this.adapter = adapter;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AdLogHelper.appendAndLog(new StringBuilder("Splash Ad onAdLoaded: "), adUnitId, "TopOn");
        adapter.appOpenAd = ad;
        SplashAdapter.notifyAdCacheLoaded(adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BeesLog.d("TopOn", "Splash Ad (" + adUnitId + ") onAdFailedToLoad: " + error.getMessage());
        adapter.appOpenAd = null;
        adapter.notifyLoadError(String.valueOf(error.getCode()), error.getMessage());
    }
}
