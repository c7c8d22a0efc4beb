package com.brinerix.sdk.common.spi;

/**
 * Marker of internal services that InternalServiceManager looks up.
 */
public interface IService {
}
