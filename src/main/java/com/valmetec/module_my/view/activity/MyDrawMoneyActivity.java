/*
 * Withdraws an amount typed into one field. draw rejects an empty entry and one with no nonzero
 * digit, then sends the amount parsed as a float and closes on success.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Withdraws an amount of the wallet's balance; the server refuses more than the balance.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class MyDrawMoneyActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_draw_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_draw_submit).setOnClickListener(v -> draw());
    }

    @Override
    protected void initData() {
    }

    private void draw() {
        String money = MyPages.text(findViewById(R.id.et_draw_money));
        // Empty text gets its own message, separate from the zero check below.
        if (money.isEmpty()) {
            ToastUtils.showShort(getString(R.string.my_wallet_money_empty));
            return;
        }
        // A decimal field: without a digit 1-9 it is zero.
        if (!money.matches(".*[1-9].*")) {
            ToastUtils.showShort(getString(R.string.my_wallet_money_zero));
            return;
        }
        // parseFloat throws NumberFormatException on text it cannot read, such as "1.2.3", which
        // passes the digit check.
        getMvpPresenter().request(BaseModule.createrRetrofit().goDrawMoney(Float.parseFloat(money)), data -> {
            ToastUtils.showShort(getString(R.string.my_wallet_draw_done));
            finish();
        });
    }
}
