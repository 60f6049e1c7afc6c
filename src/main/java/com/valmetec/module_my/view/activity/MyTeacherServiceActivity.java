/*
 * Builds the lecturer hub as a single link row on the shared my-page layout. An isTeacher of
 * exactly 1 gives the course-schedule row; any other or missing value gives the application row.
 * Nothing is loaded, and no presenter annotation is given.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * The lecturer's hub ("avatar", "nickname", "isTeacher"): a lecturer's schedule, else the
 * application.
 */
public class MyTeacherServiceActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> {
    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewGroup rows = MyPages.hub(this);
        if (getIntent().getIntExtra("isTeacher", 0) == 1) {
            MyPages.row(this, rows, R.string.my_title_my_course_time, v -> MyPages.my().goToMyCourseTimeActivity(this));
        } else {
            MyPages.row(this, rows, R.string.my_title_my_apply_teacher, v -> MyPages.my().goMyApplyTeacherActivity(this));
        }
    }

    /**
     * Empty: the row depends only on the extra.
     */
    @Override
    protected void initData() {
    }
}
