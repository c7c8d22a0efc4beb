/*
 * Builds a native AdLoader for the ad unit with default NativeAdOptions, then runs the prebid
 * step. After that step, NativeLoadTask calls loadAd with the request prepared here.
 */
package com.brinerix.sdk.loader;

import android.content.Context;

import com.brinerix.sdk.PrebidBridge;
import com.brinerix.sdk.listener.BeesNativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class BeeAdsNativeLoader {

    public void loadAd(Context context, String adUnitId, BeesNativeAdListener listener) {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // The targeting pair is written before prebid runs, on the same request object that
        // NativeLoadTask later loads.
        request.getCustomTargeting().putString("adstag_bid", "YOUR_ADSTAG_BID");
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // One forwarder receives both the native ad and the ad events
        NativeAdEventForwarder forwarder = new NativeAdEventForwarder(listener);
        // The AdLoader is built once, before prebid, and NativeLoadTask reuses it for the load.
        AdLoader adLoader = builder.forNativeAd(forwarder).withAdListener(forwarder).withNativeAdOptions(nativeAdOptions).build();
        PrebidBridge.loadPrebid(adUnitId,request , new NativeLoadTask(this, adLoader, request));
    }



}
