// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the host's listener for one adapter load.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdLoadError(String errorCode, String errorMsg);
}
