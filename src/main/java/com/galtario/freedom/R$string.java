/*
 * Maps string names to fixed int identifiers in the shape of an Android R.string table, so other
 * code can name a string by field instead of by a bare number. Every member is a static final int,
 * and the class has no instance state and no method to call. Some fields get their value at the
 * declaration, while the rest are blank finals that the static initializer at the end assigns
 * once, when the class is first initialized. To a reader both forms hold the same kind of number,
 * but only the first form is a compile-time constant.
 */
package com.galtario.freedom;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; it serves purely as a namespace. A lookup is a plain static field read such as
 * R$string.app_name, with no map or reflection, so a misspelled name fails at compile time rather
 * than at run time.
 */
public final class R$string {

    /**
     * An initializer that is a constant expression makes this a constant variable under the Java
     * rules. Any class that reads it gets the literal value built into its own code when that
     * class is compiled, and the read does not trigger initialization of this class. A changed
     * value here reaches such readers only after they are recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    /**
     * Values climb by one from field to field in this run: 2131820544 for the home description
     * above, 2131820545 here, 2131820546 for the overflow description below, and so on up to
     * 2131820570 at abc_toolbar_collapse_description. Nothing in this class relies on that
     * arithmetic; each value is reached only by its name.
     */
    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * Has no initializer, so it is a blank final. The language requires it to be assigned exactly
     * once in a static initializer, which here is the block at the end, where it gets 2131820571;
     * without that line the class would not compile. Because it is not a constant variable, a read
     * from another class fetches it at run time, and the first such read initializes this class.
     */
    public static final int about_version_format;

    public static final int ad_free_btn_watch;

    public static final int ad_free_btn_watched;

    public static final int ad_free_btn_watching;

    /**
     * Declared and block-assigned values interleave in one sequence. about_version_format
     * (2131820571) and the three ad_free_btn fields (2131820572 to 2131820574) are set in the
     * static block, this field is 2131820575 and ad_free_card_subtitle is 2131820576, then
     * ad_free_progress_done resumes in the block at 2131820577. A field moved from one form to the
     * other has to keep its number, or two names would end up sharing a value.
     */
    public static final int ad_free_card_main = 2131820575;

    public static final int ad_free_card_subtitle = 2131820576;

    public static final int ad_free_progress_done;

    public static final int ad_free_progress_format;

    public static final int ad_free_status_done;

    public static final int ad_free_status_incomplete;

    public static final int ad_free_step_title_format;

    /**
     * Stands alone among the ad_free fields with a declared value: its neighbours
     * ad_free_step_title_format (2131820581) and ad_free_toast_all_done (2131820583) are both set
     * in the static block. Searching this class for a number therefore means checking both the
     * declarations and the block.
     */
    public static final int ad_free_title = 2131820582;

    public static final int ad_free_toast_all_done;

    public static final int ad_free_toast_already_done;

    public static final int ad_free_toast_one_done_format;

    public static final int ad_free_toast_order;

    public static final int ad_free_toast_watched;

    /**
     * A blank final like its neighbours, so it cannot be a case label in a switch or an annotation
     * element value, because both demand a constant expression. Only the fields declared with
     * their value, such as appbar_scrolling_view_behavior just below, can be used in those places.
     */
    public static final int app_name;

    /**
     * A declared value need not follow a declared neighbour: app_name is 2131820616 from the
     * static block, this field is 2131820617, bg_color is 2131820618 from the block, and
     * bottom_sheet_behavior comes next at 2131820619.
     */
    public static final int appbar_scrolling_view_behavior = 2131820617;

    public static final int bg_color;

    public static final int bottom_sheet_behavior = 2131820619;

    public static final int bottomsheet_action_expand_halfway = 2131820620;

    public static final int character_counter_content_description = 2131820633;

    public static final int character_counter_overflowed_content_description = 2131820634;

    public static final int character_counter_pattern = 2131820635;

    public static final int chip_text = 2131820636;

    public static final int clear_text_end_icon_content_description = 2131820637;

