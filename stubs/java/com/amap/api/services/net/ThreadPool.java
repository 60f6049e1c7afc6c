package com.amap.api.services.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: a fixed pool of worker threads.
 */
public class ThreadPool {
    private final ExecutorService executor;

    private ThreadPool(int size) {
        executor = Executors.newFixedThreadPool(size);
    }

    public static ThreadPool create(int size) {
        return new ThreadPool(size);
    }

    public void addTask(NetTask task) {
        executor.execute(task);
    }
}
