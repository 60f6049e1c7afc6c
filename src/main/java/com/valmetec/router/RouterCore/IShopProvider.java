package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Shop, ticket and payment screens opened from the given activity. goPaySignActivity expects
 * orderStr to be fully assembled already. goGiftBagActivity takes a rights id from order_rights.
 * In the share extras, objId is the primary key. The int ids select which goods or work order is
 * shown.
 */
public interface IShopProvider extends IProvider {
    /**
     * 门票直购
     * @param activity
     * @param id
     * @param weburl
     */
    public  void goTicketBuyActivity(Activity activity,int id,String weburl);

    /**
     * 门票主页
     * @param activity
     */
    public  void goTicketMainActivity(Activity activity);

    /**
     * 门票订单核销
     * @param activity
     */
    public  void goTicketApplyCodeActivity(Activity activity);

    /**
     * 门票详情页
     * @param activity
     */
    public  void goGoodsDetailActivity(Activity activity,int id);

    /**
     * 工单详情
     * @param activity
     * @param objId lable
     */
    public  void goWorkOrderDetailActivity(Activity activity,int objId);

    /**
     * 代表证书编辑
     * @param activity
     */
    public  void goCertOrderActivity(Activity activity, Bundle extras);

    /**
     * //财务
     * @param activity
     * @param orderStr 拼接好的信息
     */
    public  void goPaySignActivity(Activity activity,String orderStr);


    /**
     * 订单支付结果页面
     * @param activity
     */
    public  void goOrderPaySuccessActivity(Activity activity);

    /**
     * 门票分享
     * @param activity
     * @param extras   //objId为主键id
     */
    public  void goGoodsShareActivity(Activity activity, Bundle extras);
    /**
     *
     * @param activity
     */
    public  void goGoodsWorkActivity(Activity activity);

    /**
     * 支付实名
     * @param activity
     */
    public  void goPayRealNameActivity(Activity activity);
    /**
     * 支付绑卡
     * @param activity
     */
    public  void goPayBindBankActivity(Activity activity);

    /**
     * 支付生成订单
     * @param activity
     */
    public  void goGoodsPayActivity(Activity activity, Bundle extras);

    /**
     * 消息列表
     * @param activity
     */
    public  void goMsgAllActivity(Activity activity);

    /**
     *物流消息
     * @param activity
     */
    public  void goMsgTransportActivity(Activity activity);
    /**
     * 礼包信息
     * @param activity
     * @param rightId 权益ID (order_rights)
     */
    public  void goGiftBagActivity(Activity activity,int rightId);
}
