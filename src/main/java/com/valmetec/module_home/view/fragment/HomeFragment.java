/*
 * Builds the home tab from two presenter responses. initView makes a banner the adapter's header
 * and lays rows on a two-column grid whose span sizes come from each HomeMultipleEntity; initData,
 * also run on pull-to-refresh, requests the banner and the home sections. refreshHomeData flattens
 * the sections into homeList, which the adapter shares, and refreshBannerData fills the banner
 * pages. The span lookup counts the banner as adapter position 0, while BaseQuickAdapter reports
 * click positions counted from the first data item, so the click handlers index homeList without
 * an offset.
 */
package com.valmetec.module_home.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.HomeAdapter;
import com.valmetec.module_home.base.BaseHomeFragment;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;
import com.valmetec.module_home.presenter.HomePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the "homepage" banner above the home sections, two columns wide. Each section
 * becomes a title row and its items, except the notice ticker and the ad image, which are one row
 * each; taps open their page through GotoDetailUtil.
 */
@CreatePresenterAnnotation(HomePresenter.class)
public class HomeFragment extends BaseHomeFragment<IHomeContract.View, HomePresenter> implements IHomeContract.View {
    /**
     * Columns in the grid: a row with this span fills a whole line, and a row with span 1 takes
     * half of it.
     */
    private static final int SPAN_COUNT = 2;

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Made in code rather than bound, because it lives as the adapter's header view instead of in
     * the layout.
     */
    private Banner banner;
    private HomeAdapter homeAdapter;
    private List<HomeMultipleEntity> homeList = new ArrayList<>();

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View rootView) {
        banner = new Banner(getHoldingActivity());
        // The height is 150 dp converted to pixels for the screen's density, and the width fills
        // the list.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getHoldingActivity(), 150)));
        banner.setBackgroundResource(R.color.color_bg_default);
        // The adapter receives homeList itself, so clearing and refilling homeList, followed by a
        // notify, is what changes the list on screen.
        homeAdapter = new HomeAdapter(homeList, this);
        homeAdapter.addHeaderView(banner);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        // Set after setAdapter, which puts the adapter's own lookup in place: the banner header
        // takes the whole line, each row its own span size.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a title row followed by two ming_shi items occupy positions 1, 2 and 3,
                // with spans 2, 1 and 1, so the title takes its own line and the two items share
                // the next one.
                return position == 0 ? SPAN_COUNT : homeList.get(position - 1).getSpanSize();
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getHoldingActivity()));
        // Only pull-down refresh is offered; there is no loading of further pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Both requests are sent again, and the spinner closes after 2000 ms whether or
                // not the responses have arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMultipleEntity item = homeList.get(position);
                // An ad row holds a ModelTitleBean instead of a DataBean, so it opens its
                // section's page; title rows and the notice row are skipped here because their
                // taps come through child views.
                if (item.getItemType() == HomeMultipleEntity.GUANG_GAO) {
                    goPage(item.getModelTitleBean());
                } else if (item.getItemType() != HomeMultipleEntity.TITLE_HEAD && item.getItemType() != HomeMultipleEntity.GONG_GAO) {
                    HomeBean.DataBeanX.DataBean dataBean = item.getDataBean();
                    // The item's own page label, stored when the row was built, chooses the target
                    // page, and the numeric id is passed as a string.
                    GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), item.getPage_label(), String.valueOf(dataBean.getId()), dataBean.getLink());
                }
            }
        });
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // "More" on a title row opens the section's page, and the notice button opens the
                // notice screen; other child ids are ignored.
                if (view.getId() == R.id.tv_home_more) {
                    goPage(homeList.get(position).getModelTitleBean());
                } else if (view.getId() == R.id.rl_btn_notice) {
                    IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    // A missing provider means the tap opens nothing.
                    if (provider != null) {
                        provider.goToNoticeActivity(getHoldingActivity());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Two independent requests; each response refreshes only its own part of the screen.
        getMvpPresenter().requestBanner();
        getMvpPresenter().requestHomeData();
    }

    @OnClick(R2.id.tv_home_search)
    void onViewClicked(View view) {
        IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
        if (provider != null) {
            provider.goToSearchActivity(getHoldingActivity());
        }
    }

    private void goPage(HomeMultipleEntity.ModelTitleBean title) {
        // Navigates with the section's page label, data id and link instead of those of an item.
        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), title.getPage_label(), title.getData_id(), title.getLink());
    }

    @Override
    public void refreshHomeData(List<HomeBean.DataBeanX> homemodelList) {
        // Rebuilt from scratch on every response, so a refresh replaces the rows rather than
        // appending to them.
        homeList.clear();
        for (HomeBean.DataBeanX section : homemodelList) {
            // The title is built for every section, but only title rows and ad rows use it.
            int type = itemType(section.getKey());
            HomeMultipleEntity.ModelTitleBean title = new HomeMultipleEntity.ModelTitleBean(section.getKey(), section.getModel_icon(),
                    section.getName(), section.getPage_label(), section.getData_id(), section.getLink());
            if (type == HomeMultipleEntity.GONG_GAO) {
                // The server sends the ticker's texts as the section's one item.
                homeList.add(new HomeMultipleEntity(type, SPAN_COUNT, section.getData().get(0)));
            } else if (type == HomeMultipleEntity.GUANG_GAO) {
                // An ad section becomes a single full-width row with no data items; its title
                // supplies the tap target.
                homeList.add(new HomeMultipleEntity(type, SPAN_COUNT, title));
            } else if (type >= 0) {
                homeList.add(new HomeMultipleEntity(HomeMultipleEntity.TITLE_HEAD, SPAN_COUNT, title));
                for (HomeBean.DataBeanX.DataBean dataBean : section.getData()) {
                    // Example: a ke_cheng section with three items gives a full-width title, then
                    // three span-1 rows, two on one line and one alone; jia_gou items instead take
                    // the full width each.
                    homeList.add(new HomeMultipleEntity(type, type == HomeMultipleEntity.JIA_GOU ? SPAN_COUNT : 1, dataBean, dataBean.getPage_label()));
                }
            }
        }
        // A full redraw, because the row count and types can change completely between responses.
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * The row type of a section's items by its key; -1 for a kind this app does not show.
     */
    private static int itemType(String key) {
        // String.valueOf turns a null key into "null", which matches no case and yields -1,
        // whereas a switch on a null String would throw.
        switch (String.valueOf(key)) {
            case "gong_gao":
                return HomeMultipleEntity.GONG_GAO;
            case "ming_shi":
                return HomeMultipleEntity.MING_SHI;
            case "zhu_ban_fang":
                return HomeMultipleEntity.ZHU_BAN_FANG;
            case "ke_cheng":
                return HomeMultipleEntity.KE_CHENG;
            case "shi_pin":
                return HomeMultipleEntity.SHI_PIN;
            case "hui_wu":
                return HomeMultipleEntity.HUI_WU;
            case "guang_gao":
                return HomeMultipleEntity.GUANG_GAO;
            case "jia_gou":
                return HomeMultipleEntity.JIA_GOU;
            case "xue_yuan":
                return HomeMultipleEntity.XUE_YUAN;
            default:
                return -1;
        }
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> dataBeans) {
        // Each page's view is created by the holder from that page's image, and start is called
        // only after the pages are set.
        banner.setPages(dataBeans, new BannerViewHolder<BannerBean.DataBean>() {
            @Override
            public View createView(Context context, int position, BannerBean.DataBean data) {
                View page = new CustomViewHolder().createView(context, position, data.getImage());
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole banner entry is passed, so GotoDetailUtil picks the target
                        // from its fields.
                        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), data);
                    }
                });
                return page;
            }
        }).start();
    }
}
