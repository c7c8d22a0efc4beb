package com.brinerix.sdk.media;

import android.content.Context;
import android.view.ViewGroup;

import com.brinerix.sdk.listener.BeesVideoAdEventListener;
import com.brinerix.sdk.listener.BeesVideoAdListener;

import java.util.Map;

/**
 * Facade over an optional IMediaService. Every call does nothing when no service was found, or
 * after destroy.
 */
public class BeesMediaVideo {
    public final MediaServiceHolder serviceHolder;

    public BeesMediaVideo(Context context, String adUnitId, Map<String, Object> params) {
        serviceHolder = new MediaServiceHolder(context, adUnitId, params);
    }

    public void destroy() {
        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.destroy();
        }
        // Clearing the reference makes later calls no-ops and isReady false. A second destroy does
        // nothing.
        serviceHolder.mediaService = null;
    }

    public boolean isReady() {
        IMediaService s = serviceHolder.mediaService;
        // Answers false instead of failing when no service is present.
        return s != null && s.isAdReady();
    }

    public void loadAd(ViewGroup adContainer, Object bidId) {
        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.load(adContainer, bidId);
        }
    }

    public void pause() {
        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.adPause();
        }
    }

    public void resume() {
        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.adResume();
        }
    }

    public void setAdEventListener(BeesVideoAdEventListener adEventListener) {
        // Null is ignored, so a listener already set cannot be cleared through this method.
        if (adEventListener == null) {
            return;
        }

        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.setAdEventListener(adEventListener);
        }
    }

    public void setAdListener(BeesVideoAdListener adListener) {
        if (adListener == null) {
            return;
        }

        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.setAdListener(adListener);
        }
    }

    public void start() {
        IMediaService s = serviceHolder.mediaService;
        if (s != null) {
            s.adStart();
        }
    }
}
