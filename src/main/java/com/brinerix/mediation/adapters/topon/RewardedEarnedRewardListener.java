/*
 * Turns the reward callback of a shown rewarded ad into the adapter's play-end and reward events,
 * and logs the reward item and unit id.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedEarnedRewardListener implements OnUserEarnedRewardListener {
    public final RewardedAdapter adapter;

    public RewardedEarnedRewardListener(RewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        BeesLog.d("TopOn", "Rewarded Ad: " + reward);
        AdLogHelper.appendAndLog(new StringBuilder("Rewarded Ad onUserEarnedReward: "), adapter.unitId, "TopOn");
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdPlayEnd();
            // Play end is reported on every callback, but onReward only once per showing, because
            // the flag is reset to false in onAdShowedFullScreenContent. Without an impression
            // listener, neither event fires and the flag stays unchanged.
            if (!adapter.rewardEarned) {
                adapter.rewardEarned = true;
                adapter.mImpressionListener.onReward();
            }
        }
    }
}
