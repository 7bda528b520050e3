/*
 * Runnable that, when run, syncs the fragment's drawer toggle indicator with the drawer's current
 * open or closed state.
 */
package com.bellabex.xyz.fragments;

class DrawerRefreshRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerRefreshRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.drawerToggle.syncState();
    }
}
