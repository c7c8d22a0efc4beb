/*
 * Extends the inherited load callbacks with a typed load failure and with click, close, impression
 * and open events.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.LoadAdError;

/**
 * Native ad result and events. A failure arrives both as the LoadAdError and as its text.
 */
public interface BeesNativeAdListener extends BeesNativeAdLoadListener {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();

}
