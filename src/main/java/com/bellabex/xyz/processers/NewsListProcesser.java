/*
 * Options menu for a list of NewsItem, built on ListProcesser. The import/export item opens a
 * helper that is filled with the adapter's current items. The helper is dismissed and released
 * when the processer detaches.
 */
package com.bellabex.xyz.processers;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.loader.ImportExportHelper;
import com.bellabex.xyz.loader.PostsLoader;

@SuppressWarnings("unchecked")
public class NewsListProcesser<DataProvider extends PostsLoader<NewsItem, ? extends BaseListAdapter<NewsItem>>> extends ListProcesser<NewsItem, DataProvider> {

	public NewsListProcesser(DataProvider dataProvider) {
		super(dataProvider);
	}

	@Override
	public void createOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_saved_list, menu);
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_import_export) {
			// The helper is created on first use and reused on later selections.
			if (shareHelper == null) {
				shareHelper = new ImportExportHelper(getActivity());
			}
			// The items are set again on every selection, so the helper sees the list as it is
			// now.
			shareHelper.setItems(getDataProvider().getAdapter().getData());
			shareHelper.show();
		}
		// The item still goes on to the superclass, and through it to any MenuItemListener.
		return super.onMenuItemSelected(item);
	}

	@Override
	public void updateLoadState() {
		// Auto loading on the adapter is always switched on, after the superclass has applied its
		// own setting.
		super.updateLoadState();
		((PostsLoader<NewsItem, BaseListAdapter<NewsItem>>) dataProvider).getAdapter().setAutoLoad(true);
	}

	private ImportExportHelper shareHelper;

	@Override
	public void onDetach (){
		// onDetach does not call the superclass here.
		if (shareHelper != null) {
			shareHelper.dismiss();
			shareHelper.release();
		}
	}
}
