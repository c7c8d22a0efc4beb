// Part of the Google Mobile Ads stand-in, not a class of that SDK: the base of its full-screen
// ads. Nothing is drawn; a show runs the callback's events on the main thread as for a viewer who
// watches the ad to its end and closes it. An ad shows once; a second show fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final int ERROR_CODE_AD_REUSED = 1;

    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * reward, when given, runs before the ad is dismissed.
     */
    protected void showAd(Runnable reward) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback cb = callback;
            if (again) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", AdServer.DOMAIN));
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
