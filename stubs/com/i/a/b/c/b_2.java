// Stands in for Universal Image Loader's FadeInBitmapDisplayer (its static fade-in animation).
package com.i.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 {

    /** animate(view, durationMillis) */
    public static void a(View view, int durationMillis) {
        FadeInBitmapDisplayer.animate(view, durationMillis);
    }
}
