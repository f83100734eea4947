package cn.jiguang.a.a.a;

/**
 * Told by b when it has finished collecting.
 */
public interface a {
    void a();
}
