package com.bellabex.xyz.loader;

import android.app.Activity;
import android.widget.AdapterView;

import com.bellabex.xyz.adapter.BaseListAdapter;

import java.util.List;

/**
 * Provides the items of one list: its adapter, its item listeners and the requests that fill it.
 * A list processer drives it and hears back through loadListener.
 */
public abstract class PostsLoader<D, A extends BaseListAdapter<D>> implements DataLoader<List<D>> {
    /**
     * Public so the response callbacks of each list can report to it.
     */
    public DataLoaderListener<List<D>> loadListener;
    /**
     * Set once a first page has filled the adapter.
     */
    public boolean dataLoaded;
    /**
     * Set by subclasses from the page answers; 0 until one reports it.
     */
    protected int totalCount;
    private Activity activity;
    private A adapter;

    public PostsLoader(Activity activity) {
        this.activity = activity;
    }

    protected abstract A createAdapter();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        // An adapter not yet made is created later, after this activity is set.
        if (adapter != null) {
            adapter.setContext(activity);
        }
    }

    @Override
    public void setDataLoaderListener(DataLoaderListener<List<D>> listener) {
        this.loadListener = listener;
    }

    /**
     * The adapter is made on first use, when the activity is known.
     */
    public A getAdapter() {
        if (adapter == null) {
            // Made on the first call, so the activity must be set by then.
            adapter = createAdapter();
        }
        return adapter;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        // A new listener on each call. The defaults give null, meaning no listener; subclasses
        // override the create methods.
        return createItemClickListener();
    }

    public AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return createItemLongClickListener();
    }

    public AdapterView.OnItemClickListener createItemClickListener() {
        return null;
    }

    public AdapterView.OnItemLongClickListener createItemLongClickListener() {
        return null;
    }

    /**
     * Number of items the server holds for this list, as the last page told.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Items in a full page: a shorter list has no next page.
     */
    public int getLimit() {
        // For example, a page of 13 items is taken as the last page.
        return 20;
    }

    public String getTypeName() {
        return getTitle();
    }

    public void reload() {
        onRefresh();
    }

    public void loadMore() {
        onLoadMore();
    }

    /**
     * Forgets the loaded pages; the shown items stay as a cache until the first page replaces them.
     */
    public void reset(boolean clear) {
        // Only the loaded flag is reset; the adapter keeps its items, so hasCache stays true until
        // they are replaced.
        dataLoaded = false;
    }

    /**
     * Whether items from an earlier load are still shown.
     */
    public boolean hasCache() {
        // Calling this makes the adapter if it does not exist yet.
        return getAdapter().getCount() > 0;
    }

    public void onVisibilityChanged(boolean visibility) {
    }
}
