/*
 * Declares 1,959 named int constants in a single final class with no methods and no mutable state,
 * so nothing depends on call order and nothing is shared except these fixed values. The values
 * have no gaps and rise by one per declaration, from 2131230848 up to 2131232806, so a field's
 * value equals 2131230848 plus its zero-based position in the list. For example,
 * ic_launcher_background sits at position 661 and holds 2131230848 + 661 = 2131231509. In hex,
 * every value has the high 16 bits 0x7F08, and the low 16 bits run from 0x0080 to 0x0826. Every
 * initializer is a constant expression, so javac copies the number into each class that reads it;
 * callers compiled against an older value keep that older number until they are recompiled.
 */
package com.dalderen.app;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one; an instance would hold nothing, because every field is static. Each field is a constant
 * variable, so reading one neither loads nor initializes this class at run time: the compiler has
 * already put the number into the reader's bytecode. A nested class named drawable inside a class
 * R in this same package would have the binary name com.dalderen.app.R$drawable as well, so the
 * two could not exist side by side.
 */
public final class R$drawable {
    /**
     * title holds the lowest value in the class, 2131230848, or 0x7F080080. It is the only name
     * out of character-code order: under that order it would sit just before title_left_icon, yet
     * it comes first. Any code that assumes numeric order of these IDs matches the sorted order of
     * their names must treat title as the exception. The value is a compile-time constant, so it
     * can serve as a case label in a switch.
     */
    public static final int title = 2131230848;
    /**
     * From here to the end, names ascend by plain character-code comparison, and each value is
     * exactly one above the value on the line before. abc_ab_share_pack_mtrl_alpha is therefore
     * 2131230848 + 1 = 2131230849. Because the values rise strictly, no two fields share a number.
     * A switch whose case labels are any mix of these fields cannot fail to compile over duplicate
     * labels. The 79 names beginning with abc_ form one unbroken block, ending with
     * abc_vector_test at 2131230927.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230849;
    public static final int abc_action_bar_item_background_material = 2131230850;
    public static final int abc_btn_borderless_material = 2131230851;
    public static final int abc_btn_check_material = 2131230852;
    public static final int abc_btn_check_material_anim = 2131230853;
    /**
     * The suffixes 000 and 015 are compared character by character, not as numbers. They come out
     * in numeric order here only because both have the same width. abc_btn_check_to_on_mtrl_000 is
     * 2131230854, and abc_btn_check_to_on_mtrl_015 follows at 2131230855.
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
     * abc_btn_switch_to_on_mtrl_00001 (2131230862) and abc_btn_switch_to_on_mtrl_00012
     * (2131230863) are adjacent because 00001 sorts before 00012 at the fourth digit. Their values
     * differ by one, not eleven: a digit in a name never feeds into the value.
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
     * abc_vector_test closes the abc_ block at position 79, so it holds 2131230848 + 79 =
     * 2131230927. The next name, activity_banner_bg, takes 2131230928 because "ab" sorts before
     * "ac".
     */
    public static final int abc_vector_test = 2131230927;
    public static final int activity_banner_bg = 2131230928;
    public static final int add_family_icon = 2131230929;
    public static final int add_icon = 2131230930;
    public static final int add_img = 2131230931;
    public static final int add_img_icon = 2131230932;
    public static final int add_menu_icon = 2131230933;
    public static final int add_parent_icon = 2131230934;
    public static final int add_plus_icon = 2131230935;
    public static final int add_plus_tea_icon = 2131230936;
    public static final int add_radius_icon = 2131230937;
    public static final int add_stu_icon = 2131230938;
    public static final int add_stu_performance_bg = 2131230939;
    public static final int add_width_icon = 2131230940;
    /**
     * address_icon (2131230941) comes after every add_ name, such as add_width_icon (2131230940),
     * because '_' (code 95) sorts below 'r' (code 114). The same rule places any name with an
     * underscore before a longer word that shares its letters. Many neighbours below follow it.
     */
    public static final int address_icon = 2131230941;
    public static final int agree_select_not_icon = 2131230942;
    public static final int agree_select_ok_icon = 2131230943;
    public static final int agree_select_ok_parent_icon = 2131230944;
    public static final int allergy_icon = 2131230945;
    public static final int already_over_icon = 2131230946;
    public static final int analyze_icon = 2131230947;
    public static final int app_cb_password_see = 2131230948;
    public static final int app_dialog_bg = 2131230949;
    public static final int app_icon = 2131230950;
    public static final int app_image_return = 2131230951;
    public static final int app_image_round_background = 2131230952;
    public static final int app_logo = 2131230953;
    public static final int app_logo_background = 2131230954;
    /**
     * The approval_ names start at 2131230955, after app_logo_background (2131230954). The two
     * names share "app", and then '_' sorts before 'r'. The approval_ names run through
     * approval_shape_47d9d8_line_1 at 2131230979, 25 values in one block.
     */
    public static final int approval_add_icon = 2131230955;
    public static final int approval_add_img_icon = 2131230956;
    public static final int approval_await_icon = 2131230957;
    public static final int approval_btn_right_bg = 2131230958;
    /**
     * Numbered names sort as text. approval_icon10 and approval_icon11 therefore sit between
     * approval_icon1 (2131230959) and approval_icon2 (2131230962). approval_icon2 is three above
     * approval_icon1, not one. Code that derives one of these IDs by adding a count to
     * approval_icon1 lands on a different field than the number in the name suggests.
     */
    public static final int approval_icon1 = 2131230959;
    public static final int approval_icon10 = 2131230960;
    public static final int approval_icon11 = 2131230961;
    /**
     * approval_icon2 through approval_icon9 hold 2131230962 to 2131230969, a run with the same
     * step as their digits. That holds only because the two-digit names were already placed above
     * approval_icon2.
     */
    public static final int approval_icon2 = 2131230962;
    public static final int approval_icon3 = 2131230963;
    public static final int approval_icon4 = 2131230964;
    public static final int approval_icon5 = 2131230965;
    public static final int approval_icon6 = 2131230966;
    public static final int approval_icon7 = 2131230967;
    public static final int approval_icon8 = 2131230968;
    public static final int approval_icon9 = 2131230969;
    public static final int approval_ing_icon = 2131230970;
    public static final int approval_msg_icon = 2131230971;
    public static final int approval_result_no = 2131230972;
    public static final int approval_result_no_icon1 = 2131230973;
    public static final int approval_result_not = 2131230974;
    public static final int approval_result_ok = 2131230975;
    /**
     * approval_result_yes sits at position 128. Its value is 2131230848 + 128 = 2131230976, which
     * is 0x7F080100 in hex. Here the low 16 bits pass 0x0100, the first of several round hex marks
     * used below as checkpoints.
     */
    public static final int approval_result_yes = 2131230976;
    public static final int approval_result_yes_icon1 = 2131230977;
    public static final int approval_shape_47d9d8_20_line_1 = 2131230978;
    public static final int approval_shape_47d9d8_line_1 = 2131230979;
    public static final int arrow_false_icon = 2131230980;
    public static final int arrow_true_icon = 2131230981;
    public static final int attention_wx_icon = 2131230982;
    /**
     * The 12 authsdk_ names hold 2131230983 to 2131230994 without a gap. authsdk_privacy_btn
     * (2131230989) comes before authsdk_privacy_btn_normal and authsdk_privacy_btn_press, because
     * a name that is a prefix of another sorts first.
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
    public static final int baby_check_bg = 2131230997;
    public static final int baby_comment_history_icon = 2131230998;
    /**
     * banji is 2131230999 and banji_icon is 2131231000. The values cross a round decimal thousand
     * here, but that has no meaning in the layout: in hex they are 0x7F080117 and 0x7F080118.
     */
    public static final int banji = 2131230999;
    public static final int banji_icon = 2131231000;
    public static final int banjixiangce = 2131231001;
    public static final int banner_point_bg = 2131231002;
    public static final int banner_point_select_icon = 2131231003;
    public static final int bar_icon = 2131231004;
    public static final int base_btn_left_bg = 2131231005;
    public static final int base_btn_right_bg = 2131231006;
    public static final int base_shape_bg_35cbca_12 = 2131231007;
    public static final int bg_default = 2131231008;
    public static final int bg_dialog_set_password = 2131231009;
    public static final int bg_face_take_photo = 2131231010;
    public static final int bg_invite = 2131231011;
    public static final int bg_login_btn_parent = 2131231012;
    public static final int bg_login_btn_teacher = 2131231013;
    public static final int bg_login_btn_wechat = 2131231014;
    public static final int bg_login_code = 2131231015;
    public static final int bg_login_other_type = 2131231016;
    public static final int bg_login_password = 2131231017;
    public static final int bg_main_nav_bar = 2131231018;
    public static final int bg_morning_check_num = 2131231019;
    public static final int bg_normal_ffffff_corner_small = 2131231020;
    public static final int bg_normal_gray_corner_small = 2131231021;
    public static final int bg_normal_pressed = 2131231022;
    public static final int bg_normal_web_progressbar = 2131231023;
    public static final int bg_progress_bar = 2131231024;
    public static final int bg_progressbar_red = 2131231025;
    public static final int bg_salary = 2131231026;
    public static final int bg_salary_center = 2131231027;
    public static final int bg_school_recipe_list = 2131231028;
    public static final int bg_white_5 = 2131231029;
    /**
     * The bga_ names start at 2131231030, after every bg_ name such as bg_white_5 (2131231029),
     * because '_' sorts below 'a'. Six bga_banner_ names follow in one run through 2131231035.
     */
    public static final int bga_banner_point_disabled = 2131231030;
    public static final int bga_banner_point_enabled = 2131231031;
    public static final int bga_banner_select_point_my = 2131231032;
    public static final int bga_banner_select_point_my1 = 2131231033;
    public static final int bga_banner_selector_point_hollow = 2131231034;
    public static final int bga_banner_selector_point_solid = 2131231035;
    public static final int bianji = 2131231036;
    public static final int bianji_icon = 2131231037;
    public static final int bingli = 2131231038;
    public static final int book_icon = 2131231039;
    public static final int box_select_false = 2131231040;
    public static final int box_select_true = 2131231041;
    public static final int branded_launch_screens = 2131231042;
    public static final int brvah_sample_footer_loading = 2131231043;
    public static final int brvah_sample_footer_loading_progress = 2131231044;
    public static final int btn_amount_radius_false = 2131231045;
    public static final int btn_checkbox_checked_mtrl = 2131231046;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231047;
    public static final int btn_checkbox_unchecked_mtrl = 2131231048;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231049;
    public static final int btn_left_bg = 2131231050;
    public static final int btn_radio_off_mtrl = 2131231051;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231052;
    public static final int btn_radio_on_mtrl = 2131231053;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231054;
    public static final int btn_right_bg = 2131231055;
    public static final int btn_shape_dialog_bg2 = 2131231056;
    /**
     * The 14 bus_ names run from bus_driver_icon at 2131231057 to bus_xiaoche at 2131231070.
     * bus_type0 and bus_type1 are adjacent at 2131231068 and 2131231069.
     */
    public static final int bus_driver_icon = 2131231057;
    public static final int bus_end_icon = 2131231058;
    public static final int bus_msg_close_icon = 2131231059;
    public static final int bus_orientation = 2131231060;
    public static final int bus_shape_47d9d8_4 = 2131231061;
    public static final int bus_shape_47d9d8_line_4 = 2131231062;
    public static final int bus_shape_ecfbfb_12 = 2131231063;
    public static final int bus_shape_fff0f0_12 = 2131231064;
    public static final int bus_shape_fff9eb_12 = 2131231065;
    public static final int bus_shou_icon = 2131231066;
    public static final int bus_start_icon = 2131231067;
    public static final int bus_type0 = 2131231068;
    public static final int bus_type1 = 2131231069;
    public static final int bus_xiaoche = 2131231070;
    public static final int calendar_icon = 2131231071;
    public static final int call_icon = 2131231072;
    public static final int camear_icon = 2131231073;
    public static final int camear_start_icon = 2131231074;
    public static final int card_bg = 2131231075;
    public static final int card_contrary_icon = 2131231076;
    public static final int card_front_icon = 2131231077;
    /**
     * The 56 cast_ names run from 2131231078 to cast_tooltip_background at 2131231133. cast_abc_
     * sorts first inside this group because 'a' is the lowest letter that follows "cast_" here.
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
    /**
     * The nine cast_ic_expanded_controller_ names hold 2131231089 to 2131231097. The twelve
     * cast_ic_mini_controller_ names follow directly, from 2131231098, because "e" sorts before
     * "m".
     */
    public static final int cast_ic_expanded_controller_closed_caption = 2131231089;
    public static final int cast_ic_expanded_controller_forward30 = 2131231090;
    public static final int cast_ic_expanded_controller_mute = 2131231091;
    public static final int cast_ic_expanded_controller_pause = 2131231092;
    public static final int cast_ic_expanded_controller_play = 2131231093;
    public static final int cast_ic_expanded_controller_rewind30 = 2131231094;
    public static final int cast_ic_expanded_controller_skip_next = 2131231095;
    public static final int cast_ic_expanded_controller_skip_previous = 2131231096;
    public static final int cast_ic_expanded_controller_stop = 2131231097;
    /**
     * Inside the mini-controller run, cast_ic_mini_controller_pause (2131231101) comes before
     * cast_ic_mini_controller_pause_large (2131231102), since a shorter name that is a prefix of
     * another sorts first. The same holds for play and play_large, and for stop and stop_large.
     */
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
     * The cast_ic_notification_ run has 18 names, from 2131231110 to 2131231127. Only its first
     * three form a numbered series: cast_ic_notification_0, _1 and _2 hold 2131231110, 2131231111
     * and 2131231112, and lettered suffixes such as _connecting follow.
     */
    public static final int cast_ic_notification_0 = 2131231110;
    public static final int cast_ic_notification_1 = 2131231111;
    public static final int cast_ic_notification_2 = 2131231112;
    public static final int cast_ic_notification_connecting = 2131231113;
    public static final int cast_ic_notification_disconnect = 2131231114;
    /**
     * cast_ic_notification_forward (2131231115) precedes cast_ic_notification_forward10 and
     * cast_ic_notification_forward30. The rewind names follow the same pattern from 2131231121.
     */
    public static final int cast_ic_notification_forward = 2131231115;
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
    public static final int check_mark = 2131231134;
    public static final int check_no_btn_icon = 2131231135;
    public static final int check_no_icon = 2131231136;
    public static final int check_ok_btn_icon = 2131231137;
    public static final int check_ok_icon = 2131231138;
    public static final int check_status_icon1 = 2131231139;
    public static final int check_status_icon2 = 2131231140;
    public static final int check_status_icon3 = 2131231141;
    public static final int checking_time_pull_icon = 2131231142;
    public static final int checkingtrend_analysis_white_icon = 2131231143;
    /**
     * chekcing_check_pull_false_icon is used as spelled. It sorts after
     * checkingtrend_analysis_white_icon (2131231143) because "chec" is below "chek", so it holds
     * 2131231144.
     */
    public static final int chekcing_check_pull_false_icon = 2131231144;
    public static final int chekcing_check_pull_true_icon = 2131231145;
    public static final int chenjian = 2131231146;
    public static final int circle_icon = 2131231147;
    public static final int circle_title_bg_icon = 2131231148;
    public static final int class_bg_icon = 2131231149;
    public static final int clear_icon = 2131231150;
    public static final int click_star_icon = 2131231151;
    public static final int close_camear_icon = 2131231152;
    public static final int close_icon = 2131231153;
    public static final int close_icon_bg = 2131231154;
    public static final int color_right_arrows_icon = 2131231155;
    public static final int comment_histhory_icon = 2131231156;
    public static final int comment_ic = 2131231157;
    public static final int comment_selected = 2131231158;
    public static final int comment_true_icon = 2131231159;
    public static final int comment_unselected = 2131231160;
    public static final int common_full_open_on_phone = 2131231161;
    /**
     * The 18 common_google_signin_btn_ names hold 2131231162 to 2131231179. The _icon_ names come
     * before the _text_ names, and within each, dark precedes disabled, which precedes light. For
     * example, common_google_signin_btn_text_dark is 2131231171, nine above the first _icon_
     * entry.
     */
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
    public static final int community_selected = 2131231180;
    public static final int community_unselected = 2131231181;
    public static final int compat_splash_screen = 2131231182;
    public static final int compat_splash_screen_no_icon_background = 2131231183;
    public static final int content_icon = 2131231184;
    public static final int copy_icon = 2131231185;
    public static final int crop_bg = 2131231186;
    public static final int cv_bg_material = 2131231187;
    public static final int date_left_icon = 2131231188;
    public static final int date_right_icon = 2131231189;
    public static final int default_head_baby_img = 2131231190;
    public static final int default_head_icon = 2131231191;
    public static final int default_img = 2131231192;
    public static final int default_scroll_handle_bottom = 2131231193;
    public static final int default_scroll_handle_left = 2131231194;
    public static final int default_scroll_handle_right = 2131231195;
    public static final int default_scroll_handle_top = 2131231196;
    public static final int del_icon = 2131231197;
    public static final int del_img_icon = 2131231198;
    public static final int delete_icon = 2131231199;
    public static final int delete_img_icon = 2131231200;
    public static final int delete_menu_icon = 2131231201;
    public static final int delete_radius_icon = 2131231202;
    /**
     * The five design_ names run from 2131231203 to 2131231207. design_ic_visibility comes before
     * design_ic_visibility_off because a prefix sorts first.
     */
    public static final int design_fab_background = 2131231203;
    public static final int design_ic_visibility = 2131231204;
    public static final int design_ic_visibility_off = 2131231205;
    public static final int design_password_eye = 2131231206;
    public static final int design_snackbar_background = 2131231207;
    public static final int dialog_friends_share_ic_qq = 2131231208;
    public static final int dialog_friends_share_ic_report = 2131231209;
    public static final int dialog_friends_share_ic_wechat_friend = 2131231210;
    public static final int dialog_friends_share_ic_wechat_zone = 2131231211;
    public static final int dialog_friends_share_ic_weibo = 2131231212;
    public static final int dialog_page_background = 2131231213;
    public static final int dianping = 2131231214;
    public static final int dianpingxuesheng = 2131231215;
    public static final int dingyue = 2131231216;
    public static final int discover_activity_icon = 2131231217;
    public static final int discover_all_icon = 2131231218;
    public static final int discover_garden_icon = 2131231219;
    public static final int discover_hot_icon = 2131231220;
    public static final int discover_teacher_icon = 2131231221;
    /**
     * The eight drag_ names hold 2131231222 to 2131231229. drag_btn comes before drag_btn_error,
     * drag_btn_n and drag_btn_success, and drag_seek_progress comes before its _fail and _success
     * forms.
     */
    public static final int drag_btn = 2131231222;
    public static final int drag_btn_error = 2131231223;
    public static final int drag_btn_n = 2131231224;
    public static final int drag_btn_success = 2131231225;
    public static final int drag_flash = 2131231226;
    public static final int drag_seek_progress = 2131231227;
    public static final int drag_seek_progress_fail = 2131231228;
    public static final int drag_seek_progress_success = 2131231229;
    public static final int drawer_icon = 2131231230;
    public static final int drop_47d9d8_icon = 2131231231;
    /**
     * drow_click_white_icon is at position 384, so its value is 2131230848 + 384 = 2131231232, or
     * 0x7F080200: the low 16 bits reach 0x0200 here.
     */
    public static final int drow_click_white_icon = 2131231232;
    public static final int drow_lucency_icon = 2131231233;
    public static final int drow_type_icon = 2131231234;
    public static final int duixiang = 2131231235;
    public static final int dynamic_add_img_icon = 2131231236;
    public static final int dynamic_bg_add_dynamic = 2131231237;
    public static final int dynamic_comment_icon = 2131231238;
    public static final int dynamic_error1 = 2131231239;
    public static final int dynamic_error2 = 2131231240;
    public static final int dynamic_ic_sent_to_more = 2131231241;
    public static final int dynamic_ic_tip = 2131231242;
    public static final int dynamic_icon = 2131231243;
    public static final int dynamic_praise_not_icon = 2131231244;
    public static final int dynamic_praise_ok_icon = 2131231245;
    public static final int dynamic_shard_not_icon = 2131231246;
    public static final int dynamic_shard_ok_icon = 2131231247;
    public static final int edit_icon = 2131231248;
    public static final int empty_drawable = 2131231249;
    public static final int end_icon = 2131231250;
    public static final int enter_icon = 2131231251;
    public static final int error_icon = 2131231252;
    public static final int error_nei_icon = 2131231253;
    public static final int et_delete = 2131231254;
    public static final int evaluate_msg_labe_icon = 2131231255;
    public static final int excel_icon = 2131231256;
    /**
     * The 81 exo_ names hold 2131231257 to exo_styled_controls_vr at 2131231337. They come after
     * excel_icon because "exc" sorts below "exo". Subgroups follow one another inside the block
     * with no values shared or skipped.
     */
    public static final int exo_edit_mode_logo = 2131231257;
    /**
     * The 17 exo_ic_ names (2131231258 to 2131231274) come before the 16 exo_icon_ names (from
     * 2131231275). After "exo_ic", '_' sorts below 'o'.
     */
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
     * The 14 exo_legacy_controls_ names hold 2131231291 to 2131231304. The 8 exo_notification_
     * names follow, from 2131231305 to 2131231312.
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
     * The 24 exo_styled_controls_ names hold 2131231314 to 2131231337. exo_rounded_rectangle, just
     * above at 2131231313, is the only exo_ name between the notification and styled runs.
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
    public static final int face_gather_back = 2131231339;
    public static final int face_gather_ok_icon = 2131231340;
    public static final int face_girl = 2131231341;
    public static final int face_look_drow = 2131231342;
    public static final int face_look_up = 2131231343;
    public static final int face_ok_icon = 2131231344;
    public static final int fami_error_icon = 2131231345;
    public static final int fami_user_bg = 2131231346;
    public static final int family_msg_icon = 2131231347;
    public static final int family_user_help_icon = 2131231348;
    public static final int family_user_service_icon = 2131231349;
    /**
     * fanhui (2131231350) precedes fanhui1 (2131231351) because the shorter name is a prefix of
     * the longer.
     */
    public static final int fanhui = 2131231350;
    public static final int fanhui1 = 2131231351;
    public static final int father_icon = 2131231352;
    public static final int featured_icon = 2131231353;
    public static final int file_icon = 2131231354;
    public static final int fileshangchuan = 2131231355;
    public static final int find_selected = 2131231356;
    public static final int find_unselected = 2131231357;
    public static final int flaticon_pdf_dummy = 2131231358;
    public static final int flexible_loading = 2131231359;
    public static final int free_icon = 2131231360;
    public static final int fuzhi = 2131231361;
    public static final int garden_hot_icon = 2131231362;
    public static final int garden_select_false = 2131231363;
    public static final int garden_select_true = 2131231364;
    public static final int garder_assistant_icon = 2131231365;
    public static final int gather_bg_icon = 2131231366;
    public static final int gongjiaozhanpai = 2131231367;
    public static final int googleg_disabled_color_18 = 2131231368;
    public static final int googleg_standard_color_18 = 2131231369;
    public static final int grade_father_icon = 2131231370;
    public static final int grade_mother_icon = 2131231371;
    public static final int gray_thumb = 2131231372;
    public static final int gray_track = 2131231373;
    public static final int green_thumb = 2131231374;
    public static final int green_track = 2131231375;
    public static final int head_ic = 2131231376;
    public static final int help_icon = 2131231377;
    public static final int home_work_title_bg_icon = 2131231378;
    public static final int horn_icon = 2131231379;
    /**
     * The 457 ic_ names run from ic_add_student at 2131231380 to ic_zhongban at 2131231836. Within
     * them, position still fixes value: ic_launcher_background is 2131231509, which is 129 above
     * ic_add_student.
     */
    public static final int ic_add_student = 2131231380;
    public static final int ic_add_white = 2131231381;
    public static final int ic_analyze = 2131231382;
    public static final int ic_app_logo = 2131231383;
    public static final int ic_arrow_back_black_24 = 2131231384;
    public static final int ic_arrow_down_24dp = 2131231385;
    /**
     * ic_arrow_down_black_10 (2131231386) and ic_arrow_down_gray (2131231387) come after
     * ic_arrow_down_24dp (2131231385), because the digit '2' sorts below the letters 'b' and 'g'.
     */
    public static final int ic_arrow_down_black_10 = 2131231386;
    public static final int ic_arrow_down_gray = 2131231387;
    public static final int ic_arrow_gray_down = 2131231388;
    public static final int ic_arrow_left_blue_12 = 2131231389;
    public static final int ic_arrow_left_gray999_12 = 2131231390;
    public static final int ic_arrow_right_blue_12 = 2131231391;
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
    public static final int ic_bus_give = 2131231404;
    public static final int ic_bus_meet = 2131231405;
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
    public static final int ic_code = 2131231443;
    public static final int ic_commission_form = 2131231444;
    public static final int ic_commission_notice = 2131231445;
    public static final int ic_computer = 2131231446;
    public static final int ic_daban = 2131231447;
    public static final int ic_delete = 2131231448;
    public static final int ic_dept = 2131231449;
    public static final int ic_dept_select = 2131231450;
    public static final int ic_dept_unselect = 2131231451;
    public static final int ic_dialog_close_dark = 2131231452;
    public static final int ic_dialog_close_light = 2131231453;
    public static final int ic_download = 2131231454;
    public static final int ic_download_gray = 2131231455;
    public static final int ic_edit = 2131231456;
    public static final int ic_error_red_48x48 = 2131231457;
    public static final int ic_family_close = 2131231458;
    public static final int ic_filter = 2131231459;
    public static final int ic_finish = 2131231460;
    public static final int ic_finish_false = 2131231461;
    public static final int ic_flash_auto = 2131231462;
    public static final int ic_flash_off = 2131231463;
    public static final int ic_flash_on = 2131231464;
    public static final int ic_grade_big = 2131231465;
    public static final int ic_grade_middle = 2131231466;
    public static final int ic_grade_small = 2131231467;
    /**
     * The 16 ic_group_collapse_ names use zero-padded two-digit suffixes, so text order and
     * numeric order agree. The field with suffix k holds 2131231468 + k. For example, suffix 15
     * gives 2131231468 + 15 = 2131231483.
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
     * The 16 ic_group_expand_ names follow the same rule from 2131231484. The field with suffix k
     * is 2131231484 + k, so ic_group_expand_04 is 2131231488.
     */
    public static final int ic_group_expand_00 = 2131231484;
    public static final int ic_group_expand_01 = 2131231485;
    public static final int ic_group_expand_02 = 2131231486;
    public static final int ic_group_expand_03 = 2131231487;
    /**
     * ic_group_expand_04 sits at position 640, giving 2131230848 + 640 = 2131231488, which is
     * 0x7F080300 in hex.
     */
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
    public static final int ic_hui_quality = 2131231500;
    /**
     * ic_index_attendance_nor (2131231501) precedes ic_index_attendance_sel (2131231502) because
     * 'n' sorts below 's'. The same nor-then-sel pairing repeats for ic_index_check_ just below.
     */
    public static final int ic_index_attendance_nor = 2131231501;
    public static final int ic_index_attendance_sel = 2131231502;
    public static final int ic_index_check_nor = 2131231503;
    public static final int ic_index_check_sel = 2131231504;
    public static final int ic_index_group_title = 2131231505;
    public static final int ic_input = 2131231506;
    public static final int ic_invite = 2131231507;
    public static final int ic_keyboard_black_24dp = 2131231508;
    public static final int ic_launcher_background = 2131231509;
    public static final int ic_launcher_foreground = 2131231510;
    public static final int ic_line_ver = 2131231511;
    public static final int ic_loading = 2131231512;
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
    public static final int ic_look = 2131231524;
    public static final int ic_m3_chip_check = 2131231525;
    public static final int ic_m3_chip_checked_circle = 2131231526;
    public static final int ic_m3_chip_close = 2131231527;
    public static final int ic_manage_close = 2131231528;
    public static final int ic_manage_open = 2131231529;
    public static final int ic_media_pause_dark = 2131231530;
    public static final int ic_media_pause_light = 2131231531;
    public static final int ic_media_play_dark = 2131231532;
    public static final int ic_media_play_light = 2131231533;
    public static final int ic_media_stop_dark = 2131231534;
    public static final int ic_media_stop_light = 2131231535;
    public static final int ic_menu_add = 2131231536;
    public static final int ic_menu_delete = 2131231537;
    public static final int ic_menu_dynamic = 2131231538;
    public static final int ic_menu_invite = 2131231539;
    public static final int ic_menu_note = 2131231540;
    public static final int ic_menu_photo_video = 2131231541;
    public static final int ic_message = 2131231542;
    public static final int ic_morning_check_class = 2131231543;
    /**
     * The 62 ic_mr_button_connected_ names pair each two-digit suffix from 00 to 30 with _dark
     * then _light. Suffix k holds 2131231544 + 2k for dark and one more for light. For suffix 30
     * that gives 2131231544 + 60 = 2131231604 for dark and 2131231605 for light.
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
     * The 62 ic_mr_button_connecting_ names repeat the same pattern from 2131231606. Suffix k is
     * 2131231606 + 2k for _dark and one more for _light, so suffix 30 gives 2131231666 and
     * 2131231667.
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
     * ic_mr_button_disabled_dark (2131231668) follows the whole connecting run, because "con"
     * sorts below "dis". Four more disabled and disconnected names complete the series through
     * 2131231671.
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
    public static final int ic_my_card = 2131231679;
    public static final int ic_my_dynamic = 2131231680;
    public static final int ic_my_help_feedback = 2131231681;
    public static final int ic_my_logout = 2131231682;
    public static final int ic_my_order = 2131231683;
    public static final int ic_my_principal_email = 2131231684;
    public static final int ic_my_setting = 2131231685;
    public static final int ic_new_create = 2131231686;
    public static final int ic_new_create_blue = 2131231687;
    public static final int ic_note = 2131231688;
    public static final int ic_note_edit = 2131231689;
    public static final int ic_paly_finish = 2131231690;
    public static final int ic_parent_change = 2131231691;
    public static final int ic_parent_msg = 2131231692;
    /**
     * The 15 ic_parent_nav_ names take each of address, chat, class, index and user in the order
     * _nor, _sel, _sel_x. The triple for the k-th word (from zero) starts at 2131231693 + 3k, so
     * user_nor is 2131231693 + 12 = 2131231705.
     */
    public static final int ic_parent_nav_address_nor = 2131231693;
    public static final int ic_parent_nav_address_sel = 2131231694;
    public static final int ic_parent_nav_address_sel_x = 2131231695;
    public static final int ic_parent_nav_chat_nor = 2131231696;
    public static final int ic_parent_nav_chat_sel = 2131231697;
    public static final int ic_parent_nav_chat_sel_x = 2131231698;
    public static final int ic_parent_nav_class_nor = 2131231699;
    public static final int ic_parent_nav_class_sel = 2131231700;
    public static final int ic_parent_nav_class_sel_x = 2131231701;
    public static final int ic_parent_nav_index_nor = 2131231702;
    public static final int ic_parent_nav_index_sel = 2131231703;
    public static final int ic_parent_nav_index_sel_x = 2131231704;
    public static final int ic_parent_nav_user_nor = 2131231705;
    public static final int ic_parent_nav_user_sel = 2131231706;
    public static final int ic_parent_nav_user_sel_x = 2131231707;
    public static final int ic_pause_false = 2131231708;
    public static final int ic_pause_true = 2131231709;
    public static final int ic_pdfviewpager = 2131231710;
    public static final int ic_phone = 2131231711;
    public static final int ic_photo = 2131231712;
    public static final int ic_picture = 2131231713;
    public static final int ic_play_video = 2131231714;
    public static final int ic_pulltorefresh_arrow = 2131231715;
    public static final int ic_quality = 2131231716;
    public static final int ic_radio_nor = 2131231717;
    public static final int ic_radio_sel_parent = 2131231718;
    public static final int ic_radio_sel_parent_xbkz = 2131231719;
    public static final int ic_radio_sel_teacher = 2131231720;
    public static final int ic_radio_sel_teacher_xbkz = 2131231721;
    public static final int ic_re_create = 2131231722;
    public static final int ic_re_time = 2131231723;
    public static final int ic_repeat_black_24dp = 2131231724;
    public static final int ic_res = 2131231725;
    public static final int ic_resource = 2131231726;
    public static final int ic_resource_lib = 2131231727;
    public static final int ic_right_green_48x48 = 2131231728;
    public static final int ic_school_video = 2131231729;
    public static final int ic_search = 2131231730;
    public static final int ic_search_black_24 = 2131231731;
    public static final int ic_search_title_bar = 2131231732;
    public static final int ic_see_more = 2131231733;
    public static final int ic_share_code = 2131231734;
    public static final int ic_share_qr = 2131231735;
    public static final int ic_share_text = 2131231736;
    public static final int ic_share_url = 2131231737;
    public static final int ic_show_class_list = 2131231738;
    public static final int ic_sign_clock = 2131231739;
    public static final int ic_sign_img_def = 2131231740;
    public static final int ic_sign_img_def_gray = 2131231741;
    public static final int ic_sign_in = 2131231742;
    public static final int ic_sign_out = 2131231743;
    /**
     * ic_sign_time sits at position 896, so its value is 2131230848 + 896 = 2131231744, which is
     * 0x7F080400.
     */
    public static final int ic_sign_time = 2131231744;
    public static final int ic_sign_time_x = 2131231745;
    public static final int ic_speak = 2131231746;
    public static final int ic_speak_false = 2131231747;
    public static final int ic_speak_pause = 2131231748;
    public static final int ic_speaking = 2131231749;
    public static final int ic_start_img_foreground = 2131231750;
    public static final int ic_start_img_foreground_1 = 2131231751;
    public static final int ic_start_up = 2131231752;
    public static final int ic_start_up_img = 2131231753;
    public static final int ic_stop = 2131231754;
    public static final int ic_stop_false = 2131231755;
    public static final int ic_student_item_sel = 2131231756;
    public static final int ic_swipe_arrow_left_gray = 2131231757;
    public static final int ic_switch_camera = 2131231758;
    public static final int ic_switch_children = 2131231759;
    public static final int ic_tab_indicator = 2131231760;
    public static final int ic_take_bus_down = 2131231761;
    public static final int ic_take_bus_up = 2131231762;
    public static final int ic_take_photo = 2131231763;
    public static final int ic_teacher_arrow_down = 2131231764;
    public static final int ic_teacher_arrow_down_gray = 2131231765;
    public static final int ic_teacher_main_add = 2131231766;
    public static final int ic_teacher_main_add_x = 2131231767;
    /**
     * The 16 ic_teacher_nav_ names take each of address, index, look and user in the order _nor,
     * _nor_x, _sel, _sel_x. The group for the k-th word starts at 2131231768 + 4k, so user_sel_x
     * is 2131231768 + 12 + 3 = 2131231783.
     */
    public static final int ic_teacher_nav_address_nor = 2131231768;
    public static final int ic_teacher_nav_address_nor_x = 2131231769;
    public static final int ic_teacher_nav_address_sel = 2131231770;
    public static final int ic_teacher_nav_address_sel_x = 2131231771;
    public static final int ic_teacher_nav_index_nor = 2131231772;
    public static final int ic_teacher_nav_index_nor_x = 2131231773;
    public static final int ic_teacher_nav_index_sel = 2131231774;
    public static final int ic_teacher_nav_index_sel_x = 2131231775;
    public static final int ic_teacher_nav_look_nor = 2131231776;
    public static final int ic_teacher_nav_look_nor_x = 2131231777;
    public static final int ic_teacher_nav_look_sel = 2131231778;
    public static final int ic_teacher_nav_look_sel_x = 2131231779;
    public static final int ic_teacher_nav_user_nor = 2131231780;
    public static final int ic_teacher_nav_user_nor_x = 2131231781;
    public static final int ic_teacher_nav_user_sel = 2131231782;
    public static final int ic_teacher_nav_user_sel_x = 2131231783;
    public static final int ic_time = 2131231784;
    public static final int ic_time_green = 2131231785;
    public static final int ic_tip = 2131231786;
    public static final int ic_tv_restart = 2131231787;
    public static final int ic_tv_start = 2131231788;
    public static final int ic_unchecked_checkbox = 2131231789;
    public static final int ic_user_dynamic = 2131231790;
    public static final int ic_user_head_def = 2131231791;
    /**
     * The 19 ic_user_menu_ names hold 2131231792 to 2131231810. A base name and its _teacher form
     * are always adjacent here, base first, because the base is a prefix of the longer name. For
     * example, ic_user_menu_about and ic_user_menu_about_teacher are 2131231792 and 2131231793.
     */
    public static final int ic_user_menu_about = 2131231792;
    public static final int ic_user_menu_about_teacher = 2131231793;
    public static final int ic_user_menu_bind = 2131231794;
    public static final int ic_user_menu_bind_teacher = 2131231795;
    public static final int ic_user_menu_cache = 2131231796;
    public static final int ic_user_menu_cache_teacher = 2131231797;
    public static final int ic_user_menu_card = 2131231798;
    public static final int ic_user_menu_face = 2131231799;
    public static final int ic_user_menu_icp = 2131231800;
    public static final int ic_user_menu_icp_teacher = 2131231801;
    public static final int ic_user_menu_invite = 2131231802;
    public static final int ic_user_menu_off = 2131231803;
    public static final int ic_user_menu_off_teacher = 2131231804;
    public static final int ic_user_menu_order = 2131231805;
    public static final int ic_user_menu_password = 2131231806;
    public static final int ic_user_menu_password_teacher = 2131231807;
    public static final int ic_user_menu_robot = 2131231808;
    public static final int ic_user_menu_robot_teacher = 2131231809;
    public static final int ic_user_menu_setting = 2131231810;
    public static final int ic_user_sex_man = 2131231811;
    public static final int ic_user_sex_woman = 2131231812;
    public static final int ic_vol_mute = 2131231813;
    public static final int ic_vol_type_speaker_dark = 2131231814;
    public static final int ic_vol_type_speaker_group_dark = 2131231815;
    public static final int ic_vol_type_speaker_group_light = 2131231816;
    public static final int ic_vol_type_speaker_light = 2131231817;
    public static final int ic_vol_type_tv_dark = 2131231818;
    public static final int ic_vol_type_tv_light = 2131231819;
    public static final int ic_vol_unmute = 2131231820;
    public static final int ic_wake_big_listener = 2131231821;
    public static final int ic_wake_big_normal = 2131231822;
    public static final int ic_wake_close = 2131231823;
    public static final int ic_wake_say = 2131231824;
    public static final int ic_warnning_small = 2131231825;
    public static final int ic_wechat = 2131231826;
    public static final int ic_work_msg = 2131231827;
    public static final int ic_work_msg_white = 2131231828;
    public static final int ic_work_scan = 2131231829;
    public static final int ic_work_scan_x = 2131231830;
    public static final int ic_workbench_look = 2131231831;
    public static final int ic_workbench_look_x = 2131231832;
    public static final int ic_workbench_resource = 2131231833;
    public static final int ic_xiaoban = 2131231834;
    public static final int ic_zhiding = 2131231835;
    public static final int ic_zhongban = 2131231836;
    /**
     * icon_47d9d8_left_btn (2131231837) comes after the entire ic_ run, because after "ic", '_'
     * sorts below 'o'. Six icon_ names follow through icon_right_btn at 2131231842.
     */
    public static final int icon_47d9d8_left_btn = 2131231837;
    public static final int icon_background = 2131231838;
    public static final int icon_close = 2131231839;
    public static final int icon_details = 2131231840;
    public static final int icon_refresh = 2131231841;
    public static final int icon_right_btn = 2131231842;
    /**
     * idnex_head_bg is used as spelled. It sorts after icon_right_btn because 'c' is below 'd', so
     * it holds 2131231843.
     */
    public static final int idnex_head_bg = 2131231843;
    public static final int img_24_icon = 2131231844;
    public static final int img_default = 2131231845;
    public static final int img_logo_one_login_parent = 2131231846;
    public static final int img_logo_one_login_teacher = 2131231847;
    public static final int img_page_empty_2 = 2131231848;
    public static final int in_park_icon = 2131231849;
    public static final int indeterminate_static = 2131231850;
    public static final int index_bar_icon = 2131231851;
    public static final int index_bar_right_btn = 2131231852;
    public static final int index_msg_icon = 2131231853;
    public static final int index_qr_icon = 2131231854;
    public static final int index_selected = 2131231855;
    public static final int index_stu_bg = 2131231856;
    public static final int index_unselected = 2131231857;
    public static final int indicator = 2131231858;
    public static final int invite_icon = 2131231859;
    public static final int issue_icon = 2131231860;
    public static final int issue_tea_icon = 2131231861;
    public static final int item_add = 2131231862;
    public static final int item_click_icon = 2131231863;
    public static final int item_drwo_icon = 2131231864;
    public static final int item_up_icon = 2131231865;
    public static final int jiacan = 2131231866;
    public static final int jiacan_icon = 2131231867;
    public static final int jiaoshiquanzi = 2131231868;
    public static final int jifen_shop_icon = 2131231869;
    public static final int kaiwang = 2131231870;
    public static final int kaoqing_bind_icon = 2131231871;
    public static final int kecheng_icon = 2131231872;
    public static final int ksw_md_thumb = 2131231873;
    public static final int label_icon = 2131231874;
    public static final int label_sentiment_issue = 2131231875;
    public static final int leabl_list = 2131231876;
    public static final int left_back_black_icon = 2131231877;
    public static final int left_back_icon = 2131231878;
    public static final int left_back_waith_icon = 2131231879;
    public static final int left_icon = 2131231880;
    public static final int left_lucency_icon = 2131231881;
    public static final int light_icon = 2131231882;
    public static final int linkman_call_icon = 2131231883;
    public static final int linkman_msg_icon = 2131231884;
    public static final int linkman_selected = 2131231885;
    public static final int lishi = 2131231886;
    public static final int list_head_bg = 2131231887;
    public static final int list_one_icon = 2131231888;
    public static final int list_three_icon = 2131231889;
    public static final int list_two_icon = 2131231890;
    public static final int live_icon = 2131231891;
    public static final int liwu = 2131231892;
    /**
     * loading_01 through loading_12 use zero-padded suffixes. Suffix k holds 2131231893 + (k − 1),
     * so loading_12 is 2131231904. loading_back_shape comes right after, at 2131231905, since the
     * digit '1' sorts below 'b'.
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
    public static final int location_bg = 2131231906;
    public static final int location_select_icon = 2131231907;
    public static final int location_unselect_icon = 2131231908;
    public static final int lock = 2131231909;
    public static final int login_bg = 2131231910;
    public static final int login_btn_bg = 2131231911;
    public static final int login_btn_normal = 2131231912;
    public static final int login_btn_press = 2131231913;
    public static final int login_btn_unable = 2131231914;
    public static final int login_del_icon = 2131231915;
    public static final int loging_icon = 2131231916;
    public static final int luxian = 2131231917;
    /**
     * The 11 m3_ names hold 2131231918 to 2131231928. They sit after luxian and before
     * main_add_icon (2131231929), because the digit '3' (code 51) sorts below 'a' (code 97).
     */
    public static final int m3_avd_hide_password = 2131231918;
    public static final int m3_avd_show_password = 2131231919;
    public static final int m3_bottom_sheet_drag_handle = 2131231920;
    public static final int m3_password_eye = 2131231921;
    public static final int m3_popupmenu_background_overlay = 2131231922;
    public static final int m3_radiobutton_ripple = 2131231923;
    public static final int m3_selection_control_ripple = 2131231924;
    public static final int m3_tabs_background = 2131231925;
    public static final int m3_tabs_line_indicator = 2131231926;
    public static final int m3_tabs_rounded_line_indicator = 2131231927;
    public static final int m3_tabs_transparent_background = 2131231928;
    public static final int main_add_icon = 2131231929;
    public static final int map_bus_icon = 2131231930;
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
     * The 75 media3_ names run from 2131231941 to media3_notification_small_icon at 2131232015.
     * All come before media_session_service_notification_ic_music_note (2131232016), because '3'
     * sorts below '_'.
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
    /**
     * The seven media3_icon_playback_speed_ names with two digits split by an underscore all have
     * the same width. Text order therefore matches the order of their digits, from 2131231964 to
     * 2131231970. The bare media3_icon_playback_speed, a prefix of all seven, holds 2131231963
     * just above them.
     */
    public static final int media3_icon_playback_speed = 2131231963;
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
    /**
     * Text order puts media3_icon_skip_back_5 last among its group, after _10, _15 and _30,
     * because '5' is compared with '1' and '3' as the first digit. The values run: bare
     * 2131231992, _10 2131231993, _15 2131231994, _30 2131231995, _5 2131231996.
     */
    public static final int media3_icon_skip_back = 2131231992;
    public static final int media3_icon_skip_back_10 = 2131231993;
    public static final int media3_icon_skip_back_15 = 2131231994;
    public static final int media3_icon_skip_back_30 = 2131231995;
    public static final int media3_icon_skip_back_5 = 2131231996;
    /**
     * The skip_forward names repeat the skip_back pattern five values higher. They run from
     * 2131231997 for the bare name to 2131232001 for _5.
     */
    public static final int media3_icon_skip_forward = 2131231997;
    public static final int media3_icon_skip_forward_10 = 2131231998;
    public static final int media3_icon_skip_forward_15 = 2131231999;
    /**
     * media3_icon_skip_forward_30 sits at position 1152, giving 2131230848 + 1152 = 2131232000,
     * which is 0x7F080500.
     */
    public static final int media3_icon_skip_forward_30 = 2131232000;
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
    public static final int medical_history_icon = 2131232017;
    public static final int medicine_icon = 2131232018;
    public static final int message_icon = 2131232019;
    public static final int message_title_bg_icon = 2131232020;
    public static final int message_unselected = 2131232021;
    public static final int more_icon = 2131232022;
    public static final int more_menu_icon = 2131232023;
    /**
     * The 15 moring_check_ names hold 2131232024 to 2131232038. Within each word, the _error_ form
     * sorts before the plain _icon form, which sorts before the _observed_ form, since 'e' < 'i' <
     * 'o'.
     */
    public static final int moring_check_error_other_icon = 2131232024;
    public static final int moring_check_eye_error_icon = 2131232025;
    public static final int moring_check_eye_icon = 2131232026;
    public static final int moring_check_eye_observed_icon = 2131232027;
    public static final int moring_check_head_error_icon = 2131232028;
    public static final int moring_check_head_icon = 2131232029;
    public static final int moring_check_head_observed_icon = 2131232030;
    public static final int moring_check_observed_other_icon = 2131232031;
    public static final int moring_check_other_icon = 2131232032;
    public static final int moring_check_temperature_error_icon = 2131232033;
    public static final int moring_check_temperature_icon = 2131232034;
    public static final int moring_check_temperature_observed_icon = 2131232035;
    public static final int moring_check_tooth_error_icon = 2131232036;
    public static final int moring_check_tooth_icon = 2131232037;
    public static final int moring_check_tooth_observed_icon = 2131232038;
    public static final int morn_check_bg = 2131232039;
    public static final int morn_check_bg1 = 2131232040;
    public static final int mother_icon = 2131232041;
    /**
     * The 30 mr_ names hold 2131232042 to 2131232071. mr_button_dark (2131232046) precedes
     * mr_button_dark_static (2131232047) because a prefix sorts first.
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
     * msg_icon (2131232072) and msg_icon1 through msg_icon5 form six consecutive values. The
     * suffix k field holds 2131232072 + k, with the bare name taking k = 0.
     */
    public static final int msg_icon = 2131232072;
    public static final int msg_icon1 = 2131232073;
    public static final int msg_icon2 = 2131232074;
    public static final int msg_icon3 = 2131232075;
    public static final int msg_icon4 = 2131232076;
    public static final int msg_icon5 = 2131232077;
    /**
     * The 37 mtrl_ names hold 2131232078 to mtrl_tabs_default_indicator at 2131232114.
     * mtrl_checkbox_button (2131232079) heads ten checkbox names that share it as a prefix.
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
     * The ten mtrl_switch_thumb names hold 2131232102 to 2131232111, with the bare
     * mtrl_switch_thumb first. mtrl_switch_thumb_checked_pressed (2131232104) comes before
     * mtrl_switch_thumb_checked_unchecked (2131232105) because 'p' sorts below 'u'.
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
    public static final int not_bg_img = 2131232119;
    public static final int not_click_star_icon = 2131232120;
    public static final int not_data_backlog_icon = 2131232121;
    public static final int not_departure_icon = 2131232122;
    /**
     * The 12 notification_ names hold 2131232123 to 2131232134. notificationicon follows at
     * 2131232135 because '_' sorts below 'i'.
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
    public static final int operation_banner = 2131232141;
    public static final int operation_ok_icon = 2131232142;
    public static final int orientation_icon = 2131232143;
    public static final int other_icon = 2131232144;
    public static final int paihang_icon = 2131232145;
    public static final int parent_ac_bg = 2131232146;
    public static final int parent_code = 2131232147;
    public static final int parent_login_bg = 2131232148;
    public static final int particulars_icon = 2131232149;
    /**
     * pay_icon1 to pay_icon4 hold 2131232150 to 2131232153. With single digits, suffix k is simply
     * 2131232149 + k.
     */
    public static final int pay_icon1 = 2131232150;
    public static final int pay_icon2 = 2131232151;
    public static final int pay_icon3 = 2131232152;
    public static final int pay_icon4 = 2131232153;
    public static final int pay_slip = 2131232154;
    public static final int pdf_icon = 2131232155;
    public static final int permission_description_popup_bg = 2131232156;
    public static final int phone = 2131232157;
    public static final int plan_icon = 2131232158;
    public static final int pop_white_btn_select = 2131232159;
    public static final int ppt_icon = 2131232160;
    public static final int preference_list_divider_material = 2131232161;
    public static final int progressbar = 2131232162;
    public static final int progressbar_horizontal = 2131232163;
    public static final int progressloading = 2131232164;
    public static final int public_base_error = 2131232165;
    public static final int public_base_not_data = 2131232166;
    public static final int public_base_not_net = 2131232167;
    public static final int public_base_not_net_btn_bg = 2131232168;
    public static final int public_image_checked = 2131232169;
    public static final int public_image_no_check = 2131232170;
    public static final int public_load_bg_bg = 2131232171;
    public static final int public_load_image_bg = 2131232172;
    public static final int public_selector_agreement = 2131232173;
    public static final int push_pure_close = 2131232174;
    public static final int qinzizuoye = 2131232175;
    /**
     * The 79 qlt_ names run from qlt_add_icon at 2131232176 to qlt_zankai at 2131232254, one
     * unbroken block.
     */
    public static final int qlt_add_icon = 2131232176;
    public static final int qlt_add_img_icon = 2131232177;
    public static final int qlt_bga_banner_select_point_my = 2131232178;
    /**
     * The 45 qlt_bus_ names hold 2131232179 to 2131232223. The _details_ forms of the approval
     * names come before the plain forms because 'd' sorts below 'i', 'n', 'o' and 'r'.
     */
    public static final int qlt_bus_approval_details_ing_icon = 2131232179;
    public static final int qlt_bus_approval_details_no_icon = 2131232180;
    public static final int qlt_bus_approval_details_ok_icon = 2131232181;
    public static final int qlt_bus_approval_details_revocation_icon = 2131232182;
    public static final int qlt_bus_approval_ing_icon = 2131232183;
    public static final int qlt_bus_approval_no_icon = 2131232184;
    public static final int qlt_bus_approval_ok_icon = 2131232185;
    public static final int qlt_bus_approval_revocation_icon = 2131232186;
    public static final int qlt_bus_end_icon = 2131232187;
    public static final int qlt_bus_location_icon = 2131232188;
    public static final int qlt_bus_msg_icon = 2131232189;
    public static final int qlt_bus_orientation = 2131232190;
    public static final int qlt_bus_selector_up_text_bg = 2131232191;
    public static final int qlt_bus_shape_204ebbf5_4_bg = 2131232192;
    public static final int qlt_bus_shape_33e7e4e7_4_bg = 2131232193;
    public static final int qlt_bus_shape_47d9d8_12 = 2131232194;
    public static final int qlt_bus_shape_47d9d8_4 = 2131232195;
    public static final int qlt_bus_shape_47d9d8_4_bg = 2131232196;
    public static final int qlt_bus_shape_47d9d8_8 = 2131232197;
    public static final int qlt_bus_shape_47d9d8_line_4 = 2131232198;
    public static final int qlt_bus_shape_4ebbf5_12 = 2131232199;
    public static final int qlt_bus_shape_4ebbf5_4_bg = 2131232200;
    public static final int qlt_bus_shape_999999_12 = 2131232201;
    public static final int qlt_bus_shape_bg_2cba5e_4_line = 2131232202;
    public static final int qlt_bus_shape_bg_f5e94e_4_line = 2131232203;
    public static final int qlt_bus_shape_bg_ffffff_radius_4 = 2131232204;
    public static final int qlt_bus_shape_e7e4e7_4_bg = 2131232205;
    public static final int qlt_bus_shape_ecf3fb_4_bg_line_app_color = 2131232206;
    public static final int qlt_bus_shape_ecfbfb_12 = 2131232207;
    public static final int qlt_bus_shape_ecfbfb_4_bg = 2131232208;
    public static final int qlt_bus_shape_f5e94e_12 = 2131232209;
    public static final int qlt_bus_shape_fff0ef_12 = 2131232210;
    public static final int qlt_bus_shape_fff0f0_12 = 2131232211;
    public static final int qlt_bus_shape_fff9eb_12 = 2131232212;
    public static final int qlt_bus_shape_label_bg = 2131232213;
    public static final int qlt_bus_shape_label_tv = 2131232214;
    public static final int qlt_bus_shape_text_fbc33e_bg = 2131232215;
    public static final int qlt_bus_shape_text_ff6c62_bg = 2131232216;
    public static final int qlt_bus_start_icon = 2131232217;
    public static final int qlt_bus_submit_down = 2131232218;
    public static final int qlt_bus_wring_icon1 = 2131232219;
    public static final int qlt_bus_wring_icon2 = 2131232220;
    public static final int qlt_bus_xiaoche = 2131232221;
    /**
     * qlt_bus_yet_ ends in an underscore, which Java accepts in an identifier. As a prefix of
     * qlt_bus_yet_down_leave, it sorts first and holds 2131232222, one below that name.
     */
    public static final int qlt_bus_yet_ = 2131232222;
    public static final int qlt_bus_yet_down_leave = 2131232223;
    public static final int qlt_call_icon = 2131232224;
    public static final int qlt_copy_icon = 2131232225;
    public static final int qlt_default_img = 2131232226;
    public static final int qlt_delete_img_icon = 2131232227;
    public static final int qlt_ic_launcher = 2131232228;
    public static final int qlt_ic_launcher_background = 2131232229;
    public static final int qlt_ic_launcher_round = 2131232230;
    public static final int qlt_icon_details = 2131232231;
    public static final int qlt_index_bar_right_btn = 2131232232;
    public static final int qlt_location_bg = 2131232233;
    public static final int qlt_location_icon = 2131232234;
    public static final int qlt_location_select_icon = 2131232235;
    public static final int qlt_location_unselect_icon = 2131232236;
    public static final int qlt_orientation_icon = 2131232237;
    /**
     * qlt_pay_icon1 to qlt_pay_icon4 hold 2131232238 to 2131232241. The suffix k field is
     * 2131232237 + k, which is 88 above the matching pay_icon value.
     */
    public static final int qlt_pay_icon1 = 2131232238;
    public static final int qlt_pay_icon2 = 2131232239;
    public static final int qlt_pay_icon3 = 2131232240;
    public static final int qlt_pay_icon4 = 2131232241;
    public static final int qlt_search_icon = 2131232242;
    public static final int qlt_select_check_box_icon = 2131232243;
    public static final int qlt_shape_bg_radius_10_ffffff = 2131232244;
    public static final int qlt_shape_btn_line_47d9d8 = 2131232245;
    public static final int qlt_shape_btn_line_appcolor = 2131232246;
    public static final int qlt_shape_f8f8f8_4 = 2131232247;
    public static final int qlt_shape_round_4_47d9d8 = 2131232248;
    public static final int qlt_star_false = 2131232249;
    public static final int qlt_star_true = 2131232250;
    public static final int qlt_temp_orientation = 2131232251;
    public static final int qlt_three_ok = 2131232252;
    public static final int qlt_unselect_check_box_icon = 2131232253;
    public static final int qlt_zankai = 2131232254;
    public static final int qq_icon = 2131232255;
    /**
     * qr_del_icon sits at position 1408, giving 2131230848 + 1408 = 2131232256, which is
     * 0x7F080600.
     */
    public static final int qr_del_icon = 2131232256;
    public static final int qr_icon = 2131232257;
    public static final int quanri = 2131232258;
    /**
     * The 41 quantum_ names hold 2131232259 to 2131232299. Within a word, the size suffix sorts as
     * text, so _grey600_36 comes before _grey600_48, which comes before _white_24.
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
    public static final int ranking_icon = 2131232301;
    public static final int re_shoot_icon = 2131232302;
    public static final int read_icon = 2131232303;
    public static final int red_icon = 2131232304;
    public static final int refuel_card_icon = 2131232305;
    /**
     * refund_bg1 to refund_bg4 hold 2131232306 to 2131232309, so suffix k is 2131232305 + k.
     */
    public static final int refund_bg1 = 2131232306;
    public static final int refund_bg2 = 2131232307;
    public static final int refund_bg3 = 2131232308;
    public static final int refund_bg4 = 2131232309;
    public static final int report_banner = 2131232310;
    public static final int right_brack_icon = 2131232311;
    public static final int right_icon = 2131232312;
    public static final int right_icon_1 = 2131232313;
    public static final int right_jjiantou_icon = 2131232314;
    public static final int right_lucency_icon = 2131232315;
    public static final int salary_icon1 = 2131232316;
    public static final int salary_icon2 = 2131232317;
    public static final int saoma_icon = 2131232318;
    public static final int school_activity_icon = 2131232319;
    /**
     * school_web_icon1 to school_web_icon4 hold 2131232320 to 2131232323, so suffix k is
     * 2131232319 + k.
     */
    public static final int school_web_icon1 = 2131232320;
    public static final int school_web_icon2 = 2131232321;
    public static final int school_web_icon3 = 2131232322;
    public static final int school_web_icon4 = 2131232323;
    public static final int search_icon = 2131232324;
    public static final int search_icon1 = 2131232325;
    public static final int search_right_icon = 2131232326;
    public static final int select_box_false_icon = 2131232327;
    public static final int select_box_status_icon = 2131232328;
    public static final int select_box_true_icon = 2131232329;
    public static final int select_btn_checkbox_bg = 2131232330;
    public static final int select_check_box_icon = 2131232331;
    public static final int select_date_icon = 2131232332;
    public static final int select_eat_icon = 2131232333;
    public static final int select_icon_true = 2131232334;
    public static final int select_stu_icon = 2131232335;
    public static final int selector_check_btn_select = 2131232336;
    public static final int selector_pickerview_btn = 2131232337;
    public static final int sentiment_close_icon = 2131232338;
    public static final int sentiment_down_icon = 2131232339;
    public static final int sentiment_head_icon = 2131232340;
    public static final int sentiment_horn_icon = 2131232341;
    public static final int sentiment_horn_whitch_icon = 2131232342;
    public static final int sentiment_up_icon = 2131232343;
    public static final int seting_icon = 2131232344;
    public static final int sex_1_icon = 2131232345;
    public static final int sex_2_icon = 2131232346;
    public static final int shadow_list = 2131232347;
    public static final int shanchu = 2131232348;
    /**
     * shape1 through shape22 sort as text: shape1, shape10 to shape19, shape2, shape20 to shape22,
     * then shape3 to shape9. shape2 is therefore 2131232360, eleven above shape1 at 2131232349,
     * and shape9 ends the run at 2131232370.
     */
    public static final int shape1 = 2131232349;
    public static final int shape10 = 2131232350;
    public static final int shape11 = 2131232351;
    public static final int shape12 = 2131232352;
    public static final int shape13 = 2131232353;
    public static final int shape14 = 2131232354;
    public static final int shape15 = 2131232355;
    public static final int shape16 = 2131232356;
    public static final int shape17 = 2131232357;
    public static final int shape18 = 2131232358;
    public static final int shape19 = 2131232359;
    public static final int shape2 = 2131232360;
    public static final int shape20 = 2131232361;
    public static final int shape21 = 2131232362;
    public static final int shape22 = 2131232363;
    public static final int shape3 = 2131232364;
    public static final int shape4 = 2131232365;
    public static final int shape5 = 2131232366;
    public static final int shape6 = 2131232367;
    public static final int shape7 = 2131232368;
    public static final int shape8 = 2131232369;
    public static final int shape9 = 2131232370;
    /**
     * The 180 shape_ names run from 2131232371 to shape_vote_item_bg at 2131232550.
     * shape_009ee3_color_5 comes after shape9 because '9' (code 57) sorts below '_' (code 95).
     */
    public static final int shape_009ee3_color_5 = 2131232371;
    public static final int shape_009ee3_color_5_line = 2131232372;
    public static final int shape_3587_20 = 2131232373;
    public static final int shape_35_666666 = 2131232374;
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
    public static final int shape_add_bean_bg = 2131232385;
    public static final int shape_addcommunity_btn_bg = 2131232386;
    public static final int shape_app_color_20 = 2131232387;
    public static final int shape_app_color_24 = 2131232388;
    public static final int shape_app_color_5 = 2131232389;
    public static final int shape_app_color_8 = 2131232390;
    public static final int shape_app_color_8_line = 2131232391;
    public static final int shape_bdf2f1_radio_80_bg = 2131232392;
    /**
     * The 59 shape_bg_ names hold 2131232393 to shape_bg_tag at 2131232451. Names whose next
     * character is a digit come before names whose next character is a letter.
     */
    public static final int shape_bg_00000033_50 = 2131232393;
    public static final int shape_bg_000000_radio5 = 2131232394;
    public static final int shape_bg_1a3587ff_18 = 2131232395;
    public static final int shape_bg_22ff7970_radio9 = 2131232396;
    public static final int shape_bg_26f55f4e_radio_13 = 2131232397;
    public static final int shape_bg_3365b687_tr_10 = 2131232398;
    public static final int shape_bg_33ff7970_12_5 = 2131232399;
    public static final int shape_bg_33fffff_radio_left_15 = 2131232400;
    public static final int shape_bg_3dcdcc_7_5 = 2131232401;
    public static final int shape_bg_47d9d8_bottom_right_8 = 2131232402;
    public static final int shape_bg_4ac29a_27 = 2131232403;
    public static final int shape_bg_4ac29a_bdfff3_color_26 = 2131232404;
    public static final int shape_bg_65b687_50 = 2131232405;
    public static final int shape_bg_666666_20 = 2131232406;
    public static final int shape_bg_77e3e2_12 = 2131232407;
    public static final int shape_bg_999999_radius20 = 2131232408;
    public static final int shape_bg_bottom_59000000 = 2131232409;
    public static final int shape_bg_bottom_59000000_25 = 2131232410;
    public static final int shape_bg_bottom_59000000_radio25 = 2131232411;
    public static final int shape_bg_color_26 = 2131232412;
    public static final int shape_bg_color_28 = 2131232413;
    public static final int shape_bg_color_30 = 2131232414;
    public static final int shape_bg_color_46 = 2131232415;
    public static final int shape_bg_color_47 = 2131232416;
    public static final int shape_bg_color_93 = 2131232417;
    public static final int shape_bg_color_96 = 2131232418;
    public static final int shape_bg_color_97 = 2131232419;
    public static final int shape_bg_color_99 = 2131232420;
    public static final int shape_bg_d7fffe_radio_10 = 2131232421;
    public static final int shape_bg_edit = 2131232422;
    public static final int shape_bg_edit_666666 = 2131232423;
    public static final int shape_bg_edit_line = 2131232424;
    public static final int shape_bg_f0f0f0_4 = 2131232425;
    public static final int shape_bg_f2f2f2_25 = 2131232426;
    public static final int shape_bg_f2f2f2_35 = 2131232427;
    public static final int shape_bg_f55f4e_radio_7 = 2131232428;
    public static final int shape_bg_f7f7f7_12 = 2131232429;
    public static final int shape_bg_f7f7f7_5 = 2131232430;
    public static final int shape_bg_f7f7f7_radius_4 = 2131232431;
    public static final int shape_bg_f9c484_radio5 = 2131232432;
    public static final int shape_bg_f9c484_top5 = 2131232433;
    public static final int shape_bg_ff6a45_radius_2 = 2131232434;
    public static final int shape_bg_ff7970_12 = 2131232435;
    public static final int shape_bg_ff7970_8 = 2131232436;
    public static final int shape_bg_ff7970_8_5 = 2131232437;
    public static final int shape_bg_ffd08d_radio7_5 = 2131232438;
    public static final int shape_bg_ffe7e2_radio12_5 = 2131232439;
    public static final int shape_bg_ffffff_radius_16top = 2131232440;
    public static final int shape_bg_ffffff_radius_4 = 2131232441;
    public static final int shape_bg_ffffff_radius_4_line = 2131232442;
    public static final int shape_bg_line_63acff = 2131232443;
    public static final int shape_bg_radius_10_47d9d8 = 2131232444;
    public static final int shape_bg_radius_10_daf7f7 = 2131232445;
    public static final int shape_bg_radius_10_fef6ed = 2131232446;
    public static final int shape_bg_radius_10_ffffff = 2131232447;
    public static final int shape_bg_radius_12_fef6ed = 2131232448;
    public static final int shape_bg_radius_40_ffffff = 2131232449;
    public static final int shape_bg_radius_4_ffffff = 2131232450;
    public static final int shape_bg_tag = 2131232451;
    public static final int shape_bottom_title_bg = 2131232452;
    public static final int shape_btn_bg = 2131232453;
    public static final int shape_btn_bg_14 = 2131232454;
    public static final int shape_btn_default = 2131232455;
    public static final int shape_btn_line_47d9d8 = 2131232456;
    public static final int shape_btn_login = 2131232457;
    public static final int shape_btn_not = 2131232458;
    public static final int shape_btn_ok = 2131232459;
    public static final int shape_btn_register = 2131232460;
    public static final int shape_btn_submit = 2131232461;
    public static final int shape_btn_submit_no = 2131232462;
    public static final int shape_btn_unsbumit = 2131232463;
    public static final int shape_ccfffff_10 = 2131232464;
    public static final int shape_chat_left = 2131232465;
    public static final int shape_chat_right = 2131232466;
    public static final int shape_chat_submit_4 = 2131232467;
    public static final int shape_circular_bg = 2131232468;
    public static final int shape_class_bg = 2131232469;
    public static final int shape_color_47d9d8 = 2131232470;
    public static final int shape_daf7f7_4 = 2131232471;
    public static final int shape_daf7f7_6 = 2131232472;
    public static final int shape_ddddd_yuan = 2131232473;
    public static final int shape_dddddd_4 = 2131232474;
    public static final int shape_dddddd_8 = 2131232475;
    public static final int shape_dddddd_radio2_width1 = 2131232476;
    public static final int shape_dot_bg = 2131232477;
    public static final int shape_e6fffff_10 = 2131232478;
    public static final int shape_e7a552_radio2 = 2131232479;
    public static final int shape_edit_bg = 2131232480;
    public static final int shape_ef676a_7_top = 2131232481;
    public static final int shape_empl_bg = 2131232482;
    public static final int shape_f8f8f8_15 = 2131232483;
    public static final int shape_f8f8f8_30 = 2131232484;
    public static final int shape_f8f8f8_4 = 2131232485;
    public static final int shape_ff7970_radio5_width1 = 2131232486;
    public static final int shape_ffe4e2_5 = 2131232487;
    /**
     * The shape_ffffff_ names with a digit right after the prefix (_10, _15, _30, _4, _5, _7, _8)
     * come first. shape_ffffff_4 follows shape_ffffff_30 because '3' sorts below '4'.
     */
    public static final int shape_ffffff_10 = 2131232488;
    public static final int shape_ffffff_15 = 2131232489;
    public static final int shape_ffffff_30 = 2131232490;
    public static final int shape_ffffff_4 = 2131232491;
    public static final int shape_ffffff_5 = 2131232492;
    public static final int shape_ffffff_7 = 2131232493;
    public static final int shape_ffffff_8 = 2131232494;
    /**
     * shape_ffffff__bottom_5 has two underscores and sorts before shape_ffffff_bottom_10, because
     * the second '_' is below 'b'. Likewise shape_ffffff__top_10 (2131232496) precedes
     * shape_ffffff__top_5 (2131232497), because '1' is below '5'.
     */
    public static final int shape_ffffff__bottom_5 = 2131232495;
    public static final int shape_ffffff__top_10 = 2131232496;
    public static final int shape_ffffff__top_5 = 2131232497;
    public static final int shape_ffffff_bottom_10 = 2131232498;
    public static final int shape_ffffff_left_bottom = 2131232499;
    public static final int shape_ffffff_radio22_width1_f2f2f2 = 2131232500;
    public static final int shape_ffffff_radio5_width1 = 2131232501;
    public static final int shape_ffffff_radius_23 = 2131232502;
    public static final int shape_ffffff_right_top = 2131232503;
    public static final int shape_homework_bg_submit = 2131232504;
    public static final int shape_homework_bg_unsubmit = 2131232505;
    public static final int shape_item_bg = 2131232506;
    public static final int shape_item_bg_line = 2131232507;
    public static final int shape_line_ffc666_2 = 2131232508;
    public static final int shape_menu_bg1 = 2131232509;
    public static final int shape_menu_bg2 = 2131232510;
    public static final int shape_msg_item_bg = 2131232511;
    /**
     * shape_noraml is used as spelled. It sits at position 1664, giving 2131230848 + 1664 =
     * 2131232512, which is 0x7F080700.
     */
    public static final int shape_noraml = 2131232512;
    public static final int shape_picker_bg = 2131232513;
    public static final int shape_point_normal = 2131232514;
    public static final int shape_point_select = 2131232515;
    public static final int shape_pop_backage = 2131232516;
    public static final int shape_pop_bg_black = 2131232517;
    public static final int shape_radius_21_ffcc16 = 2131232518;
    public static final int shape_radius_edit_bg = 2131232519;
    public static final int shape_read_action = 2131232520;
    public static final int shape_read_action1 = 2131232521;
    /**
     * The 22 shape_round_ names hold 2131232522 to 2131232543. Radii sort as text, so every _10_
     * and _12_ name comes before the _2_, _4_ and _5_ names.
     */
    public static final int shape_round_10_47d9d8 = 2131232522;
    public static final int shape_round_10_dddddd = 2131232523;
    public static final int shape_round_12_d7f4ec = 2131232524;
    public static final int shape_round_12_e3efff = 2131232525;
    public static final int shape_round_12_ebebeb = 2131232526;
    public static final int shape_round_12_fef6ed = 2131232527;
    public static final int shape_round_12_ff7970 = 2131232528;
    public static final int shape_round_12_fff5ec = 2131232529;
    public static final int shape_round_2_1bc7c5_65f2f1 = 2131232530;
    public static final int shape_round_4_47d9d8 = 2131232531;
    public static final int shape_round_4_47d9d8_dotted_line = 2131232532;
    public static final int shape_round_4_93d29b = 2131232533;
    public static final int shape_round_4_dddddd = 2131232534;
    public static final int shape_round_4_f5f5f5 = 2131232535;
    public static final int shape_round_4_f86eb6 = 2131232536;
    public static final int shape_round_4_f8a34f = 2131232537;
    public static final int shape_round_4_fef6ed = 2131232538;
    public static final int shape_round_4_ff7970 = 2131232539;
    public static final int shape_round_5_47d9d8 = 2131232540;
    public static final int shape_round_5_47d9d8_20 = 2131232541;
    public static final int shape_round_6_fff5ec = 2131232542;
    public static final int shape_round_8_47d9d8 = 2131232543;
    public static final int shape_selected = 2131232544;
    public static final int shape_sentiment_bg = 2131232545;
    public static final int shape_top_bg = 2131232546;
    public static final int shape_user_bg_radius_10_ffffff = 2131232547;
    public static final int shape_user_bg_radius_4_ffffff = 2131232548;
    public static final int shape_user_bg_radius_8_ffffff = 2131232549;
    public static final int shape_vote_item_bg = 2131232550;
    public static final int shard_bg_icon = 2131232551;
    public static final int shard_icon = 2131232552;
    public static final int shard_right_icon = 2131232553;
    public static final int shard_wx1_icon = 2131232554;
    public static final int shard_wx2_icon = 2131232555;
    public static final int share_bg = 2131232556;
    public static final int share_icon = 2131232557;
    public static final int shijian = 2131232558;
    public static final int shouqi = 2131232559;
    /**
     * show_pwd__not_icon (2131232560) comes before show_pwd_icon (2131232561), because the second
     * '_' sorts below 'i'.
     */
    public static final int show_pwd__not_icon = 2131232560;
    public static final int show_pwd_icon = 2131232561;
    public static final int shpae_bg_f7f7f7_radio4 = 2131232562;
    public static final int smal_icon = 2131232563;
    /**
     * The 15 small_bg names interleave: small_bg1, its four icons, then small_bg2 and so on.
     * small_bgN holds 2131232564 + 5(N − 1), and its icon j adds j. For example, small_bg3_icon4
     * is 2131232574 + 4 = 2131232578.
     */
    public static final int small_bg1 = 2131232564;
    public static final int small_bg1_icon1 = 2131232565;
    public static final int small_bg1_icon2 = 2131232566;
    public static final int small_bg1_icon3 = 2131232567;
    public static final int small_bg1_icon4 = 2131232568;
    public static final int small_bg2 = 2131232569;
    public static final int small_bg2_icon1 = 2131232570;
    public static final int small_bg2_icon2 = 2131232571;
    public static final int small_bg2_icon3 = 2131232572;
    public static final int small_bg2_icon4 = 2131232573;
    public static final int small_bg3 = 2131232574;
    public static final int small_bg3_icon1 = 2131232575;
    public static final int small_bg3_icon2 = 2131232576;
    public static final int small_bg3_icon3 = 2131232577;
    public static final int small_bg3_icon4 = 2131232578;
    /**
     * small_next_icon1 to small_next_icon3 follow at 2131232579 to 2131232581, after every
     * small_bg name, because 'b' sorts below 'n'.
     */
    public static final int small_next_icon1 = 2131232579;
    public static final int small_next_icon2 = 2131232580;
    public static final int small_next_icon3 = 2131232581;
    public static final int start_gather_icon = 2131232582;
    public static final int start_icon = 2131232583;
    public static final int stat_sys_third_app_notify = 2131232584;
    public static final int student_num_ok_icon = 2131232585;
    public static final int suo_icon = 2131232586;
    public static final int switch_close_icon = 2131232587;
    public static final int switch_open_icon = 2131232588;
    public static final int switch_tradck = 2131232589;
    public static final int system_msg_icon = 2131232590;
    public static final int tab_del_icon = 2131232591;
    public static final int tag_activity_icon = 2131232592;
    public static final int tag_conference_icon = 2131232593;
    public static final int tag_icon1 = 2131232594;
    public static final int tag_icon2 = 2131232595;
    public static final int tag_matter_icon = 2131232596;
    /**
     * The eight teacher_ names take each of circle, find, index and user as _selected then
     * _unselected ('s' < 'u'). The pair for the k-th word starts at 2131232597 + 2k.
     */
    public static final int teacher_circle_selected = 2131232597;
    public static final int teacher_circle_unselected = 2131232598;
    public static final int teacher_find_selected = 2131232599;
    public static final int teacher_find_unselected = 2131232600;
    public static final int teacher_index_selected = 2131232601;
    public static final int teacher_index_unselected = 2131232602;
    public static final int teacher_user_selected = 2131232603;
    public static final int teacher_user_unselected = 2131232604;
    public static final int techer_address = 2131232605;
    public static final int techer_address_select = 2131232606;
    public static final int techer_look = 2131232607;
    public static final int techer_look_select = 2131232608;
    public static final int temp = 2131232609;
    public static final int temp_bg = 2131232610;
    public static final int temp_orientation = 2131232611;
    public static final int test_icon = 2131232612;
    public static final int test_level_drawable = 2131232613;
    public static final int texture_icon = 2131232614;
    public static final int three_no = 2131232615;
    public static final int three_ok = 2131232616;
    public static final int thumb = 2131232617;
    public static final int thumb_on = 2131232618;
    public static final int thumb_selector = 2131232619;
    public static final int time_icon = 2131232620;
    public static final int time_icon1 = 2131232621;
    /**
     * title_left_icon is where title would fall under character order. title instead sits first,
     * at 2131230848, while this name holds 2131232622.
     */
    public static final int title_left_icon = 2131232622;
    public static final int tooltip_frame_dark = 2131232623;
    public static final int tooltip_frame_light = 2131232624;
    public static final int toupiao = 2131232625;
    public static final int track = 2131232626;
    /**
     * The 19 ucrop_ names hold 2131232627 to 2131232645. The _unselected forms directly follow
     * their base names: ucrop_ic_crop is 2131232629 and ucrop_ic_crop_unselected is 2131232630.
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
    public static final int up_lucency_icon = 2131232649;
    public static final int url_icon = 2131232650;
    public static final int url_icon1 = 2131232651;
    /**
     * The 27 user_ names hold 2131232652 to 2131232678, ending with user_zhihuidou_icon.
     */
    public static final int user_about_us = 2131232652;
    public static final int user_banjiquan_icon = 2131232653;
    public static final int user_card_icon = 2131232654;
    public static final int user_circle_icon = 2131232655;
    public static final int user_class_dynamic_icon = 2131232656;
    public static final int user_clean_cache = 2131232657;
    public static final int user_dynamic_icon = 2131232658;
    public static final int user_email_icon = 2131232659;
    public static final int user_fami_face_icon = 2131232660;
    public static final int user_gushi_icon = 2131232661;
    public static final int user_head_bg = 2131232662;
    public static final int user_help_icon = 2131232663;
    public static final int user_kaoqinka_icon = 2131232664;
    public static final int user_linkman_icon = 2131232665;
    public static final int user_liwu_icon = 2131232666;
    public static final int user_my_msg_icon = 2131232667;
    public static final int user_my_term_icon = 2131232668;
    public static final int user_saoma_icon = 2131232669;
    public static final int user_school_circle_icon = 2131232670;
    public static final int user_selected = 2131232671;
    public static final int user_service_icon = 2131232672;
    public static final int user_seting_icon = 2131232673;
    public static final int user_tv_right_back = 2131232674;
    public static final int user_unselected = 2131232675;
    public static final int user_update_pwd = 2131232676;
    public static final int user_wage_icon = 2131232677;
    public static final int user_zhihuidou_icon = 2131232678;
    public static final int utils_toast_bg = 2131232679;
    /**
     * The 30 video_ names hold 2131232680 to 2131232709. The _normal and _pressed pairs stay
     * adjacent with _normal first, for example video_play_normal at 2131232698 and
     * video_play_pressed at 2131232699.
     */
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
    public static final int vip_icon = 2131232710;
    /**
     * visitor_out_over_icon (2131232711) precedes every visitors_ name, because '_' sorts below
     * 's'. Ten visitors_ names follow through 2131232721.
     */
    public static final int visitor_out_over_icon = 2131232711;
    public static final int visitors_ing_icon = 2131232712;
    public static final int visitors_msg_icon = 2131232713;
    public static final int visitors_not_pass = 2131232714;
    public static final int visitors_on_pass_47 = 2131232715;
    public static final int visitors_on_pass_icon = 2131232716;
    public static final int visitors_over = 2131232717;
    public static final int visitors_over_47 = 2131232718;
    public static final int visitors_pass_icon = 2131232719;
    public static final int visitors_submit_not_icon = 2131232720;
    public static final int visitors_submit_ok_icon = 2131232721;
    public static final int wait_into_icon = 2131232722;
    public static final int wancan = 2131232723;
    public static final int wancheng = 2131232724;
    public static final int wangpanbianji = 2131232725;
    public static final int wangpandangan = 2131232726;
    public static final int wanshua = 2131232727;
    public static final int waring_icon = 2131232728;
    public static final int warm_icon = 2131232729;
    public static final int warning_filling = 2131232730;
    public static final int wchat_iocn = 2131232731;
    public static final int weixin = 2131232732;
    public static final int weixin_icon = 2131232733;
    public static final int weixuanze = 2131232734;
    public static final int welcom_bottom = 2131232735;
    public static final int welcome_1 = 2131232736;
    public static final int wenjianfile = 2131232737;
    public static final int word_icon = 2131232738;
    public static final int work_selected = 2131232739;
    public static final int work_unselected = 2131232740;
    public static final int wucan = 2131232741;
    public static final int x_icon = 2131232742;
    public static final int xiangqing = 2131232743;
    public static final int xiaoche = 2131232744;
    public static final int xiazai = 2131232745;
    public static final int xingxingweixuan = 2131232746;
    public static final int xingxingxuan = 2131232747;
    public static final int xuanze = 2131232748;
    public static final int xuesheng = 2131232749;
    public static final int xuesheng_xiao = 2131232750;
    public static final int yiguoqi = 2131232751;
    public static final int yixuanze = 2131232752;
    public static final int yj_huifu = 2131232753;
    public static final int yj_shanchu = 2131232754;
    public static final int yj_shang = 2131232755;
    public static final int yj_xia = 2131232756;
    public static final int yj_zhuanfa = 2131232757;
    /**
     * The 40 yyt_ names hold 2131232758 to 2131232797, after the yj_ names because 'j' sorts below
     * 'y'.
     */
    public static final int yyt_close_icon = 2131232758;
    public static final int yyt_common_ic_back_white = 2131232759;
    public static final int yyt_common_ic_scan = 2131232760;
    public static final int yyt_fami_bg_add_card_head = 2131232761;
    public static final int yyt_fami_community_selected = 2131232762;
    public static final int yyt_fami_community_unselected = 2131232763;
    public static final int yyt_fami_discover_selected = 2131232764;
    public static final int yyt_fami_discover_unselected = 2131232765;
    public static final int yyt_fami_grow_selected = 2131232766;
    public static final int yyt_fami_grow_unselected = 2131232767;
    /**
     * yyt_fami_ic_back_white sits at position 1920, giving 2131230848 + 1920 = 2131232768, which
     * is 0x7F080800.
     */
    public static final int yyt_fami_ic_back_white = 2131232768;
    public static final int yyt_fami_ic_tab_chat_nor = 2131232769;
    public static final int yyt_fami_ic_tab_chat_sel = 2131232770;
    public static final int yyt_fami_ic_tab_contacts_nor = 2131232771;
    public static final int yyt_fami_ic_tab_contacts_sel = 2131232772;
    public static final int yyt_fami_ic_tab_dynamic_nor = 2131232773;
    public static final int yyt_fami_ic_tab_dynamic_sel = 2131232774;
    public static final int yyt_fami_index_selected = 2131232775;
    public static final int yyt_fami_index_unselected = 2131232776;
    public static final int yyt_fami_shape_bg_ffd08d_radio10 = 2131232777;
    public static final int yyt_fami_user_selected = 2131232778;
    public static final int yyt_fami_user_unselected = 2131232779;
    public static final int yyt_function_add_img_icon = 2131232780;
    public static final int yyt_function_approval_ok = 2131232781;
    public static final int yyt_function_approval_pass = 2131232782;
    public static final int yyt_function_btn_radio = 2131232783;
    public static final int yyt_function_btn_radio_new = 2131232784;
    public static final int yyt_function_del_img_icon = 2131232785;
    public static final int yyt_function_shape_bg_33f8a34f_radio12_5 = 2131232786;
    public static final int yyt_function_shape_dddddd_5 = 2131232787;
    public static final int yyt_function_shape_pop_bg_black = 2131232788;
    public static final int yyt_function_shape_round_5_ff6b60 = 2131232789;
    public static final int yyt_public_btn_left_bg = 2131232790;
    public static final int yyt_tea_tab_radio1 = 2131232791;
    public static final int yyt_tea_tab_radio2 = 2131232792;
    public static final int yyt_tea_tab_radio3 = 2131232793;
    public static final int yyt_tea_tab_radio4 = 2131232794;
    public static final int yyt_tea_tab_radio_address = 2131232795;
    public static final int yyt_tea_tab_radio_look = 2131232796;
    public static final int yyt_tea_tab_radio_text = 2131232797;
    /**
     * zan_selected (2131232798) and zan_unselected (2131232799) come before zankai (2131232800),
     * because '_' sorts below 'k'. zanwukecheng follows at 2131232801.
     */
    public static final int zan_selected = 2131232798;
    public static final int zan_unselected = 2131232799;
    public static final int zankai = 2131232800;
    public static final int zanwukecheng = 2131232801;
    public static final int zaocan = 2131232802;
    public static final int zhantai = 2131232803;
    public static final int zhantai1 = 2131232804;
    public static final int zhihuidou_icon = 2131232805;
    /**
     * zhixiang holds the highest value, 2131232806, or 0x7F080826. The span from title gives the
     * field count: 2131232806 − 2131230848 + 1 = 1959. The value is still about 16 million below
     * Integer.MAX_VALUE (2147483647), so every constant here is a positive int.
     */
    public static final int zhixiang = 2131232806;
}
