package io.vov.vitamio;

/**
 * Stand-in for Vitamio's MediaPlayer: hands on to the framework android.media.MediaPlayer.
 */
public class MediaPlayer {
    private final android.media.MediaPlayer player;

    /** Told when the media is ready to play. */
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    public void setPlaybackSpeed(float speed) {
        // Needs API 23, unlike Vitamio.
        player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
    }
}
