package com.valmetec.module_mood.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.module_mood.view.activity.MoodAddActivity;
import com.valmetec.router.RouterCore.IMoodProvider;

/**
 * Opens the mood module's screens for the other modules.
 */
@Route(path = "/module_mood/view/activity")
public class IMoodService implements IMoodProvider {

    /**
     * Nothing to set up. ARouter calls init when it makes the provider.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * type is the goods the post is about (0 for none), which MoodAddActivity reads as "goods_id".
     */
    @Override
    public void goAddMoodActivity(Activity activity, int type) {
        // Started from the caller's activity, so the screen opens in that activity's task.
        Intent intent = new Intent(activity, MoodAddActivity.class);
        intent.putExtra("goods_id", type);
        activity.startActivity(intent);
    }
}
