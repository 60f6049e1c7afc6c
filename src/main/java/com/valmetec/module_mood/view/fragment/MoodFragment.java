/*
 * List screen of posts with pull-to-refresh and load-more paging. page and goodsId are the shared
 * state: a refresh clears the list and resets page to 1, load-more increments page, and both call
 * initData, which asks the presenter for that page. refreshMoodList then appends the returned rows
 * to moodList, the list backing the adapter. The title bar's add action opens the post editor for
 * goodsId through the router, and a row's share icon opens the shop module's share screen with
 * that row's first image and text.
 */
package com.valmetec.module_mood.view.fragment;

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
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.R;
import com.valmetec.module_mood.R2;
import com.valmetec.module_mood.adapter.MoodListAdapter;
import com.valmetec.module_mood.base.BaseMoodFragment;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.presenter.MoodPresenter;
import com.valmetec.router.RouterCore.IMoodProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@CreatePresenterAnnotation(MoodPresenter.class)
public class MoodFragment extends BaseMoodFragment<MoodContract.View, MoodPresenter> implements MoodContract.View {
    private static final String TAG = "MoodFragment";


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Backing list handed to the adapter; it is changed in place and never replaced, so
     * notifyDataSetChanged is enough to refresh the view.
     */
    private List<MoodListBean.DataBean.RowsBean> moodList = new ArrayList<>();
    private MoodListAdapter moodListAdapter;

    private int page = 1;
    /**
     * Stays 0 in this class and is sent with every list request and with the add action.
     */
    private int goodsId = 0;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_mood;
    }

    @Override
    protected void initView(View rootView) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("心得");
        myTitleBar.setLeftVisible(false);
        myTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add_icon) {
            @Override
            public void performAction(View view) {
                // The null check skips the action when the router returns no provider for this
                // path.
                IMoodProvider iMoodProvider = (IMoodProvider) ARouter.getInstance().build("/module_mood/view/activity").navigation();
                if (iMoodProvider != null) {
                    iMoodProvider.goAddMoodActivity(getHoldingActivity(),goodsId);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        moodListAdapter = new MoodListAdapter(moodList);
        recyclerView.setAdapter(moodListAdapter);


        ClassicsHeader header = new ClassicsHeader(getHoldingActivity());
        header.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(header);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more is off while the rows do not fill the screen, so a short first page cannot
        // trigger a request for page 2.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mSmartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mSmartRefresh.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before the reply arrives, so the list shows no rows until the first page
                // comes back.
                moodList.clear();
                moodListAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                // finishRefresh(2000) ends the spinner after a 2000 ms delay, whether or not the
                // reply has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before initData reads it, so after page 1 the request is
                // for page 2; an empty reply leaves it raised.
                page++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });

        moodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share icon is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.mood_share_icon) {
                    MoodListBean.DataBean.RowsBean rowsBean = (MoodListBean.DataBean.RowsBean) adapter.getItem(position);
                    // A row whose images are null is not shared at all, while an empty images
                    // string shares with a null image.
                    if (rowsBean != null && rowsBean.getImages() != null) {
                        String goodsImage = null;
                        if (!rowsBean.getImages().isEmpty()){
                            // Takes the first entry of the comma-separated images; for
                            // "a.jpg,b.jpg" it is "a.jpg".
                            goodsImage = Arrays.asList(rowsBean.getImages().split(",")).get(0);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_img", goodsImage);
                        bundle.putString("goods_name", rowsBean.getContent());
                        // The share screen gets the row's text as its name, empty prices and a
                        // goods id of 0.
                        bundle.putString("goods_price",  "");
                        bundle.putString("goods_line_price",  "");
                        bundle.putInt("share_type", 5);
                        bundle.putInt("goods_id", 0);

                        IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (iShopProvider != null) {
                            iShopProvider.goGoodsShareActivity(getHoldingActivity(), bundle);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the current page and goodsId fields, so callers must set page before calling.
        getMvpPresenter().requestMoodList(page,goodsId);
    }

    @Override
    public void refreshMoodList(MoodListBean.DataBean bean) {
        // A null or empty page is ignored, which leaves the list empty after a refresh that
        // returns nothing.
        if (bean == null) {
            return;
        }
        if (bean.getRows() == null || bean.getRows().size() == 0) {

            return;
        }

        // Rows are appended, so rows appear on screen in the order the replies arrive.
        moodList.addAll(bean.getRows());
        moodListAdapter.notifyDataSetChanged();
    }
}
