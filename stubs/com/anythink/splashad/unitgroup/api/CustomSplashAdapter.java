// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the base of a splash adapter. The host shows a loaded ad through internalShow.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    public CustomSplashEventListener mImpressionListener;

    public final void internalShow(Activity activity, ViewGroup container, CustomSplashEventListener listener) {
        mImpressionListener = listener;
        show(activity, container);
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);
}
