/*
 * Runs NetManager against a local HttpServer that answers each request with "q=" followed by its
 * query. The synchronous test expects a request whose main address refuses connections to be
 * answered from its backup address. It also expects a request with an empty address to fail with
 * ServiceException. The task test runs ExecuteTask on its own thread, once against a live address
 * and once against a dead one. After the main looper runs, it expects the callbacks in this order:
 * the answer, finish, then error.
 */
package com.amap.api.services.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A request sent synchronously, falling back to its backup address, and one run as a pool
 * task reporting through its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() reads it back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The query is echoed back, so the reply "q=keywords=北京" shows that the param map was
            // sent as a query string.
            byte[] body = ("q=" + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void syncRequestFallsBackToTheBackupAddress() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the main address fails and the
        // answer can only come from url(), the backup.
        byte[] data = NetManager.getInstance(false).executeSync(request("http://127.0.0.1:1/", url()));
        assertEquals("q=keywords=北京", new String(data, StandardCharsets.UTF_8));

        try {
            // The main address is empty and the backup is null, so the test expects no address to
            // be tried and the call to throw.
            NetManager.getInstance(false).executeSync(request("", null));
            fail();
        } catch (ServiceException e) {
            assertEquals("无效的参数", e.getMessage());
        }
    }

    @Test
    public void taskReportsTheAnswerThenFinishesOrReportsTheError() throws Exception {
        List<String> heard = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResponse(Map<String, List<String>> headers, byte[] data) {
                heard.add(new String(data, StandardCharsets.UTF_8));
            }

            @Override
            public void onFinish() {
                heard.add("finish");
            }

            @Override
            public void onError(ServiceException error) {
                heard.add("error");
            }
        };
        // The first pass targets the live server and the second targets port 1, which gives the
        // answer plus finish, and then error.
        for (String url : new String[]{url(), "http://127.0.0.1:1/"}) {
            ExecuteTask task = new ExecuteTask();
            task.request = request(url, null);
            task.async = true;
            task.callback = callback;
            task.manager = NetManager.getInstance(true);
            Thread worker = new Thread(task);
            worker.start();
            // Joining each worker before the next one starts fixes the order in which the two
            // tasks post their callbacks.
            worker.join();
        }
        // The callbacks are only heard after this idle. The expected list assumes they are posted
        // to the main looper and run in posting order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[q=keywords=北京, finish, error]", heard.toString());
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/search";
    }

    private static NetRequest request(String url, String backupUrl) {
        return new NetRequest() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getBackupUrl() {
                return backupUrl;
            }

            @Override
            public Map<String, String> getHeaders() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, String> getParams() {
                return Collections.singletonMap("keywords", "北京");
            }
        };
    }
}
