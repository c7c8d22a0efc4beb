// Stand-in for the advertising-id service of Google Play services (a device app, not to be had
// here). Bound with com.google.android.gms.ads.identifier.service.START, its binder answers call 1
// with the device's advertising id, made once, and call 2 with the limit-ad-tracking setting.
package com.google.android.gms.ads.identifier;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public class IdentifierService extends Service {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Override
    public IBinder onBind(Intent intent) {
        SharedPreferences prefs = getSharedPreferences("com.google.android.gms.ads.identifier", MODE_PRIVATE);
        if (!prefs.contains("adid")) {
            // The id is made once and never changed in this stub; on a real device the user can
            // reset it.
            prefs.edit().putString("adid", UUID.randomUUID().toString()).apply();
        }
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != 1 && code != 2) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString(prefs.getString("adid", null));
                } else {
                    reply.writeInt(prefs.getBoolean("limit_ad_tracking", false) ? 1 : 0);
                }
                return true;
            }
        };
    }
}
