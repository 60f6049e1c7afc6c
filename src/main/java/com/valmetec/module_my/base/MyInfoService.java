/*
 * Declares the HTTP calls behind the personal-center screens: profile, shipping addresses,
 * withdrawals and income, conferences and ticket check-off, sponsor and lecturer applications,
 * certification, store and gift-bag orders, refunds, courses, business-school articles, teams,
 * invite codes and income reports. Retrofit turns each method into one request, built from its
 * annotations: GET methods put arguments on the query string, and form POST methods put them in a
 * url-encoded body. Most responses come wrapped in BaseResponse, with the payload type as its
 * parameter. The methods share no state of their own and the interface imposes no call order. Some
 * calls take the token as an argument and others take none, so any session handling for those
 * rests on the client that creates this interface.
 */
package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.AddNewPeopleBean;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.module.CheckManSearchBean;
import com.valmetec.module_my.module.EditAddressBean;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MemberCodeBean;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyEvaluationBean;
import com.valmetec.module_my.module.MyMemberTicketBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.module.MyWifeBean;
import com.valmetec.module_my.module.MyWifeCodeBean;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.module.SchoolDetailBean;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.module.StudyTimeBean;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.module.WorkOrderBean;
import com.valmetec.module_my.module.ZhuDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyInfoService {
    //获得用户信息
    @GET("/api/usercenter/detail")
    Observable<BaseResponse<UserInfoBean.DataBean>> requestUserInfo();

    //修改个人信息
    @FormUrlEncoded
    @POST("/api/usercenter/detailedit")
    Observable<BaseResponse<BaseBean.DataBean>> requestUpdateInfo(@Field("nickname") String nickname,
                                                                  @Field("truename") String truename,
                                                                  @Field("mobile") String mobile,
                                                                  @Field("wechat") String wechat,
                                                                  @Field("birthday") String birthday,
                                                                  @Field("avatar") String avatar,
                                                                  @Field("wechat_qr_code_image") String wechat_qr_code_image,
                                                                  @Field("province_id") String province_id,
                                                                  @Field("city_id") String city_id,
                                                                  @Field("area_id") String area_id);

    //添加地址
    @FormUrlEncoded
    @POST("/api/Usercenter/adressAdd")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddressAdd(@Field("name") String name,
                                                                  @Field("phone") String phone,
                                                                  @Field("province_id") int province_id,
                                                                  @Field("city_id") int city_id,
                                                                  @Field("region_id") int region_id,
                                                                  @Field("isdefault") String isdefault,
                                                                  @Field("detail") String detail);

    //编辑地址
    @FormUrlEncoded
    @POST("/api/Usercenter/adressEdit")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddressEdit(@Field("id") int id,
                                                                   @Field("name") String name,
                                                                   @Field("phone") String phone,
                                                                   @Field("province_id") int province_id,
                                                                   @Field("city_id") int city_id,
                                                                   @Field("region_id") int region_id,
                                                                   @Field("isdefault") String isdefault,
                                                                   @Field("detail") String detail);

    //地址列表
    @GET("/api/usercenter/adresslist")
    Observable<BaseResponse<AddressListBean.DataBean>> requestAddressList(@Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit);

    //地址删除
    @GET("/api/usercenter/adressdel")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddressDel(@Query("id") int id);

    //用户提现列表
    @GET("/api/usercenter/withdrawlog")
    Observable<BaseResponse<OutRecordBean.DataBean>> requestMoneyUserOut(@Query("page") int page,
                                                                          @Query("limit") int limit,
                                                                          @Query("status") String status);

    //收益列表
    @GET("/api/usercenter/income")
    Observable<BaseResponse<AccountBean.DataBean>> requestMoneyList(@Query("label") String label);

    /**
     * Takes no arguments and fetches a list. The data payload is therefore a List of
     * BaseBean.DataBean and not a single object, so the converter fails if the server returns an
     * object in that slot. Because the request sends nothing, the response can only vary with what
     * the shared client adds, such as headers or cookies.
     */
    @GET("/api/usercenter/withdrawstatuslist")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestMoneyState();


    //帮助与反馈
    @GET("/api/workorder/workordertypelist")
    Observable<BaseResponse<List<WorkOrderBean.DataBean>>> requestWorkOrder();

    //用户提现
    @FormUrlEncoded
    @POST("/api/usercenter/withdraw")
    Observable<BaseResponse<BaseBean.DataBean>> goDrawMoney(@Field("money") float money);


    //绑定银行卡
    @FormUrlEncoded
    @POST("/api/Usercenter/bankcardadd")
    Observable<BaseResponse<BaseBean.DataBean>> goBindBankOut(@Field("name") String name,
                                                          @Field("phone") String phone,
                                                          @Field("bank_phone") String bank_phone,
                                                          @Field("bank_card_num") String bank_card_num,
                                                          @Field("id_num") String id_num,
                                                          @Field("id_front") String id_front,
                                                          @Field("id_back") String id_back);

    //用户退出
    @GET("/api/user/logout")
    Observable<BaseResponse<BaseBean.DataBean>> goUserOut();

    //主办方会议列表
    @GET("api/conference/sponsorlist")
    Observable<BaseResponse<MemberZhuListBean.DataBean>> requestMemberZhuList(@Query("token") String token,
                                                                                @Query("sort") String sort,
                                                                                @Query("order") String order,
                                                                                @Query("page") int page,
                                                                                @Query("limit") int limit,
                                                                                @Query("filter") String filter,
                                                                                @Query("op") String op);

    /**
     * Unlike most paths here, this one has no leading slash. Retrofit therefore resolves it
     * against the full base URL path and not against the host root. With a base URL that ends in
     * "/app/", the request goes to "/app/api/conference/lecturerlist", while "/api/..." paths
     * would drop "/app". The ints page and limit are always sent, so 0 appears as "0". The Strings
     * token and time are left off the query string when null.
     */
    @GET("api/conference/lecturerlist")
    Observable<BaseResponse<MycourseTimeBean.DataBean>> requestCourseTime(@Query("token") String token,
                                                                             @Query("page") int page,
                                                                             @Query("limit") int limit,
                                                                             @Query("time") String time);

    //我的会议列表
    @GET("/api/conference/mylist")
    Observable<BaseResponse<MyMemberBean.DataBean>> requestMyMemberReport(@Query("token") String token,
                                                                             @Query("sort") String sort,
                                                                             @Query("order") String order,
                                                                             @Query("page") int page,
                                                                             @Query("limit") int limit,
                                                                             @Query("status") int status,
                                                                             @Query("is_offline") int is_offline);

    //根据核销码查询会议详情
    @GET("/api/conference/sponsordetailbycode")
    Observable<BaseResponse<MemberCodeBean.DataBean>> requestCheckCode(@Query("code") String code,
                                                                          @Query("token") String token);

    //核销码提交
    @FormUrlEncoded
    @POST("/api/conference/sponsorcheckoff")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestCodeSubmit(@Field("user_id") int user_id,
                                                                            @Field("charge_off_code") String charge_off_code,
                                                                            @Field("token") String token);

    /**
     * Posts to the same endpoint as requestCodeSubmit but also sends is_online. The form body
     * follows parameter order: user_id, charge_off_code, is_online, token. Because is_online is a
     * primitive int, it is always present; a caller passing 0 sends "is_online=0", so this method
     * cannot leave the key out. Callers that must leave it out have to use requestCodeSubmit. A
     * null String argument is dropped from the body, while the ints are never dropped.
     */
    @FormUrlEncoded
    @POST("/api/conference/sponsorcheckoff")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestCodeSubmit1(@Field("user_id") int user_id,
                                                                             @Field("charge_off_code") String charge_off_code,
                                                                             @Field("is_online") int is_online,
                                                                             @Field("token") String token);

    //取消
    @FormUrlEncoded
    @POST("/api/conference/cancel")
    Observable<BaseResponse<List<BaseBean>>> requestMemberCancel(@Field("token") String token,
                                                     @Field("id") int id);



    //我的详情
    @GET("/api/conference/mydetail")
    Observable<BaseResponse<MyMemberTicketBean.DataBean>> requestMemberMyDetail(@Query("token") String token,
                                                                                   @Query("id") int id);



    //申请主办方
    @FormUrlEncoded
    @POST("/api/sponsor/apply")
    Observable<BaseResponse<BaseBean.DataBean>> requestZhuApply(@Field("introduction") String introduction,
                                                         @Field("contact_person_name") String contact_person_name,
                                                         @Field("contact_person_mobile") String contact_person_mobile,
                                                         @Field("avatar") String avatar,
                                                         @Field("token") String token,
                                                         @Field("type") List<String> type);

    //主办方详情
    @FormUrlEncoded
    @POST("/api/Sponsor/getDetailInfo")
    Observable<BaseResponse<ZhuDetailBean.DataBean>> requestZhuDetail(@Field("token") String token);

    //签到地址列表
    @GET("/api/sponsor/getSponsorCheckPlaceList")
    Observable<BaseResponse<List<CheckAddressBean.DataBean>>> requestCheckAddressList(@Query("filter") String filter,
                                                                                          @Query("op") String op,
                                                                                          @Query("addtabs") int addtabs);

    //签到人员列表
    @GET("/api/sponsor/getSponsorCheckerList")
    Observable<BaseResponse<List<CheckManBean.DataBean>>> requestCheckManList(@Query("filter") String filter,
                                                                                  @Query("op") String op,
                                                                                  @Query("addtabs") int addtabs,
                                                                                  @Query("page") int page,
                                                                                  @Query("limit") int limit);


    //添加签到人员
    @FormUrlEncoded
    @POST("/api/sponsor/setChecker")
    Observable<BaseResponse<BaseBean.DataBean>> requestCheckManSave(@Field("sponsor_id") int sponsor_id,
                                                                        @Field("user_id") int user_id,
                                                                        @Field("status") int status,
                                                                        @Field("check_place_id") int check_place_id);

    //提交签到人员及签到地址
    @FormUrlEncoded
    @POST("/api/sponsor/lists")
    Observable<BaseResponse<BaseBean.DataBean>> requestCheckPersonal(@Field("sponsor_id") String sponsor_id,
                                                                         @Field("user_id") String user_id,
                                                                         @Field("status") String status,
                                                                         @Field("place.name") String place_name,
                                                                         @Field("place.mobile") String place_mobile,
                                                                         @Field("place.latitude") String place_latitude,
                                                                         @Field("place.longitude") String place_longitude,
                                                                         @Field("place.detail") String place_detail,
                                                                         @Field("place.status") String place_status);

    //人员搜索
    @GET("/api/user/memberList")
    Observable<BaseResponse<CheckManSearchBean.DataBean>> requestCheckManSearchList(@Query("filter") String filter,
                                                                                         @Query("op") String op,
                                                                                         @Query("user_id") int user_id,
                                                                                         @Query("page") int page,
                                                                                         @Query("limit") int limit);


    //删除签到人员
    @FormUrlEncoded
    @POST("/api/sponsor/deleteSponsorChecker")
    Observable<BaseResponse<BaseBean.DataBean>> requestDelCheckMan(@Field("checker_id") int checker_id,
                                                                       @Field("token") String token);


    //更新签到地址
    @FormUrlEncoded
    @POST("/api/sponsor/updateSponsorCheckPlace/")
    Observable<BaseResponse<BaseBean.DataBean>> requestUpdteCheckAddress(@Field("id") String id,
                                                                             @Field("status") String status,
                                                                             @Field("name") String name,
                                                                             @Field("mobile") String mobile,
                                                                             @Field("latitude") String latitude,
                                                                             @Field("longitude") String longitude,
                                                                             @Field("detail") String detail);

    //添加签到地址
    @FormUrlEncoded
    @POST("/api/sponsor/addSponsorCheckPlace")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddCheckAddress(@Field("sponsor_id") String sponsor_id,
                                                                           @Field("name") String name,
                                                                           @Field("mobile") String mobile,
                                                                           @Field("latitude") String latitude,
                                                                           @Field("longitude") String longitude,
                                                                           @Field("detail") String detail,
                                                                           @Field("status") String status);
    /**
     * Targets the same endpoint and field set as requestAddCheckAddress; only sponsor_id differs.
     * Here sponsor_id is an int, so it is always sent, and 0 goes out as "sponsor_id=0". With the
     * String version, a null sponsor_id leaves the field out entirely. The body keeps parameter
     * order: sponsor_id, name, mobile, latitude, longitude, detail, status. A change to either
     * method's fields does not carry over to the other.
     */
    @FormUrlEncoded
    @POST("/api/sponsor/addSponsorCheckPlace")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddAddressSave(@Field("sponsor_id") int sponsor_id,
                                                                               @Field("name") String name,
                                                                               @Field("mobile") String mobile,
                                                                               @Field("latitude") String latitude,
                                                                               @Field("longitude") String longitude,
                                                                               @Field("detail") String detail,
                                                                               @Field("status") String status);


    //删除签到地址
    @FormUrlEncoded
    @POST("/api/sponsor/deleteSponsorCheckerPlace")
    Observable<BaseResponse<BaseBean.DataBean>> requestDelAddress(@Field("check_place_id") int check_place_id,
                                                                      @Field("token") String token);



    //更新签到地址
    @FormUrlEncoded
    @POST("/api/sponsor/updateSponsorCheckPlace/")
    Observable<EditAddressBean> requestCheckAddressSave(@Field("id") int id,
                                                               @Field("status") String status,
                                                               @Field("name") String name,
                                                               @Field("mobile") String mobile,
                                                               @Field("longitude") String longitude,
                                                               @Field("latitude") String latitude,
                                                               @Field("detail") String detail);


    //申请讲师
    @FormUrlEncoded
    @POST("/api/lecturer/apply")
    Observable<BaseResponse<BaseBean.DataBean>> requestApplyTeacherSubmit(@Field("token") String token,
                                                                              @Field("truename") String truename,
                                                                              @Field("mobile") String mobile,
                                                                              @Field("qq") String qq,
                                                                              @Field("avatar") String avatar,
                                                                              @Field("wechat_qr_code_image") String wechat_qr_code_image,
                                                                              @Field("introduction") String introduction,
                                                                              @Field("video") String video,
                                                                              @Field("image") List<String> image);


    //企业认证
    @FormUrlEncoded
    @POST("/api/sponsor/certification?type=enterprise")
    Observable<BaseResponse<BaseBean.DataBean>> requestCertificationCompany(@Field("token") String token,
                                                                                  @Field("type") String type,
                                                                                  @Field("full_name") String full_name,
                                                                                  @Field("reg_code") String reg_code,
                                                                                  @Field("legal_representative") String legal_representative,
                                                                                  @Field("business_license_img") String business_license_img);

    //个人认证 类型个人 image为url传参
    @FormUrlEncoded
    @POST("/api/sponsor/certification?type=personal")
    Observable<BaseResponse<BaseBean.DataBean>> requestCertificationMan(@Field("token") String token,
                                                                            @Field("type") String type,
                                                                            @Field("truename") String truename,
                                                                            @Field("certificate_type") String certificate_type,
                                                                            @Field("certificate_num") String certificate_num,
                                                                            @Field("certificate_img_positive") String certificate_img_positive,
                                                                            @Field("certificate_img_reverse") String certificate_img_reverse);

    //商品订单
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id,
                                                                        @Query("order_status") String order_status,
                                                                        @Query("page") int page,
                                                                        @Query("pagesize") int pagesize,
                                                                        @Query("order_type") String order_type);

    /**
     * Overloads the five-argument requestGoodsOrder on parameter count, and Java picks the
     * overload at compile time from the arguments given. This version always appends
     * is_split_commission_settlement because the value is an int. Passing 0 sends
     * "is_split_commission_settlement=0", which is not the same request as the five-argument call,
     * which omits the key. In both overloads a null order_status or order_type is dropped from the
     * query, and page and pagesize are always sent.
     */
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id,
                                                                         @Query("order_status") String order_status,
                                                                         @Query("page") int page,
                                                                         @Query("pagesize") int pagesize,
                                                                         @Query("order_type") String order_type,
                                                                         @Query("is_split_commission_settlement") int is_split_commission_settlement);
    //商品订单取消
    @GET("/api/litestoregoods/order_cancel")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> requestGoodsOrderCancel(@Query("order_id") int order_id,
                                                                                        @Query("user_id") int user_id);
    //商品订单删除
    @GET("/api/litestoregoods/order_delete")
    Observable<BaseResponse<BaseBean.DataBean>> requestGoodsOrderDelete(@Query("order_id") int order_id,
                                                                            @Query("user_id") int user_id);
    //商品订单接受
    @GET("/api/litestoregoods/order_accept")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> requestGoodsOrderAccept(@Query("order_id") int order_id,
                                                                                        @Query("user_id") int user_id);


    //订单详情
    @FormUrlEncoded
    @POST("/api/litestoregoods/order_detail")
    Observable<BaseResponse<GoodsOrderDetailBean.DataBean>> requestGoodsOrderDetail(@Field("order_id") int order_id,
                                                                                        @Field("user_id") int user_id);

    //商品订单退款 取消
    @FormUrlEncoded
    @POST("/api/litestorerefund/refund_status")
    Observable<BaseResponse<RefundSubmitBean.DataBean>> applyRefundCancel(@Field("order_id") int order_id,
                                                                              @Field("user_id") int user_id,
                                                                              @Field("status") String status);

    //商品订单退款 提交快递信息
    @FormUrlEncoded
    @POST("/api/litestorerefund/refund_express")
    Observable<BaseResponse<RefundSubmitBean.DataBean>> applyRefundExpressInfo(@Field("order_id") int order_id,
                                                                                   @Field("user_id") int user_id,
                                                                                   @Field("express_company") String express_company,
                                                                                   @Field("express_no") String express_no);

    //礼包订单取消
    @FormUrlEncoded
    @POST("/api/giftbag/ordercannel")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> getGiftBagOrderCancel(@Field("order_sn") String order_sn);


    //我的学习时长
    @GET("/api/course/my_study")
    Observable<BaseResponse<StudyTimeBean.DataBean>> requestMyStudyTime(@Query("user_id") int user_id);

    //退款详情
    @GET("/api/litestorerefund/refund_detail")
    Observable<BaseResponse<RefundDetailBean.DataBean>> requestOrderRefundDetail(@Query("order_id") int order_id,
                                                                                     @Query("user_id") int user_id);



    //退款类型
    @GET("/api/litestorerefund/refund_options")
    Observable<BaseResponse<RefundTypeBean.DataBean>> requestOrderRefundType();

    //退款提交
    @FormUrlEncoded
    @POST("/api/litestorerefund/refund_submit")
    Observable<BaseResponse<RefundSubmitBean.DataBean>> requestRefundSubmit(@Field("order_id") int order_id,
                                                                                @Field("user_id") int user_id,
                                                                                @Field("type") String type,
                                                                                @Field("reason") String reason,
                                                                                @Field("refund_sum") String refund_sum,
                                                                                @Field("remark") String remark,
                                                                                @Field("img1") String img1,
                                                                                @Field("img2") String img2,
                                                                                @Field("img3") String img3);
    //商品评论
    @FormUrlEncoded
    @POST("/api/litestoregoods/comment")
    Observable<BaseResponse<MyEvaluationBean.DataBean>> requestGoodsComment(@Field("order_id") int order_id,
                                                                                @Field("user_id") int user_id,
                                                                                @Field("content") String content,
                                                                                @Field("star1") String star1,
                                                                                @Field("star2") String star2,
                                                                                @Field("star3") String star3,
                                                                                @Field("star4") String star4);

    //课程列表
    @GET("/api/course/my_course")
    Observable<BaseResponse<List<MyCourseBean.DataBean>>> requestCourseList(@Query("user_id") int user_id,
                                                                               @Query("page") int page,
                                                                               @Query("pagesize") int pagesize);

    //课程评论
    @FormUrlEncoded
    @POST("/api/course/comment")
    Observable<BaseResponse<MyEvaluationBean.DataBean>> requestCoursePing(@Field("course_id") int course_id,
                                                                              @Field("user_id") int user_id,
                                                                              @Field("content") String content,
                                                                              @Field("star1") String star1,
                                                                              @Field("star2") String star2,
                                                                              @Field("star3") String star3,
                                                                              @Field("star4") String star4);

    //商学院详情
    @GET("/api/cms/businessSchool")
    Observable<BaseResponse<SchoolDetailBean.DataBean>> getSchoolDetail(@Query("id") int id);

    /**
     * This overload sends the channel too. Both values are int, so both keys are always sent; a
     * zero goes out as "0" and is not dropped. Callers who want only "id" on the query string must
     * use the one-argument overload.
     */
    @GET("/api/cms/businessSchool")
    Observable<BaseResponse<SchoolDetailBean.DataBean>> getSchoolDetail(@Query("channel_id") int channelId,@Query("id") int id);

    //商学院类型
    @GET("/api/cms/businessSchoolChannelList")
    Observable<BaseResponse<List<SchoolTypeBean.DataBean>>> getSchoolType();


    //商学院列表
    @GET("/api/cms/businessSchoolList")
    Observable<BaseResponse<SchoolListBean.DataBean>> getSchoolListData(@Query("channel_ids") int channel_ids,
                                                                          @Query("page") int page);

    //快递公司
    @GET("/api/litestorerefund/logisticsCompany")
    Observable<BaseResponse<List<DeliveryCompanyBean.DataBean>>> deliveryCompanyData();

    //获取我的组队粉
    /**
     * @param groupId 分组id
     */
    @GET("/api/user/team")
    Observable<BaseResponse<TeamFenBean.DataBeanX>> requestTeamFen(@Query("group_id") int groupId,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit);


    //获取组队分组
    @GET("/api/user/group")
    Observable<BaseResponse<List<TeamGroupBean.DataBean>>> requestTeamGroup();


    //获得会员赠送二维码
    /**
     * @param user_id 用户ID
     * @param code 二维码code
     */
    @FormUrlEncoded
    @POST("/api/spouse/get_spouse")
    Observable<BaseResponse<MyWifeBean.DataBean>> requestWifeAddCode(@Field("user_id") int user_id,
                                                                         @Field("invite_code") String code);

    //获得会员赠送信息
    /**
     * @param user_id 用户ID
     */
    @FormUrlEncoded
    @POST("/api/spouse/qcode")
    Observable<BaseResponse<MyWifeBean.DataBean>> requestWifeCode(@Field("user_id") int user_id);

    //获取指定邀请码的推荐人
    /**
     * @param invite_code 二维码code
     */
    @FormUrlEncoded
    @POST("/api/spouse/detail")
    Observable<BaseResponse<MyWifeCodeBean.DataBean>> requestWifeCodeDetail(@Field("invite_code") String invite_code);


    //邀请海报背景图
    @POST("/api/usercenter/getInviteBgImg")
    Observable<AddNewPeopleBean.DataBean> getaddNewPeople();


    //数据分析 类型选项
    @GET("/api/usercenter/moneytypelist")
    Observable<BaseResponse<ReportTabBean.DataBean>> requestReportTab();


    //数据分析
    @GET("/api/usercenter/moneyIncome")
    Observable<BaseResponse<ReportBean.DataBean>> requestReportData(@Query("label") String label,
                                                                       @Query("date") String date);

}
