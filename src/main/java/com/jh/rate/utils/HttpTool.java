/*
 * Appends URL-encoded parameters to the address, then starts a new thread per call that sends a
 * GET and reads the whole body as UTF-8 JSON. Exactly one callback method then runs on the main
 * looper: onSuccess with the parsed object, or onError with the address and the failure. Encoding
 * problems throw straight to the caller, before any thread starts.
 */
package com.jh.rate.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * GET requests off the main thread; the answer, parsed as a JSONObject, comes back on the main
 * thread.
 */
public class HttpTool {

    public static abstract class HttpCallback {
        public abstract void onSuccess(JSONObject json);

        /**
         * The default only logs; subclasses override it to react to a failed request.
         */
        public void onError(String msg) {
            Log.e("HttpTool", msg);
        }
    }

    /**
     * params must not be null, since its entrySet is read at once; an empty map leaves the URL as
     * given.
     */
    public static void GET(String url, Map<String, Object> params, final HttpCallback callback) {
        final StringBuilder address = new StringBuilder(url);
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                address.append(address.indexOf("?") < 0 ? '?' : '&')
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (Exception e) {
            // Encoding failures are rethrown unchecked on the calling thread.
            throw new IllegalArgumentException(e);
        }
        // Bound to the main looper, not the caller's, so callbacks land on the main thread
        // whichever thread called GET.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
                    try {
                        int code = connection.getResponseCode();
                        // Any status other than 200, including other 2xx codes, is treated as a
                        // failure.
                        if (code != HttpURLConnection.HTTP_OK) {
                            throw new Exception("HTTP " + code);
                        }
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                        json = new JSONObject(body.toString("UTF-8"));
                    } finally {
                        // Runs on success and on failure alike, so the connection is released
                        // whatever happened while reading.
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Network errors, bad status and unparsable JSON all end here, leaving json
                    // null.
                    error = address + ": " + e;
                }
                // Copied into final locals because the anonymous Runnable can capture only final
                // values.
                final JSONObject result = json;
                final String message = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // result is non-null only when parsing succeeded, so this branch picks
                        // exactly one of the two callbacks.
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(message);
                        }
                    }
                });
            }
        }).start();
    }
}
