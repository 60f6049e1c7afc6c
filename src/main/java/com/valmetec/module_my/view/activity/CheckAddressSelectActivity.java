/*
 * Turns the check-in place list into a picker. It hides the add control and overrides pick, so a
 * tap posts the place as a normal event and closes. Loading and list display stay as in the
 * parent.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.valmetec.module_my.R;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Picks one of the sponsor's check-in places: a tap hands it back as "check_address_dara".
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class CheckAddressSelectActivity extends CheckAddressActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hidden after the parent has wired it, so the add screen cannot be reached from the
        // picker.
        findViewById(R.id.tv_check_add).setVisibility(View.GONE);
    }

    @Override
    protected void pick(CheckAddressBean.DataBean place) {
        // Not sticky: it reaches only subscribers registered now and is not kept for screens
        // opened later.
        EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_CHECK_ADDRESS, place));
        finish();
    }
}
