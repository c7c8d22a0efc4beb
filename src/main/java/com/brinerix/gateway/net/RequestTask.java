/*
 * Runs one HTTP exchange on a worker thread and packs the outcome into a Message. The Message's
 * obj is the task's result map, holding the callback plus either data or error, and its what code
 * marks success (0) or the kind of failure (1 to 4). The finally block always posts a
 * ResponseDispatcher carrying that Message to the main-thread Handler, so the listener is reached
 * whatever was thrown.
 */
package com.brinerix.gateway.net;

import android.os.Message;

import com.brinerix.sdk.BeesLog;

import java.net.HttpURLConnection;
import java.util.HashMap;

public final class RequestTask implements Runnable {

    public final String url;
    public final String contentType;
    public HttpMethod method;
    public String body;
    public final HashMap result;

    public RequestTask(String url, HttpRequester.Listener callback) {
        this.method = HttpMethod.GET;
        this.url = url;
        // No code here assigns contentType afterwards, so HttpTransport always receives null for
        // it.
        contentType = null;
        result = new HashMap();
        result.put("callback", callback);
    }

    @Override
    public final void run() {
        HttpURLConnection conn = null;
        Message message = new Message();
        try {
            BeesLog.http(method + ": " + url);
            BeesLog.http("BODY: " + body);
            conn = HttpTransport.request(url, method, contentType, body);
            byte[] data = HttpTransport.readResponse(conn);
            // Decodes with the platform default charset for the log only; the listener receives
            // the raw bytes.
            BeesLog.http("RESPONSE: " + new String(data));
            message.what = 0;
            result.put("data", data);
            message.obj = result;
        } catch (RequestException e) {
            message.what = 1;
            result.put("error", e.getMessage());
            message.obj = result;
        } catch (ResponseException e) {
            message.what = 2;
            result.put("error", e.getMessage());
            message.obj = result;
        } catch (NullPointerException e) {
            message.what = 3;
            result.put("error", e.getMessage());
            message.obj = result;
        } catch (Throwable t) {
            message.what = 4;
            result.put("error", t.getMessage());
            message.obj = result;
        } finally {
            // Posting comes before disconnect; the response is already held in a byte array, so
            // the listener does not need the connection.
            ResponseDispatcher dispatcher = new ResponseDispatcher(message);
            Const.HANDLER.post(dispatcher);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
