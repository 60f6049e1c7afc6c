/*
 * Reuses the add-place form of AddCheckAddressActivity to edit a place. receiveStickyEvent keeps
 * the place from the sticky event, initView fills the form and shows a delete control, and save
 * sends an update instead of an add. The place must be delivered before initView runs, because
 * initView reads it at once.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.presenter.CheckInPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Edits or deletes the check-in place handed over as the sticky "check_address_dara" event.
 */
@CreatePresenterAnnotation(CheckInPresenter.class)
public class CheckAddressEditActivity extends AddCheckAddressActivity {
    private CheckAddressBean.DataBean place;

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only the check-address code is kept here; the event still goes to the parent below.
        if (EventParameter.EXTRA_CHECK_ADDRESS.equals(event.getCode())) {
            place = (CheckAddressBean.DataBean) event.getData();
        }
        // The parent sees every event, so its own sticky handling is kept.
        super.receiveStickyEvent(event);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The location label is filled from detail, the same text as the detail field.
        location.setText(place.getDetail());
        name.setText(place.getName());
        mobile.setText(place.getMobile());
        detail.setText(place.getDetail());
        // The stored coordinates are kept, so a save without a new location sends them unchanged.
        latitude = place.getLatitude();
        longitude = place.getLongitude();
        View delete = findViewById(R.id.tv_check_delete);
        delete.setVisibility(View.VISIBLE);
        // Delete needs only the place id.
        delete.setOnClickListener(v -> getMvpPresenter().deletePlace(place.getId()));
    }

    @Override
    protected void save() {
        // Passes the original place object together with the form values, so the presenter updates
        // that place instead of creating a new one.
        getMvpPresenter().updatePlace(place, MyPages.text(name), MyPages.text(mobile), latitude, longitude, MyPages.text(detail));
    }
}
