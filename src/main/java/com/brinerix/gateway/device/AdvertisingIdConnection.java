/*
 * ServiceConnection that hands the bound service's binder to a waiting thread through a one-slot
 * blocking queue; takeBinder may be called only once per instance.
 */
package com.brinerix.gateway.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brinerix.sdk.BeesLog;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdConnection implements ServiceConnection {
    public boolean bound = false;
    /**
     * Capacity 1, so put blocks if a second binder arrives before the first is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (Throwable th) {
            BeesLog.i("AdvertisingIdClient:", th);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}

    /**
     * Blocks until onServiceConnected delivers the binder; a second call throws
     * IllegalStateException.
     */
    public IBinder takeBinder() throws InterruptedException {
        if (this.bound)
            throw new IllegalStateException();
        this.bound = true;
        return this.binderQueue.take();
    }
}
