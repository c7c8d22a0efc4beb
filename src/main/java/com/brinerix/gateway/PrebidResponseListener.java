/*
 * Turns the gateway's HTTP outcome into a message on the request's Handler. Success data is parsed
 * as JSON, checked for success true and a data object, unserialised into AdLoadParams, and sent as
 * a success message carrying its bundle. Null bytes, a false or missing success flag, a missing
 * data object, malformed JSON and transport failures each send a failed message. That message's
 * msg_error_info string says which case occurred.
 */
package com.brinerix.gateway;

import android.os.Bundle;
import android.os.Message;

import com.brinerix.gateway.net.HttpRequester;
import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.BeeAdsConstant;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrebidResponseListener implements HttpRequester.Listener {
    public final PrebidRequest request;

    public PrebidResponseListener(PrebidRequest request) {
        this.request = request;
    }

    @Override
    public void onGetDataSucceed(byte[] bytes) {
        if (bytes == null) {
            Message msg = request.handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_FAILED.ordinal());
            Bundle bundle = msg.getData();
            bundle.putString("msg_error_info", "success data is null");
            msg.setData(bundle);
            request.handler.sendMessage(msg);
            return;
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        final String strResponse = new String(bytes);
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            // A missing success key reads as false, so such a reply fails as well.
            if (!jsonObject.optBoolean("success")) {
                Message msg = request.handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_FAILED.ordinal());
                Bundle bundle = msg.getData();
                bundle.putString("msg_error_info", "request server fail, success: false");
                msg.setData(bundle);
                request.handler.sendMessage(msg);
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                Message msg = request.handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_FAILED.ordinal());
                Bundle bundle = msg.getData();
                bundle.putString("msg_error_info", "analysis data error");
                msg.setData(bundle);
                request.handler.sendMessage(msg);
                return;
            }
            // The bundle built from the parsed params replaces the message's data wholesale.
            AdLoadParams config = new AdLoadParams();
            config.unSerialize(data);
            Bundle bundle = config.toBundle();
            Message msg = request.handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_SUCCESS.ordinal());
            msg.setData(bundle);
            request.handler.sendMessage(msg);
        } catch (JSONException e) {
            Message msg = request.handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_FAILED.ordinal());
            Bundle bundle = msg.getData();
            bundle.putString("msg_error_info", e.getMessage());
            msg.setData(bundle);
            request.handler.sendMessage(msg);
        }
    }

    @Override
    public void onGetDataFailed(String errorInfo) {
        // Transport failures pass the requester's error text through unchanged.
        Message msg = request.handler.obtainMessage(BeeAdsConstant.MsgEnum.MSG_ID_PREBID_FAILED.ordinal());
        Bundle bundle = msg.getData();
        bundle.putString("msg_error_info", errorInfo);
        msg.setData(bundle);
        request.handler.sendMessage(msg);
    }
}
