/*
 * Keeps one scheduled thread pool, built when the enum singleton initializes, and runs tasks on it
 * at a fixed rate.
 */
package me.zhyd.oauth.cache;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>AuthCacheScheduler class.</p>
 *
 */
public enum AuthCacheScheduler {
    /**
     * INSTANCE
     */
    INSTANCE;

    private ScheduledExecutorService scheduler;
    private AtomicInteger cacheTaskNumber = new AtomicInteger(1);

    AuthCacheScheduler() {
        create();
    }

    private void create() {
        shutdown();
        // Ten core threads, named JustAuth-Task-1, -2 and so on from the counter.
        this.scheduler = new ScheduledThreadPoolExecutor(10, runnable -> new Thread(runnable, String.format("JustAuth-Task-%s", cacheTaskNumber.getAndIncrement())));
    }

    private void shutdown() {
        if (null != scheduler) {
            scheduler.shutdown();
        }
    }


    /**
     * <p>schedule.</p>
     *
     * @param runnable a {@link java.lang.Runnable} object.
     * @param period   a long.
     */
    public void schedule(Runnable runnable, long period) {
        // The first run comes one period after scheduling, then every period milliseconds; a
        // period of 180000 means every three minutes.
        scheduler.scheduleAtFixedRate(runnable, period, period, TimeUnit.MILLISECONDS);
    }
}
