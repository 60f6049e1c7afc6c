/*
 * Shows a paged list of courses for one course module, whose id comes from the launching intent,
 * with pull-to-refresh and pull-up load-more. initView sets up the title bar, the adapter over the
 * shared courseList and the refresh layout. initData asks the presenter for the current page, and
 * results come back through getCourseListData, which appends them and redraws. Refresh resets page
 * to 1 and empties the list before requesting, and load-more raises page first, so page always
 * names the page being requested.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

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
import com.valmetec.module_home.adapter.CourseListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.presenter.CoursePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(CoursePresenter.class)
public class CourseActivity extends BaseHomeActivity<IHomeContract.CourseView, CoursePresenter> implements IHomeContract.CourseView {

    /**
     * These fields are filled by CourseActivity_ViewBinding, which looks each id up in the
     * layout's view tree.
     */
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CourseListAdapter courseListAdapter;

    /**
     * Handed to the adapter in initView and changed in place afterwards, so edits show once
     * notifyDataSetChanged is called; refresh clears it and every response appends to it.
     */
    private List<CourseListBean.DataBean.ListBean> courseList = new ArrayList<>();

    /**
     * One-based page index: it starts at 1, goes back to 1 on refresh and goes up by one before
     * each load-more request.
     */
    private int page = 1 ;

    private int pagesize = 10 ;

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setTitle("课程列表");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        courseListAdapter = new CourseListAdapter(courseList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(courseListAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more is offered only when the rows fill the screen, and only on an explicit pull,
        // because auto load-more at the bottom is off.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and emptying the list before the request keeps the first page's
                // rows from being appended after the old ones.
                page = 1;
                courseList.clear();
                courseListAdapter.notifyDataSetChanged();
                initData();
                // The header closes after a fixed 2000 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so initData asks for the next page, e.g. from 1 to 2
                // after the first load.
                page++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    @Override
    protected void initData() {
        // Falls back to -1 when the intent has no module id, and the value goes to the presenter
        // unchanged.
        int courseModuleId = getIntent().getIntExtra("course_module_id",-1);
        getMvpPresenter().requestCourseData(page,pagesize,courseModuleId);

        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read by position from the adapter's own data list.
                CourseListBean.DataBean.ListBean listBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);
                int courseId = listBean.getCourse_id();
                // ARouter resolves the path to a provider instance, and the null check skips
                // navigation when none is found.
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance()
                        .build("/module_home/view/activity")
                        .navigation();
                if (null != provider) {
                    provider.goToCourseDetailActivity(getThis(),courseId);
                }
            }
        });

    }

    @Override
    public void getCourseListData(CourseListBean.DataBean data) {
        // A null payload leaves the list and page as they are.
        if (data == null)
            return;
        // Appending lets pages pile up in order; getList must not return null here, since addAll
        // would throw.
        courseList.addAll(data.getList());
        courseListAdapter.notifyDataSetChanged();
    }

    @Override
    public CourseActivity getThis() {
        return this;
    }
}
