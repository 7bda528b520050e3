package com.bellabex.xyz;

/**
 * Menus use type 0x10: 2131755008 is 0x7F100000, entries 0 to 5.
 */
public final class R$menu {
    public static final int menu_comment = 2131755008;
    public static final int menu_comment_list = 2131755009;
    public static final int menu_detail = 2131755010;
    public static final int menu_news_list = 2131755011;
    public static final int menu_posts_list = 2131755012;
    public static final int menu_topic_list = 2131755013;

    public R$menu() {
    }
}