    /**
     * The declaration gives no number for this field; it exists only in the static block, where it
     * is 2131820638, one above clear_text_end_icon_content_description at 2131820637 just above.
     */
    public static final int color_default;

    public static final int config_debug_title = 2131820696;

    /**
     * The three countdown fields take 2131820697, 2131820698 and 2131820699 in the block, filling
     * the run between config_debug_title (2131820696) and debug_developer_mode (2131820700), both
     * of which are declared with their values.
     */
    public static final int countdown_mode;

    public static final int countdown_mode_sub;

    public static final int countdown_pick_title;

    public static final int debug_developer_mode = 2131820700;

    public static final int debug_password_hint = 2131820701;

    public static final int debug_password_title = 2131820702;

    /**
     * The debug_ fields are split across both forms. Three of them are constants that readers
     * carry as literals, while this one (2131820703) is read at run time and, if it is the first
     * field touched, triggers the static block.
     */
    public static final int debug_password_wrong;

    public static final int earn_accel_need_15s;

    public static final int earn_accel_win_ok = 2131820705;

    public static final int earn_accel_win_points_format;

    public static final int earn_accel_win_title = 2131820707;

    /**
     * The six earn_action fields, claim through watch, hold 2131820708 to 2131820713 in the order
     * listed, all set in the block. The first read of any one of them runs the whole static block
     * once; after that every blank final keeps its value for as long as the class stays loaded.
     */
    public static final int earn_action_claim;

    public static final int earn_action_draw;

    public static final int earn_action_go;

    public static final int earn_action_sign;

    public static final int earn_action_smash;

    public static final int earn_action_watch;

    public static final int earn_chest_hint = 2131820714;

    public static final int earn_done;

    public static final int earn_egg_all_mine = 2131820716;

    public static final int earn_egg_claim = 2131820717;

    /**
     * The egg run alternates between forms: earn_egg_all_mine (2131820716) and earn_egg_claim
     * (2131820717) are declared, this field through earn_egg_rounds_format take 2131820718 to
     * 2131820726 in the block, earn_egg_tip (2131820727) and earn_egg_title (2131820728) are
     * declared again, and the remaining egg fields take 2131820729 to 2131820734 in the block.
     */
    public static final int earn_egg_claim_with_pts;

    public static final int earn_egg_congrats_format;

    public static final int earn_egg_mine;

    public static final int earn_egg_need_nine;

    public static final int earn_egg_need_unlock_toast;

    public static final int earn_egg_no_points;

    public static final int earn_egg_pending_format;

    public static final int earn_egg_rounds_done;

    public static final int earn_egg_rounds_format;

    public static final int earn_egg_tip = 2131820727;

    public static final int earn_egg_title = 2131820728;

    public static final int earn_egg_try_tip;

    public static final int earn_egg_unlock_btn;

    public static final int earn_egg_unlock_claim_btn;

    public static final int earn_egg_unlock_desc;

    public static final int earn_egg_unlocked;

    public static final int earn_egg_unlocked_claim;

    public static final int earn_lottery_done;

    public static final int earn_lottery_hint = 2131820736;

    public static final int earn_lottery_pool_count = 2131820737;

    public static final int earn_lottery_pool_title = 2131820738;

    /**
     * Assigned 2131820739 in the block. earn_lottery_result_format at 2131820741 is declared with
     * its value between earn_lottery_remain_format (2131820740) and earn_lottery_spinning
     * (2131820742), both set in the block, so one lottery name is inlined by readers while its
     * neighbours are not.
     */
    public static final int earn_lottery_prize_format;

    public static final int earn_lottery_remain_format;

    public static final int earn_lottery_result_format = 2131820741;

    public static final int earn_lottery_spinning;

    public static final int earn_lottery_thanks;

    public static final int earn_lottery_thanks_toast;

    public static final int earn_lottery_title = 2131820745;

    public static final int earn_lottery_win_ok = 2131820746;

    public static final int earn_lottery_win_points_format;

    public static final int earn_lottery_win_title = 2131820748;

    public static final int earn_meal_cancel = 2131820749;

    public static final int earn_meal_confirm = 2131820750;

