package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.util.List;

/**
 * The business school's articles.
 */
public class ShopSchoolActivity extends BaseMyInfoActivity<MyInfoContract.ShopSchoolView, BasePresenter<MyInfoContract.ShopSchoolView>> implements MyInfoContract.ShopSchoolView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void refreshSchoolList(SchoolListBean.DataBean schoolListBean) {
    }

    @Override
    public void refreshSchoolType(List<SchoolTypeBean.DataBean> schoolTypeBean) {
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> bannerBean) {
    }

    @Override
    public ShopSchoolActivity getThis() {
        return this;
    }
}
