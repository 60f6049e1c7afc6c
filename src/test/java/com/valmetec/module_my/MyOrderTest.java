/*
 * Drives the order screens under Robolectric, with user 1 logged in before each test. Each test
 * first adds the orders it needs to shop_order through order. Every order is numbered "N" plus its
 * state, so its row can be found by that number. orders opens the list on a tab and waits until it
 * has items. start taps a row or one of its buttons and returns the screen that tap opened. After
 * a screen's action finishes, state reads the order's state back from the store.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotix.com.WithBackend;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.valmetec.module_my.adapter.OrderInfoAdapter;
import com.valmetec.module_my.module.MyOrderBean;
import com.valmetec.module_my.view.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Backend;

/**
 * The order screens against the backend stand-in, logged in as user 1, with orders
 * put in the store in the state each step needs; then the rules: each state's buttons, the refund
 * form's checks. The screen is tall enough for every row.
 */
@Config(qualifiers = "h2000dp")
public class MyOrderTest extends WithBackend {

    @Before
    public void logIn() {
        logInAsUser1();
    }

    @Test
    public void listShowsOrdersUnderTheirTabAndCancelsReceivesAndDeletes() throws Exception {
        // One unpaid and one shipped order are added, and tab 1 lists only the unpaid one.
        long unpaid = order("unpaid", "goods"), shipped = order("shipped", "goods");
        RecyclerView list = orders(1);
        waitFor(() -> rows(list) == 1);
        // Cancelling the unpaid order takes it off tab 1.
        tap(row(list, "Nunpaid").findViewById(R.id.order_cancel));
        waitFor(() -> rows(list) == 0);
        RecyclerView all = orders(0);
        waitFor(() -> rows(all) == 2);
        // Confirming receipt turns the shipped row to 已完成 in place.
        tap(row(all, "Nshipped").findViewById(R.id.order_sure_shou));
        waitFor(() -> texts(row(all, "Nshipped")).contains("已完成"));
        // The cancelled order can then be deleted from the all tab.
        tap(row(all, "Nunpaid").findViewById(R.id.order_del));
        waitFor(() -> rows(all) == 1);
        // Deleting keeps the row with state deleted, and receipt stores received.
        assertEquals(List.of("deleted", "received"), List.of(state(unpaid), state(shipped)));
    }

    @Test
    public void payOpensTheShopsPayScreenForThisOrderWhichStaysUnpaid() throws Exception {
        long id = order("unpaid", "goods");
        Activity pay = start(row(orders(0), "Nunpaid"), R.id.order_pay, OrderConfirmActivity.class);
        // Submit is tapped again on every poll until the pay confirmation panel shows.
        waitFor(() -> {
            tap(pay.findViewById(R.id.tv_submit_order));
            return pay.findViewById(R.id.ll_pay_confirm).isShown();
        });
        tap(pay.findViewById(R.id.tv_pay_confirm));
        // Confirming without paying toasts 订单未支付.
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // No new shop order is created, so the pay screen worked on this order, which stays
        // unpaid.
        assertEquals(1, records("shop_order", null).size());
        assertEquals("unpaid", state(id));
    }

    @Test
    public void detailShowsTheOrdersLinesAndTotals() throws Exception {
        order("unpaid", "goods");
        Activity detail = start(row(orders(0), "Nunpaid"), 0, GoodsOrderDetailActivity.class);
        // The 72.00 paid is two items totalling 64.00 plus 8.00 freight.
        waitFor(() -> texts(detail).contains("订单编号：Nunpaid\n运费：¥8.00\n实付款：¥72.00考研英语词汇¥：64.00共2件"));
    }

