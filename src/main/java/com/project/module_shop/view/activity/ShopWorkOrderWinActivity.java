/*
 * Loads a certificate order for the saved user and shows its goods, number, applicant, state and
 * total; the total has two decimals, so 12.5 shows as ¥12.50. The accept button is shown only when
 * the state string is exactly "shipped". Tapping it sends the acceptance, and the reply reloads
 * the order so the state and the button update.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CertOrderDetailPresenter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * A certificate-agency order (extra order_id) as its consumer sees it; a shipped order can be
 * confirmed as received.
 */
@CreatePresenterAnnotation(CertOrderDetailPresenter.class)
public class ShopWorkOrderWinActivity extends BaseShopActivity<ShopContract.CertOrderDetailView, CertOrderDetailPresenter> implements ShopContract.CertOrderDetailView {
    /**
     * Taken from the order_id extra, with 0 when it is absent; both the detail request and the
     * accept request use it.
     */
    private int orderId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_work_order_win;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getIntExtra("order_id", 0);
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_order_detail));
        titleBar.setLeftClickListener(v -> finish());
        // Order id first, then the user id, as the server reads them.
        findViewById(R.id.tv_confirm_accept).setOnClickListener(v -> getMvpPresenter().requestGoodsOrderAccept(orderId, userId()));
    }

    @Override
    protected void initData() {
        getMvpPresenter().workOrderDetail(orderId, userId());
    }

    /**
     * Reads the saved user id, or 0 when none is stored.
     */
    private int userId() {
        return (Integer) SPUtil.get(this, SPKey.SP_USER_ID, 0);
    }

    @Override
    public void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data) {
        ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoods_name());
        ((TextView) findViewById(R.id.tv_order_no)).setText(getString(R.string.shop_order_no, data.getOrder_no()));
        ((TextView) findViewById(R.id.tv_total_price)).setText(String.format("¥%.2f", data.getAmount()));
        ((TextView) findViewById(R.id.tv_applier)).setText(data.getApplier() + " " + data.getId_num());
        ((TextView) findViewById(R.id.tv_order_state)).setText(data.getState());
        // Any state other than "shipped" hides the button, so an order loses the button once the
        // reload shows a new state.
        findViewById(R.id.tv_confirm_accept).setVisibility("shipped".equals(data.getState()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshCertOrderAccept(BaseBean.DataBean data) {
        // Reloads the detail instead of changing views locally, so the page shows the state the
        // server now holds.
        initData();
    }

    @Override
    public ShopWorkOrderWinActivity getThis() {
        return this;
    }
}
