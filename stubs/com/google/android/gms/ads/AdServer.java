// Part of the Google Mobile Ads stand-in, not a class of that SDK: the ad server. It answers each
// request on the main thread, as the SDK does: a response for the requested unit, carrying the
// request's custom targeting, or an invalid-request error when the unit id is empty.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.function.Consumer;

public final class AdServer {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdServer() {
    }

    public static void answer(String adUnitId, AdManagerAdRequest request,
                              Consumer<ResponseInfo> loaded, Consumer<LoadAdError> failed) {
        // The response is taken from the request as it stands now.
        ResponseInfo info = TextUtils.isEmpty(adUnitId) ? null
                : new ResponseInfo(adUnitId, new Bundle(request.getCustomTargeting()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info == null) {
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.", DOMAIN));
            } else {
                loaded.accept(info);
            }
        });
    }
}
