/*
 * Opens ImageViewActivity with the page's image URLs and the index of the tapped one, starting it
 * from the JavaScript interface's context.
 */
package com.bellabex.xyz.processers;

import android.content.Intent;

import com.bellabex.xyz.activitys.ImageViewActivity;

class ShowImageRunnable implements Runnable{
	
	final NewsDetailProcesser.JavaScriptInterface jsInterface;
	final String[] imageUrls;
	final int position;

	ShowImageRunnable(NewsDetailProcesser.JavaScriptInterface jsInterface, String[] imageUrls, int position) {
		this.jsInterface = jsInterface;
		this.imageUrls = imageUrls;
		this.position = position;
	}

	@Override
	public void run() {
		Intent intent = new Intent(jsInterface.mContext, ImageViewActivity.class);
		intent.putExtra("image_urls", imageUrls);
		// For three URLs and a position of 1, the viewer opens on the second image; position is
		// not range-checked here.
		intent.putExtra("current", position);
		jsInterface.mContext.startActivity(intent);
	}

}
