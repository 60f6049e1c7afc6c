/*
 * Paged list of the user's courses; a child-view click on a row opens the review screen for that
 * row's course. The course id travels as a sticky event posted just before navigating, so it stays
 * available after posting. page follows the same rule as the other lists: initData resets it to 1,
 * and load-more increments it before requesting. getMyCourseData passes the current page to
 * MyPages.page with each response.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.MyCourseAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.presenter.MyCoursePresenter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's courses with their progress; a finished one's review button reviews that course.
 */
@CreatePresenterAnnotation(MyCoursePresenter.class)
public class MyCourseActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseView, MyCoursePresenter> implements MyInfoContract.MyCourseView {
    private final List<MyCourseBean.DataBean> rows = new ArrayList<>();
    private MyCourseAdapter adapter;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MyCourseAdapter(rows);
        // Ten per page, with the same trailing 0 that initData sends.
        MyPages.list(this, adapter, this::initData, () -> getMvpPresenter().requestCourseList(++page, 10, 0));
        // Any child view counts; which view was clicked is not checked.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // position is used directly as an index into rows; this adapter has no header to
            // offset it.
            EventBusUtil.sendStickyEvent(new MessageEvent<>(EventParameter.EXTRA_COURSE_DETAIL, rows.get(position).getId()));
            MyPages.my().gotoMyEvaluationActivity(this);
        });
    }

    @Override
    protected void initData() {
        page = 1;
        getMvpPresenter().requestCourseList(page, 10, 0);
    }

    @Override
    public void getMyCourseData(List<MyCourseBean.DataBean> myCourseBean) {
        MyPages.page(rows, page, myCourseBean, adapter);
    }

    @Override
    public MyCourseActivity getThis() {
        return this;
    }
}
