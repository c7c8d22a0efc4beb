/*
 * Relays the full-screen events of a Google Mobile Ads rewarded ad into the owning
 * RewardedAdapter. Each event is logged with the adapter's unit id. Show, close, failure and click
 * are forwarded to the adapter's impression listener when one is set. Close and show failure both
 * drop the adapter's rewardedAd, and showing resets the rewardEarned flag that
 * RewardedEarnedRewardListener reads.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdFullScreenListener extends FullScreenContentCallback {
    public final RewardedAdapter adapter;

    public RewardedAdFullScreenListener(RewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad onAdShowedFullScreenContent: "), adapter.unitId, "TopOn");
        // Resetting here limits onReward to one call per showing, since
        // RewardedEarnedRewardListener only calls onReward while this flag is false.
        adapter.rewardEarned = false;
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad onAdDismissedFullScreenContent: "), adapter.unitId, "TopOn");
        // The reference is cleared so the spent ad object is not kept after the user closes it.
        adapter.rewardedAd = null;
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        BeesLog.d("TopOn", "Rewarded Ad (" + adapter.unitId + ") onAdFailedToShowFullScreenContent: " + error.getMessage());
        adapter.rewardedAd = null;
        if (adapter.mImpressionListener != null) {
            // The numeric error code is passed on as text, so code 3 becomes "3".
            adapter.mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(error.getCode()), error.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad onAdImpression: "), adapter.unitId, "TopOn");
    }

    @Override
    public final void onAdClicked() {
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad onAdClicked: "), adapter.unitId, "TopOn");
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }
}
