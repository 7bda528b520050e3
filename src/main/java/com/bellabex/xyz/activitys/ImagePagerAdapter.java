/*
 * Pages the image viewer over views the activity built in advance. The page count follows
 * imageUrls while page content comes from views at the same index, so views must have at least as
 * many entries as imageUrls.
 */
package com.bellabex.xyz.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
    final ImageViewActivity activity;

    ImagePagerAdapter(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.activity.views.get(position));
        return this.activity.views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.activity.views.get(position));
    }
}
