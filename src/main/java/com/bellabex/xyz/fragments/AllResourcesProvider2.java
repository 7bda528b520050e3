/*
 * A resources loader whose key and title are the same fixed string; it also keeps the fragment
 * that created it in owner.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;

import com.bellabex.xyz.providers.feed.ResourcesLoader;

class AllResourcesProvider2 extends ResourcesLoader
{
    final AllResourcesFragment2 owner;

    AllResourcesProvider2(AllResourcesFragment2 fragment, Activity activity)
    {
        super(activity);
        this.owner = fragment;
    }

    @Override
    public String getKey()
    {
        return "全部资源";
    }

    @Override
    public String getTitle()
    {
        return "全部资源";
    }

}
