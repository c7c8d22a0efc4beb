/*
 * Contract for a pluggable video ad backend, looked up as an IService and driven by
 * BeesMediaVideo. MediaServiceHolder calls init before BeesMediaVideo can reach any other method.
 */
package com.brinerix.sdk.media;

import android.content.Context;
import android.view.ViewGroup;

import com.brinerix.sdk.common.spi.IService;
import com.brinerix.sdk.listener.BeesVideoAdEventListener;
import com.brinerix.sdk.listener.BeesVideoAdListener;

import java.util.Map;

public interface IMediaService extends IService {
    void destroy();

    boolean isAdReady();

    /**
     * videoPlayer is passed on untouched from BeesMediaVideo.loadAd.
     */
    void load(ViewGroup adContainer, Object videoPlayer);

    /**
     * Called once from MediaServiceHolder's constructor, with the same context, ad unit ID and
     * params that were given to BeesMediaVideo.
     */
    void init(Context context, String adUnitId, Map<String, Object> params);

    void setAdEventListener(BeesVideoAdEventListener adEventListener);

    void setAdListener(BeesVideoAdListener adListener);

    void adStart();

    void adResume();

    void adPause();
}
