package com.amap.api.services.net;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: a callback and its error, handed to the main thread.
 */
class CallbackMessage {
    ServiceException error;
    ResultCallback callback;
}
