/*
 * Retrofit converter factory that decodes every response body with GsonResponseBodyConverter,
 * using a Gson adapter looked up for the method's declared return type.
 */
package com.welberix.android.libBaseCommon.https;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every answer through GsonResponseBodyConverter, which turns a non-1 code into an
 * ApiException.
 */
public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only responses are converted here; request bodies fall to Retrofit's other converters,
        // so callers pass a ready RequestBody such as BaseApi.getRequestBody builds.
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
