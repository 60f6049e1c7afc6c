package com.amap.api.services.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for an internal of the AMap search SDK (no registry serves it): one search query, sent
 * to the backend stand-in (the app's server, BaseApi's base URL) as an ExecuteTask of NetManager on
 * a pool. The answer's data, read as the given type, reaches the listener on the main thread with
 * AMap's success code 1000; a failed or refused query reaches it as null with 1806.
 */
public class SearchTask<T> extends NetRequest implements ResultCallback {
    private static final ThreadPool POOL = ThreadPool.create(2);
    private final String path;
    private final Map<String, String> params;
    private final Class<T> type;
    private final Listener<T> listener;
    private T result;

    public interface Listener<T> {
        void onSearched(T result, int code);
    }

    private SearchTask(String path, Map<String, String> params, Class<T> type, Listener<T> listener) {
        this.path = path;
        this.params = params;
        this.type = type;
        this.listener = listener;
    }

    public static <T> void send(String path, Map<String, String> params, Class<T> type, Listener<T> listener) {
        SearchTask<T> search = new SearchTask<>(path, params, type, listener);
        ExecuteTask task = new ExecuteTask();
        task.request = search;
        task.callback = search;
        task.async = true;
        task.manager = NetManager.getInstance(true);
        POOL.addTask(task);
    }

    @Override
    public String getUrl() {
        return BaseApi.getBaseUrl() + path;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public void onResponse(Map<String, List<String>> headers, byte[] data) {
        try {
            JsonObject answer = new Gson().fromJson(new String(data, StandardCharsets.UTF_8), JsonObject.class);
            if (answer.get("code").getAsInt() == 1) {
                result = new Gson().fromJson(answer.get("data"), type);
            }
        } catch (RuntimeException e) {
            ErrorReporter.report(e, "SearchTask", "onResponse");
        }
    }

    @Override
    public void onFinish() {
        listener.onSearched(result, result == null ? 1806 : 1000);
    }

    @Override
    public void onError(ServiceException error) {
        listener.onSearched(null, 1806);
    }
}
