/*
 * Drives the conference module's screens under Robolectric and checks what they show, which
 * screens they start and which rows they leave in the backend store. Each test opens a screen and
 * acts on its views, or sends EventBus messages with the codes the screens listen on
 * ("map_location", "map_member_search", "select_teacher"). It then waits for the list, toast or
 * stored record to match. Tests that write orders or conferences log in as user 1 first, and a
 * submit of the form succeeds only after a sponsor profile with prices is stored. Private helpers
 * at the end wrap taps, dialog picks and reading the list adapter's conference names.
 */
package com.valmetec.module_member;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.util.Base64;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalvotix.com.WithBackend;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.*;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_member.base.RouterMemberService;
import com.valmetec.module_member.view.activity.*;
import com.valmetec.module_member.view.fragment.MemberFragment;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.utils.*;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.libBaseCommon.eventbus.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

/**
 * The conference screens against the backend stand-in, then the rules they rest
 * on: the form's checks, the filter panel's clear, the filters reaching the list, payment unpaid.
 */
public class MemberTest extends WithBackend {
    /**
     * The four conference names the Shanghai list should show, in order, joined by commas exactly
     * as names() joins them, so a whole list compares as one string.
     */
    private static final String SHANGHAI = "长三角职业教育大会,公务员面试线上公开课,2027考研冲刺峰会,上海教育创新论坛";

    @Test
    public void tabListsTheLocatedCitysConferencesAndOpensItsScreens() throws Exception {
        View tab = memberTab();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The city label, the list data and the pager inside the list all fill asynchronously, so
        // the test waits for all three before counting the pager's pages.
        waitFor(() -> "上海市".equals(text(tab, R.id.tv_member_city)) && names(list).equals(SHANGHAI) && pager(list).getChildCount() > 0);
        assertEquals(2, pager(list).getAdapter().getCount());

        // Tapping a row opens the detail with that conference's id; here the first Shanghai row
        // carries id 6.
        tap(row(list, "长三角职业教育大会"));
        assertOpened(MemberDetailActivity.class, "member_id", 6);
        tap(tab.findViewById(R.id.tv_member_city));
        assertOpened(MemberCityActivity.class, null, null);
        tap(tab.findViewById(R.id.tv_member_search));
        assertOpened(MemberSearchActivity.class, "member_type_select", -1);
        tap(tab.findViewById(R.id.tv_member_add));
        assertOpened(MemberAddActivity.class, null, null);

        // "map_location" from the "my" address map carries another type: the tab leaves it.
        EventBusUtil.sendEvent(new MessageEvent<>("map_location", new Object()));
        // A map payload with a city name and id switches the tab's city; id 440100 leaves a single
        // conference in the list.
        EventBusUtil.sendEvent(new MessageEvent<>("map_location", Map.of("cityName", "广州市", "cityId", "440100")));
        waitFor(() -> names(list).equals("职业规划论坛"));
        assertEquals("广州市", text(tab, R.id.tv_member_city));
    }

    @Test
    public void cityPickerJumpsByLetterAndSendsThePickedCity() throws Exception {
        // Listening starts before the picker opens so the event sent on the tap is caught.
        Events events = listen();
        MemberCityActivity city = open(MemberCityActivity.class, null, null);
        RecyclerView list = city.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("成都市"));
        // A tap on a hot-city row sends "map_location" with that city's name and id, then finishes
        // the picker.
        tap(row(city.findViewById(R.id.hotRecyclerView), "杭州市"));
        assertEquals(Map.of("cityName", "杭州市", "cityId", "330100"), events.data("map_location"));
        assertTrue(city.isFinishing());

