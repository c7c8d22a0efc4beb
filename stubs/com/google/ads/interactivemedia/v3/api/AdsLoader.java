// Stand-in for Google's Interactive Media Ads SDK: the ads loader. It answers each request on the
// main thread, from its ad tag: an ads manager for an http(s) URL, else an ad error.
package com.google.ads.interactivemedia.v3.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AdsLoader {
    private final AdDisplayContainer container;
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    AdsLoader(AdDisplayContainer container) {
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        String tag = request.getAdTagUrl();
        Uri uri = tag == null ? Uri.EMPTY : Uri.parse(tag);
        // Whether the tag is served is decided from the URL's form alone, with no network fetch,
        // unlike the IMA SDK, which requests the tag and builds its ads from the response.
        boolean served = ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && !TextUtils.isEmpty(uri.getHost());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager(container.getAdContainer()));
                for (AdsLoadedListener l : new ArrayList<>(loadedListeners)) {
                    l.onAdsManagerLoaded(event);
                }
            } else {
                AdErrorEvent event = new AdErrorEvent(new AdError("The ad tag can't be served: " + tag));
                for (AdErrorEvent.AdErrorListener l : new ArrayList<>(errorListeners)) {
                    l.onAdError(event);
                }
            }
        });
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
