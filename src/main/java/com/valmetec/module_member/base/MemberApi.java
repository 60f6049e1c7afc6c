/*
 * Holds the relative request paths of the conference endpoints as compile-time constants for the
 * Retrofit annotations in MemberService. None starts with a slash, so Retrofit resolves each one
 * against the client's base URL.
 */
package com.valmetec.module_member.base;

public class MemberApi {
    public static final String member_type = "api/conference/classlist";
    public static final String member_address = "api/conference/pcatree";//地址
    public static final String member_city = "api/conference/citylist";//城市
    public static final String member_coordinates = "api/conference/getcityidbygeo";//城市

    public static final String member_zhu_list = "api/conference/sponsorlist";//主办下会议列表
    public static final String member_zhu_detail = "api/conference/sponsordetail";//主办下会议详情
    public static final String member_pu_list = "api/conference/list";//普通用户会议列表
    public static final String member_pu_detail = "api/conference/detail";//普通用户会议详情
    public static final String member_zhu_check = "api/conference/sponsorcheckoff";//主办下会议查看下架
    public static final String member_zhu_add = "api/conference/add";//主办下会议添加
    public static final String member_pu_sign = "api/conference/orderplace";//普通用户报名


}
