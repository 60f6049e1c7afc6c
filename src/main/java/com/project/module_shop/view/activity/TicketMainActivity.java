/*
 * Lists the ticket-code applications page by page and lets a pending one be passed or refused.
 * initView wires the title bar, the list adapter over the shared rows list, and pull-to-refresh,
 * while initData resets page to 1 and asks TicketPresenter for the first page. The presenter
 * answers through refreshTicketList, which reads page to decide between replacing and appending,
 * so page must be set before each request. A pass or refuse goes to the presenter, and its answer
 * in refreshApplyState reloads the list from page 1.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.module_shop.R;
import com.project.module_shop.adpter.TicketListAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BaseBean;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket-code applications sent to the user, page by page; a pending one is passed or refused.
 * "+" opens the user's own agency application.
 */
@CreatePresenterAnnotation(TicketPresenter.class)
public class TicketMainActivity extends BaseShopActivity<ShopContract.TicketMainView, TicketPresenter> implements ShopContract.TicketMainView {
    /**
     * Passed to the adapter in initView and afterwards only changed in place, each change followed
     * by notifyDataSetChanged.
     */
    private final List<TicketListBean.DataBean.ApplyBean.RowsBean> rows = new ArrayList<>();
    private TicketListAdapter adapter;
    /**
     * Page last requested, starting at 1; refreshTicketList reads it to decide whether an answer
     * replaces the rows (page 1) or is appended to them.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_ticket_main));
        titleBar.setLeftClickListener(v -> finish());
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.add_icon) {
            @Override
            public void performAction(android.view.View view) {
                startActivity(new Intent(TicketMainActivity.this, TicketApplyActivity.class));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new TicketListAdapter(rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, android.view.View view, int position) {
                // The two ids sent come from the tapped row; any child click other than
                // tv_btn_check is sent as "refuse".
                TicketListBean.DataBean.ApplyBean.RowsBean row = rows.get(position);
                getMvpPresenter().ApplyStateChange(row.getGiftbag_roll_generate_id(), row.getGiftbag_roll_apply_id(),
                        view.getId() == R.id.tv_btn_check ? "pass" : "refuse");
            }
        });
        SmartRefreshLayout refresh = findViewById(R.id.smartRefreshLayout);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-down restarts from page 1, and the spinner is closed after 500 ms whether
                // or not the answer has arrived.
                initData();
                layout.finishRefresh(500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page is incremented before the call, so after page 1 a pull-up requests page 2
                // and its rows are appended.
                getMvpPresenter().TicketListData(++page);
                layout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void initData() {
        // Reset before the request so that the answer replaces the rows instead of being appended.
        page = 1;
        getMvpPresenter().TicketListData(page);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when this screen comes back to the front, for example after the apply page
        // opened by "+".
        initData();
    }

    @Override
    public void refreshTicketList(TicketListBean.DataBean data) {
        // With page 1 the old rows are dropped; with page 3 the new rows go after those of pages 1
        // and 2.
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(data.getApply().getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshApplyState(BaseBean.DataBean dataBean) {
        // Rather than patching the changed row, the whole list is reloaded from page 1 so it
        // matches the server's state.
        initData();
    }

    @Override
    public TicketMainActivity getThis() {
        return this;
    }
}
