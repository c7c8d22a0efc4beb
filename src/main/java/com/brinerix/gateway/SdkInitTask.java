/*
 * Runnable started by GatewaySdk.init; it fetches the advertising and App Set ids with a
 * completion callback that does nothing.
 */
package com.brinerix.gateway;

import com.brinerix.gateway.device.AdIdFetcher;
import com.brinerix.gateway.utils.ContextHolder;

public final class SdkInitTask implements Runnable {

    @Override
    public void run() {
        AdIdFetcher.fetchAdIds(ContextHolder.getGlobalAppContext(), () -> {});
    }
}
