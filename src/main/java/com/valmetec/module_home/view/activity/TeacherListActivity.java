/*
 * Shows a paged, pull-to-refresh list of teachers and opens a teacher's detail screen when a row
 * is tapped. initView sets up the title bar, the RecyclerView and its adapter over the shared
 * teacherList, and the SmartRefreshLayout listeners. initData then asks the presenter for page 1.
 * The refresh and load-more listeners set page before asking the presenter for data. The view
 * callbacks append the returned rows to teacherList and notify the adapter, so the adapter keeps
 * rendering that one list object.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.valmetec.module_home.adapter.TeacherListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.TeacherListPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(TeacherListPresenter.class)
public class TeacherListActivity extends BaseHomeActivity<IHomeContract.TeacherListView, TeacherListPresenter> implements IHomeContract.TeacherListView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefresh;

    private TeacherListAdapter teacherListAdapter;
    /**
     * The adapter holds this list by reference. Every change here must be followed by a notify
     * call for the rows on screen to update.
     */
    private List<TeacherListBean.DataBean.RowsBean> teacherList = new ArrayList<>();
    /**
     * One-based page number of the latest request. It starts at 1, goes back to 1 on refresh and
     * rises by one on each load-more.
     */
    private int page = 1;
    /**
     * Rows requested per page; the same 10 is sent with every request.
     */
    private int limit = 10;

    @Override
    protected void initView(Bundle bundle) {
        myTitleBar.setTitle("全部老师");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter is built on teacherList itself, which is why later code changes that list
        // rather than giving the adapter a new one.
        teacherListAdapter = new TeacherListAdapter(teacherList);
        recyclerView.setAdapter(teacherListAdapter);

        //初始化刷新头
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getThis());
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        //设置刷新头
        mSmartRefresh.setRefreshHeader(mClassicsHeader);
        //初始化刷新底部
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getThis());
        //设置刷新底部
        mSmartRefresh.setRefreshFooter(mClassicsFooter);
        //内容不满一页时禁止上拉加载
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        //设置 刷新加载开关
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over. The page goes back to 1 and the old rows are cleared and
                // redrawn empty before page 1 is requested, so new rows are not appended after
                // stale ones.
                page = 1;
                teacherList.clear();
                teacherListAdapter.notifyDataSetChanged();
                getMvpPresenter().requestTeacherData(page,limit);
                // Ends the header animation after 2000 ms. It is called straight after the request
                // call and is not tied to any response.
                refreshLayout.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting. For example, after the initial page 1 the
                // first pull-up asks for page 2 with limit 10, and the next asks for page 3.
                page++;
                getMvpPresenter().requestTeacherData(page,limit);
                refreshLayout.finishLoadMore(2000);
            }
        });


        teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads the tapped row by position from the adapter's data, which is teacherList.
                TeacherListBean.DataBean.RowsBean rowsBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(i);

                // Looks up the home module's provider through its ARouter path. When the lookup
                // returns null the tap does nothing; otherwise the teacher's id is passed on to
                // open the detail screen.
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (provider != null) {
                    provider.goToTeacherDetailActivity(getThis(),rowsBean.getId());
                }
            }
        });


    }

    @Override
    protected void initData() {
        // Initial load; page is still 1 at this point.
        getMvpPresenter().requestTeacherData(page, limit);
    }

    @Override
    public void refreshTeacherList(TeacherListBean.DataBean dataBean) {
        // Null data or an empty rows list leaves the current list untouched.
        if (dataBean == null) {
            return;
        }

        if (dataBean.getRows() == null || dataBean.getRows().size() == 0) {
            return;
        }

        // Appends rather than replaces, so a refresh depends on its listener having cleared the
        // list first.
        teacherList.addAll(dataBean.getRows());
        teacherListAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshTeacherListMore(TeacherListBean.DataBean dataBean) {
        // Same guards and same append as refreshTeacherList: missing or empty rows add nothing.
        if (dataBean == null) {
            return;
        }
        if (dataBean.getRows() == null || dataBean.getRows().size() == 0) {
            return;
        }
        teacherList.addAll(dataBean.getRows());
        teacherListAdapter.notifyDataSetChanged();
    }

    @Override
    public TeacherListActivity getThis() {
        return this;
    }
}
