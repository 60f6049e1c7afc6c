package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * Asks for a refund of an order.
 */
public class GoodsApplyRefundActivity extends BaseMyInfoActivity<MyInfoContract.OrderRefundView, BasePresenter<MyInfoContract.OrderRefundView>> implements MyInfoContract.OrderRefundView {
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
    public void refundTypeData(RefundTypeBean.DataBean dataBean) {
    }

    @Override
    public void refundSubmit(RefundSubmitBean.DataBean submitBean) {
    }

    @Override
    public GoodsApplyRefundActivity getThis() {
        return this;
    }
}
