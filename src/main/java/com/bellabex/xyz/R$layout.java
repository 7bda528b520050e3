package com.bellabex.xyz;

/**
 * Each constant is an Android resource ID packed as 0xPPTTEEEE: a package byte, a type byte, then
 * an entry index. 2130968576 is 0x7F040000, so layouts use package 0x7F, type 0x04, starting at
 * entry 0.
 */
public final class R$layout {
    /**
     * These are compile-time constants, so Java copies the values into every class that reads
     * them. Changing an ID here without rebuilding those readers leaves them holding the old
     * number.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_expanded_menu_layout = 2130968585;
    public static final int abc_list_menu_item_checkbox = 2130968586;
    public static final int abc_list_menu_item_icon = 2130968587;
    public static final int abc_list_menu_item_layout = 2130968588;
    public static final int abc_list_menu_item_radio = 2130968589;
    public static final int abc_popup_menu_item_layout = 2130968590;
    public static final int abc_screen_content_include = 2130968591;
    public static final int abc_screen_simple = 2130968592;
    public static final int abc_screen_simple_overlay_action_mode = 2130968593;
    public static final int abc_screen_toolbar = 2130968594;
    public static final int abc_search_dropdown_item_icons_2line = 2130968595;
    public static final int abc_search_view = 2130968596;
    public static final int abc_simple_dropdown_hint = 2130968597;
    public static final int activity_basetoolbar = 2130968598;
    public static final int activity_detail = 2130968599;
    public static final int activity_download = 2130968600;
    public static final int activity_imageview = 2130968601;
    public static final int activity_main = 2130968602;
    public static final int activity_posts_detail = 2130968603;
    public static final int activity_splash = 2130968604;
    public static final int activity_tutorial = 2130968605;
    public static final int categories_list_item = 2130968606;
    public static final int category_layout = 2130968607;
    public static final int download_item = 2130968608;
    public static final int drawer_head_layout = 2130968609;
    public static final int drawer_list_item = 2130968610;
    public static final int empty_view = 2130968611;
    public static final int favorite_list_item = 2130968612;
    public static final int fragment_all_category = 2130968613;
    public static final int fragment_all_category2 = 2130968614;
    public static final int fragment_all_category3 = 2130968615;
    public static final int fragment_all_subscribe = 2130968616;
    public static final int fragment_font_size = 2130968617;
    public static final int fragment_navigation_drawer = 2130968618;
    public static final int fragment_new_comment = 2130968619;
    public static final int fragment_search = 2130968620;
    public static final int fragment_susbcribe_host = 2130968621;
    public static final int fragment_theme = 2130968622;
    public static final int grid_head = 2130968623;
    public static final int grid_item = 2130968624;
    public static final int hot_comment_item = 2130968625;
    public static final int image_item = 2130968626;
    public static final int infolayout = 2130968627;
    public static final int list_header = 2130968628;
    public static final int list_header_item_pager_image = 2130968629;
    public static final int list_layout = 2130968630;
    public static final int mediacontroller = 2130968631;
    public static final int menu_item = 2130968632;
    public static final int news_comment_item = 2130968633;
    public static final int news_list_item = 2130968634;
    public static final int news_list_item2 = 2130968635;
    public static final int news_list_item3 = 2130968636;
    public static final int paged_foot = 2130968637;
    public static final int pager_layout = 2130968638;
    public static final int preference_category_holo = 2130968639;
    public static final int preference_list_fragment = 2130968640;
    public static final int search_list_layout = 2130968641;
    public static final int support_simple_spinner_dropdown_item = 2130968642;
    public static final int susbcribe_list_item = 2130968643;
    public static final int swipeback_layout = 2130968644;
    public static final int tab_indicator = 2130968645;
    public static final int tags_list_item = 2130968646;
    public static final int tb_munion_aditem = 2130968647;
    public static final int type_head = 2130968648;
    public static final int umeng_common_download_notification = 2130968649;
    public static final int umeng_update_dialog = 2130968650;
    public static final int videobuffer = 2130968651;
    public static final int welcome_fragment01 = 2130968652;
    public static final int welcome_fragment02 = 2130968653;
    public static final int welcome_fragment03 = 2130968654;
    public static final int welcome_fragment1 = 2130968655;
    public static final int welcome_fragment2 = 2130968656;
    public static final int welcome_fragment3 = 2130968657;
    public static final int welcome_fragment4 = 2130968658;
    /**
     * Entries run without gaps from 0x00 to 0x53, 84 layouts in all; 2130968659 is 0x7F040053. A
     * new layout takes the next free index, since reusing one would make two names resolve to the
     * same resource.
     */
    public static final int welcome_fragment5 = 2130968659;

    /**
     * The class holds only static constants, so an instance carries no state; callers read the
     * fields directly.
     */
    public R$layout() {
    }
}
