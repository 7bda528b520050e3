package com.bellabex.xyz.processers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.fragments.FontSizeDialogFragment;
import com.bellabex.xyz.lib.util.PrefUtils;
import com.bellabex.xyz.provider.feed.PostDetailProvider;

/**
 * Shows a news article: its page is fetched, parsed by ArticleParser and shown in a WebView.
 * The host inflates R.layout.processer_news_detail and hands it to assumeView.
 */
public class NewsDetailProcesser extends DetailProcesser {
	NewsItem article;
	/**
	 * The article comes without its list item, so the parser also fills in title, time and
	 * summary.
	 */
	boolean flag = true;
	boolean loadResult;
	boolean showImages;
	TextView loadingView;
	View contentView;
	WebView webView;

	public NewsDetailProcesser(PostDetailProvider dataProvider) {
		super(dataProvider);
	}

	@Override
	public void attachActivity(AppCompatActivity activity) {
		super.attachActivity(activity);
		showImages = PrefUtils.getBoolean(activity, activity.getString(R.string.key_show_images), true);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	public void assumeView(View view) {
		super.assumeView(view);
		webView = (WebView) view.findViewById(R.id.webview);
		contentView = webView;
		loadingView = (TextView) view.findViewById(R.id.loading_view);
		loadingView.setOnClickListener(new NewsDetailClickListener(this));
		view.findViewById(R.id.news_detail_images).setOnClickListener(new NewsDetailActionClickListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// The size chosen in FontSizeDialogFragment and saved there.
		webView.getSettings().setTextZoom(PrefUtils.getInt(activity, "font_size", 100));
		webView.setWebViewClient(new NewsDetailWebViewClient(this));
		webView.setWebChromeClient(new NewsDetailChromeClient(this));
		webView.addJavascriptInterface(new JavaScriptInterface(activity, this), "app");
	}

	/**
	 * The article page came: it is parsed off the UI thread.
	 */
	@Override
	public void onDataLoaded(String html) {
		article = new NewsItem();
		new NewsDetailLoadTask(this).execute(html);
	}

	@Override
	public void onLoadFinished(int pages) {
		super.onLoadFinished(pages);
		if (pages == 0) {
			showError();
		}
	}

	void showArticle(NewsItem article) {
		String body = (article.getSummary() == null ? "" : "<blockquote>" + article.getSummary() + "</blockquote>") + article.getContent();
		webView.loadDataWithBaseURL(dataProvider.getPostUrl(), buildPage(10, article.getTitle(), article.getInputtime() == null ? "" : article.getInputtime(), body),
				"text/html", "UTF-8", null);
		contentView.postDelayed(new NewsDetailShowRunnable(this), 200);
	}

	void showError() {
		loadingView.setText("加载失败，点击重试");
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * A tap on the failure text loads again.
	 */
	void handleClick() {
		loadingView.setText("加载中…");
		load(false);
	}

	/**
	 * The images button shows the article's images in place of their placeholders.
	 */
	void handleActionClick() {
		showImages = true;
		if (loadResult) {
			showArticle(article);
		}
	}

	void onShowHtmlVideoView(View view) {
		((ViewGroup) activity.getWindow().getDecorView()).addView(view);
	}

	void onHideHtmlVideoView(View view) {
		((ViewGroup) activity.getWindow().getDecorView()).removeView(view);
	}

	@Override
	public void createOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(Menu.NONE, R.id.action_detail_text_zoom, Menu.NONE, "字体大小");
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_detail_text_zoom) {
			FontSizeDialogFragment dialog = FontSizeDialogFragment.newInstance(webView.getSettings().getTextZoom());
			dialog.setProgressListener(new TextZoomSeekListener(this));
			dialog.show(activity.getFragmentManager(), "font size");
			return true;
		}
		return super.onMenuItemSelected(item);
	}

	/**
	 * Calls from the page's script, named "app"; they arrive off the UI thread.
	 */
	public static class JavaScriptInterface {
		final Context mContext;
		final NewsDetailProcesser processer;

		JavaScriptInterface(Context context, NewsDetailProcesser processer) {
			this.mContext = context;
			this.processer = processer;
		}

		@JavascriptInterface
		public void openImage(String urls, int index) {
			processer.activity.runOnUiThread(new ShowImageRunnable(this, urls.split(","), index));
		}

		/**
		 * style names the toast style, as Constants.getStyle reads it.
		 */
		@JavascriptInterface
		public void showMessage(String message, String style) {
			processer.activity.runOnUiThread(new ShowToastRunnable(this, message, style));
		}

		@JavascriptInterface
		public void loadVideo(String url, String title) {
			processer.activity.runOnUiThread(new LoadVideoRunnable(this, url, title));
		}
	}
}
