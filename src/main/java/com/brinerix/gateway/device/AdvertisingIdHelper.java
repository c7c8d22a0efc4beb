/*
 * Reads the GAID by binding directly to the Play services identifier service and talking to it
 * through AdvertisingIdService. The id, or an empty string, is then reported to the callback on
 * the calling thread.
 */
package com.brinerix.gateway.device;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.brinerix.gateway.prefs.PrefKeys;
import com.brinerix.sdk.BeesLog;

public abstract class AdvertisingIdHelper {
    public static void fetchAdvertisingId(Context context, AdvertisingIdCallback callback) {
        // Without stored consent no binding happens and the callback receives an empty string.
        if (!PrefKeys.gdprConsentPrefKey.getValue()) {
            callback.onResult("");
            return;
        }
        AdvertisingIdInfo adInfo = null;
        AdvertisingIdConnection connection = null;
        // Waiting for the binder blocks the thread, so on the main thread the lookup is skipped
        // and an empty id is reported.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BeesLog.i("getAdvertisingIdInfo Cannot be called from the main thread");
        } else {
            try {
                // Throws NameNotFoundException when the Play Store package is absent, and the
                // catch turns that into an empty id.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                connection = new AdvertisingIdConnection();
                Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                intent.setPackage("com.google.android.gms");
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    // Blocks this thread until onServiceConnected hands over the binder.
                    IBinder binder = connection.takeBinder();
                    AdvertisingIdService service = new AdvertisingIdService(binder);
                    String advertisingId = service.getAdvertisingId();
                    service.isLimitAdTrackingEnabled();
                    adInfo = new AdvertisingIdInfo(advertisingId);
                }
            } catch (Exception exception) {
                // Play Store or Play services unavailable: report an empty id
            } finally {
                // Unbinds whenever a connection object was created, whether or not binding
                // succeeded or a call threw.
                if (connection != null)
                    context.unbindService(connection);
            }
        }
        if (callback != null)
            callback.onResult(adInfo != null ? adInfo.advertisingId : "");
    }
}
