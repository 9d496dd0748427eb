/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no code that runs, so callers only read the fields. Each field is a static final int
 * set from a literal, which makes it a compile-time constant that javac copies into every class
 * that reads it. After a value is edited here, classes compiled against the old number keep that
 * number until they are recompiled. The fields are listed in ASCII order of their names, and apart
 * from drawableBaseId their values rise down the list, with gaps where numbers are skipped.
 */
package com.garmerio.library.media;

/**
 * Marked final so it cannot be subclassed. With no constructor declared, Java supplies a public
 * no-argument one, though every member is static and nothing needs an instance. The 1111 fields
 * hold 1111 different values between 2131230848 and 2131232789. Any of them can therefore share
 * one switch as case labels without a duplicate-label error, and each is allowed as an annotation
 * value because it is a constant expression.
 */
public final class R$drawable {
  /**
   * Opens an unbroken run: the 79 fields from here down to abc_vector_test take every value from
   * 2131230849 to 2131230927, each one above the field before it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230849;
  
  public static final int abc_action_bar_item_background_material = 2131230850;
  
  public static final int abc_btn_borderless_material = 2131230851;
  
  public static final int abc_btn_check_material = 2131230852;
  
  public static final int abc_btn_check_material_anim = 2131230853;
  
  /**
   * The _000 and _015 entries sit next to each other at 2131230854 and 2131230855. Their
   * zero-padded three-digit suffixes make textual order and numeric order agree.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230854;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230855;
  
  public static final int abc_btn_colored_material = 2131230856;
  
  public static final int abc_btn_default_mtrl_shape = 2131230857;
  
  public static final int abc_btn_radio_material = 2131230858;
  
  public static final int abc_btn_radio_material_anim = 2131230859;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230860;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230861;
  
  /**
   * The five-digit suffixes 00001 and 00012 give adjacent values 2131230862 and 2131230863, with
   * nothing declared between them.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230862;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230863;
  
  public static final int abc_cab_background_internal_bg = 2131230864;
  
  public static final int abc_cab_background_top_material = 2131230865;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230866;
  
  public static final int abc_control_background_material = 2131230867;
  
  public static final int abc_dialog_material_background = 2131230868;
  
  public static final int abc_edit_text_material = 2131230869;
  
  public static final int abc_ic_ab_back_material = 2131230870;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230871;
  
  public static final int abc_ic_clear_material = 2131230872;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230873;
  
  public static final int abc_ic_go_search_api_material = 2131230874;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230875;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230876;
  
  public static final int abc_ic_menu_overflow_material = 2131230877;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230878;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230879;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230880;
  
  public static final int abc_ic_search_api_material = 2131230881;
  
  public static final int abc_ic_voice_search_api_material = 2131230882;
  
  public static final int abc_item_background_holo_dark = 2131230883;
  
  public static final int abc_item_background_holo_light = 2131230884;
  
  public static final int abc_list_divider_material = 2131230885;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230886;
  
  public static final int abc_list_focused_holo = 2131230887;
  
  public static final int abc_list_longpressed_holo = 2131230888;
  
  public static final int abc_list_pressed_holo_dark = 2131230889;
  
  public static final int abc_list_pressed_holo_light = 2131230890;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230891;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230892;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230893;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230894;
  
  public static final int abc_list_selector_holo_dark = 2131230895;
  
  public static final int abc_list_selector_holo_light = 2131230896;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230897;
  
  public static final int abc_popup_background_mtrl_mult = 2131230898;
  
  public static final int abc_ratingbar_indicator_material = 2131230899;
  
  public static final int abc_ratingbar_material = 2131230900;
  
  public static final int abc_ratingbar_small_material = 2131230901;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230902;
  
  /**
   * The _000 and _005 entries follow the same padded pattern as the check and radio pairs above,
   * taking 2131230903 and 2131230904.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230903;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230904;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230905;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230906;
  
  public static final int abc_seekbar_thumb_material = 2131230907;
  
  public static final int abc_seekbar_tick_mark_material = 2131230908;
  
  public static final int abc_seekbar_track_material = 2131230909;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230910;
  
  public static final int abc_spinner_textfield_background_material = 2131230911;
  
  public static final int abc_star_black_48dp = 2131230912;
  
  public static final int abc_star_half_black_48dp = 2131230913;
  
  public static final int abc_switch_thumb_material = 2131230914;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230915;
  
  public static final int abc_tab_indicator_material = 2131230916;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230917;
  
  public static final int abc_text_cursor_material = 2131230918;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230919;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230920;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230921;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230922;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230923;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230924;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230925;
  
  public static final int abc_textfield_search_material = 2131230926;
  
  /**
   * Closes the run at 2131230927. The next field, add_img, holds 2131230931, so no field in this
   * class holds 2131230928 through 2131230930.
   */
  public static final int abc_vector_test = 2131230927;
  
  /**
   * add_img, add_menu_icon and add_plus_icon step by two (2131230931, 2131230933, 2131230935), so
   * 2131230932 and 2131230934 belong to no field here.
   */
  public static final int add_img = 2131230931;
  
  public static final int add_menu_icon = 2131230933;
  
  public static final int add_plus_icon = 2131230935;
  
  /**
   * After add_plus_icon at 2131230935, thirteen values, 2131230936 to 2131230948, are skipped
   * before 2131230949.
   */
  public static final int app_dialog_bg = 2131230949;
  
  public static final int app_image_return = 2131230951;
  
  public static final int app_image_round_background = 2131230952;
  
  public static final int app_logo = 2131230953;
  
  public static final int app_logo_background = 2131230954;
  
  public static final int approval_btn_right_bg = 2131230958;
  
  /**
   * Jumps by 20 from approval_btn_right_bg at 2131230958. The two approval_shape entries then take
   * 2131230978 and 2131230979.
   */
  public static final int approval_shape_47d9d8_20_line_1 = 2131230978;
  
  public static final int approval_shape_47d9d8_line_1 = 2131230979;
  
  /**
   * Starts twelve consecutive entries, 2131230983 to 2131230994. The two avd_ fields that follow
   * continue the count at 2131230995 and 2131230996.
   */
  public static final int authsdk_bg_loading_dialog = 2131230983;
  
  public static final int authsdk_checkbox_checked_bg = 2131230984;
  
  public static final int authsdk_checkbox_uncheck_bg = 2131230985;
  
  public static final int authsdk_dialog_login_btn_bg = 2131230986;
  
  public static final int authsdk_dialog_shape_corner = 2131230987;
  
  public static final int authsdk_load_dot_white = 2131230988;
  
  public static final int authsdk_privacy_btn = 2131230989;
  
  public static final int authsdk_privacy_btn_normal = 2131230990;
  
  public static final int authsdk_privacy_btn_press = 2131230991;
  
  public static final int authsdk_privacyclose_bg = 2131230992;
  
  public static final int authsdk_return_bg = 2131230993;
  
  public static final int authsdk_waiting_icon = 2131230994;
  
  public static final int avd_hide_password = 2131230995;
  
  public static final int avd_show_password = 2131230996;
  
  /**
   * Eight values, 2131230997 to 2131231004, lie between avd_show_password and this field.
   */
  public static final int base_btn_left_bg = 2131231005;
  
  public static final int base_btn_right_bg = 2131231006;
  
  public static final int base_shape_bg_35cbca_12 = 2131231007;
  
  /**
   * Continues directly from 2131231007, and the next two fields reach 2131231010.
   * bg_login_btn_parent then starts at 2131231012, so no field holds 2131231011.
   */
  public static final int bg_default = 2131231008;
  
  public static final int bg_dialog_set_password = 2131231009;
  
  public static final int bg_face_take_photo = 2131231010;
  
  public static final int bg_login_btn_parent = 2131231012;
  
  public static final int bg_login_btn_teacher = 2131231013;
  
  public static final int bg_login_btn_wechat = 2131231014;
  
  public static final int bg_login_code = 2131231015;
  
  public static final int bg_login_other_type = 2131231016;
  
  public static final int bg_login_password = 2131231017;
  
  /**
   * After bg_login_password at 2131231017 the values skip 2131231018 and 2131231019. The next
   * field skips 2131231022, and bg_white_5 skips 2131231024 to 2131231028.
   */
  public static final int bg_normal_ffffff_corner_small = 2131231020;
  
  public static final int bg_normal_gray_corner_small = 2131231021;
  
  public static final int bg_normal_web_progressbar = 2131231023;
  
  public static final int bg_white_5 = 2131231029;
  
  /**
   * The three bga_banner_point and select entries run 2131231030 to 2131231032. The selector
   * entries start at 2131231034, leaving 2131231033 unused here.
   */
  public static final int bga_banner_point_disabled = 2131231030;
  
  public static final int bga_banner_point_enabled = 2131231031;
  
  public static final int bga_banner_select_point_my = 2131231032;
  
  public static final int bga_banner_selector_point_hollow = 2131231034;
  
  public static final int bga_banner_selector_point_solid = 2131231035;
  
  public static final int brvah_sample_footer_loading = 2131231043;
  
  public static final int brvah_sample_footer_loading_progress = 2131231044;
  
  /**
   * Four checkbox entries take 2131231046 to 2131231049, and four radio entries take 2131231051 to
   * 2131231054. Each animation field lands between the two plain states purely because of name
   * order.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231046;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231047;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231048;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231049;
  
  public static final int btn_radio_off_mtrl = 2131231051;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231052;
  
  public static final int btn_radio_on_mtrl = 2131231053;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231054;
  
  public static final int btn_shape_dialog_bg2 = 2131231056;
  
  /**
   * Holds 2131231057. The cast_ run below starts at 2131231078, so the twenty values 2131231058 to
   * 2131231077 appear in no field here.
   */
  public static final int bus_driver_icon = 2131231057;
  
