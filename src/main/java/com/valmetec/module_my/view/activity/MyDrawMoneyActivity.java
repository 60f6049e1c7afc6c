package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * Withdraws an amount of the wallet's balance; the server refuses more than the balance.
 */
public class MyDrawMoneyActivity extends BaseMyInfoActivity<IBaseView, BasePresenter<IBaseView>> implements IBaseView {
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
        String money = ((EditText) findViewById(R.id.et_draw_money)).getText().toString().trim();
        if (money.isEmpty()) {
            ToastUtils.showShort(getString(R.string.my_wallet_money_empty));
            return;
        }
        // A decimal field: without a digit 1-9 it is zero.
        if (!money.matches(".*[1-9].*")) {
            ToastUtils.showShort(getString(R.string.my_wallet_money_zero));
            return;
        }
        BaseModule.createrRetrofit().goDrawMoney(Float.parseFloat(money))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(data -> {
                    ToastUtils.showShort(getString(R.string.my_wallet_draw_done));
                    finish();
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}
