package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The shared service on the app's server.
 */
public class CommonModule {

    /**
     * Keep this name as spelled; callers use it to reach CommonService.
     */
    public static CommonService createrRetrofit() {
        return BaseApi.create(CommonService.class);
    }
}
