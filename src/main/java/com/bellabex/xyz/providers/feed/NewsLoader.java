/*
 * Fixes a news feed's adapter to NewsAdapter; the class stays abstract because the key is left to
 * subclasses.
 */
package com.bellabex.xyz.providers.feed;

import android.app.Activity;

import com.bellabex.xyz.adapter.NewsAdapter;
import com.bellabex.xyz.entitys.NewsItem;

import java.util.ArrayList;

/**
 * A news feed shown with NewsAdapter.
 */
public abstract class NewsLoader extends NewsListLoader<NewsAdapter> {

	public NewsLoader(Activity activity) {
		super(activity);
	}

	@Override
	protected NewsAdapter createAdapter() {
		// The adapter starts empty; the first page fills it.
		return new NewsAdapter(getActivity(), new ArrayList<NewsItem>());
	}
}
