// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the base of an interstitial adapter. The host shows a loaded ad through internalShow.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public CustomInterstitialEventListener mImpressionListener;

    public final void internalShow(Activity activity, CustomInterstitialEventListener listener) {
        mImpressionListener = listener;
        show(activity);
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);
}
