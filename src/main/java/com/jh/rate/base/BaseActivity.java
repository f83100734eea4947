/*
 * Fixes the setup order for activities: subclasses provide the layout id and two setup hooks, and
 * onCreate runs them in sequence.
 */
package com.jh.rate.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Sets the layout, then calls initData, then initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first so both hooks can already look views up with find.
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    /**
     * Generic so callers get the view type by inference without a cast; a mismatched type fails
     * with ClassCastException at the assignment.
     */
    public <T extends View> T find(int id) {
        return findViewById(id);
    }
}
