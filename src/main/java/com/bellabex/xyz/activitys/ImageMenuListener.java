/*
 * Handles taps on the image viewer's filter menu for the page the view pager currently shows.
 * Items 0 and 1 need the current image's file to be in the ImageLoader disk cache and pass it to
 * saveImage or shareImage. Item 2 calls load() on that page's helper instead.
 */
package com.bellabex.xyz.activitys;

import android.view.View;
import android.widget.Toast;

import com.linroid.filtermenu.library.FilterMenu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class ImageMenuListener implements FilterMenu.OnMenuChangeListener {
    final ImageViewActivity activity;

    ImageMenuListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(View v, int itemId) {
        if (itemId != 2) {
            String imageUrl = this.activity.imageUrls[this.activity.viewPager.getCurrentItem()];
            File file = ImageLoader.getInstance().getDiskCache().get(imageUrl);
            // A null file means the image is not yet in the disk cache, so a short toast is shown
            // and nothing is saved or shared.
            if (file == null) {
                Toast.makeText(this.activity, "图片还未下载完成", Toast.LENGTH_SHORT).show();
                return;
            } else {
                switch (itemId) {
                    case 0:
                        this.activity.saveImage(imageUrl, file);
                        return;
                    case 1:
                        this.activity.shareImage(imageUrl, file);
                        return;
                    default:
                        return;
                }
            }
        }
        // Only item 2 reaches this line, because every other path returns earlier. helpers is
        // indexed by the same page position as imageUrls.
        this.activity.helpers.get(this.activity.viewPager.getCurrentItem()).load();
    }

    @Override
    public void onMenuCollapse() {
    }

    @Override
    public void onMenuExpand() {
    }
}
