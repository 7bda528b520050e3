/*
 * When clicked, shows a SearchDialogFragment created with argument 0 under the tag "new comment",
 * using the activity's fragment manager.
 */
package com.bellabex.xyz.processers;

import android.view.View;

import com.bellabex.xyz.fragments.SearchDialogFragment;

class NewCommentClickListener implements View.OnClickListener {

	final ListProcesser2 processer;

	NewCommentClickListener(ListProcesser2 processer) {
		this.processer = processer;
	}

	@Override
	public void onClick(View v) {
		SearchDialogFragment.newInstance(0).show(processer.activity.getFragmentManager(), "new comment");
	}

}
