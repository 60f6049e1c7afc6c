/*
 * Groups the presenter and view types for the screens of the my module. Each abstract presenter
 * extends BasePresenter, typed with the view it drives, and each view interface extends IBaseView.
 * Presenter methods return void and take only request parameters. The matching view's callbacks
 * are therefore the declared path for results; each takes a bean's DataBean, or a list of them.
 * Most views also declare getThis(), which ties the view to one concrete activity class so that a
 * presenter can reach that screen. MyEvaluationView and AddNewPeople have no presenter typed with
 * them here.
 */
package com.valmetec.module_my.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.AddNewPeopleBean;
import com.valmetec.module_my.module.GoodsOrderCancelBean;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.module.WorkOrderBean;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;
import com.valmetec.module_my.view.activity.GoodsRefundDetailActivity;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
import com.valmetec.module_my.view.activity.MemberManageActivity;
import com.valmetec.module_my.view.activity.MyAccountActivity;
import com.valmetec.module_my.view.activity.MyCourseActivity;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;
import com.valmetec.module_my.view.activity.MyEarnReportActivity;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.valmetec.module_my.view.activity.MyMemberActivity;
import com.valmetec.module_my.view.activity.MyOrderDataActivity;
import com.valmetec.module_my.view.activity.MyRepairOrderActivity;
import com.valmetec.module_my.view.activity.MyTeamFenActivity;
import com.valmetec.module_my.view.activity.ShopSchoolActivity;

import java.util.List;

public interface MyInfoContract {
    /**
     * Declares no callbacks of its own; the my tab's presenter below is bound to MyView
     * instead.
     */
    interface View extends IBaseView {

    }

    /**
     * getUserInfo and getUserLogout have view callbacks that match them by name: getUserInfoData
     * and getUserILogoutState.
     */
    abstract class Presenter extends BasePresenter<MyView> {
        public abstract void getUserInfo();

        public abstract void getUserLogout();
    }

    interface MyView extends IBaseView {
        void getUserInfoData(UserInfoBean.DataBean userInfoBean);

        /**
         * Receives a plain BaseBean.DataBean, the shared type that AddressAdd and
         * getGoodsOrderDeleteData also receive.
         */
        void getUserILogoutState(BaseBean.DataBean baseBean);
    }

    abstract class MyCoursePresenter extends BasePresenter<MyCourseView> {
        /**
         * page and pageSize drive paging; is_finish is not sent, the list holds every course.
         */
        public abstract void requestCourseList(int page, int pageSize, int is_finish);

    }

    interface MyCourseView extends IBaseView {
        /**
         * Receives the course list already unwrapped to its DataBean items, while
         * getMyCourseTimeData receives a single DataBean.
         */
        void getMyCourseData(List<MyCourseBean.DataBean> myCourseBean);

        /**
         * Returns the concrete activity rather than a base type, so a presenter holding this view
         * can use MyCourseActivity's own members without a cast.
         */
        MyCourseActivity getThis();
    }

    abstract class MyCourseTimePresenter extends BasePresenter<MyCourseTimeView> {
        /**
         * time is passed as a String, as the caller holds it; it is not parsed here.
         */
        public abstract void requestCourseTime(String token, int page, int pageSize,String time);

    }

    interface MyCourseTimeView extends IBaseView {
        void getMyCourseTimeData(MycourseTimeBean.DataBean myCourseBean);

        MyCourseTimeActivity getThis();
    }

    abstract class MyMemberPresenter extends BasePresenter<MyMemberView> {
        /**
         * The list's sort and order are Strings, the tab's status and is_offline ints. Callers
         * must keep these parameters in this order.
         */
        public abstract void requestMyMember(String token, String sort, String order,int status,
                                             int page, int pageSize, int is_offline);

    }

    interface MyMemberView extends IBaseView {
        void getMyMemberList(MyMemberBean.DataBean memberBean);

        MyMemberActivity getThis();

        /**
         * Takes a list of whole BaseBean wrappers, not their DataBean as the other callbacks in
         * this contract do.
         */
        void getMyMemberCancel(List<BaseBean> memberBean);
    }

    /**
     * Only exposes its activity; no presenter in this contract is typed with MyEvaluationView.
     */
    interface MyEvaluationView extends IBaseView {
        MyEvaluationActivity getThis();
    }

    abstract class myReportPresenter extends BasePresenter<ReportView> {
        /**
         * label is a money type of requestReportTabData, date a month (yyyy-MM).
         */
        public abstract void requestReportData(String label,String date);

