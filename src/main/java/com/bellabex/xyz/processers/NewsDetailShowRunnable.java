/*
 * Makes the content view visible and animates its scale to 1 over 500 ms with an
 * accelerate-decelerate curve.
 */
package com.bellabex.xyz.processers;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

class NewsDetailShowRunnable implements Runnable{
	
	final NewsDetailProcesser processer;
	
	NewsDetailShowRunnable(NewsDetailProcesser processer) {
		this.processer = processer;
	}
	
	@Override
	public void run() {
		processer.contentView.setVisibility(View.VISIBLE);
		processer.contentView.animate().scaleX(1).scaleY(1).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).start();
	}

}
