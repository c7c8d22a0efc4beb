// Stand-in for Google's Interactive Media Ads SDK: an event of an ad's life.
package com.google.ads.interactivemedia.v3.api;

public final class AdEvent {
    private final AdEventType type;

    AdEvent(AdEventType type) {
        this.type = type;
    }

    public AdEventType getType() {
        return type;
    }

    public enum AdEventType {
        LOADED, CONTENT_PAUSE_REQUESTED, STARTED, AD_PROGRESS, PAUSED, RESUMED, TAPPED, CLICKED,
        SKIPPED, COMPLETED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED
    }

    public interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}