    /**
     * earn_meal_option_reward (2131820751) and earn_meal_pick_first (2131820752) are set in the
     * block, and they sit between earn_meal_confirm (2131820750) and earn_meal_pick_hint
     * (2131820753), which are declared with their values.
     */
    public static final int earn_meal_option_reward;

    public static final int earn_meal_pick_first;

    public static final int earn_meal_pick_hint = 2131820753;

    public static final int earn_meal_pick_title = 2131820754;

    public static final int earn_milestone_label = 2131820755;

    public static final int earn_newbie_badge = 2131820756;

    public static final int earn_points_balance_hint = 2131820757;

    public static final int earn_points_balance_label = 2131820758;

    public static final int earn_points_redeem = 2131820759;

    public static final int earn_points_title = 2131820760;

    public static final int earn_points_unit = 2131820761;

    /**
     * Among the redeem fields, earn_redeem_item_ad_free (2131820765) and its description
     * (2131820766) are declared with their values. The fields on either side, from
     * earn_redeem_already at 2131820762 to earn_redeem_ok at 2131820769, come from the block, as
     * does earn_redeem_shortfall at 2131820771.
     */
    public static final int earn_redeem_already;

    public static final int earn_redeem_cost_format;

    public static final int earn_redeem_done;

    public static final int earn_redeem_item_ad_free = 2131820765;

    public static final int earn_redeem_item_ad_free_desc = 2131820766;

    public static final int earn_redeem_not_enough;

    public static final int earn_redeem_now;

    public static final int earn_redeem_ok;

    public static final int earn_redeem_section = 2131820770;

    public static final int earn_redeem_shortfall;

    public static final int earn_redeem_title = 2131820772;

    public static final int earn_section_daily = 2131820773;

    public static final int earn_section_newbie = 2131820774;

    public static final int earn_section_sign = 2131820775;

    public static final int earn_sign_streak_tip = 2131820776;

    public static final int earn_sign_win_ok = 2131820777;

    public static final int earn_sign_win_points_format;

    public static final int earn_sign_win_title = 2131820779;

    public static final int earn_signed;

    /**
     * The ten fields from earn_task_accel to earn_task_meal_hint take 2131820781 to 2131820790 in
     * the block. The three earn_task_watch_video fields after them are declared with 2131820791 to
     * 2131820793, so only those three are constant expressions.
     */
    public static final int earn_task_accel;

    public static final int earn_task_accel_desc;

    public static final int earn_task_egg;

    public static final int earn_task_egg_desc;

    public static final int earn_task_left_format;

    public static final int earn_task_lottery;

    public static final int earn_task_lottery_desc;

    public static final int earn_task_meal;

    public static final int earn_task_meal_desc;

    public static final int earn_task_meal_hint;

    public static final int earn_task_watch_video = 2131820791;

    public static final int earn_task_watch_video_desc = 2131820792;

    public static final int earn_task_watch_video_reward = 2131820793;

    public static final int earn_toast_fail;

    public static final int earn_toast_points_format;

    public static final int error_icon_content_description = 2131820796;

    /**
     * This is the longest unbroken declared run in the class: 53 fields from
     * exo_controls_cc_disabled_description at 2131820797 to exo_track_unknown at 2131820849, each
     * one higher than the last. Every one of them is a constant variable that a reader inlines.
     */
    public static final int exo_controls_cc_disabled_description = 2131820797;

    public static final int exo_controls_cc_enabled_description = 2131820798;

    public static final int exo_controls_custom_playback_speed = 2131820799;

    public static final int exo_controls_fastforward_description = 2131820800;

    public static final int exo_controls_fullscreen_enter_description = 2131820801;

    public static final int exo_controls_fullscreen_exit_description = 2131820802;

    public static final int exo_controls_hide = 2131820803;

    public static final int exo_controls_next_description = 2131820804;

    public static final int exo_controls_overflow_hide_description = 2131820805;

    public static final int exo_controls_overflow_show_description = 2131820806;

    public static final int exo_controls_pause_description = 2131820807;

