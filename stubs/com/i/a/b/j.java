// Stands in for Universal Image Loader's ImageLoaderConfiguration; wraps the real configuration.
package com.i.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
    final ImageLoaderConfiguration config;

    j(ImageLoaderConfiguration config) {
        this.config = config;
    }
}
