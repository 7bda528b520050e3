package com.bellabex.xyz.activitys.guidepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.bellabex.xyz.R;

/**
 * Guide pages opened from the settings ("about"); a tap on the last page closes them.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        // One page per string in the array; an empty array gives no pages.
        viewPager.setAdapter(new GuidePagerAdapter(this, getResources().getStringArray(getPages())));
        setContentView(viewPager);
    }

    /**
     * The string array whose entries are the texts of the pages.
     */
    protected int getPages() {
        return R.array.activitys_guide_pages;
    }
}
