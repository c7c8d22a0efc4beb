// Stand-in for Google Mobile Ads (an ad service, not to be had here): a rewarded ad. Watched to its
// end, it earns one reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            RewardedAdLoadCallback callback) {
        AdServer.answer(adUnitId, request, info -> callback.onAdLoaded(new RewardedAd(info)), callback::onAdFailedToLoad);
    }

    /**
     * The activity is ignored and the reward is fixed in this stub; the SDK takes the reward from
     * the ad unit's settings.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(() -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
