/*
 * Handles the JSON reply to a video request. It passes the title, the high-quality MP4 URL and the
 * preview image URL to the page's Loader.VideoCallBack. Any failure shows the same alert toast.
 */
package com.bellabex.xyz.processers;

import com.bellabex.xyz.lib.util.DialogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import de.keyboardsurfer.android.widget.crouton.Style;

import org.apache.http.Header;
import org.json.JSONObject;

class VideoLoadCallback extends JsonHttpResponseHandler{
	
	final LoadVideoRunnable loadRunnable;
	
	VideoLoadCallback(LoadVideoRunnable loadRunnable) {
		this.loadRunnable = loadRunnable;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			// JSONObject.quote turns each value into a quoted and escaped JavaScript string
			// literal, so the generated call stays well formed.
			loadRunnable.jsInterface.processer.webView.loadUrl("javascript:Loader.VideoCallBack(" + JSONObject.quote(loadRunnable.title) + "," + JSONObject.quote(response.getJSONObject("data").getString("url_high_mp4")) + ","
					+ JSONObject.quote(response.getJSONObject("data").getString("hor_big_pic")) + ")");
		} catch (Exception e) {
			// Reached when "data" or one of its keys is missing, among other errors.
			DialogUtils.showToast(loadRunnable.jsInterface.processer.activity, "搜狐视频加载失败", Style.ALERT);
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// Both failure overloads end here, so any failed request shows the same toast.
		DialogUtils.showToast(loadRunnable.jsInterface.processer.activity, "搜狐视频加载失败", Style.ALERT);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// A reply that is no JSON object (text, an empty body) fails like any other.
		onFailure(statusCode, headers, throwable, (JSONObject) null);
	}


}
