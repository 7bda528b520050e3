package com.bellabex.xyz.providers.feed;

import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.fragments.NewsListener;

/**
 * Hands the tapped news item to the host, when it is a NewsListener, which opens its article.
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsListLoader owner;

	NewsItemClickListener(NewsListLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Header and footer rows hold no item.
		NewsItem newsItem = (NewsItem) adapterView.getItemAtPosition(position);
		if (newsItem != null && this.owner.getActivity() instanceof NewsListener) {
			((NewsListener) this.owner.getActivity()).onNewsItemClicked(newsItem, false);
		}
	}
}
