/*
 * Each test drives the app's own activities under Robolectric and then checks two things: what the
 * screens show, and what the backend's store holds afterwards. Screens load their data after they
 * open, so the tests poll conditions with waitFor instead of asserting at once. When a tap starts
 * another screen, the test takes that intent from next() and opens it itself. The literal names,
 * prices and codes are the values these tests expect the backend to hold for user 1.
 */
package com.valmetec.module_my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.jalvotix.com.WithBackend;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.core.view.SplashActivity;
import com.valmetec.module_my.view.activity.*;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The my tab, profile, invite poster, study time, certificate and the agreement, customer service
 * and work-order pages against the backend stand-in, logged in as user 1; then the shared dialog
 * that a tap outside closed.
 */
public class MyProfileTest extends WithBackend {

    @Before
    public void logIn() {
        // Runs before every test, so each one begins with user 1's session in place.
        logInAsUser1();
    }

    @Test
    public void tabShowsTheProfileAndLogoutLandsOnTheLoginWithTheSessionCleared() throws Exception {
        MainTaskActivity main = myTab();
        tap(main.findViewById(R.id.tv_my_logout));
        // The main screen finishing is what shows that logout has completed; the intent and the
        // cleared values are checked only after that.
        waitFor(main::isFinishing);
        // The screen launched after logout must be the phone-binding screen, compared by the class
        // name in the intent's component.
        assertEquals(BindPhoneActivity.class.getName(), next().getComponent().getClassName());
        // With null as the default, this expects that no device id is left in preferences.
        assertNull(SPUtil.get(main, SPKey.SP_DEVICES_ID, null));
        // Logout must also clear the token on the backend's side, seen as a null token in user 1's
        // row.
        assertNull(backend.store().find("user", 1).get("token"));
    }

    @Test
    public void mainScreenStoresTheProfileThatANewConferenceReadsWithoutOpeningMy() throws Exception {
        // The activity is only set up, and the my tab is never tapped; that is the point of this
        // test.
        Activity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        // The profile appears in preferences without the my tab being opened, so the main screen
        // itself must have fetched and stored it.
        waitFor(() -> SPUtil.readObject(main, SPKey.SP_PERSONAL_INFO) != null);
        UserInfoBean.DataBean info = (UserInfoBean.DataBean) SPUtil.readObject(main, SPKey.SP_PERSONAL_INFO);
        // Three values are joined with spaces and compared at once, e.g. "199.00 99.00 1": the two
        // conference prices from the stored profile and the sponsor id. If the sponsor id were
        // never saved, its -1 default would appear instead.
        assertEquals("199.00 99.00 1", info.getConference_price().get_$1() + " " + info.getConference_price().get_$2() + " " + SPUtil.get(main, SPKey.SP_SPONSOR_ID, -1));
    }

    @Test
    public void editedProfileAndAvatarAreSavedAndSeenOnReload() throws Exception {
        // A png picture is provided first; the avatar assertion below expects the saved URL to end
        // in /uploads/1.png.
        picture("me.png");
        MyInfoDataActivity edit = open(MyInfoDataActivity.class, new Intent());
        // The test waits until all three fields hold the loaded profile, so that typing does not
        // happen before the load fills them.
        waitFor(() -> "张老师 张明 zhang_teacher".equals(text(edit, R.id.et_info_nickname) + " " + text(edit, R.id.et_info_truename) + " " + text(edit, R.id.et_info_wechat)));
        type(edit, R.id.et_info_nickname, "张校长");
        tap(edit.findViewById(R.id.iv_info_avatar));
        // Exactly one upload must be recorded before save is tapped, so that the save can carry
        // the new avatar URL.
        waitFor(() -> records("upload", null).size() == 1);
        tap(edit.findViewById(R.id.tv_info_save));
        waitFor(() -> "张校长".equals(backend.store().find("user", 1).get("nickname")));
        assertTrue(((String) backend.store().find("user", 1).get("avatar_url")).endsWith("/uploads/1.png"));
        // A second instance of the edit screen loads again from the backend, so seeing the new
        // nickname there shows that the save persisted.
        MyInfoDataActivity again = open(MyInfoDataActivity.class, new Intent());
        waitFor(() -> "张校长".equals(text(again, R.id.et_info_nickname)));
    }

    @Test
    public void invitePosterShowsTheUsersOwnCode() throws Exception {
        MyInvitePeopleActivity invite = open(MyInvitePeopleActivity.class, new Intent());
        waitFor(() -> "我的邀请码：AK2ALL5V".equals(text(invite, R.id.tv_invite_code)));
    }

