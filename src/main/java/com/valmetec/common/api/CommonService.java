package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.ImageLoadBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import io.reactivex.Observable;

import java.util.List;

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
     * The banners of one label (e.g. "goods", "shopping_mall").
     */
    @GET("/api/common/banner")
    Observable<BaseResponse<List<BannerBean.DataBean>>> getBannerData(@Query("label") String label);

    @GET("/api/pay/payType")
    Observable<BaseResponse<PayOrderWayBean.DataBean>> getPayType();

    /**
     * Asks to pay the order (amount as text, e.g. "10.0") with a pay type; "bank" sends an SMS code
     * to the card's phone, which goPayOrderConfirm then carries.
     */
    @FormUrlEncoded
    @POST("/api/pay/payOrder")
    Observable<BaseResponse<PayOrderBean.DataBean>> goPayOrderRequest(@Field("order_no") String order_no, @Field("amount") String amount,
                                                                      @Field("pay_type") String pay_type, @Field("pay_code") String pay_code,
                                                                      @Field("sub_openid") String sub_openid);

    @FormUrlEncoded
    @POST("/api/pay/payConfirm")
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderConfirm(@Field("order_no") String order_no, @Field("pay_result") String pay_result);

    @GET("/api/pay/payState")
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderPayState(@Query("order_no") String order_no);

    @FormUrlEncoded
    @POST("/api/pay/unbindBank")
    Observable<BaseResponse<List<BaseBean.DataBean>>> goUnbindBank(@Field("card") String card);
}
