/*
 * Holds the string keys used to put and read Intent extras between screens. Each constant's value
 * is exactly its own field name, so a sender and a receiver that use the same constant agree on
 * the key.
 */
package com.valmetec.common.view;

/**
 * 描述 公用IntentKey
 */
public class IntentExtra {
    public static final String home_video_url = "home_video_url";
    public static final String gift_bag_id = "gift_bag_id";
    public static final String order_id = "order_id";
    public static final String order_type_point = "order_type_point";
    public static final String order_type = "order_type";
    public static final String goods_id = "goods_id";
    public static final String is_click_address = "is_click_address";
    public static final String notice_id = "notice_id";
    public static final String nickname = "nickname";
    public static final String avatar = "avatar";
    public static final String teacher_id = "teacher_id";
    public static final String content_id = "content_id";//内容ID
    public static final String channel_id = "channel_id";
    public static final String member_id = "member_id";
    public static final String qr_code = "qr_code";//微信二维码
    public static final String invite_code = "invite_code";//邀请码
    public static final String giftbag_roll_id = "giftbag_roll_id";//礼券id
    public static final String giftbag_roll_price = "giftbag_roll_price";//礼券价格
    /**
     * From here some keys are camelCase. An extra is looked up by the string value, not the field
     * name, so renaming a field is harmless but changing its string breaks any reader that still
     * uses the old key.
     */
    public static final String isTeacher="isTeacher";
    public static final String isSponsor="isSponsor";
    public static final String member_position="member_position";
    public static final String sign_url="sign_url";//证书url
    public static final String work_url="work_url";//作品url
    public static final String course_id="course_id";
    public static final String course_module_id="course_module_id";


}
