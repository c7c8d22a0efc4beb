/*
 * Opens HTTP or HTTPS connections and reads their answers, with a 15 second limit on connecting
 * and on each read. The caller uses request and then readResponse on the same connection. request
 * sets the method and content type and writes any POST body, then returns the open connection.
 * readResponse accepts only a 2xx status and reads the whole body into memory. On success neither
 * method disconnects.
 */
package com.brinerix.gateway.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Blocking HTTP used by RequestTask. Failures to send become RequestException, failures to get a
 * good answer become ResponseException.
 */
public final class HttpTransport {
    /**
     * Applies separately to connecting and to each read, so a slow body can take longer than 15 s
     * in all.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Opens the connection and writes the body, if any. A null contentType sends JSON.
     */
    public static HttpURLConnection request(String url, HttpMethod method, String contentType, String body)
            throws RequestException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn instanceof HttpsURLConnection) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{new TrustAllManager()}, null);
                ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
                ((HttpsURLConnection) conn).setHostnameVerifier(SslConfig.hostnameVerifier);
            }
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // An unknown verb makes HttpURLConnection throw ProtocolException, which the catch
            // below turns into a RequestException.
            conn.setRequestMethod(method.toString());
            conn.setRequestProperty("Content-Type", contentType != null ? contentType : "application/json; charset=utf-8");
            // A body is written only for POST; a body passed with GET is dropped and the plain
            // connect path is taken.
            if (body != null && method == HttpMethod.POST) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                conn.connect();
            }
            return conn;
        } catch (Exception e) {
            // Any failure, including a malformed URL, frees the connection before it is wrapped in
            // a RequestException carrying the original exception's toString.
            if (conn != null) {
                conn.disconnect();
            }
            throw new RequestException(e.toString());
        }
    }

    /**
     * Returns the body of a 2xx answer; any other status or a read failure throws.
     */
    public static byte[] readResponse(HttpURLConnection conn) throws ResponseException {
        try {
            int code = conn.getResponseCode();
            // A 299 is accepted and a 300 throws, for example "HTTP 300 Multiple Choices". A 204
            // passes and returns an empty array.
            if (code < 200 || code >= 300) {
                throw new ResponseException("HTTP " + code + " " + conn.getResponseMessage());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks until read returns -1; the whole body is held in
                // memory.
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            throw new ResponseException(e.toString());
        }
    }
}
