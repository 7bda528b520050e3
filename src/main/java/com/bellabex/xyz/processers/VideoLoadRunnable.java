/*
 * Requests video data for a query from the API client's video service. A VideoResponseHandler
 * receives the reply and later uses the stored callback id to hand the result back to the page's
 * JavaScript.
 */
package com.bellabex.xyz.processers;

import com.bellabex.xyz.lib.util.ApiClient;

/**
 * VideoLoadRunnable
 * 视频加载运行
 */
class VideoLoadRunnable implements Runnable {
    final PostDetailProcesser.JavaScriptInterface jsInterface;
    final String query;
    final String callbackId;

    /**
     *
     * @param jSInterface   PostDetailProcesser.JavaScriptInterface
     * @param query         查询字符串
     * @param callbackid    加载id
     */
    VideoLoadRunnable(PostDetailProcesser.JavaScriptInterface jSInterface, String query, String callbackid) {
        jsInterface = jSInterface;
        this.query = query;
        callbackId = callbackid;
    }

    @Override
    public void run() {
        ApiClient.getInstance().getVideoClient().requestVideo(query, new VideoResponseHandler(this));
    }
}
