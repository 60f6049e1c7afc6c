package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.welberix.android.libBaseCommon.base.BasePresenter;

/**
 * The user's shop orders.
 */
public class MyOrderDataActivity extends BaseMyInfoActivity<MyInfoContract.MyGoodsOrderView, BasePresenter<MyInfoContract.MyGoodsOrderView>> implements MyInfoContract.MyGoodsOrderView {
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
    public void getMyOrderData(MyOrderBean.DataBean orderBean) {
    }

    @Override
    public void getGoodsOrderDetailData(GoodsOrderDetailBean.DataBean goodsOrderDetailBean) {
    }

    @Override
    public void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean viewOrderCancelBean) {
    }

    @Override
    public void getGoodsOrderDeleteData(BaseBean.DataBean deleteBean,int position) {
    }

    @Override
    public void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean viewOrderCancelBean) {
    }

    @Override
    public MyOrderDataActivity getThis() {
        return this;
    }
}
