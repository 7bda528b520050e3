/*
 * Pager adapter for the guide screen: each string becomes one centered TextView page, built when
 * the pager asks for it and removed when the pager destroys it. The page object returned is the
 * view itself, which is what isViewFromObject compares. Only the last page gets this adapter as
 * its click listener, so only a tap there finishes the activity.
 */
package com.bellabex.xyz.activitys.guidepage;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One text page per entry; clicking the last page finishes the activity.
 */
class GuidePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private final Activity activity;
    private final String[] pages;

    GuidePagerAdapter(Activity activity, String[] pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(activity);
        page.setText(pages[position]);
        page.setTextSize(20);
        page.setGravity(Gravity.CENTER);
        // The padding is 48 pixels on each side.
        page.setPadding(48, 48, 48, 48);
        // With a single page, position 0 is also the last one, so that page closes the guide on
        // tap.
        if (position == pages.length - 1) {
            page.setOnClickListener(this);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
