/*
 * Base for processers that connect an AppCompatActivity to a DataLoader. The constructor registers
 * the processer as the loader's listener. attachActivity then gives the activity to both and
 * caches theme colours for subclasses to use when they build views. Menu selections go to an
 * optional MenuItemListener. Several hooks do nothing here so that subclasses override only the
 * ones they need.
 */
package com.bellabex.xyz.processers;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.bellabex.xyz.R;
import com.bellabex.xyz.loader.DataLoader;
import com.bellabex.xyz.loader.DataLoaderListener;

/**
 * Fragments代理
 */
public abstract class BaseProcesser<E, DataProvider extends DataLoader<E>> implements DataLoaderListener<E> {

	protected AppCompatActivity activity;

	protected DataProvider dataProvider;

	protected int primaryColor, accentColor, dividerColor, windowBackground, refreshColor;


	public BaseProcesser(DataProvider dataProvider) {
		this.dataProvider = dataProvider;
		// From here on, the loader reports its results to this processer's DataLoaderListener
		// methods.
		dataProvider.setDataLoaderListener(this);
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	/**
	 * 关联Activity并读取主题颜色
	 */
	public void attachActivity(AppCompatActivity activity) {
		this.activity = activity;
		dataProvider.setActivity(activity);

		// Each attribute's position in this array is the index that getColor reads below, so the
		// two must stay in the same order.
		TypedArray ta = activity.obtainStyledAttributes(new int[] { R.attr.primaryColor, R.attr.accentColor, R.attr.dividerColor, android.R.attr.windowBackground, R.attr.refreshColor });
		primaryColor = ta.getColor(0, activity.getResources().getColor(R.color.colorPrimary));
		accentColor = ta.getColor(1, activity.getResources().getColor(R.color.colorAccent));
		// dividerColor and refreshColor fall back to colorPrimary when the theme does not define
		// them; windowBackground falls back to white.
		dividerColor = ta.getColor(2, activity.getResources().getColor(R.color.colorPrimary));
		windowBackground = ta.getColor(3, Color.WHITE);
		refreshColor = ta.getColor(4, activity.getResources().getColor(R.color.colorPrimary));
		// The TypedArray must be recycled once it has been read and must not be used afterwards.
		ta.recycle();
	}

	public void createOptionsMenu(Menu menu, MenuInflater inflater) {
		return;
	}

	protected MenuItemListener menuItemListener;

	public void setMenuItemListener(MenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
	}

	public void refresh(boolean hasCache) {
		return;
	}

	public void onDetach() {
		return;
	}

	public boolean onMenuItemSelected(MenuItem item) {
		// Returns false when no listener is set, so the item is then reported as not handled.
		return menuItemListener != null && menuItemListener.onMenuItemSelected(item);
	}

	public void updateLoadState() {
		return;
	}

	/**
	 * @return 关联的Activity，可能为null
	 */
	public AppCompatActivity getActivity() {
		return activity;
	}

	public void onDataReset() {
		return;
	}


}
