/*
 * Static wrappers over android.util.Log: a logs at verbose, both c overloads at debug, e at error
 * and g at warning, passing tag, message and throwable through unchanged.
 */
package cn.jiguang.d;

import android.util.Log;

/**
 * Log calls.
 */
public final class d {
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void c(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }
}
