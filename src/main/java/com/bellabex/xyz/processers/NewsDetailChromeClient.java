/*
 * Handles full-screen HTML5 video for the detail page's WebView. onShowCustomView saves the
 * orientation, forces landscape, hides the action bar and hands the video view to the processer.
 * onHideCustomView reverses these steps. Only one full-screen view is tracked at a time.
 */
package com.bellabex.xyz.processers;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows HTML5 video in full screen.
 */
class NewsDetailChromeClient extends WebChromeClient {

	final NewsDetailProcesser processer;
	NewsDetailChromeClient(NewsDetailProcesser processer) {
		this.processer = processer;
	}

	/**
	 * Non-null only while a full-screen view is showing; onHideCustomView returns at once when it
	 * is null.
	 */
	private View customView = null;
	WebChromeClient.CustomViewCallback customViewCallback = null;
	/**
	 * The current orientation, mapped to the landscape or portrait constant.
	 */
	private int savedOrientation;
	/**
	 * The activity's requested orientation from before full screen began.
	 */
	private int savedRequestedOrientation;

	/**
	 * 视频退出全屏的调用
	 */
	@Override
	public void onHideCustomView() {
		if (customView == null) {
			return;
		}
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}
		processer.activity.setRequestedOrientation(savedOrientation);
		// This call comes last, so the activity ends with the orientation it had requested before
		// full screen.
		processer.activity.setRequestedOrientation(savedRequestedOrientation);
		processer.activity.getSupportActionBar().show();

		processer.onHideHtmlVideoView(customView);
		customView = null;
	}

	/**
	 * 视频全屏的调用
	 */
	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// A second show while one is active is dismissed; the active one stays.
		if (this.customViewCallback != null) {
			// The new view is dismissed at once, and the one already showing stays.
			callback.onCustomViewHidden();
			return;
		}
		savedRequestedOrientation = processer.activity.getRequestedOrientation();
		// For example, a portrait configuration is saved as SCREEN_ORIENTATION_PORTRAIT.
		savedOrientation = processer.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		processer.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		processer.activity.getSupportActionBar().hide();
		view.setBackgroundColor(Color.BLACK);
		processer.onShowHtmlVideoView(view);

		this.customView = view;
		this.customViewCallback = callback;
	}
}
