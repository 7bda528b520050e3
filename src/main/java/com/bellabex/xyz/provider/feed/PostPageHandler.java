package com.bellabex.xyz.provider.feed;

import com.g.a.a.am;

import org.apache.http.Header;

/**
 * Hands the fetched page to its provider, then reports whether it came.
 */
class PostPageHandler extends am {
    final PostDetailProvider owner;
    private int pages;

    PostPageHandler(PostDetailProvider owner) {
        this.owner = owner;
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseString) {
        pages = 1;
        owner.onPageLoaded(responseString);
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        pages = 0;
    }

    @Override
    public void d() {
        owner.onLoadFinished(pages);
    }
}
