/*
 * Shows one news article through NewsDetailProcesser. open packs the item's sid, its title and an
 * article URL into the intent. onCreate inflates the processer's layout and wires the processer to
 * this activity, the view and a PostDetailProvider before loading. Menu creation and item
 * selection both go through the processer first.
 */
package com.bellabex.xyz.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.processers.NewsDetailProcesser;
import com.bellabex.xyz.provider.feed.PostDetailProvider;

/**
 * A news article (extras id, title, postUrl: the article page), opened from the news lists.
 */
public class NewsDetailActivity extends SwipeBackBaseActivity {
    private NewsDetailProcesser processer;

    static void open(Context context, NewsItem newsItem) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", newsItem.getSid());
        intent.putExtra("title", newsItem.getTitle());
        // The URL is the host + "/articles/" + sid + ".htm", so sid 42 gives the host followed by
        // /articles/42.htm.
        intent.putExtra("postUrl", ApiClient.getInstance().getHost() + "/articles/" + newsItem.getSid() + ".htm");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        View view = getLayoutInflater().inflate(R.layout.processer_news_detail, null);
        setContentView(view);
        processer = new NewsDetailProcesser(new PostDetailProvider(this));
        // The processer gets the activity and the view before load is called, which is the order
        // load(true) is reached in here.
        processer.attachActivity(this);
        processer.assumeView(view);
        processer.load(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        processer.createOptionsMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The processer sees each item first; only items it does not take reach the base class,
        // which turns home into Back.
        return processer.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
