// Stand-in for Google's Interactive Media Ads SDK: an ad error.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    AdError(String message) {
        super(message);
    }
}
