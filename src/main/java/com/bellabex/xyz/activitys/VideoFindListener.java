/*
 * Receives the result of an Account query and starts video loading with the first account's access
 * token and root path. Query errors and unusable results both end in the same long toast.
 */
package com.bellabex.xyz.activitys;

import android.widget.Toast;

import cn.bmob.v3.listener.FindListener;

import com.bellabex.xyz.entitys.Account;

import java.util.List;

class VideoFindListener extends FindListener<Account> {
    final VideoViewBuffer buffer;

    VideoFindListener(VideoViewBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void onSuccess(List<Account> object) {
        // An empty result makes get(0) throw; the catch ends the attempt with the no-playback toast.
        try {
            Account account = object.get(0);
            buffer.loadVideo(account.getAccessToken(), account.getRootPath());
        } catch (Exception e) {
            Toast.makeText(buffer, "抱歉该视频暂不支持在线播放", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(buffer, "抱歉该视频暂不支持在线播放", Toast.LENGTH_LONG).show();
    }
}
