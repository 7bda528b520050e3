/*
 * Handles fullscreen HTML video and downloads for the post view. onShowCustomView saves the
 * activity's orientation state, forces landscape, enters full screen and hands the video view to
 * the processer. onHideCustomView undoes those steps with the saved values. The callback field
 * marks whether a video is showing, so the two calls must alternate. Downloads are queued with
 * DownloadService under a timestamped file name in the AppDownloads folder.
 */
package com.bellabex.xyz.processers;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import com.bellabex.xyz.lib.download.DownloadService;
import com.bellabex.xyz.lib.util.FileUtils;

import org.xutils.ex.DbException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class PostChromeClient extends WebChromeClient implements DownloadListener {
    final PostDetailProcesser processer;
    private int previousOrientation;
    private View customView = null;
    WebChromeClient.CustomViewCallback customViewCallback = null;
    private int previousRequestedOrientation;

    PostChromeClient(PostDetailProcesser processer) {
        this.processer = processer;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        String folder = FileUtils.getStorageDir("AppDownloads/");
        String nfileName = "app.example-" + System.nanoTime() + ".torrent";
        try {
            // URLDecoder turns plus signs into spaces, so a plus left after decoding came from %2B
            // and becomes %20; for example a%2Bb becomes a+b, then a%20b.
            url = URLDecoder.decode(url, "utf-8").replaceAll("\\+", "%20");
            url = url.replaceAll("%3A", ":").replaceAll("%2F", "/");
            String referer = processer.url.replace("/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // This call runs even when decoding failed, in which case the undecoded URL is queued.
            // A DbException only produces a toast.
            DownloadService.getInstance().addTask(url, nfileName, processer.url, mimeType, folder + nfileName, true, false, null);
        } catch (DbException e) {
            Toast.makeText(processer.activity, "添加下载失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHideCustomView() {
        if (customView != null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            processer.activity.setRequestedOrientation(previousOrientation);
            processer.activity.setRequestedOrientation(previousRequestedOrientation);
            processer.activity.getFullScreenHelper().exitFullScreen();
            processer.onHideHtmlVideoView(customView);
            customView = null;
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while a video is already up is refused at once by telling the new
        // callback that its view is hidden.
        if (customViewCallback != null) {
            callback.onCustomViewHidden();
            return;
        }
        previousRequestedOrientation = processer.activity.getRequestedOrientation();
        // Maps the current configuration to a fixed orientation constant; any configuration that
        // is not landscape counts as portrait.
        previousOrientation = processer.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        processer.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        processer.activity.getFullScreenHelper().enterFullScreen();
        view.setBackgroundColor(Color.BLACK);
        processer.onShowHtmlVideoView(view);
        customView = view;
        customViewCallback = callback;
    }
}
