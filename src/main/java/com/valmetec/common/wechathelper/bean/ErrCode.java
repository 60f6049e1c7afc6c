package com.valmetec.common.wechathelper.bean;

/**
 * Description : 错误码 For BaseResp
 */

public interface ErrCode {

    /**
     * 常见错误：
     * 1. 将app包名或签名与申请的不符合；
     * 2. 传入参数错误。
     */
    int COMMON = -1;

    /**
     * 用户取消，如分享、支付过程用户取消，无需处理。
     */
    int CANCEL = -2;

    /**
     * 签名错误，参数错误，发送请求失败，服务器错误等。（发起登录，支付，分享等动作时的时候未安装微信）
     */
    int SENT_FAILED = -3;

    /**
     * 授权失败
     */
    int AUTH_DENIED = -4;

    /**
     * 微信不支持，1.版本太旧或被改。2.未安装微信或签名错误。 (微信未回调到handleIntent)
     */
    int UNSUPPORTED = -5;

    /**
     * 被封禁，在浏览器授权登录的时候，用户点击关闭二维码界面。
     */
    int BAN = -6;
    /**
     * 请求成功
     */
    int SUCCESS = 0;
}
