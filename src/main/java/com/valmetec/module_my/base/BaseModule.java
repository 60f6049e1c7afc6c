package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The "my" module's service on the app's server.
 */
public class BaseModule {

    /**
     * A MyInfoService from BaseApi. BaseMyFormActivity.service() goes through here.
     */
    public static MyInfoService createrRetrofit() {
        return BaseApi.create(MyInfoService.class);
    }
}
