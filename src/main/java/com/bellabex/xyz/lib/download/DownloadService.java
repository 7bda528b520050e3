/*
 * Lazily creates, under the class lock, one DownloadManager from the AppCore context and returns
 * that same instance to every caller.
 */
package com.bellabex.xyz.lib.download;

import com.bellabex.xyz.lib.AppCore;

/**
 * Gives the app's one DownloadManager.
 */
public class DownloadService {
    private static DownloadManager manager;

    public static synchronized DownloadManager getInstance() {
        if (manager == null) {
            manager = new DownloadManager(AppCore.getInstance().getContext());
        }
        return manager;
    }
}
