package com.bellabex.xyz.processers;

import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.widget.InfiniteListHelper;
import com.bellabex.xyz.widget.OnLoadMoreListener;

/**
 * Turns each load-more request from the footer into a loadMore call on the processer's loader; the
 * autoLoad flag is ignored.
 */
class ListLoadMoreListener implements OnLoadMoreListener {

	final ListProcesser2 processer;

	ListLoadMoreListener(ListProcesser2 processer) {
		this.processer = processer;
	}

	@Override
	public void onLoadMore(InfiniteListHelper helper, boolean autoLoad) {
		((PostsLoader<?, ?>) processer.dataProvider).loadMore();
	}

}