    public static final int exo_controls_play_description = 2131820808;

    public static final int exo_controls_playback_speed = 2131820809;

    public static final int exo_controls_previous_description = 2131820810;

    public static final int exo_controls_repeat_all_description = 2131820811;

    public static final int exo_controls_repeat_off_description = 2131820812;

    public static final int exo_controls_repeat_one_description = 2131820813;

    public static final int exo_controls_rewind_description = 2131820814;

    public static final int exo_controls_seek_bar_description = 2131820815;

    public static final int exo_controls_settings_description = 2131820816;

    public static final int exo_controls_show = 2131820817;

    public static final int exo_controls_shuffle_off_description = 2131820818;

    public static final int exo_controls_shuffle_on_description = 2131820819;

    public static final int exo_controls_stop_description = 2131820820;

    public static final int exo_controls_time_placeholder = 2131820821;

    public static final int exo_controls_vr_description = 2131820822;

    public static final int exo_download_completed = 2131820823;

    public static final int exo_download_description = 2131820824;

    public static final int exo_download_downloading = 2131820825;

    public static final int exo_download_failed = 2131820826;

    public static final int exo_download_notification_channel_name = 2131820827;

    public static final int exo_download_paused = 2131820828;

    public static final int exo_download_paused_for_network = 2131820829;

    public static final int exo_download_paused_for_wifi = 2131820830;

    public static final int exo_download_removing = 2131820831;

    public static final int exo_item_list = 2131820832;

    public static final int exo_track_bitrate = 2131820833;

    public static final int exo_track_mono = 2131820834;

    public static final int exo_track_resolution = 2131820835;

    public static final int exo_track_role_alternate = 2131820836;

    public static final int exo_track_role_closed_captions = 2131820837;

    public static final int exo_track_role_commentary = 2131820838;

    public static final int exo_track_role_supplementary = 2131820839;

    public static final int exo_track_selection_auto = 2131820840;

    public static final int exo_track_selection_none = 2131820841;

    public static final int exo_track_selection_title_audio = 2131820842;

    public static final int exo_track_selection_title_text = 2131820843;

    public static final int exo_track_selection_title_video = 2131820844;

    public static final int exo_track_stereo = 2131820845;

    public static final int exo_track_surround = 2131820846;

    public static final int exo_track_surround_5_point_1 = 2131820847;

    public static final int exo_track_surround_7_point_1 = 2131820848;

    public static final int exo_track_unknown = 2131820849;

    public static final int exposed_dropdown_menu_content_description = 2131820850;

    public static final int fab_transformation_scrim_behavior = 2131820851;

    public static final int fab_transformation_sheet_behavior = 2131820852;

    public static final int feature_unlock_close = 2131820853;

    public static final int feature_unlock_later = 2131820854;

    public static final int feature_unlock_message = 2131820855;

    /**
     * Assigned 2131820856 in the block, between feature_unlock_message (2131820855) and
     * feature_unlock_title (2131820857), which are declared with their values. It is the only
     * blank final among the feature_unlock fields.
     */
    public static final int feature_unlock_reward_fail;

    public static final int feature_unlock_title = 2131820857;

    public static final int feature_unlock_watch = 2131820858;

    public static final int feedback_empty;

    public static final int feedback_fail;

    public static final int feedback_hint = 2131820861;

    public static final int feedback_submit = 2131820862;

    public static final int feedback_success;

    public static final int feedback_title = 2131820864;

    /**
     * Set in the block to 2131820867. float_channel_name is 2131820869, and declared
     * float_clock_section_func (2131820870) follows it, so the float_ names mix both forms as
     * well.
     */
    public static final int float_cancel;

    public static final int float_channel_name;

    public static final int float_clock_section_func = 2131820870;

    public static final int float_clock_section_style = 2131820871;

    public static final int float_clock_title = 2131820872;

    public static final int float_closed;

    public static final int float_confirm;

    public static final int float_enable;

    public static final int float_enable_sub;

    public static final int float_need_overlay;

    public static final int float_notify_text;

    public static final int float_notify_title;

