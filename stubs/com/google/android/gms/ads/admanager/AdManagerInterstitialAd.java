// Stand-in for Google Mobile Ads (an ad service, not to be had here): an interstitial ad.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.ResponseInfo;

public class AdManagerInterstitialAd extends FullScreenAd {
    private AdManagerInterstitialAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        AdServer.answer(adUnitId, request, info -> callback.onAdLoaded(new AdManagerInterstitialAd(info)), callback::onAdFailedToLoad);
    }

    /**
     * The activity is ignored in this stub, while the Mobile Ads SDK shows the ad from it.
     */
    public void show(Activity activity) {
        showAd(null);
    }
}