    @Test
    public void refundIsAskedWithAPictureThenGetsItsReturnExpressAndIsWithdrawn() throws Exception {
        long id = order("paid", "goods");
        // The image picker will find a.png, so adding it shows 1/3.
        picture("a.png");
        Activity form = start(row(orders(2), "Npaid"), R.id.order_apply_tui, GoodsApplyRefundActivity.class);
        waitFor(() -> texts(form).contains("不想要了"));
        tap(form.findViewById(R.id.tv_refund_images));
        waitFor(() -> texts(form).contains("上传凭证（1/3）"));
        tap(row(form.findViewById(R.id.ll_refund_type), "退货退款"));
        tap(row(form.findViewById(R.id.ll_refund_reason), "不想要了"));
        tap(form.findViewById(R.id.tv_refund_submit));
        waitFor(form::isFinishing);
        Map<String, Object> refund = records("refund", null).get(0);
        // The refund keeps its type, its reason and the full 72.00 paid, and the order's state
        // moves to refund.
        assertEquals(List.of("退货退款", "不想要了", "72.00", "refund"), List.of(refund.get("type"), refund.get("reason"), refund.get("refund_sum"), state(id)));
        assertTrue(((String) refund.get("img1")).endsWith(".png"));

        // Submitting opens the refund detail, which lists express companies for the return.
        Activity detail = started(GoodsRefundDetailActivity.class);
        waitFor(() -> texts(detail).contains("退款申请中") && texts(detail).contains("顺丰速运"));
        tap(row(detail.findViewById(R.id.ll_express_company), "顺丰速运"));
        type(detail, R.id.et_express_no, "SF123");
        tap(detail.findViewById(R.id.tv_express_submit));
        waitFor(() -> texts(detail).contains("退货物流：顺丰速运 SF123"));
        tap(detail.findViewById(R.id.tv_refund_cancel));
        waitFor(() -> texts(detail).contains("退款已撤销"));
        // Withdrawing the refund puts the order back to paid.
        assertEquals("paid", state(id));
    }

