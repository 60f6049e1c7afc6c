/*
 * Turns a page label into navigation. The label is matched against fixed strings in order, and the
 * matching branch either gets a module provider from ARouter by route path and asks it to open a
 * screen, or posts a main_position event on the event bus. Two overloads share the same mapping:
 * the first reads label, id and link from a BannerBean.DataBean, while the second takes them as
 * strings, parses the id itself and also handles vz_vedio. A label that matches nothing shows a
 * toast, while a matched label whose provider lookup returns null does nothing at all.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * desc page_label 页面跳转路径
 * <p>
 * news_detail   资讯详情
 * news_list     资讯列表
 * vz_vedio     视频页面
 * course_detail  课程详情
 * course_list    课程列表
 * lecturer_detail 名师详情
 * lecturer_list  名师列表
 * giftbag_detail  课包详情
 * giftbag_list    课包列表
 * goods_detail    商城详情
 * goods_list      商城列表
 * conference_detail   会议详情
 * conference_list     会议列表
 * business_school_detail    商学院详情
 * business_school_list     商学院列表
 * work_order_url    工单
 * invite_new_people    邀请新人
 */
public class GotoDetailUtil {
    /**
     * Created eagerly; the class keeps no state, so the single instance only serves as a shared
     * entry point.
     */
    private static GotoDetailUtil instance = new GotoDetailUtil();

    private GotoDetailUtil() {

    }

    public static GotoDetailUtil getInstance() {
        return instance;
    }

