/*
 * Shows a share card built only from the launching intent's extras and sends it to WeChat as a
 * web-page link. initView fills the card through refreshGoodShare and wires the friends and
 * moments buttons to share, which rebuilds the link from share_type and goods_id on each click;
 * the presenter is never called.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.sunfusheng.GlideImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;

/**
 * The share card of a course, goods, gift bag or post (share_type 1, 3, 4 or 5; goods_id is its
 * id): its picture, name and prices, sent to WeChat friends or moments as a link.
 */
public class GoodShareActivity extends BaseShopActivity<ShopContract.GoodShareView, ShopContract.GoodSharePresenter> implements ShopContract.GoodShareView {

    @Override
    public int setLayoutId() {
        return R.layout.activity_good_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.shop_share));
        titleBar.setLeftClickListener(v -> finish());
        refreshGoodShare();
        // WXSceneSession sends to a chat and WXSceneTimeline posts to moments; only the scene
        // differs between the two buttons.
        findViewById(R.id.tv_share_friend).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.tv_share_moments).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void refreshGoodShare() {
        Bundle extras = getIntent().getExtras();
        // A missing share_type reads 0, which falls outside 1 to 5 and leaves the kind label
        // blank.
        int type = extras.getInt("share_type");
        // Kinds are looked up by share_type minus one, e.g. share_type 3 reads kinds[2]; the array
        // needs at least five entries for type 5.
        String[] kinds = getResources().getStringArray(R.array.shop_share_kinds);
        ((TextView) findViewById(R.id.tv_share_kind)).setText(type >= 1 && type <= 5 ? kinds[type - 1] : "");
        ((GlideImageView) findViewById(R.id.iv_goods_img)).load(extras.getString("goods_img"));
        ((TextView) findViewById(R.id.tv_goods_name)).setText(extras.getString("goods_name"));
        // A null or empty price shows nothing rather than a bare currency sign; "12.50" shows as
        // "¥12.50".
        String price = extras.getString("goods_price");
        ((TextView) findViewById(R.id.tv_goods_price)).setText(TextUtils.isEmpty(price) ? "" : "¥" + price);
        TextView linePrice = findViewById(R.id.tv_line_price);
        linePrice.setText(extras.getString("goods_line_price"));
        // The line price hides only when the extra is absent; an empty string keeps the view
        // visible.
        linePrice.setVisibility(extras.getString("goods_line_price") == null ? View.GONE : View.VISIBLE);
    }

    /** The card's link, sent to WeChat for the scene. */
    private void share(int scene) {
        Bundle extras = getIntent().getExtras();
        WXWebpageObject page = new WXWebpageObject();
        // The link is the server base URL plus the type and id, e.g. share_type 3 and goods_id 42
        // give share?type=3&id=42.
        page.webpageUrl = BaseApi.getBaseUrl() + "share?type=" + extras.getInt("share_type") + "&id=" + extras.getInt("goods_id");
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = extras.getString("goods_name");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time so separate shares get different transaction
        // strings.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).sendReq(req);
    }
}
