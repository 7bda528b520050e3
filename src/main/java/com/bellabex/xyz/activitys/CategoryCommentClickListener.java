/*
 * Opens a SearchDialogFragment built with argument 2 when the category list's view is clicked,
 * shown on the activity's fragment manager under the tag "new comment". Each click creates a new
 * dialog instance.
 */
package com.bellabex.xyz.activitys;

import android.view.View;

import com.bellabex.xyz.fragments.SearchDialogFragment;

class CategoryCommentClickListener implements View.OnClickListener {
    final CategoryPostsListActivity activity;

    CategoryCommentClickListener(CategoryPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchDialogFragment dialogFragment = SearchDialogFragment.newInstance(2);
        dialogFragment.show(activity.getFragmentManager(), "new comment");
    }
}
