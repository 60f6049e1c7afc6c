/*
 * Reuses the add-address form of its parent to edit an existing address. initView takes the
 * address out of the sticky event, fills the form and the region ids, and shows a delete control.
 * save then sends the edited fields with that address's id through the edit presenter.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.presenter.AddressEditPresenter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits or deletes the shipping address the list handed over as a sticky "address_edit" event.
 */
@CreatePresenterAnnotation(AddressEditPresenter.class)
public class AddressEditActivity extends AddressAddActivity {
    /**
     * The address being edited, taken from the sticky event in initView; its id keys both the edit
     * request and the delete request.
     */
    private AddressListBean.DataBean.RowsBean address;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The parent builds the form first, so fields, isDefault and the region ids exist before
        // they are filled below.
        super.initView(savedInstanceState);
        // Removing the sticky event takes it off the bus, so a screen opened later does not get
        // the same address again.
        address = (AddressListBean.DataBean.RowsBean) EventBus.getDefault().removeStickyEvent(MessageEvent.class).getData();
        fields[0].setText(address.getName());
        fields[1].setText(address.getPhone());
        // Province, city and region are joined with no separator for display; save sends the ids
        // set below, not this text.
        fields[2].setText(address.getProvince() + address.getCity() + address.getRegion());
        fields[3].setText(address.getDetail());
        isDefault.setChecked("1".equals(address.getIsdefault()));
        provinceId = address.getProvince_id();
        cityId = address.getCity_id();
        regionId = address.getRegion_id();
        View delete = findViewById(R.id.tv_address_delete);
        delete.setVisibility(View.VISIBLE);
        // Delete goes straight to the presenter with the address id; the form values play no part.
        delete.setOnClickListener(v -> ((AddressEditPresenter) getMvpPresenter()).addressDel(address.getId()));
    }

    /**
     * Overrides the parent's add request, so the same form updates the address with this id
     * instead of creating one.
     */
    @Override
    protected void save(String name, String phone, String detail, String tag) {
        ((AddressEditPresenter) getMvpPresenter()).addressEdit(address.getId(), name, phone, provinceId, cityId, regionId, detail, tag);
    }
}