  /**
   * First of 56 consecutive fields that take every value from 2131231078 to 2131231133.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131231078;
  
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131231079;
  
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131231080;
  
  public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131231081;
  
  public static final int cast_album_art_placeholder = 2131231082;
  
  public static final int cast_album_art_placeholder_large = 2131231083;
  
  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131231084;
  
  public static final int cast_expanded_controller_bg_gradient_light = 2131231085;
  
  public static final int cast_expanded_controller_live_indicator_drawable = 2131231086;
  
  public static final int cast_expanded_controller_seekbar_thumb = 2131231087;
  
  public static final int cast_expanded_controller_seekbar_track = 2131231088;
  
  public static final int cast_ic_expanded_controller_closed_caption = 2131231089;
  
  public static final int cast_ic_expanded_controller_forward30 = 2131231090;
  
  public static final int cast_ic_expanded_controller_mute = 2131231091;
  
  public static final int cast_ic_expanded_controller_pause = 2131231092;
  
  public static final int cast_ic_expanded_controller_play = 2131231093;
  
  public static final int cast_ic_expanded_controller_rewind30 = 2131231094;
  
  public static final int cast_ic_expanded_controller_skip_next = 2131231095;
  
  public static final int cast_ic_expanded_controller_skip_previous = 2131231096;
  
  public static final int cast_ic_expanded_controller_stop = 2131231097;
  
  public static final int cast_ic_mini_controller_closed_caption = 2131231098;
  
  public static final int cast_ic_mini_controller_forward30 = 2131231099;
  
  public static final int cast_ic_mini_controller_mute = 2131231100;
  
  public static final int cast_ic_mini_controller_pause = 2131231101;
  
  public static final int cast_ic_mini_controller_pause_large = 2131231102;
  
  public static final int cast_ic_mini_controller_play = 2131231103;
  
  public static final int cast_ic_mini_controller_play_large = 2131231104;
  
  public static final int cast_ic_mini_controller_rewind30 = 2131231105;
  
  public static final int cast_ic_mini_controller_skip_next = 2131231106;
  
  public static final int cast_ic_mini_controller_skip_prev = 2131231107;
  
  public static final int cast_ic_mini_controller_stop = 2131231108;
  
  public static final int cast_ic_mini_controller_stop_large = 2131231109;
  
  /**
   * The three single-digit notification entries take 2131231110, 2131231111 and 2131231112. Within
   * this trio, suffix n maps to 2131231110 + n.
   */
  public static final int cast_ic_notification_0 = 2131231110;
  
  public static final int cast_ic_notification_1 = 2131231111;
  
  public static final int cast_ic_notification_2 = 2131231112;
  
  public static final int cast_ic_notification_connecting = 2131231113;
  
  public static final int cast_ic_notification_disconnect = 2131231114;
  
  public static final int cast_ic_notification_forward = 2131231115;
  
  /**
   * forward10 at 2131231116 comes before forward30 at 2131231117. Both suffixes have two digits,
   * so textual and numeric order agree here, unlike the one-digit media3 skip entries further
   * down.
   */
  public static final int cast_ic_notification_forward10 = 2131231116;
  
  public static final int cast_ic_notification_forward30 = 2131231117;
  
  public static final int cast_ic_notification_on = 2131231118;
  
  public static final int cast_ic_notification_pause = 2131231119;
  
  public static final int cast_ic_notification_play = 2131231120;
  
  public static final int cast_ic_notification_rewind = 2131231121;
  
  public static final int cast_ic_notification_rewind10 = 2131231122;
  
  public static final int cast_ic_notification_rewind30 = 2131231123;
  
  public static final int cast_ic_notification_skip_next = 2131231124;
  
  public static final int cast_ic_notification_skip_prev = 2131231125;
  
  public static final int cast_ic_notification_small_icon = 2131231126;
  
  public static final int cast_ic_notification_stop_live_stream = 2131231127;
  
  public static final int cast_ic_stop_circle_filled_grey600 = 2131231128;
  
  public static final int cast_ic_stop_circle_filled_white = 2131231129;
  
  public static final int cast_mini_controller_gradient_light = 2131231130;
  
  public static final int cast_mini_controller_progress_drawable = 2131231131;
  
  public static final int cast_skip_ad_label_border = 2131231132;
  
  public static final int cast_tooltip_background = 2131231133;
  
  /**
   * The four check_ fields take 2131231135 to 2131231138. close_icon_bg follows at 2131231154,
   * after fifteen skipped values.
   */
  public static final int check_no_btn_icon = 2131231135;
  
  public static final int check_no_icon = 2131231136;
  
  public static final int check_ok_btn_icon = 2131231137;
  
  public static final int check_ok_icon = 2131231138;
  
  public static final int close_icon_bg = 2131231154;
  
  /**
   * Starts a run of 19 fields through the last signin entry, covering every value from 2131231161
   * to 2131231179.
   */
  public static final int common_full_open_on_phone = 2131231161;
  
  public static final int common_google_signin_btn_icon_dark = 2131231162;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131231163;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131231164;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231165;
  
  public static final int common_google_signin_btn_icon_disabled = 2131231166;
  
  public static final int common_google_signin_btn_icon_light = 2131231167;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131231168;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131231169;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231170;
  
  public static final int common_google_signin_btn_text_dark = 2131231171;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131231172;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131231173;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231174;
  
  public static final int common_google_signin_btn_text_disabled = 2131231175;
  
  public static final int common_google_signin_btn_text_light = 2131231176;
  
  public static final int common_google_signin_btn_text_light_focused = 2131231177;
  
  public static final int common_google_signin_btn_text_light_normal = 2131231178;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131231179;
  
  /**
   * Resumes at 2131231182 after two skipped values. The next field moves on to 2131231183, and
   * crop_bg skips 2131231184 and 2131231185.
   */
  public static final int compat_splash_screen = 2131231182;
  
  public static final int compat_splash_screen_no_icon_background = 2131231183;
  
  public static final int crop_bg = 2131231186;
  
  public static final int cv_bg_material = 2131231187;
  
  public static final int date_right_icon = 2131231189;
  
  public static final int default_head_baby_img = 2131231190;
  
  public static final int default_head_icon = 2131231191;
  
  /**
   * Six values, 2131231192 to 2131231197, lie between default_head_icon and this field. The next
   * field skips 2131231199.
   */
  public static final int del_img_icon = 2131231198;
  
  public static final int delete_img_icon = 2131231200;
  
  public static final int design_fab_background = 2131231203;
  
  public static final int design_ic_visibility = 2131231204;
  
  public static final int design_ic_visibility_off = 2131231205;
  
  public static final int design_password_eye = 2131231206;
  
  public static final int design_snackbar_background = 2131231207;
  
  public static final int dialog_page_background = 2131231213;
  
  /**
   * Starts eight consecutive drag_ entries from 2131231222 to 2131231229.
   */
  public static final int drag_btn = 2131231222;
  
  public static final int drag_btn_error = 2131231223;
  
  public static final int drag_btn_n = 2131231224;
  
  public static final int drag_btn_success = 2131231225;
  
  public static final int drag_flash = 2131231226;
  
  public static final int drag_seek_progress = 2131231227;
  
  public static final int drag_seek_progress_fail = 2131231228;
  
  public static final int drag_seek_progress_success = 2131231229;
  
  /**
   * At 2131230848 this is the lowest value in the class, exactly one below
   * abc_ab_share_pack_mtrl_alpha at 2131230849. It sits here by name, not by value, so reading the
   * fields top to bottom, the values drop from 2131231229 to 2131230848 and then jump to
   * 2131231249. Its difference from any other field is positive; for
   * abc_action_bar_item_background_material it is 2131230850 − 2131230848 = 2.
   */
  public static final int drawableBaseId = 2131230848;
  
  /**
   * Resumes the rising order from drag_seek_progress_success at 2131231229, skipping the nineteen
   * values 2131231230 to 2131231248.
   */
  public static final int empty_drawable = 2131231249;
  
  public static final int error_icon = 2131231252;
  
  public static final int error_nei_icon = 2131231253;
  
  public static final int et_delete = 2131231254;
  
  /**
   * Begins 81 consecutive fields that hold every value from 2131231257 to 2131231337. face_boy
   * follows directly at 2131231338.
   */
  public static final int exo_edit_mode_logo = 2131231257;
  
  public static final int exo_ic_audiotrack = 2131231258;
  
  public static final int exo_ic_check = 2131231259;
  
  public static final int exo_ic_chevron_left = 2131231260;
  
  public static final int exo_ic_chevron_right = 2131231261;
  
  public static final int exo_ic_default_album_image = 2131231262;
  
  public static final int exo_ic_forward = 2131231263;
  
  public static final int exo_ic_fullscreen_enter = 2131231264;
  
  public static final int exo_ic_fullscreen_exit = 2131231265;
  
  public static final int exo_ic_pause_circle_filled = 2131231266;
  
  public static final int exo_ic_play_circle_filled = 2131231267;
  
  public static final int exo_ic_rewind = 2131231268;
  
  public static final int exo_ic_settings = 2131231269;
  
  public static final int exo_ic_skip_next = 2131231270;
  
  public static final int exo_ic_skip_previous = 2131231271;
  
  public static final int exo_ic_speed = 2131231272;
  
  public static final int exo_ic_subtitle_off = 2131231273;
  
  public static final int exo_ic_subtitle_on = 2131231274;
  
  public static final int exo_icon_circular_play = 2131231275;
  
  public static final int exo_icon_fastforward = 2131231276;
  
  public static final int exo_icon_fullscreen_enter = 2131231277;
  
  public static final int exo_icon_fullscreen_exit = 2131231278;
  
  public static final int exo_icon_next = 2131231279;
  
  public static final int exo_icon_pause = 2131231280;
  
  public static final int exo_icon_play = 2131231281;
  
  public static final int exo_icon_previous = 2131231282;
  
  public static final int exo_icon_repeat_all = 2131231283;
  
  public static final int exo_icon_repeat_off = 2131231284;
  
  public static final int exo_icon_repeat_one = 2131231285;
  
  public static final int exo_icon_rewind = 2131231286;
  
  public static final int exo_icon_shuffle_off = 2131231287;
  
  public static final int exo_icon_shuffle_on = 2131231288;
  
