/*
 * Relays the full-screen events of a shown app-open ad to the SplashAdapter's impression listener,
 * logging each one with the adapter's placement id. Dismissal and show failure both clear the
 * adapter's appOpenAd. Impressions are logged but not forwarded.
 */
package com.brinerix.mediation.adapters.topon;

import com.anythink.core.api.ErrorCode;
import com.brinerix.sdk.BeesLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashFullScreenListener extends FullScreenContentCallback {
    public final SplashAdapter adapter;

    public SplashFullScreenListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdLogHelper.appendAndLog(new StringBuilder("Splash Ad onAdShowedFullScreenContent: "), adapter.placementId, "TopOn");
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onSplashAdShow();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLogHelper.appendAndLog(new StringBuilder("Splash Ad onAdDismissedFullScreenContent: "), adapter.placementId, "TopOn");
        // Clearing the reference drops the spent ad once the user has closed it.
        adapter.appOpenAd = null;
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        BeesLog.d("TopOn", "Splash Ad (" + adapter.placementId + ") onAdFailedToShowFullScreenContent: " + error.getMessage());
        adapter.appOpenAd = null;
        if (adapter.mImpressionListener != null) {
            // A failed show is reported as a show failure and then also as a dismissal, so the
            // listener receives onSplashAdDismiss after both a normal close and a failed show. The
            // ad's numeric code and message are wrapped by ErrorCode.getErrorCode together with
            // the fixed code "4006".
            adapter.mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", String.valueOf(error.getCode()), error.getMessage()));
            adapter.mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public final void onAdImpression() {
        AdLogHelper.appendAndLog(new StringBuilder("Splash Ad onAdImpression: "), adapter.placementId, "TopOn");
    }

    @Override
    public final void onAdClicked() {
        AdLogHelper.appendAndLog(new StringBuilder("Splash Ad onAdClicked: "), adapter.placementId, "TopOn");
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onSplashAdClicked();
        }
    }
}
