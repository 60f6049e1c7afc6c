/*
 * Phone login screen: the user enters a number, picks a country dialing code, requests an SMS code
 * and submits to log in with an optional invite code. Clicks and the SendButton callback call
 * BindPhonePresenter, whose results come back to intoMainActivity, sendPhoneCodeState and
 * getCityPhoneData. A status of "1" stores the token, user id and expiry through SPUtil and routes
 * to the main screen. Any other status opens an invite-code dialog that retries the login. The
 * country list goes to CountryCityActivity as a sticky event, and the chosen code is written back
 * into the labels.
 */
package com.valmetec.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.presenter.BindPhonePresenter;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.List;

@CreatePresenterAnnotation(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseMainActivity<IMainContract.BindPhoneView, BindPhonePresenter> implements IMainContract.BindPhoneView {

    @BindView(R2.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R2.id.tv_phone_city_select)
    TextView mPhoneCitySelect;
    @BindView(R2.id.tv_phone_type)
            TextView mPhoneType;
    @BindView(R2.id.et_msg_num)
    EditText mEtMsgNum;
    @BindView(R2.id.sendButton)
    SendButton mSendButton;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    /**
     * Invite code sent with each login. It starts from the intent extra and may be null. Dialog
     * input replaces it, and after a retry it is reset to empty.
     */
    private String inviteCode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("绑定手机号");
        myTitleBar.setLeftVisible(false);
        // This later setTitle replaces the one set earlier, so this is the title shown; the left
        // button is hidden, though its listener is still set.
        myTitleBar.setTitle("登录");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSendButton.setOnSendClickListener(new SendButton.SendClickListener() {
            @Override
            public String onGetVerifyPhone() {
                return mEtPhoneNum.getText().toString().trim();
            }

            // The dialing code is sent as the label shows it, with the "+" that getCityPhoneData
            // adds after a pick.
            @Override
            public void onSendVerificationCode() {
                //链接后台服务器 获取验证码
                getMvpPresenter().sendPhoneCode(mEtPhoneNum.getText().toString().trim(), mPhoneType.getText().toString());
            }
        });

    }

    @Override
    protected void initData() {

        // Writes the login-state flag as true as soon as the screen loads, before any login has
        // succeeded.
        SPUtil.put(this, SPKey.SP_LOGIN_STATE,true);

        // Null when the screen was opened without the "invite_code" extra, for example through the
        // plain Intent used on other screens.
        inviteCode = getIntent().getStringExtra("invite_code");
    }


    //登录成功的data
    @Override
    public void intoMainActivity(LoginInfoBean.DataBean data) {
        // Status "1" is treated as success; any other value prompts for an invite code. A null
        // status throws here.
        if (data.getStatus().equals("1")){

            // Token, user id and expiry are all read from getUserinfo(), so a success status
            // without user info throws here.
            SPUtil.put(getThis(), SPKey.SP_DEVICES_ID,data.getUserinfo().getToken()); //获取token
            SPUtil.put(getThis(), SPKey.SP_USER_ID,data.getUserinfo().getUser_id());
            SPUtil.put(getThis(), SPKey.SP_TOKEN_TIME,data.getUserinfo().getExpiretime());

            // navigation() returns null when no provider is registered at this path; the check
            // then leaves the user on this screen.
            ICoreProvider router = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
            if (router != null) {
                router.goToMainTaskActivity(this);
            }

        }else {

        //输入邀请码
        DialogUtil.getInstance().showTypeDialog(this, R.layout.dialog_sure_input, new DialogUtil.ConfirmInputListener() {
            @Override
            public void getConfirm(View dialogView, String content) {
                // Empty or null input only shows the toast. Non-empty input is read by
                // requestLogin into the request first and only then cleared. A later submit-button
                // press therefore sends an empty code.
                inviteCode = content;
                if (inviteCode != null && !inviteCode.isEmpty()){
                    requestLogin();
                    inviteCode = "";
                }else {
                    ToastUtils.showShort("请输入邀请码");
                }

            }
        });
    }
    }

    @Override
    public void sendPhoneCodeState(List<BaseBean> data) {
        // Shows success without reading the returned list.
        ToastUtils.showShort("发送成功");

    }

    //Phone_city_select
    @Override
    public void getCityPhoneData(CityPhoneBean.DataBean data) {
        // An empty list does nothing, so no picker opens.
        if (data.getOther().size() >0){

            // Posted as sticky, so CountryCityActivity still receives the list even though it
            // registers after the post.
            EventBusUtil.sendStickyEvent(new MessageEvent<>("country_city",data.getOther()));

            startActivityForResult(CountryCityActivity.class, new BaseActivity.ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // 100 is the code CountryCityActivity sets on a pick. Leaving that screen with
                    // back gives another code and leaves both labels as they were.
                    if (resultCode == 100 && data!= null){
                        String cityName = data.getStringExtra("cityName");
                        String telCode = data.getStringExtra("telCode");
                        mPhoneCitySelect.setText(cityName);
                        // Adds the "+" prefix, so a telCode of "86" shows as "+86"; sendPhoneCode
                        // later sends this text as areacode.
                        mPhoneType.setText("+" + telCode);

                    }
                }
            });
        }
    }

    /**
     * 提交验证码绑定手机
     */
    @OnClick({R2.id.tv_submit_bind, R2.id.tv_phone_city, R2.id.tv_apply_num})
    public void onViewClicked(View view) {
        // The submit button, the country row and the apply link all share this handler; the branch
        // is chosen by view id.
        if (view.getId() == R.id.tv_submit_bind){
            requestLogin();

        }else if (view.getId() == R.id.tv_phone_city){
            getMvpPresenter().requestSelectCityPhone();
        }else if (view.getId() == R.id.tv_apply_num){
            // Opens the invite-code screen directly with an Intent, not through ARouter.
            startActivity(new Intent(this, ApplyNumActivity.class));
        }


    }

    private void requestLogin() {
        // The presenter reads only mobile, captcha, auth and code from these keys. It replaces
        // openId and the other profile keys with empty strings.
        RequestParam params = new RequestParam();
        params.addParameter("mobile", mEtPhoneNum.getText().toString().trim());
        params.addParameter("captcha", mEtMsgNum.getText().toString().trim());
        // auth is always "0" for logins from this screen.
        params.addParameter("auth", "0");
        params.addParameter("openId","");
        params.addParameter("email","");
        params.addParameter("avatarUrl","");
        params.addParameter("nickname","");
        params.addParameter("gender","");
        params.addParameter("code",inviteCode);

        getMvpPresenter().requestPhoneLogin(params);
    }

    @Override
    public BindPhoneActivity getThis() {
        return this;
    }
}
