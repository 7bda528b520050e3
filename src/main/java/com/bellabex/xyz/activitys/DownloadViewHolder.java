/*
 * Binds a download task to one list row and keeps the row current. The constructor looks up the
 * row's name, progress and state views, and refresh fills them from the task. setTask rebinds a
 * recycled row. onUpdate, called by the task as its Callback, redraws only when the update is for
 * the task the row now shows.
 */
package com.bellabex.xyz.activitys;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.download.DownloadState;
import com.bellabex.xyz.lib.download.DownloadTask;

/**
 * One row of a download list (download_item or listhoder_download): the file's name, a progress
 * bar and the state; it follows its task's updates.
 */
public class DownloadViewHolder implements DownloadTask.Callback {
    private final Context context;
    private final TextView nameView;
    private final ProgressBar progressBar;
    private final TextView stateView;
    private DownloadTask task;

    public DownloadViewHolder(Context context, View view, DownloadTask task) {
        this.context = context;
        this.task = task;
        nameView = (TextView) view.findViewById(R.id.download_name);
        progressBar = (ProgressBar) view.findViewById(R.id.download_progress);
        stateView = (TextView) view.findViewById(R.id.download_state);
    }

    /**
     * Binds a recycled row to another task.
     */
    public void setTask(DownloadTask task) {
        this.task = task;
        refresh();
    }

    public void refresh() {
        // The title goes on a second line under the file name only when it is non-null and
        // non-empty.
        nameView.setText(task.getTitle() != null && task.getTitle().length() > 0
                ? task.getFileName() + "\n" + task.getTitle() : task.getFileName());
        long length = task.getFileLength();
        // A running task whose length is unknown (0 or less) gets a spinning bar instead of a
        // percentage.
        progressBar.setIndeterminate(task.getState() == DownloadState.LOADING && length <= 0);
        // The percentage is progress * 100 / length, so 300 of 1200 bytes gives 25. With no known
        // length, a finished task shows a full bar and any other state shows an empty one.
        progressBar.setProgress(length > 0 ? (int) (task.getProgress() * 100 / length)
                : task.getState() == DownloadState.FINISHED ? 100 : 0);
        // Bytes received so far, followed by " / " and the total only when the total is known.
        String size = Formatter.formatFileSize(context, task.getProgress())
                + (length > 0 ? " / " + Formatter.formatFileSize(context, length) : "");
        switch (task.getState()) {
            case WAITING:
                stateView.setText("等待中 " + size);
                break;
            case LOADING:
                stateView.setText("下载中 " + size);
                break;
            case FINISHED:
                stateView.setText("已完成 " + size);
                break;
            // Any state other than the three above gets the failure label, with no size.
            default:
                stateView.setText("下载失败");
                break;
        }
    }

    @Override
    public void onUpdate(DownloadTask task) {
        // a recycled row may still be the callback of its former task
        if (task == this.task) {
            refresh();
        }
    }
}
