// Stand-in for Google Mobile Ads (an ad service, not to be had here): SDK start-up. It has no
// mediation adapters, so its status map holds the SDK's own entry alone.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public final class MobileAds {
    private MobileAds() {
    }

    public static void disableMediationAdapterInitialization(Context context) {
        // No mediation adapter is there to start.
    }

    /**
     * Reports the adapter status map to the listener on the main thread.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> statusMap = new HashMap<>();
        statusMap.put(MobileAds.class.getName(), () -> AdapterStatus.State.READY);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> statusMap));
    }
}
