// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the host's listener for a banner's events.
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
