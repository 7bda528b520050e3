package com.bellabex.xyz.provider.feed;

import android.app.Activity;
import android.widget.AdapterView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.adapter.PostAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.loader.PostsLoader;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page from the feed named by getKey(). It loads posts unless a subclass
 * asks for other items.
 */
public abstract class FeedProvider<D, A extends BaseListAdapter<D>> extends PostsLoader<D, A> {
    /**
     * Every page request of this feed reports to this handler.
     */
    protected AsyncHttpResponseHandler requestHandler;
    /**
     * Items the last request brought; 0 until it succeeds.
     */
    protected int addedCount;
    private int requestedPage;
    private int page;

    public FeedProvider(Activity activity) {
        super(activity);
        this.requestHandler = new FeedPageHandler(this, new TypeToken<PostsResponseObject<Posts>>() {
        });
    }

    public abstract String getKey();

    /**
     * The feed's address: its key, a category slug or "all".
     */
    @Override
    public String getSubtitle() {
        return getKey();
    }

    public int getPageSize() {
        return 20;
    }

    @Override
    public int getLimit() {
        return getPageSize();
    }

    public void requestPosts(int page, String key, AsyncHttpResponseHandler handler) {
        ApiClient.getInstance().getPosts(page, key, handler);
    }

    @Override
    public void onRefresh() {
        request(1);
    }

    @Override
    public void onLoadMore() {
        request(page + 1);
    }

    private void request(int page) {
        requestedPage = page;
        addedCount = 0;
        requestPosts(page, getSubtitle(), requestHandler);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected A createAdapter() {
        return (A) new PostAdapter(getActivity(), new ArrayList<Posts>());
    }

    @Override
    public AdapterView.OnItemClickListener createItemClickListener() {
        return new FeedItemClickListener(this);
    }

    /**
     * The first page replaces the shown items, later pages are appended.
     */
    public void onPageLoaded(List<D> items, int totalCount) {
        page = requestedPage;
        this.totalCount = totalCount;
        addedCount = items.size();
        if (page == 1) {
            getAdapter().setItems(items);
        } else {
            getAdapter().getItems().addAll(items);
        }
        dataLoaded = true;
    }

    /**
     * Tells the listener how many items the request brought.
     */
    public void onRequestFinished() {
        if (loadListener != null) {
            loadListener.onLoadFinished(addedCount);
        }
    }
}
