/*
 * Base activity that adds swipe-to-close through SwipeBackActivityHelper and shows the action
 * bar's up button and title. The helper is created in onCreate after the superclass has run.
 * onPostCreate forwards to the helper, so subclasses need to keep both super calls.
 */
package com.bellabex.xyz.activitys;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 支持滑动关闭的Actiivty
 */
public abstract class SwipeBackBaseActivity extends BaseNavActivity {

    private SwipeBackActivityHelper swipeBackHelper;

    public void setSwipeEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        // Valid only after onCreate has created the helper. setSwipeEnabled goes through here and
        // carries the same precondition.
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        // Swipe gestures start enabled. A subclass can turn them off with setSwipeEnabled(false)
        // after calling super.onCreate.
        setSwipeEnabled(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }
}
