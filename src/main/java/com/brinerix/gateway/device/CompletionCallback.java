/*
 * Notified once both the GAID and App Set id receivers have run for a fetch.
 */
package com.brinerix.gateway.device;

public interface CompletionCallback {


    void onComplete();

}
