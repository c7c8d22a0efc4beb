// Stand-in for Google Mobile Ads (an ad service, not to be had here): the reward that a rewarded ad
// gives.
package com.google.android.gms.ads.rewarded;

/**
 * No getAmount or getType in this stub, unlike the SDK's RewardItem.
 */
public final class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RewardItem{amount=" + amount + ", type=" + type + "}";
    }
}
