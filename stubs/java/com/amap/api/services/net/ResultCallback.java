package com.amap.api.services.net;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: what an asynchronous request reports.
 */
public interface ResultCallback {
    void onResponse(Map<String, List<String>> headers, byte[] data);

    void onFinish();

    void onError(ServiceException error);
}
