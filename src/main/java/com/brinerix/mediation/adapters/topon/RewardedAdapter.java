/*
 * Plugs a rewarded video format into the AnyThink mediation custom adapter API and shows a Google
 * Mobile Ads RewardedAd. Loading checks "unit_id" and initializes BeesSdk on the main thread with
 * a RewardedInitListener. Readiness needs both rewardedAd and isLoaded, and neither is set to a
 * loaded state in this class. show consumes the ad once. It attaches a
 * RewardedAdFullScreenListener for display events and a RewardedEarnedRewardListener for the
 * reward. Load failures and show failures go to separate mediation listeners.
 */
package com.brinerix.mediation.adapters.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.BeesSdk;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Map;

public class RewardedAdapter extends CustomRewardVideoAdapter {
    /**
     * Paired with rewardedAd for readiness; show clears it so each loaded ad plays at most once.
     */
    public boolean isLoaded;
    public static final int defaultCode = 0;
    public String unitId;
    public RewardedAd rewardedAd;
    public boolean rewardEarned;

    /**
     * Reports a completed load to the mediation load listener, if one is set.
     */
    public static void notifyAdCacheLoaded(RewardedAdapter adapter) {
        ATCustomLoadListener loadListener = adapter.mLoadListener;
        if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }

    @Override
    public void loadCustomNetworkAd(final Context context,
                                    Map<String, Object> serverExtras,
                                    Map<String, Object> localExtras) {
        BeesLog.d("TopOn", "Adapter Version: 1.0.1");
        BeesLog.d("TopOn", "Rewarded Ad Adapter loadCustomNetworkAd");
        BeesLog.i("TopOn", "Rewarded Ad load server parameters: " + serverExtras);
        BeesLog.i("TopOn", "Rewarded Ad load local parameters: " + localExtras);
        unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        // A null or empty unit_id fails the load with an empty error code, and SDK init is
        // skipped.
        if (TextUtils.isEmpty(unitId)) {
            BeesLog.e("TopOn", "Rewarded Ad Load server parameters error!");
            notifyLoadError("", "unitId is empty!");
            return;
        }
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad Load server placementId: "), unitId, "TopOn");
        // Posted to the main thread, so the method returns before initialization starts.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                BeesSdk.initialize(context, new RewardedInitListener(RewardedAdapter.this, context));
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return rewardedAd != null && isLoaded;
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd != null && isLoaded) {
            // A null activity is reported as a failed show and leaves isLoaded set, so the same
            // ad can still be shown later.
            if (activity == null) {
                BeesLog.e("TopOn", "Rewarded Ad Show Failed: Activity is Null!");
                notifyShowError("", "Activity is Null!");
                return;
            }
            // Clearing it before show makes a repeat call for the same ad report a show error
            // instead of replaying the ad.
            isLoaded = false;
            RewardedAdFullScreenListener fullScreenCallback = new RewardedAdFullScreenListener(this);
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            BeesLog.d("TopOn", "Rewarded Ad Showing: " + unitId + "...");
            // The reward listener goes with this show call, while display events go to the
            // callback set just above.
            rewardedAd.show(activity, new RewardedEarnedRewardListener(this));
        } else {
            // Failures to show go to the impression listener; the load has already ended.
            BeesLog.e("TopOn", "Rewarded Ad Show Failed: Didn't find valid adv.Show Failed!");
            notifyShowError("", "Didn't find valid adv.Show Failed!");
        }
    }

    @Override
    public void destory() {
        if (rewardedAd != null) {
            // With the ad dropped, isAdReady stays false whatever isLoaded holds.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        return "BrineRixSdk";
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BeesSdk.VERSION;
    }

    public final void notifyLoadError(String code, String errorMsg) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(code, errorMsg);
        }
    }

    public final void notifyShowError(String code, String errorMsg) {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayFailed(code, errorMsg);
        }
    }
}
