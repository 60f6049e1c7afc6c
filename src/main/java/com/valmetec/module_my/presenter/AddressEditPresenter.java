package com.valmetec.module_my.presenter;

import com.valmetec.module_my.base.BaseModule;

/**
 * Presenter of the address edit screen: saves the changed address or deletes it, then tells the
 * view as adding does.
 */
public class AddressEditPresenter extends AddressAddPresenter {

    /**
     * tag is passed before detail in the request, the reverse of this method's own parameters.
     */
    public void addressEdit(int id, String name, String phone, int province, int city, int area, String detail, String tag) {
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestAddressEdit(id, name, phone, province, city, area, tag, detail), getView()::AddressAdd);
    }

    /**
     * Deleting answers through the same AddressAdd callback as saving, so the view reacts the same
     * either way.
     */
    public void addressDel(int id) {
        MyRequestPresenter.request(this, BaseModule.createrRetrofit().requestAddressDel(id), getView()::AddressAdd);
    }
}
