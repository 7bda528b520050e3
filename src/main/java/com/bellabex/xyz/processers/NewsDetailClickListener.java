/*
 * Forwards each click to NewsDetailProcesser.handleClick.
 */
package com.bellabex.xyz.processers;

import android.view.View;

class NewsDetailClickListener implements View.OnClickListener {

	final NewsDetailProcesser processer;

	NewsDetailClickListener(NewsDetailProcesser processer) {
		this.processer = processer;
	}

	@Override
	public void onClick(View v) {
		processer.handleClick();
	}

}
