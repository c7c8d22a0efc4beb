// Stand-in for Google Play services' Tasks API (a device app's library, not to be had here):
// a task that is completed once, by the service that created it, and then tells its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The real Task is abstract and is completed through a TaskCompletionSource; here complete is
 * public.
 */
public class Task<TResult> {
    private boolean complete;
    private boolean successful;
    private TResult result;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnCompleteListener<TResult>> completeListeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return successful;
    }

    public synchronized TResult getResult() {
        return result;
    }

    /**
     * Listeners run on the adding or completing thread in this stub; the real Task runs them on
     * the main thread by default.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Completes the task; called by the service that created it. */
    public void complete(boolean successful, TResult result) {
        synchronized (this) {
            if (complete) {
                return;
            }
            this.complete = true;
            this.successful = successful;
            this.result = result;
        }
        if (successful) {
            for (OnSuccessListener<? super TResult> l : successListeners) {
                l.onSuccess(result);
            }
        }
        for (OnCompleteListener<TResult> l : completeListeners) {
            l.onComplete(this);
        }
    }
}
