/*
 * A video ad facade that forwards each call to an IMediaService obtained through
 * MediaServiceHolder. Every method reads serviceHolder.mediaService fresh and does nothing when it
 * is null. It is null when no media service was found at construction, and it is set to null by
 * destroy.
 */
package com.brinerix.sdk.media;

import android.content.Context;
import android.view.ViewGroup;

import com.brinerix.sdk.listener.BeesVideoAdEventListener;
import com.brinerix.sdk.listener.BeesVideoAdListener;

import java.util.Map;

public class BeesMediaVideo {
    /**
     * The holder's mutable field is the only state these methods share; destroy clears it.
     */
    public final MediaServiceHolder serviceHolder;

    public BeesMediaVideo(Context context, String adUnitId, Map<String, Object> params) {
        serviceHolder = new MediaServiceHolder(context, adUnitId, params);
    }

    public void destroy() {
        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.destroy();
        }
        // Clearing the reference turns every later call into a no-op and makes isReady return
        // false.
        serviceHolder.mediaService = null;
    }

    public boolean isReady() {
        IMediaService service = serviceHolder.mediaService;
        // Returns false rather than throwing when there is no service; otherwise readiness is
        // whatever the service reports.
        return service != null && service.isAdReady();
    }

    public void loadAd(ViewGroup adContainer, Object videoPlayer) {
        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.load(adContainer, videoPlayer);
        }
    }

    public void pause() {
        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.adPause();
        }
    }

    public void resume() {
        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.adResume();
        }
    }

    public void setAdEventListener(BeesVideoAdEventListener adEventListener) {
        // A null listener is dropped before it reaches the service, so passing null cannot clear a
        // listener set earlier.
        if (adEventListener == null) {
            return;
        }

        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.setAdEventListener(adEventListener);
        }
    }

    public void setAdListener(BeesVideoAdListener adListener) {
        // Same rule as setAdEventListener: a null adListener is ignored, and any earlier listener
        // stays in place.
        if (adListener == null) {
            return;
        }

        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.setAdListener(adListener);
        }
    }

    public void start() {
        IMediaService service = serviceHolder.mediaService;
        if (service != null) {
            service.adStart();
        }
    }
}
