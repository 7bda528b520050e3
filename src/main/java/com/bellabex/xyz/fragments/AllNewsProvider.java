/*
 * A news loader with the key "all" and a fixed title, which also keeps a reference to the fragment
 * that created it in owner.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;

import com.bellabex.xyz.providers.feed.NewsLoader;

class AllNewsProvider extends NewsLoader
{
    final AllNewsFragment owner;

    AllNewsProvider(AllNewsFragment fragment, Activity activity)
    {
        super(activity);
        this.owner = fragment;
    }

    @Override
    public String getKey()
    {
        return "all";
    }

    @Override
    public String getTitle()
    {
        return "全部资讯";
    }
}
