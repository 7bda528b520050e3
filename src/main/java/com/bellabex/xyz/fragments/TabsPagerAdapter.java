package com.bellabex.xyz.fragments;

/**
 * Pager adapter reading TabsFragment's arrays; count comes from titles, so the arrays' lengths
 * must agree.
 */
class TabsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
    final TabsFragment owner;

    public TabsPagerAdapter(TabsFragment tabsFragment, android.app.FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.owner = tabsFragment;
    }

    public android.support.v4.app.Fragment getItem(int position)
    {
        // Returns the stored instance, never a new one.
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
