/*
 * Post list fragment for the search screen. Its feed provider is a new SearchPostsLoader tied to
 * this fragment and the search activity, and it always reports itself as refreshable.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.provider.feed.FeedProvider;
import com.bellabex.xyz.fragments.PostsFragment;

public class SearchPostsFragment extends PostsFragment {
    final SearchPostsListActivity activity;

    SearchPostsFragment(SearchPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public FeedProvider createProvider() {
        return new SearchPostsLoader(this, activity);
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }
}
