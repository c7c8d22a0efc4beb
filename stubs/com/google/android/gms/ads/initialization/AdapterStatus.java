// Stand-in for Google Mobile Ads (an ad service, not to be had here): one adapter's start-up state.
package com.google.android.gms.ads.initialization;

/**
 * Lacks getDescription and getLatency, which the Mobile Ads SDK's AdapterStatus has.
 */
public interface AdapterStatus {
    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}
