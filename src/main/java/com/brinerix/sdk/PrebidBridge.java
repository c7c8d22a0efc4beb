/*
 * Starts a bid request through a class looked up by name at run time and invokes its static prebid
 * method with the ad unit id. It passes a handler that carries a CustomTargetingRequestListener as
 * its callback.
 */
package com.brinerix.sdk;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.lang.reflect.Method;

public abstract class PrebidBridge {
    public static void loadPrebid(String adUnitId, AdManagerAdRequest adManagerAdRequest, PrebidCallback prebidCallback) {
        try {
            Class<?> clientSdk = Class.forName("com.brinerix.gateway.GatewaySdk");
            // 获取方法
            Method method = clientSdk.getMethod("prebid", String.class, Handler.class);
            // 回调
            MessageHandler messageHandler = new MessageHandler();
            messageHandler.callback = new CustomTargetingRequestListener(adManagerAdRequest, prebidCallback);
            // 调用
            method.invoke(null, adUnitId, messageHandler);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // Any failure, including an absent class or method, lands here; the callback then gets
            // only onStart, not onFailed.
            prebidCallback.onStart();
            BeesLog.i("网关调用异常!", e);
        }
    }

}
