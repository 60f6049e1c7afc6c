/*
 * Lists one order's shipment steps from the "transport" extra. That extra holds JSON, which Gson
 * parses as PayTransportBean.DataBeanX. Its data list goes to GoodsTransportAdapter as is, so
 * steps appear in the JSON's order. Nothing is requested from the server, and initData is empty.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.GoodsTransportAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.GoodsTransportPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * An order's shipment, newest step first, from the extra "transport" (its shipment as JSON).
 */
@CreatePresenterAnnotation(GoodsTransportPresenter.class)
public class GoodsTransportActivity extends BaseMyInfoActivity<MyInfoContract.GoodsTransportView, GoodsTransportPresenter> implements MyInfoContract.GoodsTransportView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The extra must be present: Gson returns null for a null string, and getData would then
        // fail.
        recyclerView.setAdapter(new GoodsTransportAdapter(new Gson().fromJson(getIntent().getStringExtra("transport"), PayTransportBean.DataBeanX.class).getData()));
    }

    @Override
    protected void initData() {
    }

    @Override
    public GoodsTransportActivity getThis() {
        return this;
    }
}
