/*
 * Shows one post through PostDetailFragment, which is built from the intent's extras and placed in
 * the content area. The menu adds a comments item that opens CommentListActivity with the same id
 * and title. Key presses go to the fragment first. The fragment's HTML video view is shown by
 * adding it to the window's decor view and hidden by removing it.
 */
package com.bellabex.xyz.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.fragments.PostDetailFragment;
import com.bellabex.xyz.fragments.PostDetailListener;

/**
 * Shows one post (extras id, title, author, date, excerpt, content, postUrl); its menu opens the
 * comment list of the post.
 */
public class PostsDetailActivity extends SwipeBackBaseActivity implements PostDetailListener {
    private int postId;
    private String postTitle;
    private PostDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing id becomes 0, and the fragment gets it as text through String.valueOf.
        postId = intent.getIntExtra("id", 0);
        postTitle = intent.getStringExtra("title");
        setTitle(postTitle);
        detailFragment = PostDetailFragment.newInstance(String.valueOf(postId), postTitle, intent.getStringExtra("author"),
                intent.getStringExtra("date"), intent.getStringExtra("excerpt"), intent.getStringExtra("content"),
                intent.getStringExtra("postUrl"));
        // The fragment goes straight into android.R.id.content, so no layout of its own is set.
        getFragmentManager().beginTransaction().replace(android.R.id.content, detailFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The comments item is shown in the action bar when there is room.
        menu.add(Menu.NONE, R.id.action_open_comments, Menu.NONE, R.string.activitys_comments)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_comments) {
            Intent intent = new Intent(this, CommentListActivity.class);
            intent.putExtra("id", postId);
            intent.putExtra("title", postTitle);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment's processer gets the key first (e.g. Back inside the page).
        return detailFragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowHtmlVideoView(View view) {
        ((ViewGroup) getWindow().getDecorView()).addView(view);
    }

    @Override
    public void onHideHtmlVideoView(View view) {
        ((ViewGroup) getWindow().getDecorView()).removeView(view);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onPostSelected(Posts posts, boolean flag) {
    }
}
