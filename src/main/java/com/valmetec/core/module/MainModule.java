package com.valmetec.core.module;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The core module's service on the app's server.
 */
public class MainModule {

    /**
     * Despite the name, this returns the MainService interface, not a Retrofit instance.
     */
    public static MainService createRetrofit() {
        return BaseApi.create(MainService.class);
    }
}
