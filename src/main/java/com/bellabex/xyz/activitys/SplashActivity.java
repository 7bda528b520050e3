/*
 * Launcher screen made of a single centered text view that shows the app name. onCreate fades the
 * text from transparent to opaque over 1.5 seconds, and SplashAnimatorListener acts on the
 * animation's events.
 */
package com.bellabex.xyz.activitys;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.bellabex.xyz.R;

/**
 * Launcher screen: fades the app name in, then SplashAnimatorListener opens the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView logo = new TextView(this);
        logo.setText(R.string.app_name);
        // The size is in scaled pixels.
        logo.setTextSize(36);
        logo.setGravity(Gravity.CENTER);
        setContentView(logo);
        ObjectAnimator animator = ObjectAnimator.ofFloat(logo, "alpha", 0f, 1f);
        animator.setDuration(1500);
        animator.addListener(new SplashAnimatorListener(this));
        animator.start();
    }
}
