/*
 * When clicked, shows a SearchDialogFragment created with argument 0 under the tag "new search",
 * using the activity's fragment manager.
 */
package com.bellabex.xyz.processers;

import android.view.View;

import com.bellabex.xyz.fragments.SearchDialogFragment;

class SearchClickListener implements View.OnClickListener{
	
	final ListProcesser processer;
	
	SearchClickListener(ListProcesser processer) {
		this.processer = processer;
	}

	@Override
	public void onClick(View v) {
		SearchDialogFragment.newInstance(0).show(processer.activity.getFragmentManager(), "new search");
	}

}