        /**
         * Its tab data has a declared callback in ReportView.getReportTab, the same callback shape
         * that AccountView declares for accountPresenter's method of the same name.
         */
        public abstract void requestReportTabData();
    }

    interface ReportView extends IBaseView {
        void getReportData(ReportBean.DataBean reportBean);

        void getReportTab(ReportTabBean.DataBean reportTabBean);

        MyEarnReportActivity getThis();
    }

    interface TeamFenView extends IBaseView {
        MyTeamFenActivity getThis();
        /**
         * Receives TeamFenBean.DataBeanX, a payload class whose name differs from the DataBean
         * used by the other beans.
         */
        void getTeamFenData(TeamFenBean.DataBeanX teamfenBean);

        /**
         * Receives the group list as DataBean items; each group's id is the value
         * requestTeamFenData takes as group_id.
         */
        void getTeamGroupData(List<TeamGroupBean.DataBean> teamgroupBean);
    }

    abstract class myTeamFenPresenter extends BasePresenter<TeamFenView> {
        /**
         * group_id selects the team group; the group list is fetched separately through
         * requestTeamGroup.
         */
        public abstract void requestTeamFenData(int group_id ,int page, int pageSize);

        public abstract void requestTeamGroup();

    }

    abstract class memberManagePresenter extends BasePresenter<MemberManageView> {
        /**
         * Takes seven positional parameters, five of them Strings (keyword, both dates,
         * recommendations_level, sort), so swapping two String arguments compiles without error.
         */
        public abstract void requestMemberZhuList(String keyword, String start_date, String end_date,
                                                  int page, int pageSize, String recommendations_level,
                                                  String sort);

    }

    interface MemberManageView extends IBaseView {
        MemberManageActivity getThis();
        void memberZhuList(MemberZhuListBean.DataBean memberzhulistBean);
    }

    abstract class accountPresenter extends BasePresenter<AccountView> {
        /**
         * label is a String, the same type as the label taken by
         * myReportPresenter.requestReportData.
         */
        public abstract void requestMoneyList(String label);

        /**
         * A page of the withdrawal records ("" status for all).
         */
        public abstract void requestMoneyUserOut(int page,int limit,String status);

        /**
         * Declared again under the same name as in myReportPresenter, and paired with
         * AccountView.getReportTab, which takes the same ReportTabBean.DataBean.
         */
        public abstract void requestReportTabData();
    }

    interface AccountView extends IBaseView {
        MyAccountActivity getThis();
        void getAccountData(AccountBean.DataBean accountBean);

        /**
         * Receives one page of OutRecordBean data, the withdrawal records that requestMoneyUserOut
         * asks for.
         */
        void getGetMoneyData(OutRecordBean.DataBean outrecordBean);

        void getReportTab(ReportTabBean.DataBean reportTabBean);
    }


    abstract class addressListPresenter extends BasePresenter<AddressListView> {
        /**
         * sort and order are Strings, page and pageSize are ints; the page of addresses has its
         * declared callback in AddressListView.AddressList.
         */
        public abstract void getAddressList(String sort, String order, int page, int pageSize);

    }

    interface AddressListView extends IBaseView {
        void AddressList(AddressListBean.DataBean addressListBean);

        AddressListActivity getThis();
    }

    abstract class addressAddPresenter extends BasePresenter<AddressAddView> {
        /**
         * The three region ids are ints, while default_status is passed as a String rather than a
         * boolean.
         */
        public abstract void addressAdd(String name, String mobile, int province_id, int city_id
                , int area_id, String address, String default_status);

    }

    interface AddressAddView extends IBaseView {
        void AddressAdd(BaseBean.DataBean addressAddBean);

        AddressAddActivity getThis();
    }

    /**
     * Three requests feed one screen: channel list pages, channel types and banners, each with its
     * own refresh callback on ShopSchoolView.
     */
    abstract class shopSchoolPresenter extends BasePresenter<ShopSchoolView> {
        /**
         * Takes no page size, unlike the other paged requests in this contract, which pass
         * pageSize or limit alongside page.
         */
        public abstract void shopSchoolList(int channelId, int page);

        public abstract void shopSchoolType();

        public abstract void requestBanner();
    }

    interface ShopSchoolView extends IBaseView {
        void refreshSchoolList(SchoolListBean.DataBean schoolListBean);

        void refreshSchoolType(List<SchoolTypeBean.DataBean> schoolTypeBean);

        void refreshBannerData(List<BannerBean.DataBean> bannerBean);

        ShopSchoolActivity getThis();
    }


