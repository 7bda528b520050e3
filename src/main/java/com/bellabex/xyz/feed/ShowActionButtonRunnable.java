/*
 * Makes the owner's action button visible and scales it to full size over 500 ms with an
 * accelerate-decelerate curve. CommentFragment posts it 200 ms after a live comment load.
 */
package com.bellabex.xyz.feed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

class ShowActionButtonRunnable implements Runnable {
    final CommentFragment owner;

    ShowActionButtonRunnable(CommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.actionButton.setVisibility(View.VISIBLE);
        this.owner.actionButton.animate().scaleX(1.0F).scaleY(1.0F).setDuration(500L)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
