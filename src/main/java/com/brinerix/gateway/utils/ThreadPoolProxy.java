/*
 * Holds one eagerly created pool behind a singleton. execute passes tasks to that pool, which
 * reuses idle threads and starts new gateway-pool threads when all are busy.
 */
package com.brinerix.gateway.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the gateway's background work. Its threads are daemons, so they never keep
 * the process alive.
 */
public final class ThreadPoolProxy {
    private static final ThreadPoolProxy INSTANCE = new ThreadPoolProxy();

    /**
     * A cached pool puts no bound on thread count, and threads left idle for 60 seconds are ended.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "gateway-pool");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadPoolProxy getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
