package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AddressListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressListPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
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
    private final List<AddressListBean.DataBean.RowsBean> rows = new ArrayList<>();
    private AddressListAdapter adapter;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.add_icon) {
            @Override
            public void performAction(View view) {
                provider().goMyAddressAddActivity(AddressListActivity.this);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new AddressListAdapter(rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            EventBusUtil.sendStickyEvent(new MessageEvent<>("address_edit", rows.get(position)));
            provider().goMyAddressEditActivity(this);
        });
        if (getIntent().getBooleanExtra("is_click_address", false)) {
            adapter.setOnItemClickListener((a, view, position) -> {
                EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_ADDRESS_DETAIL, rows.get(position)));
                finish();
            });
        }
        SmartRefreshLayout refresh = findViewById(R.id.smartRefreshLayout);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                initData();
                layout.finishRefresh(500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                getMvpPresenter().getAddressList("isdefault", "desc", ++page, 10);
                layout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void initData() {
        page = 1;
        getMvpPresenter().getAddressList("isdefault", "desc", page, 10);
    }

    /** Back from adding, editing or deleting: the list as it is now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    private static IMyProvider provider() {
        return (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
    }

    @Override
    public void AddressList(AddressListBean.DataBean addressListBean) {
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(addressListBean.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public AddressListActivity getThis() {
        return this;
    }
}
