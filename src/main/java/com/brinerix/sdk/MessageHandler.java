/*
 * Turns messages handled on the main thread into PrebidCallback calls. Each message's what field
 * indexes BeeAdsConstant.MsgEnum. A prebid-success message has its Bundle unpacked into an
 * AdLoadParams, and a prebid-failure message passes on its error text. Other ids are only logged.
 * When no callback is set, both cases are dropped without notice, and any exception raised during
 * dispatch is logged and swallowed in handleMessage.
 */
package com.brinerix.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {

    public PrebidCallback callback;

    public MessageHandler() {
        // Bound to the main looper, so callback methods run on the UI thread whichever thread sent
        // the message.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            processMessage(msg);
        } catch (Throwable e) {
            BeesLog.i("HandlerManager 处理消息异常：", e);
        }
    }

    public final void processMessage(Message msg) {
        // A what value outside the enum's range throws here, and handleMessage catches and logs
        // it.
        BeeAdsConstant.MsgEnum messageEnum = BeeAdsConstant.MsgEnum.values()[msg.what];
        BeesLog.i("Handle", "MESSAGE ID: " + messageEnum.toString());
        Bundle data = msg.getData();

        switch (messageEnum) {
            case MSG_ID_PREBID_SUCCESS:
                if (callback == null) {
                    break;
                }
                AdLoadParams adLoadParams = new AdLoadParams();
                adLoadParams.adId = data.getString("ad_id");
                adLoadParams.adapterCode = data.getString("adapter_code");
                // cpm and ttl are read as ints, so a missing key gives 0 rather than the null that
                // the string fields get.
                adLoadParams.cpm = data.getInt("cpm");
                adLoadParams.cacheKey = data.getString("cache_key");
                adLoadParams.cacheType = data.getString("cache_type");
                adLoadParams.ttl = data.getInt("ttl");
                adLoadParams.currency = data.getString("currency");
                adLoadParams.width = data.getString("width");
                adLoadParams.height = data.getString("height");
                adLoadParams.cpmKey = data.getString("cpm_key");
                adLoadParams.cpmValue = data.getString("cpm_value");
                adLoadParams.adUnitId = data.getString("adunit_id");
                BeesLog.i("HANDLE SUCCESS: " + data);
                callback.onSuccess(adLoadParams);
                break;
            case MSG_ID_PREBID_FAILED:
                if (callback == null) {
                    break;
                }
                String errinfo = data.getString("msg_error_info");
                BeesLog.i("Handle", "FAILED: " + errinfo);
                callback.onFailed(errinfo);
                break;
            default:
                break;
        }
    }
}
