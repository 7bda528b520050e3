/*
 * Resolves a stream URL for the buffer's file from the given url and root path, then posts
 * VideoPostRunnable to the buffer's handler so the result is applied there.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.lib.util.PcsDownloader;

class VideoLoadRunnable implements Runnable {
    final VideoViewBuffer buffer;
    final String url;
    final String rootPath;

    VideoLoadRunnable(VideoViewBuffer buffer, String url, String rootPath) {
        this.buffer = buffer;
        this.url = url;
        this.rootPath = rootPath;
    }

    @Override
    public void run() {
        buffer.resolvedUrl = new PcsDownloader(buffer.fileName, buffer).resolveStreamUrl(url, rootPath);
        // resolvedUrl is written before the post, so the posted runnable reads this result. A null
        // result is handled on that side.
        buffer.handler.post(new VideoPostRunnable(this));
    }
}
