/*
 * Feed source for one topic's news. The topic id and name are read from the activity's topic each
 * time they are asked for. Page requests go to ApiClient.requestTopicNews with the key the caller
 * supplies, and it reports a page size of 40.
 */
package com.bellabex.xyz.activitys;

import android.app.Activity;

import com.bellabex.xyz.feed.source.NewsListProvider;
import com.bellabex.xyz.lib.util.ApiClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

class TopicNewsLoader extends NewsListProvider {
    final TopicNewsFragment fragment;

    TopicNewsLoader(TopicNewsFragment fragment, final Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public String getTopicId() {
        return fragment.activity.topic.getTopicId();
    }

    @Override
    public void requestPosts(int page, String key, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        ApiClient.getInstance().requestTopicNews(page, key, asyncHttpResponseHandler);
    }


    @Override
    public String getTopicName() {
        return fragment.activity.topic.getTopicName();
    }

    @Override
    public int getPageSize() {
        return 40;
    }
}