    abstract class myGoodsOrderPresenter extends BasePresenter<MyGoodsOrderView> {
        /**
         * status selects the order tab; page and pageSize drive paging; keyword is not sent.
         */
        public abstract void getMyOrderData(int status, String keyword, int page, int pageSize);

        /**
         * id is sent together with type; getMyOrderDelete takes the same id and type pair.
         */
        public abstract void getMyOrderDetail(int id,int type);

        /**
         * Cancel and accept both take order_id and state, and both reply with a
         * GoodsOrderCancelBean.DataBean, on separate view callbacks.
         */
        public abstract void getMyOrderCancel(int order_id,int state);

        /**
         * position matches the extra position parameter of getGoodsOrderDeleteData, which lets the
         * view tie the delete reply to a row of its list.
         */
        public abstract void getMyOrderDelete(int id,int type,int position);

        public abstract void getMyOrderAccept(int order_id,int state);

        /**
         * Takes order_id as a String, whereas the other order calls take int ids.
         */
        public abstract void getMyOrderCancelGiftBag(String order_id);
    }

    interface MyGoodsOrderView extends IBaseView {
        void getMyOrderData(MyOrderBean.DataBean orderBean);

        void getGoodsOrderDetailData(GoodsOrderDetailBean.DataBean goodsOrderDetailBean);

        void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean viewOrderCancelBean);

        void getGoodsOrderDeleteData(BaseBean.DataBean deleteBean,int position);

        void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean viewOrderCancelBean);

        MyOrderDataActivity getThis();
    }

    abstract class orderRefundViewPresenter extends BasePresenter<OrderRefundView> {
        /**
         * Its types have the declared callback refundTypeData; getRefundSubmit takes type as a
         * String.
         */
        public abstract void getRefundType();

        /**
         * order_id and user_id are ints; the remaining seven values are Strings in a fixed order, so
         * swapping two of them would not be caught at compile time.
         */
        public abstract void getRefundSubmit(int order_id, int user_id, String type, String reason, String refund_sum, String remark, String img1, String img2, String img3);
    }

    interface OrderRefundView extends IBaseView {
        void refundTypeData(RefundTypeBean.DataBean dataBean);

        /**
         * refundSubmit, refundCancelState and refundExpress all receive RefundSubmitBean.DataBean.
         */
        void refundSubmit(RefundSubmitBean.DataBean submitBean);

        GoodsApplyRefundActivity getThis();
    }

    abstract class refundDetailViewPresenter extends BasePresenter<RefundDetailView> {
        /**
         * Every request of this presenter except getDeliveryCompany takes the same order_id and
         * user_id pair, both ints.
         */
        public abstract void getRefundDetail(int order_id,int user_id);

        /**
         * status is the refund's new status (a String), while order_id is an int.
         */
        public abstract void getRefundApplyCancel(int order_id,int user_id,String status);

        /**
         * The return's express company and number.
         */
        public abstract void getRefundExpressInfo(int order_id,int user_id, String express_company, String express_no);

        /**
         * Takes no parameters; the company list arrives as DeliveryCompanyBean items through
         * DeliveryCompanyData, while getRefundExpressInfo takes express_company as a String.
         */
        public abstract void getDeliveryCompany();
    }


    interface RefundDetailView extends IBaseView {
        void refundDetailData(RefundDetailBean.DataBean dataBean);

        void refundCancelState(RefundSubmitBean.DataBean submitBean);

        void refundExpress(RefundSubmitBean.DataBean submitBean);

        void DeliveryCompanyData(List<DeliveryCompanyBean.DataBean> deliveryCompanyBeans);

        GoodsRefundDetailActivity getThis();
    }


    interface GoodsTransportView extends IBaseView {
        GoodsTransportActivity getThis();
    }

    /**
     * Declares no request methods, so it adds nothing beyond BasePresenter typed with
     * GoodsTransportView.
     */
    abstract class goodsTransportViewPresenter extends BasePresenter<GoodsTransportView> {

    }

    abstract class myRepairOrderPresenter extends BasePresenter<MyRepairOrderView> {
        /**
         * Takes no parameters; its list has the declared callback MyRepairOrderView.workOrderType,
         * even though the two method names differ.
         */
        public abstract void toolOrderType();
    }

    interface MyRepairOrderView extends IBaseView {
        void workOrderType(List<WorkOrderBean.DataBean> toolOrderTypeBean);

        MyRepairOrderActivity getThis();
    }

    /**
     * Unlike the other views it has no getThis and no View suffix, and no presenter in this
     * contract is typed with it.
     */
    interface AddNewPeople extends IBaseView {
        void getData(AddNewPeopleBean.DataBean dataBean);
    }
}