    public static final int float_opened;

    /**
     * font_color (2131820905) and font_size (2131820906) come from the block, while
     * hide_bottom_view_on_scroll_behavior just below is declared with the next number, 2131820907.
     */
    public static final int font_color;

    public static final int font_size;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820907;

    public static final int icon_content_description = 2131820913;

    public static final int item_view_role_description = 2131820914;

    public static final int kit_loading_default = 2131820916;

    public static final int label = 2131820917;

    public static final int led_font;

    public static final int led_font_sub;

    public static final int live_in_loading = 2131820920;

    public static final int live_in_loading_failed = 2131820921;

    /**
     * Among the login fields, login_btn (2131820925), login_go_register (2131820927),
     * login_password_hint (2131820928) and login_title (2131820931) are declared with their
     * values; the others, from 2131820922 up to 2131820932, are set in the block.
     */
    public static final int login_account_hint;

    public static final int login_agree_prefix;

    public static final int login_and;

    public static final int login_btn = 2131820925;

    public static final int login_fail;

    public static final int login_go_register = 2131820927;

    public static final int login_password_hint = 2131820928;

    public static final int login_privacy;

    public static final int login_success;

    public static final int login_title = 2131820931;

    public static final int login_user_agreement;

    /**
     * A second unbroken declared run: 35 fields from m3_ref_typeface_brand_medium at 2131820933 to
     * material_timepicker_text_input_mode_description at 2131820967, each one higher than the
     * last.
     */
    public static final int m3_ref_typeface_brand_medium = 2131820933;

    public static final int m3_ref_typeface_brand_regular = 2131820934;

    public static final int m3_ref_typeface_plain_medium = 2131820935;

    public static final int m3_ref_typeface_plain_regular = 2131820936;

    public static final int m3_sys_motion_easing_emphasized = 2131820937;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820938;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820939;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131820940;

    public static final int m3_sys_motion_easing_legacy = 2131820941;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131820942;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131820943;

    public static final int m3_sys_motion_easing_linear = 2131820944;

    public static final int m3_sys_motion_easing_standard = 2131820945;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131820946;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131820947;

    public static final int material_clock_display_divider = 2131820948;

    public static final int material_clock_toggle_content_description = 2131820949;

    public static final int material_hour_selection = 2131820950;

    public static final int material_hour_suffix = 2131820951;

    public static final int material_minute_selection = 2131820952;

    public static final int material_minute_suffix = 2131820953;

    public static final int material_motion_easing_accelerated = 2131820954;

    public static final int material_motion_easing_decelerated = 2131820955;

    public static final int material_motion_easing_emphasized = 2131820956;

    public static final int material_motion_easing_linear = 2131820957;

    public static final int material_motion_easing_standard = 2131820958;

    public static final int material_slider_range_end = 2131820959;

    public static final int material_slider_range_start = 2131820960;

    public static final int material_timepicker_am = 2131820961;

    public static final int material_timepicker_clock_mode_description = 2131820962;

    public static final int material_timepicker_hour = 2131820963;

    public static final int material_timepicker_minute = 2131820964;

    public static final int material_timepicker_pm = 2131820965;

    public static final int material_timepicker_select_time = 2131820966;

    public static final int material_timepicker_text_input_mode_description = 2131820967;

    /**
     * The mine_ fields mix both forms. This one is 2131820968 from the block, mine_about_us is
     * declared with 2131820969, and the run ends at mine_welcome, 2131820993, set in the block.
     */
    public static final int mine_about_sub_format;

    public static final int mine_about_us = 2131820969;

    public static final int mine_ad_free_entrance = 2131820970;

    public static final int mine_ad_free_sub;

    public static final int mine_agreement_sub = 2131820972;

    public static final int mine_clear_cache = 2131820973;

    public static final int mine_clear_cache_sub = 2131820974;

    public static final int mine_clear_cache_success;

    public static final int mine_copy_user_id = 2131820976;

    public static final int mine_copy_user_id_success;

    public static final int mine_earn_points_balance_format;

    public static final int mine_earn_points_entrance = 2131820979;

