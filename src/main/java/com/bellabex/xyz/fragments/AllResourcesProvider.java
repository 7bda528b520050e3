/*
 * A FeedProvider bound to the activity that reports the fixed key "all" and a fixed title, and
 * keeps a reference to the fragment that created it.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;

import com.bellabex.xyz.provider.feed.FeedProvider;

class AllResourcesProvider extends FeedProvider {
    final AllResourcesFragment owner;

    AllResourcesProvider(AllResourcesFragment fragment, Activity activity) {
        super(activity);
        this.owner = fragment;
    }

    @Override
    public String getKey() {
        return "all";
    }

    @Override
    public String getTitle() {
        return "全部资源";
    }
}
