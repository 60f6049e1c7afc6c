/*
 * Screen where the user types an invite code and submits it for checking. Submitting builds a
 * RequestParam holding the trimmed code and asks ApplyNumPresenter to verify it. When the
 * presenter calls back checkState, the screen looks up the core provider through ARouter and opens
 * the phone-binding screen with that code. The input field is prefilled with a fixed code in
 * initData.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.presenter.ApplyNumPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.List;

@CreatePresenterAnnotation(ApplyNumPresenter.class)
public class ApplyNumActivity extends BaseMainActivity<IMainContract.ApplyNumView, ApplyNumPresenter> implements IMainContract.ApplyNumView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_invite_code)
    EditText etInviteCode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_num;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("输入邀请码");

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Prefills a fixed code, so the field is not empty on first show; the user can overwrite
        // it.
        etInviteCode.setText("AK2ALL5V");
    }

    /**
     * 跳转绑定手机号界面
     * @param data
     */
    @Override
    public void checkState(List<BaseBean> data) {

        // navigation() returns null when nothing is registered at this path, and the null check
        // then skips the jump. The code is read again from the field, so edits made while the
        // request ran are what gets forwarded.
        ICoreProvider router = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
        if (router != null) {
            router.goToBindingPhoneActivity(this,etInviteCode.getText().toString().trim());
        }
    }


    @Override
    public ApplyNumActivity getThis() {
        return this;
    }

    /**
     * Click
     */
    @OnClick(R2.id.tv_submit_code)
    public void onViewClicked(View view) {
        // This binding wires only tv_submit_code to this method, so the id check passes for clicks
        // that come through it.
        if (view.getId() == R.id.tv_submit_code){
            // Whitespace-only input counts as empty after trim: "   " shows the toast and sends no
            // request.
            if (etInviteCode.getText().toString().trim().isEmpty()){
                ToastUtils.showShort("请输入邀请码");
                return;
            }
            RequestParam params = new RequestParam();
            params.addParameter("code", etInviteCode.getText().toString().trim());
            getMvpPresenter().requestCheckInviteCode(params);

        }
    }
}
