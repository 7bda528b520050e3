/*
 * Refresh step for ListProcesser that works like ListRefreshRunnable: it resets the loader,
 * clearing it when clear is true.
 */
package com.bellabex.xyz.processers;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.util.PrefUtils;
import com.bellabex.xyz.loader.PostsLoader;

class SearchRefreshRunnable implements Runnable{
	
	final ListProcesser processer;
	final boolean clear;
	
	SearchRefreshRunnable(ListProcesser processer, boolean clear) {
		this.processer = processer;
		this.clear = clear;
	}
	
	@Override
	public void run() {
		((PostsLoader<?, ?>) processer.dataProvider).reset(clear);

		// The reload is skipped only when the loader has a cache and the auto-load preference is
		// set to false; a missing preference counts as true.
		if (!((PostsLoader<?, ?>) processer.dataProvider).hasCache() || PrefUtils.getBoolean(processer.activity, processer.activity.getString(R.string.pref_v2ex_auto_load), true)) {
			processer.swipeRefresh.setRefreshing(true);
			processer.onRefresh();
		}
	}

}
