package com.brinerix.gateway.device;

/**
 * GAID (Google Advertising ID).
 */
public interface AdvertisingIdCallback {
    /**
     * The result interface of GAID.
     */
    void onResult(String advertisingId);
}
