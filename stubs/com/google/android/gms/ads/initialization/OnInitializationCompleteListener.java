// Stand-in for Google Mobile Ads (an ad service, not to be had here): hears the end of start-up.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
