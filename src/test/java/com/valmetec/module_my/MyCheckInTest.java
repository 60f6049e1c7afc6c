/*
 * Drives the sponsor check-in screens under Robolectric. Each test opens a screen, taps and types
 * through it, waits for the list or toast it expects, and then checks the rows the backend store
 * kept. logIn runs before every test, so each screen opens as user 1 with sponsor id 1 already
 * saved in shared preferences. The screens hand data to each other in two ways: an EventBus
 * message carries the map answer, and a pick screen finishes after a tap to return its choice.
 * Each test asserts steps in the order the screens produce them.
 */
package com.valmetec.module_my;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvotix.com.WithBackend;
import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.view.activity.*;
import com.valmetec.module_my.view.fragment.GdMyLocationActivity;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The sponsor's check-in places and checkers against the backend stand-in as user 1 who
 * runs sponsor 1; then the rules it rests on: the enabled state a checker shows, the map answer
 * taken only as a MapBean, and the location permission asked before a place is added.
 */
public class MyCheckInTest extends WithBackend {

    @Before
    public void logIn() {
        logInAsUser1();
        // The sponsor id is written after login and before any screen opens. The lists below
        // expect sponsor 1's existing rows: two places and one checker, 张明.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_SPONSOR_ID, 1);
    }

    @Test
    public void aPlaceIsAddedFromTheMapEditedAndDeleted() throws Exception {
        CheckAddressActivity places = open(CheckAddressActivity.class, null, null);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        // The list's row texts, joined, must match both places exactly and in order. Each row
        // gives its name, then phone, then address.
        waitFor(() -> texts(list).equals("人民广场签到点021-63210001上海市黄浦区人民大道200号南京东路签到点021-63210002上海市黄浦区南京东路300号"));
        // Location permission is granted before tapping add, so the tap goes straight to the add
        // screen. The refused path is in aRefusedLocationPermissionOffersTheSettings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.requestPermissions);
        tap(places.findViewById(R.id.tv_check_add));
        AddCheckAddressActivity add = started(AddCheckAddressActivity.class);
        tap(add.findViewById(R.id.tv_check_pick));
        // Picking starts the map screen, but the test never runs it. Instead the answer is posted
        // directly on the EventBus, under the key the add screen takes it from.
        assertEquals(GdMyLocationActivity.class.getName(), next().getComponent().getClassName());
        MapBean map = new MapBean();
        map.setAddress("上海博物馆");
        map.setActualLat(31.2286);
        map.setActualLon(121.4751);
        // The answer is sent as a MapBean. theMapAnswerIsTakenOnlyAsAMapBean shows that a plain
        // Map under the same key is ignored.
        EventBusUtil.sendEvent(new MessageEvent<>("map_location", map));
        type(add, R.id.et_check_name, "博物馆签到点");
        type(add, R.id.et_check_mobile, "021-63723500");
        tap(add.findViewById(R.id.tv_check_save));
        waitFor(add::isFinishing);
        // Exactly one place row must hold the new name, the picked address as detail, and the
        // MapBean's latitude and longitude.
        assertEquals(1, records("sponsor_check_place", Map.of("name", "博物馆签到点", "detail", "上海博物馆", "latitude", 31.2286, "longitude", 121.4751)).size());
        // Reloading the list shows the new place last. It is stored as id 3, after the two
        // existing places.
        restart(places);
        waitFor(() -> texts(list).endsWith("博物馆签到点021-63723500上海博物馆"));

        tap(row(list, "博物馆签到点"));
        CheckAddressEditActivity edit = started(CheckAddressEditActivity.class);
        type(edit, R.id.et_check_name, "博物馆东门");
        tap(edit.findViewById(R.id.tv_check_save));
        waitFor(edit::isFinishing);
        // Editing only the name must leave the coordinates unchanged. Latitude is compared as the
        // string "31.2286".
        assertEquals("31.2286", backend.store().find("sponsor_check_place", 3).get("latitude"));
        restart(places);
        waitFor(() -> texts(list).endsWith("博物馆东门021-63723500上海博物馆"));
        tap(row(list, "博物馆东门"));
        CheckAddressEditActivity again = started(CheckAddressEditActivity.class);
        tap(again.findViewById(R.id.tv_check_delete));
        waitFor(again::isFinishing);
        restart(places);
        // After deletion the list is back to the two original places.
        waitFor(() -> list.getChildCount() == 2);
        // Deletion keeps the row in the store and sets its deletetime.
        assertNotNull(backend.store().find("sponsor_check_place", 3).get("deletetime"));
    }

