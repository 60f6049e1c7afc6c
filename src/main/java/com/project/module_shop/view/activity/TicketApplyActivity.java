/*
 * Fetches the application page, keeps its generate id, and shows the codes, price and holder in
 * the detail text. The shared form's submit button passes the trimmed name, ID number and phone to
 * submit, which sends them together with that id. A successful reply shows a toast and finishes
 * the page. refreshApplyCode shows a returned code in the same detail text.
 * TicketApplyCodeActivity reuses the whole screen by overriding submit and skipping the page
 * request.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.TicketApplyBean;
import com.project.module_shop.bean.TicketCodeBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketApplyPresenter;
import com.valmetec.common.bean.BaseBean;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Applies for ticket agency rights: the agency page (the ticket codes, their price and holder),
 * then name, ID number and phone sent to the holder for review.
 */
@CreatePresenterAnnotation(TicketApplyPresenter.class)
public class TicketApplyActivity extends BaseShopActivity<ShopContract.TicketApplyView, TicketApplyPresenter> implements ShopContract.TicketApplyView {
    /**
     * 0 until refreshApplyPage arrives, so a submit made before then goes out with 0.
     */
    private int generateId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_form;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_ticket_apply));
        titleBar.setLeftClickListener(v -> finish());
        findViewById(R.id.tv_submit_form).setOnClickListener(v -> submit(text(R.id.et_form_name), text(R.id.et_form_number), text(R.id.et_form_phone)));
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestApplyPage();
    }

    /**
     * The fields are sent as typed apart from trimming, and nothing here checks whether they are
     * empty.
     */
    protected void submit(String name, String idNum, String phone) {
        getMvpPresenter().applySubmit(generateId, name, idNum, phone);
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void showDetail(String text) {
        TextView detail = findViewById(R.id.tv_form_detail);
        detail.setText(text);
        // The detail text is revealed only once there is something to show.
        detail.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshApplyPage(TicketApplyBean.DataBean data) {
        generateId = data.getGiftbag_roll_generate_id();
        // The format string receives the name, price and holder nickname, in that order.
        showDetail(getString(R.string.shop_ticket_apply_page, data.getName(), data.getPrice(), data.getNickname()));
    }

    @Override
    public void refreshApplySubmit(BaseBean.DataBean data) {
        ToastUtils.showShort(getString(R.string.shop_ticket_applied));
        finish();
    }

    @Override
    public void refreshApplyCode(TicketCodeBean.DataBean data) {
        showDetail(getString(R.string.shop_ticket_code, data.getCode()));
    }

    @Override
    public TicketApplyActivity getThis() {
        return this;
    }
}
