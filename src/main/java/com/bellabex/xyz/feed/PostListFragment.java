/*
 * Loads a paged list of posts: onRefresh and onLoadMore call requestPosts with pageNumber and
 * getSubtitle() as the API URL. PostsPageCallback, built once in the constructor, writes each
 * result back into the adapter, threadId, pageNumber and dataLoaded. For a first or refreshed
 * page, that callback calls displayPosts, which shows the new-post count and caches the list.
 * Subclasses supply getSubtitle, which serves both as the request URL and, hashed, as the cache
 * key.
 */
package com.bellabex.xyz.feed;

import android.app.Activity;
import android.widget.AdapterView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.adapter.FoundAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.FileCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of latest posts
 */
public abstract class PostListFragment extends BaseListFragment {
    /**
     * Id of the first post on the last replaced page; PostsPageCallback counts posts as new until
     * it meets this id.
     */
    int threadId;
    /**
     * Next page to load; onRefresh resets it to 1 and each loaded page then advances it by one.
     */
    int pageNumber;
    private AsyncHttpResponseHandler requestHandler;

    public PostListFragment(Activity activity) {
        super(activity);
        this.requestHandler = new PostsPageCallback(this, new PostsResponseHandler(this));
        // Stays false until the first page arrives, so the first response always replaces the
        // adapter items.
        this.dataLoaded = false;
    }

    /**
     * A newCount below 1 shows the "no new" toast; otherwise the count is formatted into the
     * message.
     */
    final void displayPosts(List<Posts> postsList, int newCount) {
        if (newCount < 1) {
            DialogUtils.showToast(this.getActivity(), this.getActivity().getString(R.string.toast_no_new), Constants.SHORT);
        } else {
            DialogUtils.showToast(this.getActivity(), this.getActivity().getString(R.string.toast_new_posts, newCount), Constants.LONG);
        }

        // The cache key is the subtitle's hashCode as a string, in the "list" bucket.
        FileCache.getInstance().loadAsync(this.getSubtitle().hashCode() + "", DialogUtils.getGson().toJson(postsList), "list", null);
    }

    public void requestPosts(int pageNumber, String apiUrl, AsyncHttpResponseHandler handler) {
        ApiClient.getInstance().getPosts(pageNumber, apiUrl, handler);
    }

    /**
     * Does nothing here, whereas CommentFragment refreshes on every visibility change.
     */
    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @Override
    public BaseListAdapter createAdapter() {
        return this.createPostAdapter();
    }

    @Override
    public void onRefresh() {
        this.pageNumber = 1;
        // getSubtitle is passed in the apiUrl position.
        this.requestPosts(this.pageNumber, this.getSubtitle(), this.requestHandler);
    }

    @Override
    public void onLoadMore() {
        // pageNumber already names the next page; it only moves when a page arrives.
        this.requestPosts(this.pageNumber, this.getSubtitle(), this.requestHandler);
    }

    @Override
    public AdapterView.OnItemClickListener createItemClickListener() {
        return new PostItemClickListener(this);
    }

    public FoundAdapter createPostAdapter() {
        return new FoundAdapter(this.getActivity(), new ArrayList());
    }
}
