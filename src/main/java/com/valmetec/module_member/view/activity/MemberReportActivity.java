/*
 * Runs the checkout as MemberReportPresenter's view, plus one direct call through MemberModule for
 * the conference's name and price. Pay rows are rebuilt from requestPayTypeData; tapping a row
 * sets payCode and bankCode, which the pay button sends with memberId and price to
 * requestPayOrder. The order's answer sets orderSn and branches. A bank order shows the SMS row
 * and waits for the confirm button, while a WeChat order asks for the state once the mini program
 * reports success. Both state answers end in showPayState.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.presenter.MemberReportPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The sign-up checkout of a conference ("member_id"): its name and price, the ways to pay and the
 * bound bank cards (a card can be unbound). WeChat pays in WeChat's mini program, then the state is
 * asked; a bank card pays with the SMS code sent for the order. A paid order opens the success page.
 */
@CreatePresenterAnnotation(MemberReportPresenter.class)
public class MemberReportActivity extends BaseMemberActivity<IMemberContract.MemberReportView, MemberReportPresenter> implements IMemberContract.MemberReportView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_report_name)
    TextView tvReportName;
    @BindView(R2.id.tv_report_price)
    TextView tvReportPrice;
    @BindView(R2.id.ll_pay_types)
    LinearLayout llPayTypes;
    @BindView(R2.id.ll_sms)
    LinearLayout llSms;
    @BindView(R2.id.et_sms_code)
    EditText etSmsCode;

    private int memberId;
    /**
     * Set from the detail response; it stays 0 until that answer arrives, and a pay tap before
     * then sends that 0.
     */
    private double price;
    /** The chosen way: "wechat" or "bank", and the bank card's code for "bank". */
    private String payCode;
    private String bankCode = "";
    /**
     * Order number from the last successful pay request, used by the confirm button and the WeChat
     * state request.
     */
    private String orderSn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("报名缴费");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(view -> finish());
        memberId = getIntent().getIntExtra("member_id", 0);
    }

    @Override
    protected void initData() {
        // The pay ways and the detail are requested at once and may arrive in either order.
        getMvpPresenter().requestPayTypeData();
        // Runs on an io thread and answers on the main thread, so onNext may touch the views.
        MemberModule.createrRetrofit().requestMemberPuDetail(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MemberDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<MemberDetailBean.DataBean> response) {
                        // A response without data leaves price and both texts as they were.
                        if (response.getData() != null) {
                            price = Double.parseDouble(response.getData().getPrice());
                            tvReportName.setText(response.getData().getConference_name());
                            tvReportPrice.setText("¥" + response.getData().getPrice());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R2.id.tv_btn_pay, R2.id.tv_btn_confirm})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_pay) {
            // null means no row is chosen, either yet or since the rows were last rebuilt.
            if (payCode == null) {
                ToastUtils.showShort("请选择支付方式");
                return;
            }
            getMvpPresenter().requestPayOrder(String.valueOf(memberId), price, payCode, bankCode, "");
        } else if (view.getId() == R.id.tv_btn_confirm) {
            // Sends the trimmed SMS code for the order kept in orderSn; the answer lands in
            // getPayBankConfirm.
            getMvpPresenter().requestPayConfirm(orderSn, etSmsCode.getText().toString().trim());
        }
    }

    /** One row per way to pay; a bank card row per bound card, with its unbind button. */
    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean data) {
        llPayTypes.removeAllViews();
        // Cleared along with the rows so that a choice from removed rows, such as an unbound card,
        // can't be paid.
        payCode = null;
        for (PayOrderWayBean.DataBean.PayTypeBean type : data.getPay_type()) {
            // Ways other than "bank" get one row with an empty bank code and no unbind button.
            if (!"bank".equals(type.getCode())) {
                addPayRow(type.getName(), type.getCode(), "", null);
                continue;
            }
            // The "bank" way becomes one row per bound card, labelled like "name bank(card)"; with
            // no bound cards it shows no row at all.
            for (PayOrderWayBean.DataBean.BankBean bank : data.getBank_list()) {
                addPayRow(type.getName() + " " + bank.getBank_name() + "(" + bank.getCard_no() + ")", type.getCode(), bank.getBank_code(),
                        String.valueOf(bank.getId()));
            }
        }
    }

    private void addPayRow(String name, String code, String bank, String bankId) {
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.item_pay_type, llPayTypes, false);
        TextView tvName = row.findViewById(R.id.tv_pay_name);
        tvName.setText(name);
        tvName.setOnClickListener(v -> {
            // Deselects every row before marking the tapped one, so only one row is selected.
            for (int i = 0; i < llPayTypes.getChildCount(); i++) {
                llPayTypes.getChildAt(i).findViewById(R.id.tv_pay_name).setSelected(false);
            }
            v.setSelected(true);
            payCode = code;
            bankCode = bank;
        });
        TextView tvUnbind = row.findViewById(R.id.tv_pay_unbind);
        // Only card rows carry a bankId, so only they show the unbind button.
        tvUnbind.setVisibility(bankId == null ? View.GONE : View.VISIBLE);
        tvUnbind.setOnClickListener(v -> getMvpPresenter().requestBankDelete(bankId));
        llPayTypes.addView(row);
    }

    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean data) {
        orderSn = data.getOrder_sn();
        // The returned payment_type, not payCode, picks the branch.
        if ("bank".equals(data.getPayment_type())) {
            llSms.setVisibility(View.VISIBLE);
            ToastUtils.showShort("验证码已发送");
            return;
        }
        // WeChat's result comes back through the listener: on success the order state is
        // requested, and on failure only the message is shown.
        WxHelper.getInstance().gotoMiniApp(data.getMini_username(), data.getMini_path(), new WxPayListener() {
            @Override
            public void onSucceed(String msg) {
                getMvpPresenter().requestPayOrderState(orderSn);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        }, 0);
    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean state) {
        showPayState(state);
    }

    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean state) {
        showPayState(state);
    }

    private void showPayState(PayOrderStateBean.DataBean state) {
        // Only a pay_state of 1 counts as paid; any other value leaves the page open for another
        // try.
        if (state.getPay_state() != 1) {
            ToastUtils.showShort("支付未完成");
            return;
        }
        IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
        if (provider != null) {
            provider.goReportSuccessActivity(this);
        }
        // The checkout closes after a paid order even when no provider is found.
        finish();
    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> list) {
        ToastUtils.showShort("解绑成功");
        // Reloads the pay ways so the unbound card's row disappears and the choice is reset.
        getMvpPresenter().requestPayTypeData();
    }

    @Override
    public MemberReportActivity getThis() {
        return this;
    }
}
