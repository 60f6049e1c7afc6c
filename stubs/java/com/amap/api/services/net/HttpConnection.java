package com.amap.api.services.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): what
 * NetManager and ExecuteTask (in src/main) use: sends a request over HTTP, trying the address up to the given number of times and then the
 * backup address; a body makes it a POST, form parameters without one go in the query.
 */
public class HttpConnection {
    private final int connectTimeout;
    private final int readTimeout;
    private final Proxy proxy;

    public HttpConnection(int connectTimeout, int readTimeout, Proxy proxy, boolean isAsync) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
    }

    /** The number of tries a request gets. */
    public static int getRetryMode(int maxFailureRetries, NetRequest request) {
        return maxFailureRetries;
    }

    public static boolean canRetry(int maxFailureRetries) {
        return maxFailureRetries > 0;
    }

    public NetResponse send(String url, String backupUrl, boolean isIpRequest, String host, Map<String, String> headers,
                            Map<String, String> params, byte[] entity, int maxRetries) throws ServiceException {
        IOException last = null;
        for (int attempt = 0; attempt < Math.max(1, maxRetries); attempt++) {
            try {
                return sendOnce(url, host, headers, params, entity);
            } catch (IOException e) {
                last = e;
            }
        }
        if (backupUrl != null && !backupUrl.isEmpty()) {
            try {
                return sendOnce(backupUrl, host, headers, params, entity);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ServiceException("网络请求失败: " + last.getMessage());
    }

    private NetResponse sendOnce(String url, String host, Map<String, String> headers, Map<String, String> params,
                                 byte[] entity) throws IOException {
        String query = query(params);
        URL target = new URL(entity == null && !query.isEmpty() ? url + (url.contains("?") ? "&" : "?") + query : url);
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? target.openConnection() : target.openConnection(proxy));
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (host != null) {
                connection.setRequestProperty("Host", host);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (entity != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(entity);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            NetResponse response = new NetResponse();
            response.headers = connection.getHeaderFields();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                response.data = body.toByteArray();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static String query(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return query.toString();
    }
}