  public static final int exo_icon_stop = 2131231289;
  
  public static final int exo_icon_vr = 2131231290;
  
  /**
   * The fourteen legacy_controls fields take 2131231291 to 2131231304, and the notification
   * entries continue at 2131231305.
   */
  public static final int exo_legacy_controls_fastforward = 2131231291;
  
  public static final int exo_legacy_controls_fullscreen_enter = 2131231292;
  
  public static final int exo_legacy_controls_fullscreen_exit = 2131231293;
  
  public static final int exo_legacy_controls_next = 2131231294;
  
  public static final int exo_legacy_controls_pause = 2131231295;
  
  public static final int exo_legacy_controls_play = 2131231296;
  
  public static final int exo_legacy_controls_previous = 2131231297;
  
  public static final int exo_legacy_controls_repeat_all = 2131231298;
  
  public static final int exo_legacy_controls_repeat_off = 2131231299;
  
  public static final int exo_legacy_controls_repeat_one = 2131231300;
  
  public static final int exo_legacy_controls_rewind = 2131231301;
  
  public static final int exo_legacy_controls_shuffle_off = 2131231302;
  
  public static final int exo_legacy_controls_shuffle_on = 2131231303;
  
  public static final int exo_legacy_controls_vr = 2131231304;
  
  public static final int exo_notification_fastforward = 2131231305;
  
  public static final int exo_notification_next = 2131231306;
  
  public static final int exo_notification_pause = 2131231307;
  
  public static final int exo_notification_play = 2131231308;
  
  public static final int exo_notification_previous = 2131231309;
  
  public static final int exo_notification_rewind = 2131231310;
  
  public static final int exo_notification_small_icon = 2131231311;
  
  public static final int exo_notification_stop = 2131231312;
  
  public static final int exo_rounded_rectangle = 2131231313;
  
  /**
   * The 24 styled_controls entries, 2131231314 to 2131231337, close the exo_ run without a gap.
   */
  public static final int exo_styled_controls_audiotrack = 2131231314;
  
  public static final int exo_styled_controls_check = 2131231315;
  
  public static final int exo_styled_controls_fastforward = 2131231316;
  
  public static final int exo_styled_controls_fullscreen_enter = 2131231317;
  
  public static final int exo_styled_controls_fullscreen_exit = 2131231318;
  
  public static final int exo_styled_controls_next = 2131231319;
  
  public static final int exo_styled_controls_overflow_hide = 2131231320;
  
  public static final int exo_styled_controls_overflow_show = 2131231321;
  
  public static final int exo_styled_controls_pause = 2131231322;
  
  public static final int exo_styled_controls_play = 2131231323;
  
  public static final int exo_styled_controls_previous = 2131231324;
  
  public static final int exo_styled_controls_repeat_all = 2131231325;
  
  public static final int exo_styled_controls_repeat_off = 2131231326;
  
  public static final int exo_styled_controls_repeat_one = 2131231327;
  
  public static final int exo_styled_controls_rewind = 2131231328;
  
  public static final int exo_styled_controls_settings = 2131231329;
  
  public static final int exo_styled_controls_shuffle_off = 2131231330;
  
  public static final int exo_styled_controls_shuffle_on = 2131231331;
  
  public static final int exo_styled_controls_simple_fastforward = 2131231332;
  
  public static final int exo_styled_controls_simple_rewind = 2131231333;
  
  public static final int exo_styled_controls_speed = 2131231334;
  
  public static final int exo_styled_controls_subtitle_off = 2131231335;
  
  public static final int exo_styled_controls_subtitle_on = 2131231336;
  
  public static final int exo_styled_controls_vr = 2131231337;
  
  public static final int face_boy = 2131231338;
  
  /**
   * Holds 2131231341, three above face_boy, so 2131231339 and 2131231340 belong to no field here.
   */
  public static final int face_girl = 2131231341;
  
  /**
   * Twenty-six values, 2131231342 to 2131231367, are skipped before the two googleg_ entries at
   * 2131231368 and 2131231369.
   */
  public static final int googleg_disabled_color_18 = 2131231368;
  
  public static final int googleg_standard_color_18 = 2131231369;
  
  public static final int head_ic = 2131231376;
  
  public static final int ic_add_white = 2131231381;
  
  public static final int ic_arrow_back_black_24 = 2131231384;
  
  public static final int ic_arrow_down_black_10 = 2131231386;
  
  public static final int ic_arrow_down_gray = 2131231387;
  
  public static final int ic_arrow_left_blue_12 = 2131231389;
  
  public static final int ic_arrow_left_gray999_12 = 2131231390;
  
  public static final int ic_arrow_right_blue_12 = 2131231391;
  
  /**
   * gray999_12 holds 2131231392, one below gray_12 at 2131231393, because the character '9' sorts
   * before '_' in ASCII. The values follow that textual order.
   */
  public static final int ic_arrow_right_gray999_12 = 2131231392;
  
  public static final int ic_arrow_right_gray_12 = 2131231393;
  
  public static final int ic_arrow_right_gray_22 = 2131231394;
  
  public static final int ic_arrow_right_gray_666_14 = 2131231395;
  
  public static final int ic_arrow_right_gray_bbb_14 = 2131231396;
  
  public static final int ic_arrow_right_white_18 = 2131231397;
  
  public static final int ic_arrow_up = 2131231398;
  
  public static final int ic_audiotrack_dark = 2131231399;
  
  public static final int ic_audiotrack_light = 2131231400;
  
  public static final int ic_back = 2131231401;
  
  public static final int ic_bind_wechat = 2131231402;
  
  public static final int ic_bt_pause = 2131231403;
  
  /**
   * Six call_ entries run 2131231406 to 2131231411, and each _low form is one above its partner;
   * for example, ic_call_decline is 2131231410 and its _low form is 2131231411.
   */
  public static final int ic_call_answer = 2131231406;
  
  public static final int ic_call_answer_low = 2131231407;
  
  public static final int ic_call_answer_video = 2131231408;
  
  public static final int ic_call_answer_video_low = 2131231409;
  
  public static final int ic_call_decline = 2131231410;
  
  public static final int ic_call_decline_low = 2131231411;
  
  public static final int ic_camera = 2131231412;
  
  public static final int ic_camera_black = 2131231413;
  
  public static final int ic_camera_gray333 = 2131231414;
  
  public static final int ic_camera_white = 2131231415;
  
  public static final int ic_chat_head_def = 2131231416;
  
  public static final int ic_check_box_circle_nor = 2131231417;
  
  public static final int ic_check_box_circle_sel = 2131231418;
  
  public static final int ic_check_box_nor = 2131231419;
  
  public static final int ic_check_box_rect_nor = 2131231420;
  
  public static final int ic_check_box_rect_sel = 2131231421;
  
  public static final int ic_check_box_sel = 2131231422;
  
  /**
   * From here to ic_check_temp_x, each name and its _x form are adjacent, plain form first. For
   * example, ic_check_eye is 2131231423 and ic_check_eye_x is 2131231424; the run ends at
   * 2131231432.
   */
  public static final int ic_check_eye = 2131231423;
  
  public static final int ic_check_eye_x = 2131231424;
  
  public static final int ic_check_hand = 2131231425;
  
  public static final int ic_check_hand_x = 2131231426;
  
  public static final int ic_check_mouth = 2131231427;
  
  public static final int ic_check_mouth_x = 2131231428;
  
  public static final int ic_check_other = 2131231429;
  
  public static final int ic_check_other_x = 2131231430;
  
  public static final int ic_check_temp = 2131231431;
  
  public static final int ic_check_temp_x = 2131231432;
  
  public static final int ic_checked_checkbox = 2131231433;
  
  public static final int ic_clear = 2131231434;
  
  public static final int ic_clear_black_24 = 2131231435;
  
  public static final int ic_clock_black_24dp = 2131231436;
  
  public static final int ic_close = 2131231437;
  
  public static final int ic_close_dialog = 2131231438;
  
  public static final int ic_close_false = 2131231439;
  
  public static final int ic_close_gray = 2131231440;
  
  public static final int ic_close_one_phone_login = 2131231441;
  
  public static final int ic_close_preview = 2131231442;
  
  /**
   * Five values, 2131231443 to 2131231447, lie between ic_close_preview and this field.
   */
  public static final int ic_delete = 2131231448;
  
  public static final int ic_dialog_close_dark = 2131231452;
  
  public static final int ic_dialog_close_light = 2131231453;
  
  public static final int ic_download_gray = 2131231455;
  
  public static final int ic_error_red_48x48 = 2131231457;
  
  public static final int ic_finish = 2131231460;
  
  public static final int ic_finish_false = 2131231461;
  
  public static final int ic_flash_auto = 2131231462;
  
  public static final int ic_flash_off = 2131231463;
  
  public static final int ic_flash_on = 2131231464;
  
  /**
   * The sixteen collapse entries take 2131231468 to 2131231483, and the sixteen expand entries
   * continue from 2131231484 to 2131231499. Together the 32 values form one unbroken block. With
   * two-digit padding, collapse_NN equals 2131231468 + NN; for example, collapse_07 is 2131231475.
   */
  public static final int ic_group_collapse_00 = 2131231468;
  
  public static final int ic_group_collapse_01 = 2131231469;
  
  public static final int ic_group_collapse_02 = 2131231470;
  
  public static final int ic_group_collapse_03 = 2131231471;
  
  public static final int ic_group_collapse_04 = 2131231472;
  
  public static final int ic_group_collapse_05 = 2131231473;
  
  public static final int ic_group_collapse_06 = 2131231474;
  
  public static final int ic_group_collapse_07 = 2131231475;
  
  public static final int ic_group_collapse_08 = 2131231476;
  
  public static final int ic_group_collapse_09 = 2131231477;
  
  public static final int ic_group_collapse_10 = 2131231478;
  
  public static final int ic_group_collapse_11 = 2131231479;
  
  public static final int ic_group_collapse_12 = 2131231480;
  
  public static final int ic_group_collapse_13 = 2131231481;
  
  public static final int ic_group_collapse_14 = 2131231482;
  
