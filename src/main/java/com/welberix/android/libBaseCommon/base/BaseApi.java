/*
 * Holds the app's single Retrofit instance. init builds an OkHttp client with a 15 s connect
 * timeout, a 30 s read timeout and an interceptor that adds a "token" header. It then builds a
 * Retrofit on the given URL with the library's Gson converter and RxJava2 call adapters. init must
 * run before create, which otherwise finds retrofit null.
 */
package com.welberix.android.libBaseCommon.base;

import android.content.Context;

import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.https.GsonConverterFactory;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The server the app talks to: its base URL (set once at start-up) and the Retrofit services on
 * it. Once logged in, every request carries the login token in its "token" header.
 */
public class BaseApi {
    private static String baseUrl;
    private static Retrofit retrofit;

    public static void init(Context context, String url) {
        // The interceptor keeps only the application context, so no activity is held for the
        // client's lifetime.
        Context app = context.getApplicationContext();
        baseUrl = url;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read on every request, so a value saved later applies without re-running
                    // init; an empty value sends the request without the header.
                    String token = (String) SPUtil.get(app, SPKey.SP_DEVICES_ID, "");
                    return chain.proceed(token.isEmpty() ? chain.request() : chain.request().newBuilder().header("token", token).build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The parameters as a JSON request body.
     */
    public static RequestBody getRequestBody(RequestParam param) {
        // Serialises the parameter map in insertion order, e.g. adding "a" with 1 and then "b"
        // with 2 gives {"a":1,"b":2}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param.getParameter()));
    }
}
