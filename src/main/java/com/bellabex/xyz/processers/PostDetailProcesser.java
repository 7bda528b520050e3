/*
 * Shows one post in a WebView and keeps a PostDetailListener told of loading and of full-screen
 * video. showPost renders the data at hand at once and records the post's address. The fetch that
 * loadDetail starts then lands in onDataLoaded, which shows the fetched page under that address,
 * and onLoadFinished ends the loading state. The host forwards its menu, back key and lifecycle
 * calls here, and page script reaches it through the "app" interface.
 */
package com.bellabex.xyz.processers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.activitys.BaseNavActivity;
import com.bellabex.xyz.fragments.PostDetailListener;
import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.PrefUtils;
import com.bellabex.xyz.provider.feed.PostDetailProvider;

/**
 * Shows a post in a WebView: first from the data at hand, then as fetched from its address.
 */
public class PostDetailProcesser extends DetailProcesser {
	/**
	 * The host as a BaseNavActivity, for its full-screen helper; the same object as
	 * BaseProcesser's activity.
	 */
	BaseNavActivity activity;
	/**
	 * Set by showPost and used as the base address in onDataLoaded, so showPost is expected to run
	 * before the fetched page arrives.
	 */
	String url;
	boolean showImages;
	WebView webView;
	private View loadingView;
	private PostDetailListener postDetailListener;

	public PostDetailProcesser(PostDetailProvider dataProvider) {
		super(dataProvider);
	}

	@Override
	public void attachActivity(AppCompatActivity activity) {
		super.attachActivity(activity);
		// The cast throws ClassCastException when the host is not a BaseNavActivity; assumeView
		// reads this field for the script interface, so attachActivity comes first.
		this.activity = (BaseNavActivity) activity;
		showImages = PrefUtils.getBoolean(activity, activity.getString(R.string.key_show_images), true);
	}

	public void setPostDetailListener(PostDetailListener postDetailListener) {
		this.postDetailListener = postDetailListener;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	public void assumeView(View view) {
		super.assumeView(view);
		webView = (WebView) view.findViewById(R.id.webview);
		loadingView = view.findViewById(R.id.loading_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// One object serves as both the page client and the download listener.
		PostWebViewClient client = new PostWebViewClient(this);
		webView.setWebViewClient(client);
		webView.setDownloadListener(client);
		webView.setWebChromeClient(new PostChromeClient(this));
		webView.addJavascriptInterface(new JavaScriptInterface(activity, this), "app");
	}

	/**
	 * Shows the post at once; the content, or the excerpt when there is none, is the body.
	 */
	public void showPost(int margin, String title, String author, String date, String excerpt, String content, String postUrl) {
		this.url = postUrl;
		// A null author or date becomes empty, so author null and date "d" give "  d".
		String info = (author == null ? "" : author) + "  " + (date == null ? "" : date);
		// An empty or null content falls back to the excerpt, and the loading view is hidden
		// without waiting for the fetch.
		webView.loadDataWithBaseURL(postUrl, buildPage(margin, title, info, TextUtils.isEmpty(content) ? excerpt : content), "text/html", "UTF-8", null);
		loadingView.setVisibility(View.GONE);
	}

	@Override
	void loadDetail() {
		// The listener is optional; loading is reported as started before the fetch begins and as
		// ended in onLoadFinished.
		if (postDetailListener != null) {
			postDetailListener.onLoadingChanged(true);
		}
		super.loadDetail();
	}

	@Override
	public void onDataLoaded(String html) {
		// The fetched HTML is shown whole, with PAGE_SCRIPT appended in its own script element and
		// url as the base so relative links resolve.
		webView.loadDataWithBaseURL(url, html + "<script>" + PAGE_SCRIPT + "</script>", "text/html", "UTF-8", null);
	}

	@Override
	public void onLoadFinished(int pages) {
		super.onLoadFinished(pages);
		// pages is 0 after a failed fetch; the loading state is ended either way.
		if (pages == 0) {
			DialogUtils.showToast(activity, R.string.toast_action_failed, Constants.SHORT);
		}
		if (postDetailListener != null) {
			postDetailListener.onLoadingChanged(false);
		}
	}

	void onShowHtmlVideoView(View view) {
		if (postDetailListener != null) {
			postDetailListener.onShowHtmlVideoView(view);
		}
	}

	void onHideHtmlVideoView(View view) {
		if (postDetailListener != null) {
			postDetailListener.onHideHtmlVideoView(view);
		}
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(Menu.NONE, R.id.action_detail_refresh, Menu.NONE, "刷新");
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_detail_refresh) {
			load(false);
			return true;
		}
		// Other items fall through to the shared handler.
		return onMenuItemSelected(item);
	}

	/**
	 * Back goes back within the page's own links first.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// Returning false leaves the key to the host once the page has no history.
		return false;
	}

	public void onResume() {
		webView.onResume();
	}

	public void onPause() {
		webView.onPause();
	}

	/**
	 * The WebView is not usable after this.
	 */
	public void onDestroy() {
		webView.destroy();
	}

	/**
	 * Calls from the page's script, named "app"; they arrive off the UI thread.
	 */
	public static class JavaScriptInterface {
		final Context mContext;
		final PostDetailProcesser processer;

		JavaScriptInterface(Context context, PostDetailProcesser processer) {
			this.mContext = context;
			this.processer = processer;
		}

		@JavascriptInterface
		public void openImage(String urls, int index) {
			// The comma-separated list becomes an array that is passed with index, and the work
			// moves to the UI thread.
			processer.activity.runOnUiThread(new ImageOpenRunnable(this, urls.split(","), index));
		}

		@JavascriptInterface
		public void showMessage(String title, String message) {
			processer.activity.runOnUiThread(new MessageRunnable(this, title, message));
		}

		/**
		 * The video service takes the query part of the box's address.
		 */
		@JavascriptInterface
		public void loadVideo(String url, String title) {
			// getQuery gives null for an address with no query part.
			processer.activity.runOnUiThread(new VideoLoadRunnable(this, Uri.parse(url).getQuery(), title));
		}
	}
}
