/*
 * Plugs a banner format into the AnyThink mediation custom adapter API. loadCustomNetworkAd checks
 * the server-side "unit_id", then on the main thread initializes BeesSdk with a BannerInitListener
 * bound to this adapter. Load success and failure reach the mediation load listener through
 * notifyAdCacheLoaded and notifyLoadError. The view comes from bannerLoader, which destory
 * releases.
 */
package com.brinerix.mediation.adapters.topon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.loader.BeeAdsBannerLoader;

import java.util.Map;

public class BannerAdapter extends CustomBannerAdapter {
public static final int defaultCode = 0;
    public String unitId;
    /**
     * Nothing in this class assigns it; while it is null, getBannerView returns null.
     */
    public BeeAdsBannerLoader bannerLoader;

    /**
     * Reports a finished load to the mediation load listener, and does nothing if no listener is
     * set.
     */
    public static void notifyAdCacheLoaded(BannerAdapter adapter) {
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
        BeesLog.d("TopOn", "Banner Ad Adapter loadCustomNetworkAd");
        BeesLog.i("TopOn", "Banner Ad load server parameters: " + serverExtras);
        BeesLog.i("TopOn", "Banner Ad load local parameters: " + localExtras);
        unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        // TextUtils.isEmpty covers both null and "", so a missing or blank unit_id fails the load
        // at once with an empty error code, and SDK init is skipped.
        if (TextUtils.isEmpty(unitId)) {
            BeesLog.e("TopOn", "Banner Ad load server parameters error!");
            notifyLoadError("", "unitId is empty!");
            return;
        }
        AdLogHelper.appendAndLog(new StringBuilder("Banner Ad Load server placementId: "), unitId, "TopOn");
        // Runs later on the main thread; this method returns before BeesSdk.initialize is called.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                BeesSdk.initialize(context, new BannerInitListener(BannerAdapter.this, context));
            }
        });
}

    @Override
    public void destory() {
        BeesLog.d("TopOn", "Banner Ad release");
        // Nulling the loader makes getBannerView return null and stops a second call from
        // destroying it again.
        if (bannerLoader != null) {
            bannerLoader.destroy();
            bannerLoader = null;
        }
    }

    @Override
    public String getNetworkName() {
        return "BrineRixSdk";
    }

    @Override
    public View getBannerView() {
        return bannerLoader == null ? null : bannerLoader.getView();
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
