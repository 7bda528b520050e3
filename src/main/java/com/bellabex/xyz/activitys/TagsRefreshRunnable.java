/*
 * Triggers a refresh of the tag list in code. The swipe layout's spinner is set on, then the
 * activity's onRefresh runs.
 */
package com.bellabex.xyz.activitys;

/**
 * <p/>
 *刷新的线程
 */
class TagsRefreshRunnable implements Runnable {
    final TagsPostsListActivity activity;

    TagsRefreshRunnable(TagsPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.onRefresh();
    }
}
