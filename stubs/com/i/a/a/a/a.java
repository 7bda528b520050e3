// Stands in for Universal Image Loader's DiskCache; wraps the loader's real disk cache.
package com.i.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public class a {
    private final DiskCache diskCache;

    public a(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    /** get(imageUri): the cached file, or null when the image is not on disk. */
    public File a(String imageUri) {
        return diskCache.get(imageUri);
    }
}
