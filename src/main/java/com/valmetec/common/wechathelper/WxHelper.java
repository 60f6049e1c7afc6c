package com.valmetec.common.wechathelper;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmetec.common.R;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.wechathelper.wxapi.WXEntryActivity;

/**
 * The app's link to WeChat, registered at start-up under the wx_app_id setting: WeChat's answers
 * go to the given handler, and mini programs are opened from here.
 */
public class WxHelper {
    /**
     * The instance is created eagerly, but api stays null until init runs. Call init before
     * handleResponse or gotoMiniApp.
     */
    private static final WxHelper instance = new WxHelper();
    private IWXAPI api;

    private WxHelper() {
    }

    public static WxHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        // The application context is used so the API never holds on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public void handleResponse(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    /**
     * Opens the mini program userName at path; what it hands back on return goes to listener.
     */
    public void gotoMiniApp(String userName, String path, WxPayListener listener, int miniprogramType) {
        // The listener is stored before the request goes out, because WeChat's answer comes back
        // later through WXEntryActivity.
        WXEntryActivity.setWxPayListener(listener);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniprogramType;
        api.sendReq(req);
    }
}
