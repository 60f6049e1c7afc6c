/*
 * Lists the sponsor's checkers, reloading through load in every onResume, and reuses
 * CheckAddressActivity.list for the layout and the add control. pick and load are hooks that the
 * select screen overrides. Here a tap posts the checker as a sticky event and opens the edit
 * screen. load asks the presenter for the checkers, and the reply replaces the list.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.CheckManAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The sponsor's checkers with their enabled state, read again each time the screen shows: a tap
 * edits one (handed over as a sticky "check_man_data" event), 添加 adds one.
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class CheckPersonalActivity extends BaseMyInfoActivity<CheckInPresenter.CheckInView, CheckInPresenter> implements CheckInPresenter.CheckInView {
    /**
     * Shared with the adapter; checkers() swaps its contents.
     */
    private final List<CheckManBean.DataBean> checkers = new ArrayList<>();
    /**
     * Protected so the select screen can call setState on it.
     */
    protected CheckManAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new CheckManAdapter(checkers);
        adapter.setOnItemClickListener((a, view, position) -> pick(checkers.get(position)));
        // The add control opens the add-checker screen.
        CheckAddressActivity.list(this, adapter).setOnClickListener(v -> MyPages.my().gotoAddCheckManActivity(this));
    }

    protected void pick(CheckManBean.DataBean checker) {
        // Sticky, so the edit screen, created after this call, still receives the checker.
        EventBusUtil.sendStickyEvent(new MessageEvent<>(EventParameter.EXTRA_CHECK_MAN, checker));
        MyPages.my().gotoCheckManEditActivity(this);
    }

    /**
     * A hook: the select screen replaces it with a member search.
     */
    protected void load() {
        getMvpPresenter().checkers();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return, so a toggle or delete made on the edit screen
        // appears.
        load();
    }

    @Override
    public void checkers(List<CheckManBean.DataBean> data) {
        // Clearing first means the reply replaces the list, and an empty reply empties it.
        checkers.clear();
        checkers.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
