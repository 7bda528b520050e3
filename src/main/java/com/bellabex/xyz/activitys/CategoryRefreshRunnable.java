/*
 * Starts a refresh of the category list from code. The swipe layout's spinner is turned on first,
 * then the activity's onRefresh runs.
 */
package com.bellabex.xyz.activitys;

class CategoryRefreshRunnable implements Runnable {
    final CategoryPostsListActivity activity;

    CategoryRefreshRunnable(CategoryPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.onRefresh();
    }
}
