/*
 * The tests open wallet, earnings, team and school screens for user 1 and read what they show.
 * Lists are read through RecyclerView adapters, tabs through the shared ll_my_tabs container, and
 * web pages through the HTML last passed to the WebView. Forms are filled and submitted through
 * small helpers, and the outcome is judged both by toasts and by the records the backend's store
 * gained or did not gain. Helpers wait for exact row counts, so an assertion runs only once a page
 * has fully loaded.
 */
package com.valmetec.module_my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotix.com.WithBackend;
import com.valmetec.module_my.view.activity.*;
import com.welberix.android.baseUtils.utils.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * The wallet (withdrawal, bank card), earnings report, team and business school against the
 * backend stand-in, logged in as user 1, and the form checks they rest on.
 */
public class MyWalletTest extends WithBackend {

    @Before
    public void logIn() {
        // Runs before every test, so each one begins as user 1.
        logInAsUser1();
    }

    @Test
    public void walletShowsIncomePerMoneyTypeAndTheWithdrawals() throws Exception {
        MyAccountActivity wallet = open(MyAccountActivity.class, new Intent());
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        // The first tab must list exactly 7 income rows before any text is read.
        rows(list, 7);
        // The first row's texts are joined with no separator: type, amount, goods name, order
        // number and time.
        assertEquals("直推商品佣金¥8.00商品名称：考研规划指南订单号：GS2026121000032026-12-10 11:12", texts(list.getChildAt(0)));
        tab(wallet, "奖励收益");
        rows(list, 3);
        tab(wallet, "提现记录");
        // Withdrawal records load after the tab switch; a rejected one must show "已驳回".
        waitFor(() -> texts(list).contains("已驳回"));
        tap(wallet.findViewById(R.id.tv_draw_money));
        assertOpened(MyDrawMoneyActivity.class, null, null);
        tap(wallet.findViewById(R.id.tv_bind_card));
        assertOpened(MyBindCardActivity.class, null, null);
    }

