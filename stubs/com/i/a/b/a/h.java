// Stands in for Universal Image Loader's QueueProcessingType (the constants the app uses).
package com.i.a.b.a;

public enum h {
    LIFO
}
