/*
 * Adapts Google Mobile Ads native-ad callbacks onto one BeesNativeAdListener. Each AdListener
 * event is logged under the "Native" tag and then relayed to nativeListener, and so is the
 * native-ad loaded event. One instance serves as both the ad event listener and the loaded
 * listener, so a single object carries a native ad's whole lifecycle to the caller.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.listener.BeesNativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdEventForwarder extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Must be non-null, because every callback dereferences it without a check.
     */
    public final BeesNativeAdListener nativeListener;

    public NativeAdEventForwarder(BeesNativeAdListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        BeesLog.d("Native", "onAdClicked:");
        this.nativeListener.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        BeesLog.d("Native", "onAdClosed:");
        this.nativeListener.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BeesLog.d("Native", "onAdFailedToLoad: " + loadAdError);
        // The failure is reported twice, first as the LoadAdError object and then as its toString
        // text. A listener that implements both overloads therefore sees the same failure through
        // each of them.
        this.nativeListener.onAdFailedToLoad(loadAdError);
        this.nativeListener.onAdFailedToLoad(loadAdError.toString());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        BeesLog.d("Native", "onAdImpression:");
        this.nativeListener.onAdImpression();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        BeesLog.d("Native", "onAdOpened:");
        this.nativeListener.onAdOpened();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Unlike the AdListener callbacks, this one makes no super call; only the response info is
        // logged before the ad reaches onAdLoaded.
        BeesLog.d("Native", "onNativeAdLoaded: " + nativeAd.getResponseInfo());
        this.nativeListener.onAdLoaded(nativeAd);
    }
}
