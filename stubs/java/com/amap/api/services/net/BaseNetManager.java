package com.amap.api.services.net;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: checks a request and sends it.
 */
public abstract class BaseNetManager {

    public abstract byte[] executeSync(NetRequest request) throws ServiceException;

    public abstract NetResponse execute(NetRequest request, boolean isAsyn) throws ServiceException;

    NetResponse makeRequest(NetRequest request, boolean isAsyn) throws ServiceException {
        return execute(request, isAsyn);
    }

    void checkRequest(NetRequest request) throws ServiceException {
        if (request == null || request.getUrl() == null || request.getUrl().isEmpty()) {
            throw new ServiceException("无效的参数");
        }
    }
}
