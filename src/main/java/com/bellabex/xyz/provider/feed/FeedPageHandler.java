package com.bellabex.xyz.provider.feed;

import android.app.Activity;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.lib.handler.PostsListHandler;

import java.util.List;

/**
 * Hands each page of posts to its feed, and the end of every request.
 */
class FeedPageHandler extends PostsListHandler<Posts> {
    final FeedProvider owner;

    FeedPageHandler(FeedProvider owner, com.f.a.c.a_2 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    protected void onPostsLoaded(List<Posts> postsList, int totalCount, int pageCount) {
        owner.onPageLoaded(postsList, totalCount);
    }

    @Override
    public void d() {
        owner.onRequestFinished();
    }

    @Override
    protected Activity getActivity() {
        return owner.getActivity();
    }
}
