/*
 * Shares a single DefaultHostnameVerifier instance through a static field on an abstract holder
 * class.
 */
package com.brinerix.gateway.net;

public abstract class SslConfig {

    public static final DefaultHostnameVerifier hostnameVerifier = new DefaultHostnameVerifier();

}
