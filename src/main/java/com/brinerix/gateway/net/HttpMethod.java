/*
 * Lists the two HTTP verbs in use; toString returns the verb text, which matches each constant's
 * name.
 */
package com.brinerix.gateway.net;

public enum HttpMethod {
    GET("GET"),
    POST("POST");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
