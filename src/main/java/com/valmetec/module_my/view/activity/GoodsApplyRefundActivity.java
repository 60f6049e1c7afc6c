/*
 * Builds a refund request for one order. initView prefills the amount from pay_price and wires
 * picture picking and submit. initData fetches the refund types and reasons, and refundTypeData
 * builds the choices from them. submit needs a reason and sends the order id, user id, chosen type
 * and reason, amount, remark and three picture URLs. refundSubmit then opens the refund detail for
 * the same order and closes.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.presenter.OrderRefundPresenter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.Arrays;

/**
 * Asks for a refund of an order (extras order_id, pay_price): type, reason, amount, remark and up
 * to three pictures; once sent, the refund's detail opens.
 */
@CreatePresenterAnnotation(OrderRefundPresenter.class)
public class GoodsApplyRefundActivity extends BaseMyInfoActivity<MyInfoContract.OrderRefundView, OrderRefundPresenter> implements MyInfoContract.OrderRefundView {
    /**
     * Three upload slots, where an empty string means no picture; all three are always sent, so
     * unused slots go as empty strings.
     */
    private final String[] images = {"", "", ""};
    /**
     * Null until a type tab is picked.
     */
    private String type;
    /**
     * Null until a reason is picked; submit stops with a hint while it is null.
     */
    private String reason;
    private TextView tvImages;

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_apply_refund;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((EditText) findViewById(R.id.et_refund_sum)).setText(getIntent().getStringExtra("pay_price"));
        tvImages = findViewById(R.id.tv_refund_images);
        tvImages.setText(getString(R.string.my_refund_images, 0));
        // The picker is limited to images.length, that is three pictures.
        tvImages.setOnClickListener(v -> ImageSelectUtil.getInstance().getImageList(this, images.length, paths -> {
            // Each new pick clears every slot first, so it replaces the earlier selection instead
            // of adding to it.
            Arrays.fill(images, "");
            for (int i = 0; i < paths.size(); i++) {
                // Copy of i for the callback, since the lambda needs an effectively final index.
                int at = i;
                ImageLoadUtil.getInstance().uploadFile(this, paths.get(i), (url, path) -> {
                    // Uploads may finish in any order; each writes its own slot, and the label
                    // counts the filled slots, so two of three finished shows 2.
                    images[at] = url;
                    tvImages.setText(getString(R.string.my_refund_images, (int) Arrays.stream(images).filter(s -> !s.isEmpty()).count()));
                });
            }
        }));
        findViewById(R.id.tv_refund_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        getMvpPresenter().getRefundType();
    }

    private void submit() {
        if (reason == null) {
            ToastUtils.showShort(getString(R.string.my_refund_pick_reason));
            return;
        }
        // A missing order_id extra sends 0; the picture slots are sent as they stand, including
        // any uploads still running.
        getMvpPresenter().getRefundSubmit(getIntent().getIntExtra("order_id", 0), MyPages.userId(this), type, reason,
                MyPages.text(findViewById(R.id.et_refund_sum)), MyPages.text(findViewById(R.id.et_refund_remark)), images[0], images[1], images[2]);
    }

    @Override
    public void refundTypeData(RefundTypeBean.DataBean dataBean) {
        // The tab and choice callbacks map the picked index back to the text at that index of the
        // same list.
        MyPages.tabs(findViewById(R.id.ll_refund_type), dataBean.getType(), i -> type = dataBean.getType().get(i));
        MyPages.choices(findViewById(R.id.ll_refund_reason), dataBean.getReason(), i -> reason = dataBean.getReason().get(i));
    }

    @Override
    public void refundSubmit(RefundSubmitBean.DataBean submitBean) {
        // Opens the detail for the same order id, then closes this form.
        MyPages.my().goOrderRefundDetailActivity(this, getIntent().getIntExtra("order_id", 0));
        finish();
    }

    @Override
    public GoodsApplyRefundActivity getThis() {
        return this;
    }
}
