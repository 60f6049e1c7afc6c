/*
 * Fetches the certificate product through its presenter. When refreshGoodsDetail answers, it fills
 * in the image, name, price and HTML description. The loaded detail is kept in a field, and the
 * apply button builds the order form's extras from it: the first spec's id, the name and the first
 * price. Until the detail arrives, the button does nothing. The order form opens through the shop
 * provider, which is looked up by route.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopWorkDetailPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * The certificate-agency product; "apply" opens its order form with the product's first SKU.
 */
@CreatePresenterAnnotation(ShopWorkDetailPresenter.class)
public class ShopWorkDetailActivity extends BaseShopActivity<ShopContract.ShopWorkView, ShopWorkDetailPresenter> implements ShopContract.ShopWorkView {
    /**
     * Null until refreshGoodsDetail runs; the apply click checks it before reading anything.
     */
    private GoodDetailBean.DataBean detail;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_work_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_work_detail));
        titleBar.setLeftClickListener(v -> finish());
        findViewById(R.id.tv_work_apply).setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Only the first entry of the spec list and of the price list is used, so the order
            // form gets one SKU; ShopWorkOrderActivity reads these three keys.
            bundle.putInt("goods_spec_id", detail.getSpecData().getSpec_list().get(0).getGoods_spec_id());
            bundle.putString("goods_name", detail.getGoods().getGoods_name());
            bundle.putString("goods_price", detail.getGoods().getSpec().get(0).getGoods_price());
            // The provider is looked up by route, and if none is registered the click does
            // nothing.
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (provider != null) {
                provider.goCertOrderActivity(getThis(), bundle);
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCertData();
    }

    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean detailData) {
        // Stored before the views are filled, so the apply button reads the same data that is on
        // screen.
        detail = detailData;
        ((GlideImageView) findViewById(R.id.iv_goods_img)).load(detailData.getGoods().getImg_url());
        ((TextView) findViewById(R.id.tv_goods_name)).setText(detailData.getGoods().getGoods_name());
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + detailData.getGoods().getSpec().get(0).getGoods_price());
        ((TextView) findViewById(R.id.tv_goods_content)).setText(Html.fromHtml(detailData.getGoods().getContent()));
    }

    @Override
    public ShopWorkDetailActivity getThis() {
        return this;
    }
}
