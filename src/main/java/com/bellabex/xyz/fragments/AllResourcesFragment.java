/*
 * A posts list that can be refreshed. Its loader is an AllResourcesProvider built from this
 * fragment and its activity, and createProvider returns that loader.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.provider.feed.FeedProvider;

public class AllResourcesFragment extends PostsFragment {
    @Override
    public PostsLoader createProvider() {
        return createAllProvider();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    public FeedProvider createAllProvider() {
        return new AllResourcesProvider(this, getActivity());
    }
}
