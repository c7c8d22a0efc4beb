/*
 * Wraps a PrebidCallback so that a successful bid result is first written into an Ad Manager
 * request's custom targeting and then passed on; failures are forwarded unchanged.
 */
package com.brinerix.sdk;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class CustomTargetingRequestListener implements PrebidCallback {
    public final AdManagerAdRequest request;
    public final PrebidCallback callback;

    public CustomTargetingRequestListener(AdManagerAdRequest request, PrebidCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(AdLoadParams req) {
        // With a null request nothing is written, but the wrapped callback still gets onSuccess.
        // The price goes under the key named by cpmKey, while the cache and unit fields use fixed
        // keys.
        if (request != null) {
            request.getCustomTargeting().putString(req.cpmKey, req.cpmValue);
            request.getCustomTargeting().putString("cache_key", req.cacheKey);
            request.getCustomTargeting().putString("cache_type", req.cacheType);
            request.getCustomTargeting().putString("adunitId", req.adUnitId);
            BeesLog.i("AdReqConfig: " + req);
            BeesLog.i("AdManagerAdRequest.getCustomTargeting(): " + request.getCustomTargeting().toString());
        }

        this.callback.onSuccess(req);
    }

    @Override
    public void onFailed(String message) {
        this.callback.onFailed(message);
    }
}
