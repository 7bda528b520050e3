package com.bellabex.xyz.activitys;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.bmob.v3.BmobQuery;

import com.bellabex.xyz.entitys.Account;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * Plays a cloud file online: the file name comes from the extra "fileName", the cloud account from
 * the Account store, and its stream address from the cloud client (VideoLoadRunnable).
 */
public class VideoViewBuffer extends Activity {
    String fileName;
    /**
     * Created while the activity is built on the main thread, so posts go to that thread.
     */
    Handler handler = new Handler();
    String resolvedUrl;
    Uri videoUri;
    VideoView videoView;
    /**
     * Play controls; they show the file name once the stream is found.
     */
    MediaController downloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = getIntent().getStringExtra("fileName");
        videoView = new VideoView(this);
        downloader = new MediaController(this);
        videoView.setMediaController(downloader);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        setContentView(videoView);
        // The account comes from the cloud query. Its result arrives in VideoFindListener, which
        // leads on to loadVideo.
        new BmobQuery<Account>().findObjects(this, new VideoFindListener(this));
    }

    /**
     * Looks up the stream address off the main thread.
     */
    void loadVideo(String token, String rootPath) {
        // Each call starts a new thread. Results go back to the views through handler.
        new Thread(new VideoLoadRunnable(this, token, rootPath)).start();
    }
}
