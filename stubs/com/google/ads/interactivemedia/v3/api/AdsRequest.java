// Stand-in for Google's Interactive Media Ads SDK: a request for the ads of one ad tag.
package com.google.ads.interactivemedia.v3.api;

public final class AdsRequest {
    private String adTagUrl;

    AdsRequest() {
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }
}
