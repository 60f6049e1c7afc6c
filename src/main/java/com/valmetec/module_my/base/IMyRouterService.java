/*
 * Implements the module's router provider, which ARouter finds by the path in its @Route
 * annotation. Each route builds an explicit Intent for one screen of this module, copies any given
 * arguments in as extras under fixed keys, and starts that screen from the calling activity. The
 * add-check-address route is the only one that does not start its screen at once: it first asks
 * for runtime permissions, opens the screen on grant, and on refusal shows a dialog that can send
 * the user to the permission settings. The class keeps no fields, so the routes can be called in
 * any order.
 */
package com.valmetec.module_my.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.welberix.android.libBaseCommon.permission.PermissionGo;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;
import com.valmetec.module_my.view.activity.AboutMyActivity;
import com.valmetec.module_my.view.activity.AddCheckAddressActivity;
import com.valmetec.module_my.view.activity.AddCheckPersonalActivity;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressEditActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.module_my.view.activity.AgreementActivity;
import com.valmetec.module_my.view.activity.ApplyCompanyActivity;
import com.valmetec.module_my.view.activity.ApplyIntroduceActivity;
import com.valmetec.module_my.view.activity.ApplyPersonalActivity;
import com.valmetec.module_my.view.activity.BankXieYiActivity;
import com.valmetec.module_my.view.activity.CheckAddressActivity;
import com.valmetec.module_my.view.activity.CheckAddressEditActivity;
import com.valmetec.module_my.view.activity.CheckAddressSelectActivity;
import com.valmetec.module_my.view.activity.CheckPersonEditActivity;
import com.valmetec.module_my.view.activity.CheckPersonalActivity;
import com.valmetec.module_my.view.activity.CheckPersonalSelectActivity;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;
import com.valmetec.module_my.view.activity.GoodsEvaluateActivity;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.valmetec.module_my.view.activity.GoodsRefundDetailActivity;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
import com.valmetec.module_my.view.activity.HelpCenterActivity;
import com.valmetec.module_my.view.activity.MemberConfirmActivity;
import com.valmetec.module_my.view.activity.MemberLookActivity;
import com.valmetec.module_my.view.activity.MemberManageActivity;
import com.valmetec.module_my.view.activity.MyAccountActivity;
import com.valmetec.module_my.view.activity.MyApplyMainActivity;
import com.valmetec.module_my.view.activity.MyApplyTeacherActivity;
import com.valmetec.module_my.view.activity.MyBindCardActivity;
import com.valmetec.module_my.view.activity.MyCertificateActivity;
import com.valmetec.module_my.view.activity.MyCourseActivity;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;
import com.valmetec.module_my.view.activity.MyDrawMoneyActivity;
import com.valmetec.module_my.view.activity.MyEarnReportActivity;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.valmetec.module_my.view.activity.MyInfoDataActivity;
import com.valmetec.module_my.view.activity.MyInvitePeopleActivity;
import com.valmetec.module_my.view.activity.MyKeFuActivity;
import com.valmetec.module_my.view.activity.MyMainServiceActivity;
import com.valmetec.module_my.view.activity.MyMemberActivity;
import com.valmetec.module_my.view.activity.MyOrderDataActivity;
import com.valmetec.module_my.view.activity.MyOrderInfoActivity;
import com.valmetec.module_my.view.activity.MyRepairOrderActivity;
import com.valmetec.module_my.view.activity.MyStudyTimeActivity;
import com.valmetec.module_my.view.activity.MyTeacherServiceActivity;
import com.valmetec.module_my.view.activity.MyTeamFenActivity;
import com.valmetec.module_my.view.activity.MyWifeActivity;
import com.valmetec.module_my.view.activity.ShopSchoolActivity;
import com.valmetec.module_my.view.activity.ShopSchoolDetailActivity;
import com.valmetec.module_my.view.fragment.GdMyLocationActivity;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * Router entry points for this module. Every method is a no-op on a null activity.
 */
@Route(path = "/module_my/view/activity")
public final class IMyRouterService implements IMyProvider {

