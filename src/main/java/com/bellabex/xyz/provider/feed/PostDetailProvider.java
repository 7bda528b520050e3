package com.bellabex.xyz.provider.feed;

import android.app.Activity;

import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.loader.DataLoader;
import com.bellabex.xyz.loader.DataLoaderListener;

/**
 * The page a detail screen shows. Its id, title and address come with the screen's Intent (extras
 * "id", "title", "postUrl"); load() fetches the page and hands its HTML to the listener.
 */
public class PostDetailProvider implements DataLoader<String> {
    private Activity activity;
    private DataLoaderListener<String> listener;

    public PostDetailProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setDataLoaderListener(DataLoaderListener<String> listener) {
        this.listener = listener;
    }

    public String getPostId() {
        return String.valueOf(activity.getIntent().getIntExtra("id", 0));
    }

    public String getPostTitle() {
        return activity.getIntent().getStringExtra("title");
    }

    public String getPostUrl() {
        return activity.getIntent().getStringExtra("postUrl");
    }

    public void load() {
        ApiClient.getInstance().getHttpClient().get(getPostUrl(), new PostPageHandler(this));
    }

    void onPageLoaded(String html) {
        if (listener != null) {
            listener.onDataLoaded(html);
        }
    }

    /**
     * pages is 1 when the page came, 0 after a failure.
     */
    void onLoadFinished(int pages) {
        if (listener != null) {
            listener.onLoadFinished(pages);
        }
    }
}
