/*
 * Adapts the Google Mobile Ads AdListener for a banner to the SDK's BeesBannerAdLoadListener. Each
 * override calls the base method, logs under the "Banner" tag and forwards the event to the
 * listener one to one. On load it hands over the owner's adView rather than anything from the
 * callback, so the owning BeeAdsBannerLoader must still hold its view.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.listener.BeesBannerAdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    /**
     * Owning loader, whose adView is passed on when a load succeeds.
     */
    public final BeeAdsBannerLoader owner;
    /**
     * Must be non-null, because every override calls it without a check.
     */
    public final BeesBannerAdLoadListener listener;

    public BannerAdListener(BeeAdsBannerLoader owner, BeesBannerAdLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        BeesLog.d("Banner", "onAdLoaded: " + owner.adView.getResponseInfo());
        listener.onAdLoaded(owner.adView);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BeesLog.d("Banner", "onAdFailedToLoad: " + loadAdError);
        // The error is flattened to its toString text, so its code and domain reach the listener
        // only inside that string.
        listener.onAdFailedToLoad(loadAdError.toString());
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        BeesLog.d("Banner", "onAdOpened:");
        listener.onAdOpened();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        BeesLog.d("Banner", "onAdClosed:");
        listener.onAdClosed();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        BeesLog.d("Banner", "onAdClicked:");
        listener.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        BeesLog.d("Banner", "onAdImpression:");
        listener.onAdImpression();
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();
        BeesLog.d("Banner", "onAdSwipeGestureClicked:");
        listener.onAdSwipeGestureClicked();
    }
}
