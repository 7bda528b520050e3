package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, over the framework Activity; its action
 * bar is the framework one.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Never null, unlike the support library's, which is null without an action bar.
        return new ActionBar(getActionBar());
    }
}