    /**
     * Like most routes here, this sets only the target class and starts it; the location screen
     * gets no extras from this call.
     */
    @Override
    public void goToMapLocationActivity(Activity activity) {
        if (activity != null){
            // An explicit Intent names the target class directly, so no intent filter is involved,
            // but the target must be declared in the manifest or startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent(activity,GdMyLocationActivity.class);
            // Started from the caller's own activity, so the new screen joins the caller's task
            // and pressing back returns to the caller.
            activity.startActivity(intent);
        }
    }
    //去订单详情页面
    @Override
    public void goToMyOrderInfoActivity(Activity activity) {
        // No order id travels with this intent, so the order-info screen has to obtain whatever it
        // shows on its own.
        if (activity != null){
            Intent intent = new Intent(activity, MyOrderInfoActivity.class);
            activity.startActivity(intent);
        }
    }
    //去确认 人员信息
    @Override
    public void goMemberCheckActivity(Activity activity, String qrCode) {
        if (activity != null){
            // qrCode is put in as given, even when null or empty; this route does no check of its
            // own and leaves that case to the confirm screen.
            Intent intent = new Intent(activity, MemberConfirmActivity.class);
            // The ticket's check-off code, which the screen looks up at once unless it is empty.
            intent.putExtra("qr_code",qrCode);
            activity.startActivity(intent);
        }
    }
    /// 去学校详情
    @Override
    public void goSchoolDetailActivity(Activity activity, Bundle extras) {
        if (activity != null){
            Intent intent = new Intent(activity, ShopSchoolDetailActivity.class);
            // putExtras copies every key of the caller's bundle into the intent, so the detail
            // screen receives exactly what the caller packed; the router adds no key of its own
            // and reads none.
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }
    ///去报名协议
    @Override
    public void goAgreementActivity(Activity activity, Bundle bundle) {
        if (activity != null){
            Intent intent = new Intent(activity, AgreementActivity.class);
            // Same pass-through as the school detail route: the agreement screen gets the caller's
            // bundle unchanged.
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Despite the method name, this opens MyKeFuActivity rather than a general web view; kftype is
     * the only input it passes.
     */
    @Override
    public void goWebViewActivity(Activity activity,int  kftype) {
        if (activity != null){
            Intent intent = new Intent(activity, MyKeFuActivity.class);
            // KFTYPE holds an int, so the receiving screen has to read it with getIntExtra under
            // this exact upper-case key.
            intent.putExtra("KFTYPE",kftype);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goBankXieYiActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, BankXieYiActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyInfoActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity,MyInfoDataActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyInviteActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyInvitePeopleActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyTeamFenActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyTeamFenActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyReportActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyEarnReportActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyAccountActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyDrawMoneyActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyDrawMoneyActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * goMyClassActivity opens MyCourseActivity; the method name and the target class differ, so
     * trace course-screen problems by the class, not the route name.
     */
    @Override
    public void goMyClassActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyCourseActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyStudyTimeActivity(Activity activity,String avatar,String nickname) {
        if (activity != null){
            Intent intent = new Intent(activity, MyStudyTimeActivity.class);
            // The keys avatar and nickname are reused, with the same String values, by the
            // teacher-service and main-service routes below.
            intent.putExtra("avatar",avatar);
            intent.putExtra("nickname",nickname);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyApplyTeacherActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyApplyTeacherActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyBindCardActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyBindCardActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void gotoMyEvaluationActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyEvaluationActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyTeacherServiceActivity(Activity activity, String avatar, String nickname,int isTeacher) {
        if (activity != null){
            Intent intent = new Intent(activity, MyTeacherServiceActivity.class);
            intent.putExtra("avatar",avatar);
            intent.putExtra("nickname",nickname);
            // isTeacher is sent as an int, not a boolean, so the receiver must read it with
            // getIntExtra; reading it with getBooleanExtra would only return the default value.
            intent.putExtra("isTeacher",isTeacher);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyMemberActivity(Activity activity, int type) {
        if (activity != null){
            Intent intent = new Intent(activity, MyMemberActivity.class);
            // type is sent under "member_position", the tab the sign-ups open on.
            intent.putExtra("member_position",type);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyMainServiceActivity(Activity activity, String avatar, String nickname,int isSponsor) {
        if (activity != null){
            Intent intent = new Intent(activity, MyMainServiceActivity.class);
            intent.putExtra("avatar",avatar);
            intent.putExtra("nickname",nickname);
            // isSponsor follows the same int convention as isTeacher in the teacher-service route.
            intent.putExtra("isSponsor",isSponsor);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyApplyZhuActivity(Activity activity) {
        if (activity != null){
            // goMyApplyZhuActivity opens MyApplyMainActivity; the personal, company and
            // introduction steps each have their own route below.
            Intent intent = new Intent(activity, MyApplyMainActivity.class);
            activity.startActivity(intent);
        }
    }
    //申请主持个人
    @Override
    public void goMyApplyPersonalActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, ApplyPersonalActivity.class);
            activity.startActivity(intent);
        }
    }
    //申请主持企业
    @Override
    public void goMyApplyCompanyActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, ApplyCompanyActivity.class);
            activity.startActivity(intent);
        }
    }
    //申请主持介绍
    @Override
    public void goMyApplyIntroduceActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, ApplyIntroduceActivity.class);
            activity.startActivity(intent);
        }
    }
    //帮助中心
    @Override
    public void gotoHelpActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, HelpCenterActivity.class);
            activity.startActivity(intent);
        }
    }
    //去主持添加 地址列表
    @Override
    public void gotoCheckAddressActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, CheckAddressActivity.class);
            activity.startActivity(intent);
        }
    }
    //去添加会务人员 时 的 地址
    @Override
    public void gotoCheckAddressSelectActivity(Activity activity) {
        if (activity != null){
            // Started with startActivity rather than startActivityForResult, so any address picked
            // on that screen is not delivered back to the caller through onActivityResult.
            Intent intent = new Intent(activity, CheckAddressSelectActivity.class);
            activity.startActivity(intent);
        }
    }
    //去选择签到负责人
    @Override
    public void gotoCheckManListActivity(Activity activity) {
        if (activity != null){
            // Opens the selection screen CheckPersonalSelectActivity, and like the address picker
            // it returns no result to the caller through this route.
            Intent intent = new Intent(activity, CheckPersonalSelectActivity.class);
            activity.startActivity(intent);
        }
    }
    //去会务人员
    @Override
    public void gotoCheckPersonalActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, CheckPersonalActivity.class);
            activity.startActivity(intent);
        }
    }
    @Override
    public void gotoManageActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MemberManageActivity.class);
            activity.startActivity(intent);
        }
    }

    //去添加签到负责人
    @Override
    public void gotoAddCheckManActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, AddCheckPersonalActivity.class);
            activity.startActivity(intent);
        }
    }
    //去添加签到地址，需先获取权限
    @Override
    public void gotoAddCheckAddressActivity(Activity activity) {
        // The screen opens only after the permissions are granted.
        if (activity == null) return;
        // The activity is cast to FragmentActivity for PermissionUtil, so this route needs a
        // FragmentActivity caller; a plain Activity would throw ClassCastException here before any
        // permission is asked.
        new PermissionUtil((FragmentActivity) activity).requestRxPermissions(PermissionUtil.requestPermissions, activity, new PermissionUtil.rxPermissionsListener() {
            // Runs only on grant, and only here is the add-address screen started, so that screen
            // is never reached through this route without the permissions.
            @Override
            public void permissionSuccess() {
                Intent intent = new Intent(activity, AddCheckAddressActivity.class);
                activity.startActivity(intent);
            }

            // On refusal the user is asked, through showDialog, whether to open the permission
            // settings instead.
            @Override
            public void permissionRefused() {
                showDialog(activity);
            }

            @Override
            public void permissionFailed() {

            }
        });

    }

    @Override
    public void goMyAddressAddActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, AddressAddActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyAddressListActivity(Activity activity,boolean isClickAddress) {
        if (activity != null){
            Intent intent = new Intent(activity, AddressListActivity.class);
            // is_click_address is a boolean extra, so the list screen has to read it with
            // getBooleanExtra under this key.
            intent.putExtra("is_click_address",isClickAddress);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyAddressEditActivity(Activity activity) {
        if (activity != null){
            // No address id travels with this intent; the edit screen receives nothing from this
            // route.
            Intent intent = new Intent(activity, AddressEditActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goAboutMyActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, AboutMyActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyWifeActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyWifeActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyShopSchoolActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, ShopSchoolActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyCertificateActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyCertificateActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMyRepairOrderActivity(Activity activity,String urls) {
        if (activity != null){
            Intent intent = new Intent(activity, MyRepairOrderActivity.class);
            // urls is one String sent as is under work_url; the route neither splits nor checks
            // it.
            intent.putExtra("work_url",urls);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyOrderDataActivity(Activity activity, int type) {
        if (activity != null){
            Intent intent = new Intent(activity, MyOrderDataActivity.class);
            // type goes in as an int under order_type_point, so the receiver reads it with
            // getIntExtra.
            intent.putExtra("order_type_point",type);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsOrderDetailActivity(Activity activity, Bundle extras) {
        if (activity != null){
            Intent intent = new Intent(activity, GoodsOrderDetailActivity.class);
            // Pass-through like the school detail route: the caller's bundle, whatever keys it
            // holds, is copied unchanged.
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goOrderApplyRefundActivity(Activity activity, Bundle extras) {
        if (activity != null){
            Intent intent = new Intent(activity, GoodsApplyRefundActivity.class);
            // The refund form receives the caller's bundle as is; the router adds nothing and
            // checks nothing.
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goOrderRefundDetailActivity(Activity activity, int orderId) {
        if (activity != null){
            Intent intent = new Intent(activity, GoodsRefundDetailActivity.class);
            // orderId is sent as an int extra under order_id and is the only value the
            // refund-detail screen gets from this route.
            intent.putExtra("order_id",orderId);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsTransportActivity(Activity activity, Bundle extras) {
        if (activity != null){
            Intent intent = new Intent(activity, GoodsTransportActivity.class);
            // The transport screen gets the caller's bundle unchanged, as in the other bundle
            // routes.
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsEvaluateActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, GoodsEvaluateActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The ticket of the sign-up sent before as the sticky "member_ticket" event.
     */
    @Override
    public void goMyTicketActivity(Activity activity) {
        // Nothing is put into the intent, so the sticky event has to be posted before this route
        // runs for the ticket screen to have any data.
        if (activity != null){
            Intent intent = new Intent(activity, MemberLookActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToMyCourseTimeActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, MyCourseTimeActivity.class);
            activity.startActivity(intent);
        }
    }
    @Override
    public void gotoCheckManEditActivity(Activity activity) {
        // gotoCheckManEditActivity opens CheckPersonEditActivity without any extra naming the
        // person to edit; the same holds for the address edit route below.
        if (activity != null){
            Intent intent = new Intent(activity, CheckPersonEditActivity.class);
            activity.startActivity(intent);
        }
    }
    //去编辑签到地址
    @Override
    public void goCheckAddressEditActivity(Activity activity) {
        if (activity != null){
            Intent intent = new Intent(activity, CheckAddressEditActivity.class);
            activity.startActivity(intent);
        }
    }


    //提示
    private void showDialog(Activity activity) {
        // The message says the app needs location permission and asks whether to go to the
        // settings; setCancelable(false) stops back presses and outside taps from closing it, so
        // the user has to pick yes or no.
        new AlertDialog.Builder(activity)
                .setMessage("APP需要位置权限，是否去设置？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first and only then is the activity handed to
                        // PermissionGo.gotoPermission, so the dialog is already gone when the user
                        // comes back.
                        dialog.dismiss();
                        PermissionGo.gotoPermission(activity);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The no button only closes the dialog; the add-address screen stays closed until
                // the route is called again and the permissions are granted.
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }


    /**
     * The class has no fields, so there is nothing to set up here.
     */
    @Override
    public void init(Context context) {

    }
}
