/*
 * Shows one goods line from the intent, keeps a total of price times quantity plus freight, and
 * turns a submit into an order and then a payment. initData asks for freight without a region and
 * for the pay types; an address picked elsewhere arrives as an event, sets addressId and asks for
 * the freight of its region. Submit places an order only when orderNo is unset, and the results of
 * both order kinds store orderNo and amount and call pay. Payment replies go to the PayPanel,
 * which calls back confirm and state.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.OrderConfirmPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * Checkout of the bundle FragmentGoodDetail sends (goods_spec_id JSON, goods_num, goods_img,
 * goods_name, goods_price, goods_freight JSON, goods_order_type): the freight, the order placed
 * for the logged-in user, then its payment.
 */
@CreatePresenterAnnotation(OrderConfirmPresenter.class)
public class OrderConfirmActivity extends BaseShopActivity<ShopContract.OrderConfirmView, OrderConfirmPresenter> implements ShopContract.OrderConfirmView, PayPanel.Payer {
    private PayPanel payPanel;
    private TextView tvFreight;
    private TextView tvTotal;
    /**
     * Starts as "0" so showTotal can parse it before the first freight reply.
     */
    private String freight = "0";
    /**
     * 0 until an address event arrives; submit orders with whatever value is held.
     */
    private int addressId;
    /**
     * Null means no order yet; once set, from the extra or an order reply, submit pays it instead
     * of placing another.
     */
    private String orderNo;
    private double amount;

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // An order placed before (from the order list) is only paid here.
        orderNo = extras.getString("order_no");
        // getDouble gives 0.0 when no amount extra is passed.
        amount = extras.getDouble("amount");
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_order_confirm));
        titleBar.setLeftClickListener(v -> finish());
        ((GlideImageView) findViewById(R.id.iv_goods_img)).load(extras.getString("goods_img"));
        ((TextView) findViewById(R.id.tv_goods_name)).setText(extras.getString("goods_name"));
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + extras.getString("goods_price"));
        ((TextView) findViewById(R.id.tv_goods_num)).setText("x" + extras.getInt("goods_num"));
        tvFreight = findViewById(R.id.tv_goods_freight);
        tvTotal = findViewById(R.id.tv_total_price);
        // Must follow the tvTotal lookup, as showTotal writes into it.
        showTotal();
        findViewById(R.id.tv_address).setOnClickListener(v -> {
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyAddressListActivity(this, true);
            }
        });
        findViewById(R.id.tv_submit_order).setOnClickListener(v -> submit());
        payPanel = new PayPanel(this, this);
    }

    @Override
    protected void initData() {
        // An empty region asks for freight before any address is chosen; receiveEvent asks again
        // with the region id.
        getMvpPresenter().requestFreightData(getIntent().getStringExtra("goods_freight"), "");
        getMvpPresenter().requestPayTypeData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Without registration the address-picked event would never reach receiveEvent.
        return true;
    }

    /** The address picked in the list: shown, its region's freight asked, its id ordered with. */
    @Override
    protected void receiveEvent(MessageEvent event) {
        if (EventParameter.EXTRA_ADDRESS_DETAIL.equals(event.getCode())) {
            AddressListBean.DataBean.RowsBean address = (AddressListBean.DataBean.RowsBean) event.getData();
            addressId = address.getId();
            ((TextView) findViewById(R.id.tv_address)).setText(address.getName() + " " + address.getPhone() + "\n"
                    + address.getProvince() + address.getCity() + address.getRegion() + address.getDetail());
            getMvpPresenter().requestFreightData(getIntent().getStringExtra("goods_freight"), String.valueOf(address.getRegion_id()));
        }
    }

    private void showTotal() {
        double price = Double.parseDouble(getIntent().getStringExtra("goods_price"));
        // Example: goods_price "19.90", goods_num 2 and freight "5" show ¥44.80; goods_num
        // defaults to 1, and a goods_price or freight that is null or not numeric makes
        // parseDouble throw.
        tvTotal.setText(String.format("¥%.2f", price * getIntent().getIntExtra("goods_num", 1) + Double.parseDouble(freight)));
    }

    /** Places the order once (unless it was handed one), then asks to pay it with the picked type. */
    private void submit() {
        // Nothing is ordered or paid until a pay type is picked.
        if (payPanel.payType() == null) {
            ToastUtils.showShort(getString(R.string.shop_pick_pay_type));
            return;
        }
        if (orderNo != null) {
            pay();
        } else {
            // The order's arguments go out as goods_spec_id, address_id and user_id.
            getMvpPresenter().requestProduceOrder(getIntent().getStringExtra("goods_spec_id"), addressId,
                    (Integer) SPUtil.get(this, SPKey.SP_USER_ID, 0));
        }
    }

    private void pay() {
        // Uses the held orderNo and amount with the panel's pay type and card.
        getMvpPresenter().requestPayOrder(orderNo, amount, payPanel.payType(), payPanel.card(), "");
    }

    @Override
    public void getFreightData(FreightBean.DataBean data) {
        // The new freight is kept as text and the total is recomputed from it.
        freight = data.getFreight();
        tvFreight.setText("¥" + freight);
        showTotal();
    }

    @Override
    public void getGoodsOrderData(GoodsOrderBean.DataBean data) {
        orderNo = data.getOrder_no();
        amount = data.getAmount();
        // Paying right after storing the order means a later submit retries payment on the same
        // order.
        pay();
    }

    @Override
    public void getGoodsGiftBagOrderData(GoodsGiftBagOrderBean.DataBean data) {
        orderNo = data.getOrder_no();
        amount = data.getAmount();
        pay();
    }

    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean data) {
        payPanel.showTypes(data);
    }

    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean data) {
        // The payment reply is handed to the panel; confirm and state below are its callbacks into
        // this screen.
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
    public void confirm(String code) {
        // Confirms payment of the held order with the code the panel collected.
        getMvpPresenter().requestPayConfirm(orderNo, code);
    }

    @Override
    public void state() {
        // Asks for the payment state of the held order.
        getMvpPresenter().requestPayOrderState(orderNo);
    }
}
