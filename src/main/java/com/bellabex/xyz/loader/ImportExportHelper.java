/*
 * Shows a two-entry dialog. One choice exports the held NewsItem list as JSON to news.json in the
 * AppNews storage folder. The other reads that file back and replaces the list's contents in
 * place. setItems must be called before a choice is made. release drops the dialog and the list,
 * so the next show builds a new dialog.
 */
package com.bellabex.xyz.loader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.FileUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

/**
 * Exports the listed news items to a file, or imports such a file back into the list.
 */
public class ImportExportHelper implements DialogInterface.OnClickListener {
	private static final String FILE_NAME = "news.json";
	private final Activity activity;
	private List<NewsItem> items;
	private AlertDialog dialog;

	public ImportExportHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The list shown on screen: an import replaces its items.
	 */
	public void setItems(List<NewsItem> items) {
		this.items = items;
	}

	public void show() {
		if (dialog == null) {
			// The helper is the dialog's click listener: the first entry (which 0) exports and the
			// second imports.
			dialog = new AlertDialog.Builder(activity).setItems(new String[] { "导出资讯", "导入资讯" }, this).create();
		}
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void release() {
		dialog = null;
		items = null;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		File dir = new File(FileUtils.getStorageDir("AppNews/"));
		dir.mkdirs();
		if (which == 0) {
			FileUtils.writeFile(dir, FILE_NAME, DialogUtils.getGson().toJson(items));
			DialogUtils.showToast(activity, "已导出" + items.size() + "条资讯到" + new File(dir, FILE_NAME), Constants.LONG);
			return;
		}
		String content = FileUtils.readFile(dir, FILE_NAME);
		if (content == null) {
			DialogUtils.showToast(activity, "没有可导入的文件", Constants.SHORT);
			return;
		}
		List<NewsItem> imported = DialogUtils.getGson().fromJson(content, new TypeToken<List<NewsItem>>() {
		}.getType());
		// Clears and refills the same list object instead of replacing it, so whatever shows this
		// list sees the imported items.
		items.clear();
		items.addAll(imported);
		// The list view shows these items through its adapter, which must hear of the change.
		ListAdapter adapter = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
		// Wrapping adapters, such as one that adds headers, are peeled off until the innermost
		// adapter is reached. That adapter is cast to BaseAdapter and told of the change.
		while (adapter instanceof WrapperListAdapter) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		((BaseAdapter) adapter).notifyDataSetChanged();
		DialogUtils.showToast(activity, "已导入" + imported.size() + "条资讯", Constants.SHORT);
	}
}
