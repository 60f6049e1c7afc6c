/*
 * Paths for every shop, gift-bag, ticket and message endpoint. ShopService uses them as Retrofit
 * annotation values, which is why each is a static final compile-time constant.
 */
package com.project.module_shop.base;

/**
 * The class is only a holder for constants.
 */
public class ShopApi {
    /**
     * Because each path starts with a slash, Retrofit resolves it against the host of the base
     * URL, and any path segment in the base URL is dropped.
     */
    public static final String shop_goods_list = "/api/litestoregoods/lists";//商城首页商品列表
    public static final String shop_goods_type ="/api/litestoregoods/category";//商品分类
    public static final String shop_goods_detail ="/api/litestoregoods/detail";//商品详情
    public static final String shop_goods_order ="/api/litestoregoods/submit";//商品下单
    public static final String shop_goods_cert ="/api/litestoregoods/cert";//商品代办注册登记证商品详情
    public static final String shop_goods_freight ="/api/litestoregoods/freight";//商品运费接口
    public static final String shop_gift_bag_detail ="/api/Giftbag/detail";//礼包详情
    public static final String shop_gift_bag_order ="/api/giftbag/orderplace";//礼包下单
    public static final String shop_gift_bag_order_cancel ="/api/giftbag/ordercannel";//礼包取消订单
    public static final String shop_goods_cert_order ="/api/litestoregoods/submitCertOrder";//独立档案下单
    public static final String shop_goods_cert_detail ="/api/litestoregoods/order_detail";//消费者订单详情
    public static final String goods_order_accept ="/api/litestoregoods/order_accept";//消费者确认订单
    public static final String shop_certificate_type ="/api/pay/certificateType";//证件类型
    public static final String shop_ticket_verify ="/api/Giftbagroll/applyverify";//获取领票码
    public static final String shop_ticket_apply_detail ="/api/giftbagroll/applypage";//代理权页面详情
    public static final String shop_ticket_apply_submit ="/api/giftbagroll/applysubmit";//申请代理权提交
    public static final String shop_ticket_check ="/api/giftbagroll/reviewed";//票码申请审核
    public static final String shop_ticket_order ="/api/giftbagroll/orderplace";//票码下单
    public static final String shop_ticket_list ="/api/giftbagroll/applyList";//票码申请列表
    public static final String shop_ticket_share ="/api/giftbagroll/share";//票码分享
    public static final String shop_msg_list ="/api/message/lists";//消息列表

}
