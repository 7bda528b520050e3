package com.bellabex.xyz.activitys;

import android.os.Bundle;

import com.bellabex.xyz.fragments.SiteFragment;

/**
 * Comment list of one post (extras id, title), opened from the post detail screen.
 */
public class CommentListActivity extends SwipeBackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // On recreation the restored fragment is already there. Adding again would stack a second
        // copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, SiteFragment.newInstance(getIntent().getIntExtra("id", 0), title)).commit();
        }
    }
}
