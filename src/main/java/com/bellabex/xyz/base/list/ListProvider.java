package com.bellabex.xyz.base.list;

import android.app.Activity;

import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.provider.feed.FeedProvider;

/**
 * A posts feed for ListProcesser2, which hears of each request through onDataChanged with the id
 * of the last post shown.
 */
public abstract class ListProvider<A extends BaseListAdapter<Posts>> extends FeedProvider<Posts, A> {

	public ListProvider(Activity activity) {
		super(activity);
	}

	@Override
	public void onRequestFinished() {
		if (loadListener != null) {
			// 0 when the request brought nothing, so the list may ask again.
			loadListener.onDataChanged(addedCount == 0 ? 0 : getAdapter().getItemAt(getAdapter().getCount() - 1).getId());
		}
	}
}
