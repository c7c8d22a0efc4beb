/*
 * Looks up the media service at construction and initializes it, leaving mediaService null if none
 * is available.
 */
package com.brinerix.sdk.media;

import android.content.Context;

import com.brinerix.sdk.common.module.InternalServiceManager;

import java.util.Map;

public final class MediaServiceHolder {
    /**
     * Public and mutable so that BeesMediaVideo.destroy can set it to null.
     */
    public IMediaService mediaService;

    public MediaServiceHolder(Context context, String adUnitId, Map<String, Object> params) {
        mediaService = (IMediaService) InternalServiceManager.getMediaService();
        // A null lookup result skips init, and BeesMediaVideo then treats every call as a no-op.
        if (mediaService != null) {
            mediaService.init(context, adUnitId, params);
        }
    }
}
