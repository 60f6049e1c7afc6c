package com.jalvotix.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valmetec.common.weight.DialogUtil;
import com.welberix.android.libBaseCommon.base.BaseApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * Base of the tests that run the app against the backend stand-in, started on a free port of this
 * machine that the app's server setting then points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        BaseApi.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + backend.port() + "/");
    }

    @After
    public void stopBackend() {
        // Runs what the test left queued, e.g. ButterKnife re-enabling taps after a debounced one.
        shadowOf(Looper.getMainLooper()).idle();
        DialogUtil.getInstance().cancelSureDialog();
        backend.stop();
    }

    /** Runs the main thread until the condition holds, as network answers arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected List<Map<String, Object>> records(String table, Map<String, ?> filter) {
        return backend.store().all(table, filter);
    }
}
