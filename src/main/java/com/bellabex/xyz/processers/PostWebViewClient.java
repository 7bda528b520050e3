/*
 * Controls page loading for the post WebView. Every link loads in the same view, downloads are
 * queued as in the chrome client, and image requests are intercepted. pageFinished is cleared when
 * a page starts and set when it finishes, and it decides how images are served. Before the page
 * finishes, with images turned off, each image gets a local placeholder; otherwise the image
 * loader's disk cache copy is served if there is one. An image not answered locally falls through
 * to the default network load.
 */
package com.bellabex.xyz.processers;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellabex.xyz.lib.download.DownloadService;
import com.bellabex.xyz.lib.util.FileUtils;

import org.xutils.ex.DbException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 *  PostWebViewClient
 *  帖子WebView客户
 *
 * Handles page loading, image interception and downloads for the post view.
 */
class PostWebViewClient extends WebViewClient implements DownloadListener {
    final PostDetailProcesser processer;
    /**
     * Starts false, so images requested during the first page load count as early and can be
     * replaced by the placeholder.
     */
    private boolean pageFinished = false;

    PostWebViewClient(PostDetailProcesser processer) {
        this.processer = processer;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        String folder = FileUtils.getStorageDir("AppDownloads/");
        String nfileName = "app.example-" + System.nanoTime() + ".torrent";
        try {
            // A plus left after decoding came from %2B, so a%2Bb ends as a%20b.
            url = URLDecoder.decode(url, "utf-8").replaceAll("\\+", "%20");
            url = url.replaceAll("%3A", ":").replaceAll("%2F", "/");
            String referer = processer.url.replace("/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            DownloadService.getInstance().addTask(url, nfileName, processer.url, mimetype, folder + nfileName, true, false, null);
        } catch (DbException e) {
            Toast.makeText(processer.activity, "添加下载失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageFinished = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageFinished = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // An empty extension, as for a URL with no file suffix, skips interception entirely.
        String extention = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!TextUtils.isEmpty(extention)) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String mimeType = mime.getMimeTypeFromExtension(extention);
            if (mimeType != null && mimeType.startsWith("image")) {
                // The placeholder SVG comes from the app assets; if that asset cannot be opened,
                // the request falls through to the network.
                if (!pageFinished && !processer.showImages) {
                    try {
                        return new WebResourceResponse("image/svg+xml", "UTF-8",
                                processer.activity.getAssets().open("image.svg"));
                    } catch (IOException ignored) {
                    }
                } else {
                    // A cache miss, or a cached file that has since vanished, also falls through
                    // to the network.
                    File file = ImageLoader.getInstance().getDiskCache().get(url);
                    if (file != null)
                        try {
                            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
                        } catch (FileNotFoundException ignored) {
                        }
                }
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading keeps every navigation inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
