/*
 * Shows the tag activity's floating action button. It becomes visible first, then its X and Y
 * scale animate to 1 over 500 ms. The accelerate-decelerate interpolator starts and ends the
 * motion slowly.
 */
package com.bellabex.xyz.activitys;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

class TagsShowRunnable implements Runnable {
    final TagsPostsListActivity activity;

    TagsShowRunnable(TagsPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fab.setVisibility(View.VISIBLE);
        activity.fab
                .animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
}
