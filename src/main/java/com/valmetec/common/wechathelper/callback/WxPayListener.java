package com.valmetec.common.wechathelper.callback;

/**
 * Callers should confirm payment with their server; onSucceed only means control came back.
 */
public interface WxPayListener {

    /**
     * 支付成功，具体结果需结合服务器通知为准（异步回调可能延迟），这里只是跳转回商户页面
     * @param msg
     */
    void onSucceed(String msg);

    /**
     * 支付失败,详情参考 ErrCode
     * @param errCode
     */
    void onFailed(int errCode,String msg);

}
