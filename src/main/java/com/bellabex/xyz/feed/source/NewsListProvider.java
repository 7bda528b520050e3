package com.bellabex.xyz.feed.source;

import android.app.Activity;

import com.bellabex.xyz.providers.feed.NewsLoader;

/**
 * The news of one topic: the topic id is the feed's key and its name the title.
 */
public abstract class NewsListProvider extends NewsLoader {

	public NewsListProvider(Activity activity) {
		super(activity);
	}

	public abstract String getTopicId();

	public abstract String getTopicName();

	/**
	 * Subclasses give only the topic id and name; the feed's key and title follow from them.
	 */
	@Override
	public String getKey() {
		return getTopicId();
	}

	@Override
	public String getTitle() {
		return getTopicName();
	}
}
