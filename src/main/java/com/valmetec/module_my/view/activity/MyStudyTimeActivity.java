package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.module.StudyTimeBean;
import com.valmetec.module_my.presenter.MyStudyTimePresenter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The user's study time (extras avatar and nickname).
 */
@CreatePresenterAnnotation(MyStudyTimePresenter.class)
public class MyStudyTimeActivity extends BaseMyInfoActivity<MyStudyTimePresenter.StudyTimeView, MyStudyTimePresenter> implements MyStudyTimePresenter.StudyTimeView {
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
        getMvpPresenter().requestMyStudyTime((Integer) SPUtil.get(this, SPKey.SP_USER_ID, 0));
    }

    @Override
    public void getStudyTimeData(StudyTimeBean.DataBean dataBean) {
        ((TextView) findViewById(R.id.tv_study_time)).setText(getString(R.string.my_study_text, dataBean.getTotal_lesson(),
                dataBean.getStudy_days(), dataBean.getStudy_time(), dataBean.getToday_study_time()));
    }
}
