package com.brinerix.sdk.listener;

import com.brinerix.sdk.error.SdkError;

/**
 * Receives the SDK initialization result, with one method for each outcome.
 */
public interface OnSdkInitializationListener {

    /**
     * Called when Bees SDK is initialized successfully.
     */
    void onInitializeSuccess();


    /**
     * Called when Bees SDK initialization fails.
     *
     * @param sdkError the initialization error
     */
    void onInitializeFailed(SdkError sdkError);

}
