/*
 * A refreshable list fragment whose createProvider returns an AllResourcesProvider2 tied to this
 * fragment and its current activity.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.providers.feed.ResourcesLoader;

public class AllResourcesFragment2 extends BasePostsFragment
{
    public ResourcesLoader createAllResourcesProvider()
    {
        return new AllResourcesProvider2(this, getActivity());
    }

    public boolean isRefreshable()
    {
        return true;
    }

    public PostsLoader createProvider()
    {
        return createAllResourcesProvider();
    }
}
