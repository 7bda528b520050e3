// Stands in for Universal Image Loader's PauseOnScrollListener under its own name: the same listener as f.c.
package com.i.a.b.f;

import com.i.a.b.g_2;

public class PauseOnScrollListener extends c {

    public PauseOnScrollListener(g_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
    }
}
