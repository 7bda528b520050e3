/*
 * Starts MainActivity when the splash animation ends and finishes the splash activity. Because it
 * is finished, pressing back from the main screen does not return to the splash.
 */
package com.bellabex.xyz.activitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

class SplashAnimatorListener extends AnimatorListenerAdapter {
    final SplashActivity activity;

    SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intent intent = new Intent(activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
