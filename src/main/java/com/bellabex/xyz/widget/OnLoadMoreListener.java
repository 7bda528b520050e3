package com.bellabex.xyz.widget;

/**
 * Asked by {@link InfiniteListHelper} for the next page.
 */
public interface OnLoadMoreListener {
	/**
	 * @param helper the helper that wants more rows; tell it the result with loadFinished
	 * @param autoLoad true when the footer scrolled into view, false when it was clicked
	 */
	void onLoadMore(InfiniteListHelper helper, boolean autoLoad);
}
