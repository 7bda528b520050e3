/*
 * Feed source for search results. Each page request goes to ApiClient.searchPosts with the
 * activity's keyword, and that keyword is also the title. The tag argument is ignored, and the
 * category key is always "all".
 */
package com.bellabex.xyz.activitys;

import android.app.Activity;

import com.bellabex.xyz.feed.PostListFragment;
import com.bellabex.xyz.lib.util.ApiClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

class SearchPostsLoader extends PostListFragment {
    final SearchPostsFragment fragment;

    SearchPostsLoader(SearchPostsFragment fragment, final Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public String getCategoryKey() {
        return "all";
    }

    @Override
    public void requestPosts(int page, String tag, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        // The keyword is read at each request, so a changed keyword applies from the next page
        // requested.
        ApiClient.getInstance().searchPosts(page, fragment.activity.keyword, asyncHttpResponseHandler);
    }

    @Override
    public String getTitle() {
        return fragment.activity.keyword;
    }

}
