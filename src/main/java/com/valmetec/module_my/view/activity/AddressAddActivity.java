/*
 * Collects a new shipping address and sends it through AddressAddPresenter.addressAdd. The
 * region's three ids come from the AddressDataDialog picker and wait in fields until save. Save
 * goes ahead only when MyPages.filled accepts all four lines, and the screen closes when the
 * presenter reports AddressAdd. Fields and save() are protected, so a subclass can prefill the
 * form and send the same values to another request.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressAddPresenter;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Adds a shipping address: name, phone, region (from the region picker), detail and the default
 * flag; an empty field is named by a toast (its hint).
 */
@CreatePresenterAnnotation(AddressAddPresenter.class)
public class AddressAddActivity extends BaseMyInfoActivity<MyInfoContract.AddressAddView, AddressAddPresenter> implements MyInfoContract.AddressAddView {
    /** Name, phone, region and detail. */
    protected TextView[] fields;
    /**
     * Its checked state becomes the tag "1" and unchecked becomes "0".
     */
    protected CheckBox isDefault;
    /**
     * The three region ids stay 0 until the picker's id callback sets them.
     */
    protected int provinceId;
    protected int cityId;
    protected int regionId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_form;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: save reads index 0, 1 and 3, and index 2 is the region line.
        fields = new TextView[]{findViewById(R.id.et_address_name), findViewById(R.id.et_address_phone),
                findViewById(R.id.tv_address_region), findViewById(R.id.et_address_detail)};
        isDefault = findViewById(R.id.cb_address_default);
        // The region line opens the picker instead of taking typed text.
        fields[2].setOnClickListener(v -> pickRegion());
        findViewById(R.id.tv_address_save).setOnClickListener(v -> {
            // The region line's text is among the four checked, and only the picker sets that
            // text.
            if (MyPages.filled(fields)) {
                // For example, a checked box sends tag "1"; the region goes as the stored ids, not
                // as its text.
                save(MyPages.text(fields[0]), MyPages.text(fields[1]), MyPages.text(fields[3]), isDefault.isChecked() ? "1" : "0");
            }
        });
    }

    @Override
    protected void initData() {
    }

    protected void save(String name, String phone, String detail, String tag) {
        // The ids go between phone and detail in this call.
        getMvpPresenter().addressAdd(name, phone, provinceId, cityId, regionId, detail, tag);
    }

    private void pickRegion() {
        // The dialog's title comes from a string resource.
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String county, int provinceId, int cityId, int areaId) {
                        AddressAddActivity.this.provinceId = provinceId;
                        AddressAddActivity.this.cityId = cityId;
                        regionId = areaId;
                        // The three names are joined with no separator, e.g. province, city and
                        // county run together as one string.
                        fields[2].setText(province + city + county);
                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String county) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /** Saved (or, on the edit screen, deleted): back to the list. */
    @Override
    public void AddressAdd(BaseBean.DataBean addressAddBean) {
        finish();
    }

    @Override
    public AddressAddActivity getThis() {
        // Returns this activity for the contract's getThis.
        return this;
    }
}
