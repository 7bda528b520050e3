// Stands in for Universal Image Loader's ImageScaleType (the constants the app uses).
package com.i.a.b.a;

public enum e {
    EXACTLY
}
