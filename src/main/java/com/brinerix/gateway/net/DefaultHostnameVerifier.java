/*
 * Verifies hostnames by delegating to the default verifier that HttpsURLConnection holds, looked
 * up again on every call so later changes to that default take effect.
 */
package com.brinerix.gateway.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
