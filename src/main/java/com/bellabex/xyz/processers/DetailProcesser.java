package com.bellabex.xyz.processers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.provider.feed.PostDetailProvider;

/**
 * Base of the detail screens: a page under pull to refresh, fetched by a PostDetailProvider, and
 * a button that opens the comment dialog for the shown item.
 */
public abstract class DetailProcesser extends BaseProcesser<String, PostDetailProvider> implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Hands image taps and the page's video boxes (class "video", data-url, title) to the "app"
	 * interface; Loader.VideoCallBack puts a loaded video in the box of that title.
	 */
	static final String PAGE_SCRIPT = "var Loader={VideoCallBack:function(k,u,p){var v=document.querySelectorAll('.video');"
			+ "for(var i=0;i<v.length;i++)if(v[i].title==k)v[i].outerHTML='<video src=\"'+u+'\" poster=\"'+p+'\" controls width=\"100%\"></video>';}};"
			+ "(function(){var m=document.getElementsByTagName('img'),u=[];for(var i=0;i<m.length;i++){u.push(m[i].src);"
			+ "m[i].setAttribute('data-index',i);m[i].onclick=function(){app.openImage(u.join(','),parseInt(this.getAttribute('data-index')));};}"
			+ "var v=document.querySelectorAll('.video');for(var j=0;j<v.length;j++)app.loadVideo(v[j].getAttribute('data-url'),v[j].title);})();";

	private SwipeRefreshLayout swipeRefresh;

	public DetailProcesser(PostDetailProvider dataProvider) {
		super(dataProvider);
	}

	/**
	 * A page with the title, a line of details and the body, margin pixels from the edges.
	 */
	static String buildPage(int margin, String title, String info, String body) {
		// The title and info are HTML-escaped, but the body goes in as raw HTML. A null title or
		// body becomes "". The script is placed last so that the img and .video elements exist
		// when it runs. For example, a margin of 12 gives "body{margin:12px".
		return "<html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width\"/><style>body{margin:" + margin
				+ "px;word-wrap:break-word}img{max-width:100%;height:auto}</style></head><body><h2>" + TextUtils.htmlEncode(title == null ? "" : title)
				+ "</h2><p><small>" + TextUtils.htmlEncode(info) + "</small></p>" + (body == null ? "" : body) + "<script>" + PAGE_SCRIPT
				+ "</script></body></html>";
	}

	public void assumeView(View view) {
		// assumeView must run before load or onLoadFinished, since both depend on this view.
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeColors(primaryColor, accentColor, refreshColor);
		view.findViewById(R.id.fab_add_comment).setOnClickListener(new DetailCommentClickListener(this));
	}

	/**
	 * Fetches the page with the spinner showing; delayed waits until a new view has settled.
	 */
	public void load(boolean delayed) {
		// Even at 0 ms the runnable is posted, so it runs after the main thread's current work.
		DialogUtils.postDelayed(new DetailRefreshRunnable(this), delayed ? 260 : 0);
	}

	void loadDetail() {
		dataProvider.load();
	}

	@Override
	public void onRefresh() {
		// Pulling the page down fetches it again.
		loadDetail();
	}

	@Override
	public void onLoadFinished(int pages) {
		// Hides the spinner once a load ends, whatever number of pages is passed.
		swipeRefresh.setRefreshing(false);
	}

	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return swipeRefresh;
	}
}
