// Stands in for Universal Image Loader's DisplayImageOptions; wraps the real options.
package com.i.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
