/*
 * Builds an order review form. receiveStickyEvent keeps the order from the sticky event, and
 * initView shows the goods name, four star rows from my_evaluate_stars and a text box. send posts
 * the order id, user id, text and the four ratings, then closes.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyFormActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Reviews the order the sticky "good_order_detail" event carries: four ratings and a text.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class GoodsEvaluateActivity extends BaseMyFormActivity {
    private MyOrderBean.DataBean.ListBean order;
    private EditText content;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Checks both the code and the data type, so an event with this code carrying other data
        // is ignored; events are not passed on to the parent here.
        if (EventParameter.EXTRA_GOOD_ORDER_DETAIL.equals(event.getCode()) && event.getData() instanceof MyOrderBean.DataBean.ListBean) {
            order = (MyOrderBean.DataBean.ListBean) event.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order must have arrived before initView, which reads it at once.
        line(order.getGoods().getGoods_name());
        stars(R.array.my_evaluate_stars);
        content = input(R.string.my_evaluate_hint);
    }

    @Override
    protected void send() {
        // star(0) to star(3) are the four rows, in the order of the array; the reply callback just
        // closes the screen.
        request(service().requestGoodsComment(order.getOrder_id(), MyPages.userId(this), MyPages.text(content), star(0), star(1), star(2), star(3)),
                data -> finish());
    }
}
