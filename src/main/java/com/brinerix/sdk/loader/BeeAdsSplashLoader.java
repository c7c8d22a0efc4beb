/*
 * Starts an app-open ad load. It wraps the SDK listener in SplashLoadCallback when needed, builds
 * an empty request and hands the load to SplashLoadTask through the prebid step.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.PrebidBridge;
import com.brinerix.sdk.listener.BeesSplashAdLoadListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class BeeAdsSplashLoader {

    public void loadAd(Context context, String adUnitId, BeesSplashAdLoadListener listener) {
        loadAd(context, adUnitId, new SplashLoadCallback(listener));
    }

    public void loadAd(Context context, String adUnitId, AppOpenAd.AppOpenAdLoadCallback callback) {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // Context and ad unit id are stored in the task because the load only starts when prebid
        // calls back.
        PrebidBridge.loadPrebid(adUnitId,request , new SplashLoadTask(this, context, adUnitId, request, callback));
    }
}
