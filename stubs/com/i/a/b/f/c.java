// Stands in for Universal Image Loader's PauseOnScrollListener under its shortened name;
// f.PauseOnScrollListener is the same listener.
package com.i.a.b.f;

import com.i.a.b.g_2;

public class c extends com.nostra13.universalimageloader.core.listener.PauseOnScrollListener {

    /** imageLoader wraps the one real loader, which is handed on here. */
    public c(g_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
    }
}
