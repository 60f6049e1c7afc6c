/*
 * Converts a response body into the requested type in two steps: it first reads the body as text
 * and parses it into BaseResponse to check the server's status code, then decodes the same text
 * with the type adapter. A code other than 1 stops conversion with an ApiException carrying the
 * server's message and code. The body is closed in every case.
 */
package com.welberix.android.libBaseCommon.https;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // The body can be read only once, so the text is kept and reused for both parses.
        String response = value.string();
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
        try {
            // For example, code 401 with msg "expired" throws ApiException("expired", 401), whose
            // getMessage returns "expired".
            if (baseResponse.getCode() != 1) {
                throw new ApiException(baseResponse.getMsg(), baseResponse.getCode());
            }
            try {
                // 校验响应结构，缺少字段时抛出 JSONException
                JSONObject jsonObject = new JSONObject(response);
                jsonObject.getInt("code");
                jsonObject.getString("msg");
                Object dataObject = jsonObject.get("data");
                // Both branches decode the same text with the adapter, so this check changes no
                // result; a missing field is only logged.
                if (!(dataObject instanceof JSONArray) && dataObject instanceof JSONObject) {
                    return adapter.fromJson(response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return adapter.fromJson(response);

        } finally {
            // Runs on success and on any exception, so the body is always released.
            value.close();
        }
    }
}
