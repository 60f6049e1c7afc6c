/*
 * Declares a view and presenter pair for each screen of the home module. Each view interface
 * extends IBaseView with callbacks that receive a parsed response bean, and each abstract
 * presenter extends BasePresenter bound to its view, with request methods that line up with those
 * callbacks. Every view except the main home View also exposes getThis, returning its concrete
 * activity so a presenter holds a typed activity reference. Request parameters are plain ints and
 * strings that correspond to the query and form fields declared in HomeService.
 */
package com.valmetec.module_home.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.NoticeListActivity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;

import java.util.List;

public interface IHomeContract {

    /**
     * Home page view: one callback takes the module list, the other the banner list.
     */
    interface View extends IBaseView {
        void refreshHomeData(List<HomeBean.DataBeanX> homemodelList);

        void refreshBannerData(List<BannerBean.DataBean> dataBeans);
    }

    /**
     * The two request methods mirror the two View callbacks, one for module data and one for
     * banners.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestHomeData();

        public abstract void requestBanner();

    }

    interface NoticeListView extends IBaseView {
        NoticeListActivity getThis();
        void refreshNoticeList(NoticeListBean.DataBean dataBean);
    }

    abstract class HomeNoticePresenter extends BasePresenter<NoticeListView> {
        /**
         * page and pageSize select a slice of the list; HomeService.homeNoticeList sends them as
         * page and limit.
         */
        public abstract void requestNoticeList(int page, int pageSize);
    }

    interface NoticeDetailView extends IBaseView {
        NoticeDetailActivity getThis();
        void refreshNoticeDetail(NoticeDetailBean.DataBean dataBean);
    }

    abstract class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {
        public abstract void requestNoticeDetail(int id);
    }

    interface TeacherListView extends IBaseView {
        TeacherListActivity getThis();
        /**
         * Separate callbacks distinguish the first page of teachers from further pages loaded
         * later.
         */
        void refreshTeacherList(TeacherListBean.DataBean dataBean);
        void refreshTeacherListMore(TeacherListBean.DataBean dataBean);
    }

    abstract class TeacherListPresenter extends BasePresenter<TeacherListView> {
        public abstract void requestTeacherData(int page, int pageSize);
    }

    interface TeacherDetailView extends IBaseView {
        TeacherDetailActivity getThis();
        void refreshTeacherDetail(TeacherDetailBean.DataBean dataBean);
    }

    abstract class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {
        /**
         * lecturerId corresponds to the lecturer_id query of HomeService.homeTeacherDetail.
         */
        public abstract void requestTeacherDetailData(int lecturerId);
    }

    interface CourseView extends IBaseView {
        CourseActivity getThis();
        void getCourseListData(CourseListBean.DataBean data);
    }

    abstract class CoursePresenter extends BasePresenter<CourseView> {
        /**
         * modelId is an int here, while HomeService.homeCourseList takes model_id as a String, so
         * an implementation has to convert it.
         */
        public abstract void requestCourseData(int page, int pageSize, int modelId);
    }

    interface CourseDetailView extends IBaseView {
        CourseDetailActivity getThis();

        void getCourseDetailData(CourseDetailBean.DataBean data);

        void getCourseAdd(CourseAddBean.DataBean data);
    }

    abstract class CourseDetailPresenter extends BasePresenter<CourseDetailView> {
        /**
         * Argument order is course then user here but user then course in requestCourseAdd;
         * swapping them sends the ids in the wrong fields.
         */
        public abstract void requestCourseDetailData(int courseId, int userId);
        public abstract void requestCourseAdd(int userId, int courseId);
        /**
         * studyTime is sent as the length_time field of HomeService.requestStudyTime, alongside
         * user, course and lesson ids.
         */
        public abstract void requestUpdateStudyTime(int userId,int courseId,int studyTime,int lessonId);
    }


    interface UpdateBagView extends IBaseView {
        UpdateBagActivity getThis();

        /**
         * Same banner callback as the home View, so the gift-bag screen can show a banner list
         * too.
         */
        void refreshBannerData(List<BannerBean.DataBean> dataBeans);

        void getUpdateBagList(UpdateBagBean.DataBean dataBean);
    }

    abstract class updateBagPresenter extends BasePresenter<UpdateBagView> {
        /**
         * sort, order, page and limit go straight to the query parameters of
         * HomeService.requesCourseBagList.
         */
        public abstract void getUpdateBagData(String sort, String order, int page, int limit);

        public abstract void requestBanner();

    }

    /**
     * Receives results of three kinds of search, teachers, courses and members, each through its
     * own callback.
     */
    interface SearchView extends IBaseView {
        void refreshTeacherList(TeacherListBean.DataBean dataBean);
        void getCourseListData(CourseListBean.DataBean data);
        void memberList(MemberListBean.DataBean dataBean);
        SearchActivity getThis();
    }

    abstract class SearchPresenter extends BasePresenter<SearchView> {
        /**
         * filter and op match the query parameters of HomeService.homeTeacherSearch, which uses
         * the teacher-list endpoint.
         */
        public abstract void requestTeacherSearchData(String filter, String op);
        /**
         * Takes a single keyword, unlike the filter and op pair used for teacher and member
         * search.
         */
        public abstract void requestCourseSearchData(String keyword);
        public abstract void requestMemberSearchData(String filter, String op);
    }

}
