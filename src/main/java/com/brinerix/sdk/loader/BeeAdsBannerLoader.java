package com.brinerix.sdk.loader;

import android.content.Context;
import android.view.View;

import com.brinerix.sdk.PrebidBridge;
import com.brinerix.sdk.listener.BeesBannerAdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Wraps a single AdManagerAdView that the constructor creates and every load reuses.
 */
public class BeeAdsBannerLoader {

    public AdManagerAdView adView;

    public BeeAdsBannerLoader(Context context) {
        this.adView = new AdManagerAdView(context);
    }

    public void loadAd(String adUnitId, BeesBannerAdLoadListener listener) {
        loadAd(adUnitId, new BannerAdListener(this, listener));
    }

    /**
     * Size, unit id and listener are set before the prebid step, because BannerLoadTask issues the
     * actual load once prebid ends. The view takes size and unit id only once, so a later load
     * (a refresh) keeps those of the first.
     */
    public void loadAd(String adUnitId, AdListener listener) {
        if (adView.getAdSize() == null) {
            adView.setAdSize(AdSize.BANNER);
        }
        if (adView.getAdUnitId() == null) {
            adView.setAdUnitId(adUnitId);
        }
        adView.setAdListener(listener);
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        PrebidBridge.loadPrebid(adUnitId,request , new BannerLoadTask(this, request));
    }

    /**
     * The listener is cleared before destroy so no callback follows. After this, adView is null
     * and getView returns null.
     */
    public void destroy(){
        if (adView != null){
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
    }

    public View getView() {
        return adView;
    }
}
