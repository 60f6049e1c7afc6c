/*
 * Shows the business school. initData requests the banners and the channel types together, and
 * each reply arrives through its own callback. Picking a channel tab stores its id, resets to page
 * 1 and loads that channel's articles. Load-more asks for the next page of the same channel.
 * refreshSchoolList merges each reply into articles through MyPages.page, and tapping an article
 * opens its detail with the channel and article ids.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ms.banner.Banner;
import com.valmetec.common.adapter.CustomDefaultViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.SchoolListDataAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.presenter.ShopSchoolPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The business school: its banners, a tab a channel and the channel's articles page by page; an
 * article opens its detail.
 */
@CreatePresenterAnnotation(ShopSchoolPresenter.class)
public class ShopSchoolActivity extends BaseMyInfoActivity<MyInfoContract.ShopSchoolView, ShopSchoolPresenter> implements MyInfoContract.ShopSchoolView {
    private final List<SchoolListBean.DataBean.RowsBean> articles = new ArrayList<>();
    /**
     * Built in the field initializer, after articles, so the adapter exists before initView wires
     * the list to it.
     */
    private final SchoolListDataAdapter adapter = new SchoolListDataAdapter(articles);
    /**
     * 0 until a channel tab is picked, so a load-more before that asks for channel 0.
     */
    private int channelId;
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // No refresh action, only load-more. ++page raises the field before the request, and
        // refreshSchoolList reads it when the reply comes.
        MyPages.list(this, adapter, null, () -> getMvpPresenter().shopSchoolList(channelId, ++page));
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The stored channel id is sent, which matches the article because the list only holds
            // that channel's articles.
            bundle.putInt("channel_id", channelId);
            bundle.putInt("content_id", articles.get(position).getId());
            MyPages.my().goSchoolDetailActivity(this, bundle);
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();
        getMvpPresenter().shopSchoolType();
    }

    @Override
    public void refreshSchoolType(List<SchoolTypeBean.DataBean> schoolTypeBean) {
        MyPages.tabs(findViewById(R.id.ll_my_tabs), MyPages.names(schoolTypeBean, SchoolTypeBean.DataBean::getName), index -> {
            // The index addresses the same list the tab names were built from.
            channelId = schoolTypeBean.get(index).getId();
            page = 1;
            getMvpPresenter().shopSchoolList(channelId, page);
        });
    }

    @Override
    public void refreshSchoolList(SchoolListBean.DataBean schoolListBean) {
        MyPages.page(articles, page, schoolListBean.getRows(), adapter);
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> bannerBean) {
        Banner banner = findViewById(R.id.my_banner);
        // An empty list hides the banner, but setPages and start still run on it.
        banner.setVisibility(bannerBean.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setAutoPlay(true)
                .setPages(bannerBean, (context, position, bean) -> {
                    // This local page shadows the paging field only inside the lambda.
                    View page = new CustomDefaultViewHolder().createView(context, position, ((BannerBean.DataBean) bean).getImage());
                    // Each banner page's click opens the detail for its own bean.
                    page.setOnClickListener(v -> GotoDetailUtil.getInstance().goDetailActivity(this, (BannerBean.DataBean) bean));
                    return page;
                })
                .start();
    }

    @Override
    public ShopSchoolActivity getThis() {
        return this;
    }
}
