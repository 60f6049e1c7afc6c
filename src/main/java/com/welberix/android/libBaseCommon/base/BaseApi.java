package com.welberix.android.libBaseCommon.base;

import com.google.gson.Gson;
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
 * it.
 */
public class BaseApi {
    private static String baseUrl;
    private static Retrofit retrofit;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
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
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param.getParameter()));
    }
}
