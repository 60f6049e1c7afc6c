/*
 * Declares the core module's HTTP calls for Retrofit; MainModule builds the implementation through
 * BaseApi.create. Each method returns an RxJava Observable of a BaseResponse around its data, so
 * nothing is sent until it is subscribed.
 */
package com.valmetec.core.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.core.module.bean.HomeDataBean;
import com.valmetec.core.module.bean.KeFuBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit definitions for the core module: invite code, SMS code, login, country codes, home
 * data and customer service.
 */
public interface MainService {

    @FormUrlEncoded
    @POST("/api/user/check_invite")
    Observable<BaseResponse<List<BaseBean>>> requestCheckInviteCode(@Field("code") String code);

    /**
     * Argument order must match the call sites, since every parameter is a String and a swap
     * compiles unnoticed.
     */
    @FormUrlEncoded
    @POST("/api/user/mobilelogin")
    Observable<BaseResponse<LoginInfoBean.DataBean>> requestPhoneLogin(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                                                      @Field("auth") String auth, @Field("openid") String openId,
                                                                      @Field("email") String email, @Field("avatar_url") String avatarUrl,
                                                                      @Field("nickname") String nickname, @Field("gender") String gender,
                                                                      @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/sms/send")
    Observable<BaseResponse<List<BaseBean>>> requestSendPhoneCode(@Field("mobile") String mobile, @Field("areacode") String areacode);

    /**
     * The leading slash makes the path absolute against the base URL's host.
     */
    @GET("/api/common/country_code")
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();

    /**
     * sex goes in the query string, e.g. getHomeData(1) requests /api/index/home_data?sex=1.
     */
    @GET("/api/index/home_data")
    Observable<BaseResponse<HomeDataBean.DataBean>> getHomeData(@Query("sex") int sex);

    @GET("/api/common/kefu")
    Observable<BaseResponse<KeFuBean.DataBean>> getKeFuApi();
}
