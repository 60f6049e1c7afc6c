/*
 * Collects this module's server endpoints as static String constants, each a path with no host, so
 * a base address has to be joined to it to form a request URL. The class has no methods or
 * instance state, and callers read the fields directly. The two certification paths already carry
 * a ?type= query, so any further parameter has to be added with & rather than ?.
 * my_update_zhu_address ends in a slash, so whatever is appended to it becomes a further path
 * segment.
 */
package com.valmetec.module_my.base;

public class MyInfoApi {

    //签到信息
    public static final String my_check_data = "/api/sponsor/lists";
    //签到地址
    public static final String my_check_address_list = "/api/sponsor/getSponsorCheckPlaceList";
    //删除签到地址
    public static final String my_del_address = "/api/sponsor/deleteSponsorCheckerPlace";
    //主持添加签到地址
    public static final String my_add_zhu_address = "/api/sponsor/addSponsorCheckPlace";
    //主持修改签到地址
    public static final String my_update_zhu_address = "/api/sponsor/updateSponsorCheckPlace/";
    //签到人员列表
    public static final String my_check_personal_list = "/api/sponsor/getSponsorCheckerList";
    //删除签到人员
    public static final String my_del_check_man = "/api/sponsor/deleteSponsorChecker";
    /**
     * Points at /api/sponsor/setChecker; the constant is named for editing a check-in person, but
     * the path is the setter call.
     */
    public static final String my_check_man_edit = "/api/sponsor/setChecker";

    /**
     * Searches the member list under the user API; despite the check_personal name, the path
     * itself is the general /api/user/memberList.
     */
    public static final String my_check_personal_search = "/api/user/memberList";
    /**
     * Logs the current user out on the server.
     */
    public static final String get_user_logout = "/api/user/logout";

    //会务报公信息
    public static final String my_member_report = "/api/conference/mylist";
    //我的团队
    public static final String my_team_fen = "/api/user/team";
    /**
     * Fetches the invite background image, under the user-center prefix like the other profile
     * calls.
     */
    public static final String get_add_new_people = "/api/usercenter/getInviteBgImg";
    //申请主持公司
    public static final String my_certification_company = "/api/sponsor/certification?type=enterprise";
    //申请主持个人
    public static final String my_certification_personal = "/api/sponsor/certification?type=personal";

    /**
     * Group data under the user API, next to the team list in my_team_fen.
     */
    public static final String my_team_group = "/api/user/group";

    //配偶二维码
    public static final String wife_code = "/api/spouse/qcode";
    //获取配偶
    public static final String wift_add_code = "/api/spouse/get_spouse";
    //配偶详情
    public static final String wift_code_detail = "/api/spouse/detail";

    /**
     * List of business-school entries; shool_type gives the channel list and shool_detail a single
     * entry, and all three share the /api/cms prefix.
     */
    public static final String shool_list = "/api/cms/businessSchoolList";
    //商学院详情
    public static final String shool_detail = "/api/cms/businessSchool";
    //学校类型
    public static final String shool_type = "/api/cms/businessSchoolChannelList";



    /**
     * Lecturer application submit, kept apart from the sponsor application in my_zhu_apply.
     */
    public static final String my_apply_teacher = "/api/lecturer/apply";
    //申请主持
    public static final String my_zhu_apply = "/api/sponsor/apply";
    //主持列表
    public static final String my_zhu_list = "/api/sponsor/lists";
    //主持详情
    public static final String my_zhu_detail = "/api/Sponsor/getDetailInfo";
    //课程评论
    public static final String my_course_comment= "/api/course/comment";

    //主持的会务列表
    public static final String member_zhu_list = "api/conference/sponsorlist";

    /**
     * Conference list for a lecturer, the counterpart of member_zhu_list for sponsors.
     */
    public static final String my_course_time = "api/conference/lecturerlist";
    //核销提交
    public static final String my_member_code_submit = "/api/conference/sponsorcheckoff";
    //根据签到码查详情
    public static final String my_member_check_code = "/api/conference/sponsordetailbycode";
    //我的会务详情
    public static final String my_member_my_detail = "/api/conference/mydetail";
    //主持取消
    public static final String my_member_cancel = "/api/conference/cancel";


    //用户信息
    public static final String my_user_center = "/api/usercenter/detail";
    //更改用户信息的
    public static final String my_user_update_info = "/api/usercenter/detailedit";
    //发现我的课程
    public static final String my_course_list = "/api/course/my_course";
    //学习明细
    public static final String my_course_study = "/api/course/my_study";
    //我的地址信息
    public static final String address_list = "/api/usercenter/adresslist";
    //添加我的地址信息
    public static final String address_add = "/api/Usercenter/adressAdd";
    //修改是修改详情
    public static final String address_detail = "/api/usercenter/adress";
    //删除
    public static final String address_del = "/api/usercenter/adressdel";
    //更新修改的地址信息
    public static final String address_edit = "/api/Usercenter/adressEdit";


    //提现
    public static final String get_moeny_submit = "/api/usercenter/withdraw";
    /**
     * Withdrawal log, paired with get_moeny_state, which lists the withdrawal statuses.
     */
    public static final String get_moeny_recode = "/api/usercenter/withdrawlog";
    /**
     * Lists the possible withdrawal statuses.
     */
    public static final String get_moeny_state = "/api/usercenter/withdrawstatuslist";
    //绑定银行卡
    public static final String get_moeny_bind_bank = "/api/Usercenter/bankcardadd";
    //展业报公
    public static final String my_erport_tab = "/api/usercenter/moneytypelist";
    //展业列表
    public static final String my_moeny_erport = "/api/usercenter/moneyIncome";
    //赚钱列表
    public static final String my_moeny_list = "/api/usercenter/income";

    //工单类型
    public static final String work_order_type = "/api/workorder/workordertypelist";

    //订单列表
    public static final String goods_order_list = "/api/litestoregoods/order_list";
    //订单详情
    public static final String goods_order_detail = "/api/litestoregoods/order_detail";
    //取消订单
    public static final String goods_order_cancel= "/api/litestoregoods/order_cancel";
    //删除订单
    public static final String goods_order_delete= "/api/litestoregoods/order_delete";
    //确认收货
    public static final String goods_order_accept = "/api/litestoregoods/order_accept";
    /**
     * Comments on the goods of a shop order, under the same litestoregoods prefix as the other
     * order actions.
     */
    public static final String shop_goods_order_comment = "/api/litestoregoods/comment";

    //选择退货方式
    public static final String goods_order_tui_select = "/api/litestorerefund/refund_options";
    //提交退货申请
    public static final String goods_order_tui_apply = "/api/litestorerefund/refund_submit";
    //退货详情
    public static final String goods_order_tui_detail = "/api/litestorerefund/refund_detail";
    //退货状态
    public static final String goods_order_tui_status = "/api/litestorerefund/refund_status";
    //退货物流
    public static final String goods_order_tui_delivery = "/api/litestorerefund/refund_express";
    //获取物流公司
    public static final String get_delivery_company = "/api/litestorerefund/logisticsCompany";

    //礼包订单取消
    public static final String shop_gift_bag_order_cancel = "/api/giftbag/ordercannel";
}
