/*
 * Drives the shop module's screens under Robolectric against the backend started by WithBackend,
 * with user 1 logged in before each test. Most tests open a screen and use waitFor until network
 * answers show up in its texts or lists. They then tap through it and check either the next
 * started Intent or the rows the backend stored. The later tests cover single rules: the spec
 * picker choosing a SKU and price, the stock check refusing a buy, recycled adapter rows not
 * keeping an earlier item's views, and payment that stays unpaid until the order's state changes
 * in the store.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.project.module_shop.adpter.GoodsCommentsAdapter;
import com.project.module_shop.adpter.ShopMainAdapter;
import com.project.module_shop.bean.ShopMainBean;
import com.jalvotix.com.WithBackend;
import com.project.module_shop.view.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.router.RouterCore.IShopProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The shop module's screens against the backend stand-in, logged in as user 1,
 * then the rules they rest on: the spec picker's SKU, the stock check and payment left unpaid.
 */
public class ShopTest extends WithBackend {

    @Before
    public void logIn() {
        logInAsUser1();
    }

    @Test
    public void shopTabShowsBannersCategoriesAndPagedGoods() throws Exception {
        // Built directly rather than through open(), so this screen is not kept in opened.
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView list = main.findViewById(R.id.smart_refresh).findViewById(R.id.recyclerView);
        // The counts come from the backend's data: 11 goods on the first page, 12 after load more,
        // and 3 in the 学习文具 category.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(2, pages(main, R.id.shop_banner));
        assertEquals(2, pages(main, R.id.shop_big_banner));
        ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh)).autoLoadMore();
        later(5);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        tap(row(main.findViewById(R.id.ll_goods_types), "学习文具"));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // row() searches only child views that exist, so position 2 is scrolled into view and laid
        // out before tapping it.
        list.scrollToPosition(2);
        later();
        tap(row(list, "护眼台灯"));
        // assertOpened takes the next started Intent. Tapping 护眼台灯 must start the detail screen
        // with goods_id 13.
        assertOpened(GoodsDetailActivity.class, "goods_id", 13);
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuysOrSharesIt() throws Exception {
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "goods_id", 1);
        // The review count in the title appears only once the comments have loaded, so this waits
        // for the whole page.
        waitFor(() -> texts(detail).contains("买家评价（2）"));
        assertTrue(texts(detail).contains("考研英语词汇99人已付款快递:8.00"));
        tap(detail.findViewById(R.id.ll_btn_buy));
        // The regex accepts the three JSON pairs in any order, each optionally followed by a
        // comma, so key order does not matter. The picker sends amount 1 of spec 11 of goods 1.
        assertTrue(next().getStringExtra("goods_spec_id").matches("\\{(\"amount\":1,?|\"goods_spec_id\":11,?|\"goods_id\":1,?){3}}"));
        tap(detail.findViewById(R.id.ll_btn_share));
        assertOpened(GoodShareActivity.class, "share_type", 3);
    }

    @Test
    public void giftBagDetailShowsItsGoods() throws Exception {
        UpdateBagDetailActivity bag = open(UpdateBagDetailActivity.class, "gift_bag_id", 1);
        waitFor(() -> texts(bag).contains("学员升级礼包") && texts(bag).contains("¥ 1980.00"));
        assertEquals(16, bag.getGoodsId());
    }

    @Test
    public void checkoutPlacesTheOrderAndPaysByCardWithItsSmsCode() throws Exception {
        OrderConfirmActivity confirm = checkout();
        // Card payment needs both the card number and, later, the SMS code that the backend
        // records in its sms table.
        tap(row(confirm.findViewById(R.id.ll_pay_types), "银行卡"));
        ((EditText) confirm.findViewById(R.id.et_bank_card)).setText("6222020000001234");
        tap(confirm.findViewById(R.id.tv_submit_order));
        waitFor(() -> !records("sms", Map.of("mobile", "13800000000")).isEmpty());
        // The order is expected to hold 2 of spec 11 at 72.0, which is 2 × 32.00 plus 8.00
        // freight. List.equals compares boxed values, so the store must hold a Long for user and
        // spec, an Integer for num and a Double for amount.
        Map<String, Object> order = records("shop_order", null).get(0);
        assertEquals(List.of(1L, 11L, 2, 72.0, "unpaid"), List.of(order.get("user_id"), order.get("goods_spec_id"), order.get("num"), order.get("amount"), order.get("state")));
        List<Map<String, Object>> sent = records("sms", Map.of("mobile", "13800000000"));
        // The last sms row is the newest code sent to that number.
        String code = (String) sent.get(sent.size() - 1).get("code");
        ((EditText) confirm.findViewById(R.id.et_sms_code)).setText(code);
        tap(confirm.findViewById(R.id.tv_pay_confirm));
        // Even with the right code, paying answers 订单未支付 and the order stays unpaid.
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", records("shop_order", null).get(0).get("state"));
    }

    @Test
    public void shareShowsTheCardOfItsKind() {
        Intent intent = new Intent().putExtra("share_type", 5).putExtra("goods_id", 2).putExtra("goods_name", "今天背完了一百个词");
        GoodShareActivity share = Robolectric.buildActivity(GoodShareActivity.class, intent).setup().get();
        // texts() joins every shown TextView's text in view order with no separators, so this pins
        // the whole card for share_type 5.
        assertEquals("返回分享动态今天背完了一百个词分享给微信好友分享到朋友圈", texts(share));
    }

    @Test
    public void certificateAgencyIsOrderedThenReceived() throws Exception {
        // A null key opens the screen with an empty Intent.
        ShopWorkDetailActivity product = open(ShopWorkDetailActivity.class, null, null);
        waitFor(() -> texts(product).contains("代办注册登记证"));
        tap(product.findViewById(R.id.tv_work_apply));
        // The form is built from the Intent the product screen started, so it gets whatever extras
        // that screen put there.
        ShopWorkOrderActivity form = Robolectric.buildActivity(ShopWorkOrderActivity.class, next()).setup().get();
        waitFor(() -> texts(form).contains("护照") && texts(form).contains("¥8.00"));
        ((EditText) form.findViewById(R.id.et_applier)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id_num)).setText("110101199001011234");
        tap(row(form.findViewById(R.id.ll_sex), "男"));
        tap(row(form.findViewById(R.id.ll_id_types), "护照"));
        tap(form.findViewById(R.id.tv_submit_order));
        // After tapping 护照, the stored id_type is expected to be the string "2". The order must be
        // for spec 151.
        waitFor(() -> !records("shop_order", Map.of("type", "cert", "applier", "张三", "id_type", "2", "goods_spec_id", 151)).isEmpty());

        Object id = records("shop_order", null).get(0).get("id");
        // The state is changed straight in the store, so the detail screen has a shipped order to
        // confirm.
        backend.store().update("shop_order", id, Map.of("state", "shipped"));
        // The store returns the id as a Long, and it is put into the extra as an int.
        ShopWorkOrderWinActivity order = open(ShopWorkOrderWinActivity.class, "order_id", ((Long) id).intValue());
        // This is the applier's name, ID number, state and the confirm button's text, run
        // together.
        waitFor(() -> texts(order).contains("张三 110101199001011234shipped确认收货"));
        tap(order.findViewById(R.id.tv_confirm_accept));
        // Confirming receipt must change the state to received, which is the last text on the
        // screen.
        waitFor(() -> texts(order).endsWith("received"));
    }

    @Test
    public void ticketApplicationsAreReviewedAndCodesBought() throws Exception {
        TicketMainActivity tickets = open(TicketMainActivity.class, null, null);
        RecyclerView list = tickets.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        tap(row(list, "陈十").findViewById(R.id.tv_btn_refuse));
        waitFor(() -> texts(row(list, "陈十")).contains("已拒绝"));
        assertEquals("refuse", backend.store().find("ticket_apply", 10).get("apply_status"));

        Intent intent = new Intent().putExtra("giftbag_roll_id", 1).putExtra("giftbag_roll_price", "99.00");
        TicketBuyActivity buy = Robolectric.buildActivity(TicketBuyActivity.class, intent).setup().get();
        // One tap on add raises the count from 1 to 2, so the total is 2 × 99.00 = 198.00 and the
        // stored ticket order has num 2.
        tap(buy.findViewById(R.id.but_add));
        tap(buy.findViewById(R.id.tv_submit_order));
        waitFor(() -> texts(buy).contains("¥198.00"));
        assertEquals(2, records("shop_order", Map.of("type", "ticket")).get(0).get("num"));
    }

    @Test
    public void agencyApplicationIsSentReviewedAndItsClaimCodeGot() throws Exception {
        TicketMainActivity tickets = open(TicketMainActivity.class, null, null);
        RecyclerView list = tickets.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // This taps the first child of the title bar's third child, which must start
        // TicketApplyActivity.
        tap(((ViewGroup) ((ViewGroup) tickets.findViewById(R.id.myTitleBar)).getChildAt(2)).getChildAt(0));
        TicketApplyActivity apply = Robolectric.buildActivity(TicketApplyActivity.class, next()).setup().get();
        // The price line and the reviewer line are one TextView's text, split by a newline.
        waitFor(() -> texts(apply).contains("峰会门票码（单价 ¥99.00）\n审核人：张老师"));
        tap(fill(apply).findViewById(R.id.tv_submit_form));
        // A successful submit finishes the form.
        waitFor(apply::isFinishing);
        // The ticket list is brought back to the front, and it is expected to show the new
        // application 王小明.
        restart(tickets);
        waitFor(() -> texts(list).contains("王小明"));
        tap(row(list, "王小明").findViewById(R.id.tv_btn_check));
        waitFor(() -> texts(row(list, "王小明")).contains("已通过"));
        TicketApplyCodeActivity code = open(TicketApplyCodeActivity.class, null, null);
        // The code form is filled with the same applicant details as the approved application. The
        // claim code it shows must start with LP and match the code stored for 王小明.
        tap(fill(code).findViewById(R.id.tv_submit_form));
        waitFor(() -> texts(code).contains("领票码：LP"));
        assertTrue(texts(code).contains((String) records("ticket_apply", Map.of("apply_name", "王小明")).get(0).get("code")));
    }

    /**
     * Both ticket forms share these name, ID number and phone fields, so one helper fills either
     * and returns it for chaining.
     */
    private static Activity fill(Activity form) {
        type(form, R.id.et_form_name, "王小明");
        type(form, R.id.et_form_number, "110101199001011234");
        type(form, R.id.et_form_phone, "13900000099");
        return form;
    }

    @Test
    public void signPageAndMessages() throws Exception {
        PaySignContractActivity sign = open(PaySignContractActivity.class, "sign_url", "http://127.0.0.1/sign");
        // The sign screen must load sign_url exactly as given.
        assertEquals("http://127.0.0.1/sign", shadowOf((WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl());
        MsgMainActivity all = open(MsgMainActivity.class, null, null);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        tap(all.findViewById(R.id.tv_msg_transport));
        MsgTransportActivity transport = Robolectric.buildActivity(MsgTransportActivity.class, next()).setup().get();
        // The backend holds 10 messages in all, 4 of them transport messages.
        waitFor(() -> ((RecyclerView) transport.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
    }

    @Test
    public void everyProviderMethodOpensItsScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The router path resolves to the IShopProvider. Each assertOpened takes the next started
        // Intent, so every call is checked before the next one is made.
        IShopProvider shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
        shop.goGoodsDetailActivity(from, 3);
        assertOpened(GoodsDetailActivity.class, "goods_id", 3);
        shop.goGiftBagActivity(from, 2);
        assertOpened(UpdateBagDetailActivity.class, "gift_bag_id", 2);
        shop.goGoodsPayActivity(from, new Bundle());
        assertOpened(OrderConfirmActivity.class, null, null);
        shop.goOrderPaySuccessActivity(from);
        assertOpened(OrderSuccessActivity.class, null, null);
        shop.goGoodsShareActivity(from, new Bundle());
        assertOpened(GoodShareActivity.class, null, null);
        shop.goMsgAllActivity(from);
        assertOpened(MsgMainActivity.class, null, null);
        shop.goMsgTransportActivity(from);
        assertOpened(MsgTransportActivity.class, null, null);
        shop.goGoodsWorkActivity(from);
        assertOpened(ShopWorkDetailActivity.class, null, null);
        shop.goCertOrderActivity(from, new Bundle());
        assertOpened(ShopWorkOrderActivity.class, null, null);
        shop.goWorkOrderDetailActivity(from, 4);
        assertOpened(ShopWorkOrderWinActivity.class, "order_id", 4);
        shop.goPaySignActivity(from, "u");
        assertOpened(PaySignContractActivity.class, "sign_url", "u");
        shop.goPayRealNameActivity(from);
        assertOpened(PayRealNameActivity.class, null, null);
        shop.goPayBindBankActivity(from);
        assertOpened(PayBindBankActivity.class, null, null);
        shop.goTicketMainActivity(from);
        assertOpened(TicketMainActivity.class, null, null);
        shop.goTicketApplyCodeActivity(from);
        assertOpened(TicketApplyCodeActivity.class, null, null);
        shop.goTicketBuyActivity(from, 1, "99.00");
        assertOpened(TicketBuyActivity.class, "giftbag_roll_price", "99.00");
    }

    @Test
    public void pickedSpecsChooseTheirSkuAndPrice() throws Exception {
        RecyclerView specs = specs(open(GoodsDetailActivity.class, "goods_id", 1));
        tap(row(specs, "精装版"));
        // 精装版 alone picks a SKU priced 52.00, which saves 8.00 and earns 8.00. Checkout then gets
        // spec 12 at that price.
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).startsWith("到手价：¥52.00"));
        assertEquals("(省8.00元)(赚8.00元)", texts(ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail_sheng))
                + texts(ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail_zhuan)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_submit));
        Intent checkout = next();
        assertTrue(checkout.getStringExtra("goods_spec_id").contains("\"goods_spec_id\":12"));
        assertEquals("52.00", checkout.getStringExtra("goods_price"));
    }

    @Test
    public void earningsLabelIsClearedOnARecycledCard() throws Exception {
        // Changing categories and scrolling makes the RecyclerView bind 考研数学全书 on a card another
        // goods used before, and its earnings label must then be empty.
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView list = main.findViewById(R.id.smart_refresh).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        tap(row(main.findViewById(R.id.ll_goods_types), "学习文具"));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        later();
        list.scrollToPosition(0);
        later();
        tap(row(main.findViewById(R.id.ll_goods_types), "图书教材"));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(2);
        later();
        assertEquals("", texts(row(list, "考研数学全书").findViewById(R.id.tv_zhuan)));
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnItem() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Item 0 has gtoup_id 2 and no your_price, and item 1 has gtoup_id 1 with your_price 5.00.
        // Binding the same holder to 0 and then 1 shows whether the label's state follows the
        // current item.
        ShopMainAdapter goods = new ShopMainAdapter(List.of(new Gson().fromJson("{\"gtoup_id\":2}", ShopMainBean.DataBean.ListBean.class),
                new Gson().fromJson("{\"gtoup_id\":1,\"your_price\":\"5.00\"}", ShopMainBean.DataBean.ListBean.class)));
        BaseViewHolder card = bind(goods, goods.createViewHolder(parent, 0), 0);
        assertTrue(bind(goods, card, 1).getView(R.id.tv_zhuan).isEnabled());

        String post = "{\"user\":{},\"images\":\"%s\"}";
        GoodsCommentsAdapter comments = new GoodsCommentsAdapter(List.of(new Gson().fromJson(String.format(post, "a.png,b.png"), MoodListBean.DataBean.RowsBean.class),
                new Gson().fromJson(String.format(post, ""), MoodListBean.DataBean.RowsBean.class)));
        // The first comment has two images and the second has none. Rebinding the holder to the
        // second must leave the nine-image view with no children.
        BaseViewHolder row = bind(comments, comments.createViewHolder(parent, 0), 0);
        assertEquals(0, ((ViewGroup) bind(comments, row, 1).getView(R.id.nineImageView)).getChildCount());
    }

    @Test
    public void buyIsRefusedWhenThePickedSkuIsOutOfStock() throws Exception {
        RecyclerView specs = specs(open(GoodsDetailActivity.class, "goods_id", 1));
        // 蓝色 with 精装版 picks a SKU without stock, so the buy is refused with a toast and no screen
        // is started.
        tap(row(specs, "蓝色"));
        tap(row(specs, "精装版"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_submit));
        assertEquals("库存不足，请选择其它商品", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void payAnswersUnpaidUntilTheOrderIsMarkedPaid() throws Exception {
        OrderConfirmActivity confirm = checkout();
        tap(confirm.findViewById(R.id.tv_submit_order));
        // The pay-confirm panel is shown once the order has been placed.
        waitFor(() -> confirm.findViewById(R.id.ll_pay_confirm).isShown());
        tap(confirm.findViewById(R.id.tv_pay_confirm));
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // After the state is set to paid, the next confirm must finish the screen and open
        // OrderSuccessActivity.
        backend.store().update("shop_order", records("shop_order", null).get(0).get("id"), Map.of("state", "paid"));
        tap(confirm.findViewById(R.id.tv_pay_confirm));
        waitFor(confirm::isFinishing);
        assertOpened(OrderSuccessActivity.class, null, null);
    }

    /** Checkout of two of goods 1's first SKU, as the spec picker sends it. */
    private OrderConfirmActivity checkout() throws Exception {
        // These are 2 of spec 11 at 32.00. With 8.00 freight the screen must show a total of
        // 72.00.
        Intent intent = new Intent().putExtra("goods_spec_id", "{\"goods_spec_id\":11,\"goods_id\":1,\"amount\":2}").putExtra("goods_num", 2)
                .putExtra("goods_name", "考研英语词汇").putExtra("goods_price", "32.00").putExtra("goods_order_type", "1")
                .putExtra("goods_freight", "{\"goods_spec_id\":11,\"amount\":2}");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        waitFor(() -> texts(confirm).contains("¥8.00合计¥72.00支付方式微信支付银行卡"));
        return confirm;
    }

    private static RecyclerView specs(GoodsDetailActivity detail) throws Exception {
        waitFor(() -> texts(detail).contains("买家评价"));
        tap(detail.findViewById(R.id.rl_select_style));
        // Tapping the style row opens the spec dialog, and its list is what the spec tests tap in.
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialogRecyclerView);
    }

    private static int pages(Activity activity, int banner) {
        // Each banner's first child is a ViewPager, and its adapter count is the number of banner
        // pages.
        return ((ViewPager) ((ViewGroup) activity.findViewById(banner)).getChildAt(0)).getAdapter().getCount();
    }

    @SuppressWarnings("unchecked")
    private static BaseViewHolder bind(BaseQuickAdapter adapter, BaseViewHolder holder, int position) {
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
