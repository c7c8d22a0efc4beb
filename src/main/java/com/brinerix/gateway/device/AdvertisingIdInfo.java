/*
 * Holds the GAID string read from the identifier service.
 */
package com.brinerix.gateway.device;

public final class AdvertisingIdInfo {

    public final String advertisingId;

    public AdvertisingIdInfo(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}
