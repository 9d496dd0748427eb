/*
 * Maps 1,128 names to distinct positive int constants and has no behaviour: every field is public,
 * static and final, each is set from an int literal, and nothing here reads or changes them. Each
 * field is a compile-time constant, so Java copies its value into any class that reads it when
 * that class is compiled. A caller's use therefore becomes a plain number, with no lookup through
 * this class at run time. Values rise strictly down the list, from 2131951616 to 2131952974, as
 * the names run in character-code order, so no two names share a value. The class keeps no state
 * beyond these fixed numbers, and no order of calls applies.
 */
package com.ralsalor.print;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so the compiler supplies
 * a public no-argument one, but every member is static and is reached through the class name, as
 * in R$string._today, which yields 2131951624. The dollar sign is a legal identifier character in
 * Java, and here it is part of the top-level class name. Because every field is a constant
 * expression, editing a value changes only code compiled afterwards. A class compiled earlier
 * keeps the old number baked in until it is rebuilt.
 */
public final class R$string {
    /**
     * Opens the eleven names that begin with an underscore. They hold 2131951616 through
     * 2131951626 with no jump. The underscore has character code 95, below every lowercase letter
     * (97 to 122), so these names sort ahead of abc_ and get the lowest values in the class. The
     * last field's 2131952974 is 1358 above this one, so the 1,128 names here sit inside a span of
     * 1,359 values.
     */
    public static final int _after_tomorrow = 2131951616;
    public static final int _day = 2131951617;
    public static final int _hour = 2131951618;
    public static final int _minute = 2131951619;
    public static final int _month = 2131951620;
    public static final int _next_year = 2131951621;
    public static final int _second = 2131951622;
    public static final int _this_year = 2131951623;
    /**
     * Within this run the values are consecutive: _this_year 2131951623, _today 2131951624,
     * _tomorrow 2131951625. That holds only inside runs like this one, so callers that choose
     * among these by an offset should still name each constant rather than add one to _today. A
     * later jump elsewhere shows that nearby names are not always one apart.
     */
    public static final int _today = 2131951624;
    public static final int _tomorrow = 2131951625;
    public static final int _year = 2131951626;
    /**
     * Starts a run of 27 names, 2131951627 through 2131951653, each one above the last. Because
     * every value is a distinct compile-time constant, any of these may serve as a case label in a
     * switch over an int. Two labels with the same value would not compile, and the strictly
     * rising values rule that out for every pair of names in this class.
     */
    public static final int abc_action_bar_home_description = 2131951627;
    public static final int abc_action_bar_up_description = 2131951628;
    public static final int abc_action_menu_overflow_description = 2131951629;
    public static final int abc_action_mode_done = 2131951630;
    public static final int abc_activity_chooser_view_see_all = 2131951631;
    public static final int abc_activitychooserview_choose_application = 2131951632;
    public static final int abc_capital_off = 2131951633;
    public static final int abc_capital_on = 2131951634;
    public static final int abc_menu_alt_shortcut_label = 2131951635;
    public static final int abc_menu_ctrl_shortcut_label = 2131951636;
    public static final int abc_menu_delete_shortcut_label = 2131951637;
    public static final int abc_menu_enter_shortcut_label = 2131951638;
    public static final int abc_menu_function_shortcut_label = 2131951639;
    public static final int abc_menu_meta_shortcut_label = 2131951640;
    public static final int abc_menu_shift_shortcut_label = 2131951641;
    public static final int abc_menu_space_shortcut_label = 2131951642;
    public static final int abc_menu_sym_shortcut_label = 2131951643;
    public static final int abc_prepend_shortcut_label = 2131951644;
    public static final int abc_search_hint = 2131951645;
    public static final int abc_searchview_description_clear = 2131951646;
    public static final int abc_searchview_description_query = 2131951647;
    public static final int abc_searchview_description_search = 2131951648;
    public static final int abc_searchview_description_submit = 2131951649;
    public static final int abc_searchview_description_voice = 2131951650;
    public static final int abc_shareactionprovider_share_with = 2131951651;
    public static final int abc_shareactionprovider_share_with_application = 2131951652;
    public static final int abc_toolbar_collapse_description = 2131951653;
    /**
     * The four account_ and act_login_ names hold 2131951654 to 2131951657. act_login_hint_pwd
     * (2131951657) comes before act_login_hint_pwd2 (2131951658) because a string that is a prefix
     * of another sorts first. The ordering follows characters, not any number inside a name.
     */
    public static final int account_login = 2131951654;
    public static final int act_login_hint_phone = 2131951655;
    public static final int act_login_hint_phone_code = 2131951656;
    public static final int act_login_hint_pwd = 2131951657;
    public static final int act_login_hint_pwd2 = 2131951658;
    public static final int action_settings = 2131951659;
    /**
     * Twenty names share this prefix, 2131951660 through 2131951679. The nine uppercase suffixes
     * come first, CODABAR at 2131951660 to UPC_E at 2131951668, because uppercase letters (codes
     * 65 to 90) sort below lowercase ones (97 to 122). For that reason btnhelp, at 2131951669,
     * follows UPC_E rather than preceding it.
     */
    public static final int activity_1dbarcodes_CODABAR = 2131951660;
    public static final int activity_1dbarcodes_CODE128 = 2131951661;
    public static final int activity_1dbarcodes_CODE39 = 2131951662;
    public static final int activity_1dbarcodes_CODE93 = 2131951663;
    public static final int activity_1dbarcodes_ITF = 2131951664;
    public static final int activity_1dbarcodes_JAN13 = 2131951665;
    public static final int activity_1dbarcodes_JAN8 = 2131951666;
    /**
     * UPC_A (2131951667) precedes UPC_E (2131951668) because 'A' sorts below 'E'. JAN13
     * (2131951665) precedes JAN8 (2131951666) because '1' (code 49) sorts below '8' (code 56),
     * even though 13 is the larger number.
     */
    public static final int activity_1dbarcodes_UPC_A = 2131951667;
    public static final int activity_1dbarcodes_UPC_E = 2131951668;
    public static final int activity_1dbarcodes_btnhelp = 2131951669;
    public static final int activity_1dbarcodes_data = 2131951670;
    public static final int activity_1dbarcodes_data_error = 2131951671;
    public static final int activity_1dbarcodes_height = 2131951672;
    public static final int activity_1dbarcodes_narrow = 2131951673;
    public static final int activity_1dbarcodes_no_data = 2131951674;
    public static final int activity_1dbarcodes_readable = 2131951675;
    public static final int activity_1dbarcodes_rotation = 2131951676;
    public static final int activity_1dbarcodes_start_cd = 2131951677;
    public static final int activity_1dbarcodes_type = 2131951678;
    public static final int activity_1dbarcodes_width = 2131951679;
    /**
     * The suffixes order by character, not by numeric size. open1 is 2131951680, and open12 is
     * 2131951681 because open1 is a prefix of it. open2 is 2131951682 because '1' (code 49) sorts
     * below '2' (code 50). Code that walks these by value visits open12 before open2.
     */
    public static final int activity_cashdrawer_open1 = 2131951680;
    public static final int activity_cashdrawer_open12 = 2131951681;
    public static final int activity_cashdrawer_open2 = 2131951682;
    public static final int activity_cut_fullcut = 2131951683;
    public static final int activity_cut_fullcutwithfeed = 2131951684;
    public static final int activity_cut_partialcut = 2131951685;
    public static final int activity_cut_partialcutwithfeed = 2131951686;
    /**
     * The nine activity_devicelist_ names hold 2131951687 through 2131951695, consecutive.
     * bond_error precedes button_scan because "bo" sorts below "bu". title_other_devices
     * (2131951694) precedes title_paired_devices (2131951695) because 'o' sorts below 'p'.
     */
    public static final int activity_devicelist_bond_error = 2131951687;
    public static final int activity_devicelist_button_scan = 2131951688;
    public static final int activity_devicelist_connect = 2131951689;
    public static final int activity_devicelist_get_device_err = 2131951690;
    public static final int activity_devicelist_none_paired = 2131951691;
    public static final int activity_devicelist_scanning = 2131951692;
    public static final int activity_devicelist_select_device = 2131951693;
    public static final int activity_devicelist_title_other_devices = 2131951694;
    public static final int activity_devicelist_title_paired_devices = 2131951695;
    public static final int activity_downloadnv_btnselectimage = 2131951696;
    public static final int activity_downloadnv_download = 2131951697;
    public static final int activity_downloadnv_freesize = 2131951698;
    public static final int activity_downloadnv_image = 2131951699;
    public static final int activity_downloadnv_imagesize = 2131951700;
    public static final int activity_downloadnv_totalsize = 2131951701;
    /**
     * Eleven activity_esc_function_ names run from 2131951702 to 2131951712 without a jump.
     * btngetprinterstatus (2131951703) precedes btngetremainingpower (2131951704) because 'p'
     * sorts below 'r'. btnprintstatus (2131951711) follows btnprintprnfile (2131951710) because
     * 'p' sorts below 's' at the first differing character.
     */
    public static final int activity_esc_function_btncut = 2131951702;
    public static final int activity_esc_function_btngetprinterstatus = 2131951703;
    public static final int activity_esc_function_btngetremainingpower = 2131951704;
    public static final int activity_esc_function_btnimagemanage = 2131951705;
    public static final int activity_esc_function_btnopencashdrawer = 2131951706;
    public static final int activity_esc_function_btnpagemode = 2131951707;
    public static final int activity_esc_function_btnpdf417 = 2131951708;
    public static final int activity_esc_function_btnprintmodel = 2131951709;
    public static final int activity_esc_function_btnprintprnfile = 2131951710;
    public static final int activity_esc_function_btnprintstatus = 2131951711;
    public static final int activity_esc_function_btnsamplereceipt = 2131951712;
    /**
     * Nine names share this prefix and hold 2131951713 through 2131951721. Their order is purely
     * alphabetical, so the three align names are not adjacent: left_align sits at 2131951716 and
     * right_align at 2131951719, with no and print between them.
     */
    public static final int activity_global_align = 2131951713;
    public static final int activity_global_center_align = 2131951714;
    public static final int activity_global_cmd_send = 2131951715;
    public static final int activity_global_left_align = 2131951716;
    public static final int activity_global_no = 2131951717;
    public static final int activity_global_print = 2131951718;
    public static final int activity_global_right_align = 2131951719;
    public static final int activity_global_warning = 2131951720;
    public static final int activity_global_yes = 2131951721;
    public static final int activity_image_gallery = 2131951722;
    public static final int activity_image_manage_btndeleteall = 2131951723;
    public static final int activity_image_manage_btndeleteone = 2131951724;
    public static final int activity_image_manage_btndownload = 2131951725;
    public static final int activity_image_manage_btnprint = 2131951726;
    public static final int activity_image_manage_btnrefresh = 2131951727;
    /**
     * define_NV_image_error (2131951728) sorts before delete_all (2131951730) because the third
     * characters differ, 'f' below 'l'. The uppercase letters later in the name play no part,
     * since the order is already settled before them.
     */
    public static final int activity_image_manage_define_NV_image_error = 2131951728;
    public static final int activity_image_manage_define_NV_image_success = 2131951729;
    public static final int activity_image_manage_delete_all = 2131951730;
    public static final int activity_image_manage_delete_one = 2131951731;
    public static final int activity_image_manage_download_first = 2131951732;
    public static final int activity_image_manage_imageno = 2131951733;
    public static final int activity_image_manage_print_image_error = 2131951734;
    /**
     * txtCounter (2131951735) precedes txtSpace (2131951736) because the uppercase 'C' sorts below
     * 'S'. Both sit just after print_image_error at 2131951734, where lowercase "p" ranks below
     * "t".
     */
    public static final int activity_image_manage_txtCounter = 2131951735;
    public static final int activity_image_manage_txtSpace = 2131951736;
    public static final int activity_image_photo = 2131951737;
    /**
     * The nineteen activity_main_ names run 2131951738 through 2131951756. heightsize (2131951745)
     * precedes heightwidthsize (2131951746), since 's' sorts below 'w'. widthsize is last at
     * 2131951756 because 'w' is the highest leading letter among these suffixes.
     */
    public static final int activity_main_bold = 2131951738;
    public static final int activity_main_bt = 2131951739;
    public static final int activity_main_close = 2131951740;
    public static final int activity_main_connect_usb_printer = 2131951741;
    public static final int activity_main_connected = 2131951742;
    public static final int activity_main_connecterr = 2131951743;
    public static final int activity_main_disconnected = 2131951744;
    public static final int activity_main_heightsize = 2131951745;
    public static final int activity_main_heightwidthsize = 2131951746;
    public static final int activity_main_minifront = 2131951747;
    public static final int activity_main_originalsize = 2131951748;
    public static final int activity_main_print_image_model = 2131951749;
    public static final int activity_main_printer = 2131951750;
    public static final int activity_main_scan_error = 2131951751;
    public static final int activity_main_scan_success = 2131951752;
    public static final int activity_main_setting = 2131951753;
    public static final int activity_main_tips = 2131951754;
    public static final int activity_main_underline = 2131951755;
    public static final int activity_main_widthsize = 2131951756;
    /**
     * The eight activity_page_mode_ names hold 2131951757 to 2131951764. The names are ordered by
     * the first character that differs, and the values follow that order: height, hposition,
     * invalid_parameter, left_margin, print_direction, top_margin, vposition, width.
     */
    public static final int activity_page_mode_height = 2131951757;
    public static final int activity_page_mode_hposition = 2131951758;
    public static final int activity_page_mode_invalid_parameter = 2131951759;
    public static final int activity_page_mode_left_margin = 2131951760;
    public static final int activity_page_mode_print_direction = 2131951761;
    public static final int activity_page_mode_top_margin = 2131951762;
    public static final int activity_page_mode_vposition = 2131951763;
    public static final int activity_page_mode_width = 2131951764;
    /**
     * RatioMode takes the lowest value of the fourteen activity_pdf417_ names, 2131951765, because
     * its uppercase 'R' sorts below every lowercase first letter. compressionMode follows at
     * 2131951766, and standardMode ends the run at 2131951778.
     */
    public static final int activity_pdf417_RatioMode = 2131951765;
    public static final int activity_pdf417_compressionMode = 2131951766;
    public static final int activity_pdf417_dataColumns = 2131951767;
    public static final int activity_pdf417_dataRows = 2131951768;
    public static final int activity_pdf417_errorLevel = 2131951769;
    public static final int activity_pdf417_errorMode = 2131951770;
    public static final int activity_pdf417_hierarchicalMode = 2131951771;
    public static final int activity_pdf417_moduleWidth = 2131951772;
    /**
     * no_data (2131951773), no_dataColumns (2131951774) and no_dataRows (2131951775) line up
     * because each is a prefix of, or sorts before, the next. 'C' sorts below 'R' after the shared
     * "no_data".
     */
    public static final int activity_pdf417_no_data = 2131951773;
    public static final int activity_pdf417_no_dataColumns = 2131951774;
    public static final int activity_pdf417_no_dataRows = 2131951775;
    public static final int activity_pdf417_options = 2131951776;
    public static final int activity_pdf417_rowHeight = 2131951777;
    public static final int activity_pdf417_standardMode = 2131951778;
    /**
     * The five activity_qrcode_ names hold 2131951779 through 2131951783, consecutive, in
     * alphabetical order: data, level, model, no_data, size.
     */
    public static final int activity_qrcode_data = 2131951779;
    public static final int activity_qrcode_level = 2131951780;
    public static final int activity_qrcode_model = 2131951781;
    public static final int activity_qrcode_no_data = 2131951782;
    public static final int activity_qrcode_size = 2131951783;
    public static final int activity_setting_buzzer = 2131951784;
    public static final int activity_setting_cashdrawer = 2131951785;
    public static final int activity_setting_codepage = 2131951786;
    public static final int activity_setting_cut = 2131951787;
    public static final int activity_setting_feed = 2131951788;
    public static final int activity_status_btnrefresh = 2131951789;
    public static final int activity_status_error = 2131951790;
    /**
     * Nine real_time_status names fill 2131951791 through 2131951799, and the two transmit_status
     * names take 2131951800 and 2131951801. "real" sorts below "tran", so every real_time value is
     * smaller than either transmit value.
     */
    public static final int activity_status_real_time_status_auto_recoverable_error = 2131951791;
    public static final int activity_status_real_time_status_cover_is_open = 2131951792;
    public static final int activity_status_real_time_status_cutter_error = 2131951793;
    public static final int activity_status_real_time_status_has_error = 2131951794;
    public static final int activity_status_real_time_status_paper_adquate = 2131951795;
    public static final int activity_status_real_time_status_paper_near_end = 2131951796;
    public static final int activity_status_real_time_status_pressed_feed_button = 2131951797;
    public static final int activity_status_real_time_status_stopped_no_paper = 2131951798;
    public static final int activity_status_real_time_status_unrecoverable_error = 2131951799;
    public static final int activity_status_transmit_status_has_paper = 2131951800;
    public static final int activity_status_transmit_status_no_paper = 2131951801;
    /**
     * The fourteen activity_text_format_ names run 2131951802 to 2131951815. The six chk names
     * come first, then codepage, font, heighmultiple, leftmargin, sampletext and widthmultiple.
     * x_multiplication (2131951814) and y_multiplication (2131951815) close the run because 'x'
     * and 'y' sort last.
     */
    public static final int activity_text_format_chkbold = 2131951802;
    public static final int activity_text_format_chkdoubleheight = 2131951803;
    public static final int activity_text_format_chkdoublewidth = 2131951804;
    public static final int activity_text_format_chkminifont = 2131951805;
    public static final int activity_text_format_chkturnwhite = 2131951806;
    public static final int activity_text_format_chkunderline = 2131951807;
    public static final int activity_text_format_codepage = 2131951808;
    public static final int activity_text_format_font = 2131951809;
    public static final int activity_text_format_heighmultiple = 2131951810;
    public static final int activity_text_format_leftmargin = 2131951811;
    public static final int activity_text_format_sampletext = 2131951812;
    public static final int activity_text_format_widthmultiple = 2131951813;
    public static final int activity_text_format_x_multiplication = 2131951814;
    public static final int activity_text_format_y_multiplication = 2131951815;
    /**
     * The last of an unbroken stretch. From _after_tomorrow at 2131951616 up to activity_wifi_port
     * at 2131951822, the 207 names take 207 consecutive values.
     */
    public static final int activity_wifi_btncancel = 2131951816;
    public static final int activity_wifi_btnconnect = 2131951817;
    public static final int activity_wifi_ip = 2131951818;
    public static final int activity_wifi_lblipaddress = 2131951819;
    public static final int activity_wifi_lblport = 2131951820;
    public static final int activity_wifi_noIP = 2131951821;
    public static final int activity_wifi_port = 2131951822;
    /**
     * The first jump in the list. activity_wifi_port is 2131951822 and this name is 2131951824, a
     * difference of 2, so value 2131951823 belongs to no name here. Code must never derive one
     * constant from another by adding an offset, since such gaps break that arithmetic.
     */
    public static final int add_dynamic_target_obj = 2131951824;
    public static final int agree_continue = 2131951825;
    public static final int all_checked = 2131951826;
    public static final int all_content_hide = 2131951827;
    public static final int all_content_show = 2131951828;
    public static final int all_school_class = 2131951829;
    public static final int and = 2131951830;
    /**
     * Holds 2131951831, in the middle of a consecutive run from 2131951824 at
     * add_dynamic_target_obj to 2131951850 at approval. "and" (2131951830) precedes it because a
     * three-letter prefix sorts before any longer name that starts with it.
     */
    public static final int androidx_startup = 2131951831;
    public static final int app_dialog_cancel = 2131951832;
    public static final int app_dialog_confirm = 2131951833;
    public static final int app_dialog_ok = 2131951834;
    public static final int app_dialog_title = 2131951835;
    public static final int app_name = 2131951836;
    public static final int app_title = 2131951837;
    /**
     * The ten app_updater_ names take 2131951838 through 2131951847 in alphabetical order of their
     * suffixes. error_notification_content (2131951838) precedes
     * error_notification_content_re_download (2131951839) because the shorter name is a prefix of
     * the longer one.
     */
    public static final int app_updater_error_notification_content = 2131951838;
    public static final int app_updater_error_notification_content_re_download = 2131951839;
    public static final int app_updater_error_notification_title = 2131951840;
    public static final int app_updater_finish_notification_content = 2131951841;
    public static final int app_updater_finish_notification_title = 2131951842;
    public static final int app_updater_notification_cancel_download = 2131951843;
    public static final int app_updater_progress_notification_content = 2131951844;
    public static final int app_updater_progress_notification_title = 2131951845;
    public static final int app_updater_start_notification_content = 2131951846;
    public static final int app_updater_start_notification_title = 2131951847;
    public static final int app_version = 2131951848;
    public static final int appbar_scrolling_view_behavior = 2131951849;
    public static final int approval = 2131951850;
    /**
     * A jump of five: approval is 2131951850 and this name is 2131951855. Between these two fields
     * the values 2131951851 to 2131951854 belong to no name here.
     */
    public static final int attendance_group_leave_record = 2131951855;
    public static final int attendance_group_sign_record = 2131951856;
    public static final int attendance_leave_time = 2131951857;
    public static final int attendance_month = 2131951858;
    public static final int attendance_sign_in = 2131951859;
    public static final int attendance_sign_time = 2131951860;
    public static final int attendance_status_apply = 2131951861;
    public static final int attendance_status_update = 2131951862;
    public static final int attendance_status_update_button = 2131951863;
    public static final int attendance_update_apply = 2131951864;
    public static final int attendance_update_status_back = 2131951865;
    public static final int attendance_update_status_backing = 2131951866;
    public static final int attendance_update_status_fail = 2131951867;
    public static final int attendance_update_status_ing = 2131951868;
    public static final int attendance_update_status_ok = 2131951869;
    public static final int authsdk_app_name = 2131951870;
    public static final int autofill = 2131951871;
    /**
     * A jump of five again: autofill is 2131951871 and this name is 2131951876. The six
     * base_error_ names then run consecutively to base_error_server at 2131951881.
     */
    public static final int base_error_do_something_fail = 2131951876;
    public static final int base_error_net = 2131951877;
    public static final int base_error_net_time_out = 2131951878;
    public static final int base_error_not_call_aes_init = 2131951879;
    public static final int base_error_request = 2131951880;
    public static final int base_error_server = 2131951881;
    /**
     * The eleven bill_ names hold 2131951882 through 2131951892. bill_basic_status_all
     * (2131951885) follows bill_basic_status_3 because the digit '3' (code 51) sorts below 'a'
     * (code 97). The same rule puts bill_payment_status_all after its numbered siblings.
     */
    public static final int bill_basic_status_1 = 2131951882;
    public static final int bill_basic_status_2 = 2131951883;
    public static final int bill_basic_status_3 = 2131951884;
    public static final int bill_basic_status_all = 2131951885;
    public static final int bill_filter_basic_status = 2131951886;
    public static final int bill_filter_payment_status = 2131951887;
    public static final int bill_filter_term_num = 2131951888;
    public static final int bill_filter_term_year = 2131951889;
    public static final int bill_payment_status_2 = 2131951890;
    public static final int bill_payment_status_3 = 2131951891;
    public static final int bill_payment_status_all = 2131951892;
    /**
     * bill_payment_status_all is 2131951892 and bind is 2131951894, a jump of two. bind then
     * precedes bind_account_login (2131951895) because a name that is a prefix of another comes
     * first.
     */
    public static final int bind = 2131951894;
    public static final int bind_account_login = 2131951895;
    public static final int bind_list_huawei = 2131951896;
    public static final int bind_list_wechat = 2131951897;
    /**
     * bottom_sheet_behavior (2131951898) sorts before bottomsheet_action_collapse (2131951899)
     * because, after "bottom", the underscore (code 95) ranks below 's' (code 115).
     */
    public static final int bottom_sheet_behavior = 2131951898;
    public static final int bottomsheet_action_collapse = 2131951899;
    public static final int bottomsheet_action_expand = 2131951900;
    public static final int bottomsheet_action_expand_halfway = 2131951901;
    public static final int bottomsheet_drag_handle_clicked = 2131951902;
    public static final int bottomsheet_drag_handle_content_description = 2131951903;
    public static final int brvah_load_complete = 2131951904;
    public static final int brvah_load_end = 2131951905;
    public static final int brvah_load_failed = 2131951906;
    public static final int brvah_loading = 2131951907;
    /**
     * The four brvah_ names end at 2131951907, and this one is 2131951910, a jump of three. The
     * two bus_car_status_ and four bus_run_status_ names then run consecutively to 2131951915.
     */
    public static final int bus_car_status_1 = 2131951910;
    public static final int bus_car_status_2 = 2131951911;
    public static final int bus_run_status_0 = 2131951912;
    public static final int bus_run_status_1 = 2131951913;
    public static final int bus_run_status_2 = 2131951914;
    public static final int bus_run_status_3 = 2131951915;
    /**
     * bus_run_status_3 is 2131951915 and this name is 2131951918, a jump of three. The seven
     * call_notification_ names then fill 2131951918 through 2131951924.
     */
    public static final int call_notification_answer_action = 2131951918;
    public static final int call_notification_answer_video_action = 2131951919;
    public static final int call_notification_decline_action = 2131951920;
    public static final int call_notification_hang_up_action = 2131951921;
    public static final int call_notification_incoming_text = 2131951922;
    public static final int call_notification_ongoing_text = 2131951923;
    public static final int call_notification_screening_text = 2131951924;
    /**
     * A jump of three, from 2131951924 to 2131951927. camera_photo (2131951927) precedes
     * camera_photo_video (2131951928) because it is a prefix of it, and cancel follows at
     * 2131951929.
     */
    public static final int camera_photo = 2131951927;
    public static final int camera_photo_video = 2131951928;
    public static final int cancel = 2131951929;
    public static final int cast_ad_label = 2131951930;
    public static final int cast_casting_to_device = 2131951931;
    public static final int cast_closed_captions = 2131951932;
    public static final int cast_closed_captions_unavailable = 2131951933;
    public static final int cast_connecting_to_device = 2131951934;
    public static final int cast_disconnect = 2131951935;
    public static final int cast_dynamic_group_name_format = 2131951936;
    public static final int cast_expanded_controller_ad_image_description = 2131951937;
    public static final int cast_expanded_controller_ad_in_progress = 2131951938;
    public static final int cast_expanded_controller_background_image = 2131951939;
    public static final int cast_expanded_controller_live_head_description = 2131951940;
    public static final int cast_expanded_controller_live_stream_indicator = 2131951941;
    public static final int cast_expanded_controller_loading = 2131951942;
    public static final int cast_expanded_controller_skip_ad_label = 2131951943;
    public static final int cast_expanded_controller_skip_ad_text = 2131951944;
    public static final int cast_forward = 2131951945;
    public static final int cast_forward_10 = 2131951946;
    public static final int cast_forward_30 = 2131951947;
    public static final int cast_intro_overlay_button_text = 2131951948;
    public static final int cast_invalid_stream_duration_text = 2131951949;
    public static final int cast_invalid_stream_position_text = 2131951950;
    public static final int cast_live_label = 2131951951;
    public static final int cast_mute = 2131951952;
    public static final int cast_notification_connected_message = 2131951953;
    public static final int cast_notification_connecting_message = 2131951954;
    public static final int cast_notification_default_channel_name = 2131951955;
    public static final int cast_notification_disconnect = 2131951956;
    public static final int cast_pause = 2131951957;
    public static final int cast_play = 2131951958;
    public static final int cast_rewind = 2131951959;
    public static final int cast_rewind_10 = 2131951960;
    public static final int cast_rewind_30 = 2131951961;
    public static final int cast_seek_bar = 2131951962;
    public static final int cast_skip_next = 2131951963;
    public static final int cast_skip_prev = 2131951964;
    public static final int cast_stop = 2131951965;
    public static final int cast_stop_live_stream = 2131951966;
    public static final int cast_tracks_chooser_dialog_audio = 2131951967;
    public static final int cast_tracks_chooser_dialog_cancel = 2131951968;
    public static final int cast_tracks_chooser_dialog_closed_captions = 2131951969;
    public static final int cast_tracks_chooser_dialog_default_track_name = 2131951970;
    public static final int cast_tracks_chooser_dialog_none = 2131951971;
    public static final int cast_tracks_chooser_dialog_ok = 2131951972;
    public static final int cast_tracks_chooser_dialog_subtitles = 2131951973;
    public static final int cast_unmute = 2131951974;
    public static final int change_cover = 2131951975;
    public static final int character_counter_content_description = 2131951976;
    public static final int character_counter_overflowed_content_description = 2131951977;
    public static final int character_counter_pattern = 2131951978;
    public static final int chat_list_title = 2131951979;
    /**
     * Two jumps meet here. chat_list_title is 2131951979 and this name is 2131951986, seven apart.
     * The next field, close_drawer, is 2131951989, three further on.
     */
    public static final int clear_text_end_icon_content_description = 2131951986;
    public static final int close_drawer = 2131951989;
    public static final int close_sheet = 2131951990;
    public static final int comment = 2131951991;
    public static final int common_google_play_services_enable_button = 2131951992;
    public static final int common_google_play_services_enable_text = 2131951993;
    public static final int common_google_play_services_enable_title = 2131951994;
    public static final int common_google_play_services_install_button = 2131951995;
    public static final int common_google_play_services_install_text = 2131951996;
    public static final int common_google_play_services_install_title = 2131951997;
    public static final int common_google_play_services_notification_channel_name = 2131951998;
    public static final int common_google_play_services_notification_ticker = 2131951999;
    public static final int common_google_play_services_unknown_issue = 2131952000;
    public static final int common_google_play_services_unsupported_text = 2131952001;
    public static final int common_google_play_services_update_button = 2131952002;
    public static final int common_google_play_services_update_text = 2131952003;
    public static final int common_google_play_services_update_title = 2131952004;
    public static final int common_google_play_services_updating_text = 2131952005;
    public static final int common_google_play_services_wear_update_text = 2131952006;
    public static final int common_open_on_phone = 2131952007;
    /**
     * Fifty names share this prefix and take exactly fifty consecutive values, 2131952008 through
     * 2131952057. access_media_location sorts first because "acc" ranks below "act". Among the
     * 'al' names the order is alarms_reminders, alert, all_file_access, allow_notifications: 'a'
     * sorts below 'e', 'e' below 'l', and '_' below 'o'.
     */
    public static final int common_permission_access_media_location = 2131952008;
    public static final int common_permission_activity_recognition_api29 = 2131952009;
    public static final int common_permission_activity_recognition_api30 = 2131952010;
    public static final int common_permission_alarms_reminders = 2131952011;
    public static final int common_permission_alert = 2131952012;
    public static final int common_permission_all_file_access = 2131952013;
    public static final int common_permission_allow_notifications = 2131952014;
    public static final int common_permission_allow_notifications_access = 2131952015;
    public static final int common_permission_apps_with_usage_access = 2131952016;
    public static final int common_permission_background_default_option_label = 2131952017;
    public static final int common_permission_background_location_fail_hint = 2131952018;
    public static final int common_permission_background_sensors_fail_hint = 2131952019;
    public static final int common_permission_body_sensors = 2131952020;
    public static final int common_permission_body_sensors_background = 2131952021;
    public static final int common_permission_calendar = 2131952022;
    public static final int common_permission_call_logs = 2131952023;
    public static final int common_permission_camera = 2131952024;
    /**
     * calendar (2131952022), call_logs (2131952023), camera (2131952024), comma (2131952025) and
     * contacts (2131952026) show the character rule across letters. "cale" sorts below "call",
     * which sorts below "cam", then "com" and "con".
     */
    public static final int common_permission_comma = 2131952025;
    public static final int common_permission_contacts = 2131952026;
    public static final int common_permission_denied = 2131952027;
    public static final int common_permission_description = 2131952028;
    public static final int common_permission_display_over_other_apps = 2131952029;
    public static final int common_permission_do_not_disturb_access = 2131952030;
    public static final int common_permission_fail_assign_hint = 2131952031;
    public static final int common_permission_fail_hint = 2131952032;
    public static final int common_permission_get_installed_apps = 2131952033;
    public static final int common_permission_goto_setting_page = 2131952034;
    public static final int common_permission_granted = 2131952035;
    public static final int common_permission_ignore_battery_optimize = 2131952036;
    public static final int common_permission_image_and_video = 2131952037;
    public static final int common_permission_install_unknown_apps = 2131952038;
    public static final int common_permission_location = 2131952039;
    public static final int common_permission_location_background = 2131952040;
    public static final int common_permission_manual_assign_fail_background_location_hint = 2131952041;
    public static final int common_permission_manual_assign_fail_background_sensors_hint = 2131952042;
    public static final int common_permission_manual_assign_fail_hint = 2131952043;
    public static final int common_permission_manual_fail_hint = 2131952044;
    public static final int common_permission_media_location_hint_fail = 2131952045;
    public static final int common_permission_message = 2131952046;
    public static final int common_permission_microphone = 2131952047;
    public static final int common_permission_modify_system_settings = 2131952048;
    public static final int common_permission_music_and_audio = 2131952049;
    public static final int common_permission_nearby_devices = 2131952050;
    public static final int common_permission_phone = 2131952051;
    public static final int common_permission_picture_in_picture = 2131952052;
    public static final int common_permission_post_notifications = 2131952053;
    public static final int common_permission_sms = 2131952054;
    public static final int common_permission_storage = 2131952055;
    public static final int common_permission_unknown = 2131952056;
    public static final int common_permission_vpn = 2131952057;
    public static final int common_signin_button_text = 2131952058;
    public static final int common_signin_button_text_long = 2131952059;
    public static final int confirm = 2131952060;
    public static final int contact_us = 2131952061;
    public static final int contacts = 2131952062;
    /**
     * contacts is 2131952062 and this name is 2131952064, a jump of two. The run then continues
     * unbroken to delete at 2131952071.
     */
    public static final int current_checked = 2131952064;
    public static final int custom_toast = 2131952065;
    public static final int cv_app_name = 2131952066;
    public static final int default_error_message = 2131952067;
    public static final int default_notification_channel_name = 2131952068;
    public static final int default_popup_window_title = 2131952069;
    public static final int define_zxingandroidembedded = 2131952070;
    public static final int delete = 2131952071;
    public static final int desc_back = 2131952073;
    public static final int device_not_support_bluetooth = 2131952074;
    public static final int download_fail = 2131952075;
    public static final int dropdown_menu = 2131952076;
    /**
     * A jump of six: dropdown_menu is 2131952076 and this name is 2131952082. The seven
     * easy_error_ names then run consecutively to easy_error_to_json at 2131952088.
     */
    public static final int easy_error_load_image_fail = 2131952082;
    public static final int easy_error_net = 2131952083;
    public static final int easy_error_not_call_easy_init = 2131952084;
    public static final int easy_error_parameter_fail = 2131952085;
    public static final int easy_error_parse_json = 2131952086;
    public static final int easy_error_server_json = 2131952087;
    public static final int easy_error_to_json = 2131952088;
    public static final int email_inbox = 2131952090;
    public static final int email_outbox = 2131952091;
    public static final int email_type_all = 2131952092;
    public static final int email_type_complain = 2131952093;
    public static final int email_type_other = 2131952094;
    public static final int email_type_suggest = 2131952095;
    /**
     * email_type_suggest is 2131952095 and this name is 2131952097, a jump of two. From here the
     * error_ and exo_ names form an unbroken run of 72 values, ending at exo_track_unknown_name on
     * 2131952168.
     */
    public static final int error_a11y_label = 2131952097;
    public static final int error_icon_content_description = 2131952098;
    public static final int error_message_authentication_expired = 2131952099;
    public static final int error_message_bad_value = 2131952100;
    public static final int error_message_concurrent_stream_limit = 2131952101;
    public static final int error_message_content_already_playing = 2131952102;
    public static final int error_message_disconnected = 2131952103;
    public static final int error_message_end_of_playlist = 2131952104;
    public static final int error_message_fallback = 2131952105;
    public static final int error_message_info_cancelled = 2131952106;
    public static final int error_message_invalid_state = 2131952107;
    public static final int error_message_io = 2131952108;
    public static final int error_message_not_available_in_region = 2131952109;
    public static final int error_message_not_supported = 2131952110;
    public static final int error_message_parental_control_restricted = 2131952111;
    public static final int error_message_permission_denied = 2131952112;
    public static final int error_message_premium_account_required = 2131952113;
    public static final int error_message_setup_required = 2131952114;
    public static final int error_message_skip_limit_reached = 2131952115;
    public static final int exception = 2131952116;
    public static final int exo_controls_cc_disabled_description = 2131952117;
    public static final int exo_controls_cc_enabled_description = 2131952118;
    public static final int exo_controls_custom_playback_speed = 2131952119;
    public static final int exo_controls_fastforward_description = 2131952120;
    public static final int exo_controls_fullscreen_enter_description = 2131952121;
    public static final int exo_controls_fullscreen_exit_description = 2131952122;
    public static final int exo_controls_hide = 2131952123;
    public static final int exo_controls_next_description = 2131952124;
    public static final int exo_controls_overflow_hide_description = 2131952125;
    public static final int exo_controls_overflow_show_description = 2131952126;
    public static final int exo_controls_pause_description = 2131952127;
    public static final int exo_controls_play_description = 2131952128;
    public static final int exo_controls_playback_speed = 2131952129;
    public static final int exo_controls_previous_description = 2131952130;
    public static final int exo_controls_repeat_all_description = 2131952131;
    public static final int exo_controls_repeat_off_description = 2131952132;
    public static final int exo_controls_repeat_one_description = 2131952133;
    public static final int exo_controls_rewind_description = 2131952134;
    public static final int exo_controls_seek_bar_description = 2131952135;
    public static final int exo_controls_settings_description = 2131952136;
    public static final int exo_controls_show = 2131952137;
    public static final int exo_controls_shuffle_off_description = 2131952138;
    public static final int exo_controls_shuffle_on_description = 2131952139;
    public static final int exo_controls_stop_description = 2131952140;
    public static final int exo_controls_time_placeholder = 2131952141;
    public static final int exo_controls_vr_description = 2131952142;
    public static final int exo_download_completed = 2131952143;
    public static final int exo_download_description = 2131952144;
    public static final int exo_download_downloading = 2131952145;
    public static final int exo_download_failed = 2131952146;
    public static final int exo_download_notification_channel_name = 2131952147;
    public static final int exo_download_paused = 2131952148;
    public static final int exo_download_paused_for_network = 2131952149;
    public static final int exo_download_paused_for_wifi = 2131952150;
    public static final int exo_download_removing = 2131952151;
    public static final int exo_item_list = 2131952152;
    public static final int exo_track_bitrate = 2131952153;
    public static final int exo_track_mono = 2131952154;
    public static final int exo_track_resolution = 2131952155;
    public static final int exo_track_role_alternate = 2131952156;
    public static final int exo_track_role_closed_captions = 2131952157;
    public static final int exo_track_role_commentary = 2131952158;
    public static final int exo_track_role_supplementary = 2131952159;
    public static final int exo_track_selection_auto = 2131952160;
    public static final int exo_track_selection_none = 2131952161;
    public static final int exo_track_selection_title_audio = 2131952162;
    public static final int exo_track_stereo = 2131952163;
    public static final int exo_track_surround = 2131952164;
    /**
     * The surround names order by character. exo_track_surround is 2131952164, then
     * surround_5_point_1 at 2131952165 and surround_7_point_1 at 2131952166, since '5' (code 53)
     * sorts below '7' (code 55). exo_track_unknown and unknown_name follow at 2131952167 and
     * 2131952168.
     */
    public static final int exo_track_surround_5_point_1 = 2131952165;
    public static final int exo_track_surround_7_point_1 = 2131952166;
    public static final int exo_track_unknown = 2131952167;
    public static final int exo_track_unknown_name = 2131952168;
    public static final int exposed_dropdown_menu_content_description = 2131952170;
    public static final int eye_status = 2131952171;
    public static final int eye_status_exception = 2131952172;
    public static final int eye_status_normal = 2131952173;
    public static final int fab_transformation_scrim_behavior = 2131952174;
    public static final int fab_transformation_sheet_behavior = 2131952175;
    public static final int filing_information = 2131952176;
    public static final int filing_information_data = 2131952177;
    public static final int filing_information_title = 2131952178;
    public static final int finish = 2131952179;
    /**
     * The twelve format_ names span 2131952181 to 2131952206, 26 values, with jumps between many
     * neighbours. bill_end_time is 2131952181 and brand 2131952182. The next name,
     * chat_unread_number, is 2131952186, four further on, and later steps are 2, 7, 2, 2, 1 and 3.
     */
    public static final int format_bill_end_time = 2131952181;
    public static final int format_brand = 2131952182;
    public static final int format_chat_unread_number = 2131952186;
    public static final int format_email_type = 2131952188;
    public static final int format_share_dynamic_title = 2131952195;
    public static final int format_specification = 2131952197;
    public static final int format_tip_clean_size = 2131952199;
    public static final int format_title_class_circle = 2131952200;
    public static final int format_wait_get_code = 2131952203;
    public static final int format_workbench_name = 2131952204;
    public static final int format_year_term_1 = 2131952205;
    public static final int format_year_term_2 = 2131952206;
    public static final int fri = 2131952207;
    public static final int get_code_message = 2131952208;
    public static final int get_code_message_2 = 2131952209;
    /**
     * A jump of four: get_code_message_2 is 2131952209 and this name is 2131952213. The three
     * gravity_ names run center, left, right, 2131952213 to 2131952215.
     */
    public static final int gravity_center = 2131952213;
    public static final int gravity_left = 2131952214;
    public static final int gravity_right = 2131952215;
    public static final int hand_status = 2131952216;
    public static final int hand_status_exception = 2131952217;
    public static final int hand_status_normal = 2131952218;
    public static final int hello_world = 2131952219;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952221;
    public static final int hint_add_dynamic_content = 2131952222;
    public static final int hms_apk_not_installed_hints = 2131952223;
    public static final int hms_bindfaildlg_message = 2131952224;
    public static final int hms_bindfaildlg_title = 2131952225;
    public static final int hms_confirm = 2131952226;
    public static final int hms_is_spoof = 2131952227;
    public static final int hms_push_channel = 2131952228;
    public static final int hms_spoof_hints = 2131952229;
    public static final int ic_media_route_learn_more_accessibility = 2131952230;
    public static final int icon_content_description = 2131952232;
    public static final int ijkplayer_dummy = 2131952233;
    public static final int in_progress = 2131952234;
    public static final int in_review = 2131952235;
    public static final int indeterminate = 2131952237;
    public static final int info = 2131952238;
    public static final int item_view_role_description = 2131952241;
    public static final int jump_ad = 2131952242;
    /**
     * A jump of seven: jump_ad is 2131952242 and this name is 2131952249. The nine library_ names
     * then take 2131952249 through 2131952257. author precedes authorWebsite because it is a
     * prefix of the longer name.
     */
    public static final int library_zxingandroidembedded_author = 2131952249;
    public static final int library_zxingandroidembedded_authorWebsite = 2131952250;
    public static final int library_zxingandroidembedded_isOpenSource = 2131952251;
    public static final int library_zxingandroidembedded_libraryDescription = 2131952252;
    public static final int library_zxingandroidembedded_libraryName = 2131952253;
    public static final int library_zxingandroidembedded_libraryVersion = 2131952254;
    public static final int library_zxingandroidembedded_libraryWebsite = 2131952255;
    public static final int library_zxingandroidembedded_licenseId = 2131952256;
    public static final int library_zxingandroidembedded_repositoryLink = 2131952257;
    public static final int list_NoMoreData = 2131952258;
    public static final int listview_header_hint_normal = 2131952259;
    public static final int listview_header_hint_release = 2131952260;
    public static final int listview_header_last_time = 2131952261;
    public static final int listview_loading = 2131952262;
    public static final int loading_done = 2131952263;
    public static final int log_off = 2131952264;
    public static final int login = 2131952265;
    public static final int login_agree = 2131952266;
    public static final int login_and = 2131952267;
    public static final int login_app_use_agree = 2131952268;
    public static final int login_app_use_agree_end = 2131952269;
    public static final int login_app_use_content = 2131952270;
    public static final int login_app_use_title = 2131952271;
    /**
     * The login_ names follow character order after the shared prefix. login_code (2131952272)
     * precedes login_forget_password (2131952273). login_title_xbkz_end (2131952290) precedes
     * login_title_xbkz_start (2131952291) because 'e' sorts below 's'. login_type_code
     * (2131952292) comes after every login_title_ name because "ty" sorts above "ti".
     */
    public static final int login_code = 2131952272;
    public static final int login_forget_password = 2131952273;
    public static final int login_of_one_phone = 2131952274;
    public static final int login_of_one_phone_local = 2131952275;
    public static final int login_of_wechat = 2131952276;
    public static final int login_of_wechat_button = 2131952277;
    public static final int login_password = 2131952278;
    public static final int login_phone = 2131952279;
    public static final int login_privacy_protocol = 2131952280;
    public static final int login_privacy_protocol_children = 2131952281;
    public static final int login_title_hi = 2131952282;
    public static final int login_title_parent = 2131952283;
    public static final int login_title_parent_xbkz = 2131952284;
    public static final int login_title_privacy_protocol = 2131952285;
    public static final int login_title_privacy_protocol_children = 2131952286;
    public static final int login_title_teacher = 2131952287;
    public static final int login_title_teacher_xbkz = 2131952288;
    public static final int login_title_user_protocol = 2131952289;
    public static final int login_title_xbkz_end = 2131952290;
    public static final int login_title_xbkz_start = 2131952291;
    public static final int login_type_code = 2131952292;
    public static final int login_type_password = 2131952293;
    public static final int login_user_protocol = 2131952294;
    public static final int logo_show_time = 2131952295;
    public static final int logout = 2131952296;
    public static final int look = 2131952297;
    public static final int look_head = 2131952298;
    public static final int look_info = 2131952299;
    /**
     * The sixteen m3_ names (2131952300 to 2131952315) all come before the m3c_ names because,
     * after "m3", the underscore (code 95) sorts below 'c' (code 99).
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131952300;
    public static final int m3_ref_typeface_brand_medium = 2131952301;
    public static final int m3_ref_typeface_brand_regular = 2131952302;
    public static final int m3_ref_typeface_plain_medium = 2131952303;
    public static final int m3_ref_typeface_plain_regular = 2131952304;
    public static final int m3_sys_motion_easing_emphasized = 2131952305;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952306;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952307;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952308;
    public static final int m3_sys_motion_easing_legacy = 2131952309;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952310;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952311;
    public static final int m3_sys_motion_easing_linear = 2131952312;
    public static final int m3_sys_motion_easing_standard = 2131952313;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952314;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952315;
    /**
     * Fifty-seven m3c_ names fill 2131952316 through 2131952372 without a jump. hour (2131952360)
     * precedes hour_24h_suffix (2131952361) as a prefix, and '2' (code 50) ranks below 's', so
     * hour_24h_suffix also precedes hour_selection.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2131952316;
    public static final int m3c_bottom_sheet_dismiss_description = 2131952317;
    public static final int m3c_bottom_sheet_drag_handle_description = 2131952318;
    public static final int m3c_bottom_sheet_expand_description = 2131952319;
    public static final int m3c_bottom_sheet_pane_title = 2131952320;
    public static final int m3c_date_input_headline = 2131952321;
    public static final int m3c_date_input_headline_description = 2131952322;
    public static final int m3c_date_input_invalid_for_pattern = 2131952323;
    public static final int m3c_date_input_invalid_not_allowed = 2131952324;
    public static final int m3c_date_input_invalid_year_range = 2131952325;
    public static final int m3c_date_input_label = 2131952326;
    public static final int m3c_date_input_no_input_description = 2131952327;
    public static final int m3c_date_input_title = 2131952328;
    public static final int m3c_date_picker_headline = 2131952329;
    public static final int m3c_date_picker_headline_description = 2131952330;
    public static final int m3c_date_picker_navigate_to_year_description = 2131952331;
    public static final int m3c_date_picker_no_selection_description = 2131952332;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2131952333;
    public static final int m3c_date_picker_scroll_to_later_years = 2131952334;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2131952335;
    public static final int m3c_date_picker_switch_to_day_selection = 2131952336;
    public static final int m3c_date_picker_switch_to_input_mode = 2131952337;
    public static final int m3c_date_picker_switch_to_next_month = 2131952338;
    public static final int m3c_date_picker_switch_to_previous_month = 2131952339;
    public static final int m3c_date_picker_switch_to_year_selection = 2131952340;
    public static final int m3c_date_picker_title = 2131952341;
    public static final int m3c_date_picker_today_description = 2131952342;
    public static final int m3c_date_picker_year_picker_pane_title = 2131952343;
    public static final int m3c_date_range_input_invalid_range_input = 2131952344;
    public static final int m3c_date_range_input_title = 2131952345;
    public static final int m3c_date_range_picker_day_in_range = 2131952346;
    public static final int m3c_date_range_picker_end_headline = 2131952347;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2131952348;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2131952349;
    public static final int m3c_date_range_picker_start_headline = 2131952350;
    public static final int m3c_date_range_picker_title = 2131952351;
    public static final int m3c_dialog = 2131952352;
    public static final int m3c_dropdown_menu_collapsed = 2131952353;
    public static final int m3c_dropdown_menu_expanded = 2131952354;
    public static final int m3c_dropdown_menu_toggle = 2131952355;
    public static final int m3c_search_bar_search = 2131952356;
    public static final int m3c_snackbar_dismiss = 2131952357;
    public static final int m3c_suggestions_available = 2131952358;
    public static final int m3c_time_picker_am = 2131952359;
    public static final int m3c_time_picker_hour = 2131952360;
    public static final int m3c_time_picker_hour_24h_suffix = 2131952361;
    public static final int m3c_time_picker_hour_selection = 2131952362;
    public static final int m3c_time_picker_hour_suffix = 2131952363;
    public static final int m3c_time_picker_hour_text_field = 2131952364;
    public static final int m3c_time_picker_minute = 2131952365;
    public static final int m3c_time_picker_minute_selection = 2131952366;
    public static final int m3c_time_picker_minute_suffix = 2131952367;
    public static final int m3c_time_picker_minute_text_field = 2131952368;
    public static final int m3c_time_picker_period_toggle_description = 2131952369;
    public static final int m3c_time_picker_pm = 2131952370;
    public static final int m3c_tooltip_long_press_label = 2131952371;
    public static final int m3c_tooltip_pane_description = 2131952372;
    /**
     * A jump of eleven: m3c_tooltip_pane_description is 2131952372 and this name is 2131952383.
     * The material_ names then continue consecutively to mc2_snackbar_pane_title at 2131952405.
     */
    public static final int material_clock_display_divider = 2131952383;
    public static final int material_clock_toggle_content_description = 2131952384;
    public static final int material_hour_24h_suffix = 2131952385;
    public static final int material_hour_selection = 2131952386;
    public static final int material_hour_suffix = 2131952387;
    public static final int material_minute_selection = 2131952388;
    public static final int material_minute_suffix = 2131952389;
    public static final int material_motion_easing_accelerated = 2131952390;
    public static final int material_motion_easing_decelerated = 2131952391;
    public static final int material_motion_easing_emphasized = 2131952392;
    public static final int material_motion_easing_linear = 2131952393;
    public static final int material_motion_easing_standard = 2131952394;
    public static final int material_slider_range_end = 2131952395;
    public static final int material_slider_range_start = 2131952396;
    public static final int material_slider_value = 2131952397;
    public static final int material_timepicker_am = 2131952398;
    public static final int material_timepicker_clock_mode_description = 2131952399;
    public static final int material_timepicker_hour = 2131952400;
    public static final int material_timepicker_minute = 2131952401;
    public static final int material_timepicker_pm = 2131952402;
    public static final int material_timepicker_select_time = 2131952403;
    public static final int material_timepicker_text_input_mode_description = 2131952404;
    public static final int mc2_snackbar_pane_title = 2131952405;
    public static final int meals_key_1 = 2131952406;
    public static final int meals_key_2 = 2131952407;
    public static final int meals_key_3 = 2131952408;
    public static final int meals_key_4 = 2131952409;
    public static final int meals_key_5 = 2131952410;
    public static final int meals_key_6 = 2131952411;
    public static final int media3_controls_pause_description = 2131952412;
    public static final int media3_controls_play_description = 2131952413;
    public static final int media3_controls_seek_back_description = 2131952414;
    public static final int media3_controls_seek_forward_description = 2131952415;
    public static final int media3_controls_seek_to_next_description = 2131952416;
    public static final int media3_controls_seek_to_previous_description = 2131952417;
    public static final int media_notification_channel_name = 2131952418;
    public static final int medicine_status_0 = 2131952421;
    public static final int medicine_status_1 = 2131952422;
    public static final int medicine_status_2 = 2131952423;
    public static final int medicine_status_all = 2131952424;
    /**
     * Two jumps in a row. medicine_status_all is 2131952424, this name is 2131952432, eight above
     * it, and mon, next, is 2131952436, four further on.
     */
    public static final int message_notification = 2131952432;
    public static final int mon = 2131952436;
    public static final int more = 2131952437;
    public static final int morning_check = 2131952438;
    public static final int mouth_status = 2131952439;
    public static final int mouth_status_exception = 2131952440;
    public static final int mouth_status_normal = 2131952441;
    public static final int mr_button_content_description = 2131952442;
    public static final int mr_cast_button_connected = 2131952443;
    public static final int mr_cast_button_connecting = 2131952444;
    public static final int mr_cast_button_disconnected = 2131952445;
    public static final int mr_cast_dialog_title_view_placeholder = 2131952446;
    public static final int mr_chooser_looking_for_devices = 2131952447;
    public static final int mr_chooser_searching = 2131952448;
    public static final int mr_chooser_title = 2131952449;
    public static final int mr_chooser_wifi_learn_more = 2131952450;
    public static final int mr_chooser_wifi_warning_description_car = 2131952451;
    public static final int mr_chooser_wifi_warning_description_phone = 2131952452;
    public static final int mr_chooser_wifi_warning_description_tablet = 2131952453;
    public static final int mr_chooser_wifi_warning_description_tv = 2131952454;
    public static final int mr_chooser_wifi_warning_description_unknown = 2131952455;
    public static final int mr_chooser_wifi_warning_description_watch = 2131952456;
    public static final int mr_chooser_zero_routes_found_title = 2131952457;
    public static final int mr_controller_album_art = 2131952458;
    public static final int mr_controller_casting_screen = 2131952459;
    public static final int mr_controller_close_description = 2131952460;
    public static final int mr_controller_collapse_group = 2131952461;
    public static final int mr_controller_disconnect = 2131952462;
    public static final int mr_controller_expand_group = 2131952463;
    public static final int mr_controller_no_info_available = 2131952464;
    public static final int mr_controller_no_media_selected = 2131952465;
    public static final int mr_controller_pause = 2131952466;
    public static final int mr_controller_play = 2131952467;
    public static final int mr_controller_stop = 2131952468;
    public static final int mr_controller_stop_casting = 2131952469;
    public static final int mr_controller_volume_slider = 2131952470;
    public static final int mr_dialog_default_group_name = 2131952471;
    public static final int mr_dialog_groupable_header = 2131952472;
    public static final int mr_dialog_transferable_header = 2131952473;
    public static final int mr_system_route_name = 2131952474;
    public static final int mr_user_route_category_name = 2131952475;
    public static final int mtrl_badge_numberless_content_description = 2131952476;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131952477;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952478;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952479;
    public static final int mtrl_checkbox_button_icon_path_name = 2131952480;
    public static final int mtrl_checkbox_button_path_checked = 2131952481;
    public static final int mtrl_checkbox_button_path_group_name = 2131952482;
    public static final int mtrl_checkbox_button_path_name = 2131952483;
    public static final int mtrl_checkbox_button_path_unchecked = 2131952484;
    public static final int mtrl_checkbox_state_description_checked = 2131952485;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131952486;
    public static final int mtrl_checkbox_state_description_unchecked = 2131952487;
    public static final int mtrl_chip_close_icon_content_description = 2131952488;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952489;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952490;
    public static final int mtrl_picker_a11y_next_month = 2131952491;
    public static final int mtrl_picker_a11y_prev_month = 2131952492;
    public static final int mtrl_picker_announce_current_range_selection = 2131952493;
    public static final int mtrl_picker_announce_current_selection = 2131952494;
    public static final int mtrl_picker_announce_current_selection_none = 2131952495;
    public static final int mtrl_picker_cancel = 2131952496;
    public static final int mtrl_picker_confirm = 2131952497;
    public static final int mtrl_picker_date_header_selected = 2131952498;
    public static final int mtrl_picker_date_header_title = 2131952499;
    public static final int mtrl_picker_date_header_unselected = 2131952500;
    public static final int mtrl_picker_day_of_week_column_header = 2131952501;
    public static final int mtrl_picker_end_date_description = 2131952502;
    public static final int mtrl_picker_invalid_format = 2131952503;
    public static final int mtrl_picker_invalid_format_example = 2131952504;
    public static final int mtrl_picker_invalid_format_use = 2131952505;
    public static final int mtrl_picker_invalid_range = 2131952506;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131952507;
    public static final int mtrl_picker_navigate_to_year_description = 2131952508;
    public static final int mtrl_picker_out_of_range = 2131952509;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952510;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952511;
    public static final int mtrl_picker_range_header_selected = 2131952512;
    public static final int mtrl_picker_range_header_title = 2131952513;
    public static final int mtrl_picker_range_header_unselected = 2131952514;
    public static final int mtrl_picker_save = 2131952515;
    public static final int mtrl_picker_start_date_description = 2131952516;
    public static final int mtrl_picker_text_input_date_hint = 2131952517;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952518;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952519;
    public static final int mtrl_picker_text_input_day_abbr = 2131952520;
    public static final int mtrl_picker_text_input_month_abbr = 2131952521;
    public static final int mtrl_picker_text_input_year_abbr = 2131952522;
    public static final int mtrl_picker_today_description = 2131952523;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952524;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952525;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952526;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952527;
    public static final int mtrl_switch_thumb_group_name = 2131952528;
    public static final int mtrl_switch_thumb_path_checked = 2131952529;
    public static final int mtrl_switch_thumb_path_morphing = 2131952530;
    public static final int mtrl_switch_thumb_path_name = 2131952531;
    public static final int mtrl_switch_thumb_path_pressed = 2131952532;
    public static final int mtrl_switch_thumb_path_unchecked = 2131952533;
    public static final int mtrl_switch_track_decoration_path = 2131952534;
    public static final int mtrl_switch_track_path = 2131952535;
    public static final int mtrl_timepicker_cancel = 2131952536;
    public static final int mtrl_timepicker_confirm = 2131952537;
    public static final int navigation_menu = 2131952538;
    public static final int need_login_verify = 2131952539;
    public static final int need_login_verify_desc = 2131952540;
    public static final int new_create = 2131952541;
    public static final int news = 2131952542;
    public static final int no_install_wx = 2131952543;
    public static final int no_net = 2131952544;
    public static final int no_permission = 2131952545;
    public static final int no_url = 2131952546;
    public static final int nomore_loading = 2131952547;
    public static final int normal = 2131952548;
    /**
     * Three jumps close together. normal is 2131952548, not_selected is 2131952550, now_register
     * is 2131952555, and after ok at 2131952556 comes other_login at 2131952559.
     */
    public static final int not_selected = 2131952550;
    public static final int now_register = 2131952555;
    public static final int ok = 2131952556;
    public static final int other_login = 2131952559;
    public static final int other_status = 2131952560;
    public static final int other_status_exception = 2131952561;
    public static final int other_status_normal = 2131952562;
    public static final int page_empty = 2131952563;
    public static final int password_toggle_content_description = 2131952564;
    public static final int path_password_eye = 2131952565;
    public static final int path_password_eye_mask_strike_through = 2131952566;
    public static final int path_password_eye_mask_visible = 2131952567;
    public static final int path_password_strike_through = 2131952568;
    public static final int pause = 2131952569;
    /**
     * A jump of eight: pause is 2131952569 and this name is 2131952577. The three permission_get_
     * names run to 2131952579. permission_please_open_location then jumps ten, to 2131952589.
     */
    public static final int permission_get_alert_fail = 2131952577;
    public static final int permission_get_bluetooth_fail = 2131952578;
    public static final int permission_get_location_fail = 2131952579;
    public static final int permission_please_open_location = 2131952589;
    public static final int permission_use_tip = 2131952590;
    public static final int permission_use_tip_desc = 2131952591;
    public static final int permission_use_tip_desc_alert = 2131952592;
    public static final int permission_use_tip_desc_bluetooth = 2131952593;
    public static final int permission_use_tip_desc_location = 2131952594;
    /**
     * The eight pickerview_ names hold 2131952595 through 2131952602 in alphabetical order, so
     * cancel and submit sit apart. day, hours, minutes, month and seconds lie between them, and
     * year comes last.
     */
    public static final int pickerview_cancel = 2131952595;
    public static final int pickerview_day = 2131952596;
    public static final int pickerview_hours = 2131952597;
    public static final int pickerview_minutes = 2131952598;
    public static final int pickerview_month = 2131952599;
    public static final int pickerview_seconds = 2131952600;
    public static final int pickerview_submit = 2131952601;
    public static final int pickerview_year = 2131952602;
    public static final int please_input_baby_name = 2131952603;
    public static final int please_input_content = 2131952604;
    public static final int please_input_name = 2131952605;
    public static final int please_input_name_search = 2131952606;
    public static final int principal_email = 2131952609;
    public static final int principal_email_parent = 2131952610;
    public static final int push_cat_body = 2131952611;
    public static final int push_cat_head = 2131952612;
    public static final int range_end = 2131952614;
    public static final int range_start = 2131952615;
    public static final int refresh = 2131952618;
    public static final int refresh_done = 2131952619;
    public static final int refreshing = 2131952620;
    public static final int refuse = 2131952621;
    public static final int reply = 2131952622;
    /**
     * Small jumps cluster here. reply is 2131952622, reset is 2131952624, sat is 2131952626, and
     * save_success is 2131952627, followed by scan_qr_code_title at 2131952629.
     */
    public static final int reset = 2131952624;
    public static final int sat = 2131952626;
    public static final int save_success = 2131952627;
    public static final int scan_qr_code_title = 2131952629;
    public static final int schedule_cancel = 2131952630;
    public static final int schedule_commit = 2131952631;
    public static final int schedule_day = 2131952632;
    public static final int schedule_hour = 2131952633;
    public static final int schedule_minute = 2131952634;
    public static final int schedule_month = 2131952635;
    public static final int schedule_title = 2131952636;
    public static final int schedule_year = 2131952637;
    public static final int school_class = 2131952638;
    public static final int school_recipe = 2131952639;
    public static final int school_time_empty = 2131952640;
    public static final int school_video = 2131952641;
    public static final int school_video_offline = 2131952642;
    public static final int school_video_online = 2131952643;
    public static final int sdk_type = 2131952644;
    public static final int search_contacts = 2131952645;
    public static final int search_menu_title = 2131952646;
    public static final int searchbar_scrolling_view_behavior = 2131952647;
    public static final int searchview_clear_text_content_description = 2131952648;
    public static final int searchview_navigation_content_description = 2131952649;
    public static final int security_public_key = 2131952650;
    public static final int see_more = 2131952651;
    public static final int selected = 2131952652;
    public static final int send = 2131952653;
    public static final int send_code_message_again = 2131952654;
    public static final int send_comment = 2131952655;
    public static final int set_password = 2131952657;
    public static final int setting = 2131952658;
    public static final int share_we_chat_circle = 2131952662;
    public static final int share_we_chat_friends = 2131952663;
    public static final int side_sheet_accessibility_pane_title = 2131952664;
    public static final int side_sheet_behavior = 2131952665;
    /**
     * A jump of eight: side_sheet_behavior is 2131952665 and this name is 2131952673. The next
     * name, someone_a_you, is 2131952675, two further on.
     */
    public static final int snackbar_pane_title = 2131952673;
    public static final int someone_a_you = 2131952675;
    /**
     * The seventeen srl_ names take 2131952676 through 2131952692 consecutively. Every srl_footer_
     * value is lower than every srl_header_ value because "f" sorts below "h".
     */
    public static final int srl_component_falsify = 2131952676;
    public static final int srl_content_empty = 2131952677;
    public static final int srl_footer_failed = 2131952678;
    public static final int srl_footer_finish = 2131952679;
    public static final int srl_footer_loading = 2131952680;
    public static final int srl_footer_nothing = 2131952681;
    public static final int srl_footer_pulling = 2131952682;
    public static final int srl_footer_refreshing = 2131952683;
    public static final int srl_footer_release = 2131952684;
    public static final int srl_header_failed = 2131952685;
    public static final int srl_header_finish = 2131952686;
    public static final int srl_header_loading = 2131952687;
    public static final int srl_header_pulling = 2131952688;
    public static final int srl_header_refreshing = 2131952689;
    public static final int srl_header_release = 2131952690;
    public static final int srl_header_secondary = 2131952691;
    public static final int srl_header_update = 2131952692;
    public static final int state_bind_no = 2131952694;
    public static final int state_bind_yes = 2131952695;
    public static final int state_empty = 2131952696;
    public static final int state_off = 2131952697;
    public static final int state_on = 2131952698;
    public static final int status_bar_notification_info_overflow = 2131952699;
    /**
     * status_bar_notification_info_overflow (2131952699) precedes the other status_ names because
     * "b" sorts below "c". The nine that follow run from cover_opened at 2131952700 to timeout at
     * 2131952708.
     */
    public static final int status_cover_opened = 2131952700;
    public static final int status_disconnect = 2131952701;
    public static final int status_exception = 2131952702;
    public static final int status_nopaper = 2131952703;
    public static final int status_normal = 2131952704;
    public static final int status_ok = 2131952705;
    public static final int status_over_heating = 2131952706;
    public static final int status_printing = 2131952707;
    public static final int status_timeout = 2131952708;
    public static final int string_NoData = 2131952709;
    public static final int string_confirm = 2131952710;
    public static final int string_forget_pwd = 2131952712;
    public static final int string_lgoin = 2131952713;
    public static final int string_msg = 2131952714;
    public static final int string_please_open_permissions = 2131952715;
    public static final int string_press_it_again = 2131952717;
    public static final int string_register = 2131952718;
    public static final int string_text = 2131952719;
    /**
     * A jump of six: string_text is 2131952719 and this name is 2131952725. sun follows two
     * further on, at 2131952727.
     */
    public static final int submit = 2131952725;
    public static final int sun = 2131952727;
    public static final int switch_msg = 2131952728;
    public static final int switch_parent = 2131952729;
    public static final int switch_role = 2131952730;
    public static final int switch_teacher = 2131952732;
    public static final int system_default_channel = 2131952735;
    public static final int tab = 2131952736;
    public static final int teacher_user_info_base = 2131952738;
    public static final int teacher_user_info_culture = 2131952739;
    public static final int teacher_user_info_family = 2131952740;
    public static final int teacher_user_info_job = 2131952741;
    public static final int teacher_user_info_other = 2131952742;
    public static final int teacher_user_info_teach = 2131952743;
    public static final int teacher_user_info_work = 2131952744;
    public static final int temp_status = 2131952745;
    public static final int template_percent = 2131952746;
    public static final int term_num_1 = 2131952747;
    public static final int term_num_2 = 2131952748;
    public static final int term_num_all = 2131952749;
    public static final int term_year_all = 2131952750;
    public static final int thu = 2131952751;
    /**
     * Sixty-nine tip_ names spread across 91 values, from 2131952752 here to tip_what_is_user_type
     * at 2131952842. Jumps appear between many neighbours, so a tip_ constant cannot be found from
     * another by counting positions.
     */
    public static final int tip_add_dynamic_of_parent = 2131952752;
    public static final int tip_add_dynamic_of_teacher = 2131952753;
    public static final int tip_agree_continue = 2131952754;
    public static final int tip_agree_continue_no = 2131952755;
    public static final int tip_agree_continue_yes = 2131952756;
    public static final int tip_back = 2131952758;
    public static final int tip_bind_success = 2131952759;
    public static final int tip_choose_class = 2131952761;
    /**
     * tip_choose_class is 2131952761 and this name is 2131952767, six apart. The next name,
     * tip_current_is_new, is 2131952769.
     */
    public static final int tip_compress_ing = 2131952767;
    public static final int tip_current_is_new = 2131952769;
    public static final int tip_delete_dynamic = 2131952770;
    public static final int tip_delete_experience = 2131952771;
    public static final int tip_dynamic_show_scope = 2131952772;
    public static final int tip_face_desc = 2131952773;
    public static final int tip_face_fail_forward = 2131952774;
    public static final int tip_face_fail_not_fount = 2131952775;
    public static final int tip_face_fail_not_full = 2131952776;
    public static final int tip_face_fail_too_big = 2131952777;
    public static final int tip_face_fail_too_small = 2131952778;
    public static final int tip_forget_password = 2131952779;
    public static final int tip_in_review = 2131952780;
    public static final int tip_login_voice_code = 2131952781;
    public static final int tip_login_voice_code_send = 2131952782;
    public static final int tip_max_record_time = 2131952784;
    public static final int tip_need_phone_code = 2131952788;
    public static final int tip_net_disconnect = 2131952789;
    public static final int tip_offline_video_not_click = 2131952790;
    public static final int tip_page_error = 2131952791;
    public static final int tip_password_different = 2131952792;
    public static final int tip_password_error = 2131952793;
    public static final int tip_please_choose_date = 2131952794;
    public static final int tip_please_input_card_id = 2131952795;
    public static final int tip_please_input_code = 2131952796;
    public static final int tip_please_input_dynamic_content = 2131952797;
    public static final int tip_please_input_password = 2131952799;
    public static final int tip_please_input_password_new = 2131952800;
    public static final int tip_please_input_password_new_again = 2131952801;
    public static final int tip_please_input_password_new_again_first = 2131952802;
    public static final int tip_please_input_password_new_first = 2131952803;
    public static final int tip_please_input_password_old = 2131952804;
    public static final int tip_please_input_phone = 2131952805;
    public static final int tip_please_input_phone_right = 2131952806;
    public static final int tip_please_input_voice_code = 2131952808;
    public static final int tip_please_select_protocol = 2131952809;
    public static final int tip_robot_opened = 2131952811;
    public static final int tip_send_success = 2131952813;
    public static final int tip_send_voice_code = 2131952814;
    public static final int tip_send_voice_code_again = 2131952815;
    public static final int tip_set_password = 2131952816;
    public static final int tip_set_success = 2131952817;
    public static final int tip_sms_code = 2131952818;
    public static final int tip_swipe_record_empty = 2131952819;
    public static final int tip_txt_password_error = 2131952821;
    public static final int tip_unbind_huawei = 2131952822;
    public static final int tip_unbind_success = 2131952823;
    public static final int tip_unbind_wechat = 2131952824;
    public static final int tip_update_success = 2131952825;
    public static final int tip_upload_fail = 2131952826;
    public static final int tip_upload_fail_no_space = 2131952827;
    public static final int tip_upload_file_fail_dialog = 2131952828;
    public static final int tip_upload_ing = 2131952829;
    /**
     * tip_user_type_parent (2131952830) precedes tip_user_type_parent_en (2131952831) because a
     * name that is a prefix of another sorts first. The teacher pair that follows repeats the
     * pattern at 2131952832 and 2131952833.
     */
    public static final int tip_user_type_parent = 2131952830;
    public static final int tip_user_type_parent_en = 2131952831;
    public static final int tip_user_type_teacher = 2131952832;
    public static final int tip_user_type_teacher_en = 2131952833;
    public static final int tip_voice_code = 2131952834;
    public static final int tip_voice_code_not_todo = 2131952835;
    public static final int tip_voice_code_not_todo_info = 2131952836;
    /**
     * A jump of six: tip_voice_code_not_todo_info is 2131952836 and this name is 2131952842. After
     * the three tips_not_wifi names, which end at 2131952845, the title_ names start at
     * 2131952847, with steps of two between several of them.
     */
    public static final int tip_what_is_user_type = 2131952842;
    public static final int tips_not_wifi = 2131952843;
    public static final int tips_not_wifi_cancel = 2131952844;
    public static final int tips_not_wifi_confirm = 2131952845;
    public static final int title_add_dynamic = 2131952847;
    public static final int title_bind_list = 2131952849;
    public static final int title_choose_class = 2131952851;
    public static final int title_class_circle = 2131952853;
    public static final int title_class_circle_my = 2131952854;
    public static final int title_dynamic_show_scope = 2131952856;
    public static final int title_experience_list = 2131952857;
    public static final int title_forget_password = 2131952858;
    public static final int title_recipe_list = 2131952861;
    public static final int title_set_password = 2131952863;
    public static final int title_share_to = 2131952864;
    public static final int title_upload_file_fail_dialog = 2131952865;
    public static final int title_voice_code = 2131952866;
    public static final int to_open = 2131952867;
    public static final int tooltip_description = 2131952870;
    public static final int tooltip_label = 2131952871;
    public static final int tue = 2131952872;
    public static final int types = 2131952873;
    /**
     * The eight ucrop_ names take 2131952874 through 2131952881 consecutively. ucrop_crop comes
     * first because 'c' sorts below 'e', 'l', 'm', 'r' and 's'.
     */
    public static final int ucrop_crop = 2131952874;
    public static final int ucrop_error_input_data_is_absent = 2131952875;
    public static final int ucrop_label_edit_photo = 2131952876;
    public static final int ucrop_label_original = 2131952877;
    public static final int ucrop_menu_crop = 2131952878;
    public static final int ucrop_mutate_exception_hint = 2131952879;
    public static final int ucrop_rotate = 2131952880;
    public static final int ucrop_scale = 2131952881;
    public static final int update = 2131952882;
    public static final int update_download_cancel = 2131952883;
    public static final int update_download_error = 2131952884;
    public static final int update_download_finish = 2131952885;
    public static final int update_ing = 2131952886;
    public static final int update_version = 2131952887;
    public static final int upload_image = 2131952888;
    public static final int user_info = 2131952889;
    public static final int user_menu_about = 2131952890;
    public static final int user_menu_bind = 2131952891;
    public static final int user_menu_cache = 2131952892;
    public static final int user_menu_card = 2131952893;
    /**
     * Steps of two recur here. user_menu_card is 2131952893, filing 2131952895, off 2131952897 and
     * password 2131952899, while robot, at 2131952900, follows password directly.
     */
    public static final int user_menu_filing = 2131952895;
    public static final int user_menu_off = 2131952897;
    public static final int user_menu_password = 2131952899;
    public static final int user_menu_robot = 2131952900;
    /**
     * A jump of four, from 2131952900 to 2131952904. The thirteen versionchecklib_ names then take
     * 2131952904 through 2131952916 without a break.
     */
    public static final int versionchecklib_cancel = 2131952904;
    public static final int versionchecklib_check_new_version = 2131952905;
    public static final int versionchecklib_confirm = 2131952906;
    public static final int versionchecklib_download_apkname = 2131952907;
    public static final int versionchecklib_download_fail = 2131952908;
    public static final int versionchecklib_download_fail_retry = 2131952909;
    public static final int versionchecklib_download_finish = 2131952910;
    public static final int versionchecklib_download_progress = 2131952911;
    public static final int versionchecklib_downloading = 2131952912;
    public static final int versionchecklib_progress = 2131952913;
    public static final int versionchecklib_retry = 2131952914;
    public static final int versionchecklib_version_service_runing = 2131952915;
    public static final int versionchecklib_write_permission_deny = 2131952916;
    public static final int wed = 2131952919;
    public static final int week = 2131952920;
    /**
     * The widest jump in the class: week is 2131952920 and this name is 2131952971, 51 apart. The
     * four zxing_ names that end the list run consecutively, 2131952971 to 2131952974.
     */
    public static final int zxing_app_name = 2131952971;
    public static final int zxing_button_ok = 2131952972;
    public static final int zxing_msg_camera_framework_bug = 2131952973;
    /**
     * Holds the highest value, 2131952974. Integer.MAX_VALUE, 2147483647, is 15530673 above it, so
     * every value fits in an int and is positive; none is 0 or negative, so a caller's 0 or -1
     * sentinel can't equal any name here. Adding any two of these overflows an int, since even
     * 2131951616 doubled is 4263903232, so they should be compared with == and never added or
     * combined.
     */
    public static final int zxing_msg_default_status = 2131952974;
}
