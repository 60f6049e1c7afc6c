/*
 * Exposes this module's screens through IMemberProvider and registers it with ARouter under a
 * path, so other modules can open these screens without referring to the activity classes. Each
 * method builds an explicit Intent from the given activity and starts it. Conference ids travel as
 * an int extra under the key member_id.
 */
package com.valmetec.module_member.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberCityActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberReportActivity;
import com.valmetec.module_member.view.activity.MemberSearchActivity;
import com.valmetec.module_member.view.activity.MemberSuccessActivity;
import com.valmetec.router.RouterCore.IMemberProvider;

/**
 * ARouter finds this provider by this path string, so callers must use exactly the same one.
 */
@Route(path = "/module_member/view/activity")
public class RouterMemberService implements IMemberProvider {

    @Override
    public void goToCityActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MemberCityActivity.class));
    }

    @Override
    public void goToMemberSearchActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, MemberSearchActivity.class);
        // Whatever the caller put in the bundle reaches the search screen unchanged as its extras.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void goToMemberAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MemberAddActivity.class));
    }

    @Override
    public void goMemberDetailActivity(Activity activity, int conference_id) {
        Intent intent = new Intent(activity, MemberDetailActivity.class);
        // Detail and report intents share the key member_id, so the receiving screen must read an
        // int under that exact name.
        intent.putExtra("member_id", conference_id);
        activity.startActivity(intent);
    }

    @Override
    public void goMemberReportActivity(Activity activity, int memberId) {
        Intent intent = new Intent(activity, MemberReportActivity.class);
        intent.putExtra("member_id", memberId);
        activity.startActivity(intent);

    }

    @Override
    public void goReportSuccessActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MemberSuccessActivity.class));
    }


    /**
     * Left empty: the provider keeps no state that needs setting up when ARouter initialises it.
     */
    @Override
    public void init(Context context) {
    }

}
