// Stand-in for Google Mobile Ads (an ad service, not to be had here): an ad request; its custom
// targeting is the bundle that getCustomTargeting returns.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public class AdManagerAdRequest {
    private final Bundle customTargeting = new Bundle();

    private AdManagerAdRequest() {
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
