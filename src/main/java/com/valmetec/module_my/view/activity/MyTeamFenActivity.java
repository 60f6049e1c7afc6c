/*
 * Lists the members of one team group in pages of 10. initData loads the groups first, and
 * getTeamGroupData turns them into tabs. Picking a tab stores the group id, resets to page 1 and
 * loads that group's members. Load-more asks for the next page of the same group, and
 * getTeamFenData merges each reply into members through MyPages.page, using the page field.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.TeamFenAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.presenter.MyTeamFenPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's team: a tab a group, its members page by page; the user's own invitees can be
 * invited on.
 */
@CreatePresenterAnnotation(MyTeamFenPresenter.class)
public class MyTeamFenActivity extends BaseMyInfoActivity<MyInfoContract.TeamFenView, MyTeamFenPresenter> implements MyInfoContract.TeamFenView {
    private static final int LIMIT = 10;
    private final List<TeamFenBean.DataBeanX.DataBean.RowsBean> members = new ArrayList<>();
    private TeamFenAdapter adapter;
    /**
     * 0 until a tab is picked, so a load-more before that asks for group 0.
     */
    private int groupId;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new TeamFenAdapter(members);
        adapter.setId(MyPages.userId(this));
        // Every child click opens the invite screen, whichever row or view was tapped.
        adapter.setOnItemChildClickListener((a, view, position) -> MyPages.my().goToMyInviteActivity(this));
        // No refresh action is passed, only load-more. ++page raises the field before the request,
        // so the reply is merged under that page.
        MyPages.list(this, adapter, null, () -> getMvpPresenter().requestTeamFenData(groupId, ++page, LIMIT));
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestTeamGroup();
    }

    @Override
    public MyTeamFenActivity getThis() {
        return this;
    }

    @Override
    public void getTeamGroupData(List<TeamGroupBean.DataBean> teamgroupBean) {
        MyPages.tabs(findViewById(R.id.ll_my_tabs), MyPages.names(teamgroupBean, TeamGroupBean.DataBean::getName), index -> {
            // The tab index addresses the same list the tab names were built from, so tabs and ids
            // stay aligned.
            groupId = teamgroupBean.get(index).getId();
            page = 1;
            getMvpPresenter().requestTeamFenData(groupId, page, LIMIT);
        });
    }

    @Override
    public void getTeamFenData(TeamFenBean.DataBeanX teamfenBean) {
        MyPages.page(members, page, teamfenBean.getData().getRows(), adapter);
    }
}
