package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.ImageLoadBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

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
}
