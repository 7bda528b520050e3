/*
 * Turns one page fetch into two calls on its PostDetailProvider: the HTML on success, then a page
 * count once the request ends either way.
 */
package com.bellabex.xyz.provider.feed;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Hands the fetched page to its provider, then reports whether it came.
 */
class PostPageHandler extends TextHttpResponseHandler {
    final PostDetailProvider owner;
    /**
     * 1 after success, 0 after failure; onFinish runs after either and reports it.
     */
    private int pages;

    PostPageHandler(PostDetailProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        pages = 1;
        owner.onPageLoaded(responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        pages = 0;
    }

    @Override
    public void onFinish() {
        owner.onLoadFinished(pages);
    }
}
