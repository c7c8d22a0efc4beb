/*
 * Callback contract for a banner's lifecycle, which hands over the loaded AdManagerAdView and
 * reports failures as text.
 */
package com.brinerix.sdk.listener;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface AdListener {

    void onAdLoaded(AdManagerAdView admobBannerView);

    void onAdLoadFailed(String error);

    void onAdClick();

    void onAdImpression();

    void onAdOpened();

    void onAdClosed();

}
