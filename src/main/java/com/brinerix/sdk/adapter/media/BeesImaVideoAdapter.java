/*
 * Loads one IMA video ad and relays its events. loadAd checks its inputs and then builds a display
 * container, a loader and a request. The loader hands back an AdsManager, and initializing that
 * manager leads to a LOADED event. LOADED wraps the manager in a BeesImaVideoAd and reports
 * success. All other events go to the show listener, and every event also reaches the raw event
 * listener. destroy releases the manager and clears the ad, so isReady turns false.
 */
package com.brinerix.sdk.adapter.media;

import android.content.Context;
import android.text.TextUtils;

import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.BeesAdLoadedListener;
import com.brinerix.sdk.listener.BeesVideoAdShowListener;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.Map;

/**
 * Loads a video ad through the Interactive Media Ads SDK. The ad tag URL is the params'
 * KEY_AD_TAG_URL, and the player object must be an IMA VideoAdPlayer. The ad counts as loaded on
 * its LOADED event; every ad event also goes to the event listener as it is.
 */
public class BeesImaVideoAdapter extends BeesMediaVideoAdapter<BeesImaVideoAd>
        implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    public static final String KEY_AD_TAG_URL = "ad_tag_url";

    // Set by initParams before field initializers run, so it has none.
    private String mAdTagUrl;
    private AdsManager mAdsManager;
    private BeesImaVideoAd mAd;

    public BeesImaVideoAdapter(String unitId, Map<String, Object> params, BeesAdLoadedListener<BeesImaVideoAd> listener) {
        super(unitId, params, listener);
    }

    @Override
    public void initParams(Map<String, Object> params) {
        // Any non-null value works, since toString is used; a missing key leaves the URL null, and
        // loadAd later reports that as an error.
        Object adTagUrl = params.get(KEY_AD_TAG_URL);
        mAdTagUrl = adTagUrl == null ? null : adTagUrl.toString();
    }

    @Override
    public void loadAd(Context context) {
        // Checks run in order and only the first failure is reported: a null context with an empty
        // unit id gives only the context error.
        SdkError error;
        if (context == null) {
            error = SdkError.createContextError();
        } else if (TextUtils.isEmpty(adUnitId)) {
            error = SdkError.createAdUnitIdError();
        } else if (TextUtils.isEmpty(mAdTagUrl)) {
            error = SdkError.createAdTagUrlError();
        } else if (mAdContainerView == null) {
            error = SdkError.createAdContainerViewError();
        } else if (!(mAdPlayerObject instanceof VideoAdPlayer)) {
            error = SdkError.createMediaVideoError();
        } else {
            error = null;
        }
        if (error != null) {
            onLoadFailed(error);
            return;
        }
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        AdDisplayContainer displayContainer = ImaSdkFactory.createAdDisplayContainer(mAdContainerView, (VideoAdPlayer) mAdPlayerObject);
        // A new loader is made on each call, so calling loadAd twice sends two independent
        // requests.
        AdsLoader adsLoader = factory.createAdsLoader(context, factory.createImaSdkSettings(), displayContainer);
        // Both listeners are registered before requestAds, so a result that arrives quickly is
        // never missed.
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
        AdsRequest request = factory.createAdsRequest();
        request.setAdTagUrl(mAdTagUrl);
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // Stored before init, so the LOADED event that init leads to can find the manager when it
        // builds the ad.
        mAdsManager = event.getAdsManager();
        mAdsManager.addAdEventListener(this);
        mAdsManager.init();
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        // Only the loader has this adapter as its error listener, so errors raised by the manager
        // after loading are not reported here.
        onLoadFailed(SdkError.createGoogleAdError(event.getError().getMessage()));
    }

    @Override
    public void onAdEvent(AdEvent event) {
        // Gets every event first, including LOADED, before any mapping below.
        if (mBeesVideoAdEventListener != null) {
            mBeesVideoAdEventListener.onEvent(event);
        }
        // LOADED returns early, so the show listener never sees it; a second LOADED replaces mAd
        // with a new wrapper.
        if (event.getType() == AdEvent.AdEventType.LOADED) {
            mAd = new BeesImaVideoAd(adUnitId, mAdsManager);
            if (mAdLoadListener != null) {
                mAdLoadListener.onAdLoadSuccess(mAd);
            }
            return;
        }
        // Read once into a local, so the switch uses one listener even if the field changes
        // meanwhile.
        BeesVideoAdShowListener listener = mBeesVideoAdShowListener;
        if (listener == null) {
            return;
        }
        switch (event.getType()) {
            case CONTENT_PAUSE_REQUESTED:
                listener.onContentPause();
                break;
            // Two callbacks fire in order: displayed, then video start.
            case STARTED:
                listener.onAdDisplayed();
                listener.onVideoAdStart();
                break;
            case AD_PROGRESS:
                // Progress comes from the manager rather than the event; the duration is passed
                // first and the current time second.
                VideoProgressUpdate progress = mAdsManager.getAdProgress();
                listener.onVideoAdProgress(progress.getDurationMs(), progress.getCurrentTimeMs());
                break;
            case PAUSED:
                listener.onVideoAdPause();
                break;
            case RESUMED:
                listener.onVideoAdResume();
                break;
            case TAPPED:
                listener.onVideoAdTapped();
                break;
            case CLICKED:
                listener.onVideoAdClicked();
                break;
            case SKIPPED:
                listener.onVideoAdSkip();
                break;
            case COMPLETED:
                listener.onVideoAdCompleted();
                break;
            case CONTENT_RESUME_REQUESTED:
                listener.onContentResume();
                break;
            case ALL_ADS_COMPLETED:
                listener.onAdHidden();
                break;
            // Event types not listed above are dropped for the show listener, though the event
            // listener has already received them.
            default:
                break;
        }
    }

    @Override
    public boolean isReady() {
        // True from the LOADED event until destroy; a load failure leaves it false.
        return mAd != null;
    }

    @Override
    public void destroy() {
        // Can be called before or after a load; with no manager only the fields are cleared.
        if (mAdsManager != null) {
            mAdsManager.destroy();
        }
        mAdsManager = null;
        mAd = null;
        super.destroy();
    }

    /**
     * With no load listener the error is dropped.
     */
    private void onLoadFailed(SdkError error) {
        if (mAdLoadListener != null) {
            mAdLoadListener.onAdLoadFailed(error);
        }
    }
}
