/*
 * Drives the navigation drawer: a ListView with a header row and four fixed entries from a shared
 * DrawerMenuHelper, and it reports each selection to the hosting activity. onAttach binds the
 * activity as listener and builds the text colours from its theme. onCreate restores the saved
 * position and selects it, and onCreateView builds the list and checks that row. The activity must
 * then call setUp with the drawer container id and DrawerLayout. Until it does, drawerToggle and
 * drawerLayout stay null, so onConfigurationChanged, onOptionsItemSelected and closeDrawer cannot
 * run.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.DrawerMenuHelper;
import com.bellabex.xyz.lib.util.ColorStateUtils;
import com.bellabex.xyz.lib.util.PrefUtils;

public class NavigationDrawerFragment extends Fragment {

	/**
	 * Static and filled once, so every instance shares the same four entries in this order.
	 */
	private static DrawerMenuHelper menuHelper = new DrawerMenuHelper();

	static {
		menuHelper.addItem("魔方精选", R.drawable.ic_drawer_found);
		menuHelper.addItem("所有资源", R.drawable.ic_drawer_all);
		menuHelper.addItem("网络资讯", R.drawable.ic_drawer_news);
		menuHelper.addItem("偏好设置", R.drawable.ic_drawer_settings);
	}

	private ColorStateList drawerTextColor;

	private ListView drawerListView;
	private View fragmentContainerView;
	/**
	 * This is a list position, not a menu index: 1 is the first entry, because the header sits at
	 * position 0.
	 */
	private int currentPosition = 1;
	private boolean fromSavedInstanceState;
	boolean userLearnedDrawer;
	ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;

	private OnPositionSelectedListener callbacks;

	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(fragmentContainerView);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A hosting activity that does not implement OnPositionSelectedListener makes
			// attaching fail with ClassCastException.
			callbacks = (OnPositionSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}

		// TypedArray index 0 is colorPrimary and index 1 is textColor, following the order of the
		// requested attributes.
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { R.attr.colorPrimary, android.R.attr.textColor });
		drawerTextColor = ColorStateUtils.createColorStateList(a.getColor(1, getResources().getColor(R.color.prime_grey)), a.getColor(0, getResources().getColor(R.color.prime_white)));
		a.recycle();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read here, before setUp runs, because setUp uses it to decide whether to open the
		// drawer.
		userLearnedDrawer = PrefUtils.getBoolean(getActivity(), "navigation_drawer_learned", false);
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
			fromSavedInstanceState = true;
		}
		// The views do not exist yet at this point, so only the listener hears of the selection; a
		// fresh start reports menu index 0.
		selectItem(currentPosition);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View headerView = inflater.inflate(R.layout.drawer_header_layout, container, false);

		drawerListView = (ListView) inflater.inflate(R.layout.fragment_drawer, container, false);
		// The header is not selectable but still occupies list position 0.
		drawerListView.addHeaderView(headerView, null, false);

		menuHelper.setupListView(drawerListView, getActivity(), drawerTextColor);

		drawerListView.setOnItemClickListener(new NavigationItemClickListener(this));
		// selectItem could not check a row while the list was null, so the position chosen in
		// onCreate is checked here instead.
		drawerListView.setItemChecked(currentPosition, true);

		return drawerListView;
	}

	// List positions are offset by one because of the header view
	void selectItem(int position) {
		// Stored first, so onSaveInstanceState and a later onCreateView can use it even before the
		// views exist.
		currentPosition = position;
		if (drawerListView != null) {
			// For example, position 3 shows the title of menu entry 2, the third one added.
			getActionBar().setTitle(menuHelper.getTitle(position - 1));
			drawerListView.setItemChecked(position, true);
		}
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(fragmentContainerView);
		}
		if (callbacks != null) {
			// The listener gets the zero-based menu index, so position 1 arrives as 0.
			callbacks.onPositionSelected(position - 1);
		}
	}
	
	public void selectDefaultItem() {
		selectItem(1);
	}

    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that selectItem skips the listener while the fragment is detached.
		callbacks = null;
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// This container view is what the DrawerLayout opens and closes, so it must exist in the
		// activity's layout.
		fragmentContainerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		ActionBar supportActionBar = getActionBar();
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		supportActionBar.setHomeButtonEnabled(true);
		drawerToggle = new NavigationDrawerToggle(this, getActivity(), this.drawerLayout, R.string.drawer_open, R.string.drawer_close);
		// The drawer opens here only when the learned flag is false and the fragment was not
		// restored from saved state.
		if (!userLearnedDrawer && !fromSavedInstanceState) {
			this.drawerLayout.openDrawer(fragmentContainerView);
		}
		// Posting delays DrawerRefreshRunnable until the DrawerLayout's queued work has run.
		this.drawerLayout.post(new DrawerRefreshRunnable(this));
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this header-offset position back under the same key.
		outState.putInt("selected_navigation_drawer_position", currentPosition);
	}
}
