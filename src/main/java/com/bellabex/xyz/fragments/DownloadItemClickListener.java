/*
 * Opens a finished download from the download list. On a row tap it looks up the task at that
 * position in the fragment's download manager. If the state value is 2, it sends a chooser intent
 * to view the saved file with the task's MIME type.
 */
package com.bellabex.xyz.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.lib.download.DownloadTask;
import com.bellabex.xyz.lib.util.DialogUtils;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {

	final DownloadListFragment downloadFragment;

	DownloadItemClickListener(DownloadListFragment downloadFragment) {
		this.downloadFragment = downloadFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is passed straight to getTask as the task index.
		DownloadTask task = downloadFragment.downloadManager.getTask(position);
		if (task.getState().getValue() == 2) {// download finish
			String uriStr = task.getFileSavePath();
			File toOpenFile = new File(uriStr);
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setAction(Intent.ACTION_VIEW);
			String type = task.getMimeType();
			// A generic binary type is replaced by the torrent type after an info message, so the
			// chooser offers apps registered for that type instead.
			if (type.equals("application/octet-stream")) {
				DialogUtils.showMessage(downloadFragment.getActivity(), "建议点击百度云保存到云端播放",
						Style.INFO);
				type = "application/x-bittorrent";
			}
			intent.setDataAndType(Uri.fromFile(toOpenFile), type);
			downloadFragment.startActivity(Intent.createChooser(intent, "应用选择"));
		}
	}
}