    @Test
    public void transportShowsTheShipmentNewestStepHighlighted() throws Exception {
        long id = order("shipped", "goods");
        // The transport steps are stored newest first.
        backend.store().update("shop_order", id, Map.of("transport", List.of(Map.of("areaName", "上海", "context", "已签收", "time", "11-12"),
                Map.of("areaName", "杭州", "context", "已发货", "time", "11-11"))));
        RecyclerView steps = start(row(orders(3), "Nshipped"), R.id.order_look_car, GoodsTransportActivity.class).findViewById(R.id.recyclerView);
        assertEquals("【上海】已签收11-12【杭州】已发货11-11", texts(steps));
        // The first and newest step is coloured 0xFFFF6040; the older step is coloured 0xFF333333.
        assertEquals(0xFFFF6040, ((TextView) steps.getChildAt(0).findViewById(R.id.transport_content)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) steps.getChildAt(1).findViewById(R.id.transport_content)).getCurrentTextColor());
    }

    @Test
    public void reviewOfACompletedOrderIsKeptWithItsGoodsComments() throws Exception {
        long id = order("received", "goods");
        Activity review = start(row(orders(4), "Nreceived"), R.id.order_ping_jia, GoodsEvaluateActivity.class);
        assertTrue(texts(review).contains("商品评价考研英语词汇"));
        type(review, R.id.et_my_form_1, "印刷清楚");
        tap(review.findViewById(R.id.tv_my_form_button));
        waitFor(review::isFinishing);
        Map<String, Object> comment = records("goods_comment", Map.of("order_id", id)).get(0);
        // The goods comment keeps goods 1, the text, and a star4 of "5" held as a string.
        assertEquals(List.of(1L, "印刷清楚", "5"), List.of(comment.get("goods_id"), comment.get("content"), comment.get("star4")));
    }

    @Test
    public void commissionOrdersShowTheirSettlement() throws Exception {
        // No orders are added here, so the commission list's three rows come from the store's
        // existing data.
        RecyclerView list = open(MyOrderInfoActivity.class, null, null).findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3);
        // Rows read in order refunded, unsettled, settled, each state text coming before its goods
        // name.
        assertTrue(texts(list).matches(".*已退款护眼台灯.*未结算学员升级礼包.*已结算考研英语词汇.*"));
    }

    /** A recycled row bound to a commission of a status with no name shows none, not the last row's. */
    @Test
    public void commissionOfAnotherStatusShowsNoState() {
        // Row 0 has status '40' and row 1 has status '20'. Binding them in turn on one holder must
        // leave the state text empty, so binding '20' clears what '40' set.
        OrderInfoAdapter adapter = new OrderInfoAdapter(new Gson().fromJson("[{order_status:'40',goods:{images:''}},{order_status:'20',goods:{images:''}}]",
                new TypeToken<List<MyOrderBean.DataBean.ListBean>>() {}.getType()));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.getView(R.id.tv_order_state)).getText().toString());
    }

    @Test
    public void eachStateShowsItsButtons() throws Exception {
        // One goods order is added per state, plus a paid order of type cert. That order is
        // renumbered Ncert so its row does not share Npaid.
        for (String state : new String[]{"unpaid", "closed", "received", "paid", "shipped", "refund"}) order(state, "goods");
        backend.store().update("shop_order", order("paid", "cert"), Map.of("order_no", "Ncert"));
        RecyclerView list = orders(0);
        waitFor(() -> rows(list) == 7);
        // The expected state label and button texts, keyed by order number.
        Map<String, String> buttons = Map.of("Nunpaid", "待付款取消订单去支付", "Nclosed", "交易关闭删除订单", "Nreceived", "已完成申请退款评价",
                "Npaid", "已付款申请退款", "Nshipped", "已发货申请退款查看物流确认收货", "Nrefund", "退款/售后退款详情", "Ncert", "已付款");
        // The regex strips everything up to the order number and everything from the goods name to
        // 件. For example, the Nunpaid row reduces to 待付款取消订单去支付.
        buttons.forEach((no, shown) -> assertEquals(shown, texts(row(list, no)).replaceAll(".*" + no + "|考研.*件", "")));
    }

    @Test
    public void refundNeedsAReasonAndAnAmountUpToThePaidOne() throws Exception {
        long id = order("paid", "goods");
        // The form is opened directly with the order id and a paid price of 72.00.
        Activity form = open(GoodsApplyRefundActivity.class, new Intent().putExtra("order_id", (int) id).putExtra("pay_price", "72.00"));
        waitFor(() -> texts(form).contains("不想要了"));
        tap(form.findViewById(R.id.tv_refund_submit));
        // Without a reason, submitting toasts at once.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(row(form.findViewById(R.id.ll_refund_reason), "不想要了"));
        // 72.01 is one cent over the paid 72.00, so the amount is refused.
        type(form, R.id.et_refund_sum, "72.01");
        tap(form.findViewById(R.id.tv_refund_submit));
        waitFor(() -> "退款金额有误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal stores a refund or changes the order.
        assertTrue(records("refund", null).isEmpty());
        assertEquals("paid", state(id));
    }

    /** A goods order of two of goods 1's first SKU (64.00 plus 8.00 freight), numbered "N" + state. */
    private long order(String state, String type) {
        // Backend.obj pairs each key with the value after it. The store returns the inserted row,
        // and its id is read as a Long.
        return (Long) backend.store().insert("shop_order", Backend.obj("order_no", "N" + state, "user_id", 1L, "type", type,
                "goods_name", "考研英语词汇", "goods_img", "", "num", 2, "amount", 72.0, "state", state, "goods_id", 1L, "goods_spec_id", 11L)).get("id");
    }

    private String state(long id) {
        return (String) backend.store().find("shop_order", id).get("state");
    }

    private static RecyclerView orders(int tab) throws Exception {
        // The tab index goes in the order_type_point extra. Waiting until the list has items lets
        // callers look up rows straight away.
        RecyclerView list = open(MyOrderDataActivity.class, "order_type_point", tab).findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) > 0);
        return list;
    }

    /** Taps the row's button (or the row, for 0) and opens the screen it starts, of that class. */
    private static Activity start(View row, int button, Class<? extends Activity> screen) throws Exception {
        // A button id of 0 taps the row itself, which opens the order detail.
        tap(button == 0 ? row : row.findViewById(button));
        return started(screen);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items rather than the laid-out child views.
        return list.getAdapter().getItemCount();
    }
}
