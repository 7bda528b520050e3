/*
 * A list fragment for posts whose processer is a PostsSearchProcesser. createProcesser casts the
 * loader to the declared Provider type and passes it to createPostsProcesser, which subclasses
 * override to supply another processer.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.processers.ListProcesser;
import com.bellabex.xyz.processers.PostsSearchProcesser;
import com.bellabex.xyz.loader.PostsLoader;

public abstract class PostsFragment<
		Adapter extends BaseListAdapter<Posts>,
		Provider extends PostsLoader<Posts, Adapter>>
		extends BaseListFragment2
{

	protected PostsSearchProcesser<Provider> createPostsProcesser(Provider provider)
	{
		return new PostsSearchProcesser<>(provider);
	}

	protected ListProcesser createProcesser(PostsLoader provider)
	{
		return createPostsProcesser((Provider) provider);
	}
}
