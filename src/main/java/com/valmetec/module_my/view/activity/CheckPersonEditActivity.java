/*
 * Edits one checker taken from a sticky event. initView shows the person's name and hides the
 * entry fields of the shared check form. It also turns the save control into an enable or disable
 * toggle and shows a delete control. Both actions go to the presenter, and its done callback
 * closes the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Enables, disables or removes the checker handed over as the sticky "check_man_data" event.
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class CheckPersonEditActivity extends BaseMyInfoActivity<CheckInPresenter.CheckInView, CheckInPresenter> implements CheckInPresenter.CheckInView {
    /**
     * Set by receiveStickyEvent before initView reads it; every control here uses it.
     */
    private CheckManBean.DataBean checker;

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_form;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only the checker code is taken; every event still goes on to the parent.
        if (EventParameter.EXTRA_CHECK_MAN.equals(event.getCode())) {
            checker = (CheckManBean.DataBean) event.getData();
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_check_pick)).setText(checker.getUser().getTruename());
        findViewById(R.id.ll_check_fields).setVisibility(View.GONE);
        TextView toggle = findViewById(R.id.tv_check_save);
        // Status 1 reads as enabled, so the control offers disabling; any other value offers
        // enabling.
        toggle.setText(checker.getStatus() == 1 ? R.string.check_disable : R.string.check_enable);
        // 1 - status flips the state, so status 1 sends 0 and status 0 sends 1; the user id and
        // place id are sent unchanged.
        toggle.setOnClickListener(v -> getMvpPresenter().setChecker(checker.getUser_id(), 1 - checker.getStatus(), checker.getCheck_place_id()));
        View delete = findViewById(R.id.tv_check_delete);
        delete.setVisibility(View.VISIBLE);
        // Delete uses the checker record's own id, not the user id used by the toggle.
        delete.setOnClickListener(v -> getMvpPresenter().deleteChecker(checker.getId()));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void done() {
        finish();
    }
}
