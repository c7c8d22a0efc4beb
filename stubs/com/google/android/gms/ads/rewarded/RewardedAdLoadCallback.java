// Stand-in for Google Mobile Ads (an ad service, not to be had here): a rewarded ad's load outcome.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
