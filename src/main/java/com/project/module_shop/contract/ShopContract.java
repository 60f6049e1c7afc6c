/*
 * Pairs each screen's view interface with an abstract presenter typed to that view through
 * BasePresenter. A presenter's request methods go to the network, and on success each hands its
 * result to a matching callback on its own view. Several views also expose getThis, which returns
 * their concrete activity. The implementations shown keep no state between calls, so nothing here
 * enforces an order of calls. Any id a later call needs, such as an order id for payment, has to
 * be supplied by the caller.
 */
package com.project.module_shop.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.bean.TicketApplyBean;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.bean.TicketCodeBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.project.module_shop.view.activity.TicketApplyActivity;
import com.project.module_shop.view.activity.TicketBindPhoneActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;

import java.util.HashMap;
import java.util.List;

public interface ShopContract {
    /**
     * Filled by ShopPresenter: requestBanner feeds refreshBannerData, requestBigBanner feeds
     * refreshBigBannerData, requestGoodType feeds goodTypeData, and requestGoodList feeds one of
     * the two goods-list callbacks, chosen by page.
     */
    interface View extends IBaseView {
        void refreshBannerData(List<BannerBean.DataBean> data);

        void refreshBigBannerData(List<BannerBean.DataBean> data);

        /**
         * ShopPresenter calls this only when the requested page equals 1.
         */
        void refreshGoodsList(ShopMainBean.DataBean goodsData);

        /**
         * ShopPresenter calls this for every page other than 1, including 0 or negative values.
         */
        void refreshGoodsListMore(ShopMainBean.DataBean goodsData);

        void goodTypeData(List<GoodTypeBean.DataBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestBanner();

        public abstract void requestBigBanner();

        /**
         * ShopPresenter forwards type unchanged as the first argument of its goods-list request,
         * under the name id; page also picks the callback.
         */
        public abstract void requestGoodList(int type, int page, int limit);

        public abstract void requestGoodType();
    }

    interface GoodDetailView extends IBaseView {
        void refreshGoodsDetail(GoodDetailBean.DataBean detailData);
    }

    /**
     * GoodDetailPresenter implements this, sending goodId to the detail request and the result to
     * refreshGoodsDetail.
     */
    abstract class GoodDetailPresenter extends BasePresenter<GoodDetailView> {
        public abstract void requestGoodDetail(int goodId);
    }

    /**
     * Each callback answers one OrderConfirmPresenter request, and the payment callbacks are
     * repeated in ShopWorkOrderView and TicketBuyView.
     */
    interface OrderConfirmView extends IBaseView {
        void getFreightData(FreightBean.DataBean data);

        void getGoodsOrderData(GoodsOrderBean.DataBean data);

        void getGoodsGiftBagOrderData(GoodsGiftBagOrderBean.DataBean data);

        void getPayTypeData(PayOrderWayBean.DataBean data);

        void getPayOrderSuccess(PayOrderBean.DataBean data);

        /**
         * In OrderConfirmPresenter this receives the result of requestPayOrderState, not of a
         * confirmation call.
         */
        void getPayWechatConfirm(PayOrderStateBean.DataBean data);

        /**
         * Receives the result of a payment confirmation that carries the SMS code.
         */
        void getPayBankConfirm(PayOrderStateBean.DataBean data);

        /**
         * Receives the list returned after requestBankDelete unbinds a card.
         */
        void getBankDelete(List<BaseBean.DataBean> data);
    }

    abstract class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {
        public abstract void requestFreightData(String goodsSpecId, String regionId);

        /**
         * Spec ids travel as one String here, while requestGiftBagOrder takes a single int spec
         * id.
         */
        public abstract void requestProduceOrder(String goodsSpecId, int addressId, int userId);

        public abstract void requestGiftBagOrder(int giftBagId, int addressId, int goodsSpecId);

        public abstract void requestPayTypeData();

        /**
         * OrderConfirmPresenter sends amount as a string built by concatenation, so 12.5 becomes
         * "12.5" and 10 becomes "10.0".
         */
        public abstract void requestPayOrder(String order_id, double amount, String pay_type, String pay_code, String sub_openid);

        public abstract void requestPayConfirm(String orderId, String smsCode);

        public abstract void requestPayOrderState(String orderId);

        public abstract void requestBankDelete(String bankId);
    }


    interface GoodShareView extends IBaseView {
        void refreshGoodShare();
    }

    /**
     * Declares no request methods of its own beyond what BasePresenter gives.
     */
    abstract class GoodSharePresenter extends BasePresenter<GoodShareView> {
    }

    interface UpdateBagDetailView extends IBaseView {
        void refreshGiftBagDetail(GoodsGiftBagBean.DataBean data);
    }

    /**
     * Its one request takes a gift bag id; the view's only callback takes gift bag detail data.
     */
    abstract class updateBagDetailPresenter extends BasePresenter<UpdateBagDetailView> {
        public abstract void requestGiftBagDetail(int id);
    }

    /**
     * Reuses GoodDetailBean: ShopWorkDetailPresenter.getCertData delivers its result to
     * refreshGoodsDetail here.
     */
    interface ShopWorkView extends IBaseView {
        void refreshGoodsDetail(GoodDetailBean.DataBean detailData);

