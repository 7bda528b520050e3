/*
 * Runnable that fills the dialog's tag layout with tag views, using whatever tagLayout holds at
 * the moment it runs.
 */
package com.bellabex.xyz.fragments;

class ShowTagsRunnable implements Runnable {
    final SearchDialogFragment fragment;

    ShowTagsRunnable(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.populateTags(this.fragment.tagLayout);
    }
}
