/*
 * Shows download tasks in a list. xUtils injection builds the view and fills listView. Then
 * onViewCreated fetches the shared download manager and attaches an adapter and a click listener,
 * both constructed from this fragment. The listener reads downloadManager through its
 * package-private field.
 */
package com.bellabex.xyz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.download.DownloadManager;
import com.bellabex.xyz.lib.download.DownloadService;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_download)
public class DownloadListFragment extends Fragment {

	@ViewInject(R.id.lv_download_list)
	private ListView listView;
	DownloadManager downloadManager;
	DownloadAdapter adapter;
	/**
	 * Set once onCreateView has injected the view, so onViewCreated injects a second time only
	 * when a subclass supplied the view without this onCreateView.
	 */
	private boolean injected = false;

	public static DownloadListFragment newInstance(int domainId) {
		DownloadListFragment fragment = new DownloadListFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		injected = true;
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!injected) {
			x.view().inject(this, getView());
		}

		// The manager must be assigned before the listener is attached, because the listener reads
		// it on every tap.
		downloadManager = DownloadService.getInstance();
		adapter = new DownloadAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DownloadItemClickListener(this));
	}
}
