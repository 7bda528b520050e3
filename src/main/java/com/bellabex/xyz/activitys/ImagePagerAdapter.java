package com.bellabex.xyz.activitys;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter over the activity's prebuilt image views; there is one page per image URL.
 */
class ImagePagerAdapter extends android.support.v4.view.av {
    final ImageViewActivity activity;

    ImagePagerAdapter(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int b() {
        // The page count comes from imageUrls, so views must hold at least that many entries.
        return this.activity.imageUrls.length;
    }

    @Override
    public boolean a(View arg0, Object arg1) {
        // Each page object is its own view, so comparing identity is enough.
        return arg0 == arg1;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // The same prebuilt view is added and returned, so the pager key equals the view.
        container.addView((View) this.activity.views.get(position));
        return this.activity.views.get(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) this.activity.views.get(position));
    }
}
