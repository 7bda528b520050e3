package com.linroid.filtermenu.library;

import android.view.View;

/**
 * Stand-in for FilterMenu, holding only its OnMenuChangeListener.
 */
public class FilterMenu {

    /** Told about item clicks and about the menu collapsing and expanding. */
    public interface OnMenuChangeListener {

        void onMenuItemClick(View view, int position);

        void onMenuCollapse();

        void onMenuExpand();
    }
}
