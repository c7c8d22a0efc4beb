// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the base of a banner adapter. The host sets the banner's event listener before it loads.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public CustomBannerEventListener mImpressionListener;

    public final void setAdEventListener(CustomBannerEventListener listener) {
        mImpressionListener = listener;
    }

    public abstract View getBannerView();
}
