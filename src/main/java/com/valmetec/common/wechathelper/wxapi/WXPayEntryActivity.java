/*
 * Receives WeChat payment and mini-program responses and reports them to the single pay listener
 * set through the static setter. Intents from onCreate or onNewIntent go to WxHelper with this
 * activity as the handler. onResp either takes the mini-program branch or treats the response as a
 * PayResp, calls the listener if it is still reachable, then finishes. The listener is held weakly
 * and cleared on destroy.
 */
package com.valmetec.common.wechathelper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.ErrCode;
import com.valmetec.common.wechathelper.callback.WxPayListener;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static WeakReference<WxPayListener> wxPayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxHelper.getInstance().handleResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WxHelper.getInstance().handleResponse(intent, this);
    }



    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        boolean pay = wxPayListener != null && wxPayListener.get() != null;
        if (baseResp == null) {
            return;
        }

        // A mini-program response reports its extMsg as a success without checking errCode. Every
        // other response type must be a PayResp for the cast in the else branch to hold.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { //微信小程序返回
            String msg=((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            Log.e("wxPayLog",String.valueOf(msg));
            if(pay){
                wxPayListener.get().onSucceed(msg); //可能延时，只能确定跳转成功
            }
        } else {
            PayResp resp = (PayResp) baseResp;
            // Only SUCCESS, COMMON and CANCEL reach the listener, each with resp.extData passed
            // back. Other codes, such as SENT_FAILED (-3), call nothing and just finish.
            switch (resp.errCode) {
                case ErrCode.SUCCESS:
                    //成功
                    if(pay){
                        wxPayListener.get().onSucceed(resp.extData);
                    }
                    break;
                case ErrCode.COMMON:
                    //可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
                    if(pay){
                        wxPayListener.get().onFailed(ErrCode.COMMON,resp.extData);
                    }
                    break;
                case ErrCode.CANCEL:
                    //用户取消
                    if(pay){
                        wxPayListener.get().onFailed(ErrCode.CANCEL,resp.extData);
                    }
                    break;
            }
        }
        finish();
    }

    public static void setWxPayListener(WxPayListener listener){
        wxPayListener=new WeakReference<>(listener);
    }

    @Override
    protected void onDestroy() {
        // The field is static and shared, so clearing it here drops the listener for later
        // payments until setWxPayListener is called again.
        wxPayListener=null;
        super.onDestroy();
    }
}