  public static final int ic_group_collapse_15 = 2131231483;
  
  /**
   * expand_NN equals 2131231484 + NN, as with expand_12 at 2131231496. That sum holds only while
   * both runs keep their padding and stay unbroken.
   */
  public static final int ic_group_expand_00 = 2131231484;
  
  public static final int ic_group_expand_01 = 2131231485;
  
  public static final int ic_group_expand_02 = 2131231486;
  
  public static final int ic_group_expand_03 = 2131231487;
  
  public static final int ic_group_expand_04 = 2131231488;
  
  public static final int ic_group_expand_05 = 2131231489;
  
  public static final int ic_group_expand_06 = 2131231490;
  
  public static final int ic_group_expand_07 = 2131231491;
  
  public static final int ic_group_expand_08 = 2131231492;
  
  public static final int ic_group_expand_09 = 2131231493;
  
  public static final int ic_group_expand_10 = 2131231494;
  
  public static final int ic_group_expand_11 = 2131231495;
  
  public static final int ic_group_expand_12 = 2131231496;
  
  public static final int ic_group_expand_13 = 2131231497;
  
  public static final int ic_group_expand_14 = 2131231498;
  
  public static final int ic_group_expand_15 = 2131231499;
  
  /**
   * Six values, 2131231500 to 2131231505, are skipped after the last expand entry.
   */
  public static final int ic_input = 2131231506;
  
  public static final int ic_invite = 2131231507;
  
  public static final int ic_keyboard_black_24dp = 2131231508;
  
  public static final int ic_launcher_background = 2131231509;
  
  public static final int ic_launcher_foreground = 2131231510;
  
  public static final int ic_line_ver = 2131231511;
  
  public static final int ic_loading_rotate = 2131231513;
  
  public static final int ic_loading_two = 2131231514;
  
  public static final int ic_login_of_input_phone = 2131231515;
  
  public static final int ic_login_of_one_phone = 2131231516;
  
  public static final int ic_login_of_phone_parent = 2131231517;
  
  public static final int ic_login_of_phone_teacher = 2131231518;
  
  public static final int ic_login_of_wechat = 2131231519;
  
  public static final int ic_login_password = 2131231520;
  
  public static final int ic_login_phone = 2131231521;
  
  public static final int ic_login_welcome = 2131231522;
  
  public static final int ic_logo_xbkz = 2131231523;
  
  public static final int ic_m3_chip_check = 2131231525;
  
  public static final int ic_m3_chip_checked_circle = 2131231526;
  
  public static final int ic_m3_chip_close = 2131231527;
  
  public static final int ic_media_pause_dark = 2131231530;
  
  public static final int ic_media_pause_light = 2131231531;
  
  public static final int ic_media_play_dark = 2131231532;
  
  public static final int ic_media_play_light = 2131231533;
  
  public static final int ic_media_stop_dark = 2131231534;
  
  public static final int ic_media_stop_light = 2131231535;
  
  public static final int ic_message = 2131231542;
  
  /**
   * Starts 62 consecutive connected entries, with dark and light alternating. For index NN the
   * dark value is 2131231544 + 2·NN and the light value is one higher, so 05_dark is 2131231554
   * and 05_light is 2131231555.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231544;
  
  public static final int ic_mr_button_connected_00_light = 2131231545;
  
  public static final int ic_mr_button_connected_01_dark = 2131231546;
  
  public static final int ic_mr_button_connected_01_light = 2131231547;
  
  public static final int ic_mr_button_connected_02_dark = 2131231548;
  
  public static final int ic_mr_button_connected_02_light = 2131231549;
  
  public static final int ic_mr_button_connected_03_dark = 2131231550;
  
  public static final int ic_mr_button_connected_03_light = 2131231551;
  
  public static final int ic_mr_button_connected_04_dark = 2131231552;
  
  public static final int ic_mr_button_connected_04_light = 2131231553;
  
  public static final int ic_mr_button_connected_05_dark = 2131231554;
  
  public static final int ic_mr_button_connected_05_light = 2131231555;
  
  public static final int ic_mr_button_connected_06_dark = 2131231556;
  
  public static final int ic_mr_button_connected_06_light = 2131231557;
  
  public static final int ic_mr_button_connected_07_dark = 2131231558;
  
  public static final int ic_mr_button_connected_07_light = 2131231559;
  
  public static final int ic_mr_button_connected_08_dark = 2131231560;
  
  public static final int ic_mr_button_connected_08_light = 2131231561;
  
  public static final int ic_mr_button_connected_09_dark = 2131231562;
  
  public static final int ic_mr_button_connected_09_light = 2131231563;
  
  public static final int ic_mr_button_connected_10_dark = 2131231564;
  
  public static final int ic_mr_button_connected_10_light = 2131231565;
  
  public static final int ic_mr_button_connected_11_dark = 2131231566;
  
  public static final int ic_mr_button_connected_11_light = 2131231567;
  
  public static final int ic_mr_button_connected_12_dark = 2131231568;
  
  public static final int ic_mr_button_connected_12_light = 2131231569;
  
  public static final int ic_mr_button_connected_13_dark = 2131231570;
  
  public static final int ic_mr_button_connected_13_light = 2131231571;
  
  public static final int ic_mr_button_connected_14_dark = 2131231572;
  
  public static final int ic_mr_button_connected_14_light = 2131231573;
  
  public static final int ic_mr_button_connected_15_dark = 2131231574;
  
  public static final int ic_mr_button_connected_15_light = 2131231575;
  
  public static final int ic_mr_button_connected_16_dark = 2131231576;
  
  public static final int ic_mr_button_connected_16_light = 2131231577;
  
  public static final int ic_mr_button_connected_17_dark = 2131231578;
  
  public static final int ic_mr_button_connected_17_light = 2131231579;
  
  public static final int ic_mr_button_connected_18_dark = 2131231580;
  
  public static final int ic_mr_button_connected_18_light = 2131231581;
  
  public static final int ic_mr_button_connected_19_dark = 2131231582;
  
  public static final int ic_mr_button_connected_19_light = 2131231583;
  
  public static final int ic_mr_button_connected_20_dark = 2131231584;
  
  public static final int ic_mr_button_connected_20_light = 2131231585;
  
  public static final int ic_mr_button_connected_21_dark = 2131231586;
  
  public static final int ic_mr_button_connected_21_light = 2131231587;
  
  public static final int ic_mr_button_connected_22_dark = 2131231588;
  
  public static final int ic_mr_button_connected_22_light = 2131231589;
  
  public static final int ic_mr_button_connected_23_dark = 2131231590;
  
  public static final int ic_mr_button_connected_23_light = 2131231591;
  
  public static final int ic_mr_button_connected_24_dark = 2131231592;
  
  public static final int ic_mr_button_connected_24_light = 2131231593;
  
  public static final int ic_mr_button_connected_25_dark = 2131231594;
  
  public static final int ic_mr_button_connected_25_light = 2131231595;
  
  public static final int ic_mr_button_connected_26_dark = 2131231596;
  
  public static final int ic_mr_button_connected_26_light = 2131231597;
  
  public static final int ic_mr_button_connected_27_dark = 2131231598;
  
  public static final int ic_mr_button_connected_27_light = 2131231599;
  
  public static final int ic_mr_button_connected_28_dark = 2131231600;
  
  public static final int ic_mr_button_connected_28_light = 2131231601;
  
  public static final int ic_mr_button_connected_29_dark = 2131231602;
  
  public static final int ic_mr_button_connected_29_light = 2131231603;
  
  public static final int ic_mr_button_connected_30_dark = 2131231604;
  
  public static final int ic_mr_button_connected_30_light = 2131231605;
  
  /**
   * The connecting entries continue with no gap. Dark is 2131231606 + 2·NN, so 30_dark is
   * 2131231666 and 30_light is 2131231667. Together, the connected and connecting entries cover
   * 124 consecutive values from 2131231544.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231606;
  
  public static final int ic_mr_button_connecting_00_light = 2131231607;
  
  public static final int ic_mr_button_connecting_01_dark = 2131231608;
  
  public static final int ic_mr_button_connecting_01_light = 2131231609;
  
  public static final int ic_mr_button_connecting_02_dark = 2131231610;
  
  public static final int ic_mr_button_connecting_02_light = 2131231611;
  
  public static final int ic_mr_button_connecting_03_dark = 2131231612;
  
  public static final int ic_mr_button_connecting_03_light = 2131231613;
  
  public static final int ic_mr_button_connecting_04_dark = 2131231614;
  
  public static final int ic_mr_button_connecting_04_light = 2131231615;
  
  public static final int ic_mr_button_connecting_05_dark = 2131231616;
  
  public static final int ic_mr_button_connecting_05_light = 2131231617;
  
  public static final int ic_mr_button_connecting_06_dark = 2131231618;
  
  public static final int ic_mr_button_connecting_06_light = 2131231619;
  
  public static final int ic_mr_button_connecting_07_dark = 2131231620;
  
  public static final int ic_mr_button_connecting_07_light = 2131231621;
  
  public static final int ic_mr_button_connecting_08_dark = 2131231622;
  
  public static final int ic_mr_button_connecting_08_light = 2131231623;
  
  public static final int ic_mr_button_connecting_09_dark = 2131231624;
  
  public static final int ic_mr_button_connecting_09_light = 2131231625;
  
  public static final int ic_mr_button_connecting_10_dark = 2131231626;
  
  public static final int ic_mr_button_connecting_10_light = 2131231627;
  
  public static final int ic_mr_button_connecting_11_dark = 2131231628;
  
  public static final int ic_mr_button_connecting_11_light = 2131231629;
  
  public static final int ic_mr_button_connecting_12_dark = 2131231630;
  
  public static final int ic_mr_button_connecting_12_light = 2131231631;
  
  public static final int ic_mr_button_connecting_13_dark = 2131231632;
  
  public static final int ic_mr_button_connecting_13_light = 2131231633;
  
  public static final int ic_mr_button_connecting_14_dark = 2131231634;
  
  public static final int ic_mr_button_connecting_14_light = 2131231635;
  
  public static final int ic_mr_button_connecting_15_dark = 2131231636;
  
  public static final int ic_mr_button_connecting_15_light = 2131231637;
  
  public static final int ic_mr_button_connecting_16_dark = 2131231638;
  
  public static final int ic_mr_button_connecting_16_light = 2131231639;
  
  public static final int ic_mr_button_connecting_17_dark = 2131231640;
  
  public static final int ic_mr_button_connecting_17_light = 2131231641;
  
  public static final int ic_mr_button_connecting_18_dark = 2131231642;
  
  public static final int ic_mr_button_connecting_18_light = 2131231643;
  
  public static final int ic_mr_button_connecting_19_dark = 2131231644;
  
  public static final int ic_mr_button_connecting_19_light = 2131231645;
  
  public static final int ic_mr_button_connecting_20_dark = 2131231646;
  
  public static final int ic_mr_button_connecting_20_light = 2131231647;
  
  public static final int ic_mr_button_connecting_21_dark = 2131231648;
  
  public static final int ic_mr_button_connecting_21_light = 2131231649;
  
  public static final int ic_mr_button_connecting_22_dark = 2131231650;
  
  public static final int ic_mr_button_connecting_22_light = 2131231651;
  
  public static final int ic_mr_button_connecting_23_dark = 2131231652;
  
  public static final int ic_mr_button_connecting_23_light = 2131231653;
  
  public static final int ic_mr_button_connecting_24_dark = 2131231654;
  
  public static final int ic_mr_button_connecting_24_light = 2131231655;
  
  public static final int ic_mr_button_connecting_25_dark = 2131231656;
  
  public static final int ic_mr_button_connecting_25_light = 2131231657;
  
  public static final int ic_mr_button_connecting_26_dark = 2131231658;
  
  public static final int ic_mr_button_connecting_26_light = 2131231659;
  
  public static final int ic_mr_button_connecting_27_dark = 2131231660;
  
  public static final int ic_mr_button_connecting_27_light = 2131231661;
  
  public static final int ic_mr_button_connecting_28_dark = 2131231662;
  
  public static final int ic_mr_button_connecting_28_light = 2131231663;
  
  public static final int ic_mr_button_connecting_29_dark = 2131231664;
  
  public static final int ic_mr_button_connecting_29_light = 2131231665;
  
  public static final int ic_mr_button_connecting_30_dark = 2131231666;
  
  public static final int ic_mr_button_connecting_30_light = 2131231667;
  
  /**
   * The disabled, disconnected, grey and wifi entries, followed by the four ic_mtrl_ fields,
   * extend the same run. The 135 fields from ic_mr_button_connected_00_dark to
   * ic_mtrl_chip_close_circle hold every value from 2131231544 to 2131231678.
   */
  public static final int ic_mr_button_disabled_dark = 2131231668;
  
