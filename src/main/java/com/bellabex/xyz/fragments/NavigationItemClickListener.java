/*
 * Item click listener for the drawer list that passes the clicked position to the fragment's
 * selectItem, ignoring the row view and id.
 */
package com.bellabex.xyz.fragments;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    NavigationItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectItem(position);
    }
}