        ShopWorkDetailActivity getThis();
    }

    abstract class shopWorkDetailPresenter extends BasePresenter<ShopWorkView> {
        public abstract void getCertData();
    }

    /**
     * Carries the same freight, order and payment callbacks as OrderConfirmView, plus certificate
     * order detail and the list of certificate types.
     */
    interface ShopWorkOrderView extends IBaseView {
        void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data);

        void certificateTypeData(List<CertficateTypeBean.DataBean> data);

        void getFreightData(FreightBean.DataBean data);

        void getGoodsOrderData(GoodsOrderBean.DataBean data);

        void getPayTypeData(PayOrderWayBean.DataBean data);

        void getPayOrderSuccess(PayOrderBean.DataBean data);

        void getPayWechatConfirm(PayOrderStateBean.DataBean data);

        void getPayBankConfirm(PayOrderStateBean.DataBean data);

        void getBankDelete(List<BaseBean.DataBean> data);

        ShopWorkOrderActivity getThis();

    }

    abstract class shopWorkOrderPresenter extends BasePresenter<ShopWorkOrderView> {
        public abstract void workOrderDetail(int orderId, int userId);

        public abstract void getCertificateType();

        public abstract void requestFreightData(String goodsSpecId, String regionId);

        public abstract void requestPayTypeData();

        public abstract void requestPayOrder(String order_id, double amount, String pay_type, String pay_code, String sub_openid);

        public abstract void requestPayConfirm(String orderId, String smsCode);

        public abstract void requestPayOrderState(String orderId);

        public abstract void requestBankDelete(String bankId);

        /**
         * The map holds form fields as string keys and values, sent with the address and user ids.
         */
        public abstract void certOrderSubmit(int addressId, int userId, HashMap<String, String> map);

    }

    /**
     * CertOrderDetailPresenter sends workOrderDetail results to refreshCertOrderDetail and
     * requestGoodsOrderAccept results to refreshCertOrderAccept.
     */
    interface CertOrderDetailView extends IBaseView {
        void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean data);

        void refreshCertOrderAccept(BaseBean.DataBean data);

        ShopWorkOrderWinActivity getThis();

    }

    abstract class CertOrderDetailPresenter extends BasePresenter<CertOrderDetailView> {
        public abstract void workOrderDetail(int orderId, int userId);

        public abstract void requestGoodsOrderAccept(int orderId,int userId);

    }

    interface TicketMainView extends IBaseView {
        void refreshTicketList(TicketListBean.DataBean data);

        void refreshApplyState(BaseBean.DataBean dataBean);

        TicketMainActivity getThis();

    }

    abstract class TicketMainPresenter extends BasePresenter<TicketMainView> {
        public abstract void TicketListData(int page);

        /**
         * Takes two ids and the new status as a string; its view callback refreshApplyState takes
         * a BaseBean result.
         */
        public abstract void ApplyStateChange(int generateId, int applyId, String status);

    }

    /**
     * Same payment callbacks as OrderConfirmView, with refreshTicketBuyOrder in place of the goods
     * and freight callbacks.
     */
    interface TicketBuyView extends IBaseView {
        void refreshTicketBuyOrder(TicketBuyBean.DataBean data);

        void getPayTypeData(PayOrderWayBean.DataBean data);

        void getPayOrderSuccess(PayOrderBean.DataBean data);

        void getPayWechatConfirm(PayOrderStateBean.DataBean data);

        void getPayBankConfirm(PayOrderStateBean.DataBean data);

        void getBankDelete(List<BaseBean.DataBean> data);

        TicketBuyActivity getThis();

    }

    abstract class TicketBuyPresenter extends BasePresenter<TicketBuyView> {
        /**
         * Takes the ticket id and how many to buy.
         */
        public abstract void TicketBuy(int id, int quantity);

        public abstract void requestPayTypeData();

        public abstract void requestPayOrder(String order_id, double amount, String pay_type, String pay_code, String sub_openid);

        public abstract void requestPayConfirm(String orderId, String smsCode);

        public abstract void requestPayOrderState(String orderId);

        public abstract void requestBankDelete(String bankId);

    }

    interface TicketApplyView extends IBaseView {
        void refreshApplyPage(TicketApplyBean.DataBean data);

        void refreshApplySubmit(BaseBean.DataBean data);

        void refreshApplyCode(TicketCodeBean.DataBean data);

        TicketApplyActivity getThis();

    }

    /**
     * applyVerify takes the same name, id number and phone as applySubmit but no id; the view has
     * refreshApplyCode for code data.
     */
    abstract class TicketApplyPresenter extends BasePresenter<TicketApplyView> {
        public abstract void requestApplyPage();

        public abstract void applySubmit(int id, String name, String idNum, String phone);

        public abstract void applyVerify(String name, String idNum, String phone);

    }

    interface TicketBindView extends IBaseView {
        TicketBindPhoneActivity getThis();

    }

    /**
     * Declares no request methods; its view only exposes getThis.
     */
    abstract class TicketBindPresenter extends BasePresenter<TicketBindView> {


    }


}
