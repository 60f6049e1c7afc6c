/*
 * Lists the user's shipping addresses, asking the presenter for pages of ten sorted by isdefault
 * descending, and merges each reply into rows through MyPages.page. The page counter is shared by
 * the refresh path and the load-more path. initData is the refresh path, and it also runs on every
 * onRestart; the load-more callback increments the counter before asking. The child-click control
 * posts the address as a sticky event and then opens the edit screen. When the launching intent
 * sets is_click_address, a plain tap instead returns the address as a normal event and closes.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AddressListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressListPresenter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The shipping addresses, default first, page by page; the edit control hands its address to the
 * edit screen as a sticky "address_edit" event. With "is_click_address" a tap hands the address
 * back as the "address_detail" event and closes.
 */
@CreatePresenterAnnotation(AddressListPresenter.class)
public class AddressListActivity extends BaseMyInfoActivity<MyInfoContract.AddressListView, AddressListPresenter> implements MyInfoContract.AddressListView {
    /**
     * Backing list shared with the adapter; MyPages.page fills it from each reply.
     */
    private final List<AddressListBean.DataBean.RowsBean> rows = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * Page of the latest request, starting at 1, and passed with each reply to MyPages.page.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        // The title-bar add action opens the add-address screen; onRestart reloads the list when
        // the user comes back.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.add_icon) {
            @Override
            public void performAction(View view) {
                MyPages.my().goMyAddressAddActivity(AddressListActivity.this);
            }
        });
        adapter = new AddressListAdapter(rows);
        // Refresh goes through initData. Load-more pre-increments page, so after page 1 it asks
        // for page 2, and page already holds 2 when AddressList merges that reply.
        MyPages.list(this, adapter, this::initData, () -> getMvpPresenter().getAddressList("isdefault", "desc", ++page, 10));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Posted as sticky before navigating, so the edit screen, which is created afterwards
            // and removes the event in its initView, still finds the address.
            EventBusUtil.sendStickyEvent(new MessageEvent<>("address_edit", rows.get(position)));
            MyPages.my().goMyAddressEditActivity(this);
        });
        // Only in picker mode does a plain tap on a row do anything here.
        if (getIntent().getBooleanExtra("is_click_address", false)) {
            adapter.setOnItemClickListener((a, view, position) -> {
                // A non-sticky event reaches only subscribers registered at this moment; finish
                // then returns to the caller.
                EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_ADDRESS_DETAIL, rows.get(position)));
                finish();
            });
        }
    }

    @Override
    protected void initData() {
        // Resets the counter, so a refresh starts at page 1 and later load-more requests count on
        // from there.
        page = 1;
        getMvpPresenter().getAddressList("isdefault", "desc", page, 10);
    }

    /** Back from adding, editing or deleting: the list as it is now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }


    @Override
    public void AddressList(AddressListBean.DataBean addressListBean) {
        // Passes the page of the most recent request together with the rows it returned.
        MyPages.page(rows, page, addressListBean.getRows(), adapter);
    }

    @Override
    public AddressListActivity getThis() {
        return this;
    }
}