    public static final int mine_feedback = 2131820980;

    public static final int mine_feedback_sub = 2131820981;

    public static final int mine_guess_like = 2131820982;

    public static final int mine_guest_hint = 2131820983;

    public static final int mine_login_register = 2131820984;

    public static final int mine_logout = 2131820985;

    public static final int mine_logout_cancel;

    public static final int mine_logout_confirm_msg;

    public static final int mine_logout_ok;

    public static final int mine_privacy_center = 2131820989;

    public static final int mine_privacy_sub = 2131820990;

    public static final int mine_user_agreement = 2131820991;

    public static final int mine_user_id_format;

    public static final int mine_welcome;

    /**
     * A third declared run: 36 fields from mtrl_badge_numberless_content_description at 2131820994
     * to mtrl_timepicker_confirm at 2131821029. offset_input_hint then picks up at 2131821030 in
     * the block.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820994;

    public static final int mtrl_chip_close_icon_content_description = 2131820995;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820996;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820997;

    public static final int mtrl_picker_a11y_next_month = 2131820998;

    public static final int mtrl_picker_a11y_prev_month = 2131820999;

    public static final int mtrl_picker_announce_current_selection = 2131821000;

    public static final int mtrl_picker_cancel = 2131821001;

    public static final int mtrl_picker_confirm = 2131821002;

    public static final int mtrl_picker_date_header_selected = 2131821003;

    public static final int mtrl_picker_date_header_title = 2131821004;

    public static final int mtrl_picker_date_header_unselected = 2131821005;

    public static final int mtrl_picker_day_of_week_column_header = 2131821006;

    public static final int mtrl_picker_invalid_format = 2131821007;

    public static final int mtrl_picker_invalid_format_example = 2131821008;

    public static final int mtrl_picker_invalid_format_use = 2131821009;

    public static final int mtrl_picker_invalid_range = 2131821010;

    public static final int mtrl_picker_navigate_to_year_description = 2131821011;

    public static final int mtrl_picker_out_of_range = 2131821012;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821013;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821014;

    public static final int mtrl_picker_range_header_selected = 2131821015;

    public static final int mtrl_picker_range_header_title = 2131821016;

    public static final int mtrl_picker_range_header_unselected = 2131821017;

    public static final int mtrl_picker_save = 2131821018;

    public static final int mtrl_picker_text_input_date_hint = 2131821019;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821020;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821021;

    public static final int mtrl_picker_text_input_day_abbr = 2131821022;

    public static final int mtrl_picker_text_input_month_abbr = 2131821023;

    public static final int mtrl_picker_text_input_year_abbr = 2131821024;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821025;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821026;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821027;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821028;

    public static final int mtrl_timepicker_confirm = 2131821029;

    public static final int offset_input_hint;

    public static final int offset_input_title;

    public static final int password_toggle_content_description = 2131821032;

    public static final int path_password_eye = 2131821033;

    public static final int path_password_eye_mask_strike_through = 2131821034;

    public static final int path_password_eye_mask_visible = 2131821035;

    public static final int path_password_strike_through = 2131821036;

    public static final int pick_font_size;

    public static final int private_cancel = 2131821038;

    public static final int private_sure = 2131821039;

    public static final int quit_app_cancel = 2131821040;

    public static final int quit_app_confirm = 2131821041;

    public static final int quit_app_message = 2131821042;

    public static final int quit_app_title = 2131821043;

    public static final int register_account_hint = 2131821044;

    public static final int register_btn = 2131821045;

    /**
     * register_fail (2131821046), register_pwd_mismatch (2131821050), register_rule_error
     * (2131821051) and register_success (2131821053) come from the block. The other register_
     * fields are declared with their values, within the span from 2131821044 to 2131821054.
     */
    public static final int register_fail;

    public static final int register_go_login = 2131821047;

    public static final int register_password2_hint = 2131821048;

    public static final int register_password_hint = 2131821049;

    public static final int register_pwd_mismatch;

    public static final int register_rule_error;

    public static final int register_rule_hint = 2131821052;

