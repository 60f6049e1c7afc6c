/*
 * Shows the user's study statistics. initView puts the avatar and nickname from the extras on
 * screen at once. initData fetches the study time by user id through the shared request helper,
 * and its callback writes the total lessons, study days, study time and today's time into one
 * formatted line.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The user's study time (extras avatar and nickname).
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyStudyTimeActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_study_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((GlideImageView) findViewById(R.id.iv_study_avatar)).loadCircle(getIntent().getStringExtra("avatar"));
        ((TextView) findViewById(R.id.tv_study_nickname)).setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    protected void initData() {
        // The four values are passed by position, so their order must match the placeholders of
        // my_study_text.
        getMvpPresenter().request(BaseModule.createrRetrofit().requestMyStudyTime(MyPages.userId(this)), data ->
                ((TextView) findViewById(R.id.tv_study_time)).setText(getString(R.string.my_study_text, data.getTotal_lesson(),
                        data.getStudy_days(), data.getStudy_time(), data.getToday_study_time())));
    }
}
