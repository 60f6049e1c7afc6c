/*
 * Builds the shop tab as one list whose header holds two banners and a row of category buttons,
 * with the goods of the chosen category below. initData asks ShopPresenter for both banners and
 * the categories; when the categories arrive, the first one is clicked in code, which sets
 * categoryId, resets page and requests the first goods page. categoryId and page are shared
 * between that click and the load-more listener, which asks for the next page of the same
 * category. Goods and the message screen are opened through the shop provider looked up by route.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.holder.BannerViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.adpter.GallyPageTransformer;
import com.project.module_shop.adpter.ShopMainAdapter;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.CustomDefaultViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop tab: the "goods" banner, the "shopping_mall" gallery, the goods categories and the
 * picked category's goods page by page; a goods opens its detail, a banner its page.
 */
@CreatePresenterAnnotation(ShopPresenter.class)
public class ShopFragment extends BaseShopFragment<ShopContract.View, ShopPresenter> implements ShopContract.View {
    /**
     * Goods per page, sent with every goods list request.
     */
    private static final int LIMIT = 10;

    /**
     * Both are dereferenced in initView, so they must be set before it runs.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefresh;

    /**
     * Header view added to the adapter; the banners and the category row are looked up inside it,
     * not in the fragment's root.
     */
    private View head;
    private ShopMainAdapter adapter;
    /**
     * Passed to the adapter and afterwards only changed in place before notifyDataSetChanged.
     */
    private final List<ShopMainBean.DataBean.ListBean> goods = new ArrayList<>();
    /**
     * Category whose goods are shown; set by a category click and reused by load-more.
     */
    private int categoryId;
    /**
     * Last requested page of categoryId; reset to 1 whenever a category is clicked.
     */
    private int page = 1;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        // Inflated with the list as parent but not attached, so it gets the list's layout params
        // while the adapter places it as header.
        head = getLayoutInflater().inflate(R.layout.layout_shop_head, mRecyclerView, false);
        adapter = new ShopMainAdapter(goods);
        adapter.addHeaderView(head);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The provider is looked up at each click; if the route yields nothing, the tap
                // does nothing.
                IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (provider != null) {
                    provider.goGoodsDetailActivity(getHoldingActivity(), goods.get(position).getGoods_id());
                }
            }
        });
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getHoldingActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-down reloads banners and categories; the category answer then clicks the
                // first category, so the goods go back to page 1 of it.
                initData();
                layout.finishRefresh(500);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Pre-increment: after page 1, a pull-up requests page 2 of the same category,
                // LIMIT goods at a time.
                getMvpPresenter().requestGoodList(categoryId, ++page, LIMIT);
                layout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();
        getMvpPresenter().requestBigBanner();
        getMvpPresenter().requestGoodType();
    }

    void onViewClicked(View view) {
        // As with goods, a null provider leaves the tap without effect.
        IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
        if (provider != null) {
            provider.goMsgAllActivity(getHoldingActivity());
        }
    }

    /** The banners' images; a tap opens the banner's page. */
    private void showBanner(Banner banner, List<BannerBean.DataBean> data, Class<? extends ViewPager.PageTransformer> transformer) {
        // Each page is built from the bean's image, and its tap hands the whole bean to
        // GotoDetailUtil.
        banner.setAutoPlay(true)
                .setBannerStyle(1)
                .setBannerAnimation(transformer)
                .setIndicatorGravity(6)
                .setPages(data, new BannerViewHolder<BannerBean.DataBean>() {
                    @Override
                    public View createView(Context context, int position, BannerBean.DataBean bean) {
                        View page = new CustomDefaultViewHolder().createView(context, position, bean.getImage());
                        page.setOnClickListener(v -> GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), bean));
                        return page;
                    }
                })
                .start();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> data) {
        // The small banner uses the library's Scale transformer and the large one
        // GallyPageTransformer; both go through showBanner.
        showBanner(head.findViewById(R.id.shop_banner), data, Transformer.Scale);
    }

    @Override
    public void refreshBigBannerData(List<BannerBean.DataBean> data) {
        showBanner(head.findViewById(R.id.shop_big_banner), data, GallyPageTransformer.class);
    }

    @Override
    public void goodTypeData(List<GoodTypeBean.DataBean> data) {
        LinearLayout types = head.findViewById(R.id.ll_goods_types);
        // Old buttons are removed first so that a refresh does not add a second set.
        types.removeAllViews();
        for (GoodTypeBean.DataBean type : data) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_shop_pay_type, types, false);
            view.setText(type.getName());
            view.setOnClickListener(v -> {
                // Only the clicked button is marked selected; every other one is cleared.
                for (int i = 0; i < types.getChildCount(); i++) {
                    types.getChildAt(i).setSelected(types.getChildAt(i) == v);
                }
                categoryId = type.getId();
                // A new category restarts at page 1 before the request.
                page = 1;
                getMvpPresenter().requestGoodList(categoryId, page, LIMIT);
            });
            types.addView(view);
        }
        // With at least one category, clicking the first in code loads its goods; with none, the
        // goods list is left as it was.
        if (types.getChildCount() > 0) {
            types.getChildAt(0).performClick();
        }
    }

    @Override
    public void refreshGoodsList(ShopMainBean.DataBean goodsData) {
        // Replaces the list entirely; refreshGoodsListMore below appends instead.
        goods.clear();
        goods.addAll(goodsData.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshGoodsListMore(ShopMainBean.DataBean goodsData) {
        // Appends after the rows already shown, for example page 2's ten goods after page 1's ten.
        goods.addAll(goodsData.getList());
        adapter.notifyDataSetChanged();
    }
}
