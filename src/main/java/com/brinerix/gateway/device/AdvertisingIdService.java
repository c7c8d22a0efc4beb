/*
 * Binder proxy for the Play services advertising id interface. Each call writes the interface
 * token into a Parcel, transacts with a fixed code, rethrows any remote exception, and reads the
 * reply.
 */
package com.brinerix.gateway.device;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdService implements IInterface {
    public final IBinder remote;

    public AdvertisingIdService(IBinder pBinder) {
        this.remote = pBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Code 1 replies with a string, which is read once readException finds no error.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels are returned to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // One int argument follows the token for transaction 2, whose reply int is read as
            // true when non-zero.
            data.writeInt(1);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
