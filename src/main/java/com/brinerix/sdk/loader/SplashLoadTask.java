/*
 * Calls AppOpenAd.load with the context, ad unit ID, request and callback captured at construction
 * whenever a PrebidCallback event arrives. The result reaches loadCallback rather than this task.
 * onSuccess ignores its AdLoadParams, so the request is sent exactly as built.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.PrebidCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

// Every callback outcome goes on to load the app open ad.
public final class SplashLoadTask implements PrebidCallback {
    public final BeeAdsSplashLoader loader;
    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest adRequest;
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public SplashLoadTask(BeeAdsSplashLoader loader, Context context, String adUnitId, AdManagerAdRequest adRequest, AppOpenAd.AppOpenAdLoadCallback loadCallback) {
        this.loader = loader;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onSuccess(AdLoadParams adLoadParams) {
        BeesLog.d("Splash", "Loading...");
        AppOpenAd.load(this.context, this.adUnitId, this.adRequest, this.loadCallback);
    }

    @Override
    public final void onFailed(String err) {
        BeesLog.d("Splash", "Loading...");
        AppOpenAd.load(this.context, this.adUnitId, this.adRequest, this.loadCallback);
    }

    @Override
    public final void onStart() {
        BeesLog.d("Splash", "Loading...");
        AppOpenAd.load(this.context, this.adUnitId, this.adRequest, this.loadCallback);
    }
}
