/*
 * Collects a certificate application, places the order, then pays for it with PayPanel. initData
 * loads the document types, the freight for one unit of the spec and the pay types, and also the
 * existing order when an order_id is passed. The submit button has two roles. With no order number
 * yet, it validates the form and places the order, and the reply stores the number and amount and
 * starts payment at once. Once a number exists, the button only retries payment. PayPanel's
 * confirm and state callbacks use that same order number.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopWorkOrderPresenter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.HashMap;
import java.util.List;

/**
 * The certificate-agency order form (extras goods_spec_id, goods_name, goods_price; order_id to
 * show a placed order): applicant, sex, document type and number, document photo, the freight,
 * then the order placed for the logged-in user and its payment.
 */
@CreatePresenterAnnotation(ShopWorkOrderPresenter.class)
public class ShopWorkOrderActivity extends BaseShopActivity<ShopContract.ShopWorkOrderView, ShopWorkOrderPresenter> implements ShopContract.ShopWorkOrderView, PayPanel.Payer {
    private PayPanel payPanel;
    private EditText etApplier;
    private EditText etIdNum;
    private LinearLayout llSex;
    private LinearLayout llIdTypes;
    /**
     * Set by the sex choice row; the label text that was picked is what gets sent.
     */
    private String sex;
    private String idType;
    /**
     * Starts empty, so the order can go out without a photo; it is replaced by the uploaded file's
     * URL.
     */
    private String idImg = "";
    /**
     * Null until an order is placed or loaded; once it is set, submit pays instead of placing
     * another order.
     */
    private String orderNo;
    private double amount;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_work_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_work_order));
        titleBar.setLeftClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_goods_name)).setText(getIntent().getStringExtra("goods_name"));
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + getIntent().getStringExtra("goods_price"));
        etApplier = findViewById(R.id.et_applier);
        etIdNum = findViewById(R.id.et_id_num);
        llSex = findViewById(R.id.ll_sex);
        llIdTypes = findViewById(R.id.ll_id_types);
        // The sex choices are built here from string resources, while the document types come from
        // the server in certificateTypeData.
        for (String s : new String[]{getString(R.string.shop_sex_male), getString(R.string.shop_sex_female)}) {
            addChoice(llSex, s, () -> sex = s);
        }
        // Only one image is asked for. It is uploaded right away, and the label changes once the
        // URL comes back.
        findViewById(R.id.tv_id_img).setOnClickListener(v -> ImageSelectUtil.getInstance().getImageList(this, 1, images -> {
            if (!images.isEmpty()) {
                ImageLoadUtil.getInstance().uploadFile(this, images.get(0), (url, path) -> {
                    idImg = url;
                    ((TextView) findViewById(R.id.tv_id_img)).setText(R.string.shop_id_img_done);
                });
            }
        }));
        findViewById(R.id.tv_submit_order).setOnClickListener(v -> submit());
        // Created after the views exist, because its constructor looks them up and binds the
        // confirm button.
        payPanel = new PayPanel(this, this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCertificateType();
        // The freight request body is JSON for a quantity of 1; a missing goods_spec_id sends 0.
        getMvpPresenter().requestFreightData("{\"goods_spec_id\":" + getIntent().getIntExtra("goods_spec_id", 0) + ",\"amount\":1}", "");
        getMvpPresenter().requestPayTypeData();
        int orderId = getIntent().getIntExtra("order_id", 0);
        // A positive order_id means the order already exists, and its detail sets orderNo so
        // submit goes straight to payment.
        if (orderId > 0) {
            getMvpPresenter().workOrderDetail(orderId, userId());
        }
    }

    private int userId() {
        // Reads the saved user id, or 0 when none is stored.
        return (Integer) SPUtil.get(this, SPKey.SP_USER_ID, 0);
    }

    /** A row of choices of which one is picked at a time. */
    private void addChoice(LinearLayout row, String text, Runnable picked) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_shop_pay_type, row, false);
        view.setText(text);
        view.setOnClickListener(v -> {
            for (int i = 0; i < row.getChildCount(); i++) {
                // Selection is exclusive within a row: the tapped view is selected and all its
                // siblings are cleared before the callback stores the value.
                row.getChildAt(i).setSelected(row.getChildAt(i) == v);
            }
            picked.run();
        });
        row.addView(view);
    }

    private void submit() {
        if (orderNo != null) {
            pay();
            return;
        }
        // The photo is not checked here; the applicant, sex, document type and document number are
        // required.
        if (etApplier.getText().toString().trim().isEmpty() || sex == null || idType == null || etIdNum.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.shop_fill_form));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_spec_id", String.valueOf(getIntent().getIntExtra("goods_spec_id", 0)));
        map.put("applier", etApplier.getText().toString().trim());
        map.put("sex", sex);
        map.put("id_type", idType);
        map.put("id_num", etIdNum.getText().toString().trim());
        map.put("id_img", idImg);
        // The first two arguments go out as address_id and user_id.
        getMvpPresenter().certOrderSubmit(0, userId(), map);
    }

    private void pay() {
        // Sends whichever pay type is selected now, along with the trimmed card text, which goes
        // out even for types other than bank.
        getMvpPresenter().requestPayOrder(orderNo, amount, payPanel.payType(), payPanel.card(), "");
    }

    @Override
    public void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data) {
        // Setting the order number here means the form's submit button pays for the loaded order
        // instead of placing a new one.
        orderNo = data.getOrder_no();
        amount = data.getAmount();
        etApplier.setText(data.getApplier());
        etIdNum.setText(data.getId_num());
    }

    @Override
    public void certificateTypeData(List<CertficateTypeBean.DataBean> data) {
        llIdTypes.removeAllViews();
        for (CertficateTypeBean.DataBean type : data) {
            addChoice(llIdTypes, type.getName(), () -> idType = String.valueOf(type.getId()));
        }
    }

    @Override
    public void getFreightData(FreightBean.DataBean data) {
        ((TextView) findViewById(R.id.tv_goods_freight)).setText("¥" + data.getFreight());
    }

    @Override
    public void getGoodsOrderData(GoodsOrderBean.DataBean data) {
        orderNo = data.getOrder_no();
        amount = data.getAmount();
        // Pays as soon as the order is created, without a second tap.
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
    public ShopWorkOrderActivity getThis() {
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
