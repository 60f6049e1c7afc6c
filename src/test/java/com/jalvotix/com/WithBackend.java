package com.jalvotix.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valmetec.common.weight.DialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * Base of the tests that run the app against the backend stand-in, started on the port of the
 * app's api_base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopBackend() {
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
