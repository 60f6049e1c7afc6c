package com.amap.api.services.net;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: a unit of work for the pool.
 */
public abstract class NetTask implements Runnable {

    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
