package com.bellabex.xyz;

/**
 * Strings use type 0x08. Entry 0 is abc_action_bar_home_description, 2131230720 or 0x7F080000.
 * Only the ID is fixed here; the text it resolves to lives in the resources and can differ per
 * locale.
 */
public final class R$string {
    /**
     * Declaration order does not follow ID order. The abc_ names hold 0x00 to 0x0F. The UM names
     * hold 0x10 to 0x1C, and UMUpdateCheck holds 0x2B. The umeng_common_ names fill 0x1D to 0x2A,
     * and app_name resumes at 0x30. Look a value up by name, never by its position in this file.
     */
    public static final int UMAppUpdate = 2131230736;
    public static final int UMBreak_Network = 2131230737;
    public static final int UMDialog_InstallAPK = 2131230738;
    public static final int UMGprsCondition = 2131230739;
    public static final int UMIgnore = 2131230740;
    public static final int UMNewVersion = 2131230741;
    public static final int UMNotNow = 2131230742;
    public static final int UMTargetSize = 2131230743;
    public static final int UMToast_IsUpdating = 2131230744;
    public static final int UMUpdateContent = 2131230745;
    public static final int UMUpdateNow = 2131230746;
    public static final int UMUpdateSize = 2131230747;
    public static final int UMUpdateTitle = 2131230748;
    /**
     * UMUpdateCheck is 2131230763, entry 0x2B. It is out of sequence with the UM names just above
     * it, which end at 0x1C.
     */
    public static final int UMUpdateCheck = 2131230763;
    /**
     * The VideoView_ entries take 0x2C to 0x2F, which closes the gap before app_name at 0x30.
     */
    public static final int VideoView_error_button = 2131230764;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131230765;
    public static final int VideoView_error_text_unknown = 2131230766;
    public static final int VideoView_error_title = 2131230767;
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_searchview_description_clear = 2131230728;
    public static final int abc_searchview_description_query = 2131230729;
    public static final int abc_searchview_description_search = 2131230730;
    public static final int abc_searchview_description_submit = 2131230731;
    public static final int abc_searchview_description_voice = 2131230732;
    public static final int abc_shareactionprovider_share_with = 2131230733;
    public static final int abc_shareactionprovider_share_with_application = 2131230734;
    public static final int abc_toolbar_collapse_description = 2131230735;
    /**
     * From here to vitamio_library_app_name the entries rise by one per line from 0x30. The only
     * exception is the umeng_common_ block below.
     */
    public static final int app_name = 2131230768;
    public static final int back_button_label = 2131230769;
    public static final int buttom_permanent_save = 2131230770;
    public static final int button_restore_default = 2131230771;
    public static final int button_temporary_save = 2131230772;
    public static final int choise_browser = 2131230773;
    public static final int end = 2131230774;
    public static final int load_fail = 2131230775;
    public static final int mediacontroller_play_pause = 2131230776;
    public static final int menu_book_mark = 2131230777;
    public static final int menu_down = 2131230778;
    public static final int menu_font = 2131230779;
    public static final int menu_reflush = 2131230780;
    public static final int menu_share = 2131230781;
    public static final int menu_view_in_browser = 2131230782;
    public static final int message_comment_close = 2131230783;
    public static final int message_data_structure_change = 2131230784;
    public static final int message_flush_success = 2131230785;
    public static final int message_load_from_cache = 2131230786;
    public static final int message_new_news = 2131230787;
    public static final int message_no_comment = 2131230788;
    public static final int message_no_netdata = 2131230789;
    public static final int message_no_network = 2131230790;
    public static final int message_no_new_news = 2131230791;
    public static final int message_no_subscribe = 2131230792;
    public static final int navigation_drawer_close = 2131230793;
    public static final int navigation_drawer_open = 2131230794;
    public static final int next_button_label = 2131230795;
    public static final int permission_group_tools_description = 2131230796;
    public static final int permission_group_tools_label = 2131230797;
    public static final int permission_receive_messages_description = 2131230798;
    public static final int permission_receive_messages_label = 2131230799;
    public static final int permission_write_providers_description = 2131230800;
    public static final int permission_write_providers_label = 2131230801;
    public static final int pref_about_summary = 2131230802;
    public static final int pref_about_title = 2131230803;
    public static final int pref_author_summary = 2131230804;
    public static final int pref_author_title = 2131230805;
    public static final int pref_auto_page_key = 2131230806;
    public static final int pref_auto_page_off = 2131230807;
    public static final int pref_auto_page_on = 2131230808;
    public static final int pref_auto_page_title = 2131230809;
    public static final int pref_auto_reflush_key = 2131230810;
    public static final int pref_auto_reflush_off = 2131230811;
    public static final int pref_auto_reflush_on = 2131230812;
    public static final int pref_auto_reflush_title = 2131230813;
    public static final int pref_clean_cache_key = 2131230814;
    public static final int pref_clean_cache_title = 2131230815;
    public static final int pref_feed_back_summary = 2131230816;
    public static final int pref_feed_back_title = 2131230817;
    public static final int pref_general_category = 2131230818;
    public static final int pref_offline_image_summary = 2131230819;
    public static final int pref_offline_image_title = 2131230820;
    public static final int pref_preload_image_summary = 2131230821;
    public static final int pref_preload_image_title = 2131230822;
    public static final int pref_show_detail_image_key = 2131230823;
    public static final int pref_show_detail_image_summary = 2131230824;
    public static final int pref_show_detail_image_title = 2131230825;
    public static final int pref_show_emoji_key = 2131230826;
    public static final int pref_show_large_image_key = 2131230827;
    public static final int pref_show_large_image_summary = 2131230828;
    public static final int pref_show_large_image_title = 2131230829;
    public static final int pref_show_list_news_image_key = 2131230830;
    public static final int pref_show_list_news_image_summary = 2131230831;
    public static final int pref_show_list_news_image_title = 2131230832;
    public static final int pref_source_summary = 2131230833;
    public static final int pref_source_title = 2131230834;
    public static final int pref_use_course = 2131230835;
    public static final int pref_use_course_summary = 2131230836;
    public static final int pref_version_key = 2131230837;
    public static final int pref_version_title = 2131230838;
    public static final int remove = 2131230839;
    public static final int share_templates = 2131230840;
    public static final int skip_button_label = 2131230841;
    public static final int start = 2131230842;
    public static final int stop = 2131230843;
    public static final int tb_munion_tip_download_prefix = 2131230844;
    public static final int theme = 2131230845;
    /**
     * umeng_common_icon is 2131230846, entry 0x7E, part of the rising run. The
     * umeng_common_action_cancel entry just below it drops back to 0x1D.
     */
    public static final int umeng_common_icon = 2131230846;
    /**
     * This block runs from 2131230749 to 2131230762, entries 0x1D to 0x2A, contiguous with the UM
     * entries that precede it in ID order.
     */
    public static final int umeng_common_action_cancel = 2131230749;
    public static final int umeng_common_action_continue = 2131230750;
    public static final int umeng_common_action_info_exist = 2131230751;
    public static final int umeng_common_action_pause = 2131230752;
    public static final int umeng_common_download_failed = 2131230753;
    public static final int umeng_common_download_finish = 2131230754;
    public static final int umeng_common_download_notification_prefix = 2131230755;
    public static final int umeng_common_info_interrupt = 2131230756;
    public static final int umeng_common_network_break_alert = 2131230757;
    public static final int umeng_common_patch_finish = 2131230758;
    public static final int umeng_common_pause_notification_prefix = 2131230759;
    public static final int umeng_common_silent_download_finish = 2131230760;
    public static final int umeng_common_start_download_notification = 2131230761;
    public static final int umeng_common_start_patch_notification = 2131230762;
    public static final int vitamio_init_decoders = 2131230847;
    /**
     * 2131230848 is entry 0x80, the highest string ID. Entries 0x00 to 0x80 give 129 strings with
     * no gaps, matching the 129 constants declared, so a new string takes 0x81.
     */
    public static final int vitamio_library_app_name = 2131230848;

    public R$string() {
    }
}
