/*
 * Prebid callback that starts a native load on the AdLoader that BeeAdsNativeLoader built, passing
 * the request created there. Start, failure and success each run the same loadAd call.
 */
package com.brinerix.sdk.loader;

import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.PrebidCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class NativeLoadTask implements PrebidCallback {
    public final BeeAdsNativeLoader loader;
    /**
     * Already wired to the forwarder for ads and events, so this class only triggers the load.
     */
    public final AdLoader adLoader;
    public final AdManagerAdRequest request;

    public NativeLoadTask(BeeAdsNativeLoader loader, AdLoader adLoader, AdManagerAdRequest request) {
        this.loader = loader;
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public final void onStart() {
        BeesLog.d("Native", "Loading...");
        adLoader.loadAd(request);
    }

    @Override
    public void onFailed(String err) {
        BeesLog.d("Native", "Loading...");
        adLoader.loadAd(request);
    }

    @Override
    public void onSuccess(AdLoadParams adLoadParams) {
        BeesLog.d("Native", "Loading...");
        adLoader.loadAd(request);
    }
}
