/*
 * Shows a banner image and a list of upgrade gift bags, each of which can be opened or shared.
 * initData asks the presenter for the banner and for the first 10 bags sorted by giftbag_id
 * ascending. The results come back through getUpdateBagList, which replaces the list contents, and
 * refreshBannerData, which loads one image. Tapping a row and tapping a row's share button both go
 * through the shop module's provider, found by route path.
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
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.UpdateBagListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.presenter.UpdateBagPresenter;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(UpdateBagPresenter.class)
public class UpdateBagActivity extends BaseHomeActivity<IHomeContract.UpdateBagView, UpdateBagPresenter> implements IHomeContract.UpdateBagView {
    @Override
    public int setLayoutId() {
        return R.layout.activity_update_bag;
    }

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;

    private UpdateBagListAdapter updateBagListAdapter;
    /**
     * The adapter holds this list by reference, so its contents are replaced in place and the
     * adapter keeps seeing the same object.
     */
    private List<UpdateBagBean.DataBean.RowsBean> updateBagList = new ArrayList<>();

    @Override
    protected void initView(Bundle bundle) {
        myTitleBar.setTitle("升级学员礼包");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        updateBagListAdapter = new UpdateBagListAdapter(updateBagList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(updateBagListAdapter);
        updateBagListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped row's giftbag_id selects which gift bag screen is opened below.
                UpdateBagBean.DataBean.RowsBean rowsBean = (UpdateBagBean.DataBean.RowsBean) adapter.getData().get(i);
                int giftbagId = rowsBean.getGiftbag_id();

                // The shop provider is looked up by ARouter path; a null result means the tap is
                // ignored.
                IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (provider != null) {
                    provider.goGiftBagActivity(getThis(), giftbagId);
                }

            }
        });
        updateBagListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only a row's share view is handled; taps on other child views fall through the
                // switch and do nothing.
                switch (view.getId()) {
                    case R.id.tv_bag_share:
                        UpdateBagBean.DataBean.RowsBean rowsBean = (UpdateBagBean.DataBean.RowsBean) adapter.getItem(i);
                        // Packs the row's icon, name, price and original price for the share
                        // screen. share_type is fixed at 4 and goods_id is taken from giftbag_id.
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_img",rowsBean.getIcon());
                        bundle.putString("goods_name",rowsBean.getName());
                        bundle.putString("goods_price",rowsBean.getPrice());
                        bundle.putString("goods_line_price",rowsBean.getOriginal_price());
                        bundle.putInt("share_type",4);
                        bundle.putInt("goods_id",rowsBean.getGiftbag_id());

                        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (shopProvider != null) {
                            shopProvider.goGoodsShareActivity(getThis(), bundle);
                        }
                        break;
                }
            }
        });


    }

    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();

        // Sort column, direction, page and page size. This is a single page of up to 10 bags, and
        // the screen has no further paging.
        getMvpPresenter().getUpdateBagData("giftbag_id", "ASC", 1, 10);

    }

    @Override
    public void getUpdateBagList(UpdateBagBean.DataBean dataBean) {
        // A null result or an empty rows list keeps whatever bags are already shown.
        if (dataBean == null) {
            return;
        }
        if (dataBean.getRows().size() == 0) {
            return;
        }

        // Clears before adding, so a repeated response replaces the rows instead of duplicating
        // them.
        updateBagList.clear();

        updateBagList.addAll(dataBean.getRows());
        updateBagListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> dataBeans) {
        // Only the first banner's image is used. A null or empty list leaves the image as it is.
        if (dataBeans != null && dataBeans.size() > 0) {
            glideImageView.load(dataBeans.get(0).getImage());
        }
    }

    @Override
    public UpdateBagActivity getThis() {
        return this;
    }
}
