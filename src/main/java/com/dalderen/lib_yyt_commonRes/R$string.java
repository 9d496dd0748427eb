/*
 * Maps string resource names to the int IDs that Android's resource lookup takes, such as
 * Context.getString or Resources.getString, so code can name a piece of text without holding the
 * text. The class has no methods and no mutable state; every member is a static final int that
 * callers read directly. The text behind each ID sits in the app's string resources and is picked
 * at lookup time by the device configuration, such as its locale, so one ID can yield different
 * text on different devices.
 */
package com.dalderen.lib_yyt_commonRes;

/**
 * Final and made only of static constants, so nothing is gained by subclassing or creating
 * instances; callers read fields such as R$string.cancel directly. Each field is a constant
 * variable of primitive type, so the Java compiler copies its value into every class that uses it,
 * and those classes may use the fields as switch case labels. A value changed here reaches only
 * callers that are compiled again, and an ID stored outside the app, in preferences or a database,
 * can point at other text after resources change.
 */
public final class R$string {
    /**
     * Every value has 0x7F as its high byte and 0x13 as its next byte, and only the low 16 bits
     * differ; in Android's resource ID layout those two bytes name the package and the resource
     * type, and the low half is the entry index. Here the entry index is 0, the lowest in the
     * class. Names beginning with an underscore sort ahead of every lowercase name in character
     * order, which is why this group opens the table.
     */
    public static final int _after_tomorrow = 0x7F130000;
    /**
     * This group follows name order, not size of time unit: _day is entry 1, _hour 2, _minute 3,
     * _month 4, _next_year 5 and _second 6. Code that picks a unit label by adding an offset to
     * _day would pair units and labels by alphabet, not by meaning; a lookup that names each field
     * keeps the pairing right whatever the numbers are.
     */
    public static final int _day = 0x7F130001;
    public static final int _hour = 0x7F130002;
    public static final int _minute = 0x7F130003;
    public static final int _month = 0x7F130004;
    public static final int _next_year = 0x7F130005;
    public static final int _second = 0x7F130006;
    public static final int _this_year = 0x7F130007;
    /**
     * Relative-day fields are not at consecutive IDs in day order: _today is entry 8, _tomorrow
     * entry 9 and _after_tomorrow entry 0. Adding one to _tomorrow gives 0x7F13000A, which is
     * _year, not the day after, so each relative day must be mapped to its field by name.
     */
    public static final int _today = 0x7F130008;
    public static final int _tomorrow = 0x7F130009;
    public static final int _year = 0x7F13000A;
    /**
     * The abc_ group fills entries 0x0B through 0x25 with no gap, 27 values: 0x25 minus 0x0B is
     * 26, plus one. A run without gaps comes only from name order, so code should still name each
     * field instead of computing one from another; a new name sorting inside the run would move
     * every later value.
     */
    public static final int abc_action_bar_home_description = 0x7F13000B;
    public static final int abc_action_bar_up_description = 0x7F13000C;
    public static final int abc_action_menu_overflow_description = 0x7F13000D;
    public static final int abc_action_mode_done = 0x7F13000E;
    public static final int abc_activity_chooser_view_see_all = 0x7F13000F;
    public static final int abc_activitychooserview_choose_application = 0x7F130010;
    public static final int abc_capital_off = 0x7F130011;
    public static final int abc_capital_on = 0x7F130012;
    public static final int abc_menu_alt_shortcut_label = 0x7F130013;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F130014;
    public static final int abc_menu_delete_shortcut_label = 0x7F130015;
    public static final int abc_menu_enter_shortcut_label = 0x7F130016;
    public static final int abc_menu_function_shortcut_label = 0x7F130017;
    public static final int abc_menu_meta_shortcut_label = 0x7F130018;
    public static final int abc_menu_shift_shortcut_label = 0x7F130019;
    public static final int abc_menu_space_shortcut_label = 0x7F13001A;
    public static final int abc_menu_sym_shortcut_label = 0x7F13001B;
    public static final int abc_prepend_shortcut_label = 0x7F13001C;
    public static final int abc_search_hint = 0x7F13001D;
    public static final int abc_searchview_description_clear = 0x7F13001E;
    public static final int abc_searchview_description_query = 0x7F13001F;
    public static final int abc_searchview_description_search = 0x7F130020;
    public static final int abc_searchview_description_submit = 0x7F130021;
    public static final int abc_searchview_description_voice = 0x7F130022;
    public static final int abc_shareactionprovider_share_with = 0x7F130023;
    public static final int abc_shareactionprovider_share_with_application = 0x7F130024;
    public static final int abc_toolbar_collapse_description = 0x7F130025;
    /**
     * The four act_login_hint_ values sit at 0x27 through 0x2A; _pwd and _pwd2 are distinct IDs,
     * so two password fields can each show their own hint and resolving one never returns the
     * other's text.
     */
    public static final int account_login = 0x7F130026;
    public static final int act_login_hint_phone = 0x7F130027;
    public static final int act_login_hint_phone_code = 0x7F130028;
    public static final int act_login_hint_pwd = 0x7F130029;
    public static final int act_login_hint_pwd2 = 0x7F13002A;
    public static final int action_settings = 0x7F13002B;
    /**
     * The entry index jumps from 0x2B to 0xD0, a difference of 165, so no field here holds any of
     * the 164 numbers 0x2C through 0xCF. Gaps like this recur, so the class holds 961 fields
     * though its indices span 0 through 0x54E, which is 1359 numbers; code must not walk that span
     * assuming each number names a string, since Resources.getString throws
     * Resources.NotFoundException for an ID with no resource.
     */
    public static final int add_dynamic_target_obj = 0x7F1300D0;
    public static final int agree_continue = 0x7F1300D1;
    public static final int all_checked = 0x7F1300D2;
    public static final int all_content_hide = 0x7F1300D3;
    public static final int all_content_show = 0x7F1300D4;
    public static final int all_school_class = 0x7F1300D5;
    public static final int and = 0x7F1300D6;
    public static final int androidx_startup = 0x7F1300D7;
    /**
     * The app_dialog_ fields are separate from cancel (0x139), confirm (0x1BC), ok (0x3AC) and
     * string_confirm (0x446). Two IDs may resolve to the same text and still be different ints, so
     * comparing IDs never compares text, and swapping one field for a similarly named one changes
     * which resource entry is shown.
     */
    public static final int app_dialog_cancel = 0x7F1300D8;
    public static final int app_dialog_confirm = 0x7F1300D9;
    public static final int app_dialog_ok = 0x7F1300DA;
    public static final int app_dialog_title = 0x7F1300DB;
    public static final int app_name = 0x7F1300DC;
    /**
     * No field holds entry 0xDD between app_name and this one. The ten app_updater_ values then
     * run from 0xDE through 0xE7 without a gap, ordered by the words after the prefix, so error
     * comes before finish, notification, progress and start.
     */
    public static final int app_updater_error_notification_content = 0x7F1300DE;
    public static final int app_updater_error_notification_content_re_download = 0x7F1300DF;
    public static final int app_updater_error_notification_title = 0x7F1300E0;
    public static final int app_updater_finish_notification_content = 0x7F1300E1;
    public static final int app_updater_finish_notification_title = 0x7F1300E2;
    public static final int app_updater_notification_cancel_download = 0x7F1300E3;
    public static final int app_updater_progress_notification_content = 0x7F1300E4;
    public static final int app_updater_progress_notification_title = 0x7F1300E5;
    public static final int app_updater_start_notification_content = 0x7F1300E6;
    public static final int app_updater_start_notification_title = 0x7F1300E7;
    public static final int app_version = 0x7F1300E8;
    public static final int appbar_scrolling_view_behavior = 0x7F1300E9;
    public static final int approval = 0x7F1300EA;
    /**
     * Four indices, 0xEB through 0xEE, have no field here. The attendance_ fields then run 0xEF
     * through 0xFD without a gap, 15 values: 0xFD minus 0xEF is 14, plus one.
     */
    public static final int attendance_group_leave_record = 0x7F1300EF;
    public static final int attendance_group_sign_record = 0x7F1300F0;
    public static final int attendance_leave_time = 0x7F1300F1;
    public static final int attendance_month = 0x7F1300F2;
    public static final int attendance_sign_in = 0x7F1300F3;
    public static final int attendance_sign_time = 0x7F1300F4;
    public static final int attendance_status_apply = 0x7F1300F5;
    public static final int attendance_status_update = 0x7F1300F6;
    public static final int attendance_status_update_button = 0x7F1300F7;
    public static final int attendance_update_apply = 0x7F1300F8;
    /**
     * These five status labels sort alphabetically as back, backing, fail, ing and ok at 0xF9
     * through 0xFD. Any numeric status mapped by adding it to _back gets whichever label happens
     * to sort at that distance: _back plus 2 is 0x7F1300FB, the _fail field, so a mapping should
     * name each field.
     */
    public static final int attendance_update_status_back = 0x7F1300F9;
    public static final int attendance_update_status_backing = 0x7F1300FA;
    public static final int attendance_update_status_fail = 0x7F1300FB;
    public static final int attendance_update_status_ing = 0x7F1300FC;
    public static final int attendance_update_status_ok = 0x7F1300FD;
    public static final int authsdk_app_name = 0x7F1300FE;
    public static final int autofill = 0x7F1300FF;
    /**
     * No field holds 0x100 through 0x103. Because these are plain ints, passing one where a String
     * is expected, through concatenation or String.valueOf, yields digits instead of text: this
     * field's value, 0x7F130104, prints as 2131951876. The high byte 0x7F is below 0x80, so every
     * value in the class is a positive int.
     */
    public static final int base_error_do_something_fail = 0x7F130104;
    public static final int base_error_net = 0x7F130105;
    public static final int base_error_net_time_out = 0x7F130106;
    public static final int base_error_not_call_aes_init = 0x7F130107;
    public static final int base_error_request = 0x7F130108;
    public static final int base_error_server = 0x7F130109;
    /**
     * The numbered bill_basic_status_ fields run 1 to 3 at 0x10A through 0x10C, and _all comes
     * after them at 0x10D because 'a' sorts after the digits. The same holds in other numbered
     * groups: bill_payment_status_all is 0x114, medicine_status_all 0x328 and term_num_all 0x46D.
     */
    public static final int bill_basic_status_1 = 0x7F13010A;
    public static final int bill_basic_status_2 = 0x7F13010B;
    public static final int bill_basic_status_3 = 0x7F13010C;
    public static final int bill_basic_status_all = 0x7F13010D;
    public static final int bill_filter_basic_status = 0x7F13010E;
    public static final int bill_filter_payment_status = 0x7F13010F;
    public static final int bill_filter_term_num = 0x7F130110;
    public static final int bill_filter_term_year = 0x7F130111;
    /**
     * The numbered fields in this group are _2 and _3 only, at 0x112 and 0x113, so counting back
     * from _2 leaves the group: 0x112 minus 1 is 0x111, which is bill_filter_term_year.
     */
    public static final int bill_payment_status_2 = 0x7F130112;
    public static final int bill_payment_status_3 = 0x7F130113;
    public static final int bill_payment_status_all = 0x7F130114;
    /**
     * No field holds 0x115; the four bind fields follow at 0x116 through 0x119. bind sorts before
     * bind_account_login because a name that is a prefix of another comes first.
     */
    public static final int bind = 0x7F130116;
    public static final int bind_account_login = 0x7F130117;
    public static final int bind_list_huawei = 0x7F130118;
    public static final int bind_list_wechat = 0x7F130119;
    public static final int bottom_sheet_behavior = 0x7F13011A;
    public static final int bottomsheet_action_collapse = 0x7F13011B;
    public static final int bottomsheet_action_expand = 0x7F13011C;
    public static final int bottomsheet_action_expand_halfway = 0x7F13011D;
    public static final int bottomsheet_drag_handle_clicked = 0x7F13011E;
    public static final int bottomsheet_drag_handle_content_description = 0x7F13011F;
    public static final int brvah_load_complete = 0x7F130120;
    public static final int brvah_load_end = 0x7F130121;
    public static final int brvah_load_failed = 0x7F130122;
    public static final int brvah_loading = 0x7F130123;
    /**
     * No field holds 0x124 or 0x125. The bus_car_status_ values are 0x126 and 0x127 and their
     * numbering starts at 1, unlike bus_run_status_ just below, which starts at 0.
     */
    public static final int bus_car_status_1 = 0x7F130126;
    public static final int bus_car_status_2 = 0x7F130127;
    /**
     * bus_run_status_0 through _3 are consecutive at 0x128 through 0x12B, so base plus code gives
     * the right field now, for example _0 plus 3 is 0x7F13012B, which is _3. That holds only while
     * no name sorts between them: a field named bus_run_status_10 would sort after _1 and before
     * _2 in this order.
     */
    public static final int bus_run_status_0 = 0x7F130128;
    public static final int bus_run_status_1 = 0x7F130129;
    public static final int bus_run_status_2 = 0x7F13012A;
    public static final int bus_run_status_3 = 0x7F13012B;
    /**
     * No field holds 0x12C or 0x12D. The seven call_notification_ values run 0x12E through 0x134
     * without a gap, and no field holds 0x135 or 0x136 after them.
     */
    public static final int call_notification_answer_action = 0x7F13012E;
    public static final int call_notification_answer_video_action = 0x7F13012F;
    public static final int call_notification_decline_action = 0x7F130130;
    public static final int call_notification_hang_up_action = 0x7F130131;
    public static final int call_notification_incoming_text = 0x7F130132;
    public static final int call_notification_ongoing_text = 0x7F130133;
    public static final int call_notification_screening_text = 0x7F130134;
    public static final int camera_photo = 0x7F130137;
    public static final int camera_photo_video = 0x7F130138;
    public static final int cancel = 0x7F130139;
    /**
     * The cast_ group runs 0x13A through 0x166 without a gap, 45 values: 0x166 minus 0x13A is 44,
     * plus one.
     */
    public static final int cast_ad_label = 0x7F13013A;
    public static final int cast_casting_to_device = 0x7F13013B;
    public static final int cast_closed_captions = 0x7F13013C;
    public static final int cast_closed_captions_unavailable = 0x7F13013D;
    public static final int cast_connecting_to_device = 0x7F13013E;
    public static final int cast_disconnect = 0x7F13013F;
    public static final int cast_dynamic_group_name_format = 0x7F130140;
    public static final int cast_expanded_controller_ad_image_description = 0x7F130141;
    public static final int cast_expanded_controller_ad_in_progress = 0x7F130142;
    public static final int cast_expanded_controller_background_image = 0x7F130143;
    public static final int cast_expanded_controller_live_head_description = 0x7F130144;
    public static final int cast_expanded_controller_live_stream_indicator = 0x7F130145;
    public static final int cast_expanded_controller_loading = 0x7F130146;
    public static final int cast_expanded_controller_skip_ad_label = 0x7F130147;
    public static final int cast_expanded_controller_skip_ad_text = 0x7F130148;
    public static final int cast_forward = 0x7F130149;
    /**
     * A name that is a prefix of another sorts first, so cast_forward (0x149) precedes
     * cast_forward_10 (0x14A) and cast_forward_30 (0x14B), and cast_rewind repeats that shape at
     * 0x157 through 0x159.
     */
    public static final int cast_forward_10 = 0x7F13014A;
    public static final int cast_forward_30 = 0x7F13014B;
    public static final int cast_intro_overlay_button_text = 0x7F13014C;
    public static final int cast_invalid_stream_duration_text = 0x7F13014D;
    public static final int cast_invalid_stream_position_text = 0x7F13014E;
    public static final int cast_live_label = 0x7F13014F;
    public static final int cast_mute = 0x7F130150;
    public static final int cast_notification_connected_message = 0x7F130151;
    public static final int cast_notification_connecting_message = 0x7F130152;
    public static final int cast_notification_default_channel_name = 0x7F130153;
    public static final int cast_notification_disconnect = 0x7F130154;
    public static final int cast_pause = 0x7F130155;
    public static final int cast_play = 0x7F130156;
    public static final int cast_rewind = 0x7F130157;
    public static final int cast_rewind_10 = 0x7F130158;
    public static final int cast_rewind_30 = 0x7F130159;
    public static final int cast_seek_bar = 0x7F13015A;
    public static final int cast_skip_next = 0x7F13015B;
    public static final int cast_skip_prev = 0x7F13015C;
    public static final int cast_stop = 0x7F13015D;
    public static final int cast_stop_live_stream = 0x7F13015E;
    public static final int cast_tracks_chooser_dialog_audio = 0x7F13015F;
    public static final int cast_tracks_chooser_dialog_cancel = 0x7F130160;
    public static final int cast_tracks_chooser_dialog_closed_captions = 0x7F130161;
    public static final int cast_tracks_chooser_dialog_default_track_name = 0x7F130162;
    public static final int cast_tracks_chooser_dialog_none = 0x7F130163;
    public static final int cast_tracks_chooser_dialog_ok = 0x7F130164;
    public static final int cast_tracks_chooser_dialog_subtitles = 0x7F130165;
    public static final int cast_unmute = 0x7F130166;
    public static final int change_cover = 0x7F130167;
    public static final int character_counter_content_description = 0x7F130168;
    public static final int character_counter_overflowed_content_description = 0x7F130169;
    public static final int character_counter_pattern = 0x7F13016A;
    public static final int chat_list_title = 0x7F13016B;
    /**
     * No field holds the six indices 0x16C through 0x171 after chat_list_title, nor 0x173 and
     * 0x174 before close_drawer.
     */
    public static final int clear_text_end_icon_content_description = 0x7F130172;
    public static final int close_drawer = 0x7F130175;
    public static final int close_sheet = 0x7F130176;
    public static final int comment = 0x7F130177;
    /**
     * The fifteen fields from here run 0x178 through 0x186 without a gap; they sort between
     * comment and common_open_on_phone because their names start with common_ followed by a letter
     * earlier than o.
     */
    public static final int common_google_play_services_enable_button = 0x7F130178;
    public static final int common_google_play_services_enable_text = 0x7F130179;
    public static final int common_google_play_services_enable_title = 0x7F13017A;
    public static final int common_google_play_services_install_button = 0x7F13017B;
    public static final int common_google_play_services_install_text = 0x7F13017C;
    public static final int common_google_play_services_install_title = 0x7F13017D;
    public static final int common_google_play_services_notification_channel_name = 0x7F13017E;
    public static final int common_google_play_services_notification_ticker = 0x7F13017F;
    public static final int common_google_play_services_unknown_issue = 0x7F130180;
    public static final int common_google_play_services_unsupported_text = 0x7F130181;
    public static final int common_google_play_services_update_button = 0x7F130182;
    public static final int common_google_play_services_update_text = 0x7F130183;
    public static final int common_google_play_services_update_title = 0x7F130184;
    public static final int common_google_play_services_updating_text = 0x7F130185;
    public static final int common_google_play_services_wear_update_text = 0x7F130186;
    public static final int common_open_on_phone = 0x7F130187;
    /**
     * The common_permission_ group runs 0x188 through 0x1B9 without a gap, 50 values. Names that
     * differ only in digits sort by those digits, so activity_recognition_api29 is 0x189 and
     * _api30 is 0x18A.
     */
    public static final int common_permission_access_media_location = 0x7F130188;
    public static final int common_permission_activity_recognition_api29 = 0x7F130189;
    public static final int common_permission_activity_recognition_api30 = 0x7F13018A;
    public static final int common_permission_alarms_reminders = 0x7F13018B;
    public static final int common_permission_alert = 0x7F13018C;
    public static final int common_permission_all_file_access = 0x7F13018D;
    public static final int common_permission_allow_notifications = 0x7F13018E;
    public static final int common_permission_allow_notifications_access = 0x7F13018F;
    public static final int common_permission_apps_with_usage_access = 0x7F130190;
    public static final int common_permission_background_default_option_label = 0x7F130191;
    public static final int common_permission_background_location_fail_hint = 0x7F130192;
    public static final int common_permission_background_sensors_fail_hint = 0x7F130193;
    public static final int common_permission_body_sensors = 0x7F130194;
    public static final int common_permission_body_sensors_background = 0x7F130195;
    public static final int common_permission_calendar = 0x7F130196;
    public static final int common_permission_call_logs = 0x7F130197;
    public static final int common_permission_camera = 0x7F130198;
    public static final int common_permission_comma = 0x7F130199;
    public static final int common_permission_contacts = 0x7F13019A;
    public static final int common_permission_denied = 0x7F13019B;
    public static final int common_permission_description = 0x7F13019C;
    public static final int common_permission_display_over_other_apps = 0x7F13019D;
    public static final int common_permission_do_not_disturb_access = 0x7F13019E;
    public static final int common_permission_fail_assign_hint = 0x7F13019F;
    public static final int common_permission_fail_hint = 0x7F1301A0;
    public static final int common_permission_get_installed_apps = 0x7F1301A1;
    public static final int common_permission_goto_setting_page = 0x7F1301A2;
    public static final int common_permission_granted = 0x7F1301A3;
    public static final int common_permission_ignore_battery_optimize = 0x7F1301A4;
    public static final int common_permission_image_and_video = 0x7F1301A5;
    public static final int common_permission_install_unknown_apps = 0x7F1301A6;
    public static final int common_permission_location = 0x7F1301A7;
    public static final int common_permission_location_background = 0x7F1301A8;
    public static final int common_permission_manual_assign_fail_background_location_hint = 0x7F1301A9;
    public static final int common_permission_manual_assign_fail_background_sensors_hint = 0x7F1301AA;
    public static final int common_permission_manual_assign_fail_hint = 0x7F1301AB;
    public static final int common_permission_manual_fail_hint = 0x7F1301AC;
    public static final int common_permission_media_location_hint_fail = 0x7F1301AD;
    public static final int common_permission_message = 0x7F1301AE;
    public static final int common_permission_microphone = 0x7F1301AF;
    public static final int common_permission_modify_system_settings = 0x7F1301B0;
    public static final int common_permission_music_and_audio = 0x7F1301B1;
    public static final int common_permission_nearby_devices = 0x7F1301B2;
    public static final int common_permission_phone = 0x7F1301B3;
    public static final int common_permission_picture_in_picture = 0x7F1301B4;
    public static final int common_permission_post_notifications = 0x7F1301B5;
    public static final int common_permission_sms = 0x7F1301B6;
    public static final int common_permission_storage = 0x7F1301B7;
    public static final int common_permission_unknown = 0x7F1301B8;
    public static final int common_permission_vpn = 0x7F1301B9;
    public static final int common_signin_button_text = 0x7F1301BA;
    public static final int common_signin_button_text_long = 0x7F1301BB;
    public static final int confirm = 0x7F1301BC;
    public static final int contact_us = 0x7F1301BD;
    public static final int contacts = 0x7F1301BE;
    /**
     * No field holds 0x1BF between contacts and current_checked, nor 0x1C8 before desc_back.
     */
    public static final int current_checked = 0x7F1301C0;
    public static final int custom_toast = 0x7F1301C1;
    public static final int cv_app_name = 0x7F1301C2;
    public static final int default_error_message = 0x7F1301C3;
    public static final int default_notification_channel_name = 0x7F1301C4;
    public static final int default_popup_window_title = 0x7F1301C5;
    public static final int define_zxingandroidembedded = 0x7F1301C6;
    public static final int delete = 0x7F1301C7;
    public static final int desc_back = 0x7F1301C9;
    public static final int device_not_support_bluetooth = 0x7F1301CA;
    public static final int download_fail = 0x7F1301CB;
    public static final int dropdown_menu = 0x7F1301CC;
    /**
     * No field holds the five indices 0x1CD through 0x1D1. The seven easy_error_ values then run
     * 0x1D2 through 0x1D8 and are separate IDs from the base_error_ values, so choosing between
     * the two groups selects different resource entries.
     */
    public static final int easy_error_load_image_fail = 0x7F1301D2;
    public static final int easy_error_net = 0x7F1301D3;
    public static final int easy_error_not_call_easy_init = 0x7F1301D4;
    public static final int easy_error_parameter_fail = 0x7F1301D5;
    public static final int easy_error_parse_json = 0x7F1301D6;
    public static final int easy_error_server_json = 0x7F1301D7;
    public static final int easy_error_to_json = 0x7F1301D8;
    public static final int email_inbox = 0x7F1301DA;
    public static final int email_outbox = 0x7F1301DB;
    /**
     * Here the _all variant sorts first, since 'a' precedes c, o and s: email_type_all is 0x1DC,
     * before complain, other and suggest at 0x1DD through 0x1DF. That is the reverse of the
     * numbered groups, where _all comes last, so no rule about where _all sits holds across
     * groups.
     */
    public static final int email_type_all = 0x7F1301DC;
    public static final int email_type_complain = 0x7F1301DD;
    public static final int email_type_other = 0x7F1301DE;
    public static final int email_type_suggest = 0x7F1301DF;
    /**
     * No field holds 0x1E0. The 17 error_message_ values run 0x1E3 through 0x1F3 without a gap.
     */
    public static final int error_a11y_label = 0x7F1301E1;
    public static final int error_icon_content_description = 0x7F1301E2;
    public static final int error_message_authentication_expired = 0x7F1301E3;
    public static final int error_message_bad_value = 0x7F1301E4;
    public static final int error_message_concurrent_stream_limit = 0x7F1301E5;
    public static final int error_message_content_already_playing = 0x7F1301E6;
    public static final int error_message_disconnected = 0x7F1301E7;
    public static final int error_message_end_of_playlist = 0x7F1301E8;
    public static final int error_message_fallback = 0x7F1301E9;
    public static final int error_message_info_cancelled = 0x7F1301EA;
    public static final int error_message_invalid_state = 0x7F1301EB;
    public static final int error_message_io = 0x7F1301EC;
    public static final int error_message_not_available_in_region = 0x7F1301ED;
    public static final int error_message_not_supported = 0x7F1301EE;
    public static final int error_message_parental_control_restricted = 0x7F1301EF;
    public static final int error_message_permission_denied = 0x7F1301F0;
    public static final int error_message_premium_account_required = 0x7F1301F1;
    public static final int error_message_setup_required = 0x7F1301F2;
    public static final int error_message_skip_limit_reached = 0x7F1301F3;
    public static final int exception = 0x7F1301F4;
    /**
     * The exo_ group runs 0x1F5 through 0x228 without a gap, 52 values: 0x228 minus 0x1F5 is 51,
     * plus one. No field holds 0x229 after it.
     */
    public static final int exo_controls_cc_disabled_description = 0x7F1301F5;
    public static final int exo_controls_cc_enabled_description = 0x7F1301F6;
    public static final int exo_controls_custom_playback_speed = 0x7F1301F7;
    public static final int exo_controls_fastforward_description = 0x7F1301F8;
    public static final int exo_controls_fullscreen_enter_description = 0x7F1301F9;
    public static final int exo_controls_fullscreen_exit_description = 0x7F1301FA;
    public static final int exo_controls_hide = 0x7F1301FB;
    public static final int exo_controls_next_description = 0x7F1301FC;
    public static final int exo_controls_overflow_hide_description = 0x7F1301FD;
    public static final int exo_controls_overflow_show_description = 0x7F1301FE;
    public static final int exo_controls_pause_description = 0x7F1301FF;
    public static final int exo_controls_play_description = 0x7F130200;
    public static final int exo_controls_playback_speed = 0x7F130201;
    public static final int exo_controls_previous_description = 0x7F130202;
    public static final int exo_controls_repeat_all_description = 0x7F130203;
    public static final int exo_controls_repeat_off_description = 0x7F130204;
    public static final int exo_controls_repeat_one_description = 0x7F130205;
    public static final int exo_controls_rewind_description = 0x7F130206;
    public static final int exo_controls_seek_bar_description = 0x7F130207;
    public static final int exo_controls_settings_description = 0x7F130208;
    public static final int exo_controls_show = 0x7F130209;
    public static final int exo_controls_shuffle_off_description = 0x7F13020A;
    public static final int exo_controls_shuffle_on_description = 0x7F13020B;
    public static final int exo_controls_stop_description = 0x7F13020C;
    public static final int exo_controls_time_placeholder = 0x7F13020D;
    public static final int exo_controls_vr_description = 0x7F13020E;
    public static final int exo_download_completed = 0x7F13020F;
    public static final int exo_download_description = 0x7F130210;
    public static final int exo_download_downloading = 0x7F130211;
    public static final int exo_download_failed = 0x7F130212;
    public static final int exo_download_notification_channel_name = 0x7F130213;
    public static final int exo_download_paused = 0x7F130214;
    public static final int exo_download_paused_for_network = 0x7F130215;
    public static final int exo_download_paused_for_wifi = 0x7F130216;
    public static final int exo_download_removing = 0x7F130217;
    public static final int exo_item_list = 0x7F130218;
    public static final int exo_track_bitrate = 0x7F130219;
    public static final int exo_track_mono = 0x7F13021A;
    public static final int exo_track_resolution = 0x7F13021B;
    public static final int exo_track_role_alternate = 0x7F13021C;
    public static final int exo_track_role_closed_captions = 0x7F13021D;
    public static final int exo_track_role_commentary = 0x7F13021E;
    public static final int exo_track_role_supplementary = 0x7F13021F;
    public static final int exo_track_selection_auto = 0x7F130220;
    public static final int exo_track_selection_none = 0x7F130221;
    public static final int exo_track_selection_title_audio = 0x7F130222;
    public static final int exo_track_stereo = 0x7F130223;
    public static final int exo_track_surround = 0x7F130224;
    public static final int exo_track_surround_5_point_1 = 0x7F130225;
    public static final int exo_track_surround_7_point_1 = 0x7F130226;
    public static final int exo_track_unknown = 0x7F130227;
    public static final int exo_track_unknown_name = 0x7F130228;
    public static final int exposed_dropdown_menu_content_description = 0x7F13022A;
    /**
     * Parallel families such as eye_status, hand_status, mouth_status and other_status share
     * suffixes but sit at no fixed distance from each other: hand_status minus eye_status is 0x258
     * minus 0x22B, or 45, while mouth_status minus hand_status is 0x337 minus 0x258, or 223. A
     * mapping from body part to label must list each field.
     */
    public static final int eye_status = 0x7F13022B;
    public static final int eye_status_exception = 0x7F13022C;
    public static final int eye_status_normal = 0x7F13022D;
    public static final int fab_transformation_scrim_behavior = 0x7F13022E;
    public static final int fab_transformation_sheet_behavior = 0x7F13022F;
    public static final int filing_information = 0x7F130230;
    public static final int filing_information_data = 0x7F130231;
    public static final int filing_information_title = 0x7F130232;
    public static final int finish = 0x7F130233;
    /**
     * No field holds 0x234. Where a field is passed to getString(int, Object...), the text is fed
     * to String.format with the given arguments, so a mismatch between its placeholders and the
     * arguments shows only at run time as an IllegalFormatException. The format_ values also have
     * gaps, at 0x237 through 0x239, 0x23B, 0x23D through 0x242, 0x244, 0x246, 0x249 and 0x24A.
     */
    public static final int format_bill_end_time = 0x7F130235;
    public static final int format_brand = 0x7F130236;
    public static final int format_chat_unread_number = 0x7F13023A;
    public static final int format_email_type = 0x7F13023C;
    public static final int format_share_dynamic_title = 0x7F130243;
    public static final int format_specification = 0x7F130245;
    public static final int format_tip_clean_size = 0x7F130247;
    public static final int format_title_class_circle = 0x7F130248;
    public static final int format_wait_get_code = 0x7F13024B;
    public static final int format_workbench_name = 0x7F13024C;
    public static final int format_year_term_1 = 0x7F13024D;
    public static final int format_year_term_2 = 0x7F13024E;
    /**
     * Weekday fields are scattered by name order: fri 0x24F, mon 0x334, sat 0x3F2, sun 0x457, thu
     * 0x46F, tue 0x4E8 and wed 0x517. A week of labels must be built from the named fields in the
     * wanted order; mon plus one is 0x335, which is more.
     */
    public static final int fri = 0x7F13024F;
    public static final int get_code_message = 0x7F130250;
    public static final int get_code_message_2 = 0x7F130251;
    /**
     * No field holds 0x252 through 0x254; the three gravity_ values run 0x255 through 0x257 in
     * alphabetical order center, left, right.
     */
    public static final int gravity_center = 0x7F130255;
    public static final int gravity_left = 0x7F130256;
    public static final int gravity_right = 0x7F130257;
    public static final int hand_status = 0x7F130258;
    public static final int hand_status_exception = 0x7F130259;
    public static final int hand_status_normal = 0x7F13025A;
    public static final int hello_world = 0x7F13025B;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7F13025D;
    public static final int hint_add_dynamic_content = 0x7F13025E;
    public static final int hms_apk_not_installed_hints = 0x7F13025F;
    public static final int hms_bindfaildlg_message = 0x7F130260;
    public static final int hms_bindfaildlg_title = 0x7F130261;
    public static final int hms_confirm = 0x7F130262;
    public static final int hms_is_spoof = 0x7F130263;
    public static final int hms_push_channel = 0x7F130264;
    public static final int hms_spoof_hints = 0x7F130265;
    public static final int ic_media_route_learn_more_accessibility = 0x7F130266;
    public static final int icon_content_description = 0x7F130268;
    public static final int ijkplayer_dummy = 0x7F130269;
    public static final int in_progress = 0x7F13026A;
    public static final int in_review = 0x7F13026B;
    public static final int indeterminate = 0x7F13026D;
    public static final int info = 0x7F13026E;
    public static final int item_view_role_description = 0x7F130271;
    public static final int jump_ad = 0x7F130272;
    /**
     * No field holds the six indices 0x273 through 0x278. The nine library_ values run 0x279
     * through 0x281; within them capital letters sort by character code, so authorWebsite follows
     * author and libraryDescription precedes libraryName.
     */
    public static final int library_zxingandroidembedded_author = 0x7F130279;
    public static final int library_zxingandroidembedded_authorWebsite = 0x7F13027A;
    public static final int library_zxingandroidembedded_isOpenSource = 0x7F13027B;
    public static final int library_zxingandroidembedded_libraryDescription = 0x7F13027C;
    public static final int library_zxingandroidembedded_libraryName = 0x7F13027D;
    public static final int library_zxingandroidembedded_libraryVersion = 0x7F13027E;
    public static final int library_zxingandroidembedded_libraryWebsite = 0x7F13027F;
    public static final int library_zxingandroidembedded_licenseId = 0x7F130280;
    public static final int library_zxingandroidembedded_repositoryLink = 0x7F130281;
    /**
     * Ordering is by character code, not case-blind: list_ precedes listview_ because '_' (0x5F)
     * is lower than 'v', and string_NoData (0x445) precedes string_confirm (0x446) because 'N'
     * (0x4E) is lower than 'c' (0x63).
     */
    public static final int list_NoMoreData = 0x7F130282;
    public static final int listview_header_hint_normal = 0x7F130283;
    public static final int listview_header_hint_release = 0x7F130284;
    public static final int listview_header_last_time = 0x7F130285;
    public static final int listview_loading = 0x7F130286;
    public static final int loading_done = 0x7F130287;
    /**
     * log_off (0x288) precedes login (0x289) because '_' is lower than 'i'. The login_ group then
     * runs 0x289 through 0x2A6 without a gap, 30 values, and no field holds 0x2A7 before logout at
     * 0x2A8.
     */
    public static final int log_off = 0x7F130288;
    public static final int login = 0x7F130289;
    public static final int login_agree = 0x7F13028A;
    public static final int login_and = 0x7F13028B;
    public static final int login_app_use_agree = 0x7F13028C;
    public static final int login_app_use_agree_end = 0x7F13028D;
    public static final int login_app_use_content = 0x7F13028E;
    public static final int login_app_use_title = 0x7F13028F;
    public static final int login_code = 0x7F130290;
    public static final int login_forget_password = 0x7F130291;
    public static final int login_of_one_phone = 0x7F130292;
    public static final int login_of_one_phone_local = 0x7F130293;
    public static final int login_of_wechat = 0x7F130294;
    public static final int login_of_wechat_button = 0x7F130295;
    public static final int login_password = 0x7F130296;
    public static final int login_phone = 0x7F130297;
    public static final int login_privacy_protocol = 0x7F130298;
    public static final int login_privacy_protocol_children = 0x7F130299;
    public static final int login_title_hi = 0x7F13029A;
    public static final int login_title_parent = 0x7F13029B;
    public static final int login_title_parent_xbkz = 0x7F13029C;
    public static final int login_title_privacy_protocol = 0x7F13029D;
    public static final int login_title_privacy_protocol_children = 0x7F13029E;
    public static final int login_title_teacher = 0x7F13029F;
    public static final int login_title_teacher_xbkz = 0x7F1302A0;
    public static final int login_title_user_protocol = 0x7F1302A1;
    public static final int login_title_xbkz_end = 0x7F1302A2;
    public static final int login_title_xbkz_start = 0x7F1302A3;
    public static final int login_type_code = 0x7F1302A4;
    public static final int login_type_password = 0x7F1302A5;
    public static final int login_user_protocol = 0x7F1302A6;
    public static final int logout = 0x7F1302A8;
    public static final int look = 0x7F1302A9;
    public static final int look_head = 0x7F1302AA;
    public static final int look_info = 0x7F1302AB;
    /**
     * No field holds 0x2AC. The m3_ values run 0x2AD through 0x2BB, 15 of them, and precede all
     * m3c_ values because '_' is lower than 'c'.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7F1302AD;
    public static final int m3_ref_typeface_brand_regular = 0x7F1302AE;
    public static final int m3_ref_typeface_plain_medium = 0x7F1302AF;
    public static final int m3_ref_typeface_plain_regular = 0x7F1302B0;
    public static final int m3_sys_motion_easing_emphasized = 0x7F1302B1;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7F1302B2;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7F1302B3;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7F1302B4;
    public static final int m3_sys_motion_easing_legacy = 0x7F1302B5;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7F1302B6;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7F1302B7;
    public static final int m3_sys_motion_easing_linear = 0x7F1302B8;
    public static final int m3_sys_motion_easing_standard = 0x7F1302B9;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7F1302BA;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7F1302BB;
    /**
     * The m3c_ group runs 0x2BC through 0x2F4 without a gap, 57 values: 0x2F4 minus 0x2BC is 56,
     * plus one.
     */
    public static final int m3c_bottom_sheet_collapse_description = 0x7F1302BC;
    public static final int m3c_bottom_sheet_dismiss_description = 0x7F1302BD;
    public static final int m3c_bottom_sheet_drag_handle_description = 0x7F1302BE;
    public static final int m3c_bottom_sheet_expand_description = 0x7F1302BF;
    public static final int m3c_bottom_sheet_pane_title = 0x7F1302C0;
    public static final int m3c_date_input_headline = 0x7F1302C1;
    public static final int m3c_date_input_headline_description = 0x7F1302C2;
    public static final int m3c_date_input_invalid_for_pattern = 0x7F1302C3;
    public static final int m3c_date_input_invalid_not_allowed = 0x7F1302C4;
    public static final int m3c_date_input_invalid_year_range = 0x7F1302C5;
    public static final int m3c_date_input_label = 0x7F1302C6;
    public static final int m3c_date_input_no_input_description = 0x7F1302C7;
    public static final int m3c_date_input_title = 0x7F1302C8;
    public static final int m3c_date_picker_headline = 0x7F1302C9;
    public static final int m3c_date_picker_headline_description = 0x7F1302CA;
    public static final int m3c_date_picker_navigate_to_year_description = 0x7F1302CB;
    public static final int m3c_date_picker_no_selection_description = 0x7F1302CC;
    public static final int m3c_date_picker_scroll_to_earlier_years = 0x7F1302CD;
    public static final int m3c_date_picker_scroll_to_later_years = 0x7F1302CE;
    public static final int m3c_date_picker_switch_to_calendar_mode = 0x7F1302CF;
    public static final int m3c_date_picker_switch_to_day_selection = 0x7F1302D0;
    public static final int m3c_date_picker_switch_to_input_mode = 0x7F1302D1;
    public static final int m3c_date_picker_switch_to_next_month = 0x7F1302D2;
    public static final int m3c_date_picker_switch_to_previous_month = 0x7F1302D3;
    public static final int m3c_date_picker_switch_to_year_selection = 0x7F1302D4;
    public static final int m3c_date_picker_title = 0x7F1302D5;
    public static final int m3c_date_picker_today_description = 0x7F1302D6;
    public static final int m3c_date_picker_year_picker_pane_title = 0x7F1302D7;
    public static final int m3c_date_range_input_invalid_range_input = 0x7F1302D8;
    public static final int m3c_date_range_input_title = 0x7F1302D9;
    public static final int m3c_date_range_picker_day_in_range = 0x7F1302DA;
    public static final int m3c_date_range_picker_end_headline = 0x7F1302DB;
    public static final int m3c_date_range_picker_scroll_to_next_month = 0x7F1302DC;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7F1302DD;
    public static final int m3c_date_range_picker_start_headline = 0x7F1302DE;
    public static final int m3c_date_range_picker_title = 0x7F1302DF;
    public static final int m3c_dialog = 0x7F1302E0;
    public static final int m3c_dropdown_menu_collapsed = 0x7F1302E1;
    public static final int m3c_dropdown_menu_expanded = 0x7F1302E2;
    public static final int m3c_dropdown_menu_toggle = 0x7F1302E3;
    public static final int m3c_search_bar_search = 0x7F1302E4;
    public static final int m3c_snackbar_dismiss = 0x7F1302E5;
    public static final int m3c_suggestions_available = 0x7F1302E6;
    public static final int m3c_time_picker_am = 0x7F1302E7;
    public static final int m3c_time_picker_hour = 0x7F1302E8;
    public static final int m3c_time_picker_hour_24h_suffix = 0x7F1302E9;
    public static final int m3c_time_picker_hour_selection = 0x7F1302EA;
    public static final int m3c_time_picker_hour_suffix = 0x7F1302EB;
    public static final int m3c_time_picker_hour_text_field = 0x7F1302EC;
    public static final int m3c_time_picker_minute = 0x7F1302ED;
    public static final int m3c_time_picker_minute_selection = 0x7F1302EE;
    public static final int m3c_time_picker_minute_suffix = 0x7F1302EF;
    public static final int m3c_time_picker_minute_text_field = 0x7F1302F0;
    public static final int m3c_time_picker_period_toggle_description = 0x7F1302F1;
    public static final int m3c_time_picker_pm = 0x7F1302F2;
    public static final int m3c_tooltip_long_press_label = 0x7F1302F3;
    public static final int m3c_tooltip_pane_description = 0x7F1302F4;
    /**
     * No field holds the ten indices 0x2F5 through 0x2FE. The material_ group then runs 0x2FF
     * through 0x314 without a gap, 22 values, and material_hour_24h_suffix precedes
     * material_hour_selection because '2' is lower than 's'.
     */
    public static final int material_clock_display_divider = 0x7F1302FF;
    public static final int material_clock_toggle_content_description = 0x7F130300;
    public static final int material_hour_24h_suffix = 0x7F130301;
    public static final int material_hour_selection = 0x7F130302;
    public static final int material_hour_suffix = 0x7F130303;
    public static final int material_minute_selection = 0x7F130304;
    public static final int material_minute_suffix = 0x7F130305;
    public static final int material_motion_easing_accelerated = 0x7F130306;
    public static final int material_motion_easing_decelerated = 0x7F130307;
    public static final int material_motion_easing_emphasized = 0x7F130308;
    public static final int material_motion_easing_linear = 0x7F130309;
    public static final int material_motion_easing_standard = 0x7F13030A;
    public static final int material_slider_range_end = 0x7F13030B;
    public static final int material_slider_range_start = 0x7F13030C;
    public static final int material_slider_value = 0x7F13030D;
    public static final int material_timepicker_am = 0x7F13030E;
    public static final int material_timepicker_clock_mode_description = 0x7F13030F;
    public static final int material_timepicker_hour = 0x7F130310;
    public static final int material_timepicker_minute = 0x7F130311;
    public static final int material_timepicker_pm = 0x7F130312;
    public static final int material_timepicker_select_time = 0x7F130313;
    public static final int material_timepicker_text_input_mode_description = 0x7F130314;
    public static final int mc2_snackbar_pane_title = 0x7F130315;
    /**
     * The six meals_key_ values are consecutive at 0x316 through 0x31B, so key_1 plus 5 is key_6.
     * That arithmetic stays right only while every number in the group has one digit; a key_10
     * would sort between key_1 and key_2.
     */
    public static final int meals_key_1 = 0x7F130316;
    public static final int meals_key_2 = 0x7F130317;
    public static final int meals_key_3 = 0x7F130318;
    public static final int meals_key_4 = 0x7F130319;
    public static final int meals_key_5 = 0x7F13031A;
    public static final int meals_key_6 = 0x7F13031B;
    /**
     * The media3_controls_ values, 0x31C through 0x321, precede media_notification_channel_name at
     * 0x322 because '3' (0x33) is lower than '_' (0x5F).
     */
    public static final int media3_controls_pause_description = 0x7F13031C;
    public static final int media3_controls_play_description = 0x7F13031D;
    public static final int media3_controls_seek_back_description = 0x7F13031E;
    public static final int media3_controls_seek_forward_description = 0x7F13031F;
    public static final int media3_controls_seek_to_next_description = 0x7F130320;
    public static final int media3_controls_seek_to_previous_description = 0x7F130321;
    public static final int media_notification_channel_name = 0x7F130322;
    /**
     * No field holds 0x323 or 0x324. This numbered group starts at 0, so a status n from 0 to 2
     * maps to 0x325 plus n, while bill_basic_status_ starts at 1; an offset rule that works here
     * is off by one there.
     */
    public static final int medicine_status_0 = 0x7F130325;
    public static final int medicine_status_1 = 0x7F130326;
    public static final int medicine_status_2 = 0x7F130327;
    public static final int medicine_status_all = 0x7F130328;
    /**
     * No field holds the seven indices 0x329 through 0x32F, nor 0x331 through 0x333 before mon.
     */
    public static final int message_notification = 0x7F130330;
    public static final int mon = 0x7F130334;
    public static final int more = 0x7F130335;
    public static final int morning_check = 0x7F130336;
    public static final int mouth_status = 0x7F130337;
    public static final int mouth_status_exception = 0x7F130338;
    public static final int mouth_status_normal = 0x7F130339;
    /**
     * The mr_ group runs 0x33A through 0x35B without a gap, 34 values: 0x35B minus 0x33A is 33,
     * plus one.
     */
    public static final int mr_button_content_description = 0x7F13033A;
    public static final int mr_cast_button_connected = 0x7F13033B;
    public static final int mr_cast_button_connecting = 0x7F13033C;
    public static final int mr_cast_button_disconnected = 0x7F13033D;
    public static final int mr_cast_dialog_title_view_placeholder = 0x7F13033E;
    public static final int mr_chooser_looking_for_devices = 0x7F13033F;
    public static final int mr_chooser_searching = 0x7F130340;
    public static final int mr_chooser_title = 0x7F130341;
    public static final int mr_chooser_wifi_learn_more = 0x7F130342;
    public static final int mr_chooser_wifi_warning_description_car = 0x7F130343;
    public static final int mr_chooser_wifi_warning_description_phone = 0x7F130344;
    public static final int mr_chooser_wifi_warning_description_tablet = 0x7F130345;
    public static final int mr_chooser_wifi_warning_description_tv = 0x7F130346;
    public static final int mr_chooser_wifi_warning_description_unknown = 0x7F130347;
    public static final int mr_chooser_wifi_warning_description_watch = 0x7F130348;
    public static final int mr_chooser_zero_routes_found_title = 0x7F130349;
    public static final int mr_controller_album_art = 0x7F13034A;
    public static final int mr_controller_casting_screen = 0x7F13034B;
    public static final int mr_controller_close_description = 0x7F13034C;
    public static final int mr_controller_collapse_group = 0x7F13034D;
    public static final int mr_controller_disconnect = 0x7F13034E;
    public static final int mr_controller_expand_group = 0x7F13034F;
    public static final int mr_controller_no_info_available = 0x7F130350;
    public static final int mr_controller_no_media_selected = 0x7F130351;
    public static final int mr_controller_pause = 0x7F130352;
    public static final int mr_controller_play = 0x7F130353;
    public static final int mr_controller_stop = 0x7F130354;
    public static final int mr_controller_stop_casting = 0x7F130355;
    public static final int mr_controller_volume_slider = 0x7F130356;
    public static final int mr_dialog_default_group_name = 0x7F130357;
    public static final int mr_dialog_groupable_header = 0x7F130358;
    public static final int mr_dialog_transferable_header = 0x7F130359;
    public static final int mr_system_route_name = 0x7F13035A;
    public static final int mr_user_route_category_name = 0x7F13035B;
    /**
     * The mtrl_ group runs 0x35C through 0x399 without a gap, 62 values: 0x399 minus 0x35C is 61,
     * plus one.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7F13035C;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7F13035D;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7F13035E;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7F13035F;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7F130360;
    public static final int mtrl_checkbox_button_path_checked = 0x7F130361;
    public static final int mtrl_checkbox_button_path_group_name = 0x7F130362;
    public static final int mtrl_checkbox_button_path_name = 0x7F130363;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7F130364;
    public static final int mtrl_checkbox_state_description_checked = 0x7F130365;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7F130366;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7F130367;
    public static final int mtrl_chip_close_icon_content_description = 0x7F130368;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7F130369;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7F13036A;
    public static final int mtrl_picker_a11y_next_month = 0x7F13036B;
    public static final int mtrl_picker_a11y_prev_month = 0x7F13036C;
    public static final int mtrl_picker_announce_current_range_selection = 0x7F13036D;
    public static final int mtrl_picker_announce_current_selection = 0x7F13036E;
    public static final int mtrl_picker_announce_current_selection_none = 0x7F13036F;
    public static final int mtrl_picker_cancel = 0x7F130370;
    public static final int mtrl_picker_confirm = 0x7F130371;
    public static final int mtrl_picker_date_header_selected = 0x7F130372;
    public static final int mtrl_picker_date_header_title = 0x7F130373;
    public static final int mtrl_picker_date_header_unselected = 0x7F130374;
    public static final int mtrl_picker_day_of_week_column_header = 0x7F130375;
    public static final int mtrl_picker_end_date_description = 0x7F130376;
    public static final int mtrl_picker_invalid_format = 0x7F130377;
    public static final int mtrl_picker_invalid_format_example = 0x7F130378;
    public static final int mtrl_picker_invalid_format_use = 0x7F130379;
    public static final int mtrl_picker_invalid_range = 0x7F13037A;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7F13037B;
    public static final int mtrl_picker_navigate_to_year_description = 0x7F13037C;
    public static final int mtrl_picker_out_of_range = 0x7F13037D;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7F13037E;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7F13037F;
    public static final int mtrl_picker_range_header_selected = 0x7F130380;
    public static final int mtrl_picker_range_header_title = 0x7F130381;
    public static final int mtrl_picker_range_header_unselected = 0x7F130382;
    public static final int mtrl_picker_save = 0x7F130383;
    public static final int mtrl_picker_start_date_description = 0x7F130384;
    public static final int mtrl_picker_text_input_date_hint = 0x7F130385;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F130386;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F130387;
    public static final int mtrl_picker_text_input_day_abbr = 0x7F130388;
    public static final int mtrl_picker_text_input_month_abbr = 0x7F130389;
    public static final int mtrl_picker_text_input_year_abbr = 0x7F13038A;
    public static final int mtrl_picker_today_description = 0x7F13038B;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F13038C;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7F13038D;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F13038E;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7F13038F;
    public static final int mtrl_switch_thumb_group_name = 0x7F130390;
    public static final int mtrl_switch_thumb_path_checked = 0x7F130391;
    public static final int mtrl_switch_thumb_path_morphing = 0x7F130392;
    public static final int mtrl_switch_thumb_path_name = 0x7F130393;
    public static final int mtrl_switch_thumb_path_pressed = 0x7F130394;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7F130395;
    public static final int mtrl_switch_track_decoration_path = 0x7F130396;
    public static final int mtrl_switch_track_path = 0x7F130397;
    public static final int mtrl_timepicker_cancel = 0x7F130398;
    public static final int mtrl_timepicker_confirm = 0x7F130399;
    public static final int navigation_menu = 0x7F13039A;
    public static final int need_login_verify = 0x7F13039B;
    public static final int need_login_verify_desc = 0x7F13039C;
    public static final int new_create = 0x7F13039D;
    public static final int news = 0x7F13039E;
    public static final int no_install_wx = 0x7F13039F;
    public static final int no_net = 0x7F1303A0;
    public static final int no_permission = 0x7F1303A1;
    public static final int no_url = 0x7F1303A2;
    public static final int nomore_loading = 0x7F1303A3;
    /**
     * No field holds 0x3A5, nor the four indices 0x3A7 through 0x3AA before now_register, nor
     * 0x3AD and 0x3AE after ok.
     */
    public static final int normal = 0x7F1303A4;
    public static final int not_selected = 0x7F1303A6;
    public static final int now_register = 0x7F1303AB;
    public static final int ok = 0x7F1303AC;
    public static final int other_login = 0x7F1303AF;
    public static final int other_status = 0x7F1303B0;
    public static final int other_status_exception = 0x7F1303B1;
    public static final int other_status_normal = 0x7F1303B2;
    public static final int page_empty = 0x7F1303B3;
    public static final int password_toggle_content_description = 0x7F1303B4;
    public static final int path_password_eye = 0x7F1303B5;
    public static final int path_password_eye_mask_strike_through = 0x7F1303B6;
    public static final int path_password_eye_mask_visible = 0x7F1303B7;
    public static final int path_password_strike_through = 0x7F1303B8;
    public static final int pause = 0x7F1303B9;
    /**
     * No field holds the seven indices 0x3BA through 0x3C0 between pause and this one.
     */
    public static final int permission_get_alert_fail = 0x7F1303C1;
    public static final int permission_get_bluetooth_fail = 0x7F1303C2;
    public static final int permission_get_location_fail = 0x7F1303C3;
    /**
     * No field holds the nine indices 0x3C4 through 0x3CC. In the permission_use_tip_ run after
     * this, the plain _desc at 0x3CF precedes _desc_alert, _desc_bluetooth and _desc_location at
     * 0x3D0 through 0x3D2.
     */
    public static final int permission_please_open_location = 0x7F1303CD;
    public static final int permission_use_tip = 0x7F1303CE;
    public static final int permission_use_tip_desc = 0x7F1303CF;
    public static final int permission_use_tip_desc_alert = 0x7F1303D0;
    public static final int permission_use_tip_desc_bluetooth = 0x7F1303D1;
    public static final int permission_use_tip_desc_location = 0x7F1303D2;
    /**
     * The pickerview_ and schedule_ families share unit words but not a fixed offset: schedule_day
     * minus pickerview_day is 0x3F8 minus 0x3D4, or 36, while schedule_year minus pickerview_year
     * is 0x3FD minus 0x3DA, or 35, because the two families hold different other words between
     * those units.
     */
    public static final int pickerview_cancel = 0x7F1303D3;
    public static final int pickerview_day = 0x7F1303D4;
    public static final int pickerview_hours = 0x7F1303D5;
    public static final int pickerview_minutes = 0x7F1303D6;
    public static final int pickerview_month = 0x7F1303D7;
    public static final int pickerview_seconds = 0x7F1303D8;
    public static final int pickerview_submit = 0x7F1303D9;
    public static final int pickerview_year = 0x7F1303DA;
    public static final int please_input_baby_name = 0x7F1303DB;
    public static final int please_input_content = 0x7F1303DC;
    public static final int please_input_name = 0x7F1303DD;
    public static final int please_input_name_search = 0x7F1303DE;
    public static final int principal_email = 0x7F1303E1;
    public static final int principal_email_parent = 0x7F1303E2;
    public static final int push_cat_body = 0x7F1303E3;
    public static final int push_cat_head = 0x7F1303E4;
    /**
     * Name order puts end before start: range_end is 0x3E6 and range_start 0x3E7, and
     * material_slider_range_end 0x30B precedes _start 0x30C. Code pairing a range's two labels
     * must pick each by name, not assume the lower ID is the start.
     */
    public static final int range_end = 0x7F1303E6;
    public static final int range_start = 0x7F1303E7;
    /**
     * refresh (0x3EA), refresh_done (0x3EB) and refreshing (0x3EC) sort that way because the
     * shorter prefix comes first and '_' is lower than 'i'.
     */
    public static final int refresh = 0x7F1303EA;
    public static final int refresh_done = 0x7F1303EB;
    public static final int refreshing = 0x7F1303EC;
    public static final int refuse = 0x7F1303ED;
    public static final int reply = 0x7F1303EE;
    public static final int reset = 0x7F1303F0;
    public static final int sat = 0x7F1303F2;
    public static final int save_success = 0x7F1303F3;
    public static final int scan_qr_code_title = 0x7F1303F5;
    public static final int schedule_cancel = 0x7F1303F6;
    public static final int schedule_commit = 0x7F1303F7;
    public static final int schedule_day = 0x7F1303F8;
    public static final int schedule_hour = 0x7F1303F9;
    public static final int schedule_minute = 0x7F1303FA;
    public static final int schedule_month = 0x7F1303FB;
    public static final int schedule_title = 0x7F1303FC;
    public static final int schedule_year = 0x7F1303FD;
    public static final int school_class = 0x7F1303FE;
    public static final int school_recipe = 0x7F1303FF;
    public static final int school_time_empty = 0x7F130400;
    public static final int school_video = 0x7F130401;
    public static final int school_video_offline = 0x7F130402;
    public static final int school_video_online = 0x7F130403;
    public static final int search_contacts = 0x7F130405;
    public static final int search_menu_title = 0x7F130406;
    public static final int searchbar_scrolling_view_behavior = 0x7F130407;
    public static final int searchview_clear_text_content_description = 0x7F130408;
    public static final int searchview_navigation_content_description = 0x7F130409;
    public static final int security_public_key = 0x7F13040A;
    public static final int see_more = 0x7F13040B;
    public static final int selected = 0x7F13040C;
    public static final int send = 0x7F13040D;
    public static final int send_code_message_again = 0x7F13040E;
    public static final int send_comment = 0x7F13040F;
    /**
     * No field holds 0x410 before set_password, nor 0x413 through 0x415 before
     * share_we_chat_circle.
     */
    public static final int set_password = 0x7F130411;
    public static final int setting = 0x7F130412;
    public static final int share_we_chat_circle = 0x7F130416;
    public static final int share_we_chat_friends = 0x7F130417;
    public static final int side_sheet_accessibility_pane_title = 0x7F130418;
    public static final int side_sheet_behavior = 0x7F130419;
    /**
     * No field holds the seven indices 0x41A through 0x420 before snackbar_pane_title, nor 0x422
     * after it.
     */
    public static final int snackbar_pane_title = 0x7F130421;
    public static final int someone_a_you = 0x7F130423;
    /**
     * The srl_ group runs 0x424 through 0x434 without a gap, 17 values. Header and footer share
     * several suffixes, but not at a fixed distance: header_failed minus footer_failed is 0x42D
     * minus 0x426, or 7, while header_pulling minus footer_pulling is 0x430 minus 0x42A, or 6,
     * because footer_nothing sits between footer_loading and footer_pulling.
     */
    public static final int srl_component_falsify = 0x7F130424;
    public static final int srl_content_empty = 0x7F130425;
    public static final int srl_footer_failed = 0x7F130426;
    public static final int srl_footer_finish = 0x7F130427;
    public static final int srl_footer_loading = 0x7F130428;
    public static final int srl_footer_nothing = 0x7F130429;
    public static final int srl_footer_pulling = 0x7F13042A;
    public static final int srl_footer_refreshing = 0x7F13042B;
    public static final int srl_footer_release = 0x7F13042C;
    public static final int srl_header_failed = 0x7F13042D;
    public static final int srl_header_finish = 0x7F13042E;
    public static final int srl_header_loading = 0x7F13042F;
    public static final int srl_header_pulling = 0x7F130430;
    public static final int srl_header_refreshing = 0x7F130431;
    public static final int srl_header_release = 0x7F130432;
    public static final int srl_header_secondary = 0x7F130433;
    public static final int srl_header_update = 0x7F130434;
    /**
     * No field holds 0x435. Name order puts no before yes and off before on, so state_bind_no is
     * 0x436, _yes 0x437, state_off 0x439 and state_on 0x43A, with state_empty between the pairs at
     * 0x438.
     */
    public static final int state_bind_no = 0x7F130436;
    public static final int state_bind_yes = 0x7F130437;
    public static final int state_empty = 0x7F130438;
    public static final int state_off = 0x7F130439;
    public static final int state_on = 0x7F13043A;
    public static final int status_bar_notification_info_overflow = 0x7F13043B;
    public static final int status_cover_opened = 0x7F13043C;
    public static final int status_disconnect = 0x7F13043D;
    public static final int status_exception = 0x7F13043E;
    public static final int status_nopaper = 0x7F13043F;
    public static final int status_normal = 0x7F130440;
    public static final int status_ok = 0x7F130441;
    public static final int status_over_heating = 0x7F130442;
    public static final int status_printing = 0x7F130443;
    public static final int status_timeout = 0x7F130444;
    /**
     * No field holds 0x447 or 0x44C inside the string_ values, nor the five indices 0x450 through
     * 0x454 before submit.
     */
    public static final int string_NoData = 0x7F130445;
    public static final int string_confirm = 0x7F130446;
    public static final int string_forget_pwd = 0x7F130448;
    public static final int string_lgoin = 0x7F130449;
    public static final int string_msg = 0x7F13044A;
    public static final int string_please_open_permissions = 0x7F13044B;
    public static final int string_press_it_again = 0x7F13044D;
    public static final int string_register = 0x7F13044E;
    public static final int string_text = 0x7F13044F;
    public static final int submit = 0x7F130455;
    public static final int sun = 0x7F130457;
    /**
     * No field holds 0x456 before sun, 0x45B between switch_role and switch_teacher, nor 0x45D
     * through 0x461 before the teacher_user_info_ values.
     */
    public static final int switch_msg = 0x7F130458;
    public static final int switch_parent = 0x7F130459;
    public static final int switch_role = 0x7F13045A;
    public static final int switch_teacher = 0x7F13045C;
    public static final int system_default_channel = 0x7F13045F;
    public static final int tab = 0x7F130460;
    public static final int teacher_user_info_base = 0x7F130462;
    public static final int teacher_user_info_culture = 0x7F130463;
    public static final int teacher_user_info_family = 0x7F130464;
    public static final int teacher_user_info_job = 0x7F130465;
    public static final int teacher_user_info_other = 0x7F130466;
    public static final int teacher_user_info_teach = 0x7F130467;
    public static final int teacher_user_info_work = 0x7F130468;
    /**
     * temp_status (0x469) precedes template_percent (0x46A) because '_' is lower than 'l'.
     */
    public static final int temp_status = 0x7F130469;
    public static final int template_percent = 0x7F13046A;
    public static final int term_num_1 = 0x7F13046B;
    public static final int term_num_2 = 0x7F13046C;
    public static final int term_num_all = 0x7F13046D;
    public static final int term_year_all = 0x7F13046E;
    public static final int thu = 0x7F13046F;
    /**
     * The tip_ values span 0x470 through 0x4CA, 91 numbers, but only 69 fields hold them; the 22
     * without a field are 0x475, 0x478, 0x47A through 0x47E, 0x480, 0x48F, 0x491 through 0x493,
     * 0x49E, 0x4A7, 0x4AA, 0x4AC, 0x4B4 and 0x4C5 through 0x4C9.
     */
    public static final int tip_add_dynamic_of_parent = 0x7F130470;
    public static final int tip_add_dynamic_of_teacher = 0x7F130471;
    public static final int tip_agree_continue = 0x7F130472;
    public static final int tip_agree_continue_no = 0x7F130473;
    public static final int tip_agree_continue_yes = 0x7F130474;
    public static final int tip_back = 0x7F130476;
    public static final int tip_bind_success = 0x7F130477;
    public static final int tip_choose_class = 0x7F130479;
    public static final int tip_compress_ing = 0x7F13047F;
    public static final int tip_current_is_new = 0x7F130481;
    public static final int tip_delete_dynamic = 0x7F130482;
    public static final int tip_delete_experience = 0x7F130483;
    public static final int tip_dynamic_show_scope = 0x7F130484;
    public static final int tip_face_desc = 0x7F130485;
    public static final int tip_face_fail_forward = 0x7F130486;
    public static final int tip_face_fail_not_fount = 0x7F130487;
    public static final int tip_face_fail_not_full = 0x7F130488;
    public static final int tip_face_fail_too_big = 0x7F130489;
    public static final int tip_face_fail_too_small = 0x7F13048A;
    public static final int tip_forget_password = 0x7F13048B;
    public static final int tip_in_review = 0x7F13048C;
    public static final int tip_login_voice_code = 0x7F13048D;
    public static final int tip_login_voice_code_send = 0x7F13048E;
    public static final int tip_max_record_time = 0x7F130490;
    public static final int tip_need_phone_code = 0x7F130494;
    public static final int tip_net_disconnect = 0x7F130495;
    public static final int tip_offline_video_not_click = 0x7F130496;
    public static final int tip_page_error = 0x7F130497;
    public static final int tip_password_different = 0x7F130498;
    public static final int tip_password_error = 0x7F130499;
    public static final int tip_please_choose_date = 0x7F13049A;
    public static final int tip_please_input_card_id = 0x7F13049B;
    public static final int tip_please_input_code = 0x7F13049C;
    public static final int tip_please_input_dynamic_content = 0x7F13049D;
    public static final int tip_please_input_password = 0x7F13049F;
    /**
     * Longer names with a shared start sort by what follows, giving _new (0x4A0), _new_again
     * (0x4A1), _new_again_first (0x4A2) and _new_first (0x4A3); the order of IDs here says nothing
     * about the order in which the prompts appear.
     */
    public static final int tip_please_input_password_new = 0x7F1304A0;
    public static final int tip_please_input_password_new_again = 0x7F1304A1;
    public static final int tip_please_input_password_new_again_first = 0x7F1304A2;
    public static final int tip_please_input_password_new_first = 0x7F1304A3;
    public static final int tip_please_input_password_old = 0x7F1304A4;
    public static final int tip_please_input_phone = 0x7F1304A5;
    public static final int tip_please_input_phone_right = 0x7F1304A6;
    public static final int tip_please_input_voice_code = 0x7F1304A8;
    public static final int tip_please_select_protocol = 0x7F1304A9;
    public static final int tip_robot_opened = 0x7F1304AB;
    public static final int tip_send_success = 0x7F1304AD;
    public static final int tip_send_voice_code = 0x7F1304AE;
    public static final int tip_send_voice_code_again = 0x7F1304AF;
    public static final int tip_set_password = 0x7F1304B0;
    public static final int tip_set_success = 0x7F1304B1;
    public static final int tip_sms_code = 0x7F1304B2;
    public static final int tip_swipe_record_empty = 0x7F1304B3;
    public static final int tip_txt_password_error = 0x7F1304B5;
    public static final int tip_unbind_huawei = 0x7F1304B6;
    public static final int tip_unbind_success = 0x7F1304B7;
    public static final int tip_unbind_wechat = 0x7F1304B8;
    public static final int tip_update_success = 0x7F1304B9;
    public static final int tip_upload_fail = 0x7F1304BA;
    public static final int tip_upload_fail_no_space = 0x7F1304BB;
    public static final int tip_upload_file_fail_dialog = 0x7F1304BC;
    public static final int tip_upload_ing = 0x7F1304BD;
    public static final int tip_user_type_parent = 0x7F1304BE;
    public static final int tip_user_type_parent_en = 0x7F1304BF;
    public static final int tip_user_type_teacher = 0x7F1304C0;
    public static final int tip_user_type_teacher_en = 0x7F1304C1;
    public static final int tip_voice_code = 0x7F1304C2;
    public static final int tip_voice_code_not_todo = 0x7F1304C3;
    public static final int tip_voice_code_not_todo_info = 0x7F1304C4;
    public static final int tip_what_is_user_type = 0x7F1304CA;
    /**
     * Every tips_ name sorts after every tip_ name, since '_' is lower than 's':
     * tip_what_is_user_type is 0x4CA and tips_not_wifi follows at 0x4CB.
     */
    public static final int tips_not_wifi = 0x7F1304CB;
    public static final int tips_not_wifi_cancel = 0x7F1304CC;
    public static final int tips_not_wifi_confirm = 0x7F1304CD;
    /**
     * No field holds 0x4CE. The title_ values have their own gaps, at 0x4D0, 0x4D2, 0x4D4, 0x4D7,
     * 0x4DB, 0x4DC and 0x4DE, so the title group cannot be indexed from its first field.
     */
    public static final int title_add_dynamic = 0x7F1304CF;
    public static final int title_bind_list = 0x7F1304D1;
    public static final int title_choose_class = 0x7F1304D3;
    public static final int title_class_circle = 0x7F1304D5;
    public static final int title_class_circle_my = 0x7F1304D6;
    public static final int title_dynamic_show_scope = 0x7F1304D8;
    public static final int title_experience_list = 0x7F1304D9;
    public static final int title_forget_password = 0x7F1304DA;
    public static final int title_recipe_list = 0x7F1304DD;
    public static final int title_set_password = 0x7F1304DF;
    public static final int title_share_to = 0x7F1304E0;
    public static final int title_upload_file_fail_dialog = 0x7F1304E1;
    public static final int title_voice_code = 0x7F1304E2;
    /**
     * No field holds 0x4E4 or 0x4E5 between to_open and the two tooltip_ values at 0x4E6 and
     * 0x4E7.
     */
    public static final int to_open = 0x7F1304E3;
    public static final int tooltip_description = 0x7F1304E6;
    public static final int tooltip_label = 0x7F1304E7;
    public static final int tue = 0x7F1304E8;
    public static final int types = 0x7F1304E9;
    /**
     * The eight ucrop_ values run 0x4EA through 0x4F1 without a gap; update at 0x4F2 follows
     * because 'p' sorts after 'c'.
     */
    public static final int ucrop_crop = 0x7F1304EA;
    public static final int ucrop_error_input_data_is_absent = 0x7F1304EB;
    public static final int ucrop_label_edit_photo = 0x7F1304EC;
    public static final int ucrop_label_original = 0x7F1304ED;
    public static final int ucrop_menu_crop = 0x7F1304EE;
    public static final int ucrop_mutate_exception_hint = 0x7F1304EF;
    public static final int ucrop_rotate = 0x7F1304F0;
    public static final int ucrop_scale = 0x7F1304F1;
    public static final int update = 0x7F1304F2;
    public static final int update_download_cancel = 0x7F1304F3;
    public static final int update_download_error = 0x7F1304F4;
    public static final int update_download_finish = 0x7F1304F5;
    public static final int update_ing = 0x7F1304F6;
    public static final int update_version = 0x7F1304F7;
    public static final int upload_image = 0x7F1304F8;
    public static final int user_info = 0x7F1304F9;
    /**
     * No field holds 0x4FE, 0x500 or 0x502 among the user_menu_ values, nor 0x505 through 0x507
     * after user_menu_robot.
     */
    public static final int user_menu_about = 0x7F1304FA;
    public static final int user_menu_bind = 0x7F1304FB;
    public static final int user_menu_cache = 0x7F1304FC;
    public static final int user_menu_card = 0x7F1304FD;
    public static final int user_menu_filing = 0x7F1304FF;
    public static final int user_menu_off = 0x7F130501;
    public static final int user_menu_password = 0x7F130503;
    public static final int user_menu_robot = 0x7F130504;
    /**
     * The versionchecklib_ group runs 0x508 through 0x514 without a gap, 13 values: 0x514 minus
     * 0x508 is 12, plus one.
     */
    public static final int versionchecklib_cancel = 0x7F130508;
    public static final int versionchecklib_check_new_version = 0x7F130509;
    public static final int versionchecklib_confirm = 0x7F13050A;
    public static final int versionchecklib_download_apkname = 0x7F13050B;
    public static final int versionchecklib_download_fail = 0x7F13050C;
    public static final int versionchecklib_download_fail_retry = 0x7F13050D;
    public static final int versionchecklib_download_finish = 0x7F13050E;
    public static final int versionchecklib_download_progress = 0x7F13050F;
    public static final int versionchecklib_downloading = 0x7F130510;
    public static final int versionchecklib_progress = 0x7F130511;
    public static final int versionchecklib_retry = 0x7F130512;
    public static final int versionchecklib_version_service_runing = 0x7F130513;
    public static final int versionchecklib_write_permission_deny = 0x7F130514;
    /**
     * No field holds 0x515 or 0x516 before wed; week at 0x518 follows wed because the shorter name
     * comes first.
     */
    public static final int wed = 0x7F130517;
    public static final int week = 0x7F130518;
    /**
     * The widest late gap sits here: no field holds the 50 indices 0x519 through 0x54A between
     * week and this field.
     */
    public static final int zxing_app_name = 0x7F13054B;
    public static final int zxing_button_ok = 0x7F13054C;
    public static final int zxing_msg_camera_framework_bug = 0x7F13054D;
    /**
     * Values rise in declaration order, so this is the class's highest value: 0x7F13054E is entry
     * 1358, or 2131952974 in decimal, and every field lies between 2131951616 and that number.
     */
    public static final int zxing_msg_default_status = 0x7F13054E;
}
