/*
 * Receives the video service's JSON reply and passes three values to the page's
 * Loader.VideoCallBack: the request's callback id, the high-quality MP4 URL and the large cover
 * image URL, taken from the data object. Any failure shows an alert message instead.
 */
package com.bellabex.xyz.processers;

import org.apache.http.Header;
import org.json.JSONObject;

import com.bellabex.xyz.lib.util.DialogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * VideoResponseHandler
 * 视频响应处理
 */
class VideoResponseHandler extends JsonHttpResponseHandler {
    final VideoLoadRunnable runner;

    VideoResponseHandler(VideoLoadRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The alert is the only feedback; no failure path in this class calls back into the page.
        DialogUtils.showMessage(runner.jsInterface.processer.activity, "搜狐视频加载失败", Style.ALERT);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A reply that is no JSON object (text, an empty body) fails like any other.
        onFailure(statusCode, headers, throwable, (JSONObject) null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // A reply missing the data object or either key throws a JSONException here and ends in
        // the same alert as a network failure.
        try {
            // 参数转成JS字符串字面量，避免注入
            runner.jsInterface.processer.webView.loadUrl("javascript:Loader.VideoCallBack(" + JSONObject.quote(runner.callbackId)
                    + "," + JSONObject.quote(response.getJSONObject("data").getString("url_high_mp4"))
                    + "," + JSONObject.quote(response.getJSONObject("data").getString("hor_big_pic")) + ")");
        } catch (Exception e) {
            DialogUtils.showMessage(runner.jsInterface.processer.activity, "搜狐视频加载失败", Style.ALERT);
        }
    }
}
