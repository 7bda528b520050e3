package com.bellabex.xyz;

/**
 * Icons here use type 0x03: 2130903040 is 0x7F030000, and the twelve entries run contiguously to
 * 0x7F03000B.
 */
public final class R$mipmap {
    public static final int ic_comment = 2130903040;
    public static final int ic_comments = 2130903041;
    public static final int ic_down = 2130903042;
    public static final int ic_edit = 2130903043;
    public static final int ic_hot_comment = 2130903044;
    public static final int ic_more_black = 2130903045;
    public static final int ic_more_light = 2130903046;
    public static final int ic_more_light1 = 2130903047;
    public static final int ic_normal_comment = 2130903048;
    public static final int ic_reason = 2130903049;
    public static final int ic_score = 2130903050;
    public static final int ic_views = 2130903051;

    public R$mipmap() {
    }
}
