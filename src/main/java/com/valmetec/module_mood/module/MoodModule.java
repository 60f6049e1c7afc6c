package com.valmetec.module_mood.module;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The mood module's service on the app's server.
 */
public class MoodModule {

    /**
     * Asks BaseApi for a MoodService on each call.
     */
    public static MoodService createrRetrofit() {
        return BaseApi.create(MoodService.class);
    }
}