  public static final int ic_mr_button_disabled_light = 2131231669;
  
  public static final int ic_mr_button_disconnected_dark = 2131231670;
  
  public static final int ic_mr_button_disconnected_light = 2131231671;
  
  public static final int ic_mr_button_grey = 2131231672;
  
  public static final int ic_mr_wifi_icon_dark = 2131231673;
  
  public static final int ic_mr_wifi_icon_light = 2131231674;
  
  public static final int ic_mtrl_checked_circle = 2131231675;
  
  public static final int ic_mtrl_chip_checked_black = 2131231676;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231677;
  
  public static final int ic_mtrl_chip_close_circle = 2131231678;
  
  /**
   * Eight values, 2131231679 to 2131231686, are skipped before 2131231687.
   */
  public static final int ic_new_create_blue = 2131231687;
  
  public static final int ic_paly_finish = 2131231690;
  
  /**
   * After ic_paly_finish at 2131231690, seventeen values, 2131231691 to 2131231707, appear in no
   * field before this one.
   */
  public static final int ic_pause_false = 2131231708;
  
  public static final int ic_pause_true = 2131231709;
  
  public static final int ic_phone = 2131231711;
  
  public static final int ic_photo = 2131231712;
  
  public static final int ic_play_video = 2131231714;
  
  public static final int ic_pulltorefresh_arrow = 2131231715;
  
  public static final int ic_radio_nor = 2131231717;
  
  /**
   * Each sel_parent and sel_teacher entry has an _xbkz form directly above it in value: 2131231718
   * and 2131231719, then 2131231720 and 2131231721.
   */
  public static final int ic_radio_sel_parent = 2131231718;
  
  public static final int ic_radio_sel_parent_xbkz = 2131231719;
  
  public static final int ic_radio_sel_teacher = 2131231720;
  
  public static final int ic_radio_sel_teacher_xbkz = 2131231721;
  
  public static final int ic_repeat_black_24dp = 2131231724;
  
  public static final int ic_right_green_48x48 = 2131231728;
  
  public static final int ic_school_video = 2131231729;
  
  public static final int ic_search = 2131231730;
  
  public static final int ic_search_black_24 = 2131231731;
  
  public static final int ic_search_title_bar = 2131231732;
  
  public static final int ic_show_class_list = 2131231738;
  
  public static final int ic_sign_clock = 2131231739;
  
  public static final int ic_sign_in = 2131231742;
  
  public static final int ic_sign_out = 2131231743;
  
  public static final int ic_speak = 2131231746;
  
  public static final int ic_speak_false = 2131231747;
  
  public static final int ic_speak_pause = 2131231748;
  
  public static final int ic_speaking = 2131231749;
  
  public static final int ic_start_img_foreground = 2131231750;
  
  public static final int ic_start_img_foreground_1 = 2131231751;
  
  public static final int ic_start_up_img = 2131231753;
  
  public static final int ic_stop = 2131231754;
  
  public static final int ic_stop_false = 2131231755;
  
  public static final int ic_swipe_arrow_left_gray = 2131231757;
  
  public static final int ic_switch_camera = 2131231758;
  
  public static final int ic_take_photo = 2131231763;
  
  /**
   * Twenty-two values, 2131231764 to 2131231785, lie between ic_take_photo and this field.
   */
  public static final int ic_tip = 2131231786;
  
  public static final int ic_tv_restart = 2131231787;
  
  public static final int ic_tv_start = 2131231788;
  
  public static final int ic_unchecked_checkbox = 2131231789;
  
  /**
   * Each user_menu name and its _teacher form are adjacent, but the pairs are not contiguous with
   * each other. cache_teacher ends at 2131231797, icp starts at 2131231800, off starts at
   * 2131231803 and password starts at 2131231806.
   */
  public static final int ic_user_menu_about = 2131231792;
  
  public static final int ic_user_menu_about_teacher = 2131231793;
  
  public static final int ic_user_menu_bind = 2131231794;
  
  public static final int ic_user_menu_bind_teacher = 2131231795;
  
  public static final int ic_user_menu_cache = 2131231796;
  
  public static final int ic_user_menu_cache_teacher = 2131231797;
  
  public static final int ic_user_menu_icp = 2131231800;
  
  public static final int ic_user_menu_icp_teacher = 2131231801;
  
  public static final int ic_user_menu_off = 2131231803;
  
  public static final int ic_user_menu_off_teacher = 2131231804;
  
  public static final int ic_user_menu_password = 2131231806;
  
  public static final int ic_user_menu_password_teacher = 2131231807;
  
  public static final int ic_user_menu_robot = 2131231808;
  
  public static final int ic_user_menu_robot_teacher = 2131231809;
  
  public static final int ic_vol_mute = 2131231813;
  
  public static final int ic_vol_type_speaker_dark = 2131231814;
  
  public static final int ic_vol_type_speaker_group_dark = 2131231815;
  
  public static final int ic_vol_type_speaker_group_light = 2131231816;
  
  public static final int ic_vol_type_speaker_light = 2131231817;
  
  public static final int ic_vol_type_tv_dark = 2131231818;
  
  public static final int ic_vol_type_tv_light = 2131231819;
  
  public static final int ic_vol_unmute = 2131231820;
  
  public static final int ic_warnning_small = 2131231825;
  
  public static final int ic_wechat = 2131231826;
  
  public static final int ic_work_msg = 2131231827;
  
  public static final int ic_work_msg_white = 2131231828;
  
  public static final int icon_background = 2131231838;
  
  public static final int icon_close = 2131231839;
  
  public static final int icon_refresh = 2131231841;
  
  public static final int img_default = 2131231845;
  
  public static final int img_logo_one_login_parent = 2131231846;
  
  public static final int img_logo_one_login_teacher = 2131231847;
  
  public static final int img_page_empty_2 = 2131231848;
  
  public static final int item_drwo_icon = 2131231864;
  
  public static final int item_up_icon = 2131231865;
  
  public static final int left_back_icon = 2131231878;
  
  public static final int linkman_selected = 2131231885;
  
  public static final int list_head_bg = 2131231887;
  
  /**
   * loading_NN equals 2131231892 + NN for 01 to 12, so loading_12 is 2131231904.
   * loading_back_shape follows at 2131231905.
   */
  public static final int loading_01 = 2131231893;
  
  public static final int loading_02 = 2131231894;
  
  public static final int loading_03 = 2131231895;
  
  public static final int loading_04 = 2131231896;
  
  public static final int loading_05 = 2131231897;
  
  public static final int loading_06 = 2131231898;
  
  public static final int loading_07 = 2131231899;
  
  public static final int loading_08 = 2131231900;
  
  public static final int loading_09 = 2131231901;
  
  public static final int loading_10 = 2131231902;
  
  public static final int loading_11 = 2131231903;
  
  public static final int loading_12 = 2131231904;
  
  public static final int loading_back_shape = 2131231905;
  
  public static final int location_select_icon = 2131231907;
  
  public static final int location_unselect_icon = 2131231908;
  
  public static final int lock = 2131231909;
  
  /**
   * The four login_btn_ entries run 2131231911 to 2131231914, and login_del_icon continues at
   * 2131231915.
   */
  public static final int login_btn_bg = 2131231911;
  
