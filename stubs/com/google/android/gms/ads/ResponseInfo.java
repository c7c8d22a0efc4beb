// Stand-in for Google Mobile Ads (an ad service, not to be had here): what a loaded ad answered,
// its ad unit and the custom targeting of its request.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class ResponseInfo {
    private final String adUnitId;
    private final Bundle customTargeting;

    ResponseInfo(String adUnitId, Bundle customTargeting) {
        this.adUnitId = adUnitId;
        this.customTargeting = customTargeting;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    @Override
    public String toString() {
        // The SDK's own toString gives the response as JSON instead.
        return "ResponseInfo{adUnitId=" + adUnitId + ", customTargeting=" + customTargeting + "}";
    }
}
