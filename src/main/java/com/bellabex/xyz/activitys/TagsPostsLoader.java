/*
 * Handles each page of tag posts. It stops the refresh spinner, fills the activity's adapter,
 * increments the activity's page counter and tells the list loader whether more pages remain. The
 * page number lives on the activity and is advanced here once per loaded page.
 */
package com.bellabex.xyz.activitys;

import android.app.Activity;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.lib.handler.PostsListHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TagsPostsLoader extends PostsListHandler<Posts> {
    final TagsPostsListActivity activity;

    TagsPostsLoader(TagsPostsListActivity activity, TypeToken callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    protected void onPostsLoaded(List<Posts> entity, int count, int page) {
        activity.swipeRefreshLayout.setRefreshing(false);
        // The list is replaced and the result count is shown only on page 1 with a nonzero count.
        // Later pages, or a zero count, are appended. For example, page 1 with count 12 replaces
        // the data and page becomes 2.
        if (count == 0 || activity.page != 1) {
            activity.postsAdapter.getData().addAll(entity);
            activity.postsAdapter.notifyDataSetChanged();
            activity.page = activity.page + 1;
        } else {
            activity.postsAdapter.setData(entity);
            activity.postsAdapter.notifyDataSetChanged();
            activity.showResultCount(count);
            activity.page = activity.page + 1;
        }
        // page is the server's page count: past it the list asks for no more.
        activity.listLoader.setHasMore(activity.page <= page);
    }

    @Override
    public void onFinish() {
        // listLoader is null-checked here before its loading flag is cleared.
        if (activity.listLoader != null)
            activity.listLoader.setLoading(false);
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }
}
