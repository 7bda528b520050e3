package com.bellabex.xyz.activitys;

import android.os.Bundle;
import android.widget.ListView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.download.DownloadManager;
import com.bellabex.xyz.lib.download.DownloadService;

/**
 * The download tasks; showing a row resumes its task when unfinished, tapping a finished one opens
 * the file.
 */
public class DownloadActivity extends SwipeBackBaseActivity {
    DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // The screen uses DownloadService's shared manager and creates none of its own.
        downloadManager = DownloadService.getInstance();
        ListView listView = (ListView) findViewById(R.id.lv_download_list);
        // With no rows, ListView shows download_empty in place of the list.
        listView.setEmptyView(findViewById(R.id.download_empty));
        listView.setAdapter(new DownloadListAdapter(this));
        listView.setOnItemClickListener(new DownloadItemClickListener(this));
    }
}
