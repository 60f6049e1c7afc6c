/*
 * Creates a ticket code order for the chosen quantity and pays for it through PayPanel. Only the
 * pay types are loaded up front. While no order number exists, the submit button places the order.
 * The reply stores the number and amount, shows the total and starts payment at once. Later taps
 * only retry payment for that same order. PayPanel's confirm and state callbacks use the stored
 * order number.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketBuyPresenter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.ParityAddDelView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * Buys ticket codes (extras giftbag_roll_id, giftbag_roll_price): the quantity, the order, then its
 * payment.
 */
@CreatePresenterAnnotation(TicketBuyPresenter.class)
public class TicketBuyActivity extends BaseShopActivity<ShopContract.TicketBuyView, TicketBuyPresenter> implements ShopContract.TicketBuyView, PayPanel.Payer {
    private PayPanel payPanel;
    private ParityAddDelView quantity;
    /**
     * Null until refreshTicketBuyOrder runs; it decides whether submit places an order or pays.
     */
    private String orderNo;
    /**
     * The amount the server returned for the order, sent back unchanged with the pay request.
     */
    private double amount;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_ticket_buy));
        titleBar.setLeftClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + getIntent().getStringExtra("giftbag_roll_price"));
        quantity = findViewById(R.id.parityAddDelView);
        // Starts at one, so an untouched stepper orders a single code.
        quantity.setNumber(1);
        findViewById(R.id.tv_submit_order).setOnClickListener(v -> {
            if (orderNo != null) {
                pay();
            } else {
                // A missing giftbag_roll_id extra sends 0.
                getMvpPresenter().TicketBuy(getIntent().getIntExtra("giftbag_roll_id", 0), quantity.getNumber());
            }
        });
        // Built after the views exist, because its constructor finds them and binds the confirm
        // button.
        payPanel = new PayPanel(this, this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestPayTypeData();
    }

    private void pay() {
        getMvpPresenter().requestPayOrder(orderNo, amount, payPanel.payType(), payPanel.card(), "");
    }

    @Override
    public void refreshTicketBuyOrder(TicketBuyBean.DataBean data) {
        orderNo = data.getOrder_no();
        // Kept as the server returned it; the total on screen shows it with two decimals, so 30
        // reads as ¥30.00.
        amount = data.getAmount();
        ((TextView) findViewById(R.id.tv_total_price)).setText(String.format("¥%.2f", amount));
        // Payment starts without a second tap, using whichever pay type is selected at that
        // moment.
        pay();
    }

    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean data) {
        payPanel.showTypes(data);
    }

    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean data) {
        payPanel.sent(data);
    }

    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean data) {
        payPanel.answer(data);
    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean data) {
        payPanel.answer(data);
    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> data) {
        ToastUtils.showShort(getString(R.string.shop_bank_unbound));
    }

    @Override
    public TicketBuyActivity getThis() {
        return this;
    }

    @Override
    public void confirm(String code) {
        getMvpPresenter().requestPayConfirm(orderNo, code);
    }

    @Override
    public void state() {
        getMvpPresenter().requestPayOrderState(orderNo);
    }
}