        SideLetterBar bar = city.findViewById(R.id.sideLetterBar);
        // The touch lands at 1.5/26 of the bar's height, the middle of the second of 26 equal
        // slots, so the bar resolves index 1 and the list should scroll so position 1 is the first
        // visible row.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 1.5f / 26, 0));
        later(1);
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void filterPanelSendsTheShownTypeAndTheChosenState() throws Exception {
        Events events = listen();
        // The type comes from the "member_type_select" extra, here 1, and goes back unchanged as
        // conference_class_id.
        MemberSearchActivity search = open(MemberSearchActivity.class, "member_type_select", 1);
        // Four children in the type list mark the panel as loaded before any tap.
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildCount() == 4);
        // The end state button gives range_time_state 3; no dates are picked, so both times go out
        // as empty strings.
        tap(search, R.id.member_end);
        tap(search, R.id.tv_search_btn);
        assertEquals(Map.of("conference_class_id", 1, "range_time_state", 3, "startTime", "", "endTime", ""), events.data("map_member_search"));
    }

    @Test
    public void createdConferenceIsStoredAndListed() throws Exception {
        logInAsUser1();
        // Stores per-type prices so the submit is accepted; without a stored profile the form
        // refuses, as the nine-cover test shows.
        storeProfileWithPrices();
        picture("cover.png");
        MemberAddActivity add = open(MemberAddActivity.class, null, null);
        // Waits 600 ms of wall time so the screen's startup work ends before typing.
        settle();
        type(add, R.id.et_add_name, "新会务");
        pick(add, R.id.tv_add_type, 0);
        type(add, R.id.et_add_video_url, "http://live/1");
        // After this pick the stored row below carries price 50.00 and is_offline 2.
        pick(add, R.id.tv_add_member_type, 2);
        fill(add);
        ZzImageBox box = add.findViewById(R.id.zz_image_box);
        // The last child of the image box is its add control; clicking it takes the offered
        // picture and uploads it, giving one "upload" record.
        box.getChildAt(box.getChildCount() - 1).performClick();
        waitFor(() -> records("upload", null).size() == 1);
        settle();
        tap(add, R.id.tv_btn_add_member);
        waitFor(() -> "发起会务成功".equals(ShadowToast.getTextOfLatestToast()));

        // Finds the new row by name and checks class, city 110100 from the region picker's first
        // value, price, offline flag and owner in one list comparison.
        Map<String, Object> made = records("conference", Map.of("conference_name", "新会务")).get(0);
        assertEquals("[3, 110100, 50.00, 2, 1]", List.of(made.get("conference_class_id"), made.get("city"), made.get("price"),
                made.get("is_offline"), made.get("user_id")).toString());
        // The address info joins the picked region text with the typed detail.
        assertEquals("北京市北京市东城区长安街1号", made.get("addressInfo"));
        assertEquals(1, ((List<?>) made.get("conference_cover_arr")).size());

        View tab = memberTab();
        // The tab starts in Shanghai, where the new Beijing conference must not appear.
        waitFor(() -> "上海市".equals(text(tab, R.id.tv_member_city)) && names(tab.findViewById(R.id.recyclerView)).equals(SHANGHAI));
        // Switching to city 110100 brings the new conference in at the end of that city's list.
        EventBusUtil.sendEvent(new MessageEvent<>("map_location", Map.of("cityName", "北京市", "cityId", "110100")));
        waitFor(() -> names(tab.findViewById(R.id.recyclerView)).endsWith("新会务"));
    }

    @Test
    public void detailSignsUpToTheCheckoutOrStraightToSuccessWhenFree() throws Exception {
        logInAsUser1();
        // Conference 1 has a fee of 199.00, so signing up stores an unpaid order and starts the
        // checkout.
        MemberDetailActivity detail = open(MemberDetailActivity.class, "member_id", 1);
        waitFor(() -> "2027考研冲刺峰会".equals(text(detail, R.id.tv_detail_name)));
        assertEquals("报名费用：¥199.00", text(detail, R.id.tv_detail_price));
        tap(detail, R.id.tv_btn_apply);
        waitFor(() -> !records("conference_order", Map.of("user_id", 1, "conference_id", 1, "pay_state", 0)).isEmpty());
        assertEquals(1, started(MemberReportActivity.class).getIntent().getExtras().get("member_id"));

        // Conference 5 is free: its order is stored already paid (pay_state 1) and the success
        // screen starts with no checkout.
        MemberDetailActivity free = open(MemberDetailActivity.class, "member_id", 5);
        tap(free, R.id.tv_btn_apply);
        waitFor(() -> !records("conference_order", Map.of("user_id", 1, "conference_id", 5, "pay_state", 1)).isEmpty());
        started(MemberSuccessActivity.class);
    }

    @Test
    public void wechatCheckoutOpensSuccessOncePaid() throws Exception {
        logInAsUser1();
        // Seeds an unpaid order for conference 1 so the checkout has something to pay; the
        // returned row's id is used for the lookups below.
        Map<String, Object> order = backend.store().insert("conference_order", new HashMap<>(Map.of("order_sn", "HW1", "user_id", 1, "conference_id", 1, "amount", "199.00", "pay_state", 0)));
        MemberReportActivity report = open(MemberReportActivity.class, "member_id", 1);
        ViewGroup ways = report.findViewById(R.id.ll_pay_types);
        // The checkout is ready once the price shows and three payment rows are listed.
        waitFor(() -> "¥199.00".equals(text(report, R.id.tv_report_price)) && ways.getChildCount() == 3);
        tap(report, R.id.tv_btn_pay);
        // Paying before any method is chosen only toasts a request to choose one.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Tapping the name inside the wechat row selects that method.
        tap(row(ways, "微信支付").findViewById(R.id.tv_pay_name));
        tap(report, R.id.tv_btn_pay);
        // The order is tagged with payment_type "wechat" once the pay request reaches the backend.
        waitFor(() -> "wechat".equals(backend.store().find("conference_order", order.get("id")).get("payment_type")));

        // Marks the order paid directly in the store, then has the presenter poll the state by
        // order_sn; a paid answer finishes the checkout and starts the success screen.
        backend.store().update("conference_order", order.get("id"), Map.of("pay_state", 1));
        report.getMvpPresenter().requestPayOrderState("HW1");
        waitFor(report::isFinishing);
        assertOpened(MemberSuccessActivity.class, null, null);
        MemberSuccessActivity success = open(MemberSuccessActivity.class, null, null);
        tap(success, R.id.rtv_btn_main);
        Intent main = next();
        assertEquals(MainTaskActivity.class.getName(), main.getComponent().getClassName());
        // Masking with the flag checks that clear-task is set whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** The tab and the detail open the other screens through the same provider. */
    @Test
    public void routerIsRegisteredAndOpensTheCheckoutOfAConference() {
        // The route path must resolve to the module's own provider object.
        Object provider = ARouter.getInstance().build("/module_member/view/activity").navigation();
        assertTrue(provider instanceof RouterMemberService);
        ((IMemberProvider) provider).goMemberReportActivity(Robolectric.buildActivity(Activity.class).setup().get(), 4);
        // The provider starts the checkout with the given id under "member_id".
        assertOpened(MemberReportActivity.class, "member_id", 4);
    }

    @Test
    public void eachEmptyFieldOfTheFormToastsInOrder() throws Exception {
        // With nothing filled, each submit toasts the first missing field, and filling that field
        // moves the message on to the next one.
        MemberAddActivity add = open(MemberAddActivity.class, null, null);
        assertEquals("请填写人数", submit(add));
        type(add, R.id.et_add_number, "50");
        assertEquals("请选择活动类型", submit(add));
        pick(add, R.id.tv_add_type, 1);
        assertEquals("请选择老师", submit(add));
        // The teacher arrives as an EventBus message holding a map, not through a screen.
        EventBusUtil.sendEvent(new MessageEvent<>("select_teacher", teacher()));
        assertEquals("请选择地址", submit(add));
        // The address field opens a region dialog; confirming takes its first value.
        tap(add, R.id.tv_add_address);
        confirm();
        assertEquals("请输入详细地址", submit(add));
        type(add, R.id.et_add_address, "长安街1号");
        assertEquals("请上传图片", submit(add));
    }

    @Test
    public void aFailedCoverUploadKeepsItsPlaceAndTheBoxStopsAtNine() throws Exception {
        logInAsUser1();
        picture("cover.png");
        MemberAddActivity add = open(MemberAddActivity.class, null, null);
        settle();
        type(add, R.id.et_add_name, "九图会务");
        pick(add, R.id.tv_add_type, 1);
        fill(add);
        ZzImageBox box = add.findViewById(R.id.zz_image_box);
        // Going offline before the add click makes the single upload fail.
        offline();
        box.getChildAt(box.getChildCount() - 1).performClick();
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // A picture whose upload failed stays in the box and blocks the submit.
        assertEquals("图片未上传完成", submit(add));

        online();
        // Eight more pictures plus the failed one bring the box to nine, its limit.
        for (int i = 1; i < 9; i++) picture("p" + i + ".png");
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertEquals(9, box.getCount());
        // Only the eight new pictures leave upload records; the failed one left none.
        waitFor(() -> records("upload", null).size() == 8);
        settle();
        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();
        // A logged-in user with no stored price profile is asked to become a sponsor first.
        assertEquals("请先申请成为主办方", submit(add));
        storeProfileWithPrices();
        tap(add, R.id.tv_btn_add_member);
        waitFor(() -> "发起会务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, ((List<?>) records("conference", Map.of("conference_name", "九图会务")).get(0).get("conference_cover_arr")).size());
    }

    @Test
    public void filterPanelClearSendsNoFilters() throws Exception {
        Events events = listen();
        // The type extra is 2 here, yet the clear below still sends -1.
        MemberSearchActivity search = open(MemberSearchActivity.class, "member_type_select", 2);
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildCount() == 4);
        tap(search, R.id.member_start);
        // Clear deselects the state buttons and drops the type taken from the extra, so the sent
        // map holds -1 for both and empty dates.
        tap(search, R.id.tv_search_clear);
        assertFalse(search.findViewById(R.id.member_start).isSelected());
        tap(search, R.id.tv_search_btn);
        assertEquals(Map.of("conference_class_id", -1, "range_time_state", -1, "startTime", "", "endTime", ""), events.data("map_member_search"));
    }

    @Test
    public void typeStateAndDateFiltersReachTheList() throws Exception {
        View tab = memberTab();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        RecyclerView types = tab.findViewById(R.id.typeRecyclerView);
        waitFor(() -> names(list).equals(SHANGHAI) && types.getChildCount() == 4);
        // Tapping the second type row narrows the list to two conferences.
        tap(types.getChildAt(1));
        waitFor(() -> names(list).equals("公务员面试线上公开课,上海教育创新论坛"));
        // A state-3 search sent with type -1 leaves one conference.
        search(-1, 3, "");
        waitFor(() -> names(list).equals("长三角职业教育大会"));
        // A start date with state -1 filters by date alone.
        search(-1, -1, "2027-02-01");
        waitFor(() -> names(list).equals("上海教育创新论坛"));
    }

    /**
     * Sends the same map the filter panel sends, so the tab reacts as it does to the panel.
     */
    private static void search(int type, int state, String start) {
        EventBusUtil.sendEvent(new MessageEvent<>("map_member_search", Map.of("conference_class_id", type, "range_time_state", state, "startTime", start, "endTime", "")));
    }

    @Test
    public void bankCardPaymentAnswersUnpaidAndCardsUnbind() throws Exception {
        logInAsUser1();
        // Seeds an unpaid 49.00 order for conference 4.
        backend.store().insert("conference_order", new HashMap<>(Map.of("order_sn", "HW2", "user_id", 1, "conference_id", 4, "amount", "49.00", "pay_state", 0)));
        MemberReportActivity report = open(MemberReportActivity.class, "member_id", 4);
        ViewGroup ways = report.findViewById(R.id.ll_pay_types);
        waitFor(() -> ways.getChildCount() == 3);
        // Selects a bank card row; paying with a card shows the SMS code field first.
        tap(row(ways, "招商银行").findViewById(R.id.tv_pay_name));
        tap(report, R.id.tv_btn_pay);
        waitFor(() -> report.findViewById(R.id.ll_sms).getVisibility() == View.VISIBLE);
        List<Map<String, Object>> sms = records("sms", null);
        // Types the code the backend stored last under "sms".
        type(report, R.id.et_sms_code, String.valueOf(sms.get(sms.size() - 1).get("code")));
        tap(report, R.id.tv_btn_confirm);
        // Even with the right code the backend answers unpaid, so the screen toasts and the order
        // keeps pay_state 0.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // String.valueOf lets the check pass whether the store keeps the state as a number or a
        // string.
        assertEquals("0", String.valueOf(records("conference_order", Map.of("order_sn", "HW2")).get(0).get("pay_state")));

        // Unbinding another card removes its row, three to two, and flags bank_card 2 as unbound.
        tap(row(ways, "中国银行").findViewById(R.id.tv_pay_unbind));
        waitFor(() -> ways.getChildCount() == 2);
        assertEquals("1", String.valueOf(backend.store().find("bank_card", 2).get("unbound")));
    }

    /** The profile of a user who runs a sponsor, as the "my" tab stores it. */
    private static void storeProfileWithPrices() throws IOException {
        // Only conference_price is set, keyed "1" to 100 and "2" to 50; every other field keeps
        // its default.
        UserInfoBean.DataBean info = new Gson().fromJson("{\"conference_price\":{\"1\":\"100\",\"2\":\"50\"}}", UserInfoBean.DataBean.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bean is Java-serialized and then Base64-encoded so it can be kept as one string
        // under SP_PERSONAL_INFO.
        new ObjectOutputStream(bytes).writeObject(info);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    private static HashMap<String, Object> teacher() {
        // Four string fields, in the shape the select_teacher message carries.
        return new HashMap<>(Map.of("teacher_name", "林涛", "lecturer_id", "12", "course_length", "10", "commission_rate", "10"));
    }

    /** Region, dates and times at the pickers' first values, teacher, headcount, address, detail. */
    private static void fill(MemberAddActivity add) {
        // Each of these fields opens a dialog, and confirming takes the dialog's first value.
        for (int id : new int[]{R.id.tv_add_address, R.id.tv_add_start_date, R.id.tv_add_start_time, R.id.tv_add_end_date, R.id.tv_add_end_time}) {
            tap(add.findViewById(id));
            confirm();
        }
        EventBusUtil.sendEvent(new MessageEvent<>("select_teacher", teacher()));
        type(add, R.id.et_add_number, "50");
        type(add, R.id.et_add_address, "长安街1号");
        type(add, R.id.et_add_content, "详情");
    }

    private static void pick(Activity activity, int id, int item) {
        tap(activity.findViewById(id));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the item at the given position of the latest dialog's list; no row view is
        // passed.
        items.performItemClick(null, item, item);
        later(0);
    }

    /**
     * Taps the confirm button of whichever dialog opened last.
     */
    private static void confirm() { tap(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm)); }

    private View memberTab() {
        MainTaskActivity main = open(MainTaskActivity.class, null, null);
        tap(main.findViewById(R.id.tv_tab_member));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns the conference fragment's view once the tab click has added it.
            if (fragment instanceof MemberFragment) return fragment.getView();
        }
        // Fails the test when the main screen never adds a MemberFragment.
        throw new AssertionError("no conference tab");
    }

    /**
     * Blocks for 600 ms by polling a clock condition, so timed work on the screen can finish.
     */
    private static void settle() throws InterruptedException { long end = System.currentTimeMillis() + 600; waitFor(() -> System.currentTimeMillis() > end); }

    private static String submit(Activity add) {
        tap(add, R.id.tv_btn_add_member);
        // Returns the newest toast, which may belong to an earlier action if this submit shows
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(Activity screen, int id) { tap(screen.findViewById(id)); }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String names(RecyclerView list) {
        // Reads the adapter's data rather than the views, so rows scrolled off screen still count.
        return ((MemberListAdapter) list.getAdapter()).getData().stream().map(MemberListBean.DataBean.ListBean::getConference_name)
                .collect(Collectors.joining(","));
    }
}
