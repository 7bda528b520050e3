/*
 * Reveals the activity's floating action button. It makes the button visible, then animates its X
 * and Y scale to 1 over 500 ms with an accelerate-decelerate curve.
 */
package com.bellabex.xyz.activitys;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

class CategoryShowRunnable implements Runnable {
    final CategoryPostsListActivity activity;

    CategoryShowRunnable(CategoryPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fab.setVisibility(View.VISIBLE);
        activity.fab.animate().scaleX(1).scaleY(1).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
