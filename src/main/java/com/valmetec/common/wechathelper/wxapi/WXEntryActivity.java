/*
 * Receives WeChat SDK responses for login, share and mini-program launches and reports them to
 * listeners registered through the static setters. On creation or a new intent, the activity hands
 * the intent to WxHelper with itself as the event handler. onResp then reads the response, calls
 * whichever listeners are still reachable, and finishes. The listeners sit in static weak
 * references shared by every instance, so they must be set before the WeChat request is made, and
 * they are cleared when the activity is destroyed.
 */
package com.valmetec.common.wechathelper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.ErrCode;
import com.valmetec.common.wechathelper.callback.WxLoginListener;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.wechathelper.callback.WxShareListener;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These are weak references, so the caller must keep its own strong reference to the listener.
     * Otherwise the listener can be collected and its callbacks are silently skipped.
     */
    private static WeakReference<WxLoginListener> wxLoginListener;
    private static WeakReference<WxShareListener> wxShareListener;
    private static WeakReference<WxPayListener> wxPayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxHelper.getInstance().handleResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A response delivered to an already running instance arrives here instead of in onCreate,
        // so it goes through the same handling.
        WxHelper.getInstance().handleResponse(intent, this);
    }



    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Each flag is true only when a listener was registered and is still alive. The checks
        // below use these flags, so an absent listener means its call is skipped rather than
        // failing.
        boolean login = wxLoginListener != null && wxLoginListener.get() != null ;
        boolean share = wxShareListener != null && wxShareListener.get() != null;
        boolean pay = wxPayListener != null && wxPayListener.get() != null;
        if (baseResp == null) {
            return;
        }
        Logger.e(baseResp.getType()+"==="+baseResp.errCode+"==="+baseResp.errStr);
        // A mini program's answer is handled here, then still falls into the errCode switch below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { //微信小程序返回
            // Assumes any such response is a WXLaunchMiniProgram.Resp; another class would
            // throw ClassCastException.
            String msg=((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            Log.e("wxPayLog",String.valueOf(msg));
            if(pay){
                wxPayListener.get().onSucceed(msg); //可能延时，只能确定跳转成功
            }
        }
        // Only the seven ErrCode values have cases; any other code calls no listener and only
        // finishes. On a failure, both the login and share listeners receive the same code. For
        // example, CANCEL (-2) with both registered calls onFailed(-2) on each.
        switch (baseResp.errCode) {
            case ErrCode.SUCCESS:
                // An auth response reports to the login listener, a share response to the share
                // listener.
                if (baseResp instanceof SendAuth.Resp) {
                    String authCode = ((SendAuth.Resp) baseResp).code;
                    // A successful auth response with no live login listener drops the code, and
                    // the activity still finishes.
                    if(login){
                        wxLoginListener.get().onSucceed(authCode);
                    }
                } else if (baseResp instanceof SendMessageToWX.Resp && share) {
                    wxShareListener.get().onSucceed();
                }
                break;
            case ErrCode.AUTH_DENIED:
                if(login){
                    wxLoginListener.get().onFailed(ErrCode.AUTH_DENIED);
                }
                if(share){
                    wxShareListener.get().onFailed(ErrCode.AUTH_DENIED);
                }
                break;
            case ErrCode.CANCEL:
                if(login){
                    wxLoginListener.get().onFailed(ErrCode.CANCEL);
                }
                if(share){
                    wxShareListener.get().onFailed(ErrCode.CANCEL);
                }
                break;
            case ErrCode.COMMON:
                if(login){
                    wxLoginListener.get().onFailed(ErrCode.COMMON);
                }
                if(share){
                    wxShareListener.get().onFailed(ErrCode.COMMON);
                }
                break;
            case ErrCode.SENT_FAILED:
                if(login){
                    wxLoginListener.get().onFailed(ErrCode.SENT_FAILED);
                }
                if(share){
                    wxShareListener.get().onFailed(ErrCode.SENT_FAILED);
                }
                break;
            case ErrCode.UNSUPPORTED:
                if(login){
                    wxLoginListener.get().onFailed(ErrCode.UNSUPPORTED);
                }
                if(share){
                    wxShareListener.get().onFailed(ErrCode.UNSUPPORTED);
                }
                break;
            case ErrCode.BAN:
                if(login){
                    wxLoginListener.get().onFailed(ErrCode.BAN);
                }
                if(share){
                    wxShareListener.get().onFailed(ErrCode.BAN);
                }
                break;
        }
        // This runs for every non-null response, handled or not, so the activity closes after each
        // WeChat callback.
        finish();
    }

    /**
     * Each setter replaces the previous listener of its kind, so only one of each is held at a
     * time.
     */
    public static void setWxLoginListener(WxLoginListener listener){
        wxLoginListener=new WeakReference<>(listener);
    }

    public static void setWxShareListener(WxShareListener listener){
        wxShareListener=new WeakReference<>(listener);
    }

    public static void setWxPayListener(WxPayListener listener){
        wxPayListener=new WeakReference<>(listener);
    }

    @Override
    protected void onDestroy() {
        // Because the fields are static, clearing them here removes the listeners for every later
        // response. A new request needs them set again.
        wxLoginListener=null;
        wxShareListener=null;
        wxPayListener=null;
        super.onDestroy();
    }

}
