/*
 * News list for one topic. onCreate reads the TopicItem from the intent, uses its name as the
 * title and puts TopicNewsFragment into the content area. A tapped news item opens
 * NewsDetailActivity through its open helper, and the other listener callbacks do nothing here.
 */
package com.bellabex.xyz.activitys;

import android.os.Bundle;
import android.view.View;

import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.entitys.TopicItem;
import com.bellabex.xyz.fragments.NewsListener;

/**
 * News of one topic, read from the TopicItem in the extra "topic".
 */
public class TopicNewsListActivity extends SwipeBackBaseActivity implements NewsListener {
    TopicItem topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topic = (TopicItem) getIntent().getSerializableExtra("topic");
        setTitle(topic.getTopicName());
        getFragmentManager().beginTransaction().replace(android.R.id.content, new TopicNewsFragment(this)).commit();
    }

    @Override
    public void onNewsItemClicked(NewsItem newsItem, boolean flag) {
        // The flag is not used.
        NewsDetailActivity.open(this, newsItem);
    }

    @Override
    public void onHideHtmlVideoView(View view) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onShowHtmlVideoView(View view) {
    }

    @Override
    public void onSourceSelected(int position, String key, String title) {
    }
}
