// Stand-in for Google Mobile Ads (an ad service, not to be had here): a banner view. A loaded
// banner shows a plain box naming its unit and reports its impression; a tap on it opens it and
// counts as a click. Its size and unit id can each be set once.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.ResponseInfo;

public class AdManagerAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public AdManagerAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (responseInfo != null && adListener != null) {
                adListener.onAdOpened();
                adListener.onAdClicked();
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Unlike the SDK, whose loadAd throws IllegalStateException when the size or unit id is not
     * set, this stub does not check them here; an unset size first matters in the loaded callback.
     */
    public void loadAd(AdManagerAdRequest request) {
        AdServer.answer(adUnitId, request, info -> {
            responseInfo = info;
            TextView box = new TextView(getContext());
            box.setText("Ad: " + info.getAdUnitId());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(box, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        removeAllViews();
        responseInfo = null;
    }
}
