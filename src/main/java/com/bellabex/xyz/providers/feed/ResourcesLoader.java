/*
 * A post list whose subtitle is always "all" and whose adapter is a PostAdapter, leaving the rest
 * to ListProvider and subclasses.
 */
package com.bellabex.xyz.providers.feed;

import android.app.Activity;

import com.bellabex.xyz.adapter.PostAdapter;
import com.bellabex.xyz.base.list.ListProvider;
import com.bellabex.xyz.entitys.Posts;

import java.util.ArrayList;

/**
 * The resources list: the posts of every category, whatever its key.
 */
public abstract class ResourcesLoader extends ListProvider<PostAdapter> {

	public ResourcesLoader(Activity activity) {
		super(activity);
	}

	@Override
	public String getSubtitle() {
		return "all";
	}

	@Override
	protected PostAdapter createAdapter() {
		return new PostAdapter(getActivity(), new ArrayList<Posts>());
	}
}
