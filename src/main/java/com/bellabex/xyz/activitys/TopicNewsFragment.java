/*
 * News fragment for one topic. Its feed provider is a TopicNewsLoader bound to this fragment and
 * the topic activity, and it always reports itself as refreshable.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.provider.feed.FeedProvider;
import com.bellabex.xyz.fragments.NewsFragment;

public class TopicNewsFragment extends NewsFragment {

    final TopicNewsListActivity activity;

    TopicNewsFragment(TopicNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public FeedProvider createProvider() {
        return new TopicNewsLoader(this, activity);
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }
}
