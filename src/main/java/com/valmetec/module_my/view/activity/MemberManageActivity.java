/*
 * Paged list of the sponsor's conferences, with a header row that opens the check-off screen with
 * an empty code. page holds the last page requested: a refresh resets it to 1 through initData,
 * and load-more increments it before requesting. memberZhuList hands each response to MyPages.page
 * together with that page number and the shared rows list.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.MemberZhuListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.presenter.MemberManagePresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The sponsor's conferences with their checked-off and signed-up counts; the row above them goes
 * to checking a ticket code off.
 */
@CreatePresenterAnnotation(MemberManagePresenter.class)
public class MemberManageActivity extends BaseMyInfoActivity<MyInfoContract.MemberManageView, MemberManagePresenter> implements MyInfoContract.MemberManageView {
    private final List<MemberZhuListBean.DataBean.ListBean> rows = new ArrayList<>();
    private MemberZhuListAdapter adapter;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MemberZhuListAdapter(rows);
        // The header opens the check-off screen with an empty code, so the code has to be typed
        // there.
        adapter.addHeaderView(MyPages.row(this, null, R.string.my_title_member_confirm, v -> MyPages.my().goMemberCheckActivity(this, "")));
        // The increment happens before the request, so when the response arrives page already
        // names the page that was asked for.
        MyPages.list(this, adapter, this::initData, () -> load(++page));
    }

    @Override
    protected void initData() {
        page = 1;
        load(page);
    }

    private void load(int page) {
        // Ten rows per page; the remaining arguments are sent as empty strings.
        getMvpPresenter().requestMemberZhuList("", "", "", page, 10, "", "");
    }

    @Override
    public MemberManageActivity getThis() {
        return this;
    }

    @Override
    public void memberZhuList(MemberZhuListBean.DataBean memberzhulistBean) {
        // Reads the field page, the last one requested, not load's parameter.
        MyPages.page(rows, page, memberzhulistBean.getList(), adapter);
    }
}
