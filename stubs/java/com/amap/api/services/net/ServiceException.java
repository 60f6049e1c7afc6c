package com.amap.api.services.net;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: a failed request and why.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
