/*
 * Groups four pairs of a view interface and an abstract presenter bound to that view type through
 * BasePresenter, covering the main, login, invite-code and phone-binding screens. Presenters
 * declare the requests; views declare the methods that take results, and the invite-code and
 * phone-binding views also return their concrete activity through getThis.
 */
package com.valmetec.core.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.core.module.bean.HomeDataBean;
import com.valmetec.core.module.bean.KeFuBean;
import com.valmetec.core.view.ApplyNumActivity;
import com.valmetec.core.view.BindPhoneActivity;

import java.util.List;

/**
 * Views and presenters of the core module: the main screen, the invite code and the login.
 */
public interface IMainContract {

    interface View extends IBaseView {
        void updateData(HomeDataBean.DataBean data);

        void keFuApi(KeFuBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestHomeData(int sex);

        public abstract void initKeFu();
    }

    /**
     * LoginView adds nothing to IBaseView, and its presenter only declares getImage.
     */
    interface LoginView extends IBaseView {
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {
        public abstract void getImage();
    }

    interface ApplyNumView extends IBaseView {
        ApplyNumActivity getThis();

        /**
         * Both checkState and sendPhoneCodeState take a list of BaseBean, the same shape
         * MainService returns for the invite-code and SMS requests.
         */
        void checkState(List<BaseBean> data);
    }

    abstract class ApplyNumPresenter extends BasePresenter<ApplyNumView> {
        public abstract void requestCheckInviteCode(RequestParam params);
    }

    interface BindPhoneView extends IBaseView {
        BindPhoneActivity getThis();

        void intoMainActivity(LoginInfoBean.DataBean data);

        void sendPhoneCodeState(List<BaseBean> data);

        void getCityPhoneData(CityPhoneBean.DataBean data);
    }

    abstract class BindPhonePresenter extends BasePresenter<BindPhoneView> {
        public abstract void requestPhoneLogin(RequestParam params);

        /**
         * areacode goes with the mobile number, as in the SMS request that takes both.
         */
        public abstract void sendPhoneCode(String mobile, String areacode);

        public abstract void requestSelectCityPhone();
    }
}
