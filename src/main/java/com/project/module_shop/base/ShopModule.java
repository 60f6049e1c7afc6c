package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The shop module's service on the app's server.
 */
public class ShopModule {

    /**
     * Presenters call this once for each request and do not keep the service.
     */
    public static ShopService createrRetrofit() {
        return BaseApi.create(ShopService.class);
    }
}