  public static final int login_btn_normal = 2131231912;
  
  public static final int login_btn_press = 2131231913;
  
  public static final int login_btn_unable = 2131231914;
  
  public static final int login_del_icon = 2131231915;
  
  /**
   * The m3_ entries take 2131231918 and 2131231919, skip 2131231920, then take every value from
   * 2131231921 to 2131231928.
   */
  public static final int m3_avd_hide_password = 2131231918;
  
  public static final int m3_avd_show_password = 2131231919;
  
  public static final int m3_password_eye = 2131231921;
  
  public static final int m3_popupmenu_background_overlay = 2131231922;
  
  public static final int m3_radiobutton_ripple = 2131231923;
  
  public static final int m3_selection_control_ripple = 2131231924;
  
  public static final int m3_tabs_background = 2131231925;
  
  public static final int m3_tabs_line_indicator = 2131231926;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231927;
  
  public static final int m3_tabs_transparent_background = 2131231928;
  
  /**
   * Two values, 2131231929 and 2131231930, are skipped here. The ten material_ entries then take
   * 2131231931 to 2131231940.
   */
  public static final int material_cursor_drawable = 2131231931;
  
  public static final int material_ic_calendar_black_24dp = 2131231932;
  
  public static final int material_ic_clear_black_24dp = 2131231933;
  
  public static final int material_ic_edit_black_24dp = 2131231934;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231935;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231936;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231937;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231938;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231939;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231940;
  
  /**
   * Starts 76 consecutive fields, ending with media_session_service_notification_ic_music_note,
   * that cover every value from 2131231941 to 2131232016.
   */
  public static final int media3_icon_album = 2131231941;
  
  public static final int media3_icon_artist = 2131231942;
  
  public static final int media3_icon_block = 2131231943;
  
  public static final int media3_icon_bookmark_filled = 2131231944;
  
  public static final int media3_icon_bookmark_unfilled = 2131231945;
  
  public static final int media3_icon_check_circle_filled = 2131231946;
  
  public static final int media3_icon_check_circle_unfilled = 2131231947;
  
  public static final int media3_icon_circular_play = 2131231948;
  
  public static final int media3_icon_closed_captions = 2131231949;
  
  public static final int media3_icon_closed_captions_off = 2131231950;
  
  public static final int media3_icon_fast_forward = 2131231951;
  
  public static final int media3_icon_feed = 2131231952;
  
  public static final int media3_icon_flag_filled = 2131231953;
  
  public static final int media3_icon_flag_unfilled = 2131231954;
  
  public static final int media3_icon_heart_filled = 2131231955;
  
  public static final int media3_icon_heart_unfilled = 2131231956;
  
  public static final int media3_icon_minus = 2131231957;
  
  public static final int media3_icon_minus_circle_filled = 2131231958;
  
  public static final int media3_icon_minus_circle_unfilled = 2131231959;
  
  public static final int media3_icon_next = 2131231960;
  
  public static final int media3_icon_pause = 2131231961;
  
  public static final int media3_icon_play = 2131231962;
  
  public static final int media3_icon_playback_speed = 2131231963;
  
  /**
   * The seven speed entries from 0_5 to 2_0 take 2131231964 to 2131231970. Every suffix is one
   * digit, an underscore and one digit, so textual order here matches the order of the numbers.
   */
  public static final int media3_icon_playback_speed_0_5 = 2131231964;
  
  public static final int media3_icon_playback_speed_0_8 = 2131231965;
  
  public static final int media3_icon_playback_speed_1_0 = 2131231966;
  
  public static final int media3_icon_playback_speed_1_2 = 2131231967;
  
  public static final int media3_icon_playback_speed_1_5 = 2131231968;
  
  public static final int media3_icon_playback_speed_1_8 = 2131231969;
  
  public static final int media3_icon_playback_speed_2_0 = 2131231970;
  
  public static final int media3_icon_playlist_add = 2131231971;
  
  public static final int media3_icon_playlist_remove = 2131231972;
  
  public static final int media3_icon_plus = 2131231973;
  
  public static final int media3_icon_plus_circle_filled = 2131231974;
  
  public static final int media3_icon_plus_circle_unfilled = 2131231975;
  
  public static final int media3_icon_previous = 2131231976;
  
  public static final int media3_icon_quality = 2131231977;
  
  public static final int media3_icon_queue_add = 2131231978;
  
  public static final int media3_icon_queue_next = 2131231979;
  
  public static final int media3_icon_queue_remove = 2131231980;
  
  public static final int media3_icon_radio = 2131231981;
  
  public static final int media3_icon_repeat_all = 2131231982;
  
  public static final int media3_icon_repeat_off = 2131231983;
  
  public static final int media3_icon_repeat_one = 2131231984;
  
  public static final int media3_icon_rewind = 2131231985;
  
  public static final int media3_icon_settings = 2131231986;
  
  public static final int media3_icon_share = 2131231987;
  
  public static final int media3_icon_shuffle_off = 2131231988;
  
  public static final int media3_icon_shuffle_on = 2131231989;
  
  public static final int media3_icon_shuffle_star = 2131231990;
  
  public static final int media3_icon_signal = 2131231991;
  
  public static final int media3_icon_skip_back = 2131231992;
  
  public static final int media3_icon_skip_back_10 = 2131231993;
  
  public static final int media3_icon_skip_back_15 = 2131231994;
  
  public static final int media3_icon_skip_back_30 = 2131231995;
  
  /**
   * The skip_back suffixes sort as 10, 15, 30, 5 in ASCII, so _5 holds 2131231996, the highest of
   * the group, one above _30 at 2131231995. A value here does not grow with the number in its
   * suffix.
   */
  public static final int media3_icon_skip_back_5 = 2131231996;
  
  public static final int media3_icon_skip_forward = 2131231997;
  
  public static final int media3_icon_skip_forward_10 = 2131231998;
  
  public static final int media3_icon_skip_forward_15 = 2131231999;
  
  public static final int media3_icon_skip_forward_30 = 2131232000;
  
  /**
   * Same ordering as the skip_back group: _10, _15 and _30 take 2131231998 to 2131232000, and _5
   * comes last at 2131232001.
   */
  public static final int media3_icon_skip_forward_5 = 2131232001;
  
  public static final int media3_icon_star_filled = 2131232002;
  
  public static final int media3_icon_star_unfilled = 2131232003;
  
  public static final int media3_icon_stop = 2131232004;
  
  public static final int media3_icon_subtitles = 2131232005;
  
  public static final int media3_icon_subtitles_off = 2131232006;
  
  public static final int media3_icon_sync = 2131232007;
  
  public static final int media3_icon_thumb_down_filled = 2131232008;
  
  public static final int media3_icon_thumb_down_unfilled = 2131232009;
  
  public static final int media3_icon_thumb_up_filled = 2131232010;
  
  public static final int media3_icon_thumb_up_unfilled = 2131232011;
  
  public static final int media3_icon_volume_down = 2131232012;
  
  public static final int media3_icon_volume_off = 2131232013;
  
  public static final int media3_icon_volume_up = 2131232014;
  
  public static final int media3_notification_small_icon = 2131232015;
  
  public static final int media_session_service_notification_ic_music_note = 2131232016;
  
  /**
   * Twenty-five values, 2131232017 to 2131232041, are skipped after the media3 run. The 30 mr_
   * fields then take every value from 2131232042 to 2131232071.
   */
  public static final int mr_button_connected_dark = 2131232042;
  
  public static final int mr_button_connected_light = 2131232043;
  
  public static final int mr_button_connecting_dark = 2131232044;
  
  public static final int mr_button_connecting_light = 2131232045;
  
  public static final int mr_button_dark = 2131232046;
  
  public static final int mr_button_dark_static = 2131232047;
  
  public static final int mr_button_light = 2131232048;
  
  public static final int mr_button_light_static = 2131232049;
  
  public static final int mr_cast_checkbox = 2131232050;
  
  public static final int mr_cast_group_seekbar_track = 2131232051;
  
  public static final int mr_cast_mute_button = 2131232052;
  
  public static final int mr_cast_route_seekbar_track = 2131232053;
  
  public static final int mr_cast_stop = 2131232054;
  
  public static final int mr_cast_thumb = 2131232055;
  
  public static final int mr_dialog_close_dark = 2131232056;
  
  public static final int mr_dialog_close_light = 2131232057;
  
  public static final int mr_dialog_material_background_dark = 2131232058;
  
  public static final int mr_dialog_material_background_light = 2131232059;
  
  public static final int mr_group_collapse = 2131232060;
  
  public static final int mr_group_expand = 2131232061;
  
  public static final int mr_media_pause_dark = 2131232062;
  
  public static final int mr_media_pause_light = 2131232063;
  
  public static final int mr_media_play_dark = 2131232064;
  
  public static final int mr_media_play_light = 2131232065;
  
  public static final int mr_media_stop_dark = 2131232066;
  
  public static final int mr_media_stop_light = 2131232067;
  
  public static final int mr_vol_type_audiotrack_dark = 2131232068;
  
  public static final int mr_vol_type_audiotrack_light = 2131232069;
  
  public static final int mr_wifi_icon_dark = 2131232070;
  
  public static final int mr_wifi_icon_light = 2131232071;
  
  /**
   * Six values are skipped after mr_wifi_icon_light. The 37 mtrl_ fields take 2131232078 to
   * 2131232114, and the four fields after them continue to 2131232118.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232078;
  
  public static final int mtrl_checkbox_button = 2131232079;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131232080;
  
  public static final int mtrl_checkbox_button_icon = 2131232081;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232082;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232083;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232084;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232085;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232086;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232087;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131232088;
  
  public static final int mtrl_dialog_background = 2131232089;
  
  public static final int mtrl_dropdown_arrow = 2131232090;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232091;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232092;
  
  public static final int mtrl_ic_cancel = 2131232093;
  
  public static final int mtrl_ic_check_mark = 2131232094;
  
  public static final int mtrl_ic_checkbox_checked = 2131232095;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131232096;
  
  public static final int mtrl_ic_error = 2131232097;
  
  public static final int mtrl_ic_indeterminate = 2131232098;
  
  public static final int mtrl_navigation_bar_item_background = 2131232099;
  
  public static final int mtrl_popupmenu_background = 2131232100;
  
  public static final int mtrl_popupmenu_background_overlay = 2131232101;
  
  /**
   * The ten switch_thumb entries run 2131232102 to 2131232111. The track and its decoration follow
   * at 2131232112 and 2131232113.
   */
  public static final int mtrl_switch_thumb = 2131232102;
  
