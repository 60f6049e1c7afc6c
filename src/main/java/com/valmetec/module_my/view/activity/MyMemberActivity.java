/*
 * Lists the user's conference sign-ups in pages of 10, filtered by status. The status starts from
 * the member_position extra and changes with the tab, and each change reloads from page 1. The
 * list's refresh also reloads page 1, and its load-more asks for the next page. rows, page and
 * adapter are shared by the loader and getMyMemberList, which merges each reply through
 * MyPages.page. A row's buttons route to the conference report, open the ticket or cancel the
 * sign-up, and a finished cancel reloads from page 1.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.MyMemberAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyMemberPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's conference sign-ups, by the tab of "member_position" (all, coming, going on, ended):
 * an unpaid one goes to the conference checkout, a ticket opens, a coming one is refunded.
 */
@CreatePresenterAnnotation(MyMemberPresenter.class)
public class MyMemberActivity extends BaseMyInfoActivity<MyInfoContract.MyMemberView, MyMemberPresenter> implements MyInfoContract.MyMemberView {
    private final List<MyMemberBean.DataBean.ListBean> rows = new ArrayList<>();
    private MyMemberAdapter adapter;
    /**
     * The tab index is sent as the status filter itself, so the tabs must stay in the order the
     * server's status values use.
     */
    private int status;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        status = getIntent().getIntExtra("member_position", 0);
        MyPages.tabs(this, R.array.my_member_tabs, status, tab -> {
            status = tab;
            initData();
        });
        adapter = new MyMemberAdapter(rows);
        // ++page raises the field before load runs, so getMyMemberList later reads the page that
        // was asked for.
        MyPages.list(this, adapter, this::initData, () -> load(++page));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MyMemberBean.DataBean.ListBean row = rows.get(position);
            // Any child click that is not the pay or ticket button falls through to the cancel
            // request.
            if (view.getId() == R.id.look_my_pay) {
                ((IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation()).goMemberReportActivity(this, row.getConference_id());
            } else if (view.getId() == R.id.look_my_ticket) {
                // The ticket screen gets the sign-up id through a sticky event, posted before the
                // screen is opened, not through an extra.
                EventBusUtil.sendStickyEvent(new MessageEvent<>(EventParameter.EXTRA_MEMBER_TICKET, row.getId()));
                MyPages.my().goMyTicketActivity(this);
            } else {
                getMvpPresenter().requestMyMemberCancel(MyPages.token(this), row.getId());
            }
        });
    }

    @Override
    protected void initData() {
        // Resetting the field first keeps the reply's handling in step with a page-1 request.
        page = 1;
        load(page);
    }

    private void load(int page) {
        // The parameter shadows the field. The two empty strings, the page size of 10 and the
        // trailing 0 are sent as they stand.
        getMvpPresenter().requestMyMember(MyPages.token(this), "", "", status, page, 10, 0);
    }

    @Override
    public void getMyMemberList(MyMemberBean.DataBean memberBean) {
        MyPages.page(rows, page, memberBean.getList(), adapter);
    }

    @Override
    public MyMemberActivity getThis() {
        return this;
    }

    /**
     * A cancel reloads from page 1 instead of editing the row, so the list shows the server's
     * state.
     */
    @Override
    public void getMyMemberCancel(List<BaseBean> memberBean) {
        initData();
    }
}
