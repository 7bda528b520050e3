package com.bellabex.xyz.feed;

import android.view.View;

/**
 * Shows the comment action button when a thread has no comments yet, so the first one can be
 * written.
 */
class NoCommentsRunnable implements Runnable {
    final CommentFragment owner;

    NoCommentsRunnable(CommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.actionButton.setVisibility(View.VISIBLE);
        // Restores full size as well as visibility, so a button left scaled down appears whole.
        this.owner.actionButton.setScaleX(1.0F);
        this.owner.actionButton.setScaleY(1.0F);
    }
}
