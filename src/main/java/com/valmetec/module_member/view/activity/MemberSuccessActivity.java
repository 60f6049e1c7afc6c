/*
 * Shows the sign-up success screen with an immersive title bar and two buttons: one leaves for the
 * app's main screen through a service looked up by router path, the other just closes this screen.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.router.RouterCore.ICoreProvider;

public class MemberSuccessActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate; the screen uses the TitleBar from its own layout, titled in
        // initView.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("报名成功");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.rtv_btn_main, R2.id.rtv_btn_member_detail})
    public void onViewClicked(View view) {
        // The object found at "/core/view/activity" must implement ICoreProvider, or this cast
        // throws.
        if (view.getId() == R.id.rtv_btn_main) {
            // A new main screen, on its first tab, replaces every screen before it.
            ((ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation()).goToMainTaskActivity(this);
            finish();
        } else if (view.getId() == R.id.rtv_btn_member_detail) {
            // Only this screen is closed, returning to whichever screen lies beneath it.
            finish();
        }
    }
}
