package cn.jiguang.c.a;

public final class a {
    /** The current time in milliseconds. */
    public static long g() {
        return System.currentTimeMillis();
    }
}
