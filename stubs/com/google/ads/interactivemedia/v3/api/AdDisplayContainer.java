// Stand-in for Google's Interactive Media Ads SDK: the view that shows the ad.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public final class AdDisplayContainer {
    private final ViewGroup adContainer;

    AdDisplayContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
