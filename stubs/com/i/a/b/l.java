// Stands in for Universal Image Loader's ImageLoaderConfiguration.Builder; hands on to the real builder.
package com.i.a.b;

import android.content.Context;

import com.i.a.b.a.h;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class l {
    private final ImageLoaderConfiguration.Builder builder;

    public l(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** threadPoolSize(size) */
    public l a(int threadPoolSize) {
        builder.threadPoolSize(threadPoolSize);
        return this;
    }

    /** threadPriority(priority) */
    public l b(int threadPriority) {
        builder.threadPriority(threadPriority);
        return this;
    }

    /** memoryCacheExtraOptions(maxWidth, maxHeight) */
    public l a(int maxWidth, int maxHeight) {
        builder.memoryCacheExtraOptions(maxWidth, maxHeight);
        return this;
    }

    /** denyCacheImageMultipleSizesInMemory() */
    public l a() {
        builder.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    /** memoryCacheSize(bytes) */
    public l c(int memoryCacheSize) {
        builder.memoryCacheSize(memoryCacheSize);
        return this;
    }

    /** diskCacheFileNameGenerator(generator) */
    public l a(FileNameGenerator generator) {
        builder.diskCacheFileNameGenerator(generator);
        return this;
    }

    /** diskCacheSize(bytes) */
    public l d(int diskCacheSize) {
        builder.diskCacheSize(diskCacheSize);
        return this;
    }

    /** tasksProcessingOrder(type) */
    public l a(h type) {
        builder.tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
        return this;
    }

    /** build() */
    public j b() {
        return new j(builder.build());
    }
}
