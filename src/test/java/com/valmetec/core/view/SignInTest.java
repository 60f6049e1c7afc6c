/*
 * Walks the sign-in flow screen by screen: the splash's last guide page, the country code picker,
 * the SMS code request, login for known and new users, and the invite code screen. Each test
 * builds real activities with Robolectric, clicks their views and reads what they start, toast or
 * store, comparing stored data with the backend's rows looked up by table name and field values.
 * Because backend calls finish later, the tests wait on a condition before checking, and the login
 * helper requests an SMS, reads back the code the backend recorded and types it in.
 */
package com.valmetec.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvotix.com.WithBackend;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * From the splash to the login, the country code, the SMS code, the login and the
 * invite code, against the backend stand-in.
 */
public class SignInTest extends WithBackend {

    @Test
    public void enterOnTheLastGuidePageOpensTheLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Dismisses the agreement dialog the splash opens on start before the pager is moved to
        // page 3, the last of its four guide pages and the only one showing the entry button.
        DialogUtil.getInstance().cancelSureDialog();
        ((ViewPager) ((ViewGroup) splash.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(3, false);
        splash.findViewById(R.id.rtv_btn_into).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // Started from the splash, the login gets an empty invite code extra rather than none.
        assertEquals("", next.getStringExtra("invite_code"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedCountryCodeIsShownOnTheLogin() throws Exception {
        BindPhoneActivity login = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        login.findViewById(R.id.tv_phone_city).performClick();
        ShadowActivity shadowLogin = shadowOf(login);
        // Tapping the city field contacts the server first (the unreachable-server test relies on
        // the same tap), so the picker's start is waited for instead of read at once.
        waitFor(() -> shadowLogin.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowLogin.getNextStartedActivityForResult();

        // The picker is built from the very intent the login started, so it receives whatever
        // extras the login put in it.
        CountryCityActivity picker = Robolectric.buildActivity(CountryCityActivity.class, started.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The first child is a bare TextView reading A, above the country rows.
        assertEquals("A", ((TextView) list.getChildAt(0)).getText().toString());
        clickRow(list, "澳大利亚");

        // The picker sets result code 100 itself; the next line hands that result back to the
        // login by hand with the original request code.
        assertEquals(100, shadowOf(picker).getResultCode());
        shadowLogin.callOnActivityResult(started.requestCode, 100, shadowOf(picker).getResultIntent());
        // The login then shows the chosen country and its dialling code.
        assertEquals("澳大利亚", ((TextView) login.findViewById(R.id.tv_phone_city_select)).getText().toString());
        assertEquals("+61", ((TextView) login.findViewById(R.id.tv_phone_type)).getText().toString());
    }

    @Test
    public void sendButtonAsksTheBackendForACodeAndWantsAPhoneFirst() throws Exception {
        BindPhoneActivity login = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        login.findViewById(R.id.sendButton).performClick();
        // With no phone entered, the send button only toasts and nothing reaches the backend's sms
        // rows.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(records("sms", null).isEmpty());

        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13900001111");
        login.findViewById(R.id.sendButton).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Counts every toast in this test: the empty-phone one and then exactly one success toast.
        assertEquals("the empty-phone toast, then one 发送成功", 2, ShadowToast.shownToastCount());
        // With no country picked, the request carries the default area code +86.
        assertEquals("+86", records("sms", null).get(0).get("areacode"));
    }

    @Test
    public void knownUserLogsInAndLandsOnTheMainScreen() throws Exception {
        BindPhoneActivity login = logInWith("13800000000", true);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTaskActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started with CLEAR_TASK, so the login and anything beneath it are
        // dropped.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Map<String, Object> user = records("user", Collections.singletonMap("mobile", "13800000000")).get(0);
        // The user's token is saved under the device id key and the user's id under the user id
        // key, both matching the backend's user row.
        assertEquals(user.get("token"), SPUtil.get(login, SPKey.SP_DEVICES_ID, ""));
        assertEquals(((Number) user.get("id")).intValue(), SPUtil.get(login, SPKey.SP_USER_ID, -1));
    }

    @Test
    public void newUserGivesAnInviteCodeInTheDialogAndLogsIn() throws Exception {
        BindPhoneActivity login = logInWith("13900002222", true);
        waitFor(() -> inviteDialog() != null);

        inviteDialog().findViewById(R.id.confirm).performClick();
        // Confirming with an empty invite code only toasts.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        // Passes once through the wait helper before submitting again to bring the invite dialog
        // back; the same pause comes before each repeated click in the invite code test.
        waitFor(() -> true);
        login.findViewById(R.id.tv_submit_bind).performClick();
        waitFor(() -> inviteDialog() != null);
        ((EditText) inviteDialog().findViewById(R.id.et_invite_code)).setText("AK2ALL5V");
        inviteDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainTaskActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The new user's row keeps the invite code typed into the dialog.
        assertEquals("AK2ALL5V", records("user", Collections.singletonMap("mobile", "13900002222")).get(0).get("invite_code"));
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() throws Exception {
        BindPhoneActivity login = logInWith("13800000000", false);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts no screen, and only the server's own message is shown.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void unreachableServerIsToldAsSuch() throws Exception {
        // Stops the backend so the city tap cannot connect, then restarts it on the same port so
        // the remaining tests reach it again.
        backend.stop();
        BindPhoneActivity login = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        login.findViewById(R.id.tv_phone_city).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无法连接到服务器，请检查网络连接后再试！", ShadowToast.getTextOfLatestToast());
        backend = server.Backend.start(backend.port());
    }

    @Test
    public void inviteCodeScreenChecksTheCodeThenOpensTheLoginWithIt() throws Exception {
        BindPhoneActivity login = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        login.findViewById(R.id.tv_apply_num).performClick();
        Intent applyIntent = shadowOf(login).getNextStartedActivity();
        ApplyNumActivity apply = Robolectric.buildActivity(ApplyNumActivity.class, applyIntent).setup().get();
        EditText code = apply.findViewById(R.id.et_invite_code);

        // A code of only a space counts as empty and is refused before any request.
        code.setText(" ");
        apply.findViewById(R.id.tv_submit_code).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        code.setText("NOPE");
        waitFor(() -> true);
        apply.findViewById(R.id.tv_submit_code).performClick();
        // NOPE is refused with the server's message, while WELCOME8 is accepted below and passed
        // on to the login as its invite code extra.
        waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));

        code.setText("WELCOME8");
        waitFor(() -> true);
        apply.findViewById(R.id.tv_submit_code).performClick();
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WELCOME8", next.getStringExtra("invite_code"));
    }

    /** Opens the login, asks for an SMS code for mobile, types it (or a wrong one) and logs in. */
    private BindPhoneActivity logInWith(String mobile, boolean rightCode) throws Exception {
        BindPhoneActivity login = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(mobile);
        login.findViewById(R.id.sendButton).performClick();
        // The backend records each SMS it sends, so the helper reads the real code back from the
        // sms rows for this mobile.
        waitFor(() -> !records("sms", Collections.singletonMap("mobile", mobile)).isEmpty());
        // A wrong code is made by prefixing x to the real one.
        String sent = (String) records("sms", Collections.singletonMap("mobile", mobile)).get(0).get("code");
        ((EditText) login.findViewById(R.id.et_msg_num)).setText(rightCode ? sent : "x" + sent);
        login.findViewById(R.id.tv_submit_bind).performClick();
        return login;
    }

    /**
     * Returns the first showing dialog that holds the invite code field, or null when none is up;
     * Robolectric keeps dismissed dialogs in its list, hence the isShowing check.
     */
    private static Dialog inviteDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_invite_code) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Clicks the laid-out row whose country name matches exactly; only rows that are current
     * children can be found, and no match fails the test.
     */
    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_country_name);
            if (name != null && text.equals(name.getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
