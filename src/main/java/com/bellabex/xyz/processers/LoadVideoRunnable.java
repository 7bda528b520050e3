/*
 * Sends an HTTP GET for the video URL through the shared ApiClient. The title is carried along so
 * that VideoLoadCallback can pass it back to the page's JavaScript.
 */
package com.bellabex.xyz.processers;

import com.bellabex.xyz.lib.util.ApiClient;

class LoadVideoRunnable implements Runnable{
	
	final NewsDetailProcesser.JavaScriptInterface jsInterface;
	final String url;
	final String title;

	LoadVideoRunnable(NewsDetailProcesser.JavaScriptInterface jsInterface, String url, String title) {
		this.jsInterface = jsInterface;
		this.url = url;
		this.title = title;
	}

	@Override
	public void run() {
		ApiClient.getInstance().getHttpClient().get(url, new VideoLoadCallback(this));
	}

}
