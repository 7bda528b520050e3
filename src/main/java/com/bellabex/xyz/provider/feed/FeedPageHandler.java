package com.bellabex.xyz.provider.feed;

import android.app.Activity;
import android.text.Html;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.lib.handler.PostsListHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Hands each page of posts to its feed, and the end of every request.
 */
class FeedPageHandler extends PostsListHandler<Posts> {
    final FeedProvider owner;

    FeedPageHandler(FeedProvider owner, TypeToken callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    protected void onPostsLoaded(List<Posts> postsList, int totalCount, int pageCount) {
        // The excerpts come as HTML: each is shown as one plain line of at most 140 characters,
        // as PostsPageCallback does for its lists.
        for (Posts posts : postsList) {
            StringBuilder excerpt = new StringBuilder(Html.fromHtml(posts.getExcerpt().replaceAll("<.*?>|[\\r\\n]", "")));
            posts.setExcerpt(excerpt.length() > 140 ? excerpt.replace(140, excerpt.length(), "...").toString() : excerpt.toString());
        }
        owner.onPageLoaded(postsList, totalCount);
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
