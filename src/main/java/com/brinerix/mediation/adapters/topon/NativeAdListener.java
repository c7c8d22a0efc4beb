/*
 * Fills a NativeAdWrapper from a loaded native ad and forwards the wrapper's events. On load it
 * copies headline, body, icon, first image, call to action, rating and store into the wrapper. It
 * then hands the wrapper to the adapter reached through adapterRef. Clicks and impressions go to
 * the wrapper's notify methods, while close and open are only logged. The wrapper's destroy sets
 * adapterRef to null, and after that load results are not reported to any adapter.
 */
package com.brinerix.mediation.adapters.topon;

import com.anythink.core.api.BaseAd;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.listener.BeesNativeAdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements BeesNativeAdListener {

    public final NativeAdWrapper adWrapper;

    public NativeAdListener(NativeAdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onAdLoaded: "), adWrapper.placementId, "TopOn");

        // The ad is stored first so the wrapper's view getters can bind it.
        adWrapper.nativeAd = nativeAd;

        adWrapper.setTitle(nativeAd.getHeadline());
        adWrapper.setDescriptionText(nativeAd.getBody());

        // The icon URL is set only when both the icon and its URI exist; otherwise it is left
        // unset.
        if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
            adWrapper.setIconImageUrl(nativeAd.getIcon().getUri().toString());
        }

        // Only the first image is used, and an empty list gives no main image.
        NativeAd.Image mainImage = nativeAd.getImages().isEmpty() ? null : nativeAd.getImages().get(0);
        if (mainImage != null && mainImage.getUri() != null) {
            // Width and height come from the drawable's intrinsic size only when a drawable
            // exists. Without one, only the URL is set.
            if (mainImage.getDrawable() != null) {
                adWrapper.setMainImageUrl(mainImage.getUri().toString());
                adWrapper.setMainImageWidth(mainImage.getDrawable().getIntrinsicWidth());
                adWrapper.setMainImageHeight(mainImage.getDrawable().getIntrinsicHeight());
            } else {
                adWrapper.setMainImageUrl(mainImage.getUri().toString());
            }
        }

        adWrapper.setCallToActionText(nativeAd.getCallToAction());
        // A missing rating becomes 5.0, and a present value such as 4.2 passes through unchanged.
        adWrapper.setStarRating(nativeAd.getStarRating() == null ? 5.0d : nativeAd.getStarRating());
        adWrapper.setAdFrom(nativeAd.getStore());

        if (adWrapper.adapterRef != null) {
            // notifyAdCacheLoaded takes an array, and this load yields exactly one ad.
            NativeAdapter.notifyAdCacheLoaded(adWrapper.adapterRef.adapter, new BaseAd[]{adWrapper});
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        BeesLog.d("TopOn", "Native Ad (" + adWrapper.placementId + ") onAdFailedToLoad: " + loadAdError.getMessage());

        // A null adapterRef means the wrapper was destroyed, so the failure goes only to the log.
        if (adWrapper.adapterRef != null) {
            // The numeric code is sent as text, for example 2 becomes "2".
            adWrapper.adapterRef.adapter.notifyLoadError(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
        }
    }


    @Override
    public void onAdClicked() {
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onAdClicked: "), adWrapper.placementId, "TopOn");
        adWrapper.notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onAdClosed: "), adWrapper.placementId, "TopOn");
    }

    @Override
    public void onAdImpression() {
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onAdImpression: "), adWrapper.placementId, "TopOn");
        adWrapper.notifyAdImpression();
    }

    @Override
    public void onAdOpened() {
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onAdOpened: "), adWrapper.placementId, "TopOn");
    }

    @Override
    public void onAdFailedToLoad(String message) {
        BeesLog.d("TopOn", "Native Ad (" + adWrapper.placementId + ") onAdFailedToLoad: " + message);
    }
}
