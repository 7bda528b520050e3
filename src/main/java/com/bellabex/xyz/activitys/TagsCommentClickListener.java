/*
 * Opens a SearchDialogFragment built with argument 2 on the tag activity's fragment manager,
 * tagged "new comment". Every click creates a fresh dialog instance.
 */
package com.bellabex.xyz.activitys;

import android.view.View;

import com.bellabex.xyz.fragments.SearchDialogFragment;

/**
 * <p/>
 *点击了评论框
 */
class TagsCommentClickListener implements View.OnClickListener {
    final TagsPostsListActivity activity;

    TagsCommentClickListener(TagsPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchDialogFragment dialogFragment = SearchDialogFragment.newInstance(2);
        dialogFragment.show(activity.getFragmentManager(), "new comment");
    }
}
