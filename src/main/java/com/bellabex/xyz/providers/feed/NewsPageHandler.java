package com.bellabex.xyz.providers.feed;

import android.app.Activity;

import com.bellabex.xyz.entitys.NewsListObject;
import com.bellabex.xyz.lib.handler.StateResponseHandler;
import com.google.gson.reflect.TypeToken;

/**
 * Hands each page of news to its loader, and the end of every request.
 */
class NewsPageHandler extends StateResponseHandler<NewsListObject> {
	final NewsListLoader owner;

	NewsPageHandler(NewsListLoader owner, TypeToken callback) {
		super(callback);
		this.owner = owner;
	}

	@Override
	protected void onSuccess(NewsListObject result) {
		// News pages tell no total count.
		owner.onPageLoaded(result.getList(), 0);
	}

	@Override
	public void onFinish() {
		owner.onRequestFinished();
	}

	@Override
	protected Activity getActivity() {
		return owner.getActivity();
	}
}
