/*
 * Adapts a native ad to the mediation's custom native ad type. NativeAdListener fills the display
 * fields and nativeAd. The view getters create one NativeAdView and one MediaView on demand and
 * bind the ad when it is present. destroy releases the ad and the ad view and drops adapterRef.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdWrapper extends CustomNativeAd {
    /**
     * The application context is kept instead of the one passed in, so the wrapper does not hold
     * on to an Activity.
     */
    public final Context context;
    public final String placementId;

    /**
     * Not final because destroy sets it to null.
     */
    public NativeAdapterRef adapterRef;
    /**
     * Set by NativeAdListener on load; null before load and after destroy.
     */
    public NativeAd nativeAd;

    public NativeAdView nativeAdView;
    public MediaView mediaView;

    public NativeAdWrapper(Context context, String placementId, NativeAdapterRef nativeAdapterRef) {
        this.context = context.getApplicationContext();
        this.adapterRef = nativeAdapterRef;
        this.placementId = placementId;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        super.prepare(view, nativePrepareInfo);
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        // The container is built once, here or in getAdMediaView, and later calls return it.
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(context);
            // If the ad has not loaded yet, the container is created without an ad bound to it.
            if (nativeAd != null) {
                nativeAdView.setNativeAd(nativeAd);
            }
        }
        return nativeAdView;
    }

    @Override
    public View getAdMediaView(Object... object) {
        // The ad view must exist first because the media view is attached to it.
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(context);
            if (nativeAd != null) {
                nativeAdView.setNativeAd(nativeAd);
            }
        }
        // The media view is bound only if nativeAd exists when the view is first created. A media
        // view created earlier stays unbound, because later calls skip this block.
        if (mediaView == null) {
            mediaView = new MediaView(context);
            mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            if (nativeAd != null) {
                MediaContent mediaContent = nativeAd.getMediaContent();
                mediaView.setMediaContent(mediaContent);
                if (mediaContent != null) {
                    // Video start and end reach the wrapper's notify methods through
                    // NativeVideoCallback, which is attached only when media content exists.
                    mediaContent.getVideoController().setVideoLifecycleCallbacks(new NativeVideoCallback(this));
                }

                // The media view is set on the ad view before the ad is bound again, so the
                // binding includes the media view.
                nativeAdView.setMediaView(mediaView);
                nativeAdView.setNativeAd(nativeAd);
            }
        }
        return mediaView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onResume: "), placementId, "TopOn");
    }

    @Override
    public void onPause() {
        super.onPause();
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad onPause: "), placementId, "TopOn");
    }

    @Override
    public boolean isNativeExpress() {
        // The base value is logged and returned unchanged.
        boolean isNativeExpress = super.isNativeExpress();
        BeesLog.d("TopOn", "Native Ad (" + placementId + ") isNativeExpress: " + isNativeExpress);
        return isNativeExpress;
    }

    @Override
    public void destroy() {
        super.destroy();
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad destroy: "), placementId, "TopOn");
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // With adapterRef gone, NativeAdListener callbacks arriving later no longer reach the
        // adapter.
        adapterRef = null;
        // The media view is only dropped here; the ad view is destroyed just below.
        mediaView = null;
        if (nativeAdView != null) {
            nativeAdView.destroy();
            nativeAdView = null;
        }
    }
}
