/*
 * Forwards a row click, with the item read from the view's tag, to the owner's callback.
 */
package com.bellabex.xyz.adapter;

import android.view.View;

import com.bellabex.xyz.entitys.TopicItem;

class CategoryClickListener
implements View.OnClickListener {

	final CategoriesAdapter owner;

	CategoryClickListener(CategoriesAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View view) {
		// Any tag that is not a TopicItem throws ClassCastException.
		TopicItem item = (TopicItem) view.getTag();
		if (owner.clickCallback != null) {
			owner.clickCallback.onClick(owner, item);
		}
	}
}
