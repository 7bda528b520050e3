/*
 * Specialises the generic list fragment for Posts items, so its subclasses choose an adapter and
 * provider and inherit a PostsListProcesser built around that provider.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.base.list.ListProvider;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.processers.PostsListProcesser;

public abstract class BasePostsFragment<Adapter extends BaseListAdapter<Posts>, Provider extends ListProvider<Adapter>>
		extends BaseListFragment<Posts, Adapter, Provider, PostsListProcesser<Provider>> {


	@Override
	protected PostsListProcesser<Provider> createProcesser(Provider fragment) {
		return new PostsListProcesser<Provider>(fragment);
	}
}
