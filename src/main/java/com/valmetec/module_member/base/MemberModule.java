package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The member module's service on the app's server.
 */
public class MemberModule {

    /**
     * Creates the member service through the app's shared BaseApi.
     */
    public static MemberService createrRetrofit() {
        return BaseApi.create(MemberService.class);
    }
}
