/*
 * Applies a resolved stream URL on the handler's thread. It stores the URI on the buffer, sets it
 * on the video view and gives the downloader the file name. A null URL shows the long toast
 * instead.
 */
package com.bellabex.xyz.activitys;

import android.net.Uri;
import android.widget.Toast;

class VideoPostRunnable implements Runnable {
    final VideoLoadRunnable task;

    VideoPostRunnable(VideoLoadRunnable VideoLoadRunnable) {
        this.task = VideoLoadRunnable;
    }

    @Override
    public void run() {
        if (this.task.buffer.resolvedUrl != null) {
            this.task.buffer.videoUri = Uri.parse(task.buffer.resolvedUrl);
            this.task.buffer.videoView.setVideoURI(task.buffer.videoUri);
            this.task.buffer.downloader.setFileName(task.buffer.fileName);
        } else
            Toast.makeText(this.task.buffer, "抱歉该视频暂不支持在线播放", Toast.LENGTH_LONG).show();
    }
}