    /** The person comes back from the member search as "check_man_data", the place as "check_address_dara". */
    @Test
    public void aCheckerIsAddedFromAMemberFoundByMobileAndAPickedPlace() throws Exception {
        CheckPersonalActivity checkers = open(CheckPersonalActivity.class, null, null);
        tap(checkers.findViewById(R.id.tv_check_add));
        AddCheckPersonalActivity add = started(AddCheckPersonalActivity.class);
        // Saving before a person is picked must only toast 请选择签到人员.
        tap(add.findViewById(R.id.tv_check_save));
        waitFor(() -> "请选择签到人员".equals(ShadowToast.getTextOfLatestToast()));

        tap(add.findViewById(R.id.tv_check_pick));
        CheckPersonalSelectActivity person = started(CheckPersonalSelectActivity.class);
        RecyclerView members = person.findViewById(R.id.recyclerView);
        // Three members show before searching. Searching "1370" narrows the list to 李华 and 王芳, in
        // that order.
        waitFor(() -> members.getChildCount() == 3);
        type(person, R.id.et_check_search, "1370");
        tap(person.findViewById(R.id.tv_check_search));
        waitFor(() -> texts(members).equals("李华王芳"));
        tap(row(members, "李华"));
        // Tapping a member finishes the picker at once and hands the choice back to the add
        // screen.
        assertTrue(person.isFinishing());

        tap(add.findViewById(R.id.tv_check_place));
        CheckAddressSelectActivity place = started(CheckAddressSelectActivity.class);
        RecyclerView places = place.findViewById(R.id.recyclerView);
        waitFor(() -> places.getChildCount() == 2);
        // The place picker hides its add button, unlike the place list screen, which shows one.
        assertFalse(place.findViewById(R.id.tv_check_add).isShown());
        tap(row(places, "南京东路签到点"));
        assertTrue(place.isFinishing());
        // Both picked names land on the add screen's two pick fields.
        assertEquals("李华南京东路签到点", text(add, R.id.tv_check_pick) + text(add, R.id.tv_check_place));

        tap(add.findViewById(R.id.tv_check_save));
        waitFor(add::isFinishing);
        // The checker row ties sponsor 1 to 李华 (user 2) and 南京东路签到点 (place 2), and is enabled with
        // status 1.
        assertEquals(1, records("sponsor_checker", Map.of("sponsor_id", 1, "user_id", 2, "check_place_id", 2, "status", 1)).size());
        restart(checkers);
        RecyclerView list = checkers.findViewById(R.id.recyclerView);
        // The new checker lists after 张明, and both show as enabled.
        waitFor(() -> texts(list).equals("张明已启用李华已启用"));
    }

    @Test
    public void aCheckerIsDisabledEnabledAndRemoved() throws Exception {
        CheckPersonalActivity checkers = open(CheckPersonalActivity.class, null, null);
        RecyclerView list = checkers.findViewById(R.id.recyclerView);
        // Each step is {label shown, edit button text, status stored after the tap, whether the
        // status view is selected before the tap}. The first step disables 张明 and stores 0; the
        // second enables him again and stores 1.
        for (Object[] step : new Object[][]{{"已启用", "禁用", "0", true}, {"已禁用", "启用", "1", false}}) {
            waitFor(() -> texts(list).equals("张明" + step[0]));
            // An enabled checker's status view is selected; a disabled checker's is not.
            assertEquals(step[3], row(list, "张明").findViewById(R.id.check_man_state).isSelected());
            tap(row(list, "张明"));
            CheckPersonEditActivity edit = started(CheckPersonEditActivity.class);
            assertEquals(step[1], text(edit, R.id.tv_check_save));
            tap(edit.findViewById(R.id.tv_check_save));
            waitFor(edit::isFinishing);
            // The status goes through String.valueOf, so the assertion holds whether the store
            // keeps it as a number or as a string.
            assertEquals(step[2], String.valueOf(backend.store().find("sponsor_checker", 1).get("status")));
            // Reloading the list shows the new label for the next step to wait on.
            restart(checkers);
        }
        waitFor(() -> texts(list).equals("张明已启用"));
        tap(row(list, "张明"));
        CheckPersonEditActivity edit = started(CheckPersonEditActivity.class);
        tap(edit.findViewById(R.id.tv_check_delete));
        waitFor(edit::isFinishing);
        restart(checkers);
        // Removing the only checker leaves the adapter with no items, while its row stays in the
        // store with deletetime set.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNotNull(backend.store().find("sponsor_checker", 1).get("deletetime"));
    }

    @Test
    public void theMapAnswerIsTakenOnlyAsAMapBean() throws Exception {
        AddCheckAddressActivity add = open(AddCheckAddressActivity.class, null, null);
        // A plain Map sent under the map key must be ignored, so the pick field stays empty.
        EventBusUtil.sendEvent(new MessageEvent<>("map_location", Map.of("city", "上海市")));
        assertEquals("", text(add, R.id.tv_check_pick));
        type(add, R.id.et_check_name, "博物馆签到点");
        type(add, R.id.et_check_mobile, "021-63723500");
        tap(add.findViewById(R.id.tv_check_save));
        // With no MapBean received, saving is refused for want of a location.
        waitFor(() -> "请选择签到位置".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two original places remain, so nothing was stored.
        assertEquals(2, records("sponsor_check_place", null).size());
    }

    /** The granted path is taken in aPlaceIsAddedFromTheMapEditedAndDeleted. */
    @Test
    public void aRefusedLocationPermissionOffersTheSettings() {
        CheckAddressActivity places = open(CheckAddressActivity.class, null, null);
        ((IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation()).gotoAddCheckAddressActivity(null);
        // No permission is granted in this test, so tapping add asks for it instead of opening the
        // add screen.
        tap(places.findViewById(R.id.tv_check_add));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(places).getLastRequestedPermission();
        // The screen asks for exactly the permissions in PermissionUtil.requestPermissions.
        assertArrayEquals(PermissionUtil.requestPermissions, asked.requestedPermissions);
        // Both permissions are refused by calling the screen's result callback directly, with the
        // request's own code.
        places.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        later();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("APP需要位置权限，是否去设置？", shadowOf(dialog).getMessage());
        // The refusal alone starts nothing. The settings screen opens only from the dialog's
        // positive button.
        assertNull(next());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
    }
}
