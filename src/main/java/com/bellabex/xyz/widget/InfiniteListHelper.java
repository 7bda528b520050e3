package com.bellabex.xyz.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Adds a footer row to a ListView that asks an {@link OnLoadMoreListener} for the next page, either
 * when the footer scrolls into view ({@link LoadMode#AUTO_LOAD}) or when it is clicked
 * ({@link LoadMode#CLICK_TO_LOAD}). Only one page is asked for at a time; the owner ends each
 * load with {@link #loadFinished(boolean)}.
 */
public class InfiniteListHelper implements AbsListView.OnScrollListener, View.OnClickListener {

	private final ListView listView;
	private final OnLoadMoreListener loadMoreListener;
	private final int endTextId;
	private final View footer;
	private final ProgressBar footerProgress;
	private final TextView footerText;
	private AbsListView.OnScrollListener scrollListener;
	private LoadMode loadMode = LoadMode.AUTO_LOAD;
	/** Every owner asks for its first page as it opens, so the helper starts out loading it. */
	private boolean loading = true;
	private boolean hasMore = true;

	/**
	 * Builds the footer in code: a small spinner then a text, padded 12 dp all round (12 px at
	 * density 1, 36 px at density 3).
	 */
	private InfiniteListHelper(Builder builder) {
		listView = builder.listView;
		loadMoreListener = builder.loadMoreListener;
		endTextId = builder.footerTextId;
		Context context = listView.getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerText = new TextView(context);
		footerText.setPadding(padding, 0, 0, 0);
		layout.addView(footerProgress);
		layout.addView(footerText);
		footer = layout;
		footer.setOnClickListener(this);
		// Not selectable, so item click listeners never see the footer's position.
		listView.addFooterView(footer, null, false);
		// This replaces any scroll listener set on the list before; further listeners go through
		// setOnScrollListener.
		listView.setOnScrollListener(this);
		updateFooter();
	}

	public static Builder with(ListView listView) {
		return new Builder(listView);
	}

	/**
	 * Sets the list's adapter; the footer is already in place.
	 */
	public void setAdapter(ListAdapter adapter) {
		// Adding the footer before the adapter matters on older ListViews, which take footers only
		// before setAdapter.
		listView.setAdapter(adapter);
	}

	/**
	 * The list's scroll events are passed on to this listener.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setLoadMode(LoadMode mode) {
		loadMode = mode;
		updateFooter();
	}

	/**
	 * Marks a page as loading or not; whether more pages follow stays as it is.
	 */
	public void setLoading(boolean loading) {
		// Only the flag and footer change; the load listener is not called.
		this.loading = loading;
		updateFooter();
	}

	/**
	 * Ends the running load.
	 *
	 * @param ended true when the last page has been reached
	 */
	public void loadFinished(boolean ended) {
		loading = false;
		hasMore = !ended;
		updateFooter();
	}

	/** The last page has been reached. */
	public void loadEnded() {
		loadFinished(true);
	}

	/** A page has loaded and more may follow. */
	public void loadComplete() {
		loadFinished(false);
	}

	public void setHasMore(boolean hasMore) {
		// This also ends any running load, since loadFinished clears the loading flag.
		loadFinished(!hasMore);
	}

	/**
	 * At most one page is asked for at a time, and none after the last. loading is set before the
	 * listener runs, so scrolls during the call do not ask again.
	 */
	private void loadMore(boolean autoLoad) {
		if (loading || !hasMore) {
			return;
		}
		loading = true;
		updateFooter();
		loadMoreListener.onLoadMore(this, autoLoad);
	}

	private void updateFooter() {
		// Busy only while a page is on its way; a failed page leaves the footer to ask again.
		boolean busy = hasMore && loading;
		footerProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
		// The end text wins: once hasMore is false the footer shows endTextId and no spinner,
		// whatever loading is.
		if (!hasMore) {
			footerText.setText(endTextId);
		} else {
			footerText.setText(busy ? "正在加载…" : "点击加载更多");
		}
	}

	@Override
	public void onClick(View v) {
		// A click goes through the same guard, so it does nothing while loading or after the last
		// page.
		loadMore(false);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// Only once the list holds rows of its own, so an empty list waits for its first page.
		boolean hasRows = totalItemCount > listView.getHeaderViewsCount() + listView.getFooterViewsCount();
		// The footer is the last item, so this holds once it is on screen: 9 rows plus the footer
		// give total 10, and 0 + 10 >= 10.
		if (loadMode == LoadMode.AUTO_LOAD && hasRows && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadMore(true);
		}
	}

	/**
	 * Collects the footer's end text and the listener before the helper is built.
	 */
	public static class Builder {
		private final ListView listView;
		private int footerTextId;
		private OnLoadMoreListener loadMoreListener;

		Builder(ListView listView) {
			this.listView = listView;
		}

		/**
		 * @param resId text the footer shows when there is nothing more to load
		 */
		public Builder setFooterText(int resId) {
			footerTextId = resId;
			return this;
		}

		/**
		 * loadMore calls this listener without a null check, so it must be set before a load is
		 * asked for.
		 */
		public Builder setOnLoadMoreListener(OnLoadMoreListener listener) {
			loadMoreListener = listener;
			return this;
		}

		public InfiniteListHelper build() {
			return new InfiniteListHelper(this);
		}
	}
}
