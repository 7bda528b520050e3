/*
 * Once the Vitamio player is prepared, its playback speed is reset to normal, 1.0.
 */
package com.bellabex.xyz.activitys;

import io.vov.vitamio.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoViewBuffer buffer;

    VideoPreparedListener(VideoViewBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setPlaybackSpeed(1.0f);
    }
}
