package com.bellabex.xyz.activitys;

import android.os.Bundle;

/**
 * Search results for the keyword in the extra SEARCHKEY; the keyword is also the title.
 */
public class SearchPostsListActivity extends SwipeBackBaseActivity {
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the fragment is added, so keyword is set by the time the fragment is given
        // this activity.
        keyword = getIntent().getStringExtra("SEARCHKEY");
        setTitle(keyword);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SearchPostsFragment(this)).commit();
    }
}
