/*
 * Receives prebid outcomes: parsed bid parameters or error text.
 */
package com.brinerix.sdk;

public interface PrebidCallback {
    void onStart();

    void onSuccess(AdLoadParams params);

    void onFailed(String errInfo);
}
