/*
 * Opens a downloaded file when its row in the download list is tapped. It builds an ACTION_VIEW
 * intent for the file at the task's save path and lets the user pick an app through a chooser.
 * Taps on tasks whose state value is not 2 do nothing.
 */
package com.bellabex.xyz.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.lib.download.DownloadTask;
import com.bellabex.xyz.lib.util.DialogUtils;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadActivity activity;

    DownloadItemClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        DownloadTask task = activity.downloadManager.getTask(position);
        if (task.getState().getValue() == 2) {
            String url = task.getFileSavePath();
            File file = new File(url);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Intent.ACTION_VIEW);
            String type = task.getMimeType();
            // Files typed as the generic application/octet-stream first show an info message. They
            // are then offered to viewers as application/x-bittorrent, while any other MIME type
            // is passed through unchanged.
            if (type.equals("application/octet-stream")) {
                DialogUtils.showMessage(this.activity, "建议点击百度云保存到云端播放", Style.INFO);
                intent.setDataAndType(Uri.fromFile(file), "application/x-bittorrent");
            } else
                intent.setDataAndType(Uri.fromFile(file), type);
            // createChooser asks the user to pick an app on each tap instead of using a saved
            // default.
            activity.startActivity(Intent.createChooser(intent, "应用选择"));
        }
    }
}
