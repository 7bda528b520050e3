package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager (a.w): holds the framework FragmentManager
 * that the pager adapter (a.ae) works with.
 */
public class w {
    final FragmentManager manager;

    w(FragmentManager manager) {
        this.manager = manager;
    }
}