    @Test
    public void studyTimeFromTheTabShowsTheUsersStudyRecords() throws Exception {
        // Two study rows for the same course but different lessons, 600 and 300 long.
        backend.store().insert("course_study", new HashMap<>(Map.of("user_id", 1L, "course_id", 1L, "lesson_id", 1L, "study_length", 600)));
        backend.store().insert("course_study", new HashMap<>(Map.of("user_id", 1L, "course_id", 1L, "lesson_id", 2L, "study_length", 300)));
        // The study time row is found by its text inside the my tab's list of rows.
        tap(row(myTab().findViewById(R.id.ll_my_rows), "学习时长"));
        MyStudyTimeActivity study = open(MyStudyTimeActivity.class, next());
        // Two distinct lessons give "2 节". 600 + 300 = 900, read as seconds, gives the 15 minutes
        // asserted below.
        waitFor(() -> text(study, R.id.tv_study_time).startsWith("累计学习课时：2 节"));
        assertEquals("张老师", text(study, R.id.tv_study_nickname));
        assertTrue(text(study, R.id.tv_study_time).contains("累计学习时长：15 分钟"));
    }

    @Test
    public void certificateOpensFromTheTab() throws Exception {
        tap(row(myTab().findViewById(R.id.ll_my_rows), "我的证书"));
        // User 1 has no certificates, so the screen opens on its empty text.
        assertTrue(text(open(MyCertificateActivity.class, next()), R.id.tv_my_text).startsWith("暂无证书"));
    }

    @Test
    public void splashLinksOpenTheAgreementOrThePrivacyPolicy() {
        // Setting up the splash screen is expected to show the dialog whose two links are tapped
        // below.
        Robolectric.buildActivity(SplashActivity.class).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xie_yi));
        assertEquals("用户协议", open(AgreementActivity.class, next()).getTitle().toString());
        // After the first link, the latest dialog is still the splash's, so its privacy link can
        // be tapped next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yin_si));
        AgreementActivity privacy = open(AgreementActivity.class, next());
        assertEquals("隐私政策", privacy.getTitle().toString());
        assertTrue(text(privacy, R.id.tv_my_text).startsWith("我们仅为提供服务收集必要信息"));
    }

    @Test
    public void goodsCustomerServiceShowsTheContact() throws Exception {
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("goods_id", 1));
        tap(goods.findViewById(R.id.iv__btn_kefu));
        Intent intent = next();
        // The intent must carry KFTYPE 1; because 0 is the default, a missing extra fails this
        // check.
        assertEquals(1, intent.getIntExtra("KFTYPE", 0));
        MyKeFuActivity kefu = open(MyKeFuActivity.class, intent);
        waitFor(() -> text(kefu, R.id.tv_my_text).startsWith("客服电话：400-800-1234\n客服微信：kefu_helper"));
    }

    @Test
    public void workOrderPageShowsTheUrlAndTheTypes() throws Exception {
        MyRepairOrderActivity work = open(MyRepairOrderActivity.class, new Intent().putExtra("work_url", "http://127.0.0.1/work?token=t1"));
        // The WebView must load the work_url extra exactly as given, token included.
        assertEquals("http://127.0.0.1/work?token=t1", shadowOf((WebView) work.findViewById(R.id.wv_work_order)).getLastLoadedUrl());
        // The problem types arrive from the backend, joined with "、" after the label.
        waitFor(() -> "问题类型：功能异常、账号问题、订单售后、意见建议".equals(text(work, R.id.tv_work_types)));
    }

    @Test
    public void aDialogClosedByATapOutsideIsNotShownAgainInPlaceOfTheNext() {
        Activity screen = open(AboutMyActivity.class, new Intent());
        // DialogUtil is a shared instance, so a dialog it keeps from one call can affect the next
        // call.
        DialogUtil.getInstance().showContentDialog(screen, R.layout.dialog_ke_fu_shop, null);
        Dialog kefu = ShadowDialog.getLatestDialog();
        // An ACTION_OUTSIDE touch stands for a tap outside the dialog's window; later() then runs
        // before the check, so that the close can take effect.
        kefu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        later();
        assertFalse(kefu.isShowing());
        DialogUtil.getInstance().showTypeDialog(screen, R.layout.dialog_sure_input, null);
        // The dialog shown next must be the sure-input layout, identified by its invite code
        // field, and not the customer service dialog that was closed.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_invite_code));
        // The sure dialog is closed before the same sequence is repeated through showMyKeFu.
        DialogUtil.getInstance().cancelSureDialog();
        DialogUtil.getInstance().showMyKeFu(screen, R.layout.dialog_ke_fu_shop, null, null, null);
        ShadowDialog.getLatestDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        later();
        DialogUtil.getInstance().showTypeDialog(screen, R.layout.dialog_sure_input, null);
        // Through this second entry point as well, the dialog closed by the outside tap must not
        // take the place of the new one.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_invite_code));
    }

    /** The main screen on the my tab, once the profile is shown. */
    private static MainTaskActivity myTab() throws Exception {
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_my));
        // The nickname appearing shows that the profile has loaded, so callers can tap rows right
        // away.
        waitFor(() -> "张老师".equals(text(main, R.id.tv_my_nickname)));
        return main;
    }
}