  public static final int mtrl_switch_thumb_checked = 2131232103;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131232104;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131232105;
  
  public static final int mtrl_switch_thumb_pressed = 2131232106;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131232107;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232108;
  
  public static final int mtrl_switch_thumb_unchecked = 2131232109;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131232110;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232111;
  
  public static final int mtrl_switch_track = 2131232112;
  
  public static final int mtrl_switch_track_decoration = 2131232113;
  
  public static final int mtrl_tabs_default_indicator = 2131232114;
  
  public static final int my_cursor = 2131232115;
  
  public static final int mytel_app_launcher = 2131232116;
  
  public static final int navigation_empty_icon = 2131232117;
  
  public static final int new_icon = 2131232118;
  
  /**
   * Four values, 2131232119 to 2131232122, are skipped. The notification_ entries then run to
   * 2131232134. notificationicon at 2131232135 sorts after them because '_' comes before 'i' in
   * ASCII.
   */
  public static final int notification_action_background = 2131232123;
  
  public static final int notification_bg = 2131232124;
  
  public static final int notification_bg_low = 2131232125;
  
  public static final int notification_bg_low_normal = 2131232126;
  
  public static final int notification_bg_low_pressed = 2131232127;
  
  public static final int notification_bg_normal = 2131232128;
  
  public static final int notification_bg_normal_pressed = 2131232129;
  
  public static final int notification_icon_background = 2131232130;
  
  public static final int notification_oversize_large_icon_bg = 2131232131;
  
  public static final int notification_template_icon_bg = 2131232132;
  
  public static final int notification_template_icon_low_bg = 2131232133;
  
  public static final int notification_tile_bg = 2131232134;
  
  public static final int notificationicon = 2131232135;
  
  public static final int notify_panel_notification_icon_bg = 2131232136;
  
  public static final int obj_icon = 2131232137;
  
  public static final int older_img = 2131232138;
  
  public static final int older_pay_msg_not_icon = 2131232139;
  
  public static final int older_pay_msg_ok_icon = 2131232140;
  
  /**
   * Fifteen values, 2131232141 to 2131232155, lie between older_pay_msg_ok_icon and this field.
   */
  public static final int permission_description_popup_bg = 2131232156;
  
  public static final int phone = 2131232157;
  
  /**
   * Four values, 2131232158 to 2131232161, are skipped after phone.
   */
  public static final int progressbar = 2131232162;
  
  public static final int progressbar_horizontal = 2131232163;
  
  public static final int progressloading = 2131232164;
  
  public static final int public_base_error = 2131232165;
  
  public static final int public_base_not_data = 2131232166;
  
  public static final int public_base_not_net = 2131232167;
  
  public static final int public_base_not_net_btn_bg = 2131232168;
  
  /**
   * The four public_base_ entries end at 2131232168, and this field skips 2131232169 and
   * 2131232170.
   */
  public static final int public_load_bg_bg = 2131232171;
  
  public static final int public_load_image_bg = 2131232172;
  
  public static final int push_pure_close = 2131232174;
  
  /**
   * Forty values, 2131232175 to 2131232214, separate push_pure_close from this field.
   */
  public static final int qlt_bus_shape_text_fbc33e_bg = 2131232215;
  
  public static final int qlt_location_select_icon = 2131232235;
  
  public static final int qlt_location_unselect_icon = 2131232236;
  
  public static final int qlt_search_icon = 2131232242;
  
  /**
   * Begins 41 consecutive fields covering every value from 2131232259 to 2131232299. rainbow_ic
   * continues at 2131232300.
   */
  public static final int quantum_ic_art_track_grey600_48 = 2131232259;
  
  public static final int quantum_ic_bigtop_updates_white_24 = 2131232260;
  
  public static final int quantum_ic_cast_connected_white_24 = 2131232261;
  
  public static final int quantum_ic_cast_white_36 = 2131232262;
  
  public static final int quantum_ic_clear_white_24 = 2131232263;
  
  public static final int quantum_ic_closed_caption_grey600_36 = 2131232264;
  
  public static final int quantum_ic_closed_caption_white_36 = 2131232265;
  
  public static final int quantum_ic_forward_10_white_24 = 2131232266;
  
  public static final int quantum_ic_forward_30_grey600_36 = 2131232267;
  
  public static final int quantum_ic_forward_30_white_24 = 2131232268;
  
  public static final int quantum_ic_forward_30_white_36 = 2131232269;
  
  public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131232270;
  
  public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131232271;
  
  public static final int quantum_ic_pause_circle_filled_white_36 = 2131232272;
  
  public static final int quantum_ic_pause_grey600_36 = 2131232273;
  
  public static final int quantum_ic_pause_grey600_48 = 2131232274;
  
  public static final int quantum_ic_pause_white_24 = 2131232275;
  
  public static final int quantum_ic_play_arrow_grey600_36 = 2131232276;
  
  public static final int quantum_ic_play_arrow_grey600_48 = 2131232277;
  
  public static final int quantum_ic_play_arrow_white_24 = 2131232278;
  
  public static final int quantum_ic_play_circle_filled_grey600_36 = 2131232279;
  
  public static final int quantum_ic_play_circle_filled_white_36 = 2131232280;
  
  public static final int quantum_ic_refresh_white_24 = 2131232281;
  
  public static final int quantum_ic_replay_10_white_24 = 2131232282;
  
  public static final int quantum_ic_replay_30_grey600_36 = 2131232283;
  
  public static final int quantum_ic_replay_30_white_24 = 2131232284;
  
  public static final int quantum_ic_replay_30_white_36 = 2131232285;
  
  public static final int quantum_ic_replay_white_24 = 2131232286;
  
  public static final int quantum_ic_skip_next_grey600_36 = 2131232287;
  
  public static final int quantum_ic_skip_next_white_24 = 2131232288;
  
  public static final int quantum_ic_skip_next_white_36 = 2131232289;
  
  public static final int quantum_ic_skip_previous_grey600_36 = 2131232290;
  
  public static final int quantum_ic_skip_previous_white_24 = 2131232291;
  
  public static final int quantum_ic_skip_previous_white_36 = 2131232292;
  
  public static final int quantum_ic_stop_grey600_36 = 2131232293;
  
  public static final int quantum_ic_stop_grey600_48 = 2131232294;
  
  public static final int quantum_ic_stop_white_24 = 2131232295;
  
  public static final int quantum_ic_volume_off_grey600_36 = 2131232296;
  
  public static final int quantum_ic_volume_off_white_36 = 2131232297;
  
  public static final int quantum_ic_volume_up_grey600_36 = 2131232298;
  
  public static final int quantum_ic_volume_up_white_36 = 2131232299;
  
  public static final int rainbow_ic = 2131232300;
  
  public static final int red_icon = 2131232304;
  
  public static final int right_jjiantou_icon = 2131232314;
  
  public static final int select_btn_checkbox_bg = 2131232330;
  
  public static final int select_check_box_icon = 2131232331;
  
  public static final int selector_check_btn_select = 2131232336;
  
  public static final int selector_pickerview_btn = 2131232337;
  
  public static final int shadow_list = 2131232347;
  
  /**
   * The shape_ block starts at 2131232371, after shadow_list at 2131232347.
   */
  public static final int shape_009ee3_color_5 = 2131232371;
  
  public static final int shape_009ee3_color_5_line = 2131232372;
  
  public static final int shape_3587_20 = 2131232373;
  
  /**
   * The eight suffixes sort as 10, 12_5, 15, 2, 20, 4, 5, 8 and take 2131232375 to 2131232382 in
   * that order. So _2 at 2131232378 is one above _15.
   */
  public static final int shape_47d9d8_10 = 2131232375;
  
  public static final int shape_47d9d8_12_5 = 2131232376;
  
  public static final int shape_47d9d8_15 = 2131232377;
  
  public static final int shape_47d9d8_2 = 2131232378;
  
  public static final int shape_47d9d8_20 = 2131232379;
  
  public static final int shape_47d9d8_4 = 2131232380;
  
  public static final int shape_47d9d8_5 = 2131232381;
  
  public static final int shape_47d9d8_8 = 2131232382;
  
  public static final int shape_47d9d8_radio5_width1 = 2131232383;
  
  public static final int shape_a1dc9d_7_top = 2131232384;
  
  public static final int shape_app_color_20 = 2131232387;
  
  public static final int shape_app_color_24 = 2131232388;
  
  public static final int shape_app_color_5 = 2131232389;
  
  public static final int shape_app_color_8 = 2131232390;
  
  public static final int shape_app_color_8_line = 2131232391;
  
  public static final int shape_bg_1a3587ff_18 = 2131232395;
  
  public static final int shape_bg_26f55f4e_radio_13 = 2131232397;
  
  public static final int shape_bg_33fffff_radio_left_15 = 2131232400;
  
  public static final int shape_bg_4ac29a_27 = 2131232403;
  
  public static final int shape_bg_4ac29a_bdfff3_color_26 = 2131232404;
  
  public static final int shape_bg_666666_20 = 2131232406;
  
  public static final int shape_bg_999999_radius20 = 2131232408;
  
  public static final int shape_bg_color_26 = 2131232412;
  
  public static final int shape_bg_color_46 = 2131232415;
  
  public static final int shape_bg_color_47 = 2131232416;
  
  public static final int shape_bg_color_93 = 2131232417;
  
  public static final int shape_bg_d7fffe_radio_10 = 2131232421;
  
  public static final int shape_bg_edit = 2131232422;
  
  public static final int shape_bg_edit_666666 = 2131232423;
  
