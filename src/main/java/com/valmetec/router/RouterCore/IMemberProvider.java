/*
 * Declares the member module's navigation contract as an ARouter IProvider. Each method takes the
 * calling Activity and opens one member screen. Where the screen needs input, it passes a user id
 * or a Bundle of extras.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMemberProvider extends IProvider {
    /**
     *地区城市列表
     * @param activity
     */
    void goToCityActivity(Activity activity);

    /**
     * 添加成员
     * @param activity
     */
    void  goToMemberAddActivity(Activity activity);

    /**
     * 成员列表（搜索页）
     * @param activity
     */
    void  goToMemberSearchActivity(Activity activity, Bundle extras);

    /**
     * 用户详情
     */
    void  goMemberDetailActivity(Activity activity,int userId);

    /**
     * 成员举报页面
     */
    void goMemberReportActivity(Activity activity,int userId);

    /**
     * 成员举报成功页面
     */
    void goReportSuccessActivity(Activity activity);
}
