package com.bellabex.xyz.widget;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.ListView;

/**
 * Sets up the ListView of a list screen: init() styles it for rows that draw their own ripple,
 * attach() gives it a fast-scroll thumb, reset() returns to the first row after a reload.
 */
public class ListViewHelper {

	private final Activity activity;
	private final ListView listView;

	public ListViewHelper(Activity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	public void init() {
		// A transparent selector leaves press feedback to the rows themselves.
		listView.setSelector(android.R.color.transparent);
		// Scrolling draws over the theme's window background colour.
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
		listView.setCacheColorHint(a.getColor(0, Color.TRANSPARENT));
		// The TypedArray goes back to the pool; it must not be read after this.
		a.recycle();
	}

	public void attach() {
		listView.setFastScrollEnabled(true);
	}

	public void reset() {
		listView.setSelection(0);
	}
}
