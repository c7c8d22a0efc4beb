/*
 * Entry points for the prebid flow. prebid builds a device-describing JSON body and posts it
 * asynchronously to a gateway URL. The outcome reaches the caller's Handler as a success or failed
 * message through PrebidResponseListener. init runs the identifier fetch on a pooled thread.
 */
package com.brinerix.gateway;

import android.os.Handler;
import android.os.Message;

import com.brinerix.gateway.net.HttpRequester;
import com.brinerix.gateway.utils.ThreadPoolProxy;
import com.brinerix.sdk.BeeAdsConstant;

public class GatewaySdk {
    // accept adunitId(interface)--> Generate params -->request pre-bidding
    public static void prebid(String adunitId, Handler handler) {
        // The base URL comes from the brinerix.gateway.url system property and falls back to the
        // fixed default; the ad unit id is appended as given.
        String url = String.format("%s/app/prebid?adunitId=%s", System.getProperty("brinerix.gateway.url", "https://ads.prebid-gateway.example"), adunitId);
        final String body;
        try {
            body = PrebidParamsBuilder.buildRequestBody();
        } catch (Exception e) {
            // A body-building failure is sent as a failed message, with the text in the data
            // bundle the listener reads.
            Message msg = handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_FAILED.ordinal());
            msg.getData().putString("msg_error_info", e.getMessage());
            handler.sendMessage(msg);
            return;
        }
        PrebidRequestData data = new PrebidRequestData();
        data.handler = handler;
        data.url = url;
        data.body = body;
        PrebidRequest request = new PrebidRequest(data);
        // The listener keeps the request so its reply messages go to the same handler that started
        // the call.
        HttpRequester.executeAsyncByPost(request.url, request.body, new PrebidResponseListener(request));
    }

    public static void init() {
        ThreadPoolProxy.getInstance().execute(new SdkInitTask());
    }
}
