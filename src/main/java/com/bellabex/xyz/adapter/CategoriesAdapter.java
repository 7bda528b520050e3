/*
 * Shows Categories rows by inflating a category layout and binding each item with a shared colour
 * style and display options. Every row also gets one click listener, which forwards to
 * clickCallback.
 */
package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.Categories;
import com.bellabex.xyz.hoderview.CategoriesItemView;
import com.bellabex.xyz.widget.drawable.DisplayOptions;
import com.bellabex.xyz.widget.drawable.DisplayOptionsBuilder;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

import java.util.List;

public class CategoriesAdapter extends BaseListAdapter<Categories> {

	/**
	 * Package-visible so CategoryClickListener can read it; clicks are dropped while it is null.
	 */
	CategoriesClickCallback clickCallback;

	/**
	 * 样式为COLOR
	 */
	private ColorProvider itemStyle;

	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener;

	/**
	 * 显示的属性
	 */
	private DisplayOptions itemDisplayOptions;


	public CategoriesAdapter(Context context, List<Categories> items) {
		super(context, items);
		this.itemStyle = ColorProvider.DEFAULT;
		this.clickListener = new CategoryClickListener(this);
		// Built once and reused for all rows.
		this.itemDisplayOptions = DisplayOptionsBuilder.create().configure().withSize(4).endConfig().build();
	}

	@Override
	protected View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as is and only rebound; the inflated root must be a
		// CategoriesItemView or the cast fails.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_category, parent, false);
		}

		((CategoriesItemView) convertView).bind(getItemAt(position), this.itemDisplayOptions, this.itemStyle, this.clickListener);
		return convertView;
	}
}
