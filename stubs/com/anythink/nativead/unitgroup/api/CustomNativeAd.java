// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// a native ad as the host renders it: its assets, the views the adapter builds, and its events,
// which go to the listener the host sets.
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

public abstract class CustomNativeAd extends BaseAd {
    private String title;
    private String descriptionText;
    private String iconImageUrl;
    private String mainImageUrl;
    private int mainImageWidth;
    private int mainImageHeight;
    private String callToActionText;
    private Double starRating;
    private String adFrom;
    private EventListener eventListener;

    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();

        void onAdVideoStart();

        void onAdVideoEnd();
    }

    public final void setNativeEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public View getAdMediaView(Object... object) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void destroy() {
        eventListener = null;
    }

    public final void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed();
        }
    }

    public final void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    public final void notifyAdVideoStart() {
        if (eventListener != null) {
            eventListener.onAdVideoStart();
        }
    }

    public final void notifyAdVideoEnd() {
        if (eventListener != null) {
            eventListener.onAdVideoEnd();
        }
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescriptionText() {
        return descriptionText;
    }

    public final void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public final String getIconImageUrl() {
        return iconImageUrl;
    }

    public final void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public final String getMainImageUrl() {
        return mainImageUrl;
    }

    public final void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public final void setMainImageWidth(int mainImageWidth) {
        this.mainImageWidth = mainImageWidth;
    }

    public final void setMainImageHeight(int mainImageHeight) {
        this.mainImageHeight = mainImageHeight;
    }

    public final String getCallToActionText() {
        return callToActionText;
    }

    public final void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }
}
