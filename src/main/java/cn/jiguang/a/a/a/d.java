package cn.jiguang.a.a.a;

import org.json.JSONArray;

/**
 * Takes the cells that b collects; e() is called when b finishes and no listener is set.
 */
public interface d {
    void a(JSONArray cellinfos);

    void e();
}
