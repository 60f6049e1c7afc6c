package com.welberix.android.baseUtils.utils;

/**
 * Keys of the values the app keeps in SPUtil.
 */
public class SPKey {
    public static final String SP_LOGIN_STATE = "sp_login_state";
    /** The login token. */
    public static final String SP_DEVICES_ID = "sp_devices_id";
    public static final String SP_USER_ID = "sp_user_id";
    public static final String SP_TOKEN_TIME = "sp_token_time";
    /**
     * The profile, written by SPUtil.saveObject and read back with readObject.
     */
    public static final String SP_PERSONAL_INFO = "sp_personal_info";
    /**
     * Written through SPUtil.put, so its stored type follows the value's type.
     */
    public static final String SP_SPONSOR_ID = "sp_sponsor_id";
}
