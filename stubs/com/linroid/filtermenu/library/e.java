package com.linroid.filtermenu.library;

import android.view.View;

/**
 * Stand-in for FilterMenu's FilterMenu.OnMenuChangeListener (e): told about item clicks and about
 * the menu collapsing and expanding.
 */
public interface e {

    void onMenuItemClick(View view, int position);

    /** onMenuCollapse() */
    void a();

    /** onMenuExpand() */
    void b();
}