    public static final int register_success;

    public static final int register_title = 2131821054;

    public static final int search_menu_title = 2131821055;

    public static final int show_minimize;

    public static final int show_minimize_sub;

    public static final int sound_reminder;

    public static final int sound_reminder_sub;

    public static final int splash_init_failed;

    public static final int splash_loading_hint = 2131821061;

    public static final int status_bar_notification_info_overflow = 2131821062;

    public static final int sync_time;

    public static final int sync_time_local;

    /**
     * The tab fields are set in the block: tab_home is 2131821065, tab_mine is 2131821068 and
     * tab_video is 2131821069. Because the values are not contiguous across these three names, no
     * index can be computed from one of them to reach another.
     */
    public static final int tab_home;

    public static final int tab_mine;

    public static final int tab_video;

    public static final int time_format;

    public static final int time_offset;

    public static final int tool_more_title = 2131821072;

    public static final int user_terms_agreement;

    public static final int user_terms_content;

    public static final int user_terms_private;

    /**
     * At 2131821076 this holds the highest number in the class, and it is declared with its value,
     * one above user_terms_private (2131821075) from the block.
     */
    public static final int video_history = 2131821076;

    /**
     * Private and empty, so no instance can be made from outside. With every member static, an
     * instance would carry nothing anyway.
     */
    private R$string() {
    }

