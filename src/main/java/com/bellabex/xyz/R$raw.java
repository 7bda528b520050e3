package com.bellabex.xyz;

/**
 * A single raw entry: 2131165184 is 0x7F070000, type 0x07, entry 0.
 */
public final class R$raw {
    public static final int topic_all = 2131165184;

    public R$raw() {
    }
}
