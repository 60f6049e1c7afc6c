/*
 * Hosts the goods detail fragment in a titled frame, handing it all of the intent's extras, and
 * keeps the goods_id extra for callers through getGoodsId.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.view.fragment.FragmentGoodDetail;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * A goods' detail (extra goods_id): FragmentGoodDetail under a title bar.
 */
public class GoodsDetailActivity extends BaseShopActivity<IBaseView, BasePresenter<IBaseView>> {
    private int goodsId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_frame;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // goods_id reads 0 when the extra is absent.
        goodsId = getIntent().getIntExtra("goods_id", 0);
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_goods_detail));
        titleBar.setLeftClickListener(v -> finish());
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_content, FragmentGoodDetail.newInstance(getIntent().getExtras())).commit();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Returns 0 until initView has run.
     */
    public int getGoodsId() {
        return goodsId;
    }
}
