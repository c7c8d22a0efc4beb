/*
 * Mutable holder that is filled field by field before a PrebidRequest is built from it; each
 * static getter reads one field and throws NullPointerException on a null argument.
 */
package com.brinerix.gateway;

import android.os.Handler;

public final class PrebidRequestData {

    public String url;

    public String body;

    public Handler handler;

    public PrebidRequestData() {
    }

    public static String getUrl(PrebidRequestData data) {
        return data.url;
    }

    public static String getBody(PrebidRequestData data) {
        return data.body;
    }

    public static Handler getHandler(PrebidRequestData data) {
        return data.handler;
    }
}
