package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.util.List;

/**
 * A refund's progress.
 */
public class GoodsRefundDetailActivity extends BaseMyInfoActivity<MyInfoContract.RefundDetailView, BasePresenter<MyInfoContract.RefundDetailView>> implements MyInfoContract.RefundDetailView {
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
    public void refundDetailData(RefundDetailBean.DataBean dataBean) {
    }

    @Override
    public void refundCancelState(RefundSubmitBean.DataBean submitBean) {
    }

    @Override
    public void refundExpress(RefundSubmitBean.DataBean submitBean) {
    }

    @Override
    public void DeliveryCompanyData(List<DeliveryCompanyBean.DataBean> deliveryCompanyBeans) {
    }

    @Override
    public GoodsRefundDetailActivity getThis() {
        return this;
    }
}
