/*
 * Reuses FeedProvider's paging for news. Requests go through requestNews and replies through
 * NewsPageHandler, which passes each page's list on with a total of 0, while taps go to
 * NewsItemClickListener.
 */
package com.bellabex.xyz.providers.feed;

import android.app.Activity;
import android.widget.AdapterView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.entitys.NewsListObject;
import com.bellabex.xyz.entitys.ResponseObject;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.provider.feed.FeedProvider;
import com.google.gson.reflect.TypeToken;

/**
 * A news feed: pages of news items for the key, each opening its article when tapped.
 */
public abstract class NewsListLoader<A extends BaseListAdapter<NewsItem>> extends FeedProvider<NewsItem, A> {

	public NewsListLoader(Activity activity) {
		super(activity);
		// Replaces the posts handler the superclass constructor made, so every request from here
		// on reports to the news handler.
		this.requestHandler = new NewsPageHandler(this, new TypeToken<ResponseObject<NewsListObject>>() {
		});
	}

	@Override
	public void requestPosts(int page, String key, AsyncHttpResponseHandler handler) {
		ApiClient.getInstance().requestNews(page, key, handler);
	}

	@Override
	public AdapterView.OnItemClickListener createItemClickListener() {
		return new NewsItemClickListener(this);
	}
}
