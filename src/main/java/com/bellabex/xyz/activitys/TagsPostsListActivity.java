/*
 * Lists a tag's posts in a swipe-to-refresh list that loads more rows as it scrolls, and can
 * switch to search results. onCreate reads the slug and title from the intent and builds the list
 * with a title header, the paging helper and a floating button. It then posts TagsRefreshRunnable
 * to start the first load. Every load goes through loadNextPage, which asks ApiClient for the page
 * held in the page field, by keyword when one is set and by tag slug otherwise; TagsPostsLoader
 * and TagsPostsCallback handle the reply. onRefresh resets page to 1 before loading, and
 * onSearchSubmitted stores the query, which from then on takes the place of the slug.
 */
package com.bellabex.xyz.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.PostAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.fragments.SearchListener;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.widget.InfiniteListHelper;
import com.melnykov.fab.FloatingActionButton;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;

/**
 * Posts of one tag (extras Tags_Slug, Tags_Title), page by page; the search button
 * shows the results of a query in the same list.
 */
public class TagsPostsListActivity extends SwipeBackBaseActivity implements SwipeRefreshLayout.OnRefreshListener, SearchListener {
    Context context;
    /**
     * Next page to request; a refresh starts again at 1.
     */
    int page = 1;
    PostAdapter postsAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    InfiniteListHelper listLoader;
    FloatingActionButton fab;
    private String slug;
    /**
     * Query from the search dialog; while it is set the list pages through its results.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_base_list);
        context = this;
        slug = getIntent().getStringExtra("Tags_Slug");
        setTitle(getIntent().getStringExtra("Tags_Title"));

        ListView listView = (ListView) findViewById(android.R.id.list);
        // The header is the list's first row, hence the offset in TagsItemClickListener.
        TextView header = (TextView) LayoutInflater.from(this).inflate(R.layout.header_search_list_type, listView, false);
        header.setText(getTitle());
        // The header is not selectable, so a tap on it reaches no item click. It is added before
        // the adapter goes in through listLoader.
        listView.addHeaderView(header, null, false);
        postsAdapter = new PostAdapter(this, new ArrayList<Posts>());
        // The helper calls TagsFilterListener when the list needs more rows, and its footer
        // carries the R.string.end text.
        listLoader = InfiniteListHelper.with(listView).setFooterText(R.string.end).setOnLoadMoreListener(new TagsFilterListener(this)).build();
        listLoader.setAdapter(postsAdapter);
        listView.setOnItemClickListener(new TagsItemClickListener(this));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new TagsCommentClickListener(this));
        // The button starts shrunk to nothing. TagsShowRunnable is posted to it, so it runs on the
        // UI thread after onCreate returns.
        fab.setScaleX(0);
        fab.setScaleY(0);
        fab.post(new TagsShowRunnable(this));
        // The first load is posted rather than called, so it starts only after the layout set up
        // above is in place.
        swipeRefreshLayout.post(new TagsRefreshRunnable(this));
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to the first page. It reloads the search results instead of the tag
        // if a keyword has been submitted.
        page = 1;
        loadNextPage();
    }

    void loadNextPage() {
        TagsPostsLoader handler = new TagsPostsLoader(this, new TagsPostsCallback(this));
        // A submitted keyword wins over the slug, so after a search both refreshes and further
        // pages come from searchPosts.
        if (keyword != null) {
            ApiClient.getInstance().searchPosts(page, keyword, handler);
        } else {
            ApiClient.getInstance().getTagPosts(page, slug, handler);
        }
    }

    void showResultCount(int count) {
        DialogUtils.showMessage(this, getString(R.string.activitys_result_count, count), Style.INFO);
    }

    @Override
    public void onSearchSubmitted(String query) {
        keyword = query;
        setTitle(query);
        // Only the action bar title changes; the header row keeps the tag title it got in
        // onCreate. The reload is left to TagsRefreshRunnable, as on first start.
        swipeRefreshLayout.post(new TagsRefreshRunnable(this));
    }
}
