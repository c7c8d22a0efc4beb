/*
 * Checked exception for request failures; RequestTask reports it with message code 1.
 */
package com.brinerix.gateway.net;

public final class RequestException extends Exception {

    public RequestException(String msg) {
        super(msg);
    }

}
