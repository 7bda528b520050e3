// Stands in for Universal Image Loader's SimpleImageLoadingListener; the loader's
// onLoadingComplete reaches the app's a(uri, view, bitmap).
package com.i.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d extends SimpleImageLoadingListener {

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    /** onLoadingComplete(uri, view, bitmap) */
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
