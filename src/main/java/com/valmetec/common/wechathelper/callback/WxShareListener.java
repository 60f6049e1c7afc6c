package com.valmetec.common.wechathelper.callback;

/**
 * Called from WXEntryActivity; a listener held only by the weak reference may never fire.
 */
public interface WxShareListener {

    /**
     * 分享成功
     */
    void onSucceed();

    /**
     * 请求出错,详情参考 ErrCode
     * @param errCode
     */
    void onFailed(int errCode);

}
