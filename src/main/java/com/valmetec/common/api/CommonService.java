package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.ImageLoadBean;
import com.valmetec.common.bean.MemberListBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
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
}
