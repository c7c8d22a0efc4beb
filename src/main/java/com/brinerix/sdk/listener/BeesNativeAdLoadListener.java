/*
 * Receives a loaded NativeAd, or the load failure described as a string.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.nativead.NativeAd;

public interface BeesNativeAdLoadListener {

    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(String loadAdError);

}
