/*
 * Checked exception for response failures; RequestTask reports it with message code 2.
 */
package com.brinerix.gateway.net;

public final class ResponseException extends Exception {

    public ResponseException(String msg) {
        super(msg);
    }

}
