/*
 * Lists messages page by page: initData asks the presenter for page 1, load-more asks for the next
 * page, and refreshMsgList either replaces or extends the shared list depending on the page field.
 * type() selects the messages requested and the title; it returns "" here and is overridden by
 * MsgTransportActivity. The logistics row opens the transport list through the shop provider found
 * by ARouter.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.MsgListBean;
import com.project.module_shop.presenter.MsgPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages, page by page; the logistics row opens the logistics messages.
 */
@CreatePresenterAnnotation(MsgPresenter.class)
public class MsgMainActivity extends BaseShopActivity<MsgPresenter.MsgView, MsgPresenter> implements MsgPresenter.MsgView {
    /**
     * Final because the adapter was built over this very list; it is changed in place and then
     * notified.
     */
    private final List<MsgListBean.DataBean.ListBean> messages = new ArrayList<>();
    private BaseQuickAdapter<MsgListBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * Last page asked for, read by refreshMsgList to decide whether to clear; initData resets it
     * to 1 and load-more raises it.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_main;
    }

    /** The kind of messages listed ("" for all). */
    protected String type() {
        return "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(type().isEmpty() ? R.string.shop_msg_main : R.string.shop_msg_transport));
        titleBar.setLeftClickListener(v -> finish());
        // Shown only on the all-messages list, so the transport list has no row linking to itself.
        findViewById(R.id.tv_msg_transport).setVisibility(type().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.tv_msg_transport).setOnClickListener(v -> {
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            // If ARouter finds no provider, the click does nothing.
            if (provider != null) {
                provider.goMsgTransportActivity(this);
            }
        });
        adapter = new BaseQuickAdapter<MsgListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_shop_msg, messages) {
            @Override
            protected void convert(BaseViewHolder helper, MsgListBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_msg_title, item.getTitle())
                        .setText(R.id.tv_msg_time, item.getCreatetime())
                        .setText(R.id.tv_msg_content, item.getContent());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refresh = findViewById(R.id.smartRefreshLayout);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                initData();
                // The header closes after a fixed 500 ms, not when the response arrives.
                layout.finishRefresh(500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Pre-increment so the request names the new page: from page 1 it asks for 2, and
                // the response is appended.
                getMvpPresenter().requestMsgList(type(), ++page);
                layout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void initData() {
        // Reset before the request so refreshMsgList sees page 1 and replaces the list.
        page = 1;
        getMvpPresenter().requestMsgList(type(), page);
    }

    @Override
    public void refreshMsgList(MsgListBean.DataBean data) {
        // Example: opening loads page 1 into an empty list; a load-more for page 2 appends to it;
        // a pull to refresh sets page back to 1 and its response replaces everything.
        if (page == 1) {
            messages.clear();
        }
        messages.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }
}
