/*
 * Turns the checker list into a member search for picking a new checker. It hides the add control
 * and shows the search bar. It overrides load to search by the typed mobile, and pick to post the
 * person as a normal event and close.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Searches the members by mobile to pick a checker: a tap hands the person back as "check_man_data".
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class CheckPersonalSelectActivity extends CheckPersonalActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first because the adapter and the add control are only created by the parent's
        // initView.
        super.initView(savedInstanceState);
        adapter.setState(false);
        findViewById(R.id.tv_check_add).setVisibility(View.GONE);
        findViewById(R.id.ll_check_search).setVisibility(View.VISIBLE);
        // The search button reruns load; the parent's onResume calls load as well.
        findViewById(R.id.tv_check_search).setOnClickListener(v -> load());
    }

    @Override
    protected void load() {
        // Reads the search box on every call, so each onResume repeats the search with whatever
        // text is in the box.
        getMvpPresenter().members(MyPages.text(findViewById(R.id.et_check_search)));
    }

    @Override
    protected void pick(CheckManBean.DataBean person) {
        // Not sticky: it reaches only subscribers registered now and is not kept for screens
        // opened later.
        EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_CHECK_MAN, person));
        finish();
    }
}
