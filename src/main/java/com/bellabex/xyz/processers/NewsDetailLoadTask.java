/*
 * Parses the article off the UI thread, then shows it or shows an error back on the UI thread.
 */
package com.bellabex.xyz.processers;

import android.os.AsyncTask;
import android.view.View;

import com.bellabex.xyz.loader.parser.ArticleParser;

class NewsDetailLoadTask extends AsyncTask<String, Void, Boolean> {

	final NewsDetailProcesser processer;

	NewsDetailLoadTask(NewsDetailProcesser processer) {
		this.processer = processer;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Only params[0] is read, so execute needs at least one argument. The parse fills
		// processer.article, and its result is also stored in loadResult.
		processer.loadResult = ArticleParser.parse(processer.article, params[0], processer.flag);
		return processer.loadResult;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			processer.showArticle(processer.article);
			// The loading view is hidden only on success; on failure, showError handles what is
			// displayed.
			processer.loadingView.setVisibility(View.GONE);
		} else {
			processer.showError();
		}
	}

}
