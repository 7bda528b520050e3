/*
 * A generic list fragment that hands its list behaviour to a Processer built from the Provider a
 * subclass supplies. The Processer is created once in onAttach. It then gets the inflated view in
 * onCreateView, starts a refresh in onViewCreated, rechecks the load state in onResume and is
 * detached in onDestroy. Creating the options menu and handling item selection are both passed to
 * it, and the menu is enabled only when isRefreshable returns true.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.processers.ListProcesser;
import com.bellabex.xyz.processers.MenuItemListener;
import com.bellabex.xyz.loader.PostsLoader;

public abstract class BaseListFragment2<
		DataType,
		Adapter extends BaseListAdapter<DataType>,
		Provider extends PostsLoader<DataType, Adapter>,
		Processer extends ListProcesser<DataType, Provider>>
		extends Fragment
{

	protected Processer processer;
	private MenuItemListener options;

	protected abstract Provider createProvider();

	public boolean isRefreshable()
	{
		return false;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_base_list, container, false);
		processer.assumeView(view);
		return view;
	}

	/**
	 * The listener reaches the processer only in onAttach, so it has to be set before the fragment
	 * is attached; returns this for chaining.
	 */
	public BaseListFragment2 setOptions(MenuItemListener options)
	{
		this.options = options;
		return this;
	}

	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// Only the first attach builds the provider and processer; later attaches reuse the
		// existing processer and keep its state.
		if (processer == null)
		{
			processer = createProcesser(createProvider());
		}
		processer.setMenuItemListener(options);
		processer.attachActivity((AppCompatActivity) activity);
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		processer.createOptionsMenu(menu, inflater);
	}

	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		processer.refresh(true);
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		return processer.onMenuItemSelected(item);
	}

	protected abstract Processer createProcesser(Provider provider);

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(isRefreshable());
	}

	public void onResume()
	{
		super.onResume();
		processer.updateLoadState();
	}

	public void onDestroy()
	{
		processer.onDetach();
		super.onDestroy();
	}

}
