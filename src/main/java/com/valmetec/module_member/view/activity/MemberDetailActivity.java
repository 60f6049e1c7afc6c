/*
 * Shows one conference and lets the user sign up for it, with MemberDetailPresenter doing the
 * requests and calling back into the view methods here. Either detail request ends in
 * memberDetail, which fills the bound views. The sign-up button ends in memberApplyData, which
 * uses the order's amount to pick the next page through the router's member provider. memberId is
 * read once from the intent and shared by both flows.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.presenter.MemberDetailPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * A conference's detail ("member_id"): the sponsor's detail when a sponsor is logged in, else the
 * public one. Signing up makes an order; a priced one goes on to the checkout, a free one to the
 * success page.
 */
@CreatePresenterAnnotation(MemberDetailPresenter.class)
public class MemberDetailActivity extends BaseMemberActivity<IMemberContract.MemberDetailView, MemberDetailPresenter> implements IMemberContract.MemberDetailView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R2.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R2.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R2.id.tv_detail_number)
    TextView tvDetailNumber;
    @BindView(R2.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R2.id.tv_detail_content)
    TextView tvDetailContent;

    /**
     * Read from the "member_id" extra; it is 0 when the extra is missing, and that 0 is then sent
     * as is.
     */
    private int memberId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("会务详情");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(view -> finish());
        memberId = getIntent().getIntExtra("member_id", 0);
    }

    @Override
    protected void initData() {
        // A stored sponsor id above 0 marks a sponsor; the default -1, and 0, take the public
        // request.
        int sponsorId = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);
        if (sponsorId > 0) {
            // The sponsor request also sends the stored device id, or "" when none is stored.
            getMvpPresenter().requestMemberZhuDetail((String) SPUtil.get(this, SPKey.SP_DEVICES_ID, ""), memberId);
        } else {
            getMvpPresenter().requestMemberDetail(memberId);
        }
    }

    @OnClick(R2.id.tv_btn_apply)
    void onViewClicked(View view) {
        // Only memberId goes out; the answer arrives in memberApplyData.
        getMvpPresenter().requestMemberApply(memberId);
    }

    @Override
    public void memberDetail(MemberDetailBean.DataBean data) {
        // Only the first cover is shown; with no covers the image keeps its look from the layout.
        if (data.getConference_cover_arr() != null && data.getConference_cover_arr().size() > 0) {
            glideImageView.load(data.getConference_cover_arr().get(0), R.color.color_bg_default, 0);
        }
        tvDetailName.setText(data.getConference_name());
        // An is_offline of 2 takes the first prefix and any other value takes the second, so 1 and
        // unexpected values read the same.
        tvDetailType.setText((data.getIs_offline() == 2 ? "线上 · " : "线下 · ") + data.getClass_name());
        tvDetailTime.setText("会议时间：" + data.getStart_time() + " - " + data.getEnd_time());
        tvDetailAddress.setText("会议地点：" + data.getAddressInfo());
        tvDetailNumber.setText("参加人数：" + data.getConference_apply_num() + "/" + data.getConference_total_num() + "人");
        tvDetailPrice.setText("报名费用：¥" + data.getPrice());
        tvDetailContent.setText(data.getDescribe() + "\n" + data.getDetail());
    }

    @Override
    public void memberApplyData(MemberApplyBean.DataBean data) {
        // The provider is fetched from the router on each answer; when none is found the answer is
        // dropped.
        IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
        if (provider == null) {
            return;
        }
        // Amount is text: "0.00" parses to 0 and opens the success page, while "99.5" opens the
        // checkout for conference_id.
        if (Double.parseDouble(data.getAmount()) > 0) {
            provider.goMemberReportActivity(this, data.getConference_id());
        } else {
            provider.goReportSuccessActivity(this);
        }
    }

    @Override
    public MemberDetailActivity getThis() {
        return this;
    }
}
