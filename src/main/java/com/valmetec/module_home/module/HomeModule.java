package com.valmetec.module_home.module;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The home module's service on the app's server.
 */
public class HomeModule {

    /**
     * Every home request goes through the HomeService this gets from BaseApi.
     */
    public static HomeService createrRetrofit() {
        return BaseApi.create(HomeService.class);
    }
}
