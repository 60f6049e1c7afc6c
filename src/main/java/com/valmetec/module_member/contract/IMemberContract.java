/*
 * Defines the MVP contracts of the conference module. Each screen gets a view interface of result
 * callbacks and an abstract presenter bound to that view type through BasePresenter. Presenter
 * requests pair with view callbacks by subject, for example requestMemberType with memberTypeData
 * and requestCityData with memberCityData. The detail, add, city and report views also return
 * their concrete activity through getThis, which ties each of those contracts to one screen.
 */
package com.valmetec.module_member.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberCityBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberCityActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberReportActivity;

import java.util.List;
import java.util.Map;

public interface IMemberContract {
    /**
     * View of the conference list screen, which receives banners, a list page, member types and
     * the city found for a position. getLocation is a callback that receives data, not a getter.
     */
    interface View extends IBaseView {
        void refreshBannerData(List<BannerBean.DataBean> dataBeanList);

        void memberList(MemberListBean.DataBean dataBeanList);

        void memberTypeData(List<MemberTypeBean.DataBean> dataBeanList);

        void getLocation(LocationBean.DataBean dataBeanList);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestBanner();
        /**
         * MemberService.requestLocation accepts floats, so these doubles must be narrowed before
         * that call can be made.
         */
        public abstract void requestLocation(double latitude, double longitude);
        public abstract void requestMemberType();

        /**
         * The sponsor list takes the user token first, and page and limit are ints, matching the
         * int query parameters of the service call.
         */
        public abstract void requestMemberZhuList(String cToken, String sort, String order, int page, int limit, String filter, String op);

        /**
         * The ordinary list service call declares page and limit as Strings, so these ints must be
         * converted for it, and the time range travels as rangeTimeState with start and end.
         */
        public abstract void requestMemberPuList(String sort, String order,int page, int limit, String filter, String op, int rangeTimeState, String start, String end);

    }

    /**
     * getThis returns the concrete detail activity type rather than a general context.
     */
    interface MemberDetailView extends IBaseView {
        void memberDetail(MemberDetailBean.DataBean dataBean);

        void memberApplyData(MemberApplyBean.DataBean dataBean);

        MemberDetailActivity getThis();
    }

    /**
     * Sponsor detail needs a token, while ordinary detail and sign-up take only the conference id
     * here, even though the sign-up service call also sends a token field.
     */
    abstract class memberDetailPresenter extends BasePresenter<MemberDetailView> {

        public abstract void requestMemberZhuDetail(String token, int id);

        public abstract void requestMemberDetail(int id);

        public abstract void requestMemberApply(int id);

    }

    interface MemberAddView extends IBaseView {
        void memberAddress(List<MemberAddressBean.DataBean> dataBean);

        void memberSubmitState(List<BaseBean.DataBean> dataBean);

        void memberTypeData(List<MemberTypeBean.DataBean> dataBeanList);

        MemberAddActivity getThis();
    }

    abstract class memberAddPresenter extends BasePresenter<MemberAddView> {
        public abstract void requestAddressData();

        public abstract void requestMemberType();

        /**
         * Parameters arrive as an untyped Map, while MemberService.requestMemberSubmit declares
         * nineteen typed fields, and nothing in this signature checks the keys or value types.
         */
        public abstract void requestMemberSubmit(Map params);
    }

    interface MemberCityView extends IBaseView {
        void memberCityData(MemberCityBean.DataBean dataBean);

        MemberCityActivity getThis();
    }

    abstract class memberCityPresenter extends BasePresenter<MemberCityView> {
        public abstract void requestCityData();
    }

    /**
     * View of the report screen, which covers payment: order creation, the list of payment
     * methods, bank and WeChat confirmation, and deleting a card.
     */
    interface MemberReportView extends IBaseView {

        void getPayBankConfirm(PayOrderStateBean.DataBean payOrderBean);
        void getPayOrderSuccess(PayOrderBean.DataBean payOrderBean);

        void getPayTypeData(PayOrderWayBean.DataBean payOrderWayBean);

        void getPayWechatConfirm(PayOrderStateBean.DataBean payOrderBean);

        void getBankDelete(List<BaseBean.DataBean> dataBeans);

        MemberReportActivity getThis();
    }

    abstract class memberReportPresenter extends BasePresenter<MemberReportView> {

        /**
         * The price is a double and conferenceId a string, unlike the int ids used elsewhere.
         */
        public abstract void requestPayOrder(String conferenceId, double price, String paymentType,String card,String spbillCreateIp);

        public abstract void requestPayOrderState(String orderId);

        public abstract void requestPayTypeData();

        /**
         * Takes an order id and a code, both as Strings. The results come back as
         * PayOrderStateBean data through getPayBankConfirm or getPayWechatConfirm.
         */
        public abstract void requestPayConfirm(String orderId,String code);

        public abstract void requestBankDelete(String cardId);
    }

}
