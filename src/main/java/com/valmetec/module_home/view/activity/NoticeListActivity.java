/*
 * Shows a paged list of notices with pull-to-refresh and load-more. Both gestures change a page
 * counter and call initData, which asks the presenter for that page using a fixed page size. The
 * presenter's answer arrives in refreshNoticeList, which appends rows to a list that the adapter
 * shares, then redraws. Tapping a row looks up a home provider through ARouter and asks it to open
 * the detail screen for that row's id.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.NoticeListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.presenter.NoticeListPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(NoticeListPresenter.class)
public class NoticeListActivity extends BaseHomeActivity<IHomeContract.NoticeListView, NoticeListPresenter> implements IHomeContract.NoticeListView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private NoticeListAdapter noticeListAdapter;
    /**
     * The adapter is built around this same list, so adding to it or clearing it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private List<NoticeListBean.DataBean.RowsBean> noticeList = new ArrayList<>();

    /**
     * Page number sent with every request. It starts at 1, goes back to 1 on refresh, and goes up
     * by one on each load-more.
     */
    private int page = 1;
    /**
     * Page size. With page 3 and limit 10, the request asks for the third group of ten.
     */
    private int limit = 10;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("全部公告");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is turned off while the list does not fill the screen, so a short first page
        // cannot start a second request by itself.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only on an explicit pull-up, not automatically when the end of the list
        // is reached.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);
        noticeListAdapter = new NoticeListAdapter(noticeList);
        recyclerView.setAdapter(noticeListAdapter);
        // Listeners are set after the adapter is created because initLister also registers the
        // item click listener on noticeListAdapter.
        initLister();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and redrawn before the request is sent, so page 1's rows are
                // not appended after the old ones.
                page = 1;
                noticeList.clear();
                noticeListAdapter.notifyDataSetChanged();
                initData();
                // Closes the refresh header after 2000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, a pull-up sets page to 2 and requests rows
                // 11 to 20 at limit 10.
                page++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });
        noticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter.getData() is the noticeList backing the adapter, so position indexes
                // straight into the loaded rows.
                NoticeListBean.DataBean.RowsBean rowsBean = (NoticeListBean.DataBean.RowsBean) adapter.getData().get(position);
                // The path resolves to a provider object and not to a screen. If no provider is
                // returned, the tap does nothing.
                IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (service != null) {
                    service.goToNoticeDetailActivity(getThis(), rowsBean.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Sends whatever page is current at call time. Refresh and load-more set page before
        // calling this.
        getMvpPresenter().requestNoticeList(page, limit);
    }

    @Override
    public void refreshNoticeList(NoticeListBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // A missing or empty rows list leaves the current list and the screen unchanged.
        if (dataBean.getRows() == null || dataBean.getRows().size() == 0) {
            return;
        }
        List<NoticeListBean.DataBean.RowsBean> rowsBeans = dataBean.getRows();
        // Rows are appended, so each loaded page extends the list instead of replacing it.
        noticeList.addAll(rowsBeans);
        noticeListAdapter.notifyDataSetChanged();
    }

    @Override
    public NoticeListActivity getThis() {
        return this;
    }

}
