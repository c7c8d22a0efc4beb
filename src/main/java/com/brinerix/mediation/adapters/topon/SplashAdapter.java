/*
 * Mediation splash adapter backed by an app-open ad. Loading reads unit_id from the server extras
 * and reports an error when it is empty. Otherwise it initializes the SDK on the main thread with
 * a SplashInitListener for this adapter. The adapter counts as ready when appOpenAd is non-null,
 * and show attaches a SplashFullScreenListener before showing on the given Activity. Static
 * helpers give other classes access to the load and impression listeners.
 */
package com.brinerix.mediation.adapters.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.BeesSdk;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Map;

public class SplashAdapter extends CustomSplashAdapter {

    public static final int DEFAULT_ERROR_CODE = 0;

    /**
     * Set from the server extras on each load and returned as the network placement id.
     */
    public String placementId;

    /**
     * A non-null value means an ad is ready; destory clears it.
     */
    public AppOpenAd appOpenAd;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        BeesLog.d("TopOn", "Adapter Version: 1.0.1");
        BeesLog.d("TopOn", "Splash Ad Adapter loadCustomNetworkAd");
        BeesLog.i("TopOn", "Splash Ad load server parameters: " + serverExtras);
        BeesLog.i("TopOn", "Splash Ad load local parameters: " + localExtras);

        // The assignment inside the check stores the value even when it is null or empty, so
        // getNetworkPlacementId returns that value after a failed load.
        if (TextUtils.isEmpty(placementId = ATInitMediation.getStringFromMap(serverExtras, "unit_id"))) {
            BeesLog.e("TopOn", "Splash Ad Load server parameters error!");
            notifyLoadError("", "unitId is empty!");
            return;
        }

        BeesLog.d("TopOn", "Splash Ad Load server placementId: " + placementId);
        // SDK init is posted to the main thread, and the listener receives this adapter and the
        // caller's context.
        postOnMainThread(
                () -> BeesSdk.initialize(context, new SplashInitListener(this, context))
        );
    }

    @Override
    public void destory() {
        if (appOpenAd != null) {
            // The callback is detached before the ad is dropped, so events from that ad no longer
            // reach a SplashFullScreenListener.
            appOpenAd.setFullScreenContentCallback(null);
            appOpenAd = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BeesSdk.VERSION;
    }

    @Override
    public String getNetworkName() {
        return "BrineRixSdk";
    }

    @Override
    public boolean isAdReady() {
        return appOpenAd != null;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // A missing ad is checked before a missing Activity, so with both absent the reported
        // message is about the ad.
        if (appOpenAd == null) {
            BeesLog.e("TopOn", "Splash Ad Show Failed: Didn't find valid adv.Show Failed!");
            notifyShowError("", "Didn't find valid adv.Show Failed!");
            return;
        }

        if (activity == null) {
            BeesLog.e("TopOn", "Splash Ad Show Failed: Activity is Null!");
            notifyShowError("", "Activity is Null!");
            return;
        }

        // The callback is attached right before show so every show event reaches the listener.
        appOpenAd.setFullScreenContentCallback(new SplashFullScreenListener(this));
        BeesLog.d("TopOn", "Splash Ad Showing: " + placementId + "...");
        appOpenAd.show(activity);
    }

    public final void notifyLoadError(String code, String message) {
        // Without a load listener the error is dropped silently.
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(code, message);
        }
    }

    /**
     * A failed show reads as SplashFullScreenListener's: the failure, then a dismiss.
     */
    public final void notifyShowError(String code, String message) {
        if (mImpressionListener != null) {
            // The fixed code "4006" is combined with the network code and message by
            // ErrorCode.getErrorCode.
            mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", code, message));
            mImpressionListener.onSplashAdDismiss();
        }
    }

    /**
     * Static form that takes the adapter to notify, so callers outside the class can report a
     * cached load.
     */
    public static void notifyAdCacheLoaded(SplashAdapter adapter) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdCacheLoaded();
        }
    }

    // Static accessor for the protected impression listener.
    public static CustomSplashEventListener getImpressionEventListener(SplashAdapter adapter) {
        return adapter.mImpressionListener;
    }
}
