/*
 * Forwards each click to NewsDetailProcesser.handleActionClick, so the handling lives in the
 * processer.
 */
package com.bellabex.xyz.processers;

import android.view.View;

class NewsDetailActionClickListener implements View.OnClickListener {

	final NewsDetailProcesser processer;

	NewsDetailActionClickListener(NewsDetailProcesser processer) {
		this.processer = processer;
	}

	@Override
	public void onClick(View v) {
		processer.handleActionClick();
	}

}
