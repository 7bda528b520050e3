/*
 * Subclasses supply only the category key, and getKey passes it on unchanged as the key that
 * FeedProvider uses for this feed.
 */
package com.bellabex.xyz.feed;

import android.app.Activity;

import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.provider.feed.FeedProvider;

/**
 * A posts feed keyed by a category.
 */
public abstract class BaseListFragment extends FeedProvider<Posts, BaseListAdapter<Posts>> {

    public BaseListFragment(Activity activity) {
        super(activity);
    }

    public abstract String getCategoryKey();

    @Override
    public String getKey() {
        // Delegating here means the feed key and the category key are always the same string.
        return getCategoryKey();
    }
}
