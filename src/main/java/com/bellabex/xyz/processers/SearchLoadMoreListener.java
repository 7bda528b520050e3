package com.bellabex.xyz.processers;

import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.widget.InfiniteListHelper;
import com.bellabex.xyz.widget.OnLoadMoreListener;

/**
 * Turns each load-more request from the footer into a loadMore call on the processer's loader; the
 * autoLoad flag is ignored.
 */
class SearchLoadMoreListener implements OnLoadMoreListener{
	
	final ListProcesser processer;
	
	SearchLoadMoreListener(ListProcesser processer) {
		this.processer = processer;
	}

	@Override
	public void onLoadMore(InfiniteListHelper helper, boolean autoLoad) {
		((PostsLoader<?, ?>) processer.dataProvider).loadMore();
	}

}
