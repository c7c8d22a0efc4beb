// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the base of every custom network adapter. The host hands an adapter its load listener and
// starts a load through internalLoad.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    // Public here so the adapters' listener classes reach it.
    public ATCustomLoadListener mLoadListener;

    public final void internalLoad(Context context, Map<String, Object> serverExtras,
                                   Map<String, Object> localExtras, ATCustomLoadListener loadListener) {
        mLoadListener = loadListener;
        loadCustomNetworkAd(context, serverExtras, localExtras);
    }

    public final void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras,
                                             Map<String, Object> localExtras);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();
}
