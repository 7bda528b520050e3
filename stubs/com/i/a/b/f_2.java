// Stands in for Universal Image Loader's DisplayImageOptions.Builder; hands on to the real builder.
package com.i.a.b;

import android.graphics.Bitmap;

import com.i.a.b.a.e;
import com.i.a.b.g.a_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** cacheInMemory(flag) */
    public f_2 a(boolean flag) {
        builder.cacheInMemory(flag);
        return this;
    }

    /** cacheOnDisk(flag) */
    public f_2 b(boolean flag) {
        builder.cacheOnDisk(flag);
        return this;
    }

    /** considerExifParams(flag) */
    public f_2 c(boolean flag) {
        builder.considerExifParams(flag);
        return this;
    }

    /** bitmapConfig(config) */
    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** imageScaleType(type) */
    public f_2 a(e scaleType) {
        builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
        return this;
    }

    /** showImageOnLoading(resId) */
    public f_2 a(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    /** showImageOnFail(resId) */
    public f_2 b(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    /** preProcessor(processor): runs on each decoded bitmap before it is cached in memory. */
    public f_2 a(final a_2 processor) {
        builder.preProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                return processor.a(bitmap);
            }
        });
        return this;
    }

    /** displayer(displayer) */
    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