    /**
     * bean must be non-null, since getPage_label is called on it at once. A null label matches no
     * branch because each test calls equals on the constant, so it ends in the toast rather than
     * throwing.
     */
    public void goDetailActivity(Activity activity, BannerBean.DataBean bean) {
        String pageLabel = bean.getPage_label();
        // Read for every label, but only the detail branches pass it on; the list branches and
        // work_order_url ignore it.
        int id = bean.getId();
        if ("work_order_url".equals(pageLabel)) {
            // The provider is fetched inside the branch, so each call resolves at most one route.
            // The cast expects the object at that path to implement the named interface, else
            // ClassCastException.
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                String link = bean.getLink();
                // The device id comes from shared preferences with an empty-string default, so
                // with none stored the URL ends right after link.
                String deviceId = (String) SPUtil.get(activity, SPKey.SP_DEVICES_ID, "");
                // The URL is plain concatenation with no separators added. Base B, link "order?d="
                // and device id "X9" give B + "order?d=X9", so link has to carry any slash or
                // query key itself.
                myProvider.goMyRepairOrderActivity(activity, BaseApi.getBaseUrl() + link + deviceId);
            }
        } else if ("goods_detail".equals(pageLabel)) {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goGoodsDetailActivity(activity, id);
            }
        } else if ("giftbag_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToCourseUpdateBagActivity(activity);
            }
        } else if ("conference_detail".equals(pageLabel)) {
            IMemberProvider memberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (memberProvider != null) {
                memberProvider.goMemberDetailActivity(activity, id);
            }
        } else if ("lecturer_detail".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToTeacherDetailActivity(activity, id);
            }
        } else if ("course_detail".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToCourseDetailActivity(activity, id);
            }
        } else if ("goods_list".equals(pageLabel)) {
            // goods_list and conference_list open nothing here. They post main_position with 2 and
            // 1 and do not use activity, so the effect rests on whatever subscriber receives the
            // event.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 2));
        } else if ("giftbag_detail".equals(pageLabel)) {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goGiftBagActivity(activity, id);
            }
        } else if ("conference_list".equals(pageLabel)) {
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 1));
        } else if ("lecturer_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToTeacherListActivity(activity);
            }
        } else if ("course_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                // course_list passes a fixed -1 here, the same as in the string overload.
                homeProvider.goToCourseActivity(activity, -1);
            }
        } else if ("business_school_detail".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                Bundle bundle = new Bundle();
                // The school screen gets a Bundle with channel_id fixed at -1 and content_id set
                // to the bean id; id 57 gives channel_id -1 and content_id 57.
                bundle.putInt("channel_id", -1);
                bundle.putInt("content_id", id);
                myProvider.goSchoolDetailActivity(activity, bundle);
            }
        } else if ("business_school_list".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goMyShopSchoolActivity(activity);
            }
        } else if ("invite_new_people".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goToMyInviteActivity(activity);
            }
        } else if ("news_detail".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToNoticeDetailActivity(activity, id);
            }
        } else if ("news_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToNoticeActivity(activity);
            }
        } else {
            // Reached for labels not listed above and for a null label. This includes vz_vedio,
            // which only the string overload handles.
            ToastUtils.showShort("未获取路径，跳转失败");
        }
    }

    /**
     * Same mapping as the bean overload, plus vz_vedio. contentId is parsed with Integer.valueOf
     * only in the detail branches, so a null or non-numeric id there throws NumberFormatException,
     * while the list branches ignore it.
     */
    public void goDetailActivity(Activity activity, String pageLabel, String contentId, String link) {
        // The chain runs in the same order as the bean overload, so a label lands in the matching
        // branch in both, apart from vz_vedio.
        if ("work_order_url".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                String deviceId = (String) SPUtil.get(activity, SPKey.SP_DEVICES_ID, "");
                // Same URL building as the bean overload, but link comes straight from the
                // argument; a null link is concatenated as the text "null".
                myProvider.goMyRepairOrderActivity(activity, BaseApi.getBaseUrl() + link + deviceId);
            }
        } else if ("goods_detail".equals(pageLabel)) {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                // The parse runs only after the provider is found, so with no provider a bad
                // contentId goes unnoticed. "012" parses to 12, while "12 " or "12.0" throw.
                shopProvider.goGoodsDetailActivity(activity, Integer.valueOf(contentId));
            }
        } else if ("giftbag_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToCourseUpdateBagActivity(activity);
            }
        } else if ("conference_detail".equals(pageLabel)) {
            IMemberProvider memberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (memberProvider != null) {
                memberProvider.goMemberDetailActivity(activity, Integer.valueOf(contentId));
            }
        } else if ("lecturer_detail".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToTeacherDetailActivity(activity, Integer.valueOf(contentId));
            }
        } else if ("course_detail".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToCourseDetailActivity(activity, Integer.valueOf(contentId));
            }
        } else if ("goods_list".equals(pageLabel)) {
            // The event branches ignore contentId and link, so they accept any value, null
            // included.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 2));
        } else if ("giftbag_detail".equals(pageLabel)) {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goGiftBagActivity(activity, Integer.valueOf(contentId));
            }
        } else if ("conference_list".equals(pageLabel)) {
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 1));
        } else if ("lecturer_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToTeacherListActivity(activity);
            }
        } else if ("course_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToCourseActivity(activity, -1);
            }
        } else if ("business_school_detail".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                // Parsed into an int before the Bundle is built, so a bad contentId throws before
                // navigation starts. "57" gives content_id 57 next to the fixed channel_id -1.
                int schoolID = Integer.valueOf(contentId);
                Bundle bundle = new Bundle();
                bundle.putInt("channel_id", -1);
                bundle.putInt("content_id", schoolID);
                myProvider.goSchoolDetailActivity(activity, bundle);
            }
        } else if ("business_school_list".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goMyShopSchoolActivity(activity);
            }
        } else if ("invite_new_people".equals(pageLabel)) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goToMyInviteActivity(activity);
            }
        } else if ("news_detail".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToNoticeDetailActivity(activity, Integer.valueOf(contentId));
            }
        } else if ("news_list".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goToNoticeActivity(activity);
            }
        } else if ("vz_vedio".equals(pageLabel)) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                // For video, link is passed unchanged and contentId is not used.
                homeProvider.goHomeVideoActivity(activity, link);
            }
        } else {
            // Unknown or null labels end here. The toast is the only feedback, and no exception is
            // raised for them.
            ToastUtils.showShort("未获取路径，跳转失败");
        }
    }
}
