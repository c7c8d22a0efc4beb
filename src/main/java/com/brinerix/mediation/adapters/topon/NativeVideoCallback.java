/*
 * Forwards video start and end from a native ad's video controller to the wrapper's notify methods
 * after the base callbacks run; NativeAdWrapper.getAdMediaView attaches it.
 */
package com.brinerix.mediation.adapters.topon;

import com.google.android.gms.ads.VideoController;

public final class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public final NativeAdWrapper adWrapper;

    public NativeVideoCallback(NativeAdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public void onVideoStart() {
        super.onVideoStart();
        adWrapper.notifyAdVideoStart();
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
        adWrapper.notifyAdVideoEnd();
    }

}
