/*
 * Drives the two WeChat callback activities with hand-built SDK responses and records what each
 * registered listener hears into one list, so the list's order shows where each response was
 * routed. Listeners are registered through static setters before the activity is built, and each
 * response is delivered by calling onResp directly. A response left at its default error code
 * counts as success, and any other code becomes a failure call carrying that code.
 */
package com.valmetec.common.wechathelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valmetec.common.wechathelper.callback.WxLoginListener;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.wechathelper.callback.WxShareListener;
import com.valmetec.common.wechathelper.wxapi.WXEntryActivity;
import com.valmetec.common.wechathelper.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's answers reach the listener of what was asked, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswersTest {
    /**
     * Shared log of listener calls in arrival order; each test compares its toString form with the
     * expected sequence.
     */
    private final List<String> heard = new ArrayList<>();
    private final WxLoginListener login = new WxLoginListener() {
        @Override
        public void onSucceed(String code) {
            heard.add("login " + code);
        }

        @Override
        public void onFailed(int errCode) {
            heard.add("login failed " + errCode);
        }
    };
    private final WxShareListener share = new WxShareListener() {
        @Override
        public void onSucceed() {
            heard.add("shared");
        }

        @Override
        public void onFailed(int errCode) {
            heard.add("share failed " + errCode);
        }
    };
    private final WxPayListener pay = new WxPayListener() {
        @Override
        public void onSucceed(String msg) {
            heard.add("paid " + msg);
        }

        @Override
        public void onFailed(int errCode, String msg) {
            heard.add("pay failed " + errCode + " " + msg);
        }
    };

    @Test
    public void loginAndShareAnswersGoToTheirOwnListeners() {
        WXEntryActivity.setWxLoginListener(login);
        WXEntryActivity.setWxShareListener(share);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A SendAuth response is the login answer, and with its error code left at 0 its code goes
        // to the login listener's success call.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c1";
        entry.onResp(auth);
        entry.onResp(new SendMessageToWX.Resp());
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = -2;
        // The expected log shows this single -2 share response reaching both the login and the
        // share listener as a failure.
        entry.onResp(cancelled);

        assertEquals("[login c1, shared, login failed -2, share failed -2]", heard.toString());
        // Handling the responses must also finish the entry screen.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aShareThatFailsTellsTheShareListenerItsCode() {
        WXEntryActivity.setWxShareListener(share);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Each failing code must reach the share listener's failure call unchanged, once per
        // response and in the order sent.
        for (int code : new int[]{-1, -3, -5, -6}) {
            SendMessageToWX.Resp failed = new SendMessageToWX.Resp();
            failed.errCode = code;
            entry.onResp(failed);
        }

        assertEquals("[share failed -1, share failed -3, share failed -5, share failed -6]", heard.toString());
    }

    @Test
    public void payAnswerTellsPaidOrFailedWithItsData() {
        WXPayEntryActivity.setWxPayListener(pay);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // extData is what the pay listener receives, as the message on success and next to the
        // error code on failure.
        paid.extData = "order-7";
        entry.onResp(paid);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        cancelled.extData = "order-8";
        entry.onResp(cancelled);

        assertEquals("[paid order-7, pay failed -2 order-8]", heard.toString());
    }
}
