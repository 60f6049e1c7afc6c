/*
 * Shows one gift bag: initData asks UpdateBagDetailPresenter for the bag named by the gift_bag_id
 * extra, and refreshGiftBagDetail puts the bag's name in the title, keeps its goods id and only
 * then adds FragmentGoodDetail, handing it this activity's extras.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.UpdateBagDetailPresenter;
import com.project.module_shop.view.fragment.FragmentGoodDetail;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * A gift bag's detail (extra gift_bag_id): the bag is loaded first, then FragmentGoodDetail shows
 * the goods it is sold as.
 */
@CreatePresenterAnnotation(UpdateBagDetailPresenter.class)
public class UpdateBagDetailActivity extends BaseShopActivity<ShopContract.UpdateBagDetailView, UpdateBagDetailPresenter> implements ShopContract.UpdateBagDetailView {
    /**
     * Goods id of the loaded bag; 0 until refreshGiftBagDetail runs, and read through getGoodsId.
     */
    private int goodsId;
    private TitleBar titleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_frame;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_gift_bag_detail));
        titleBar.setLeftClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // A missing extra sends id 0 to the presenter.
        getMvpPresenter().requestGiftBagDetail(getIntent().getIntExtra("gift_bag_id", 0));
    }

    @Override
    public void refreshGiftBagDetail(GoodsGiftBagBean.DataBean data) {
        goodsId = data.getGoods_id();
        titleBar.setTitle(data.getName());
        // The fragment receives the same extras that started this activity, and is added only once
        // the bag has arrived.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_content, FragmentGoodDetail.newInstance(getIntent().getExtras())).commit();
    }

    public int getGoodsId() {
        return goodsId;
    }
}
