/*
 * Tests HttpTool.GET against a local HttpServer on a free loopback port. The server answers
 * "/fail" with status 500 and "/text" with a body that is not JSON, and any other path with JSON
 * whose "query" field echoes the raw query string. The get helper sends one request and idles the
 * main looper until a callback has added an entry to answers. onSuccess adds the echoed query and
 * onError adds "error", and both assert that they run on the main looper.
 */
package com.jh.rate.utils;

import static allen.com.rntestproject.Loopers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpToolTest {
    private HttpServer server;
    private String url;
    private final List<String> answers = new ArrayList<String>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/text") ? "not json"
                    : "{\"query\":" + JSONObject.quote(exchange.getRequestURI().getRawQuery()) + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The port is read back from the server because it was chosen at bind time.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void get(String path, Map<String, Object> params) throws Exception {
        HttpTool.GET(url + path, params, new HttpTool.HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Callbacks must be delivered on the main looper, not on the network thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                answers.add(json.optString("query"));
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                answers.add("error");
            }
        });
        // The size is read after the call. This works because the callback can only run on the
        // main looper, which this thread has not yet idled.
        int before = answers.size();
        // Waiting for each answer keeps the answers list in request order.
        idleUntil(() -> answers.size() > before);
    }

    @Test
    public void sendsTheParamsAsAnEncodedQueryString() throws Exception {
        // LinkedHashMap keeps insertion order, so the expected query string can be fixed.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("scur", "CNY");
        params.put("page", 1);
        params.put("q", "a b&c");
        get("/echo", params);
        // The expected string shows the encoding: the space becomes "+", "&" becomes "%26", and
        // the integer 1 is sent as "1".
        assertEquals("scur=CNY&page=1&q=a+b%26c", answers.get(0));
    }

    @Test
    public void aFailedRequestOrABodyThatIsNotJsonReachesOnError() throws Exception {
        get("/fail", new LinkedHashMap<String, Object>());
        get("/text", new LinkedHashMap<String, Object>());
        // With the server stopped, the third request cannot connect and gives the third "error",
        // after the 500 status and the non-JSON body.
        server.stop(0);
        get("/echo", new LinkedHashMap<String, Object>());
        assertEquals("[error, error, error]", answers.toString());
    }
}
