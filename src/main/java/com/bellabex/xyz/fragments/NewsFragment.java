/*
 * Specialises the list fragment for news items. The raw createProcesser hook casts the generic
 * provider to this class's Provider type and wraps it in a NewsListProcesser, and subclasses can
 * change that choice by overriding createNewsProcesser.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.processers.ListProcesser;
import com.bellabex.xyz.processers.NewsListProcesser;
import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.providers.feed.NewsListLoader;

public abstract class NewsFragment<
		Adapter extends BaseListAdapter<NewsItem>,
		Provider extends NewsListLoader<Adapter>>
		extends BaseListFragment2
{
	protected NewsListProcesser<Provider> createNewsProcesser(Provider provider)
	{
		return new NewsListProcesser<>(provider);
	}

	protected ListProcesser createProcesser(PostsLoader provider)
	{
		return createNewsProcesser((Provider) provider);
	}
}
