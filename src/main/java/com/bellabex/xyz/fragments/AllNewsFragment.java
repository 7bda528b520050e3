/*
 * A news list fragment that supplies an AllNewsProvider, bound to itself and its current activity,
 * as the list's loader, and reports the list as refreshable.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.providers.feed.NewsLoader;

public class AllNewsFragment extends NewsFragment
{
    public PostsLoader createProvider()
    {
        return createAllNewsProvider();
    }

    public NewsLoader createAllNewsProvider()
    {
        return new AllNewsProvider(this, getActivity());
    }

    public boolean isRefreshable()
    {
        return true;
    }
}
