/*
 * Menu and lifecycle for the saved Posts list, built on ListProcesser2. The download-all item
 * opens DownloadActivity. updateLoadState also turns on the adapter's auto loading. A download
 * manager, if one is set, is stopped and released when the processer detaches.
 */
package com.bellabex.xyz.processers;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.bellabex.xyz.R;
import com.bellabex.xyz.activitys.DownloadActivity;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.loader.PostsDownloader;
import com.bellabex.xyz.loader.PostsLoader;

@SuppressWarnings("unchecked")
public class PostsListProcesser<DataProvider extends PostsLoader<Posts, ? extends BaseListAdapter<Posts>>> extends ListProcesser2<Posts, DataProvider> {

	private PostsDownloader downloadManager;

	public PostsListProcesser(DataProvider dataProvider) {
		super(dataProvider);
	}

	@Override
	public void createOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_saved_action, menu);
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		// The activity starts, and the item is still passed on to the superclass.
		if (item.getItemId() == R.id.action_download_all) {
			getActivity().startActivity(new Intent(getActivity(), DownloadActivity.class));
		}
		return super.onMenuItemSelected(item);
	}

	@Override
	public void updateLoadState() {
		// Runs after ListProcesser2 has chosen the footer's load mode.
		super.updateLoadState();
		((PostsLoader<Posts, BaseListAdapter<Posts>>) dataProvider).getAdapter().setAutoLoad(true);
	}

	@Override
	public void onDetach() {
		// Stops the download manager before releasing it; does nothing if the field is null.
		if (downloadManager != null) {
			downloadManager.stop();
			downloadManager.release();
		}
	}
}
