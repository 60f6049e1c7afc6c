/*
 * Paged list of the lecturer's schedule entries. initData resets page to 1, and load-more
 * increments it before requesting. load sends the token with that page, 10 rows and a null last
 * argument. getMyCourseTimeData passes the response's list and the current page to MyPages.page.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.MyCourseTimeAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.presenter.MyCourseTimePresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The lecturer's schedule: the conferences the user lectures at.
 */
@CreatePresenterAnnotation(MyCourseTimePresenter.class)
public class MyCourseTimeActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseTimeView, MyCourseTimePresenter> implements MyInfoContract.MyCourseTimeView {
    private final List<MycourseTimeBean.DataBean.ListBean> rows = new ArrayList<>();
    private MyCourseTimeAdapter adapter;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MyCourseTimeAdapter(rows);
        // The increment comes first, so page already names the requested page when the response
        // arrives.
        MyPages.list(this, adapter, this::initData, () -> load(++page));
    }

    @Override
    protected void initData() {
        page = 1;
        load(page);
    }

    private void load(int page) {
        getMvpPresenter().requestCourseTime(MyPages.token(this), page, 10, null);
    }

    @Override
    public void getMyCourseTimeData(MycourseTimeBean.DataBean myCourseBean) {
        // The rows come from the response's list, not from the response object itself.
        MyPages.page(rows, page, myCourseBean.getList(), adapter);
    }

    @Override
    public MyCourseTimeActivity getThis() {
        return this;
    }
}
