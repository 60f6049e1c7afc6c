/*
 * Lets a sponsor add a check-in place. Tapping the location line opens the map picker, and the
 * picker's result arrives on the event bus and fills the coordinates and address; the save button
 * then sends the place through CheckInPresenter.addPlace. The screen closes when the presenter
 * reports done. Fields and save() are protected, so a subclass can reuse the form and change what
 * saving sends.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Adds a check-in place: its position from the map picker (a MapBean under "map_location"), then
 * its name, mobile and detail.
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class AddCheckAddressActivity extends BaseMyInfoActivity<CheckInPresenter.CheckInView, CheckInPresenter> implements CheckInPresenter.CheckInView {
    protected TextView location;
    protected EditText name, mobile, detail;
    /**
     * Null until a map result arrives, so saving before a pick sends null coordinates.
     */
    protected String latitude, longitude;

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_form;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is needed so that receiveEvent gets the map picker's answer.
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        location = findViewById(R.id.tv_check_pick);
        name = findViewById(R.id.et_check_name);
        mobile = findViewById(R.id.et_check_mobile);
        detail = findViewById(R.id.et_check_detail);
        // The picker answers with an event, not with an activity result.
        location.setOnClickListener(v -> MyPages.my().goToMapLocationActivity(this));
        findViewById(R.id.tv_check_save).setOnClickListener(v -> save());
    }

    protected void save() {
        // No field is checked here; whatever the inputs hold is sent as it is.
        getMvpPresenter().addPlace(MyPages.text(name), MyPages.text(mobile), latitude, longitude, MyPages.text(detail));
    }

    @Override
    protected void initData() {
    }

    /** module_member sends a Map under the same code, so only a MapBean is taken. */
    @Override
    protected void receiveEvent(MessageEvent event) {
        if (EventParameter.EXTRA_MAP_LOCATION.equals(event.getCode()) && event.getData() instanceof MapBean) {
            MapBean map = (MapBean) event.getData();
            // Coordinates are kept as text, e.g. a latitude of 31.2 becomes "31.2".
            latitude = String.valueOf(map.getActualLat());
            longitude = String.valueOf(map.getActualLon());
            location.setText(map.getAddress());
            // The picked address also fills the detail field, which the user can still edit before
            // saving.
            detail.setText(map.getAddress());
        }
        // Passed on so the base class still sees every event, including ones this screen ignores.
        super.receiveEvent(event);
    }

    @Override
    public void done() {
        // Only a successful save calls done, so after a failure the form stays open with its
        // inputs.
        finish();
    }
}
