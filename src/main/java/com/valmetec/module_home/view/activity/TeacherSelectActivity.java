/*
 * Lets the user pick a teacher from a paged, pull-to-refresh list, sends the choice over the event
 * bus and then closes. There is no presenter: requestTeacherData makes the HomeModule Retrofit
 * call itself. The call runs on an IO thread and delivers on the main thread, where rows are
 * appended to teacherList and the adapter is notified. Each subscription is kept in requests, and
 * onDestroy clears them so no response touches the list after the screen is gone. initData loads
 * page 1, and the refresh and load-more listeners reset or advance page before requesting.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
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
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.TeacherListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherSelectActivity extends BaseActivity {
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
     * The adapter's backing list, shared by reference; it is changed only on the main thread.
     */
    private List<TeacherListBean.DataBean.RowsBean> teacherList = new ArrayList<>();
    /**
     * One-based page of the latest request: 1 at start, back to 1 on refresh, plus one for each
     * load-more.
     */
    private int page = 1;
    private int limit = 10;
    /** The requests in flight, disposed when the screen is destroyed. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so it is already in place during the base
        // class's setup. The status bar is made transparent only afterwards.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        teacherListAdapter = new TeacherListAdapter(teacherList);
        recyclerView.setAdapter(teacherListAdapter);

        //初始化刷新头
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        //设置刷新头
        mSmartRefresh.setRefreshHeader(mClassicsHeader);
        //初始化刷新底部
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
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
                // Clears the old rows and redraws before asking for page 1, because onNext only
                // appends.
                page = 1;
                teacherList.clear();
                teacherListAdapter.notifyDataSetChanged();
                requestTeacherData(page, limit);
                // Stops the header after 2000 ms. The request is asynchronous, so this timing is
                // unrelated to when the data arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, the first pull-up after the initial load asks for page 2 with limit
                // 10.
                page++;
                requestTeacherData(page, limit);
                refreshLayout.finishLoadMore(2000);
            }
        });


        teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                TeacherListBean.DataBean.RowsBean rowsBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(i);

                // Builds the selection as string pairs. It holds the teacher's real name from the
                // nested user, the id turned into text by concatenation, and fixed values of "10"
                // for course length and commission rate.
                Map<String, String> map = new HashMap<>();
                map.put("teacher_name",rowsBean.getUser().getTruename());
                map.put("lecturer_id",rowsBean.getId()+"");
                map.put("course_length","10");
                map.put("commission_rate","10");

                // Posts the map under the select_teacher key and closes this screen, so the choice
                // travels over the bus rather than as an activity result.
                EventBusUtil.sendEvent(new MessageEvent<Map<String, String>>("select_teacher",map));
                finish();
            }
        });


    }


    /**
     * The parameters shadow the fields, so the values passed at each call site are the ones sent.
     */
    private void requestTeacherData(int page, int limit) {
        HomeModule.createrRetrofit().homeTeacherList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<TeacherListBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so that onDestroy can dispose of it.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<TeacherListBean.DataBean> baseResponse) {
                        // Null or empty rows add nothing, so a load-more past the last page leaves
                        // the list as it was.
                        if (baseResponse.getData().getRows() == null || baseResponse.getData().getRows().size() == 0) {
                            return;
                        }
                        // Appends the page after the current rows.
                        teacherList.addAll(baseResponse.getData().getRows());
                        teacherListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is shown as a short toast of the exception message, and the
                        // list is left unchanged.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void initData() {
        requestTeacherData(page, limit);
    }

    @Override
    protected void onDestroy() {
        // Disposes every request still in flight before the base teardown, so no late onNext
        // updates a destroyed screen's adapter.
        requests.clear();
        super.onDestroy();
    }


}
