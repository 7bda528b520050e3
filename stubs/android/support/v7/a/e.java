package android.support.v7.a;

import android.app.Activity;
import android.support.v7.app.ActionBar;

/**
 * Stand-in for the support library's AppCompatActivity (a.e), over the framework Activity; its
 * action bar is the framework one.
 */
public class e extends Activity {

    /** getSupportActionBar() */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }
}
