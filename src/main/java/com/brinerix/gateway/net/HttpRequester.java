/*
 * Queues a RequestTask on the shared thread pool, which reports back through Listener;
 * ResponseDispatcher invokes Listener's methods on the main thread.
 */
package com.brinerix.gateway.net;

import com.brinerix.gateway.utils.ThreadPoolProxy;

public class HttpRequester {

    public static void executeAsyncByPost(String url, String body, Listener callback) {
        RequestTask task = new RequestTask(url, callback);
        // The constructor defaults to GET with a null body, so a POST must overwrite both before
        // the task is queued.
        task.method = HttpMethod.POST;
        task.body = body;
        ThreadPoolProxy.getInstance().execute(task);
    }

    public static void executeAsyncByGet(String url, Listener callback) {
        RequestTask task = new RequestTask(url, callback);
        ThreadPoolProxy.getInstance().execute(task);
    }

    public interface Listener {

        void onGetDataSucceed(byte[] data);

        void onGetDataFailed(String error);
    }

}
