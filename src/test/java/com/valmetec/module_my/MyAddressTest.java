/*
 * Drives the address list, add and edit screens, the checkout's address pick and the map place
 * picker, then reads the backend store to check what each save, delete or order wrote. Every test
 * runs as user 1 through the login before each test. A screen started by a tap is opened from the
 * next started intent, so each test walks the same path a user takes from screen to screen. The
 * map search test points BaseApi at a local HttpServer whose answer changes with each request, to
 * drive the retries.
 */
package com.valmetec.module_my;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvotix.com.WithBackend;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.sun.net.httpserver.HttpServer;
import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.view.activity.*;
import com.valmetec.module_my.view.fragment.GdMyLocationActivity;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The address screens and the map place picker against the backend stand-in,
 * logged in as user 1 (whose default address is 张三's), then the rules they rest on: the form's
 * empty fields and the map search's retries and failures through NetManager.
 */
public class MyAddressTest extends WithBackend {
    @Before
    public void logIn() {
        // Every test reads or changes user 1's addresses, so the login runs before each one.
        logInAsUser1();
    }

    @Test
    public void addedAddressShowsInTheList() throws Exception {
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        waitFor(() -> texts(list).contains("张三"));
        // The title bar's third child holds the add control as its first child; the tap starts the
        // add screen opened next.
        tap(((ViewGroup) ((ViewGroup) list.findViewById(R.id.myTitleBar)).getChildAt(2)).getChildAt(0));
        AddressAddActivity add = open(AddressAddActivity.class, next());
        for (int field = 0; field < 4; field++) fill(add, field);
        tap(add.findViewById(R.id.tv_address_save));
        waitFor(add::isFinishing);
        // Restarting the list reloads it; the expected text lists the default address first, then
        // the new one.
        restart(list);
        waitFor(() -> texts(list.findViewById(R.id.recyclerView))
                .equals("张三13800000000默认上海市上海市黄浦区人民大道200号编辑李四13900000000北京市北京市东城区长安街1号编辑"));
    }

    @Test
    public void editedAddressBecomesTheOnlyDefault() throws Exception {
        // A copy of address 1 becomes address 2, so both start as default; address 2 is then
        // renamed and made non-default.
        backend.store().insert("address", new HashMap<>(backend.store().find("address", 1)));
        backend.store().update("address", 2, Map.of("name", "李四", "isdefault", "0"));
        AddressEditActivity edit = edit("李四");
        assertEquals("李四", text(edit, R.id.et_address_name));
        type(edit, R.id.et_address_detail, "南京路1号");
        // Saving address 2 with default ticked makes it the default and clears address 1's flag.
        tap(edit.findViewById(R.id.cb_address_default));
        tap(edit.findViewById(R.id.tv_address_save));
        waitFor(edit::isFinishing);
        // region_id is checked as the long 310101 alongside both default flags.
        assertEquals(List.of("南京路1号", "1", 310101L, "0"), List.of(backend.store().find("address", 2).get("detail"),
                backend.store().find("address", 2).get("isdefault"), backend.store().find("address", 2).get("region_id"),
                backend.store().find("address", 1).get("isdefault")));
    }

    @Test
    public void deletedAddressLeavesTheList() throws Exception {
        AddressEditActivity edit = edit("张三");
        tap(edit.findViewById(R.id.tv_address_delete));
        waitFor(edit::isFinishing);
        // The list opened by edit() is the first activity recorded in opened.
        AddressListActivity list = (AddressListActivity) opened.get(0).get();
        restart(list);
        waitFor(() -> ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount() == 0);
        // The row stays in the store with deletetime set instead of being removed.
        assertNotNull(backend.store().find("address", 1).get("deletetime"));
    }

    @Test
    public void addressPickedAtCheckoutIsShownPricedAndOrderedWith() throws Exception {
        // Region 310101 gets an extra freight of 5.00.
        backend.store().insert("freight", Map.of("region_id", "310101", "extra", "5.00"));
        Intent intent = new Intent().putExtra("goods_spec_id", "{\"goods_spec_id\":11,\"goods_id\":1,\"amount\":1}").putExtra("goods_num", 1)
                .putExtra("goods_name", "考研英语词汇").putExtra("goods_price", "32.00").putExtra("goods_freight", "{\"goods_spec_id\":11,\"amount\":1}");
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, intent);
        // Before any address is picked the summary shows freight 8.00 and total 40.00, the 32.00
        // price plus 8.00.
        waitFor(() -> texts(confirm).contains("¥8.00合计¥40.00支付方式微信支付"));
        tap(confirm.findViewById(R.id.tv_address));
        AddressListActivity list = open(AddressListActivity.class, next());
        waitFor(() -> texts(list).contains("张三"));
        // Opened from checkout, a row tap selects the address and finishes the list instead of
        // editing it.
        tap(row(list.findViewById(R.id.recyclerView), "张三"));
        assertTrue(list.isFinishing());
        // After the pick the address shows and ¥13.00 appears, the 8.00 plus the region's 5.00
        // extra.
        waitFor(() -> texts(confirm).contains("张三 13800000000\n上海市上海市黄浦区人民大道200号") && texts(confirm).contains("¥13.00"));
        tap(confirm.findViewById(R.id.tv_submit_order));
        // The order is stored with the picked address id 1.
        waitFor(() -> !records("shop_order", Map.of("address_id", 1)).isEmpty());
    }

    @Test
    public void mapPickerFindsAPlaceByKeywordAndSendsIt() throws Exception {
        GdMyLocationActivity map = openMap();
        ViewGroup places = map.findViewById(R.id.mRecyclerView);
        // The nearby places list fills before any search is made.
        waitFor(() -> texts(places).startsWith("人民广场上海市上海市黄浦区上海博物馆"));
        type(map, R.id.et_map_search, "图书馆");
        tap(map.findViewById(R.id.tv_search));
        waitFor(() -> texts(places).equals("上海图书馆上海市上海市徐汇区"));
        // Listening starts just before the tap and stops right after it, so events.got holds only
        // the pick's message.
        Events events = listen();
        tap(places.getChildAt(0));
        EventBusUtil.unregister(events);
        MapBean picked = (MapBean) events.got.get(0).getData();
        assertEquals("map_location 上海图书馆 31.2078 121.4455", events.got.get(0).getCode() + " " + picked.getAddress() + " "
                + picked.getActualLat() + " " + picked.getActualLon());
        assertTrue(map.isFinishing());
    }

    @Test
    public void addressFormNamesTheFirstEmptyField() {
        AddressAddActivity add = open(AddressAddActivity.class, new Intent());
        List<String> asked = new ArrayList<>();
        // Save is tapped before each field is filled, so the toasts name the fields in form order.
        for (int field = 0; field < 4; field++) {
            tap(add.findViewById(R.id.tv_address_save));
            asked.add(ShadowToast.getTextOfLatestToast());
            fill(add, field);
        }
        // A detail of spaces only is still rejected, and the form stays open.
        type(add, R.id.et_address_detail, "  ");
        tap(add.findViewById(R.id.tv_address_save));
        asked.add(ShadowToast.getTextOfLatestToast());
        assertEquals("[请输入收货人, 请输入手机号码, 请选择所在地区, 请输入详细地址, 请输入详细地址]", asked.toString());
        assertFalse(add.isFinishing());
    }

    /** An empty answer earns a second attempt; a failing server gets 2 + 3 tries and leaves the list as it was. */
    @Test
    public void mapSearchRetriesAnEmptyAnswerAndSurvivesAFailingServer() throws Exception {
        // Counts requests to paths ending in /poi; any other path answers 500 without being
        // counted.
        AtomicInteger searches = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The first search request gets an empty 200, the second a one-place result, and every
            // later one a 500.
            int hit = exchange.getRequestURI().getPath().endsWith("/poi") ? searches.incrementAndGet() : 0;
            byte[] body = (hit == 2 ? "{\"code\":1,\"data\":{\"pois\":[{\"title\":\"人民广场\",\"point\":{\"latitude\":31.2,\"longitude\":121.4}}]}}" : "")
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(hit == 1 || hit == 2 ? 200 : 500, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Points the API base at the local server so the map search requests go there.
            BaseApi.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            GdMyLocationActivity map = openMap();
            type(map, R.id.et_map_search, "人民");
            tap(map.findViewById(R.id.tv_search));
            waitFor(() -> texts(map.findViewById(R.id.mRecyclerView)).startsWith("人民广场"));
            // Two requests: the empty answer, then the result.
            assertEquals(2, searches.get());
            tap(map.findViewById(R.id.tv_search));
            // The second search fails on requests 3 to 7, five in all.
            waitFor(() -> searches.get() == 7);
            Thread.sleep(200);
            later();
            // After the failures the list still shows the earlier result.
            assertTrue(texts(map.findViewById(R.id.mRecyclerView)).startsWith("人民广场"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }

    private GdMyLocationActivity openMap() {
        // Opens the map through the module's router provider, then opens the activity from the
        // intent it started.
        IMyProvider my = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        my.goToMapLocationActivity(Robolectric.buildActivity(Activity.class).setup().get());
        return open(GdMyLocationActivity.class, next());
    }

    /** The list, then the edit screen its edit control opens for the named address. */
    private AddressEditActivity edit(String name) throws Exception {
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        waitFor(() -> texts(list).contains(name));
        tap(row(list.findViewById(R.id.recyclerView), name).findViewById(R.id.iv_address_edit));
        // The edit control's tap starts the edit screen, which is opened from the next intent.
        return open(AddressEditActivity.class, next());
    }

    /** Name, phone, region (the picker's first) or detail of the form. */
    private static void fill(Activity form, int field) {
        // Field 2, the region, goes through the dialog, so index 2 of the arrays below is never
        // read.
        if (field == 2) {
            tap(form.findViewById(R.id.tv_address_region));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm));
        } else {
            int[] ids = {R.id.et_address_name, R.id.et_address_phone, 0, R.id.et_address_detail};
            type(form, ids[field], new String[]{"李四", "13900000000", "", "长安街1号"}[field]);
        }
    }
}
