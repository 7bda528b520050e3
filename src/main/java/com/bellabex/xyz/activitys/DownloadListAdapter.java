/*
 * Backs the download list, with each row a DownloadViewHolder for the task at the same position in
 * the activity's downloadManager. getView reuses holders through the view tag. It also hands every
 * task whose state value is below FINISHED back to the manager, together with the row's holder and
 * the task's own settings.
 */
package com.bellabex.xyz.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.download.DownloadState;
import com.bellabex.xyz.lib.download.DownloadTask;

import org.xutils.ex.DbException;
import org.xutils.x;

class DownloadListAdapter extends BaseAdapter {
    final DownloadActivity activity;
    private final LayoutInflater inflater;
    private Context context;

    DownloadListAdapter(DownloadActivity activity) {
        super();
        this.activity = activity;
        context = this.activity.getBaseContext();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reports zero rows while downloadManager is null. getItem and getView read it without a
        // check, so they rely on this count being zero until the manager exists.
        return this.activity.downloadManager == null ? 0 : this.activity.downloadManager.getTaskCount();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.downloadManager.getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DownloadTask task = this.activity.downloadManager.getTask(position);
        DownloadViewHolder viewHolder = null;
        // A fresh row gets a new holder that is stored in the view's tag and refreshed at once. A
        // recycled row keeps its tagged holder and only swaps in the task for this position
        // through setTask.
        if (view == null) {
            view = inflater.inflate(R.layout.listhoder_download, null);
            viewHolder = new DownloadViewHolder(this.activity, view, task);
            view.setTag(viewHolder);
            viewHolder.refresh();
        } else {
            viewHolder = (DownloadViewHolder) view.getTag();
            viewHolder.setTask(task);
        }
        // unfinished tasks are handed back to the manager so they continue
        if (task.getState().getValue() < DownloadState.FINISHED.getValue()) {
            try {
                // The task's URL, file name, title, MIME type, save path and auto-resume and
                // auto-rename flags are passed back unchanged, along with the holder for this row.
                this.activity.downloadManager.addTask(task.getUrl(), task.getFileName(),
                        task.getTitle(), task.getMimeType(), task.getFileSavePath(), task.isAutoResume(),
                        task.isAutoRename(), viewHolder);
            } catch (DbException e) {
                // A DbException only produces a toast whose duration argument 1 equals
                // Toast.LENGTH_LONG. The row view is still returned.
                Toast.makeText(x.app(), "添加下载失败", 1).show();
            }
        }
        return view;
    }
}
