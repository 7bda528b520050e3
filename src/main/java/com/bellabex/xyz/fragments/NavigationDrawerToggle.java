/*
 * Drawer toggle that keeps the standard open and close handling and also records that the user has
 * used the drawer. The first open or close while the fragment is added sets the fragment's
 * userLearnedDrawer flag and saves "navigation_drawer_learned" as true. Later opens and closes
 * find the flag set and skip the write.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.bellabex.xyz.lib.util.PrefUtils;

class NavigationDrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // The isAdded check keeps getActivity from being called while the fragment has no
        // activity.
        if (this.fragment.isAdded() && !this.fragment.userLearnedDrawer) {
            this.fragment.userLearnedDrawer = true;
            PrefUtils.putBoolean(this.fragment.getActivity(), "navigation_drawer_learned", true);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (this.fragment.isAdded() && !this.fragment.userLearnedDrawer) {
            this.fragment.userLearnedDrawer = true;
            PrefUtils.putBoolean(this.fragment.getActivity(), "navigation_drawer_learned", true);
        }
    }
}
