/*
 * One test checks per-entry timeouts on the shared singleton cache. The other checks that the
 * scheduler runs a task repeatedly at its period. Because INSTANCE is shared, each test uses its
 * own keys.
 */
package me.zhyd.oauth.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The default state cache keeps entries until they time out, and the scheduler runs the
 * prune every period.
 */
public class AuthDefaultStateCacheTest {

    @Test
    public void entriesLiveUntilTheirTimeout() throws Exception {
        AuthDefaultStateCache.INSTANCE.cache("state-kept", "1");
        // A 50 ms timeout; the 150 ms sleep below is three times that.
        AuthDefaultStateCache.INSTANCE.cache("state-short", "2", 50);
        assertTrue(AuthDefaultStateCache.INSTANCE.containsKey("state-short"));

        Thread.sleep(150);
        assertNull(AuthDefaultStateCache.INSTANCE.get("state-short"));
        assertFalse(AuthDefaultStateCache.INSTANCE.containsKey("state-short"));
        // The entry cached without a timeout is still present after the short one has expired.
        assertEquals("1", AuthDefaultStateCache.INSTANCE.get("state-kept"));
    }

    @Test
    public void schedulerRunsItsTaskEveryPeriod() throws Exception {
        CountDownLatch runs = new CountDownLatch(3);
        AuthCacheScheduler.INSTANCE.schedule(runs::countDown, 10);
        // The latch only reaches zero after three runs; at a 10 ms period that should happen well
        // within 2 seconds.
        assertTrue(runs.await(2, TimeUnit.SECONDS));
    }
}
