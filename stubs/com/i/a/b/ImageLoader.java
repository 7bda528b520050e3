// Stands in for Universal Image Loader's ImageLoader under its own name: the same loader as g_2.
package com.i.a.b;

public class ImageLoader extends g_2 {

    private ImageLoader() {
    }

    public static g_2 getInstance() {
        return g_2.a();
    }
}
