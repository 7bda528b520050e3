/*
 * List adapter over the owning fragment's download manager. The row count and the items come from
 * the manager's tasks by position, and each row is bound to a DownloadViewHolder. Rows are
 * inflated once and reused through the view tag. Binding a row whose task has not reached FINISHED
 * also hands that task back to the manager, with the row's holder as its callback.
 */
package com.bellabex.xyz.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bellabex.xyz.R;
import com.bellabex.xyz.activitys.DownloadViewHolder;
import com.bellabex.xyz.lib.download.DownloadState;
import com.bellabex.xyz.lib.download.DownloadTask;

import org.xutils.ex.DbException;
import org.xutils.x;

class DownloadAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    final DownloadListFragment owner;
    private Context context;

    DownloadAdapter(DownloadListFragment listFragment) {
        super();
        this.owner = listFragment;
        this.context = owner.getActivity();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list has zero rows while the fragment has no download manager.
        return owner.downloadManager == null ? 0 : owner.downloadManager.getTaskCount();
    }

    @Override
    public Object getItem(int position) {
        return owner.downloadManager.getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DownloadViewHolder holder;
        DownloadTask downloadTask = owner.downloadManager.getTask(position);
        // A new row builds its holder around the task and refreshes it. A recycled row keeps its
        // holder and only swaps in the task for this position.
        if (view == null) {
            view = inflater.inflate(R.layout.download_item, null);
            holder = new DownloadViewHolder(context, view, downloadTask);
            view.setTag(holder);
            holder.refresh();
        } else {
            holder = (DownloadViewHolder) view.getTag();
            holder.setTask(downloadTask);
        }
        // Unfinished downloads are (re)started with this row's holder as callback
        if (downloadTask.getState().getValue() < DownloadState.FINISHED.getValue()) {
            try {
                owner.downloadManager.addTask(downloadTask.getUrl(), downloadTask.getFileName(), downloadTask.getTitle(), downloadTask.getMimeType(), downloadTask.getFileSavePath(), downloadTask.isAutoResume(), downloadTask.isAutoRename(), holder);
            } catch (DbException e) {
                // If re-adding fails with a database error, a toast reports it and the row is
                // still returned normally.
                Toast.makeText(x.app(), "添加下载失败", 1).show();
            }
        }
        return view;
    }
}
