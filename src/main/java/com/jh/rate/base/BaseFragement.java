/*
 * Fixes the setup order for fragments: subclasses provide the layout id and two setup hooks, and
 * onCreateView runs them around the inflation and returns the inflated view.
 */
package com.jh.rate.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout, then calls initData, then initView.
 */
public abstract class BaseFragement extends Fragment {
    /**
     * Set only in onCreateView, so find throws NullPointerException if called before then.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(savedInstanceState);
        initView();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    /**
     * Searches only this fragment's own inflated layout, not the activity's, and returns a plain
     * View that callers must cast.
     */
    public View find(int id) {
        return rootView.findViewById(id);
    }
}
