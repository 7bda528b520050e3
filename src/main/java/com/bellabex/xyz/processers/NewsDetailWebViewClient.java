/*
 * Controls resource loading and link handling for the detail page's WebView. Images are held back
 * behind a placeholder until the page has finished loading, unless the processer's showImages is
 * set. Link clicks open in outside apps rather than in the WebView.
 */
package com.bellabex.xyz.processers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class NewsDetailWebViewClient extends WebViewClient {
	

	final NewsDetailProcesser processer;

	NewsDetailWebViewClient(NewsDetailProcesser processer) {
		this.processer = processer;
	}

	/**
	 * Reset when each page starts and set when it finishes; until then images get the placeholder.
	 */
	private boolean pageLoaded = false;

	@Override
	public void onPageFinished(WebView view, String url) {
		System.out.println("MyWebViewClient.onPageFinished");
		super.onPageFinished(view, url);
		pageLoaded = true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		pageLoaded = false;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		System.out.println("MyWebViewClient.shouldInterceptRequest(view,url) url = [" + url + "]");
		// A URL without a recognised extension falls through to default loading.
		String ext = MimeTypeMap.getFileExtensionFromUrl(url);
		if (!TextUtils.isEmpty(ext)) {
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
			// For example, "a.jpg" maps to "image/jpeg" and takes this branch.
			if (mimeType != null && mimeType.startsWith("image")) {
				if (pageLoaded || processer.showImages) {
					// A cached copy is served from the image loader's disk cache. If there is
					// none, or the file cannot be opened, the request falls through to the default
					// loader and the network.
					File file = ImageLoader.getInstance().getDiskCache().get(url);
					if (file != null) {
						System.out.println("load Image From disk cache");
						try {
							return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
						} catch (FileNotFoundException e) {
						}
					} else {
						System.out.println("load Image From net");
					}
				} else {
					System.out.println("Load Image Hoder");
					try {
						// Serves the bundled image.svg asset in place of the image. If the asset
						// cannot be opened, default loading is used instead.
						return new WebResourceResponse("image/svg+xml", "UTF-8", processer.activity.getAssets().open("image.svg"));
					} catch (IOException e) {
					}
				}
			} else {
				System.out.println("load other resourse");
			}
		}
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		// A link that no installed app opens is dropped.
		try {
			processer.activity.startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
		// Returning true stops the WebView from ever navigating to the link itself.
		return true;
	}

}
