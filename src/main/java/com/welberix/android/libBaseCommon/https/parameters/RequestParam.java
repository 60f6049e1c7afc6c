package com.welberix.android.libBaseCommon.https.parameters;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named parameters of one request, in the order they were added.
 */
public class RequestParam {
    private final Map<String, Object> parameter = new LinkedHashMap<>();

    /**
     * Adding a key again replaces its value but keeps its first position.
     */
    public void addParameter(String key, Object value) {
        parameter.put(key, value);
    }

    public Map<String, Object> getParameter() {
        return parameter;
    }
}
