package com.jalvotix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.common.R;
import com.valmetec.common.weight.DialogUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * Base of the tests that run the app against the backend stand-in, started on a free port of this
 * machine that the app's server setting then points at; and the UI helpers those tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    protected Backend backend;
    /** The screens open() built, closed after the test so that they hear no later test's events. */
    protected static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Port 0 picks a free port. online() then points BaseApi at it.
        backend = Backend.start(0);
        online();
    }

    @After
    public void stopBackend() {
        // Screens are closed before the queue is drained. DialogUtil is a shared instance, so its
        // dialog is cancelled to keep it from carrying over into the next test.
        opened.forEach(c -> c.pause().stop().destroy());
        opened.clear();
        // Runs what the test left queued, e.g. ButterKnife re-enabling taps after a debounced one.
        shadowOf(Looper.getMainLooper()).idle();
        DialogUtil.getInstance().cancelSureDialog();
        backend.stop();
    }

    /** Points the app at a port of this machine where nothing answers, as when the network is down. */
    protected static void offline() {
        BaseApi.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/");
    }

    /** Points the app at the backend stand-in. */
    protected void online() {
        BaseApi.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + backend.port() + "/");
    }

    /** Runs the main thread until the condition holds, as network answers arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The loop body runs at least once, so even a condition that already holds gets one pass
        // of the main thread. It polls every 20 ms for up to 10 s, and the final assert fails only
        // if the condition still does not hold.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected List<Map<String, Object>> records(String table, Map<String, ?> filter) {
        return backend.store().all(table, filter);
    }

    /** User 1 logged in with the token "t1", as the app keeps a login. */
    protected void logInAsUser1() {
        // An expiretime of Long.MAX_VALUE means the token never expires. The token stored under
        // SP_DEVICES_ID must equal the user row's token "t1".
        backend.store().update("user", 1, Map.of("token", "t1", "expiretime", Long.MAX_VALUE));
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "t1");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 1);
    }

    /** A small PNG of that name in the pictures folder, where the image pickers look. */
    protected static void picture(String name) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            // The PNG is 8x8. PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Hears the app's events from listen() on. */
    public static class Events {
        public final List<MessageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) { got.add(event); }

        /** The data of the first event of that code; stops hearing. */
        public Object data(String code) {
            // It stops listening before searching, even when no event of that code arrived. In
            // that case orElseThrow fails the test with NoSuchElementException.
            EventBusUtil.unregister(this);
            return got.stream().filter(e -> code.equals(e.getCode())).findFirst().orElseThrow().getData();
        }
    }

    protected static Events listen() { Events events = new Events(); EventBusUtil.register(events); return events; }

    protected static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        // A null key gives an intent with no extras. Otherwise value must be Serializable or the
        // cast throws.
        return open(screen, key == null ? new Intent() : new Intent().putExtra(key, (Serializable) value));
    }

    /** Opens the screen; it is kept in opened, to be closed after the test. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Back on the opened screen from the one it opened. */
    protected static void restart(Activity screen) {
        // Throws NoSuchElementException for a screen that was not opened through open().
        opened.stream().filter(c -> c.get() == screen).findFirst().get().pause().stop().restart().resume();
    }

    /** Taps the view and lets the main thread run, as between a user's taps. */
    protected static void tap(View view) {
        view.performClick();
        later();
    }

    protected static void later() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given seconds pass on the main thread's clock. */
    protected static void later(int seconds) {
        // Moves the looper's clock forward, so work posted with a delay that falls due in that
        // time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static Intent next() {
        // The intent is consumed, so each call returns the next started screen, or null when none
        // is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent assertOpened(Class<?> screen, String key, Object value) {
        Intent intent = next();
        // Throws NullPointerException when no screen was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) assertEquals(value, intent.getExtras().get(key));
        return intent;
    }

    /** Waits for the app to start a screen, asserts it is of that class and opens it. */
    protected static <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        // Peeking does not consume the intent, so assertOpened can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(screen, assertOpened(screen, null, null));
    }

    /** Pulls the screen's refresh layout down (refresh) or up (load more), as a finger would. */
    protected static void pull(Activity activity, boolean refresh) {
        SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
        // Asserted true so a pull the layout refuses fails here. The 5 s cover the pull and the
        // loading that follows it.
        assertTrue(refresh ? layout.autoRefresh() : layout.autoLoadMore());
        later(5);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        // Searches depth-first in child order and returns the first ViewPager found, or null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown row of the group whose texts contain text. */
    protected static View row(ViewGroup group, String text) {
        // Only direct children are searched, and the first match wins. A row that is not laid out
        // yet cannot match.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under view, run together. */
    protected static String texts(View view) {
        // Hidden TextViews count as empty. EditTexts are TextViews, so typed text counts. Texts
        // are joined with no separator, so asserts match run-together strings such as
        // "¥8.00合计¥72.00".
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText().toString() : "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
