/*
 * Final-field copy of one prebid call's URL, body and reply handler, read from a
 * PrebidRequestData.
 */
package com.brinerix.gateway;

import android.os.Handler;

public final class PrebidRequest {
    public final String url;
    public final String body;
    public final Handler handler;

    public PrebidRequest(PrebidRequestData data) {
        this.url = PrebidRequestData.getUrl(data);
        this.body = PrebidRequestData.getBody(data);
        this.handler = PrebidRequestData.getHandler(data);
    }

}