    @Test
    public void withdrawalUpToTheBalanceShowsInTheRecords() throws Exception {
        MyDrawMoneyActivity draw = open(MyDrawMoneyActivity.class, new Intent());
        withdraw(draw, "200");
        // 200 is more than the balance of 109.40, so a toast refuses the request and the screen
        // stays open.
        waitFor(() -> "可提现余额不足，当前余额¥109.40".equals(toast()));
        // 100 fits within 109.40, so this request goes through and the screen finishes.
        withdraw(draw, "100");
        waitFor(draw::isFinishing);
        // The new record has status created and money 100.0, a double, so it equals the typed
        // "100".
        assertEquals(100.0, records("withdraw", Map.of("status", "created")).get(0).get("money"));

        MyAccountActivity wallet = open(MyAccountActivity.class, new Intent());
        tab(wallet, "提现记录");
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).startsWith("提现金额：¥100.00申请时间："));
        // A withdrawal that has just been created shows as under review.
        assertTrue(texts(list.getChildAt(0)).endsWith("审核中"));
    }

    @Test
    public void withdrawFormRefusesAnEmptyOrZeroAmount() {
        MyDrawMoneyActivity draw = open(MyDrawMoneyActivity.class, new Intent());
        // A single space is refused as an empty amount, so the input must be trimmed before the
        // check.
        withdraw(draw, " ");
        assertEquals("请输入提现金额", toast());
        withdraw(draw, "0.00");
        assertEquals("提现金额须大于0", toast());
        // The expected count of 2 is what the store starts with, so neither refused amount reached
        // the backend.
        assertEquals(2, records("withdraw", null).size());
    }

    @Test
    public void boundCardKeepsItsIdPicturesAndItsAgreementShows() throws Exception {
        picture("id.png");
        MyBindCardActivity form = open(MyBindCardActivity.class, new Intent());
        String[] values = {"张三", "13800000000", "13800000001", "6222020000001234", "110101199001011234"};
        // The values line up with fields() by index: name, phone, bank phone, card number, ID
        // number.
        for (int i = 0; i < values.length; i++) fields(form).get(i).setText(values[i]);
        tap(form.findViewById(R.id.iv_id_front));
        waitFor(() -> records("upload", null).size() == 1);
        tap(form.findViewById(R.id.iv_id_back));
        // Each ID side is uploaded on its own tap; the count 2 confirms that both uploads arrived.
        waitFor(() -> records("upload", null).size() == 2);
        // The pause and later() give the screen time to apply the second upload's result before
        // submit.
        Thread.sleep(300);
        later();
        tap(form.findViewById(R.id.tv_card_submit));
        waitFor(form::isFinishing);
        Map<String, Object> card = records("bank_card", Map.of("bank_card_num", "6222020000001234")).get(0);
        // The store keeps only the last four digits of 6222020000001234, shown as "**** 1234".
        assertEquals(List.of(1L, "张三", "**** 1234"), List.of(card.get("user_id"), card.get("name"), card.get("card_no")));
        assertTrue(((String) card.get("id_back")).contains("/uploads/"));

        tap(form.findViewById(R.id.tv_bank_xie_yi));
        // The agreement screen receives the next intent and shows its HTML in the WebView.
        assertTrue(page(open(BankXieYiActivity.class, next())).contains("<h3>银行卡绑定协议</h3>"));
    }

    @Test
    public void bindCardFormAsksForEachEmptyFieldInTurn() {
        MyBindCardActivity form = open(MyBindCardActivity.class, new Intent());
        List<String> asked = new ArrayList<>();
        // Before each field is filled, a submit is made, so each toast names the first field that
        // is still empty.
        for (EditText field : fields(form)) {
            tap(form.findViewById(R.id.tv_card_submit));
            asked.add(toast());
            // A value of "1" is enough to pass that field's check.
            field.setText("1");
        }
        tap(form.findViewById(R.id.tv_card_submit));
        // With all five text fields set, the last missing item is the front ID photo.
        asked.add(toast());
        assertEquals(List.of("请输入持卡人姓名", "请输入手机号", "请输入银行预留手机号", "请输入银行卡号", "请输入身份证号", "请上传身份证正面照"), asked);
        // Still 2 cards, the store's starting count, so none of the refused submits created a
        // card.
        assertEquals(2, records("bank_card", null).size());
    }

    @Test
    public void reportSumsTheMoneyTypeInTheMonth() throws Exception {
        // The month is taken from the current date so that the inserted incomes fall in the month
        // the report opens on.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        // The new money type becomes a tab named 课程收益.
        backend.store().insert("money_type", Map.of("label", "course", "name", "课程收益"));
        // Days 01 and 02 exist in every month, so both incomes land in the current month whatever
        // today's date is.
        backend.store().insert("income", Map.of("user_id", 1, "label", "course", "source", "goods", "level", "direct", "settled", 1, "money", 12.5, "succes_time", month + "-01 10:00"));
        backend.store().insert("income", Map.of("user_id", 1, "label", "course", "source", "gift_bag", "level", "indirect", "settled", 1, "money", 7.25, "succes_time", month + "-02 10:00"));
        MyEarnReportActivity report = open(MyEarnReportActivity.class, new Intent());
        TextView figures = report.findViewById(R.id.tv_report);
        waitFor(() -> figures.getText().length() > 0);
        tab(report, "课程收益");
        // 12.50 from the direct goods income plus 7.25 from the indirect gift bag gives 19.75.
        waitFor(() -> figures.getText().toString().startsWith("总收益：¥19.75"));
        // Each income falls into its own source and level: the goods income counts as one direct
        // order, the gift bag as one indirect invite.
        assertEquals("总收益：¥19.75\n\n商品收益：¥12.50\n直推订单：1　间推订单：0\n直推预估收益：¥12.50　间推预估收益：¥0.00\n直推收益：¥12.50　间推收益：¥0.00\n\n"
                + "礼包收益：¥7.25\n直推邀请：0　间推邀请：1\n直推收益：¥0.00　间推收益：¥7.25\n深度奖励：¥0.00", figures.getText().toString());
        tap(report.findViewById(R.id.tv_month_prev));
        // The previous month has no incomes, so the total drops to 0.00.
        waitFor(() -> figures.getText().toString().startsWith("总收益：¥0.00"));
    }

    @Test
    public void teamShowsEachGroupsMembersPageByPage() throws Exception {
        MyTeamFenActivity team = open(MyTeamFenActivity.class, new Intent());
        RecyclerView list = team.findViewById(R.id.recyclerView);
        // The first page holds 10 members; loading more adds an eleventh.
        rows(list, 10);
        pull(team, false);
        rows(list, 11);
        // A RecyclerView binds only rows near the screen, so the list scrolls to position 10
        // before that row is looked up by text.
        list.scrollToPosition(10);
        later();
        assertEquals("昵称：悦悦姓名：孙悦手机号：13900000112", texts(row(list, "悦悦")));
        tab(team, "合伙人");
        rows(list, 2);
        // The invite button on a partner's row opens the invite poster screen.
        tap(row(list, "超超").findViewById(R.id.tv_btn_invite));
        assertOpened(MyInvitePeopleActivity.class, null, null);
    }

    @Test
    public void schoolChannelsSwitchTheArticlesAndOneOpens() throws Exception {
        ShopSchoolActivity school = open(ShopSchoolActivity.class, new Intent());
        RecyclerView list = school.findViewById(R.id.recyclerView);
        rows(list, 10);
        // The banner pager must have two pages.
        assertEquals(2, pager(school.findViewById(R.id.my_banner)).getAdapter().getCount());
        pull(school, false);
        rows(list, 11);
        tab(school, "团队管理");
        rows(list, 2);
        tap(row(list, "团队激励怎么做"));
        Intent detail = next();
        // The tapped article is sent as channel 2, content 13.
        assertEquals(List.of(2, 13), List.of(detail.getIntExtra("channel_id", 0), detail.getIntExtra("content_id", 0)));
        ShopSchoolDetailActivity article = open(ShopSchoolDetailActivity.class, detail);
        waitFor(() -> page(article) != null);
        assertTrue(texts(article.findViewById(R.id.myTitleBar)).contains("团队激励怎么做") && page(article).contains("激励"));
        tab(school, "营销技巧");
        // Switching to the third channel shows a full first page again.
        rows(list, 10);
    }

    private static void withdraw(MyDrawMoneyActivity draw, String amount) {
        type(draw, R.id.et_draw_money, amount);
        tap(draw.findViewById(R.id.tv_draw_submit));
    }

    /**
     * The order of the ids sets the order of the prompts expected in
     * bindCardFormAsksForEachEmptyFieldInTurn and of the values typed in
     * boundCardKeepsItsIdPicturesAndItsAgreementShows.
     */
    private static List<EditText> fields(MyBindCardActivity form) {
        List<EditText> fields = new ArrayList<>();
        for (int id : new int[]{R.id.et_card_name, R.id.et_card_phone, R.id.et_card_bank_phone, R.id.et_card_num, R.id.et_card_id_num}) {
            fields.add(form.findViewById(id));
        }
        return fields;
    }

    private static void rows(RecyclerView list, int count) throws InterruptedException {
        // The count must match exactly; a list that has loaded more or fewer rows keeps this
        // waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // later() follows the wait so the rows are bound before callers read child views.
        later();
    }

    /** Taps the tab of that name once the tabs are there. */
    private static void tab(Activity screen, String name) throws InterruptedException {
        // The same tab container id is used on each screen these tests switch tabs on.
        ViewGroup tabs = screen.findViewById(R.id.ll_my_tabs);
        waitFor(() -> texts(tabs).contains(name));
        // The wait ends only once a tab with this name exists, since tabs can arrive after the
        // screen opens.
        tap(row(tabs, name));
    }

    private static String page(Activity screen) {
        // Before any HTML has been loaded there is no record, and the method returns null, which
        // callers poll on.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
