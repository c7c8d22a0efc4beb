// Stand-in for Google Mobile Ads (an ad service, not to be had here): the view that shows a native
// ad. Binding the ad records its impression; a tap on the view or its media view is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (nativeAd != null) {
                nativeAd.onClicked();
            }
        });
    }

    /**
     * The impression counts at bind in this stub; the SDK records it once the ad is on screen.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        nativeAd.onShown();
    }

    public void setMediaView(MediaView mediaView) {
        mediaView.setOnClickListener(v -> performClick());
    }

    public void destroy() {
        nativeAd = null;
    }
}
