/*
 * Runs the three server calls of the phone-binding screen: sending an SMS code, logging in with
 * phone, captcha and invite code, and fetching the country dialing-code list. Each call gets its
 * service from MainModule.createRetrofit() and switches threads with observableIO2Main bound to
 * the view. It subscribes with a ProgressObserver whose onSuccess logs the result and hands it to
 * one view callback. Failures reach only ProgressObserver's default handling.
 */
package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;

import java.util.List;
import java.util.Map;

public class BindPhonePresenter extends IMainContract.BindPhonePresenter {

    private static final String TAG = "BindPhonePresenter";

    @Override
    public void requestPhoneLogin(RequestParam params) {

        BaseApi.getRequestBody(params);

        // The casts assume String values; requestLogin in BindPhoneActivity adds all four keys,
        // and "code" may hold null when the screen opened without an invite code.
        Map<String, Object> para = params.getParameter();
        String mobile = (String) para.get("mobile");
        String captcha = (String) para.get("captcha");
        String auth = (String) para.get("auth");
        String code = (String) para.get("code");
        // The profile fields are always sent as empty strings here, so values the caller put under
        // openId, email and the like have no effect.
        String openId = "";
        String email = "";
        String avatarUrl = "";
        String nickname = "";
        String gender = "";


        // Arguments are positional, so the invite code goes last, after the five profile fields.
        MainModule.createRetrofit().requestPhoneLogin(mobile,captcha,auth,openId,email,avatarUrl,nickname,gender,code)
                .compose(RxSchedulers.<LoginInfoBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<LoginInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(LoginInfoBean.DataBean data) {
                        Logger.e(TAG,data);
                        // Any decoded response is passed on; the view reads its status to decide
                        // whether the login succeeded.
                        getView().intoMainActivity(data);
                    }
                });

    }

    @Override
    public void sendPhoneCode(String mobile, String areacode) {

        // areacode is the text of the view's dialing-code label, which reads like "+86" after a
        // country has been picked.
        MainModule.createRetrofit().requestSendPhoneCode(mobile,areacode)
                .compose(RxSchedulers.<List<BaseBean>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> data) {
                        Logger.e(TAG,data);
                        getView().sendPhoneCodeState(data);
                    }
                });
    }

    @Override
    public void requestSelectCityPhone() {

        // The result goes to getCityPhoneData, which forwards it to CountryCityActivity as a
        // sticky event.
        MainModule.createRetrofit().selectCityPhone()
                .compose(RxSchedulers.<CityPhoneBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CityPhoneBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CityPhoneBean.DataBean data) {

                        Logger.e(TAG,data);
                        getView().getCityPhoneData(data);
                    }
                });
    }
}
