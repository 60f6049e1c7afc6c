/*
 * Declares the conference module's HTTP calls for Retrofit, each returning an RxJava Observable of
 * the payload wrapped in BaseResponse. Nothing is sent until an Observable is subscribed. The
 * implementation comes from the Retrofit instance that creates this interface. Reads pass
 * arguments as query parameters. Sign-up and conference creation are form-encoded POSTs that carry
 * the user token as a field, while the sponsor list and detail send the token as a query
 * parameter.
 */
package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberCityBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberTypeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit turns each non-String argument into text, so page 2 becomes page=2 whether it is
 * declared as String in the ordinary list or as int in the sponsor list. A null query value is
 * left out of the URL. A List field such as conference_cover is sent once per element, for example
 * conference_cover=a&conference_cover=b.
 */
public interface MemberService {
    /**
     * Has no parameters, so the request is the bare path, and the payload is the list of member
     * types.
     */
    @GET(MemberApi.member_type)
    Observable<BaseResponse<List<MemberTypeBean.DataBean>>> memberType();

    /**
     * Coordinates are declared as float, so doubles from a caller must be narrowed, which keeps
     * about seven significant digits: 31.2304 survives, but the last decimals of a value like
     * 121.473701 may be rounded.
     */
    @GET(MemberApi.member_coordinates)
    Observable<BaseResponse<LocationBean.DataBean>> requestLocation(@Query("lat") float lat, @Query("lon") float lon);//地址

    /**
     * Returns the whole address tree in one response, the same list type that
     * MemberAddView.memberAddress receives.
     */
    @GET(MemberApi.member_address)
    Observable<BaseResponse<List<MemberAddressBean.DataBean>>> requestAddressData();//地址

    /**
     * Unlike the other reads, the payload is a single object, the DataBean type that nests the
     * HotCityBean rows HotCityAdapter shows.
     */
    @GET(MemberApi.member_city)
    Observable<BaseResponse<MemberCityBean.DataBean>> requestCityData();//城市

    //普通用户会议列表
    @GET(MemberApi.member_pu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberPuList(@Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("page") String page,
                                                                          @Query("limit") String limit,
                                                                          @Query("filter") String filter,
                                                                          @Query("op") String op,
                                                                          @Query("range_time_state") int range_time_state,
                                                                          @Query("start") String start,
                                                                          @Query("end") String end
                                                              );

    //普通用户会议详情
    @GET(MemberApi.member_pu_detail)
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberPuDetail(@Query("id") int id);

    //    普通用户报名
    @FormUrlEncoded
    @POST(MemberApi.member_pu_sign)
    Observable<BaseResponse<MemberApplyBean.DataBean>> requestMemberApply(@Field("token") String ctoken,
                                                                          @Field("conference_id") int conference_id
    );

    //主办下会议列表
    @GET(MemberApi.member_zhu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberZhuList(@Query("token") String ctoken,
                                                                           @Query("sort") String sort,
                                                                           @Query("order") String order,
                                                                           @Query("page") int page,
                                                                           @Query("limit") int limit,
                                                                           @Query("filter") String filter,
                                                                           @Query("op") String op
    );

    //主办下会议详情
    @GET(MemberApi.member_zhu_detail)
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberZhuDetail(@Query("token") String token,
                                                                               @Query("id") int id);

    //    主办下会议提交接口
    @FormUrlEncoded
    @POST(MemberApi.member_zhu_add)
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestMemberSubmit(@Field("token") String ctoken,
                                                                          @Field("conference_name") String conference_name,
                                                                          @Field("conference_class_id") int conference_class_id,
                                                                          @Field("conference_cover") List<String> conference_cover,
                                                                          @Field("conference_total_num") int conference_total_num,
                                                                          @Field("lecturer") String lecturer,
                                                                          @Field("sponsor_id") int sponsor_id,
                                                                          @Field("province") int province,
                                                                          @Field("city") int city,
                                                                          @Field("area") int area,
                                                                          @Field("address") String address,
                                                                          @Field("start_time") String start_time,
                                                                          @Field("end_time") String end_time,
                                                                          @Field("describe") String describe,
                                                                          @Field("price") double price,
                                                                          @Field("detail") String detail,
                                                                          @Field("device") int device,
                                                                          @Field("is_offline") int is_offline,
                                                                          @Field("live_streaming_url") String live_streaming_url

    );
}
