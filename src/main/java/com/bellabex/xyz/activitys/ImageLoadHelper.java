package com.bellabex.xyz.activitys;

import android.widget.ImageView;

import com.bellabex.xyz.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the image of one viewer page; the menu's reload item calls load again.
 */
class ImageLoadHelper {
    private final ImageView imageView;
    private final String imageUrl;

    ImageLoadHelper(ImageView imageView, String imageUrl) {
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    /**
     * Repeats the same request with the app's default display options, so a reload goes through
     * the same path as the first load.
     */
    void load() {
        ImageLoader.getInstance().displayImage(imageUrl, imageView, MyApplication.getDefaultOptions());
    }
}
