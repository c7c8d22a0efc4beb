// Stand-in for Google Mobile Ads (an ad service, not to be had here): start-up states by adapter
// class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
