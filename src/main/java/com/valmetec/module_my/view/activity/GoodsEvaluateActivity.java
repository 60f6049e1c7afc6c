package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews the order the sticky "good_order_detail" event carries: four ratings and a text.
 */
@CreatePresenterAnnotation(MyRequestPresenter.class)
public class GoodsEvaluateActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    private final List<RatingBar> stars = new ArrayList<>();
    private MyOrderBean.DataBean.ListBean order;

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (EventParameter.EXTRA_GOOD_ORDER_DETAIL.equals(event.getCode()) && event.getData() instanceof MyOrderBean.DataBean.ListBean) {
            order = (MyOrderBean.DataBean.ListBean) event.getData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_evaluate_goods)).setText(order.getGoods().getGoods_name());
        LinearLayout rows = findViewById(R.id.ll_evaluate_stars);
        for (String label : getResources().getStringArray(R.array.my_evaluate_stars)) {
            TextView name = new TextView(this);
            name.setText(label);
            RatingBar star = new RatingBar(this);
            star.setStepSize(1);
            star.setRating(5);
            rows.addView(name, rows.getChildCount() - 2);
            rows.addView(star, rows.getChildCount() - 2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            stars.add(star);
        }
        findViewById(R.id.tv_evaluate_submit).setOnClickListener(v -> getMvpPresenter().request(BaseModule.createrRetrofit().requestGoodsComment(order.getOrder_id(),
                MyPages.userId(this), MyPages.text(findViewById(R.id.et_evaluate_content)), star(0), star(1), star(2), star(3)), data -> finish()));
    }

    private String star(int i) {
        return String.valueOf((int) stars.get(i).getRating());
    }

    @Override
    protected void initData() {
    }
}
