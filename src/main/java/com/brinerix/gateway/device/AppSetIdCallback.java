/*
 * Receives an App Set id and its scope; in AdIdFetcher a null id with scope 0 marks a failed
 * lookup.
 */
package com.brinerix.gateway.device;

public interface AppSetIdCallback {
    void onAppSetIdResult(String id, int scope);
}