  public static final int shape_bg_edit_line = 2131232424;
  
  public static final int shape_bg_f7f7f7_radius_4 = 2131232431;
  
  public static final int shape_bg_f9c484_radio5 = 2131232432;
  
  public static final int shape_bg_ffffff_radius_16top = 2131232440;
  
  public static final int shape_bg_ffffff_radius_4 = 2131232441;
  
  public static final int shape_bg_ffffff_radius_4_line = 2131232442;
  
  public static final int shape_bg_line_63acff = 2131232443;
  
  public static final int shape_bg_tag = 2131232451;
  
  public static final int shape_bottom_title_bg = 2131232452;
  
  public static final int shape_btn_bg = 2131232453;
  
  public static final int shape_btn_default = 2131232455;
  
  public static final int shape_btn_submit = 2131232461;
  
  public static final int shape_btn_submit_no = 2131232462;
  
  public static final int shape_ccfffff_10 = 2131232464;
  
  public static final int shape_daf7f7_4 = 2131232471;
  
  public static final int shape_daf7f7_6 = 2131232472;
  
  public static final int shape_ddddd_yuan = 2131232473;
  
  public static final int shape_dddddd_4 = 2131232474;
  
  public static final int shape_dddddd_8 = 2131232475;
  
  public static final int shape_dddddd_radio2_width1 = 2131232476;
  
  public static final int shape_dot_bg = 2131232477;
  
  public static final int shape_e6fffff_10 = 2131232478;
  
  public static final int shape_ef676a_7_top = 2131232481;
  
  public static final int shape_f8f8f8_15 = 2131232483;
  
  public static final int shape_f8f8f8_30 = 2131232484;
  
  public static final int shape_f8f8f8_4 = 2131232485;
  
  public static final int shape_ff7970_radio5_width1 = 2131232486;
  
  public static final int shape_ffe4e2_5 = 2131232487;
  
  /**
   * The suffixes 10, 15, 30, 4, 5, 7 and 8 run 2131232488 to 2131232494. The double-underscore
   * names follow them and come before _bottom_10 at 2131232498, because '_' sorts before 'b'.
   */
  public static final int shape_ffffff_10 = 2131232488;
  
  public static final int shape_ffffff_15 = 2131232489;
  
  public static final int shape_ffffff_30 = 2131232490;
  
  public static final int shape_ffffff_4 = 2131232491;
  
  public static final int shape_ffffff_5 = 2131232492;
  
  public static final int shape_ffffff_7 = 2131232493;
  
  public static final int shape_ffffff_8 = 2131232494;
  
  public static final int shape_ffffff__bottom_5 = 2131232495;
  
  public static final int shape_ffffff__top_10 = 2131232496;
  
  public static final int shape_ffffff__top_5 = 2131232497;
  
  public static final int shape_ffffff_bottom_10 = 2131232498;
  
  public static final int shape_ffffff_left_bottom = 2131232499;
  
  public static final int shape_ffffff_radio5_width1 = 2131232501;
  
  public static final int shape_ffffff_radius_23 = 2131232502;
  
  public static final int shape_ffffff_right_top = 2131232503;
  
  public static final int shape_line_ffc666_2 = 2131232508;
  
  public static final int shape_noraml = 2131232512;
  
  public static final int shape_picker_bg = 2131232513;
  
  public static final int shape_point_normal = 2131232514;
  
  public static final int shape_point_select = 2131232515;
  
  public static final int shape_read_action = 2131232520;
  
  public static final int shape_read_action1 = 2131232521;
  
  /**
   * Each radius group has gaps. The two 10_ entries take 2131232522 and 2131232523, and the 4_
   * entries start at 2131232531 but skip 2131232535. The 6_ entry lands at 2131232542 and the 8_
   * entry at 2131232543.
   */
  public static final int shape_round_10_47d9d8 = 2131232522;
  
  public static final int shape_round_10_dddddd = 2131232523;
  
  public static final int shape_round_4_47d9d8 = 2131232531;
  
  public static final int shape_round_4_47d9d8_dotted_line = 2131232532;
  
  public static final int shape_round_4_93d29b = 2131232533;
  
  public static final int shape_round_4_dddddd = 2131232534;
  
  public static final int shape_round_4_f86eb6 = 2131232536;
  
  public static final int shape_round_6_fff5ec = 2131232542;
  
  public static final int shape_round_8_47d9d8 = 2131232543;
  
  public static final int shape_selected = 2131232544;
  
  public static final int shard_bg_icon = 2131232551;
  
  public static final int shard_wx1_icon = 2131232554;
  
  public static final int shard_wx2_icon = 2131232555;
  
  public static final int smal_icon = 2131232563;
  
  public static final int stat_sys_third_app_notify = 2131232584;
  
  public static final int switch_close_icon = 2131232587;
  
  public static final int switch_open_icon = 2131232588;
  
  public static final int switch_tradck = 2131232589;
  
  public static final int temp_bg = 2131232610;
  
  public static final int test_level_drawable = 2131232613;
  
  public static final int three_no = 2131232615;
  
  public static final int three_ok = 2131232616;
  
  public static final int title_left_icon = 2131232622;
  
  public static final int tooltip_frame_dark = 2131232623;
  
  public static final int tooltip_frame_light = 2131232624;
  
  /**
   * Starts nineteen consecutive ucrop_ fields, 2131232627 to 2131232645. The next three names
   * continue the count up to 2131232648.
   */
  public static final int ucrop_crop = 2131232627;
  
  public static final int ucrop_ic_angle = 2131232628;
  
  public static final int ucrop_ic_crop = 2131232629;
  
  public static final int ucrop_ic_crop_unselected = 2131232630;
  
  public static final int ucrop_ic_cross = 2131232631;
  
  public static final int ucrop_ic_done = 2131232632;
  
  public static final int ucrop_ic_next = 2131232633;
  
  public static final int ucrop_ic_reset = 2131232634;
  
  public static final int ucrop_ic_rotate = 2131232635;
  
  public static final int ucrop_ic_rotate_unselected = 2131232636;
  
  public static final int ucrop_ic_scale = 2131232637;
  
  public static final int ucrop_ic_scale_unselected = 2131232638;
  
  public static final int ucrop_rotate = 2131232639;
  
  public static final int ucrop_scale = 2131232640;
  
  public static final int ucrop_shadow_upside = 2131232641;
  
  public static final int ucrop_vector_ic_crop = 2131232642;
  
  public static final int ucrop_vector_loader = 2131232643;
  
  public static final int ucrop_vector_loader_animated = 2131232644;
  
  public static final int ucrop_wrapper_controls_shape = 2131232645;
  
  public static final int unchecked = 2131232646;
  
  public static final int unlock = 2131232647;
  
  public static final int unselect_check_box_icon = 2131232648;
  
  /**
   * Thirty values, 2131232649 to 2131232678, are skipped before this field. The 30 video_ fields
   * that follow take every value from 2131232680 to 2131232709.
   */
  public static final int utils_toast_bg = 2131232679;
  
  public static final int video_back = 2131232680;
  
  public static final int video_backward_icon = 2131232681;
  
  public static final int video_brightness_6_white_36dp = 2131232682;
  
  public static final int video_click_error_selector = 2131232683;
  
  public static final int video_click_pause_selector = 2131232684;
  
  public static final int video_click_play_selector = 2131232685;
  
  public static final int video_dialog_progress = 2131232686;
  
  public static final int video_dialog_progress_bg = 2131232687;
  
  public static final int video_enlarge = 2131232688;
  
  public static final int video_error_normal = 2131232689;
  
  public static final int video_error_pressed = 2131232690;
  
  public static final int video_forward_icon = 2131232691;
  
  public static final int video_icon = 2131232692;
  
  public static final int video_jump_btn_bg = 2131232693;
  
  public static final int video_loading = 2131232694;
  
  public static final int video_loading_bg = 2131232695;
  
  public static final int video_pause_normal = 2131232696;
  
  public static final int video_pause_pressed = 2131232697;
  
  public static final int video_play_normal = 2131232698;
  
  public static final int video_play_pressed = 2131232699;
  
  public static final int video_progress = 2131232700;
  
  public static final int video_seek_progress = 2131232701;
  
  public static final int video_seek_thumb = 2131232702;
  
  public static final int video_seek_thumb_normal = 2131232703;
  
  public static final int video_seek_thumb_pressed = 2131232704;
  
  public static final int video_shrink = 2131232705;
  
  public static final int video_small_close = 2131232706;
  
  public static final int video_title_bg = 2131232707;
  
  public static final int video_volume_icon = 2131232708;
  
  public static final int video_volume_progress_bg = 2131232709;
  
  /**
   * Twenty values, 2131232710 to 2131232729, lie between video_volume_progress_bg and this field.
   */
  public static final int warning_filling = 2131232730;
  
  public static final int x_icon = 2131232742;
  
  /**
   * The yyt_ values climb with uneven steps: 2131232758, 2131232759 and 2131232760, then
   * 2131232768, 2131232780, 2131232783 to 2131232785, 2131232787 and finally 2131232789.
   */
  public static final int yyt_close_icon = 2131232758;
  
  public static final int yyt_common_ic_back_white = 2131232759;
  
  public static final int yyt_common_ic_scan = 2131232760;
  
  public static final int yyt_fami_ic_back_white = 2131232768;
  
  public static final int yyt_function_add_img_icon = 2131232780;
  
  public static final int yyt_function_btn_radio = 2131232783;
  
  public static final int yyt_function_btn_radio_new = 2131232784;
  
  public static final int yyt_function_del_img_icon = 2131232785;
  
  public static final int yyt_function_shape_dddddd_5 = 2131232787;
  
  /**
   * At 2131232789 this is the highest value in the class. The span from drawableBaseId's
   * 2131230848 covers 1942 numbers, of which 1111 are declared here. Integer.MAX_VALUE is 16250858
   * above this value, so int arithmetic that adds more than that to it overflows.
   */
  public static final int yyt_function_shape_round_5_ff6b60 = 2131232789;
}
