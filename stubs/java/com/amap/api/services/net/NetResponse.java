package com.amap.api.services.net;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: an answer's headers and body.
 */
public class NetResponse {
    public byte[] data;
    public Map<String, List<String>> headers;
}
