/*
 * Builds a fresh adapter in init and registers this object as both its load and its show listener.
 * load passes the container and player to that adapter, while start, resume and pause act only on
 * the ad saved by the last load success. Every forwarded callback is dropped while no listener is
 * set. Call init first, then both listener setters, then load, because init replaces the adapter
 * and clears the listener.
 */
package com.brinerix.sdk.media;

import android.content.Context;
import android.view.ViewGroup;

import com.brinerix.sdk.adapter.media.BeesImaVideoAd;
import com.brinerix.sdk.adapter.media.BeesImaVideoAdapter;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.BeesAdLoadedListener;
import com.brinerix.sdk.listener.BeesVideoAdEventListener;
import com.brinerix.sdk.listener.BeesVideoAdListener;
import com.brinerix.sdk.listener.BeesVideoAdShowListener;

import java.util.Map;

/**
 * IMediaService over BeesImaVideoAdapter, registered in META-INF/services. The video object of
 * load is the IMA VideoAdPlayer; the ad tag URL is the params' "ad_tag_url". The adapter's load
 * and show callbacks go on to the BeesVideoAdListener.
 */
public class BeesMediaService implements IMediaService, BeesAdLoadedListener<BeesImaVideoAd>, BeesVideoAdShowListener {
    /**
     * The Context saved by init and handed to the adapter on every load.
     */
    private Context mContext;
    private BeesImaVideoAdapter mAdapter;
    /**
     * Set only by a load success. It is null before that, and after init or destroy, which makes
     * the playback calls do nothing.
     */
    private BeesImaVideoAd mAd;
    private BeesVideoAdListener mAdListener;

    @Override
    public void init(Context context, String adUnitId, Map<String, Object> params) {
        mContext = context;
        mAd = null;
        mAdListener = null;
        // Destroys the adapter being replaced, so repeated init calls leave no earlier adapter
        // undestroyed.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        mAdapter = new BeesImaVideoAdapter(adUnitId, params, this);
        mAdapter.setAdShowListener(this);
    }

    /**
     * Needs init first, because mAdapter is null until then.
     */
    @Override
    public void load(ViewGroup adContainer, Object videoPlayer) {
        mAdapter.setAdContainerView(adContainer);
        mAdapter.setAdVideoPlayer(videoPlayer);
        mAdapter.loadAd(mContext);
    }

    @Override
    public boolean isAdReady() {
        return mAdapter.isReady();
    }

    /**
     * Clears the ad and the listener, so playback calls become no-ops and adapter callbacks that
     * arrive later reach no one.
     */
    @Override
    public void destroy() {
        mAdapter.destroy();
        mAd = null;
        mAdListener = null;
    }

    /**
     * Goes straight to the current adapter, so an adapter made by a later init call will not have
     * this listener.
     */
    @Override
    public void setAdEventListener(BeesVideoAdEventListener adEventListener) {
        mAdapter.setAdEventListener(adEventListener);
    }

    @Override
    public void setAdListener(BeesVideoAdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Does nothing until a load has succeeded; adResume and adPause follow the same rule.
     */
    @Override
    public void adStart() {
        if (mAd != null) {
            mAd.start();
        }
    }

    @Override
    public void adResume() {
        if (mAd != null) {
            mAd.resume();
        }
    }

    @Override
    public void adPause() {
        if (mAd != null) {
            mAd.pause();
        }
    }

    /**
     * Stores the ad before notifying, so the listener can call adStart from inside
     * onAdLoadSuccess. Only the ad unit id is passed on.
     */
    @Override
    public void onAdLoadSuccess(BeesImaVideoAd ad) {
        mAd = ad;
        if (mAdListener != null) {
            mAdListener.onAdLoadSuccess(ad.getAdUnitId());
        }
    }

    @Override
    public void onAdLoadFailed(SdkError sdkError) {
        if (mAdListener != null) {
            mAdListener.onAdLoadFailed(sdkError);
        }
    }

    @Override
    public void onAdDisplayed() {
        if (mAdListener != null) {
            mAdListener.onAdDisplayed();
        }
    }

    @Override
    public void onAdDisplayFailed(SdkError sdkError) {
        if (mAdListener != null) {
            mAdListener.onAdDisplayFailed(sdkError);
        }
    }

    @Override
    public void onAdHidden() {
        if (mAdListener != null) {
            mAdListener.onAdHidden();
        }
    }

    /**
     * Video callbacks pass on under the listener's own names; for example, onVideoAdClicked
     * becomes onAdClicked and onVideoAdStart becomes onAdVideoStarted.
     */
    @Override
    public void onVideoAdClicked() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    @Override
    public void onVideoAdTapped() {
        if (mAdListener != null) {
            mAdListener.onAdTapped();
        }
    }

    @Override
    public void onVideoAdStart() {
        if (mAdListener != null) {
            mAdListener.onAdVideoStarted();
        }
    }

    @Override
    public void onVideoAdCompleted() {
        if (mAdListener != null) {
            mAdListener.onAdVideoCompleted();
        }
    }

    @Override
    public void onVideoAdPause() {
        if (mAdListener != null) {
            mAdListener.onAdPause();
        }
    }

    @Override
    public void onVideoAdResume() {
        if (mAdListener != null) {
            mAdListener.onAdResume();
        }
    }

    @Override
    public void onVideoAdSkip() {
        if (mAdListener != null) {
            mAdListener.onAdSkip();
        }
    }

    /**
     * Both times pass on unchanged and in the same order, allTime first.
     */
    @Override
    public void onVideoAdProgress(long allTime, long time) {
        if (mAdListener != null) {
            mAdListener.onAdProgress(allTime, time);
        }
    }

    @Override
    public void onContentPause() {
        if (mAdListener != null) {
            mAdListener.onContentPause();
        }
    }

    @Override
    public void onContentResume() {
        if (mAdListener != null) {
            mAdListener.onContentResume();
        }
    }
}
