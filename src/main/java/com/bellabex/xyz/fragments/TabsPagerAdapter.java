/*
 * A pager adapter that serves TabsFragment's prebuilt fragments and titles by position. The page
 * count comes from tabTitles, so tabFragments needs at least as many entries or getItem goes out
 * of bounds.
 */
package com.bellabex.xyz.fragments;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

class TabsPagerAdapter extends FragmentPagerAdapter
{
    final TabsFragment owner;

    public TabsPagerAdapter(TabsFragment tabsFragment, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.owner = tabsFragment;
    }

    public Fragment getItem(int position)
    {
        return owner.tabFragments[position];
    }

    public int getCount()
    {
        return owner.tabTitles.length;
    }

    public CharSequence getPageTitle(int position)
    {
        return owner.tabTitles[position];
    }
}
