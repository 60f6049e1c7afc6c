package com.valmetec.core.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.router.RouterCore.ICoreProvider;

/**
 * Opens the core module's screens for the other modules.
 */
@Route(path = "/core/view/activity")
public class ICoreService implements ICoreProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void goToBindingPhoneActivity(Activity activity, String inviteCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        // The key "invite_code" must match the one the receiving screen reads.
        intent.putExtra("invite_code", inviteCode);
        activity.startActivity(intent);
    }

    /**
     * The main screen replaces every screen before it, so back from it leaves the app.
     */
    @Override
    public void goToMainTaskActivity(Activity activity) {
        Intent intent = new Intent(activity, MainTaskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
