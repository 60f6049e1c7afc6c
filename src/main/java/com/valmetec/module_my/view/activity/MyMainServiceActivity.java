/*
 * Builds the sponsor hub as link rows on the shared my-page layout. initView reads isSponsor once
 * and stores it. A non-sponsor gets one row, to the application, and nothing is loaded. A sponsor
 * gets three rows, and initData then fetches the sponsor detail with the user token and writes its
 * name and conference count into tv_my_phone.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The sponsor's hub ("avatar", "nickname", "isSponsor"): a sponsor's detail with the ways to its
 * conferences, check-in places and checkers, else the way to the application.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyMainServiceActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    /**
     * Set in initView and read in initData, so initView must run first. It is true only when the
     * extra is exactly 1.
     */
    private boolean sponsor;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewGroup rows = MyPages.hub(this);
        // A missing extra counts as 0, which gives the non-sponsor layout.
        sponsor = getIntent().getIntExtra("isSponsor", 0) == 1;
        if (!sponsor) {
            MyPages.row(this, rows, R.string.my_title_my_apply_main, v -> MyPages.my().goMyApplyIntroduceActivity(this));
            // Returning here keeps a non-sponsor from getting the three sponsor rows.
            return;
        }
        MyPages.row(this, rows, R.string.my_title_member_manage, v -> MyPages.my().gotoManageActivity(this));
        MyPages.row(this, rows, R.string.my_title_check_address, v -> MyPages.my().gotoCheckAddressActivity(this));
        MyPages.row(this, rows, R.string.my_title_check_personal, v -> MyPages.my().gotoCheckPersonalActivity(this));
    }

    @Override
    protected void initData() {
        if (sponsor) {
            getMvpPresenter().request(BaseModule.createrRetrofit().requestZhuDetail(MyPages.token(this)), data ->
                    ((TextView) findViewById(R.id.tv_my_phone)).setText(getString(R.string.my_sponsor_detail, data.getName(), data.getConference_num())));
        }
    }
}
