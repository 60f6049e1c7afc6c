package com.valmetec.common.wechathelper.callback;

/**
 * Callbacks are delivered from WXEntryActivity only while the listener object is still strongly
 * held elsewhere.
 */
public interface WxLoginListener {

    /**
     * 登录成功，获取code
     * @param code
     */
    void onSucceed(String code);

    /**
     * 登录失败,详情参考 ErrCode
     * @param errCode
     */
    void onFailed(int errCode);

}
