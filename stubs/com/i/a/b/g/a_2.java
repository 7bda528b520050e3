// Stands in for Universal Image Loader's BitmapProcessor.
package com.i.a.b.g;

import android.graphics.Bitmap;

public interface a_2 {

    /** process(bitmap) */
    Bitmap a(Bitmap bitmap);
}
