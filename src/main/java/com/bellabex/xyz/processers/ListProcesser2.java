/*
 * Runs a pull-to-refresh ListView with an infinite-scroll footer, backed by a PostsLoader.
 * assumeView wires the views and must run after attachActivity. refresh posts a
 * ListRefreshRunnable, which resets the loader and may call onRefresh to reload. As the loader's
 * listener, onDataChanged then updates the adapter, the footer and the spinner. Load-more requests
 * from the footer reach the loader through ListLoadMoreListener. updateLoadState chooses between
 * auto loading and click loading from a preference.
 */
package com.bellabex.xyz.processers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.melnykov.fab.FloatingActionButton;
import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.PrefUtils;
import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.widget.InfiniteListHelper;
import com.bellabex.xyz.widget.ListViewHelper;
import com.bellabex.xyz.widget.LoadMode;

import java.util.List;

public class ListProcesser2<DataType, DataProvider extends PostsLoader<DataType, ? extends BaseListAdapter<DataType>>> extends BaseProcesser<List<DataType>, DataProvider> implements SwipeRefreshLayout.OnRefreshListener {

	private ListViewHelper listHelper;

	/**
	 * Package-private so that ListRefreshRunnable can start the spinner itself.
	 */
	SwipeRefreshLayout swipeRefresh;
	private FloatingActionButton commentButton;

	private ListView listView;
	/**
	 * Created in assumeView; onDataChanged and updateLoadState dereference it, so both need
	 * assumeView to have run first.
	 */
	private InfiniteListHelper loadMoreController;

	public ListProcesser2(DataProvider dataProvider) {
		super(dataProvider);
	}

	private AdapterView.OnItemLongClickListener getItemLongClickListener() {
		return ((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).getOnItemLongClickListener();
	}

	private AdapterView.OnItemClickListener getItemClickListener() {
		return ((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).getOnItemClickListener();
	}

	@Override
	public void onDataChanged(int lastId) {
		((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).getAdapter().notifyDataSetChanged();
		// The footer stays ready for more while the adapter holds fewer rows than the total, or
		// when lastId is 0. With 20 rows of 50 it stays ready; with 50 of 50 and lastId 7 it
		// switches to no more.
		if (((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).getAdapter().getCount() < ((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).getTotalCount() || lastId == 0) {
			loadMoreController.loadComplete();
		} else {
			loadMoreController.setHasMore(false);
		}
		// Stops the spinner that either a pull or ListRefreshRunnable started.
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
	}

	@Override
	public void onDataLoaded(List<DataType> data) {

	}

	@Override
	public void refresh(boolean clear) {
		// A clearing refresh is delayed by 260 ms; any other refresh is posted with no delay.
		DialogUtils.postDelayed(new ListRefreshRunnable(this, clear), clear ? 260 : 0);
	}

	public void assumeView(View mView) {
		listView = (ListView) mView.findViewById(android.R.id.list);

		commentButton = (FloatingActionButton) mView.findViewById(R.id.fab_add_comment);
		commentButton.setVisibility(View.VISIBLE);
		commentButton.setOnClickListener(new NewCommentClickListener(this));
		swipeRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh_layout);

		swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
		swipeRefresh.setOnRefreshListener(this);
		// These colours come from attachActivity and are still 0 if it has not run yet.
		swipeRefresh.setColorSchemeColors(primaryColor, accentColor, refreshColor);
		listHelper = new ListViewHelper(activity, listView);

		listHelper.init();
		listHelper.attach();
		loadMoreController = InfiniteListHelper.with(listView).setFooterText(R.string.end).setOnLoadMoreListener(new ListLoadMoreListener(this)).build();
		// Image loading pauses while the list scrolls or flings.
		loadMoreController.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		// The adapter is set through the footer helper rather than directly on the ListView.
		loadMoreController.setAdapter(((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).getAdapter());
		listView.setOnItemClickListener(getItemClickListener());
		listView.setOnItemLongClickListener(getItemLongClickListener());
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRefresh() {
		((PostsLoader<DataType, BaseListAdapter<DataType>>) dataProvider).reload();
		// The loader's reload runs first, and the list helper is reset afterwards.
		listHelper.reset();
	}

	@Override
	public void onStop() {

	}

	@Override
	public void updateLoadState() {
		// Auto loading is the default when the preference has never been set.
		if (PrefUtils.getBoolean(activity, activity.getString(R.string.pref_list_auto_load), true)) {
			loadMoreController.setLoadMode(LoadMode.AUTO_LOAD);
		} else {
			loadMoreController.setLoadMode(LoadMode.CLICK_TO_LOAD);
		}
	}

}
