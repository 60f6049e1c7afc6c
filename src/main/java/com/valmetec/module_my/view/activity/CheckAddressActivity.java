/*
 * Lists the sponsor's check-in places and reloads them from the presenter in every onResume, so
 * coming back from the add or edit screens shows current data. A tap goes through pick, which the
 * select screen overrides. Here pick posts the place as a sticky event and opens the edit screen.
 * The static list helper wires any adapter into the shared activity_check_list layout, and the
 * checker list uses it too.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.CheckAddressAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The sponsor's check-in places, read again each time the screen shows: a tap edits one (handed to
 * the edit screen as a sticky "check_address_dara" event), 添加 adds one.
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class CheckAddressActivity extends BaseMyInfoActivity<CheckInPresenter.CheckInView, CheckInPresenter> implements CheckInPresenter.CheckInView {
    /**
     * Shared with the adapter; places() replaces its contents wholesale.
     */
    private final List<CheckAddressBean.DataBean> places = new ArrayList<>();
    private CheckAddressAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new CheckAddressAdapter(places);
        adapter.setOnItemClickListener((a, view, position) -> pick(places.get(position)));
        // list returns the add control, and its click opens the add-place screen.
        list(this, adapter).setOnClickListener(v -> MyPages.my().gotoAddCheckAddressActivity(this));
    }

    /**
     * A hook: the select screen overrides it to return the place instead of editing it.
     */
    protected void pick(CheckAddressBean.DataBean place) {
        // Sticky, so the edit screen, which is created after this call, still receives the place.
        EventBusUtil.sendStickyEvent(new MessageEvent<>(EventParameter.EXTRA_CHECK_ADDRESS, place));
        MyPages.my().goCheckAddressEditActivity(this);
    }

    /**
     * Loading is done in onResume, which also runs on the first show.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, so changes made on other screens appear.
        getMvpPresenter().places();
    }

    @Override
    public void places(List<CheckAddressBean.DataBean> data) {
        // Clearing before adding replaces the old rows; an empty reply leaves the list empty.
        places.clear();
        places.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /** Puts adapter in the list of activity_check_list; returns the add button. */
    static View list(Activity activity, RecyclerView.Adapter<?> adapter) {
        // The caller's content view must be activity_check_list, which holds both ids looked up
        // here.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return activity.findViewById(R.id.tv_check_add);
    }

}
