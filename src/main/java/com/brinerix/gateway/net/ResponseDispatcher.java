/*
 * Runs on the thread of the Handler it is posted to and turns a RequestTask Message into a
 * Listener call. Code 0 passes the data bytes, codes 1 to 4 pass the stored error text, and any
 * other code passes a fixed text.
 */
package com.brinerix.gateway.net;

import android.os.Message;

import java.util.HashMap;

public final class ResponseDispatcher implements Runnable {

    public final Message message;

    public ResponseDispatcher(Message message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            HashMap basket = (HashMap) message.obj;
            // A missing map or callback leaves nobody to notify, so the message is dropped without
            // any call.
            if (basket == null) {
                return;
            }
            HttpRequester.Listener callback = (HttpRequester.Listener) basket.get("callback");
            if (callback == null) {
                return;
            }
            switch (message.what) {
                case 0:
                    callback.onGetDataSucceed((byte[]) basket.get("data"));
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    callback.onGetDataFailed((String) basket.get("error"));
                    break;
                default:
                    callback.onGetDataFailed("unkown error");
                    break;
            }
        } catch (Throwable t) {
            HashMap basket = (HashMap) message.obj;
            if (basket == null) {
                return;
            }
            HttpRequester.Listener callback = (HttpRequester.Listener) basket.get("callback");
            if (callback == null) {
                return;
            }
            callback.onGetDataFailed(t.getMessage());
        }
    }

}
