/*
 * Shows one refund's state and lets the user withdraw it or send the return's express details.
 * initView reads the order id, wires the cancel and express buttons to the presenter and asks for
 * the delivery company list. initData asks for the refund detail, which refundDetailData renders
 * and uses to decide which controls show. After a cancel or an express submit succeeds, the
 * callback reruns initData, so the screen is redrawn from the server's new state. The company
 * picked in DeliveryCompanyData waits in company until the submit button reads it.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.presenter.RefundDetailPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * A refund's progress (extra order_id): while it is applied it can be withdrawn, and goods that go
 * back get the return's express company and number.
 */
@CreatePresenterAnnotation(RefundDetailPresenter.class)
public class GoodsRefundDetailActivity extends BaseMyInfoActivity<MyInfoContract.RefundDetailView, RefundDetailPresenter> implements MyInfoContract.RefundDetailView {
    private int orderId;
    /**
     * Stays empty until a company is picked; the submit sends whatever it holds at click time.
     */
    private String company = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_refund_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 0 when the extra is missing, and every request below then uses order id 0.
        orderId = getIntent().getIntExtra("order_id", 0);
        findViewById(R.id.tv_refund_cancel).setOnClickListener(v -> getMvpPresenter().getRefundApplyCancel(orderId, MyPages.userId(this), "cancelled"));
        // Company and express number are read when the button is clicked, not when the listener is
        // set.
        findViewById(R.id.tv_express_submit).setOnClickListener(v -> getMvpPresenter().getRefundExpressInfo(orderId, MyPages.userId(this), company,
                MyPages.text(findViewById(R.id.et_express_no))));
        // This request does not depend on the detail; the picker fills whenever its response
        // arrives.
        getMvpPresenter().getDeliveryCompany();
    }

    @Override
    protected void initData() {
        getMvpPresenter().getRefundDetail(orderId, MyPages.userId(this));
    }

    @Override
    public void refundDetailData(RefundDetailBean.DataBean data) {
        String info = getString(R.string.my_refund_info, data.getStatus_text(), data.getType(), data.getReason(), data.getRefund_sum(), data.getRemark());
        // A null and an empty express number both count as not yet sent; only a sent return
        // appends the express line to the info text.
        boolean sent = data.getExpress_no() != null && !data.getExpress_no().isEmpty();
        ((TextView) findViewById(R.id.tv_refund_info)).setText(sent ? info + getString(R.string.my_refund_express_info, data.getExpress_company(), data.getExpress_no()) : info);
        boolean applied = "applied".equals(data.getStatus());
        findViewById(R.id.tv_refund_cancel).setVisibility(applied ? View.VISIBLE : View.GONE);
        // The express form needs all three: status applied, returns equal to 1, and no stored
        // number. For example, applied with returns 1 and an empty number shows it, while a stored
        // number hides it.
        findViewById(R.id.ll_refund_express).setVisibility(applied && data.getReturns() == 1 && !sent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refundCancelState(RefundSubmitBean.DataBean submitBean) {
        // Reloads instead of editing the views, so the cancel button and express form follow the
        // new status.
        initData();
    }

    @Override
    public void refundExpress(RefundSubmitBean.DataBean submitBean) {
        // Reloads the detail, which then shows the express line and hides the form.
        initData();
    }

    @Override
    public void DeliveryCompanyData(List<DeliveryCompanyBean.DataBean> deliveryCompanyBeans) {
        List<String> names = MyPages.names(deliveryCompanyBeans, DeliveryCompanyBean.DataBean::getName);
        // Choice i maps to names.get(i), the same index as the company list it was built from.
        MyPages.choices(findViewById(R.id.ll_express_company), names, i -> company = names.get(i));
    }

    @Override
    public GoodsRefundDetailActivity getThis() {
        return this;
    }
}
