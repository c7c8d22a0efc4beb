/*
 * Adapts an IMA AdsManager to BeesVideoAd: start, pause, resume and destroy go straight to the
 * manager, and getNetworkObject exposes it.
 */
package com.brinerix.sdk.adapter.media;

import com.brinerix.sdk.bean.BeesVideoAd;
import com.google.ads.interactivemedia.v3.api.AdsManager;

/**
 * Video ad loaded through the Interactive Media Ads SDK; its network object is the AdsManager.
 */
public class BeesImaVideoAd extends BeesVideoAd {
    /**
     * The adapter that creates this object holds the same manager, so destroying either one
     * reaches the shared instance.
     */
    private final AdsManager adsManager;

    public BeesImaVideoAd(String unitId, AdsManager adsManager) {
        super(unitId);
        this.adsManager = adsManager;
    }

    @Override
    public Object getNetworkObject() {
        return adsManager;
    }

    @Override
    public void start() {
        adsManager.start();
    }

    @Override
    public void pause() {
        adsManager.pause();
    }

    @Override
    public void resume() {
        adsManager.resume();
    }

    @Override
    public void destroy() {
        adsManager.destroy();
    }
}
