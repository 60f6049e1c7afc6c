package com.amap.api.services.net;

import java.net.Proxy;
import java.util.Map;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: one request: where it goes (and a backup address), its headers, its form parameters or
 * body, and its timeouts.
 */
public abstract class NetRequest {
    public Proxy proxy;
    public int connectTimeout = 20000;
    public int readTimeout = 20000;

    public abstract String getUrl();

    public String getBackupUrl() {
        return null;
    }

    public boolean isIpRequest() {
        return false;
    }

    public String getHost() {
        return null;
    }

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getParams();

    public byte[] getEntityBytes() {
        return null;
    }
}
