/*
 * Declares the two server calls of the mood module. Each returns an Observable of the server's
 * BaseResponse wrapper, and nothing is sent until something subscribes.
 */
package com.valmetec.module_mood.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.module.bean.MoodAddBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit definitions for the mood module: the posts (goods_id 0 for all) and a new post.
 */
public interface MoodService {

    /**
     * All five parameters go into the query string. Passing goods_id 0 asks for every post, and
     * sort and order are sent exactly as given.
     */
    @GET("/api/mood/list")
    Observable<BaseResponse<MoodListBean.DataBean>> getMoodList(@Query("sort") String sort, @Query("order") String order,
                                                                @Query("page") int page, @Query("limit") int limit,
                                                                @Query("goods_id") int goodsId);

    @FormUrlEncoded
    @POST("/api/mood/add")
    Observable<BaseResponse<MoodAddBean>> getMoodAdd(@Field("content") String content, @Field("images") String images,
                                                     @Field("goods_id") int goodsId);
}
