/*
 * Opens the image viewer screen for a list of image URLs, starting at a chosen index, using the
 * context held by the JavaScript interface. All inputs are fixed when the object is built and are
 * read once in run.
 */
package com.bellabex.xyz.processers;

import android.content.Intent;

import com.bellabex.xyz.activitys.ImageViewActivity;

/**
 * ImageOpenRunnable
 * 打开图片
 */
class ImageOpenRunnable implements Runnable {
    final PostDetailProcesser.JavaScriptInterface jsInterface;
    final String[] imageUrls;
    final int index;

    ImageOpenRunnable(PostDetailProcesser.JavaScriptInterface jSInterface, String[] image_urls, int index) {
        jsInterface = jSInterface;
        imageUrls = image_urls;
        this.index = index;
    }

    @Override
    public void run() {
        Intent imagePagerActivity = new Intent(jsInterface.mContext, ImageViewActivity.class);
        imagePagerActivity.putExtra("image_urls", imageUrls);
        imagePagerActivity.putExtra("current", index);
        jsInterface.mContext.startActivity(imagePagerActivity);
    }
}
