// Stands in for Universal Image Loader's ImageLoader (com.nostra13.universalimageloader.core.ImageLoader)
// under its shortened name; hands every call on to the real loader. ImageLoader is the same loader.
package com.i.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {
    private static final g_2 instance = new g_2();

    /** The one real loader. */
    final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    g_2() {
    }

    /** getInstance() */
    public static g_2 a() {
        return instance;
    }

    /** init(configuration) */
    public void a(j config) {
        loader.init(config.config);
    }

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView imageView, d_2 options) {
        loader.displayImage(uri, imageView, options.options);
    }

    /** displayImage(uri, imageView, options, listener) */
    public void a(String uri, ImageView imageView, d_2 options, ImageLoadingListener listener) {
        loader.displayImage(uri, imageView, options.options, listener);
    }

    /** clearMemoryCache() */
    public void b() {
        loader.clearMemoryCache();
    }

    /** getDiskCache() */
    public com.i.a.a.a.a c() {
        return new com.i.a.a.a.a(loader.getDiskCache());
    }
}
