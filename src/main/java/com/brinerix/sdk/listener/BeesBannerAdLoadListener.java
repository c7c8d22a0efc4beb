/*
 * Receives the banner events that BannerAdListener forwards: the loaded view, the failure text,
 * and the open, close, click, impression and swipe notices.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface BeesBannerAdLoadListener {

    void onAdLoaded(AdManagerAdView adManagerAdView);

    void onAdFailedToLoad(String loadAdError);

    void onAdClosed();

    void onAdOpened();

    void onAdClicked();

    void onAdImpression();

    void onAdSwipeGestureClicked();
}
