/*
 * Load-more callback for the tag list's infinite list. Each request goes to the activity's
 * loadNextPage, and both the helper and the autoLoad flag are ignored.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.widget.InfiniteListHelper;
import com.bellabex.xyz.widget.OnLoadMoreListener;

class TagsFilterListener implements OnLoadMoreListener {
    final TagsPostsListActivity activity;

    TagsFilterListener(TagsPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(InfiniteListHelper helper, boolean autoLoad) {
        activity.loadNextPage();
    }
}
