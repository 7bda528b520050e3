/*
 * Shows the refresh spinner first and then starts loadDetail, so the spinner is visible while the
 * load runs.
 */
package com.bellabex.xyz.processers;

class DetailRefreshRunnable implements Runnable{
	
	final DetailProcesser processer;
	
	DetailRefreshRunnable(DetailProcesser processer) {
		this.processer = processer;
	}

	@Override
	public void run() {
		processer.getSwipeRefreshLayout().setRefreshing(true);
		processer.loadDetail();
		
	}

}
