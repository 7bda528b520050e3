package com.bellabex.xyz.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.bellabex.xyz.lib.ThemeUtils;

/**
 * Base of the secondary screens: drawn in the chosen theme, the action bar's home button goes
 * back, and a full-screen helper serves HTML video.
 */
public class BaseNavActivity extends AppCompatActivity {
    /**
     * Made on first use and kept for the activity's life, so enter and exit always act on the same
     * helper.
     */
    private FullScreenHelper fullScreenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme chosen in the settings; it has to be set before the views are made.
        setTheme(ThemeUtils.getTheme(this));
        super.onCreate(savedInstanceState);
    }

    public FullScreenHelper getFullScreenHelper() {
        if (fullScreenHelper == null) {
            fullScreenHelper = new FullScreenHelper(this);
        }
        return fullScreenHelper;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button. Here it behaves like the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
