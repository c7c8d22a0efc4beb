// Stand-in for Google Mobile Ads (an ad service, not to be had here): a native ad. Its texts name
// its unit; its icon and main image are solid boxes (orange icon, blue image); it is no app-install
// ad, so it names no store. Its impression and clicks come from the NativeAdView that shows it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final ResponseInfo responseInfo;
    private final Image icon;
    private final List<Image> images;
    private final MediaContent mediaContent;
    private AdListener adListener;
    private boolean impressionRecorded;

    /**
     * The SDK's NativeAd is abstract and comes only from a load; this stub builds it directly.
     */
    public NativeAd(ResponseInfo responseInfo, AdListener adListener) {
        this.responseInfo = responseInfo;
        this.adListener = adListener;
        icon = image("icon", 0xFFFF9800, 128, 128);
        Image main = image("main", 0xFF1E88E5, 1200, 627);
        images = Collections.singletonList(main);
        mediaContent = new MediaContent(main.getDrawable());
    }

    private Image image(String name, int color, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, height);
        return new Image(drawable, Uri.fromParts("ad", responseInfo.getAdUnitId(), name));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The texts come from the unit id in this stub, not from an ad response as in the SDK.
     */
    public String getHeadline() {
        return "Ad: " + responseInfo.getAdUnitId();
    }

    public String getBody() {
        return "Native ad of unit " + responseInfo.getAdUnitId();
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Always 4.0 in this stub; the SDK gives null when the ad has no rating.
     */
    public Double getStarRating() {
        return 4.0;
    }

    public String getStore() {
        return null;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * A destroyed ad reports no more events.
     */
    public void destroy() {
        adListener = null;
    }

    void onShown() {
        if (!impressionRecorded && adListener != null) {
            impressionRecorded = true;
            adListener.onAdImpression();
        }
    }

    void onClicked() {
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
