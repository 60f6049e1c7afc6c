/*
 * The Retrofit interface for the shop module's server calls, with each path taken from ShopApi.
 * Read calls are GETs whose @Query arguments are appended to the URL. Write calls are form-encoded
 * POSTs whose @Field arguments go in the body, which requires @FormUrlEncoded on the method. Each
 * call returns an RxJava Observable of BaseResponse around the payload type. With the standard
 * RxJava2 call adapter, nothing is sent until the Observable is subscribed.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.MsgListBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.bean.TicketApplyBean;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.bean.TicketCodeBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.bean.TicketShareBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopService {

    /**
     * For example, category_id 3, page 1 and pagesize 10 request
     * lists?category_id=3&page=1&pagesize=10.
     */
    @GET(ShopApi.shop_goods_list)
    Observable<BaseResponse<ShopMainBean.DataBean>> getGoodList(@Query("category_id") int category_id,
                                                                @Query("page") int page,
                                                                @Query("pagesize") int pagesize);

    /**
     * This call takes no parameters, and the payload is the list of categories itself.
     */
    @GET(ShopApi.shop_goods_type)
    Observable<BaseResponse<List<GoodTypeBean.DataBean>>> getGoodType();

    /**
     * The product id is sent as the goods_id query parameter.
     */
    @GET(ShopApi.shop_goods_detail)
    Observable<BaseResponse<GoodDetailBean.DataBean>> getGoodDetail(@Query("goods_id") int goods_id);

    /**
     * This call takes no parameters but returns the same GoodDetailBean.DataBean shape as
     * getGoodDetail.
     */
    @GET(ShopApi.shop_goods_cert)
    Observable<BaseResponse<GoodDetailBean.DataBean>> getGoodsCert();

    /**
     * The Java argument giftbag_id is sent under the query name "id".
     */
    @GET(ShopApi.shop_gift_bag_detail)
    Observable<BaseResponse<GoodsGiftBagBean.DataBean>> getGiftBagDetail(@Query("id") int giftbag_id);

    /**
     * The gift-bag order sends all three ids as int form fields.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_gift_bag_order)
    Observable<BaseResponse<GoodsGiftBagOrderBean.DataBean>> getGiftBagOrder(@Field("giftbag_id") int giftbag_id,
                                                                             @Field("address_id") int address_id,
                                                                             @Field("goods_spec_id") int goods_spec_id);

    /**
     * Here goods_spec_id is a String field, while the gift-bag order sends it as an int.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_goods_order)
    Observable<BaseResponse<GoodsOrderBean.DataBean>> getGoodsOrder(@Field("goods_spec_id") String goods_spec_id,
                                                                    @Field("address_id") int address_id,
                                                                    @Field("user_id") int user_id);

    /**
     * Each of the eight arguments becomes a text form field under its annotation name, and id_img
     * is a plain field rather than a multipart file.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_goods_cert_order)
    Observable<BaseResponse<GoodsOrderBean.DataBean>> getGoodCertOrder(@Field("address_id") int address_id,
                                                                       @Field("user_id") int user_id,
                                                                       @Field("goods_spec_id") String goods_spec_id,
                                                                       @Field("applier") String applier,
                                                                       @Field("sex") String sex,
                                                                       @Field("id_type") String id_type,
                                                                       @Field("id_num") String id_num,
                                                                       @Field("id_img") String id_img);

    /**
     * Both the spec id and the region id are sent as strings in the form body.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_goods_freight)
    Observable<BaseResponse<FreightBean.DataBean>> getGoodFreight(@Field("goods_spec_id") String goods_spec_id, @Field("region_id") String region_id);

    /**
     * The order and user ids are sent as query parameters.
     */
    @GET(ShopApi.shop_goods_cert_detail)
    Observable<BaseResponse<GoodsOrderDetailBean.DataBean>> getCertOrderDetail(@Query("order_id") int order_id,
                                                                               @Query("user_id") int user_id);

    /**
     * This call accepts an order but is sent as a GET, with order_id and user_id in the query.
     */
    @GET(ShopApi.goods_order_accept)
    Observable<BaseResponse<BaseBean.DataBean>> requestGoodsOrderAcceptCert(@Query("order_id") int order_id,
                                                                            @Query("user_id") int user_id);

    /**
     * The certificate types come back as a list with no parameters sent.
     */
    @GET(ShopApi.shop_certificate_type)
    Observable<BaseResponse<List<CertficateTypeBean.DataBean>>> certificateType();

    /**
     * The Java argument id is sent as giftbag_roll_id together with the quantity.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_order)
    Observable<BaseResponse<TicketBuyBean.DataBean>> getTicketBuy(@Field("giftbag_roll_id") int id,
                                                                  @Field("quantity") int quantity);

    /**
     * Only the page number is sent, and the payload's apply rows feed TicketListAdapter.
     */
    @GET(ShopApi.shop_ticket_list)
    Observable<BaseResponse<TicketListBean.DataBean>> getTicketList(@Query("page") int page);

    /**
     * The share data is fetched without parameters.
     */
    @GET(ShopApi.shop_ticket_share)
    Observable<BaseResponse<TicketShareBean.DataBean>> getTicketShareData();

    /**
     * apply_status is a free string. TicketListAdapter displays only the statuses "pending",
     * "pass" and "refuse".
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_check)
    Observable<BaseResponse<BaseBean.DataBean>> getApplyStateChange(@Field("giftbag_roll_generate_id") int giftbag_roll_generate_id,
                                                                    @Field("giftbag_roll_apply_id") int giftbag_roll_apply_id,
                                                                    @Field("apply_status") String apply_status);

    /**
     * The application page details are fetched without parameters.
     */
    @GET(ShopApi.shop_ticket_apply_detail)
    Observable<BaseResponse<TicketApplyBean.DataBean>> getTicketApplyPage();

    /**
     * This call submits a ticket-code application: the generated roll id as an int and the
     * applicant's name, ID number and phone as strings.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_apply_submit)
    Observable<BaseResponse<BaseBean.DataBean>> getTicketApplySubmit(@Field("giftbag_roll_generate_id") int giftbag_roll_generate_id,
                                                                     @Field("apply_name") String apply_name,
                                                                     @Field("id_num") String id_num,
                                                                     @Field("apply_phone") String apply_phone);

    /**
     * The claim code of the user's passed application with that name, ID number and phone.
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_verify)
    Observable<BaseResponse<TicketCodeBean.DataBean>> getTicketApplyCode(@Field("apply_name") String apply_name,
                                                                         @Field("id_num") String id_num,
                                                                         @Field("apply_phone") String apply_phone);

    /**
     * The user's messages, page by page; type "transport" keeps the logistics ones, "" all.
     */
    @GET(ShopApi.shop_msg_list)
    Observable<BaseResponse<MsgListBean.DataBean>> getMsgList(@Query("type") String type, @Query("page") int page);

}
