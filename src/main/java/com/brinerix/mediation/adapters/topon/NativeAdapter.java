/*
 * Plugs a native format into the AnyThink mediation custom adapter API. loadCustomNetworkAd checks
 * "unit_id", then initializes BeesSdk on the main thread with a NativeInitListener bound to this
 * adapter. Loaded ads come back as a BaseAd array through notifyAdCacheLoaded, and errors come
 * back through notifyLoadError.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.BeesSdk;

import java.util.Map;

public class NativeAdapter extends CustomNativeAdapter {
    public static final int defaultCode = 0;
    public String unitId;
    /**
     * Nothing in this class assigns it; destory only acts once it is set.
     */
    public NativeAdWrapper nativeAdWrapper;

    /**
     * Passes the loaded ads on to the mediation load listener if one is set; with no listener, the
     * array is dropped.
     */
    public static void notifyAdCacheLoaded(NativeAdapter adapter, BaseAd[] ads) {
        ATCustomLoadListener loadListener = adapter.mLoadListener;
        if (loadListener != null) {
            loadListener.onAdCacheLoaded(ads);
        }
    }

    @Override
    public void loadCustomNetworkAd(final Context context,
                                    Map<String, Object> serverExtras,
                                    Map<String, Object> localExtras) {
        BeesLog.d("TopOn", "Adapter Version: 1.0.1");
        BeesLog.d("TopOn", "Native Ad Adapter loadCustomNetworkAd");
        BeesLog.i("TopOn", "Native Ad load server parameters: " + serverExtras);
        BeesLog.i("TopOn", "Native Ad load local parameters: " + localExtras);
        unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        // A null or empty unit_id fails the load with an empty error code and skips SDK init.
        if (TextUtils.isEmpty(unitId)) {
            BeesLog.e("TopOn", "Native Ad Load server parameters error!");
            notifyLoadError("", "unitId is empty!");
            return;
        }
        AdLogHelper.appendAndLog(new StringBuilder("Native Ad Load server placementId: "), unitId, "TopOn");
        // Initialization runs later on the main thread, after this method has returned.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                BeesSdk.initialize(context, new NativeInitListener(NativeAdapter.this, context));
            }
        });
    }

    @Override
    public void destory() {
        // nativeAdWrapper stays set after destroy().
        if (nativeAdWrapper != null) {
            nativeAdWrapper.destroy();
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
}
