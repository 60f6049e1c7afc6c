package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.ImageLoadBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit definitions shared by every module.
 */
public interface CommonService {

    /**
     * Uploads an image or a video (part "file"); the answer gives its url and full path.
     */
    @Multipart
    @POST("/api/common/upload")
    Observable<BaseResponse<ImageLoadBean.DataBean>> getImageUpload(@Part MultipartBody.Part file);

    /**
     * One page of conferences for everyone; filter and op are JSON objects field → value and
     * field → operator ("LIKE" or "=").
     */
    @GET("api/conference/list")
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberPuList(@Query("sort") String sort, @Query("order") String order,
                                                                          @Query("page") int page, @Query("limit") int limit,
                                                                          @Query("filter") String filter, @Query("op") String op);

    /**
     * The banners of one place (label), e.g. "conference_398_media".
     */
    @GET("/api/common/banner")
    Observable<BaseResponse<List<BannerBean.DataBean>>> getBannerData(@Query("label") String label);

    /**
     * The ways to pay and the user's bound bank cards (token header).
     */
    @GET("/api/pay/paytype")
    Observable<BaseResponse<PayOrderWayBean.DataBean>> getPayType();

    /**
     * Starts paying the user's order of conference_id with payment_type ("wechat" or "bank");
     * execution_name is the bank card's code, execution_account the WeChat openid or the client ip.
     */
    @FormUrlEncoded
    @POST("/api/pay/order")
    Observable<BaseResponse<PayOrderBean.DataBean>> goPayOrderRequest(@Field("conference_id") String conferenceId,
                                                                      @Field("order_total_amount") String amount,
                                                                      @Field("payment_type") String paymentType,
                                                                      @Field("execution_name") String executionName,
                                                                      @Field("execution_account") String executionAccount);

    /**
     * Confirms a bank card payment with the SMS code sent for it.
     */
    @FormUrlEncoded
    @POST("/api/pay/confirm")
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderConfirm(@Field("order_sn") String orderSn, @Field("code") String code);

    /**
     * The payment state of the order.
     */
    @GET("/api/pay/state")
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderPayState(@Query("order_sn") String orderSn);

    /**
     * Unbinds one of the user's bank cards.
     */
    @FormUrlEncoded
    @POST("/api/pay/unbind")
    Observable<BaseResponse<List<BaseBean.DataBean>>> goUnbindBank(@Field("bank_id") String bankId);
}
