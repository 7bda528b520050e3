/*
 * Opens the new-comment dialog for the loader's current post, passing its id, the fixed string "0"
 * and its title, under the tag "new comment".
 */
package com.bellabex.xyz.processers;

import android.view.View;

import com.bellabex.xyz.fragments.CommentDialogFragment;

class DetailCommentClickListener implements View.OnClickListener{
	
	final DetailProcesser processer;

	DetailCommentClickListener(DetailProcesser processer) {
		this.processer = processer;
	}
	
	@Override
	public void onClick(View v) {
		// This needs attachActivity to have run, because processer.activity supplies the fragment
		// manager.
		CommentDialogFragment.newInstance(processer.dataProvider.getPostId(), "0", processer.dataProvider.getPostTitle()).show(processer.activity.getFragmentManager(), "new comment");
	}

}