    static {
        // Runs once, when the class is first initialized, and gives each blank final declared
        // above its one assignment; the language rejects both a second assignment and a blank
        // final left unassigned. No statement reads another field, so the order of the lines has
        // no effect on the values they store.
        about_version_format = 2131820571;
        ad_free_btn_watch = 2131820572;
        ad_free_btn_watched = 2131820573;
        ad_free_btn_watching = 2131820574;
        ad_free_progress_done = 2131820577;
        ad_free_progress_format = 2131820578;
        ad_free_status_done = 2131820579;
        ad_free_status_incomplete = 2131820580;
        ad_free_step_title_format = 2131820581;
        ad_free_toast_all_done = 2131820583;
        ad_free_toast_already_done = 2131820584;
        ad_free_toast_one_done_format = 2131820585;
        ad_free_toast_order = 2131820586;
        ad_free_toast_watched = 2131820587;
        // 2131820616 here for app_name, then bg_color at 2131820618 on the next line; the
        // 2131820617 between them belongs to the declared appbar_scrolling_view_behavior.
        app_name = 2131820616;
        bg_color = 2131820618;
        color_default = 2131820638;
        countdown_mode = 2131820697;
        countdown_mode_sub = 2131820698;
        countdown_pick_title = 2131820699;
        debug_password_wrong = 2131820703;
        earn_accel_need_15s = 2131820704;
        earn_accel_win_points_format = 2131820706;
        earn_action_claim = 2131820708;
        earn_action_draw = 2131820709;
        earn_action_go = 2131820710;
        earn_action_sign = 2131820711;
        earn_action_smash = 2131820712;
        earn_action_watch = 2131820713;
        // Here earn_done gets 2131820715, between earn_chest_hint (2131820714) and
        // earn_egg_all_mine (2131820716), both declared with their values.
        earn_done = 2131820715;
        earn_egg_claim_with_pts = 2131820718;
        earn_egg_congrats_format = 2131820719;
        earn_egg_mine = 2131820720;
        earn_egg_need_nine = 2131820721;
        earn_egg_need_unlock_toast = 2131820722;
        earn_egg_no_points = 2131820723;
        earn_egg_pending_format = 2131820724;
        earn_egg_rounds_done = 2131820725;
        earn_egg_rounds_format = 2131820726;
        earn_egg_try_tip = 2131820729;
        earn_egg_unlock_btn = 2131820730;
        earn_egg_unlock_claim_btn = 2131820731;
        earn_egg_unlock_desc = 2131820732;
        earn_egg_unlocked = 2131820733;
        earn_egg_unlocked_claim = 2131820734;
        earn_lottery_done = 2131820735;
        earn_lottery_prize_format = 2131820739;
        earn_lottery_remain_format = 2131820740;
        earn_lottery_spinning = 2131820742;
        earn_lottery_thanks = 2131820743;
        earn_lottery_thanks_toast = 2131820744;
        earn_lottery_win_points_format = 2131820747;
        earn_meal_option_reward = 2131820751;
        earn_meal_pick_first = 2131820752;
        earn_redeem_already = 2131820762;
        earn_redeem_cost_format = 2131820763;
        earn_redeem_done = 2131820764;
        earn_redeem_not_enough = 2131820767;
        earn_redeem_now = 2131820768;
        earn_redeem_ok = 2131820769;
        earn_redeem_shortfall = 2131820771;
        earn_sign_win_points_format = 2131820778;
        earn_signed = 2131820780;
        earn_task_accel = 2131820781;
        earn_task_accel_desc = 2131820782;
        earn_task_egg = 2131820783;
        earn_task_egg_desc = 2131820784;
        earn_task_left_format = 2131820785;
        earn_task_lottery = 2131820786;
        earn_task_lottery_desc = 2131820787;
        earn_task_meal = 2131820788;
        earn_task_meal_desc = 2131820789;
        earn_task_meal_hint = 2131820790;
        earn_toast_fail = 2131820794;
        earn_toast_points_format = 2131820795;
        // Here the block resumes at 2131820856 after earn_toast_points_format (2131820795); every
        // number between them belongs to a field declared with its value, from the exo_ run
        // through the feature_unlock fields.
        feature_unlock_reward_fail = 2131820856;
        feedback_empty = 2131820859;
        feedback_fail = 2131820860;
        feedback_success = 2131820863;
        float_cancel = 2131820867;
        float_channel_name = 2131820869;
        float_closed = 2131820874;
        float_confirm = 2131820875;
        float_enable = 2131820876;
        float_enable_sub = 2131820877;
        float_need_overlay = 2131820885;
        float_notify_text = 2131820886;
        float_notify_title = 2131820887;
        float_opened = 2131820892;
        font_color = 2131820905;
        font_size = 2131820906;
        // led_font (2131820918) and led_font_sub (2131820919) sit directly below the declared
        // label at 2131820917 and above the declared live_in_loading at 2131820920.
        led_font = 2131820918;
        led_font_sub = 2131820919;
        login_account_hint = 2131820922;
        login_agree_prefix = 2131820923;
        login_and = 2131820924;
        login_fail = 2131820926;
        login_privacy = 2131820929;
        login_success = 2131820930;
        login_user_agreement = 2131820932;
        mine_about_sub_format = 2131820968;
        mine_ad_free_sub = 2131820971;
        mine_clear_cache_success = 2131820975;
        mine_copy_user_id_success = 2131820977;
        mine_earn_points_balance_format = 2131820978;
        mine_logout_cancel = 2131820986;
        mine_logout_confirm_msg = 2131820987;
        mine_logout_ok = 2131820988;
        mine_user_id_format = 2131820992;
        mine_welcome = 2131820993;
        offset_input_hint = 2131821030;
        offset_input_title = 2131821031;
        pick_font_size = 2131821037;
        register_fail = 2131821046;
        register_pwd_mismatch = 2131821050;
        register_rule_error = 2131821051;
        register_success = 2131821053;
        show_minimize = 2131821056;
        show_minimize_sub = 2131821057;
        sound_reminder = 2131821058;
        sound_reminder_sub = 2131821059;
        splash_init_failed = 2131821060;
        sync_time = 2131821063;
        sync_time_local = 2131821064;
        // tab_home gets 2131821065 here, and tab_mine on the next line gets 2131821068; each blank
        // final still reads as zero until its own line here has run.
        tab_home = 2131821065;
        tab_mine = 2131821068;
        tab_video = 2131821069;
        time_format = 2131821070;
        time_offset = 2131821071;
        user_terms_agreement = 2131821073;
        user_terms_content = 2131821074;
        // This is the last assignment, at 2131821075. Once it has run, class initialization is
        // complete and every blank final holds its final number.
        user_terms_private = 2131821075;
    }
}
