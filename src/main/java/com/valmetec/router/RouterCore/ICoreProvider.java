package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The core module's screens: login (with an invite code, or "") and the main tab screen.
 */
public interface ICoreProvider extends IProvider {

    /**
     * inviteCode is "" when there is none, as on logout.
     */
    void goToBindingPhoneActivity(Activity activity, String inviteCode);

    void goToMainTaskActivity(Activity activity);
}
