/*
 * Load-more callback for the category list's infinite list. Every request goes to the activity's
 * loadNextPage, whether it came from scrolling or from the user, and both arguments are ignored.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.widget.InfiniteListHelper;
import com.bellabex.xyz.widget.OnLoadMoreListener;

class CategoryFilterListener implements OnLoadMoreListener {
    final CategoryPostsListActivity activity;

    CategoryFilterListener(CategoryPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(InfiniteListHelper helper, boolean autoLoad) {
        activity.loadNextPage();
    }
}
