/*
 * A two-tab screen. onCreateView inflates the pager and the sliding tab strip and styles the
 * strip. onViewCreated attaches a TabsPagerAdapter over the child fragment manager and links the
 * strip to the pager. The adapter reads tabTitles and tabFragments by index, so the two arrays
 * must keep the same length and matching order.
 */
package com.bellabex.xyz.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.widget.FixViewPager;
import com.bellabex.xyz.widget.SlidingTabLayout.SlidingTabLayout;

public class TabsFragment extends Fragment
{
    private SlidingTabLayout tabLayout;
    private FixViewPager viewPager;

    String[] tabTitles = new String[]{
            "发现",
            "分类"};

    Fragment tabFragments[] = new Fragment[]{
            new AllResourcesFragment(),
            new CategoryTagsFragment()};

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View tabView = inflater.inflate(R.layout.fragment_tabs, container, false);
        viewPager = (FixViewPager) tabView.findViewById(R.id.tab_viewpager);
        tabLayout = (SlidingTabLayout) tabView.findViewById(R.id.tab_layout);
        tabLayout.setCustomTabView(R.layout.layout_tab_indicator, android.R.id.text1);
        // Reads the theme's colorPrimary for the indicator and falls back to the primary color
        // resource when the theme does not define it; the TypedArray is recycled once it has been
        // read.
        TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        tabLayout.setSelectedIndicatorColors(a.getColor(0, getResources().getColor(R.color.primary)));
        a.recycle();
        tabLayout.setDistributeEvenly(true);
        return tabView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        viewPager.setAdapter(new TabsPagerAdapter(this, getChildFragmentManager()));
        viewPager.requestDisallowInterceptTouchEvent(true);
        tabLayout.setViewPager(viewPager);
    }
}
