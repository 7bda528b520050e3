package com.bellabex.xyz.activitys;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * Puts its activity in landscape with the status bar and action bar hidden, and brings the bars
 * back; the caller restores the orientation it saved.
 */
public class FullScreenHelper {
    private final BaseNavActivity activity;

    /**
     * Made only through BaseNavActivity.getFullScreenHelper, which keeps one per activity.
     */
    FullScreenHelper(BaseNavActivity activity) {
        this.activity = activity;
    }

    public void enterFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getSupportActionBar().hide();
    }

    /**
     * Only the bars come back. The requested orientation stays landscape until the caller restores
     * it.
     */
    public void exitFullScreen() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getSupportActionBar().show();
    }
}
