/*
 * Main screen with a navigation drawer. onCreate applies the chosen theme before super.onCreate,
 * then links NavigationDrawerFragment to the drawer layout. The drawer reports choices through
 * onPositionSelected, which swaps the page in main_container. Back first closes an open drawer,
 * then asks once before leaving. News clicks open NewsDetailActivity, and the other listener
 * methods do nothing here.
 */
package com.bellabex.xyz.activitys;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.fragments.AllNewsFragment;
import com.bellabex.xyz.fragments.AllResourcesFragment2;
import com.bellabex.xyz.fragments.NavigationDrawerFragment;
import com.bellabex.xyz.fragments.NewsListener;
import com.bellabex.xyz.fragments.OnPositionSelectedListener;
import com.bellabex.xyz.fragments.SettingsFragment;
import com.bellabex.xyz.fragments.TabsFragment;
import com.bellabex.xyz.lib.ThemeUtils;

/**
 * Main screen: the navigation drawer picks the page shown in the content area.
 */
public class MainActivity extends AppCompatActivity implements OnPositionSelectedListener, NewsListener {
    /**
     * When set, Back closes the app; otherwise the first Back only shows a hint and sets it.
     */
    public boolean allowExit;
    private NavigationDrawerFragment drawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views are built in the chosen theme.
        setTheme(ThemeUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    @Override
    public void onPositionSelected(int position) {
        // Drawer items in order: featured tabs, all resources, news, settings.
        Fragment fragment;
        // Any position other than 0, 1 or 2 falls to the settings page, for example 3.
        switch (position) {
            case 0:
                fragment = new TabsFragment();
                break;
            case 1:
                fragment = new AllResourcesFragment2();
                break;
            case 2:
                fragment = new AllNewsFragment();
                break;
            default:
                fragment = new SettingsFragment();
        }
        // The replace is not added to the back stack, so Back never returns to the previous page.
        getFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the Back press first and leaves allowExit untouched.
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else if (allowExit) {
            super.onBackPressed();
        } else {
            // The first Back with the drawer closed only sets the flag and shows the hint; the
            // next one reaches super and leaves.
            allowExit = true;
            Toast.makeText(this, R.string.activitys_exit_hint, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNewsItemClicked(NewsItem newsItem, boolean flag) {
        // The flag is not used.
        NewsDetailActivity.open(this, newsItem);
    }

    @Override
    public void onHideHtmlVideoView(View view) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onShowHtmlVideoView(View view) {
    }

    @Override
    public void onSourceSelected(int position, String key, String title) {
    }
}
