/*
 * Reuses the check form layout to add a checker: the place fields are hidden, the pick line
 * chooses a member and a second line chooses a place, and both pickers answer on the event bus.
 * Save calls setChecker with status 1, and the screen closes when the presenter reports done.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Adds an enabled checker: a member picked on CheckPersonalSelectActivity ("check_man_data") at a
 * place picked on CheckAddressSelectActivity ("check_address_dara").
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class AddCheckPersonalActivity extends BaseMyInfoActivity<CheckInPresenter.CheckInView, CheckInPresenter> implements CheckInPresenter.CheckInView {
    /**
     * who shows the picked member's real name, and where shows the picked place's name.
     */
    private TextView who, where;
    /**
     * Both picks stay null until their picker screens answer.
     */
    private CheckManBean.DataBean person;
    private CheckAddressBean.DataBean place;

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_form;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        who = findViewById(R.id.tv_check_pick);
        where = findViewById(R.id.tv_check_place);
        // The shared layout's pick line serves as the person picker here.
        who.setHint(R.string.check_pick_person);
        where.setVisibility(View.VISIBLE);
        // Hides the name, mobile and detail inputs, which only the place form uses.
        findViewById(R.id.ll_check_fields).setVisibility(View.GONE);
        who.setOnClickListener(v -> MyPages.my().gotoCheckManListActivity(this));
        where.setOnClickListener(v -> MyPages.my().gotoCheckAddressSelectActivity(this));
        // A missing person or place is sent as id 0 instead of blocking the save; the 1 is the
        // status.
        findViewById(R.id.tv_check_save).setOnClickListener(v -> getMvpPresenter().setChecker(
                person == null ? 0 : person.getUser_id(), 1, place == null ? 0 : place.getId()));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        if (EventParameter.EXTRA_CHECK_MAN.equals(event.getCode())) {
            // The event's data is cast to a member, and the line shows its user's real name.
            person = (CheckManBean.DataBean) event.getData();
            who.setText(person.getUser().getTruename());
        } else if (EventParameter.EXTRA_CHECK_ADDRESS.equals(event.getCode())) {
            // Same for the place, whose name fills the second line.
            place = (CheckAddressBean.DataBean) event.getData();
            where.setText(place.getName());
        }
        // Passed on so the base class still handles every event.
        super.receiveEvent(event);
    }

    @Override
    public void done() {
        // Only a successful save closes the screen.
        finish();
    }
}
