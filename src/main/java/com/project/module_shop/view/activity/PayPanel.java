/*
 * Drives payment for a checkout activity through the pay views in that activity's layout. The host
 * calls showTypes with the server's pay types and reads payType and card for its pay request. It
 * then passes the reply to sent and the final order state to answer. The confirm button and
 * WeChat's success callback reach back to the host through Payer. The chosen pay type is the only
 * state the panel keeps, and it decides which fields show and what confirm sends.
 */
package com.project.module_shop.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.module_shop.R;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.utils.ToastUtils;

/**
 * The pay part of the checkout screens (layout_shop_pay): the pay types the server offers, the
 * bank card, and the confirmation (the card's SMS code, or WeChat's state once it hands back).
 * A paid order opens the success page; any other state is toasted.
 */
class PayPanel {
    /**
     * Implemented by the host activity, which holds the order number that both requests need.
     */
    interface Payer {
        void confirm(String code);

        void state();
    }

    private final Activity activity;
    private final Payer payer;
    private final LinearLayout types;
    private final EditText card;
    private final EditText code;
    private final View confirmRow;
    /**
     * The code of the pay type picked last. It stays null until showTypes selects one, and "bank"
     * is the only value the panel handles differently.
     */
    private String payType;

    PayPanel(Activity activity, Payer payer) {
        this.activity = activity;
        this.payer = payer;
        types = activity.findViewById(R.id.ll_pay_types);
        card = activity.findViewById(R.id.et_bank_card);
        code = activity.findViewById(R.id.et_sms_code);
        confirmRow = activity.findViewById(R.id.ll_pay_confirm);
        // A bank payment is confirmed with the SMS code the user typed in; every other type only
        // asks the server whether the order is paid.
        activity.findViewById(R.id.tv_pay_confirm).setOnClickListener(v -> {
            if ("bank".equals(payType)) {
                payer.confirm(code.getText().toString().trim());
            } else {
                payer.state();
            }
        });
    }

    void showTypes(PayOrderWayBean.DataBean data) {
        types.removeAllViews();
        for (PayOrderWayBean.DataBean.PayTypeBean type : data.getPay_type()) {
            TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.item_shop_pay_type, types, false);
            view.setText(type.getName());
            view.setOnClickListener(v -> {
                payType = type.getCode();
                for (int i = 0; i < types.getChildCount(); i++) {
                    types.getChildAt(i).setSelected(types.getChildAt(i) == v);
                }
                card.setVisibility("bank".equals(payType) ? View.VISIBLE : View.GONE);
            });
            types.addView(view);
        }
        // Picks the first type automatically, so payType is set and the card field matches it
        // before the user taps anything; an empty list leaves payType null.
        if (types.getChildCount() > 0) {
            types.getChildAt(0).performClick();
        }
    }

    String payType() {
        return payType;
    }

    String card() {
        return card.getText().toString().trim();
    }

    /** The pay request went through: the bank card waits for its SMS code, WeChat opens. */
    void sent(PayOrderBean.DataBean data) {
        confirmRow.setVisibility(View.VISIBLE);
        code.setVisibility("bank".equals(payType) ? View.VISIBLE : View.GONE);
        if (!"bank".equals(payType)) {
            // The mini program gets the order number in its page path. Its success callback only
            // starts an order state query, and the paid check happens later in answer.
            WxHelper.getInstance().gotoMiniApp(activity.getString(R.string.shop_pay_mini_app), "pages/pay/main?order_no=" + data.getOrder_sn(), new WxPayListener() {
                @Override
                public void onSucceed(String msg) {
                    payer.state();
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    ToastUtils.showShort(msg);
                }
            }, 0);
        }
    }

    void answer(PayOrderStateBean.DataBean data) {
        // State 1 is the only value treated as paid. The checkout activity is finished after the
        // success page is requested, even when no provider is found.
        if (data.getPay_state() == 1) {
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (provider != null) {
                provider.goOrderPaySuccessActivity(activity);
            }
            activity.finish();
        } else {
            ToastUtils.showShort(activity.getString(R.string.shop_unpaid));
        }
    }
}
