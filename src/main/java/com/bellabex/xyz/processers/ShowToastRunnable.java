/*
 * Each instance holds one message and its style key and shows them as a single toast when run.
 */
package com.bellabex.xyz.processers;

import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;

/**
 * Shows a message requested through the JavaScript interface
 */
class ShowToastRunnable implements Runnable {

	final NewsDetailProcesser.JavaScriptInterface jsInterface;
	final String message;
	/**
	 * Mapped to a display style through Constants.getStyle.
	 */
	final String text;

	ShowToastRunnable(NewsDetailProcesser.JavaScriptInterface jsInterface, String message, String text) {
		this.jsInterface = jsInterface;
		this.message = message;
		this.text = text;
	}

	@Override
	public void run() {
		// The toast is shown on the processer's activity, not on the interface's own context.
		DialogUtils.showToast(jsInterface.processer.activity, message, Constants.getStyle(text));
	}

}
