/*
 * Builds the "my" tab: a profile header, a fixed list of rows that open other screens, and a
 * logout button. initData asks the presenter for the profile, which comes back through
 * getUserInfoData. That callback keeps the profile in the user field, stores it and the sponsor id
 * in SPUtil for other screens, and fills the header. Rows do nothing until that profile has
 * arrived, because some of them pass its avatar, nickname and flags along. Logout goes through the
 * presenter; its reply wipes stored data and sends the user to the phone-binding screen.
 */
package com.valmetec.module_my.view.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.view.RouterPath;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyInfoPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The "my" tab: the profile (stored for the other screens), a row for each of the user's screens,
 * and logout.
 */
@CreatePresenterAnnotation(MyInfoPresenter.class)
public class MyFragment extends BaseMvpFragment<MyInfoContract.MyView, MyInfoPresenter> implements MyInfoContract.MyView {
    /**
     * Null until the first profile reply; addRow and onResume both check it.
     */
    private UserInfoBean.DataBean user;
    private LinearLayout rows;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.myTitleBar);
        titleBar.setImmersive(true);
        titleBar.setTitle(getString(R.string.tab_my));
        titleBar.setLeftVisible(false);
        rows = rootView.findViewById(R.id.ll_my_rows);
        // The header opens the profile screen even before the profile has loaded.
        rootView.findViewById(R.id.ll_my_info).setOnClickListener(v -> MyPages.my().goToMyInfoActivity(getHoldingActivity()));
        // The order of addRow calls is the order the rows appear. The number passed to the order
        // screen is passed through unchanged.
        addRow(R.string.my_title_my_order_data, a -> MyPages.my().goToMyOrderDataActivity(a, 0));
        addRow(R.string.my_row_orders_unpaid, a -> MyPages.my().goToMyOrderDataActivity(a, 1));
        addRow(R.string.my_row_orders_shipped, a -> MyPages.my().goToMyOrderDataActivity(a, 3));
        addRow(R.string.my_row_orders_refund, a -> MyPages.my().goToMyOrderDataActivity(a, 5));
        addRow(R.string.my_title_my_order_info, a -> MyPages.my().goToMyOrderInfoActivity(a));
        addRow(R.string.my_title_address_list, a -> MyPages.my().goMyAddressListActivity(a, false));
        addRow(R.string.my_title_my_account, a -> MyPages.my().goToMyAccountActivity(a));
        addRow(R.string.my_title_my_earn_report, a -> MyPages.my().goToMyReportActivity(a));
        addRow(R.string.my_title_my_team_fen, a -> MyPages.my().goToMyTeamFenActivity(a));
        addRow(R.string.my_title_my_invite_people, a -> MyPages.my().goToMyInviteActivity(a));
        addRow(R.string.my_title_my_member, a -> MyPages.my().goMyMemberActivity(a, 0));
        addRow(R.string.my_title_my_course, a -> MyPages.my().goMyClassActivity(a));
        // Reads the avatar and nickname when the row is tapped, so the latest loaded profile is
        // used.
        addRow(R.string.my_title_my_study_time, a -> MyPages.my().goMyStudyTimeActivity(a, user.getAvatar(), user.getNickname()));
        addRow(R.string.my_title_my_certificate, a -> MyPages.my().goMyCertificateActivity(a));
        addRow(R.string.my_title_shop_school, a -> MyPages.my().goMyShopSchoolActivity(a));
        // Passes the lecturer flag from the profile as it was at the last load.
        addRow(R.string.my_title_my_teacher_service, a -> MyPages.my().goMyTeacherServiceActivity(a, user.getAvatar(), user.getNickname(), user.getIs_lecturer()));
        addRow(R.string.my_title_my_main_service, a -> MyPages.my().goMyMainServiceActivity(a, user.getAvatar(), user.getNickname(), user.getIs_sponsor()));
        addRow(R.string.my_title_my_wife, a -> MyPages.my().goMyWifeActivity(a));
        // Rows for the shop module's screens go through shop(), which resolves the provider again
        // on every tap.
        addRow(R.string.my_row_ticket, a -> shop().goTicketMainActivity(a));
        addRow(R.string.my_row_ticket_code, a -> shop().goTicketApplyCodeActivity(a));
        addRow(R.string.my_row_goods_work, a -> shop().goGoodsWorkActivity(a));
        addRow(R.string.my_row_real_name, a -> shop().goPayRealNameActivity(a));
        addRow(R.string.my_row_bind_bank, a -> shop().goPayBindBankActivity(a));
        addRow(R.string.my_title_help_center, a -> MyPages.my().gotoHelpActivity(a));
        addRow(R.string.my_title_about_my, a -> MyPages.my().goAboutMyActivity(a));
        rootView.findViewById(R.id.tv_my_logout).setOnClickListener(v -> getMvpPresenter().getUserLogout());
    }

    @Override
    protected void initData() {
        getMvpPresenter().getUserInfo();
    }

    /** Back from a screen that may have changed the profile. */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume, because initData already requests the profile. It also skips
        // resumes while the fragment is hidden, so only a visible tab refetches after returning
        // from a screen that may have changed the profile.
        if (user != null && !isHidden()) {
            initData();
        }
    }

    /**
     * Each row's click waits for a loaded profile and hands the holding activity to go at tap
     * time, not at build time.
     */
    private void addRow(int text, Go go) {
        MyPages.row(getHoldingActivity(), rows, text, v -> {
            if (user != null) {
                go.to(getHoldingActivity());
            }
        });
    }


    private static IShopProvider shop() {
        // The shop module's provider is looked up by ARouter path and cast to IShopProvider.
        return (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
    }

    @Override
    public void getUserInfoData(UserInfoBean.DataBean userInfoBean) {
        user = userInfoBean;
        // The profile is stored serialized under SP_PERSONAL_INFO so that other screens can read
        // it back with SPUtil.readObject.
        SPUtil.saveObject(getHoldingActivity(), SPKey.SP_PERSONAL_INFO, userInfoBean);
        SPUtil.put(getHoldingActivity(), SPKey.SP_SPONSOR_ID, userInfoBean.getSponsor_id());
        // Header fields are filled from this reply on every load, including the reloads from
        // onResume.
        View root = getView();
        ((GlideImageView) root.findViewById(R.id.iv_my_avatar)).loadCircle(userInfoBean.getAvatar());
        ((TextView) root.findViewById(R.id.tv_my_nickname)).setText(userInfoBean.getNickname());
        ((TextView) root.findViewById(R.id.tv_my_phone)).setText(userInfoBean.getMobile());
    }

    @Override
    public void getUserILogoutState(BaseBean.DataBean baseBean) {
        // Clearing storage happens before navigation, so the login screen starts with no stored
        // token or profile.
        Activity activity = getHoldingActivity();
        SPUtil.clear(activity);
        ((ICoreProvider) ARouter.getInstance().build(RouterPath.MAIN_ACTIVITY).navigation()).goToBindingPhoneActivity(activity, "");
        activity.finish();
    }

    /**
     * One navigation step that receives the activity to start from.
     */
    private interface Go {
        void to(Activity activity);
    }
}
