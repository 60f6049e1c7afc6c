/*
 * ARouter provider for the mood module; its one method opens the add-mood screen with a type.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMoodProvider extends IProvider {
    /**
     * 发布学习动态
     * @param activity
     */
    void goAddMoodActivity(Activity activity,int type);
}
