/*
 * Declares the home module's HTTP calls as a Retrofit interface: each method maps to a path,
 * mostly from HomeApi, sends its arguments as query parameters for GET or as form fields for POST,
 * and returns an RxJava Observable of BaseResponse wrapping the parsed data bean. No request is
 * sent until something subscribes to the returned Observable. homeBanner declares a raw
 * BaseResponse, so callers get no typed payload from it, while getBannerData returns a typed
 * banner list for a given label.
 */
package com.valmetec.module_home.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.module.bean.UpdateBagBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {
    /**
     * @return 轮播图数据
     */
    @GET(HomeApi.home_banner)
    Observable<BaseResponse> homeBanner();

    /**
     * @return 板块数据
     */
    @GET(HomeApi.home_model)
    Observable<BaseResponse<List<HomeBean.DataBeanX>>> homeModel();

    /**
     * @return 课程礼包列表
     */
    @GET(HomeApi.update_course_bag)
    Observable<BaseResponse<UpdateBagBean.DataBean>> requesCourseBagList(@Query("sort") String sort, @Query("order") String order,
                                                                         @Query("page") int page, @Query("limit") int limit);


    /**
     * @param lecturer_id 老师id
     * @return 老师详情
     */
    @GET(HomeApi.home_teacher_detail)
    Observable<BaseResponse<TeacherDetailBean.DataBean>> homeTeacherDetail(@Query("lecturer_id") int lecturer_id);

    /**
     * @param page 页码
     * @param size 条数
     * @return 老师列表
     */
    @GET(HomeApi.home_teacher_list)
    Observable<BaseResponse<TeacherListBean.DataBean>> homeTeacherList(@Query("page") int page,
                                                                       @Query("limit") int size);

    /**
     * 老师搜索
     */
    @GET(HomeApi.home_teacher_list)
    Observable<BaseResponse<TeacherListBean.DataBean>> homeTeacherSearch(@Query("filter") String filter, @Query("op") String op);

    /**
     * @param page  页码
     * @param limit 条数
     * @return 消息列表
     */
    @GET(HomeApi.home_notice_list)
    Observable<BaseResponse<NoticeListBean.DataBean>> homeNoticeList(@Query("page") int page,
                                                                     @Query("limit") int limit);

    /**
     * @param id 消息id
     * @return 消息详情
     */
    @GET(HomeApi.home_notice_detail)
    Observable<BaseResponse<NoticeDetailBean.DataBean>> homeNoticeDetail(@Query("id") int id);

    /**
     * 课程列表
     */

    @GET(HomeApi.course_list)
    Observable<BaseResponse<CourseListBean.DataBean>> homeCourseList(@Query("page") int page, @Query("pagesize") int pageSize, @Query("model_id") String modelId,
                                                                     @Query("course_category") String class_model, @Query("course_name") String name);

    /**
     * 课程详情
     */
    @GET(HomeApi.course_detail)
    Observable<BaseResponse<CourseDetailBean.DataBean>> homeCourseDetail(@Query("course_id") int course_id, @Query("user_id") int user_id);

    /**
     * 课程加购
     */

    @FormUrlEncoded
    @POST(HomeApi.my_course_add)
    Observable<BaseResponse<CourseAddBean.DataBean>> homeCourseAdd(@Field("course_id") int course_id, @Field("user_id") int user_id);
    //公共轮播图
    @GET("/api/common/banner")
    Observable<BaseResponse<List<BannerBean.DataBean>>> getBannerData(@Query("label") String label);
    /**
     * 累计学习时间
     */

    @FormUrlEncoded
    @POST(HomeApi.update_study_time)
    Observable<BaseResponse<BaseBean.DataBean>> requestStudyTime(
            @Field("user_id") int user_id,
            @Field("course_id") int course_id,
            @Field("length_time") int length_time,
            @Field("lesson_id") int lesson_id
           );
}
