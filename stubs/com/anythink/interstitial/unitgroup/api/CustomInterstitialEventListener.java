// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the host's listener for a shown interstitial.
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();

    void onInterstitialAdVideoError(String errorCode, String errorMsg);
}
