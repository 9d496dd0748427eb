/*
 * Maps a long list of names to fixed int identifiers, one public field per name, which other code
 * reads by field name rather than by number. Most fields get their value inline and are therefore
 * compile-time constants; the rest are declared blank and filled by the single static initializer
 * at the bottom, which runs once when the class is first initialized, before any outside read can
 * observe the field. Every value begins with 0x7f13, and the values rise in the same order as the
 * field names sort, with some numbers skipped. Nothing here reads or changes the table after
 * initialization, so there is no mutable state and no required call order.
 */
package com.dalderen.teacher;

/**
 * Declared final and holding only static fields, so it cannot be subclassed. Because no
 * constructor is declared, Java supplies a public no-argument one, but an instance made with it
 * carries no state of its own; every value is reached through the class name.
 */
public final class R$string {
  /**
   * This is the lowest value in the table. 0x7f130000 is 2131951616 in decimal, and the highest,
   * zxing_msg_default_status at 0x7f13054e, is 2131952974. Every value starts with 0x7f13 and adds
   * four hex digits, so all of them stay positive as signed ints, and comparing, logging or
   * storing them as int cannot go negative.
   */
  public static final int _after_tomorrow = 0x7f130000;

  /**
   * The names with a leading underscore come first because '_' (95) sorts before lowercase letters
   * such as 'a' (97). The values follow that order: _after_tomorrow is 0x7f130000 and _day is the
   * next number up.
   */
  public static final int _day = 0x7f130001;

  public static final int _hour = 0x7f130002;

  public static final int _minute = 0x7f130003;

  public static final int _month = 0x7f130004;

  public static final int _next_year = 0x7f130005;

  public static final int _second = 0x7f130006;

  public static final int _this_year = 0x7f130007;

  public static final int _today = 0x7f130008;

  public static final int _tomorrow = 0x7f130009;

  public static final int _year = 0x7f13000a;

  /**
   * The abc_ run starts at 0x7f13000b, directly after _year at 0x7f13000a. That means the eleven
   * underscore names fill 0x7f130000 through 0x7f13000a with no skipped number.
   */
  public static final int abc_action_bar_home_description = 0x7f13000b;

  public static final int abc_action_bar_up_description = 0x7f13000c;

  public static final int abc_action_menu_overflow_description = 0x7f13000d;

  public static final int abc_action_mode_done = 0x7f13000e;

  public static final int abc_activity_chooser_view_see_all = 0x7f13000f;

  public static final int abc_activitychooserview_choose_application = 0x7f130010;

  public static final int abc_capital_off = 0x7f130011;

  public static final int abc_capital_on = 0x7f130012;

  public static final int abc_menu_alt_shortcut_label = 0x7f130013;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f130014;

  public static final int abc_menu_delete_shortcut_label = 0x7f130015;

  public static final int abc_menu_enter_shortcut_label = 0x7f130016;

  public static final int abc_menu_function_shortcut_label = 0x7f130017;

  public static final int abc_menu_meta_shortcut_label = 0x7f130018;

  public static final int abc_menu_shift_shortcut_label = 0x7f130019;

  public static final int abc_menu_space_shortcut_label = 0x7f13001a;

  public static final int abc_menu_sym_shortcut_label = 0x7f13001b;

  public static final int abc_prepend_shortcut_label = 0x7f13001c;

  public static final int abc_search_hint = 0x7f13001d;

  public static final int abc_searchview_description_clear = 0x7f13001e;

  public static final int abc_searchview_description_query = 0x7f13001f;

  public static final int abc_searchview_description_search = 0x7f130020;

  public static final int abc_searchview_description_submit = 0x7f130021;

  public static final int abc_searchview_description_voice = 0x7f130022;

  public static final int abc_shareactionprovider_share_with = 0x7f130023;

  public static final int abc_shareactionprovider_share_with_application = 0x7f130024;

  public static final int abc_toolbar_collapse_description = 0x7f130025;

  public static final int account_login = 0x7f130026;

  public static final int act_login_hint_phone = 0x7f130027;

  public static final int act_login_hint_phone_code = 0x7f130028;

  public static final int act_login_hint_pwd = 0x7f130029;

  public static final int act_login_hint_pwd2 = 0x7f13002a;

  public static final int action_settings = 0x7f13002b;

  /**
   * The uppercase suffixes sort by character code, not by meaning or numeric size. CODE128
   * (0x7f13002d) comes before CODE39 (0x7f13002e) because '1' < '3', and JAN13 (0x7f130031) comes
   * before JAN8 (0x7f130032). The whole uppercase group also comes before btnhelp (0x7f130035)
   * because 'C' (67) < 'b' (98). Code must not expect these values to follow barcode numbering.
   */
  public static final int activity_1dbarcodes_CODABAR = 0x7f13002c;

  public static final int activity_1dbarcodes_CODE128 = 0x7f13002d;

  public static final int activity_1dbarcodes_CODE39 = 0x7f13002e;

  public static final int activity_1dbarcodes_CODE93 = 0x7f13002f;

  public static final int activity_1dbarcodes_ITF = 0x7f130030;

  public static final int activity_1dbarcodes_JAN13 = 0x7f130031;

  public static final int activity_1dbarcodes_JAN8 = 0x7f130032;

  public static final int activity_1dbarcodes_UPC_A = 0x7f130033;

  public static final int activity_1dbarcodes_UPC_E = 0x7f130034;

  public static final int activity_1dbarcodes_btnhelp = 0x7f130035;

  public static final int activity_1dbarcodes_data = 0x7f130036;

  public static final int activity_1dbarcodes_data_error = 0x7f130037;

  public static final int activity_1dbarcodes_height = 0x7f130038;

  public static final int activity_1dbarcodes_narrow = 0x7f130039;

  public static final int activity_1dbarcodes_no_data = 0x7f13003a;

  public static final int activity_1dbarcodes_readable = 0x7f13003b;

  public static final int activity_1dbarcodes_rotation = 0x7f13003c;

  public static final int activity_1dbarcodes_start_cd = 0x7f13003d;

  public static final int activity_1dbarcodes_type = 0x7f13003e;

  public static final int activity_1dbarcodes_width = 0x7f13003f;

  /**
   * Character order applies here as well. open12 (0x7f130041) sits between open1 (0x7f130040) and
   * open2 (0x7f130042), so a drawer number cannot be turned into an identifier by arithmetic; use
   * the named field.
   */
  public static final int activity_cashdrawer_open1 = 0x7f130040;

  public static final int activity_cashdrawer_open12 = 0x7f130041;

  public static final int activity_cashdrawer_open2 = 0x7f130042;

  public static final int activity_cut_fullcut = 0x7f130043;

  public static final int activity_cut_fullcutwithfeed = 0x7f130044;

  public static final int activity_cut_partialcut = 0x7f130045;

  public static final int activity_cut_partialcutwithfeed = 0x7f130046;

  public static final int activity_devicelist_bond_error = 0x7f130047;

  public static final int activity_devicelist_button_scan = 0x7f130048;

  public static final int activity_devicelist_connect = 0x7f130049;

  public static final int activity_devicelist_get_device_err = 0x7f13004a;

  public static final int activity_devicelist_none_paired = 0x7f13004b;

  public static final int activity_devicelist_scanning = 0x7f13004c;

  public static final int activity_devicelist_select_device = 0x7f13004d;

  public static final int activity_devicelist_title_other_devices = 0x7f13004e;

  public static final int activity_devicelist_title_paired_devices = 0x7f13004f;

  public static final int activity_downloadnv_btnselectimage = 0x7f130050;

  public static final int activity_downloadnv_download = 0x7f130051;

  public static final int activity_downloadnv_freesize = 0x7f130052;

  public static final int activity_downloadnv_image = 0x7f130053;

  public static final int activity_downloadnv_imagesize = 0x7f130054;

  public static final int activity_downloadnv_totalsize = 0x7f130055;

  public static final int activity_esc_function_btncut = 0x7f130056;

  public static final int activity_esc_function_btngetprinterstatus = 0x7f130057;

  public static final int activity_esc_function_btngetremainingpower = 0x7f130058;

  public static final int activity_esc_function_btnimagemanage = 0x7f130059;

  public static final int activity_esc_function_btnopencashdrawer = 0x7f13005a;

  public static final int activity_esc_function_btnpagemode = 0x7f13005b;

  public static final int activity_esc_function_btnpdf417 = 0x7f13005c;

  public static final int activity_esc_function_btnprintmodel = 0x7f13005d;

  public static final int activity_esc_function_btnprintprnfile = 0x7f13005e;

  public static final int activity_esc_function_btnprintstatus = 0x7f13005f;

  public static final int activity_esc_function_btnsamplereceipt = 0x7f130060;

  public static final int activity_global_align = 0x7f130061;

  public static final int activity_global_center_align = 0x7f130062;

  public static final int activity_global_cmd_send = 0x7f130063;

  public static final int activity_global_left_align = 0x7f130064;

  public static final int activity_global_no = 0x7f130065;

  public static final int activity_global_print = 0x7f130066;

  public static final int activity_global_right_align = 0x7f130067;

  public static final int activity_global_warning = 0x7f130068;

  public static final int activity_global_yes = 0x7f130069;

  public static final int activity_image_gallery = 0x7f13006a;

  public static final int activity_image_manage_btndeleteall = 0x7f13006b;

  public static final int activity_image_manage_btndeleteone = 0x7f13006c;

  public static final int activity_image_manage_btndownload = 0x7f13006d;

  public static final int activity_image_manage_btnprint = 0x7f13006e;

  public static final int activity_image_manage_btnrefresh = 0x7f13006f;

  public static final int activity_image_manage_define_NV_image_error = 0x7f130070;

  public static final int activity_image_manage_define_NV_image_success = 0x7f130071;

  public static final int activity_image_manage_delete_all = 0x7f130072;

  public static final int activity_image_manage_delete_one = 0x7f130073;

  public static final int activity_image_manage_download_first = 0x7f130074;

  public static final int activity_image_manage_imageno = 0x7f130075;

  public static final int activity_image_manage_print_image_error = 0x7f130076;

  public static final int activity_image_manage_txtCounter = 0x7f130077;

  public static final int activity_image_manage_txtSpace = 0x7f130078;

  public static final int activity_image_photo = 0x7f130079;

  public static final int activity_main_bold = 0x7f13007a;

  public static final int activity_main_bt = 0x7f13007b;

  public static final int activity_main_close = 0x7f13007c;

  public static final int activity_main_connect_usb_printer = 0x7f13007d;

  public static final int activity_main_connected = 0x7f13007e;

  public static final int activity_main_connecterr = 0x7f13007f;

  public static final int activity_main_disconnected = 0x7f130080;

  public static final int activity_main_heightsize = 0x7f130081;

  public static final int activity_main_heightwidthsize = 0x7f130082;

  public static final int activity_main_minifront = 0x7f130083;

  public static final int activity_main_originalsize = 0x7f130084;

  public static final int activity_main_print_image_model = 0x7f130085;

  public static final int activity_main_printer = 0x7f130086;

  public static final int activity_main_scan_error = 0x7f130087;

  public static final int activity_main_scan_success = 0x7f130088;

  public static final int activity_main_setting = 0x7f130089;

  public static final int activity_main_tips = 0x7f13008a;

  public static final int activity_main_underline = 0x7f13008b;

  public static final int activity_main_widthsize = 0x7f13008c;

  public static final int activity_page_mode_height = 0x7f13008d;

  public static final int activity_page_mode_hposition = 0x7f13008e;

  public static final int activity_page_mode_invalid_parameter = 0x7f13008f;

  public static final int activity_page_mode_left_margin = 0x7f130090;

  public static final int activity_page_mode_print_direction = 0x7f130091;

  public static final int activity_page_mode_top_margin = 0x7f130092;

  public static final int activity_page_mode_vposition = 0x7f130093;

  public static final int activity_page_mode_width = 0x7f130094;

  public static final int activity_pdf417_RatioMode = 0x7f130095;

  public static final int activity_pdf417_compressionMode = 0x7f130096;

  public static final int activity_pdf417_dataColumns = 0x7f130097;

  public static final int activity_pdf417_dataRows = 0x7f130098;

  public static final int activity_pdf417_errorLevel = 0x7f130099;

  public static final int activity_pdf417_errorMode = 0x7f13009a;

  public static final int activity_pdf417_hierarchicalMode = 0x7f13009b;

  public static final int activity_pdf417_moduleWidth = 0x7f13009c;

  public static final int activity_pdf417_no_data = 0x7f13009d;

  public static final int activity_pdf417_no_dataColumns = 0x7f13009e;

  public static final int activity_pdf417_no_dataRows = 0x7f13009f;

  public static final int activity_pdf417_options = 0x7f1300a0;

  public static final int activity_pdf417_rowHeight = 0x7f1300a1;

  public static final int activity_pdf417_standardMode = 0x7f1300a2;

  public static final int activity_qrcode_data = 0x7f1300a3;

  public static final int activity_qrcode_level = 0x7f1300a4;

  public static final int activity_qrcode_model = 0x7f1300a5;

  public static final int activity_qrcode_no_data = 0x7f1300a6;

  public static final int activity_qrcode_size = 0x7f1300a7;

  public static final int activity_setting_buzzer = 0x7f1300a8;

  public static final int activity_setting_cashdrawer = 0x7f1300a9;

  public static final int activity_setting_codepage = 0x7f1300aa;

  public static final int activity_setting_cut = 0x7f1300ab;

  public static final int activity_setting_feed = 0x7f1300ac;

  public static final int activity_status_btnrefresh = 0x7f1300ad;

  public static final int activity_status_error = 0x7f1300ae;

  public static final int activity_status_real_time_status_auto_recoverable_error = 0x7f1300af;

  public static final int activity_status_real_time_status_cover_is_open = 0x7f1300b0;

  public static final int activity_status_real_time_status_cutter_error = 0x7f1300b1;

  public static final int activity_status_real_time_status_has_error = 0x7f1300b2;

  public static final int activity_status_real_time_status_paper_adquate = 0x7f1300b3;

  public static final int activity_status_real_time_status_paper_near_end = 0x7f1300b4;

  public static final int activity_status_real_time_status_pressed_feed_button = 0x7f1300b5;

  public static final int activity_status_real_time_status_stopped_no_paper = 0x7f1300b6;

  public static final int activity_status_real_time_status_unrecoverable_error = 0x7f1300b7;

  public static final int activity_status_transmit_status_has_paper = 0x7f1300b8;

  public static final int activity_status_transmit_status_no_paper = 0x7f1300b9;

  public static final int activity_text_format_chkbold = 0x7f1300ba;

  public static final int activity_text_format_chkdoubleheight = 0x7f1300bb;

  public static final int activity_text_format_chkdoublewidth = 0x7f1300bc;

  public static final int activity_text_format_chkminifont = 0x7f1300bd;

  public static final int activity_text_format_chkturnwhite = 0x7f1300be;

  public static final int activity_text_format_chkunderline = 0x7f1300bf;

  public static final int activity_text_format_codepage = 0x7f1300c0;

  public static final int activity_text_format_font = 0x7f1300c1;

  public static final int activity_text_format_heighmultiple = 0x7f1300c2;

  public static final int activity_text_format_leftmargin = 0x7f1300c3;

  public static final int activity_text_format_sampletext = 0x7f1300c4;

  public static final int activity_text_format_widthmultiple = 0x7f1300c5;

  public static final int activity_text_format_x_multiplication = 0x7f1300c6;

  public static final int activity_text_format_y_multiplication = 0x7f1300c7;

  public static final int activity_wifi_btncancel = 0x7f1300c8;

  public static final int activity_wifi_btnconnect = 0x7f1300c9;

  public static final int activity_wifi_ip = 0x7f1300ca;

  public static final int activity_wifi_lblipaddress = 0x7f1300cb;

  public static final int activity_wifi_lblport = 0x7f1300cc;

  public static final int activity_wifi_noIP = 0x7f1300cd;

  public static final int activity_wifi_port = 0x7f1300ce;

  /**
   * activity_wifi_port holds 0x7f1300ce and this field holds 0x7f1300d0, so no field here takes
   * 0x7f1300cf. Adding one to an identifier therefore does not reliably give the next name's
   * identifier; always refer to fields by name.
   */
  public static final int add_dynamic_target_obj = 0x7f1300d0;

  public static final int agree_continue = 0x7f1300d1;

  public static final int all_checked = 0x7f1300d2;

  public static final int all_content_hide = 0x7f1300d3;

  public static final int all_content_show = 0x7f1300d4;

  public static final int all_school_class = 0x7f1300d5;

  public static final int and = 0x7f1300d6;

  public static final int androidx_startup = 0x7f1300d7;

  public static final int app_dialog_cancel = 0x7f1300d8;

  public static final int app_dialog_confirm = 0x7f1300d9;

  public static final int app_dialog_ok = 0x7f1300da;

  public static final int app_dialog_title = 0x7f1300db;

  /**
   * A blank final: it gets 0x7f1300dc in the static initializer rather than here. Because it is
   * not a constant expression, it cannot appear as a switch case label or an annotation element
   * value. Classes that read it fetch it from this class at run time instead of having the number
   * copied in when they are compiled. Its value still sits between app_dialog_title (0x7f1300db)
   * and app_title (0x7f1300dd).
   */
  public static final int app_name;

  public static final int app_title = 0x7f1300dd;

  public static final int app_updater_error_notification_content = 0x7f1300de;

  public static final int app_updater_error_notification_content_re_download = 0x7f1300df;

  public static final int app_updater_error_notification_title = 0x7f1300e0;

  public static final int app_updater_finish_notification_content = 0x7f1300e1;

  public static final int app_updater_finish_notification_title = 0x7f1300e2;

  public static final int app_updater_notification_cancel_download = 0x7f1300e3;

  public static final int app_updater_progress_notification_content = 0x7f1300e4;

  public static final int app_updater_progress_notification_title = 0x7f1300e5;

  public static final int app_updater_start_notification_content = 0x7f1300e6;

  public static final int app_updater_start_notification_title = 0x7f1300e7;

  public static final int app_version = 0x7f1300e8;

  public static final int appbar_scrolling_view_behavior = 0x7f1300e9;

  public static final int approval = 0x7f1300ea;

  public static final int attachment_summary_off = 0x7f1300eb;

  public static final int attachment_summary_on = 0x7f1300ec;

  public static final int attachment_title = 0x7f1300ed;

  /**
   * attachment_title holds 0x7f1300ed and this field holds 0x7f1300ef. No field in this class
   * holds 0x7f1300ee.
   */
  public static final int attendance_group_leave_record = 0x7f1300ef;

  public static final int attendance_group_sign_record = 0x7f1300f0;

  public static final int attendance_leave_time = 0x7f1300f1;

  public static final int attendance_month = 0x7f1300f2;

  public static final int attendance_sign_in = 0x7f1300f3;

  public static final int attendance_sign_time = 0x7f1300f4;

  public static final int attendance_status_apply = 0x7f1300f5;

  public static final int attendance_status_update = 0x7f1300f6;

  public static final int attendance_status_update_button = 0x7f1300f7;

  public static final int attendance_update_apply = 0x7f1300f8;

  public static final int attendance_update_status_back = 0x7f1300f9;

  public static final int attendance_update_status_backing = 0x7f1300fa;

  public static final int attendance_update_status_fail = 0x7f1300fb;

  public static final int attendance_update_status_ing = 0x7f1300fc;

  public static final int attendance_update_status_ok = 0x7f1300fd;

  public static final int authsdk_app_name = 0x7f1300fe;

  public static final int autofill = 0x7f1300ff;

  /**
   * Blank final, set to 0x7f130100 in the static initializer. autofill holds 0x7f1300ff, so the
   * ordering by name is kept even though the value is assigned later.
   */
  public static final int baby;

  /**
   * Blank final, set to 0x7f130103. With baby at 0x7f130100 and base_error_do_something_fail at
   * 0x7f130104, no field here takes 0x7f130101 or 0x7f130102.
   */
  public static final int backlog;

  public static final int base_error_do_something_fail = 0x7f130104;

  public static final int base_error_net = 0x7f130105;

  public static final int base_error_net_time_out = 0x7f130106;

  public static final int base_error_not_call_aes_init = 0x7f130107;

  public static final int base_error_request = 0x7f130108;

  public static final int base_error_server = 0x7f130109;

  /**
   * For these three names, status n equals 0x7f130109 + n for n from 1 to 3; for example, _2 gives
   * 0x7f13010b. The _all entry follows at 0x7f13010d only because "all" sorts after the digits.
   */
  public static final int bill_basic_status_1 = 0x7f13010a;

  public static final int bill_basic_status_2 = 0x7f13010b;

  public static final int bill_basic_status_3 = 0x7f13010c;

  public static final int bill_basic_status_all = 0x7f13010d;

  public static final int bill_filter_basic_status = 0x7f13010e;

  public static final int bill_filter_payment_status = 0x7f13010f;

  public static final int bill_filter_term_num = 0x7f130110;

  public static final int bill_filter_term_year = 0x7f130111;

  /**
   * The payment status names have no _1 entry: _2 is 0x7f130112, _3 is 0x7f130113 and _all is
   * 0x7f130114. The pattern from the basic statuses does not carry over, so each one must be
   * looked up by name.
   */
  public static final int bill_payment_status_2 = 0x7f130112;

  public static final int bill_payment_status_3 = 0x7f130113;

  public static final int bill_payment_status_all = 0x7f130114;

  /**
   * The previous field ends at 0x7f130114 and bind holds 0x7f130116. 0x7f130115 belongs to no
   * field here.
   */
  public static final int bind = 0x7f130116;

  public static final int bind_account_login = 0x7f130117;

  public static final int bind_list_huawei = 0x7f130118;

  public static final int bind_list_wechat = 0x7f130119;

  public static final int bottom_sheet_behavior = 0x7f13011a;

  public static final int bottomsheet_action_collapse = 0x7f13011b;

  public static final int bottomsheet_action_expand = 0x7f13011c;

  public static final int bottomsheet_action_expand_halfway = 0x7f13011d;

  public static final int bottomsheet_drag_handle_clicked = 0x7f13011e;

  public static final int bottomsheet_drag_handle_content_description = 0x7f13011f;

  public static final int brvah_load_complete = 0x7f130120;

  public static final int brvah_load_end = 0x7f130121;

  public static final int brvah_load_failed = 0x7f130122;

  public static final int brvah_loading = 0x7f130123;

  /**
   * brvah_loading holds 0x7f130123 and this field holds 0x7f130126, so 0x7f130124 and 0x7f130125
   * are skipped. The car statuses start at _1: status 1 is 0x7f130126 and status 2 is 0x7f130127.
   */
  public static final int bus_car_status_1 = 0x7f130126;

  public static final int bus_car_status_2 = 0x7f130127;

  /**
   * The run statuses start at _0, so status n equals 0x7f130128 + n for n from 0 to 3. The car
   * statuses above are offset differently, so the two groups cannot share one formula.
   */
  public static final int bus_run_status_0 = 0x7f130128;

  public static final int bus_run_status_1 = 0x7f130129;

  public static final int bus_run_status_2 = 0x7f13012a;

  public static final int bus_run_status_3 = 0x7f13012b;

  public static final int bus_servier_error = 0x7f13012c;

  public static final int bus_string_busrepars = 0x7f13012d;

  public static final int call_notification_answer_action = 0x7f13012e;

  public static final int call_notification_answer_video_action = 0x7f13012f;

  public static final int call_notification_decline_action = 0x7f130130;

  public static final int call_notification_hang_up_action = 0x7f130131;

  public static final int call_notification_incoming_text = 0x7f130132;

  public static final int call_notification_ongoing_text = 0x7f130133;

  public static final int call_notification_screening_text = 0x7f130134;

  public static final int call_phone = 0x7f130135;

  public static final int call_phone_now = 0x7f130136;

  public static final int camera_photo = 0x7f130137;

  public static final int camera_photo_video = 0x7f130138;

  /**
   * Blank final, set to 0x7f130139. That places it between camera_photo_video (0x7f130138) and
   * cast_ad_label (0x7f13013a), the same slot it would have if it were initialized inline.
   */
  public static final int cancel;

  public static final int cast_ad_label = 0x7f13013a;

  public static final int cast_casting_to_device = 0x7f13013b;

  public static final int cast_closed_captions = 0x7f13013c;

  public static final int cast_closed_captions_unavailable = 0x7f13013d;

  public static final int cast_connecting_to_device = 0x7f13013e;

  public static final int cast_disconnect = 0x7f13013f;

  public static final int cast_dynamic_group_name_format = 0x7f130140;

  public static final int cast_expanded_controller_ad_image_description = 0x7f130141;

  public static final int cast_expanded_controller_ad_in_progress = 0x7f130142;

  public static final int cast_expanded_controller_background_image = 0x7f130143;

  public static final int cast_expanded_controller_live_head_description = 0x7f130144;

  public static final int cast_expanded_controller_live_stream_indicator = 0x7f130145;

  public static final int cast_expanded_controller_loading = 0x7f130146;

  public static final int cast_expanded_controller_skip_ad_label = 0x7f130147;

  public static final int cast_expanded_controller_skip_ad_text = 0x7f130148;

  public static final int cast_forward = 0x7f130149;

  public static final int cast_forward_10 = 0x7f13014a;

  public static final int cast_forward_30 = 0x7f13014b;

  public static final int cast_intro_overlay_button_text = 0x7f13014c;

  public static final int cast_invalid_stream_duration_text = 0x7f13014d;

  public static final int cast_invalid_stream_position_text = 0x7f13014e;

  public static final int cast_live_label = 0x7f13014f;

  public static final int cast_mute = 0x7f130150;

  public static final int cast_notification_connected_message = 0x7f130151;

  public static final int cast_notification_connecting_message = 0x7f130152;

  public static final int cast_notification_default_channel_name = 0x7f130153;

  public static final int cast_notification_disconnect = 0x7f130154;

  public static final int cast_pause = 0x7f130155;

  public static final int cast_play = 0x7f130156;

  public static final int cast_rewind = 0x7f130157;

  public static final int cast_rewind_10 = 0x7f130158;

  public static final int cast_rewind_30 = 0x7f130159;

  public static final int cast_seek_bar = 0x7f13015a;

  public static final int cast_skip_next = 0x7f13015b;

  public static final int cast_skip_prev = 0x7f13015c;

  public static final int cast_stop = 0x7f13015d;

  public static final int cast_stop_live_stream = 0x7f13015e;

  public static final int cast_tracks_chooser_dialog_audio = 0x7f13015f;

  public static final int cast_tracks_chooser_dialog_cancel = 0x7f130160;

  public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f130161;

  public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f130162;

  public static final int cast_tracks_chooser_dialog_none = 0x7f130163;

  public static final int cast_tracks_chooser_dialog_ok = 0x7f130164;

  public static final int cast_tracks_chooser_dialog_subtitles = 0x7f130165;

  public static final int cast_unmute = 0x7f130166;

  public static final int change_cover = 0x7f130167;

  public static final int character_counter_content_description = 0x7f130168;

  public static final int character_counter_overflowed_content_description = 0x7f130169;

  public static final int character_counter_pattern = 0x7f13016a;

  public static final int chat_list_title = 0x7f13016b;

  /**
   * Blank final, set to 0x7f13016c, right after chat_list_title at 0x7f13016b.
   */
  public static final int chat_manager;

  /**
   * Blank final, set to 0x7f130171. With chat_manager at 0x7f13016c, no field here holds the four
   * values 0x7f13016d through 0x7f130170.
   */
  public static final int class_list;

  public static final int clear_text_end_icon_content_description = 0x7f130172;

  /**
   * clear_text_end_icon_content_description holds 0x7f130172 and this field holds 0x7f130175, so
   * 0x7f130173 and 0x7f130174 are skipped.
   */
  public static final int close_drawer = 0x7f130175;

  public static final int close_sheet = 0x7f130176;

  public static final int comment = 0x7f130177;

  public static final int common_google_play_services_enable_button = 0x7f130178;

  public static final int common_google_play_services_enable_text = 0x7f130179;

  public static final int common_google_play_services_enable_title = 0x7f13017a;

  public static final int common_google_play_services_install_button = 0x7f13017b;

  public static final int common_google_play_services_install_text = 0x7f13017c;

  public static final int common_google_play_services_install_title = 0x7f13017d;

  public static final int common_google_play_services_notification_channel_name = 0x7f13017e;

  public static final int common_google_play_services_notification_ticker = 0x7f13017f;

  public static final int common_google_play_services_unknown_issue = 0x7f130180;

  public static final int common_google_play_services_unsupported_text = 0x7f130181;

  public static final int common_google_play_services_update_button = 0x7f130182;

  public static final int common_google_play_services_update_text = 0x7f130183;

  public static final int common_google_play_services_update_title = 0x7f130184;

  public static final int common_google_play_services_updating_text = 0x7f130185;

  public static final int common_google_play_services_wear_update_text = 0x7f130186;

  public static final int common_open_on_phone = 0x7f130187;

  public static final int common_permission_access_media_location = 0x7f130188;

  public static final int common_permission_activity_recognition_api29 = 0x7f130189;

  public static final int common_permission_activity_recognition_api30 = 0x7f13018a;

  public static final int common_permission_alarms_reminders = 0x7f13018b;

  public static final int common_permission_alert = 0x7f13018c;

  public static final int common_permission_all_file_access = 0x7f13018d;

  public static final int common_permission_allow_notifications = 0x7f13018e;

  public static final int common_permission_allow_notifications_access = 0x7f13018f;

  public static final int common_permission_apps_with_usage_access = 0x7f130190;

  public static final int common_permission_background_default_option_label = 0x7f130191;

  public static final int common_permission_background_location_fail_hint = 0x7f130192;

  public static final int common_permission_background_sensors_fail_hint = 0x7f130193;

  public static final int common_permission_body_sensors = 0x7f130194;

  public static final int common_permission_body_sensors_background = 0x7f130195;

  public static final int common_permission_calendar = 0x7f130196;

  public static final int common_permission_call_logs = 0x7f130197;

  public static final int common_permission_camera = 0x7f130198;

  public static final int common_permission_comma = 0x7f130199;

  public static final int common_permission_contacts = 0x7f13019a;

  public static final int common_permission_denied = 0x7f13019b;

  public static final int common_permission_description = 0x7f13019c;

  public static final int common_permission_display_over_other_apps = 0x7f13019d;

  public static final int common_permission_do_not_disturb_access = 0x7f13019e;

  public static final int common_permission_fail_assign_hint = 0x7f13019f;

  public static final int common_permission_fail_hint = 0x7f1301a0;

  public static final int common_permission_get_installed_apps = 0x7f1301a1;

  public static final int common_permission_goto_setting_page = 0x7f1301a2;

  public static final int common_permission_granted = 0x7f1301a3;

  public static final int common_permission_ignore_battery_optimize = 0x7f1301a4;

  public static final int common_permission_image_and_video = 0x7f1301a5;

  public static final int common_permission_install_unknown_apps = 0x7f1301a6;

  public static final int common_permission_location = 0x7f1301a7;

  public static final int common_permission_location_background = 0x7f1301a8;

  public static final int common_permission_manual_assign_fail_background_location_hint = 0x7f1301a9;

  public static final int common_permission_manual_assign_fail_background_sensors_hint = 0x7f1301aa;

  public static final int common_permission_manual_assign_fail_hint = 0x7f1301ab;

  public static final int common_permission_manual_fail_hint = 0x7f1301ac;

  public static final int common_permission_media_location_hint_fail = 0x7f1301ad;

  public static final int common_permission_message = 0x7f1301ae;

  public static final int common_permission_microphone = 0x7f1301af;

  public static final int common_permission_modify_system_settings = 0x7f1301b0;

  public static final int common_permission_music_and_audio = 0x7f1301b1;

  public static final int common_permission_nearby_devices = 0x7f1301b2;

  public static final int common_permission_phone = 0x7f1301b3;

  public static final int common_permission_picture_in_picture = 0x7f1301b4;

  public static final int common_permission_post_notifications = 0x7f1301b5;

  public static final int common_permission_sms = 0x7f1301b6;

  public static final int common_permission_storage = 0x7f1301b7;

  public static final int common_permission_unknown = 0x7f1301b8;

  public static final int common_permission_vpn = 0x7f1301b9;

  public static final int common_signin_button_text = 0x7f1301ba;

  public static final int common_signin_button_text_long = 0x7f1301bb;

  public static final int confirm = 0x7f1301bc;

  /**
   * contact_us, contacts and copy are blank finals set to 0x7f1301bd, 0x7f1301be and 0x7f1301bf.
   * Together with confirm (0x7f1301bc) and current_checked (0x7f1301c0) they form an unbroken run,
   * which shows that assigning a value later does not change where it falls in the numeric order.
   */
  public static final int contact_us;

  public static final int contacts;

  public static final int copy;

  public static final int current_checked = 0x7f1301c0;

  public static final int custom_toast = 0x7f1301c1;

  public static final int cv_app_name = 0x7f1301c2;

  public static final int default_error_message = 0x7f1301c3;

  public static final int default_notification_channel_name = 0x7f1301c4;

  public static final int default_popup_window_title = 0x7f1301c5;

  public static final int define_zxingandroidembedded = 0x7f1301c6;

  /**
   * Blank final, set to 0x7f1301c7. Together with dept (0x7f1301c8) it fills the numbers between
   * define_zxingandroidembedded (0x7f1301c6) and desc_back (0x7f1301c9).
   */
  public static final int delete;

  public static final int dept;

  public static final int desc_back = 0x7f1301c9;

  public static final int device_not_support_bluetooth = 0x7f1301ca;

  public static final int download_fail = 0x7f1301cb;

  public static final int dropdown_menu = 0x7f1301cc;

  /**
   * "dynamic" is an ordinary Java identifier, not a keyword, so it can be used as a field name.
   * Its value, 0x7f1301cd, is assigned in the static initializer.
   */
  public static final int dynamic;

  public static final int dynamic_add_tip = 0x7f1301ce;

  public static final int dynamic_camera_can_not = 0x7f1301cf;

  public static final int dynamic_gallery_can_not = 0x7f1301d0;

  public static final int dynamic_sent_to = 0x7f1301d1;

  public static final int easy_error_load_image_fail = 0x7f1301d2;

  public static final int easy_error_net = 0x7f1301d3;

  public static final int easy_error_not_call_easy_init = 0x7f1301d4;

  public static final int easy_error_parameter_fail = 0x7f1301d5;

  public static final int easy_error_parse_json = 0x7f1301d6;

  public static final int easy_error_server_json = 0x7f1301d7;

  public static final int easy_error_to_json = 0x7f1301d8;

  /**
   * Blank final, set to 0x7f1301d9, between easy_error_to_json (0x7f1301d8) and email_inbox
   * (0x7f1301da).
   */
  public static final int edit;

  public static final int email_inbox = 0x7f1301da;

  public static final int email_outbox = 0x7f1301db;

  public static final int email_type_all = 0x7f1301dc;

  public static final int email_type_complain = 0x7f1301dd;

  public static final int email_type_other = 0x7f1301de;

  public static final int email_type_suggest = 0x7f1301df;

  /**
   * email_type_suggest holds 0x7f1301df and this field holds 0x7f1301e1. 0x7f1301e0 has no field
   * here.
   */
  public static final int error_a11y_label = 0x7f1301e1;

  public static final int error_icon_content_description = 0x7f1301e2;

  public static final int error_message_authentication_expired = 0x7f1301e3;

  public static final int error_message_bad_value = 0x7f1301e4;

  public static final int error_message_concurrent_stream_limit = 0x7f1301e5;

  public static final int error_message_content_already_playing = 0x7f1301e6;

  public static final int error_message_disconnected = 0x7f1301e7;

  public static final int error_message_end_of_playlist = 0x7f1301e8;

  public static final int error_message_fallback = 0x7f1301e9;

  public static final int error_message_info_cancelled = 0x7f1301ea;

  public static final int error_message_invalid_state = 0x7f1301eb;

  public static final int error_message_io = 0x7f1301ec;

  public static final int error_message_not_available_in_region = 0x7f1301ed;

  public static final int error_message_not_supported = 0x7f1301ee;

  public static final int error_message_parental_control_restricted = 0x7f1301ef;

  public static final int error_message_permission_denied = 0x7f1301f0;

  public static final int error_message_premium_account_required = 0x7f1301f1;

  public static final int error_message_setup_required = 0x7f1301f2;

  public static final int error_message_skip_limit_reached = 0x7f1301f3;

  public static final int exception = 0x7f1301f4;

  public static final int exo_controls_cc_disabled_description = 0x7f1301f5;

  public static final int exo_controls_cc_enabled_description = 0x7f1301f6;

  public static final int exo_controls_custom_playback_speed = 0x7f1301f7;

  public static final int exo_controls_fastforward_description = 0x7f1301f8;

  public static final int exo_controls_fullscreen_enter_description = 0x7f1301f9;

  public static final int exo_controls_fullscreen_exit_description = 0x7f1301fa;

  public static final int exo_controls_hide = 0x7f1301fb;

  public static final int exo_controls_next_description = 0x7f1301fc;

  public static final int exo_controls_overflow_hide_description = 0x7f1301fd;

  public static final int exo_controls_overflow_show_description = 0x7f1301fe;

  public static final int exo_controls_pause_description = 0x7f1301ff;

  public static final int exo_controls_play_description = 0x7f130200;

  public static final int exo_controls_playback_speed = 0x7f130201;

  public static final int exo_controls_previous_description = 0x7f130202;

  public static final int exo_controls_repeat_all_description = 0x7f130203;

  public static final int exo_controls_repeat_off_description = 0x7f130204;

  public static final int exo_controls_repeat_one_description = 0x7f130205;

  public static final int exo_controls_rewind_description = 0x7f130206;

  public static final int exo_controls_seek_bar_description = 0x7f130207;

  public static final int exo_controls_settings_description = 0x7f130208;

  public static final int exo_controls_show = 0x7f130209;

  public static final int exo_controls_shuffle_off_description = 0x7f13020a;

  public static final int exo_controls_shuffle_on_description = 0x7f13020b;

  public static final int exo_controls_stop_description = 0x7f13020c;

  public static final int exo_controls_time_placeholder = 0x7f13020d;

  public static final int exo_controls_vr_description = 0x7f13020e;

  public static final int exo_download_completed = 0x7f13020f;

  public static final int exo_download_description = 0x7f130210;

  public static final int exo_download_downloading = 0x7f130211;

  public static final int exo_download_failed = 0x7f130212;

  public static final int exo_download_notification_channel_name = 0x7f130213;

  public static final int exo_download_paused = 0x7f130214;

  public static final int exo_download_paused_for_network = 0x7f130215;

  public static final int exo_download_paused_for_wifi = 0x7f130216;

  public static final int exo_download_removing = 0x7f130217;

  public static final int exo_item_list = 0x7f130218;

  public static final int exo_track_bitrate = 0x7f130219;

  public static final int exo_track_mono = 0x7f13021a;

  public static final int exo_track_resolution = 0x7f13021b;

  public static final int exo_track_role_alternate = 0x7f13021c;

  public static final int exo_track_role_closed_captions = 0x7f13021d;

  public static final int exo_track_role_commentary = 0x7f13021e;

  public static final int exo_track_role_supplementary = 0x7f13021f;

  public static final int exo_track_selection_auto = 0x7f130220;

  public static final int exo_track_selection_none = 0x7f130221;

  public static final int exo_track_selection_title_audio = 0x7f130222;

  public static final int exo_track_stereo = 0x7f130223;

  public static final int exo_track_surround = 0x7f130224;

  public static final int exo_track_surround_5_point_1 = 0x7f130225;

  public static final int exo_track_surround_7_point_1 = 0x7f130226;

  public static final int exo_track_unknown = 0x7f130227;

  public static final int exo_track_unknown_name = 0x7f130228;

  public static final int expand_button_title = 0x7f130229;

  public static final int exposed_dropdown_menu_content_description = 0x7f13022a;

  public static final int eye_status = 0x7f13022b;

  public static final int eye_status_exception = 0x7f13022c;

  public static final int eye_status_normal = 0x7f13022d;

  public static final int fab_transformation_scrim_behavior = 0x7f13022e;

  public static final int fab_transformation_sheet_behavior = 0x7f13022f;

  /**
   * Blank final, set to 0x7f130230. It immediately precedes filing_information_data (0x7f130231),
   * because the shorter name sorts first.
   */
  public static final int filing_information;

  public static final int filing_information_data = 0x7f130231;

  public static final int filing_information_title = 0x7f130232;

  /**
   * Blank final, set to 0x7f130233. format_bill_end_time holds 0x7f130235, so no field here takes
   * 0x7f130234.
   */
  public static final int finish;

  public static final int format_bill_end_time = 0x7f130235;

  public static final int format_brand = 0x7f130236;

  /**
   * format_brand holds 0x7f130236 and this field holds 0x7f13023a, so 0x7f130237 through
   * 0x7f130239 are skipped.
   */
  public static final int format_chat_unread_number = 0x7f13023a;

  /**
   * From here to format_user_node, inline and blank-final fields alternate. Their values still run
   * 0x7f13023b, 0x7f13023c, 0x7f13023d, 0x7f13023e, then 0x7f130240 for format_note_sender,
   * skipping 0x7f13023f, and continue one by one to 0x7f13024a.
   */
  public static final int format_delete_tip;

  public static final int format_email_type = 0x7f13023c;

  public static final int format_look_recommend_desc;

  public static final int format_look_recommend_person;

  public static final int format_note_sender;

  public static final int format_recipient_count;

  public static final int format_resource_type;

  public static final int format_share_dynamic_title = 0x7f130243;

  public static final int format_share_title;

  public static final int format_specification = 0x7f130245;

  public static final int format_time_out;

  public static final int format_tip_clean_size = 0x7f130247;

  public static final int format_title_class_circle = 0x7f130248;

  public static final int format_unread_count;

  public static final int format_user_node = 0x7f13024a;

  public static final int format_wait_get_code = 0x7f13024b;

  public static final int format_workbench_name = 0x7f13024c;

  public static final int format_year_term_1 = 0x7f13024d;

  public static final int format_year_term_2 = 0x7f13024e;

  /**
   * The weekday names are ordered by spelling, not by weekday: fri 0x7f13024f < mon 0x7f130334 <
   * sat 0x7f1303f2 < sun 0x7f130457 < thu 0x7f13046f < tue 0x7f1304e8 < wed 0x7f130517. Code that
   * needs weekday order must list each field explicitly rather than sort by value.
   */
  public static final int fri = 0x7f13024f;

  public static final int get_code_message = 0x7f130250;

  public static final int get_code_message_2 = 0x7f130251;

  /**
   * The three grade_group_leader_ fields are blank finals set to 0x7f130252, 0x7f130253 and
   * 0x7f130254. The sort order of big, middle and small happens to match that sequence, and the
   * run continues directly into gravity_center at 0x7f130255.
   */
  public static final int grade_group_leader_big;

  public static final int grade_group_leader_middle;

  public static final int grade_group_leader_small;

  public static final int gravity_center = 0x7f130255;

  public static final int gravity_left = 0x7f130256;

  public static final int gravity_right = 0x7f130257;

  public static final int hand_status = 0x7f130258;

  public static final int hand_status_exception = 0x7f130259;

  public static final int hand_status_normal = 0x7f13025a;

  public static final int hello_world = 0x7f13025b;

  public static final int help_feedback;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f13025d;

  public static final int hint_add_dynamic_content = 0x7f13025e;

  public static final int hms_apk_not_installed_hints = 0x7f13025f;

  public static final int hms_bindfaildlg_message = 0x7f130260;

  public static final int hms_bindfaildlg_title = 0x7f130261;

  public static final int hms_confirm = 0x7f130262;

  public static final int hms_is_spoof = 0x7f130263;

  public static final int hms_push_channel = 0x7f130264;

  public static final int hms_spoof_hints = 0x7f130265;

  public static final int ic_media_route_learn_more_accessibility = 0x7f130266;

  public static final int icon = 0x7f130267;

  public static final int icon_content_description = 0x7f130268;

  public static final int ijkplayer_dummy = 0x7f130269;

  public static final int in_progress = 0x7f13026a;

  public static final int in_review = 0x7f13026b;

  /**
   * in_review holds 0x7f13026b and this field holds 0x7f13026d, so 0x7f13026c has no field here.
   */
  public static final int indeterminate = 0x7f13026d;

  /**
   * info, invite and invite_url are blank finals holding 0x7f13026e, 0x7f13026f and 0x7f130270.
   * They fill the gap between indeterminate (0x7f13026d) and item_view_role_description
   * (0x7f130271) exactly.
   */
  public static final int info;

  public static final int invite;

  public static final int invite_url;

  public static final int item_view_role_description = 0x7f130271;

  public static final int jump_ad = 0x7f130272;

  public static final int label_blame_class = 0x7f130273;

  public static final int label_customize_string = 0x7f130274;

  public static final int label_expenses_string = 0x7f130275;

  public static final int label_food_safety_string = 0x7f130276;

  public static final int label_political_string = 0x7f130277;

  public static final int label_security_string = 0x7f130278;

  public static final int library_zxingandroidembedded_author = 0x7f130279;

  public static final int library_zxingandroidembedded_authorWebsite = 0x7f13027a;

  public static final int library_zxingandroidembedded_isOpenSource = 0x7f13027b;

  public static final int library_zxingandroidembedded_libraryDescription = 0x7f13027c;

  public static final int library_zxingandroidembedded_libraryName = 0x7f13027d;

  public static final int library_zxingandroidembedded_libraryVersion = 0x7f13027e;

  public static final int library_zxingandroidembedded_libraryWebsite = 0x7f13027f;

  public static final int library_zxingandroidembedded_licenseId = 0x7f130280;

  public static final int library_zxingandroidembedded_repositoryLink = 0x7f130281;

  /**
   * Blank final, set to 0x7f130282. It sorts before the listview_ names because '_' (95) < 'v'
   * (118), even though "list" is shorter.
   */
  public static final int list_NoMoreData;

  public static final int listview_header_hint_normal = 0x7f130283;

  public static final int listview_header_hint_release = 0x7f130284;

  public static final int listview_header_last_time = 0x7f130285;

  public static final int listview_loading = 0x7f130286;

  public static final int loading_done = 0x7f130287;

  public static final int log_off = 0x7f130288;

  public static final int login = 0x7f130289;

  public static final int login_agree = 0x7f13028a;

  public static final int login_and = 0x7f13028b;

  public static final int login_app_use_agree = 0x7f13028c;

  public static final int login_app_use_agree_end = 0x7f13028d;

  public static final int login_app_use_content = 0x7f13028e;

  public static final int login_app_use_title = 0x7f13028f;

  public static final int login_code = 0x7f130290;

  public static final int login_forget_password = 0x7f130291;

  public static final int login_of_one_phone = 0x7f130292;

  public static final int login_of_one_phone_local = 0x7f130293;

  public static final int login_of_wechat = 0x7f130294;

  public static final int login_of_wechat_button = 0x7f130295;

  public static final int login_password = 0x7f130296;

  public static final int login_phone = 0x7f130297;

  public static final int login_privacy_protocol = 0x7f130298;

  public static final int login_privacy_protocol_children = 0x7f130299;

  public static final int login_title_hi = 0x7f13029a;

  public static final int login_title_parent = 0x7f13029b;

  public static final int login_title_parent_xbkz = 0x7f13029c;

  public static final int login_title_privacy_protocol = 0x7f13029d;

  public static final int login_title_privacy_protocol_children = 0x7f13029e;

  public static final int login_title_teacher = 0x7f13029f;

  public static final int login_title_teacher_xbkz = 0x7f1302a0;

  public static final int login_title_user_protocol = 0x7f1302a1;

  public static final int login_title_xbkz_end = 0x7f1302a2;

  public static final int login_title_xbkz_start = 0x7f1302a3;

  public static final int login_type_code = 0x7f1302a4;

  public static final int login_type_password = 0x7f1302a5;

  public static final int login_user_protocol = 0x7f1302a6;

  public static final int logo_show_time = 0x7f1302a7;

  public static final int logout = 0x7f1302a8;

  public static final int look = 0x7f1302a9;

  public static final int look_head = 0x7f1302aa;

  public static final int look_info = 0x7f1302ab;

  public static final int m3_exceed_max_badge_text_suffix = 0x7f1302ac;

  public static final int m3_ref_typeface_brand_medium = 0x7f1302ad;

  public static final int m3_ref_typeface_brand_regular = 0x7f1302ae;

  public static final int m3_ref_typeface_plain_medium = 0x7f1302af;

  public static final int m3_ref_typeface_plain_regular = 0x7f1302b0;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1302b1;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1302b2;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1302b3;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1302b4;

  public static final int m3_sys_motion_easing_legacy = 0x7f1302b5;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1302b6;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1302b7;

  public static final int m3_sys_motion_easing_linear = 0x7f1302b8;

  public static final int m3_sys_motion_easing_standard = 0x7f1302b9;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1302ba;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1302bb;

  public static final int m3c_bottom_sheet_collapse_description = 0x7f1302bc;

  public static final int m3c_bottom_sheet_dismiss_description = 0x7f1302bd;

  public static final int m3c_bottom_sheet_drag_handle_description = 0x7f1302be;

  public static final int m3c_bottom_sheet_expand_description = 0x7f1302bf;

  public static final int m3c_bottom_sheet_pane_title = 0x7f1302c0;

  public static final int m3c_date_input_headline = 0x7f1302c1;

  public static final int m3c_date_input_headline_description = 0x7f1302c2;

  public static final int m3c_date_input_invalid_for_pattern = 0x7f1302c3;

  public static final int m3c_date_input_invalid_not_allowed = 0x7f1302c4;

  public static final int m3c_date_input_invalid_year_range = 0x7f1302c5;

  public static final int m3c_date_input_label = 0x7f1302c6;

  public static final int m3c_date_input_no_input_description = 0x7f1302c7;

  public static final int m3c_date_input_title = 0x7f1302c8;

  public static final int m3c_date_picker_headline = 0x7f1302c9;

  public static final int m3c_date_picker_headline_description = 0x7f1302ca;

  public static final int m3c_date_picker_navigate_to_year_description = 0x7f1302cb;

  public static final int m3c_date_picker_no_selection_description = 0x7f1302cc;

  public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f1302cd;

  public static final int m3c_date_picker_scroll_to_later_years = 0x7f1302ce;

  public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f1302cf;

  public static final int m3c_date_picker_switch_to_day_selection = 0x7f1302d0;

  public static final int m3c_date_picker_switch_to_input_mode = 0x7f1302d1;

  public static final int m3c_date_picker_switch_to_next_month = 0x7f1302d2;

  public static final int m3c_date_picker_switch_to_previous_month = 0x7f1302d3;

  public static final int m3c_date_picker_switch_to_year_selection = 0x7f1302d4;

  public static final int m3c_date_picker_title = 0x7f1302d5;

  public static final int m3c_date_picker_today_description = 0x7f1302d6;

  public static final int m3c_date_picker_year_picker_pane_title = 0x7f1302d7;

  public static final int m3c_date_range_input_invalid_range_input = 0x7f1302d8;

  public static final int m3c_date_range_input_title = 0x7f1302d9;

  public static final int m3c_date_range_picker_day_in_range = 0x7f1302da;

  public static final int m3c_date_range_picker_end_headline = 0x7f1302db;

  public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f1302dc;

  public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f1302dd;

  public static final int m3c_date_range_picker_start_headline = 0x7f1302de;

  public static final int m3c_date_range_picker_title = 0x7f1302df;

  public static final int m3c_dialog = 0x7f1302e0;

  public static final int m3c_dropdown_menu_collapsed = 0x7f1302e1;

  public static final int m3c_dropdown_menu_expanded = 0x7f1302e2;

  public static final int m3c_dropdown_menu_toggle = 0x7f1302e3;

  public static final int m3c_search_bar_search = 0x7f1302e4;

  public static final int m3c_snackbar_dismiss = 0x7f1302e5;

  public static final int m3c_suggestions_available = 0x7f1302e6;

  public static final int m3c_time_picker_am = 0x7f1302e7;

  public static final int m3c_time_picker_hour = 0x7f1302e8;

  public static final int m3c_time_picker_hour_24h_suffix = 0x7f1302e9;

  public static final int m3c_time_picker_hour_selection = 0x7f1302ea;

  public static final int m3c_time_picker_hour_suffix = 0x7f1302eb;

  public static final int m3c_time_picker_hour_text_field = 0x7f1302ec;

  public static final int m3c_time_picker_minute = 0x7f1302ed;

  public static final int m3c_time_picker_minute_selection = 0x7f1302ee;

  public static final int m3c_time_picker_minute_suffix = 0x7f1302ef;

  public static final int m3c_time_picker_minute_text_field = 0x7f1302f0;

  public static final int m3c_time_picker_period_toggle_description = 0x7f1302f1;

  public static final int m3c_time_picker_pm = 0x7f1302f2;

  public static final int m3c_tooltip_long_press_label = 0x7f1302f3;

  public static final int m3c_tooltip_pane_description = 0x7f1302f4;

  /**
   * Blank final, set to 0x7f1302f9. m3c_tooltip_pane_description holds 0x7f1302f4, so 0x7f1302f5
   * through 0x7f1302f8 are skipped.
   */
  public static final int main_nav_linkman;

  public static final int main_nav_look;

  public static final int main_nav_my;

  /**
   * Blank final, set to 0x7f1302fd. main_nav_my holds 0x7f1302fb, so no field here takes
   * 0x7f1302fc.
   */
  public static final int main_nav_workbench;

  public static final int manage;

  public static final int material_clock_display_divider = 0x7f1302ff;

  public static final int material_clock_toggle_content_description = 0x7f130300;

  public static final int material_hour_24h_suffix = 0x7f130301;

  public static final int material_hour_selection = 0x7f130302;

  public static final int material_hour_suffix = 0x7f130303;

  public static final int material_minute_selection = 0x7f130304;

  public static final int material_minute_suffix = 0x7f130305;

  public static final int material_motion_easing_accelerated = 0x7f130306;

  public static final int material_motion_easing_decelerated = 0x7f130307;

  public static final int material_motion_easing_emphasized = 0x7f130308;

  public static final int material_motion_easing_linear = 0x7f130309;

  public static final int material_motion_easing_standard = 0x7f13030a;

  public static final int material_slider_range_end = 0x7f13030b;

  public static final int material_slider_range_start = 0x7f13030c;

  public static final int material_slider_value = 0x7f13030d;

  public static final int material_timepicker_am = 0x7f13030e;

  public static final int material_timepicker_clock_mode_description = 0x7f13030f;

  public static final int material_timepicker_hour = 0x7f130310;

  public static final int material_timepicker_minute = 0x7f130311;

  public static final int material_timepicker_pm = 0x7f130312;

  public static final int material_timepicker_select_time = 0x7f130313;

  public static final int material_timepicker_text_input_mode_description = 0x7f130314;

  public static final int mc2_snackbar_pane_title = 0x7f130315;

  /**
   * For the six meal keys, key n equals 0x7f130315 + n. For example, meals_key_1 is 0x7f130316 and
   * meals_key_6 is 0x7f13031b.
   */
  public static final int meals_key_1 = 0x7f130316;

  public static final int meals_key_2 = 0x7f130317;

  public static final int meals_key_3 = 0x7f130318;

  public static final int meals_key_4 = 0x7f130319;

  public static final int meals_key_5 = 0x7f13031a;

  public static final int meals_key_6 = 0x7f13031b;

  public static final int media3_controls_pause_description = 0x7f13031c;

  public static final int media3_controls_play_description = 0x7f13031d;

  public static final int media3_controls_seek_back_description = 0x7f13031e;

  public static final int media3_controls_seek_forward_description = 0x7f13031f;

  public static final int media3_controls_seek_to_next_description = 0x7f130320;

  public static final int media3_controls_seek_to_previous_description = 0x7f130321;

  public static final int media_notification_channel_name = 0x7f130322;

  /**
   * media_notification_channel_name holds 0x7f130322, so 0x7f130323 and 0x7f130324 are skipped.
   * Within this group, status n equals 0x7f130325 + n for n from 0 to 2, and medicine_status_all
   * follows at 0x7f130328.
   */
  public static final int medicine_status_0 = 0x7f130325;

  public static final int medicine_status_1 = 0x7f130326;

  public static final int medicine_status_2 = 0x7f130327;

  public static final int medicine_status_all = 0x7f130328;

  /**
   * The five menu_ and four message_ fields here are all blank finals, set to 0x7f130329 through
   * 0x7f130331 with no gap. message_system, which is inline, then continues at 0x7f130332.
   */
  public static final int menu_dynamic;

  public static final int menu_list;

  public static final int menu_my;

  public static final int menu_note;

  public static final int menu_photo_video;

  public static final int message;

  public static final int message_inbox;

  public static final int message_notification;

  public static final int message_outbox;

  public static final int message_system = 0x7f130332;

  public static final int messages_header = 0x7f130333;

  public static final int mon = 0x7f130334;

  public static final int more;

  public static final int morning_check = 0x7f130336;

  public static final int mouth_status = 0x7f130337;

  public static final int mouth_status_exception = 0x7f130338;

  public static final int mouth_status_normal = 0x7f130339;

  public static final int mr_button_content_description = 0x7f13033a;

  public static final int mr_cast_button_connected = 0x7f13033b;

  public static final int mr_cast_button_connecting = 0x7f13033c;

  public static final int mr_cast_button_disconnected = 0x7f13033d;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f13033e;

  public static final int mr_chooser_looking_for_devices = 0x7f13033f;

  public static final int mr_chooser_searching = 0x7f130340;

  public static final int mr_chooser_title = 0x7f130341;

  public static final int mr_chooser_wifi_learn_more = 0x7f130342;

  public static final int mr_chooser_wifi_warning_description_car = 0x7f130343;

  public static final int mr_chooser_wifi_warning_description_phone = 0x7f130344;

  public static final int mr_chooser_wifi_warning_description_tablet = 0x7f130345;

  public static final int mr_chooser_wifi_warning_description_tv = 0x7f130346;

  public static final int mr_chooser_wifi_warning_description_unknown = 0x7f130347;

  public static final int mr_chooser_wifi_warning_description_watch = 0x7f130348;

  public static final int mr_chooser_zero_routes_found_title = 0x7f130349;

  public static final int mr_controller_album_art = 0x7f13034a;

  public static final int mr_controller_casting_screen = 0x7f13034b;

  public static final int mr_controller_close_description = 0x7f13034c;

  public static final int mr_controller_collapse_group = 0x7f13034d;

  public static final int mr_controller_disconnect = 0x7f13034e;

  public static final int mr_controller_expand_group = 0x7f13034f;

  public static final int mr_controller_no_info_available = 0x7f130350;

  public static final int mr_controller_no_media_selected = 0x7f130351;

  public static final int mr_controller_pause = 0x7f130352;

  public static final int mr_controller_play = 0x7f130353;

  public static final int mr_controller_stop = 0x7f130354;

  public static final int mr_controller_stop_casting = 0x7f130355;

  public static final int mr_controller_volume_slider = 0x7f130356;

  public static final int mr_dialog_default_group_name = 0x7f130357;

  public static final int mr_dialog_groupable_header = 0x7f130358;

  public static final int mr_dialog_transferable_header = 0x7f130359;

  public static final int mr_system_route_name = 0x7f13035a;

  public static final int mr_user_route_category_name = 0x7f13035b;

  public static final int mtrl_badge_numberless_content_description = 0x7f13035c;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f13035d;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f13035e;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f13035f;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f130360;

  public static final int mtrl_checkbox_button_path_checked = 0x7f130361;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f130362;

  public static final int mtrl_checkbox_button_path_name = 0x7f130363;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f130364;

  public static final int mtrl_checkbox_state_description_checked = 0x7f130365;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f130366;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f130367;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130368;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130369;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f13036a;

  public static final int mtrl_picker_a11y_next_month = 0x7f13036b;

  public static final int mtrl_picker_a11y_prev_month = 0x7f13036c;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f13036d;

  public static final int mtrl_picker_announce_current_selection = 0x7f13036e;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f13036f;

  public static final int mtrl_picker_cancel = 0x7f130370;

  public static final int mtrl_picker_confirm = 0x7f130371;

  public static final int mtrl_picker_date_header_selected = 0x7f130372;

  public static final int mtrl_picker_date_header_title = 0x7f130373;

  public static final int mtrl_picker_date_header_unselected = 0x7f130374;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130375;

  public static final int mtrl_picker_end_date_description = 0x7f130376;

  public static final int mtrl_picker_invalid_format = 0x7f130377;

  public static final int mtrl_picker_invalid_format_example = 0x7f130378;

  public static final int mtrl_picker_invalid_format_use = 0x7f130379;

  public static final int mtrl_picker_invalid_range = 0x7f13037a;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f13037b;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f13037c;

  public static final int mtrl_picker_out_of_range = 0x7f13037d;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13037e;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f13037f;

  public static final int mtrl_picker_range_header_selected = 0x7f130380;

  public static final int mtrl_picker_range_header_title = 0x7f130381;

  public static final int mtrl_picker_range_header_unselected = 0x7f130382;

  public static final int mtrl_picker_save = 0x7f130383;

  public static final int mtrl_picker_start_date_description = 0x7f130384;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130385;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130386;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130387;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130388;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130389;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f13038a;

  public static final int mtrl_picker_today_description = 0x7f13038b;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f13038c;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f13038d;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13038e;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f13038f;

  public static final int mtrl_switch_thumb_group_name = 0x7f130390;

  public static final int mtrl_switch_thumb_path_checked = 0x7f130391;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f130392;

  public static final int mtrl_switch_thumb_path_name = 0x7f130393;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f130394;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f130395;

  public static final int mtrl_switch_track_decoration_path = 0x7f130396;

  public static final int mtrl_switch_track_path = 0x7f130397;

  public static final int mtrl_timepicker_cancel = 0x7f130398;

  public static final int mtrl_timepicker_confirm = 0x7f130399;

  public static final int navigation_menu = 0x7f13039a;

  public static final int need_login_verify = 0x7f13039b;

  public static final int need_login_verify_desc = 0x7f13039c;

  /**
   * new_create and news are blank finals set to 0x7f13039d and 0x7f13039e, sitting between
   * need_login_verify_desc (0x7f13039c) and no_install_wx (0x7f13039f).
   */
  public static final int new_create;

  public static final int news;

  public static final int no_install_wx = 0x7f13039f;

  public static final int no_net = 0x7f1303a0;

  public static final int no_permission;

  public static final int no_url = 0x7f1303a2;

  public static final int nomore_loading = 0x7f1303a3;

  public static final int normal = 0x7f1303a4;

  public static final int not_login = 0x7f1303a5;

  public static final int not_selected = 0x7f1303a6;

  public static final int not_set = 0x7f1303a7;

  public static final int note_inbox;

  public static final int note_outbox;

  public static final int now_do;

  public static final int now_register = 0x7f1303ab;

  /**
   * Blank final, set to 0x7f1303ac. Like the other fields assigned in the static initializer, it
   * cannot be used as a switch case label.
   */
  public static final int ok;

  public static final int open_camera_failure = 0x7f1303ad;

  public static final int order;

  public static final int other_login = 0x7f1303af;

  public static final int other_status = 0x7f1303b0;

  public static final int other_status_exception = 0x7f1303b1;

  public static final int other_status_normal = 0x7f1303b2;

  public static final int page_empty = 0x7f1303b3;

  public static final int password_toggle_content_description = 0x7f1303b4;

  public static final int path_password_eye = 0x7f1303b5;

  public static final int path_password_eye_mask_strike_through = 0x7f1303b6;

  public static final int path_password_eye_mask_visible = 0x7f1303b7;

  public static final int path_password_strike_through = 0x7f1303b8;

  public static final int pause = 0x7f1303b9;

  /**
   * pause holds 0x7f1303b9 and this field holds 0x7f1303bf, so five values, 0x7f1303ba through
   * 0x7f1303be, have no field here.
   */
  public static final int pdfvp_ready_to_download = 0x7f1303bf;

  public static final int permission_denied_tip = 0x7f1303c0;

  public static final int permission_get_alert_fail = 0x7f1303c1;

  public static final int permission_get_bluetooth_fail = 0x7f1303c2;

  public static final int permission_get_location_fail = 0x7f1303c3;

  public static final int permission_name_calendar = 0x7f1303c4;

  public static final int permission_name_camera = 0x7f1303c5;

  public static final int permission_name_contacts = 0x7f1303c6;

  public static final int permission_name_location = 0x7f1303c7;

  public static final int permission_name_microphone = 0x7f1303c8;

  public static final int permission_name_phone = 0x7f1303c9;

  public static final int permission_name_sensors = 0x7f1303ca;

  public static final int permission_name_sms = 0x7f1303cb;

  public static final int permission_name_storage = 0x7f1303cc;

  public static final int permission_please_open_location = 0x7f1303cd;

  public static final int permission_use_tip = 0x7f1303ce;

  public static final int permission_use_tip_desc = 0x7f1303cf;

  public static final int permission_use_tip_desc_alert = 0x7f1303d0;

  public static final int permission_use_tip_desc_bluetooth = 0x7f1303d1;

  public static final int permission_use_tip_desc_location = 0x7f1303d2;

  public static final int pickerview_cancel = 0x7f1303d3;

  public static final int pickerview_day = 0x7f1303d4;

  public static final int pickerview_hours = 0x7f1303d5;

  public static final int pickerview_minutes = 0x7f1303d6;

  public static final int pickerview_month = 0x7f1303d7;

  public static final int pickerview_seconds = 0x7f1303d8;

  public static final int pickerview_submit = 0x7f1303d9;

  public static final int pickerview_year = 0x7f1303da;

  public static final int please_input_baby_name = 0x7f1303db;

  public static final int please_input_content = 0x7f1303dc;

  public static final int please_input_name = 0x7f1303dd;

  public static final int please_input_name_search = 0x7f1303de;

  public static final int please_input_personnel_name;

  public static final int preference_copied = 0x7f1303e0;

  public static final int principal_email;

  public static final int principal_email_parent = 0x7f1303e2;

  public static final int push_cat_body = 0x7f1303e3;

  public static final int push_cat_head = 0x7f1303e4;

  public static final int qlt_init_failed = 0x7f1303e5;

  public static final int range_end = 0x7f1303e6;

  public static final int range_start = 0x7f1303e7;

  /**
   * re_create and re_time are blank finals set to 0x7f1303e8 and 0x7f1303e9, between range_start
   * (0x7f1303e7) and refresh (0x7f1303ea).
   */
  public static final int re_create;

  public static final int re_time;

  public static final int refresh = 0x7f1303ea;

  public static final int refresh_done = 0x7f1303eb;

  public static final int refreshing = 0x7f1303ec;

  public static final int refuse = 0x7f1303ed;

  public static final int reply = 0x7f1303ee;

  public static final int reply_title = 0x7f1303ef;

  public static final int reset = 0x7f1303f0;

  public static final int resource_lib;

  public static final int sat = 0x7f1303f2;

  public static final int save_success;

  public static final int save_to_phone;

  public static final int scan_qr_code_title = 0x7f1303f5;

  public static final int schedule_cancel = 0x7f1303f6;

  public static final int schedule_commit = 0x7f1303f7;

  public static final int schedule_day = 0x7f1303f8;

  public static final int schedule_hour = 0x7f1303f9;

  public static final int schedule_minute = 0x7f1303fa;

  public static final int schedule_month = 0x7f1303fb;

  public static final int schedule_title = 0x7f1303fc;

  public static final int schedule_year = 0x7f1303fd;

  public static final int school_class = 0x7f1303fe;

  public static final int school_recipe = 0x7f1303ff;

  public static final int school_time_empty = 0x7f130400;

  public static final int school_video = 0x7f130401;

  public static final int school_video_offline = 0x7f130402;

  public static final int school_video_online = 0x7f130403;

  public static final int sdk_type = 0x7f130404;

  public static final int search_contacts = 0x7f130405;

  public static final int search_menu_title = 0x7f130406;

  public static final int searchbar_scrolling_view_behavior = 0x7f130407;

  public static final int searchview_clear_text_content_description = 0x7f130408;

  public static final int searchview_navigation_content_description = 0x7f130409;

  public static final int security_public_key = 0x7f13040a;

  public static final int see_more;

  public static final int selected = 0x7f13040c;

  public static final int send = 0x7f13040d;

  public static final int send_code_message_again = 0x7f13040e;

  public static final int send_comment = 0x7f13040f;

  public static final int send_note;

  public static final int set_password = 0x7f130411;

  public static final int setting;

  public static final int share_qr;

  public static final int share_to_wechat;

  public static final int share_url;

  public static final int share_we_chat_circle = 0x7f130416;

  public static final int share_we_chat_friends = 0x7f130417;

  public static final int side_sheet_accessibility_pane_title = 0x7f130418;

  public static final int side_sheet_behavior = 0x7f130419;

  /**
   * side_sheet_behavior holds 0x7f130419 and this field holds 0x7f130420, so six values,
   * 0x7f13041a through 0x7f13041f, are skipped.
   */
  public static final int signature_title = 0x7f130420;

  public static final int snackbar_pane_title = 0x7f130421;

  public static final int somebody_teacher = 0x7f130422;

  public static final int someone_a_you = 0x7f130423;

  public static final int srl_component_falsify = 0x7f130424;

  public static final int srl_content_empty = 0x7f130425;

  public static final int srl_footer_failed = 0x7f130426;

  public static final int srl_footer_finish = 0x7f130427;

  public static final int srl_footer_loading = 0x7f130428;

  public static final int srl_footer_nothing = 0x7f130429;

  public static final int srl_footer_pulling = 0x7f13042a;

  public static final int srl_footer_refreshing = 0x7f13042b;

  public static final int srl_footer_release = 0x7f13042c;

  public static final int srl_header_failed = 0x7f13042d;

  public static final int srl_header_finish = 0x7f13042e;

  public static final int srl_header_loading = 0x7f13042f;

  public static final int srl_header_pulling = 0x7f130430;

  public static final int srl_header_refreshing = 0x7f130431;

  public static final int srl_header_release = 0x7f130432;

  public static final int srl_header_secondary = 0x7f130433;

  public static final int srl_header_update = 0x7f130434;

  /**
   * srl_header_update holds 0x7f130434 and this field holds 0x7f130436, so 0x7f130435 has no field
   * here.
   */
  public static final int state_bind_no = 0x7f130436;

  public static final int state_bind_yes = 0x7f130437;

  public static final int state_empty = 0x7f130438;

  public static final int state_off = 0x7f130439;

  public static final int state_on = 0x7f13043a;

  public static final int status_bar_notification_info_overflow = 0x7f13043b;

  public static final int status_cover_opened = 0x7f13043c;

  public static final int status_disconnect = 0x7f13043d;

  public static final int status_exception = 0x7f13043e;

  public static final int status_nopaper = 0x7f13043f;

  public static final int status_normal = 0x7f130440;

  public static final int status_ok = 0x7f130441;

  public static final int status_over_heating = 0x7f130442;

  public static final int status_printing = 0x7f130443;

  public static final int status_timeout = 0x7f130444;

  /**
   * Blank final, set to 0x7f130445. The uppercase N sorts before string_confirm (0x7f130446)
   * because 'N' (78) < 'c' (99).
   */
  public static final int string_NoData;

  public static final int string_confirm = 0x7f130446;

  public static final int string_eat_time = 0x7f130447;

  public static final int string_forget_pwd;

  public static final int string_lgoin = 0x7f130449;

  public static final int string_msg = 0x7f13044a;

  public static final int string_please_open_permissions = 0x7f13044b;

  public static final int string_please_select = 0x7f13044c;

  public static final int string_press_it_again = 0x7f13044d;

  public static final int string_register = 0x7f13044e;

  public static final int string_text = 0x7f13044f;

  public static final int string_tourist = 0x7f130450;

  /**
   * string_tourist holds 0x7f130450 and this field holds 0x7f130455, so 0x7f130451 through
   * 0x7f130454 are skipped.
   */
  public static final int submit = 0x7f130455;

  public static final int summary_collapsed_preference_list = 0x7f130456;

  public static final int sun = 0x7f130457;

  public static final int switch_msg = 0x7f130458;

  public static final int switch_parent = 0x7f130459;

  public static final int switch_role = 0x7f13045a;

  /**
   * switch_role holds 0x7f13045a and this field holds 0x7f13045c, so no field here takes
   * 0x7f13045b.
   */
  public static final int switch_teacher = 0x7f13045c;

  public static final int sync_header = 0x7f13045d;

  public static final int sync_title = 0x7f13045e;

  public static final int system_default_channel = 0x7f13045f;

  public static final int tab = 0x7f130460;

  /**
   * tab holds 0x7f130460 and this field holds 0x7f130462, so 0x7f130461 is skipped.
   */
  public static final int teacher_user_info_base = 0x7f130462;

  public static final int teacher_user_info_culture = 0x7f130463;

  public static final int teacher_user_info_family = 0x7f130464;

  public static final int teacher_user_info_job = 0x7f130465;

  public static final int teacher_user_info_other = 0x7f130466;

  public static final int teacher_user_info_teach = 0x7f130467;

  public static final int teacher_user_info_work = 0x7f130468;

  public static final int temp_status = 0x7f130469;

  public static final int template_percent = 0x7f13046a;

  /**
   * term_num_1 and term_num_2 hold 0x7f13046b and 0x7f13046c. term_num_all (0x7f13046d) and
   * term_year_all (0x7f13046e) follow directly, so number n equals 0x7f13046a + n only for n = 1
   * or 2.
   */
  public static final int term_num_1 = 0x7f13046b;

  public static final int term_num_2 = 0x7f13046c;

  public static final int term_num_all = 0x7f13046d;

  public static final int term_year_all = 0x7f13046e;

  public static final int thu = 0x7f13046f;

  public static final int tip_add_dynamic_of_parent = 0x7f130470;

  public static final int tip_add_dynamic_of_teacher = 0x7f130471;

  public static final int tip_agree_continue = 0x7f130472;

  public static final int tip_agree_continue_no = 0x7f130473;

  public static final int tip_agree_continue_yes = 0x7f130474;

  public static final int tip_baby_info_parent_empty;

  public static final int tip_back = 0x7f130476;

  public static final int tip_bind_success = 0x7f130477;

  /**
   * tip_bind_success holds 0x7f130477 and this field holds 0x7f130479, so 0x7f130478 is skipped.
   */
  public static final int tip_choose_class = 0x7f130479;

  /**
   * Blank final, set to 0x7f13047c. With tip_choose_class at 0x7f130479 and tip_compress_ing at
   * 0x7f13047f, no field here holds 0x7f13047a, 0x7f13047b, 0x7f13047d or 0x7f13047e.
   */
  public static final int tip_class_manage_can_not;

  public static final int tip_compress_ing = 0x7f13047f;

  public static final int tip_copy_success;

  public static final int tip_current_is_new = 0x7f130481;

  public static final int tip_delete_dynamic = 0x7f130482;

  public static final int tip_delete_experience = 0x7f130483;

  public static final int tip_dynamic_show_scope = 0x7f130484;

  public static final int tip_face_desc = 0x7f130485;

  public static final int tip_face_fail_forward = 0x7f130486;

  public static final int tip_face_fail_not_fount = 0x7f130487;

  public static final int tip_face_fail_not_full = 0x7f130488;

  public static final int tip_face_fail_too_big = 0x7f130489;

  public static final int tip_face_fail_too_small = 0x7f13048a;

  public static final int tip_forget_password = 0x7f13048b;

  public static final int tip_in_review = 0x7f13048c;

  public static final int tip_login_voice_code = 0x7f13048d;

  public static final int tip_login_voice_code_send = 0x7f13048e;

  public static final int tip_max_duration = 0x7f13048f;

  public static final int tip_max_record_time = 0x7f130490;

  /**
   * tip_menu_drag, tip_menu_my_not_add and tip_menu_my_not_del are blank finals set to 0x7f130491,
   * 0x7f130492 and 0x7f130493. That is an unbroken run after tip_max_record_time (0x7f130490).
   */
  public static final int tip_menu_drag;

  public static final int tip_menu_my_not_add;

  public static final int tip_menu_my_not_del;

  public static final int tip_need_phone_code = 0x7f130494;

  public static final int tip_net_disconnect = 0x7f130495;

  public static final int tip_offline_video_not_click = 0x7f130496;

  public static final int tip_page_error = 0x7f130497;

  public static final int tip_password_different = 0x7f130498;

  public static final int tip_password_error = 0x7f130499;

  public static final int tip_please_choose_date = 0x7f13049a;

  public static final int tip_please_input_card_id = 0x7f13049b;

  public static final int tip_please_input_code = 0x7f13049c;

  public static final int tip_please_input_dynamic_content = 0x7f13049d;

  public static final int tip_please_input_label;

  public static final int tip_please_input_password = 0x7f13049f;

  public static final int tip_please_input_password_new = 0x7f1304a0;

  public static final int tip_please_input_password_new_again = 0x7f1304a1;

  public static final int tip_please_input_password_new_again_first = 0x7f1304a2;

  public static final int tip_please_input_password_new_first = 0x7f1304a3;

  public static final int tip_please_input_password_old = 0x7f1304a4;

  public static final int tip_please_input_phone = 0x7f1304a5;

  public static final int tip_please_input_phone_right = 0x7f1304a6;

  /**
   * tip_please_input_phone_right holds 0x7f1304a6 and this field holds 0x7f1304a8, so 0x7f1304a7
   * has no field here.
   */
  public static final int tip_please_input_voice_code = 0x7f1304a8;

  public static final int tip_please_select_protocol = 0x7f1304a9;

  public static final int tip_re_create;

  public static final int tip_robot_opened = 0x7f1304ab;

  /**
   * tip_robot_opened holds 0x7f1304ab and this field holds 0x7f1304ad, so 0x7f1304ac is skipped.
   */
  public static final int tip_send_success = 0x7f1304ad;

  public static final int tip_send_voice_code = 0x7f1304ae;

  public static final int tip_send_voice_code_again = 0x7f1304af;

  public static final int tip_set_password = 0x7f1304b0;

  public static final int tip_set_success = 0x7f1304b1;

  public static final int tip_sms_code = 0x7f1304b2;

  public static final int tip_swipe_record_empty = 0x7f1304b3;

  /**
   * tip_swipe_record_empty holds 0x7f1304b3 and this field holds 0x7f1304b5, so 0x7f1304b4 is
   * skipped.
   */
  public static final int tip_txt_password_error = 0x7f1304b5;

  public static final int tip_unbind_huawei = 0x7f1304b6;

  public static final int tip_unbind_success = 0x7f1304b7;

  public static final int tip_unbind_wechat = 0x7f1304b8;

  public static final int tip_update_success = 0x7f1304b9;

  public static final int tip_upload_fail = 0x7f1304ba;

  public static final int tip_upload_fail_no_space = 0x7f1304bb;

  public static final int tip_upload_file_fail_dialog = 0x7f1304bc;

  public static final int tip_upload_ing = 0x7f1304bd;

  public static final int tip_user_type_parent = 0x7f1304be;

  public static final int tip_user_type_parent_en = 0x7f1304bf;

  public static final int tip_user_type_teacher = 0x7f1304c0;

  public static final int tip_user_type_teacher_en = 0x7f1304c1;

  public static final int tip_voice_code = 0x7f1304c2;

  public static final int tip_voice_code_not_todo = 0x7f1304c3;

  public static final int tip_voice_code_not_todo_info = 0x7f1304c4;

  /**
   * tip_voice_code_not_todo_info holds 0x7f1304c4 and this field holds 0x7f1304ca, so five values,
   * 0x7f1304c5 through 0x7f1304c9, have no field here.
   */
  public static final int tip_what_is_user_type = 0x7f1304ca;

  public static final int tips_not_wifi = 0x7f1304cb;

  public static final int tips_not_wifi_cancel = 0x7f1304cc;

  public static final int tips_not_wifi_confirm = 0x7f1304cd;

  public static final int title_activity_settings = 0x7f1304ce;

  public static final int title_add_dynamic = 0x7f1304cf;

  /**
   * title_add_dynamic holds 0x7f1304cf and this field holds 0x7f1304d1, so 0x7f1304d0 is skipped.
   */
  public static final int title_bind_list = 0x7f1304d1;

  /**
   * title_bind_list holds 0x7f1304d1 and this field holds 0x7f1304d3, so 0x7f1304d2 is skipped.
   */
  public static final int title_choose_class = 0x7f1304d3;

  public static final int title_choose_school;

  public static final int title_class_circle = 0x7f1304d5;

  public static final int title_class_circle_my = 0x7f1304d6;

  public static final int title_dynamic_show_scope = 0x7f1304d8;

  public static final int title_experience_list = 0x7f1304d9;

  public static final int title_forget_password = 0x7f1304da;

  public static final int title_parent_app_download;

  public static final int title_recipe_list = 0x7f1304dd;

  public static final int title_send;

  public static final int title_set_password = 0x7f1304df;

  public static final int title_share_to = 0x7f1304e0;

  public static final int title_upload_file_fail_dialog = 0x7f1304e1;

  public static final int title_voice_code = 0x7f1304e2;

  public static final int to_open = 0x7f1304e3;

  /**
   * to_open holds 0x7f1304e3 and this field holds 0x7f1304e6, so 0x7f1304e4 and 0x7f1304e5 have no
   * field here.
   */
  public static final int tooltip_description = 0x7f1304e6;

  public static final int tooltip_label = 0x7f1304e7;

  public static final int tue = 0x7f1304e8;

  public static final int types = 0x7f1304e9;

  public static final int ucrop_crop = 0x7f1304ea;

  public static final int ucrop_error_input_data_is_absent = 0x7f1304eb;

  public static final int ucrop_label_edit_photo = 0x7f1304ec;

  public static final int ucrop_label_original = 0x7f1304ed;

  public static final int ucrop_menu_crop = 0x7f1304ee;

  public static final int ucrop_mutate_exception_hint = 0x7f1304ef;

  public static final int ucrop_rotate = 0x7f1304f0;

  public static final int ucrop_scale = 0x7f1304f1;

  public static final int update = 0x7f1304f2;

  public static final int update_download_cancel = 0x7f1304f3;

  public static final int update_download_error = 0x7f1304f4;

  public static final int update_download_finish = 0x7f1304f5;

  public static final int update_ing = 0x7f1304f6;

  public static final int update_version = 0x7f1304f7;

  public static final int upload_image = 0x7f1304f8;

  public static final int user_info;

  public static final int user_menu_about = 0x7f1304fa;

  public static final int user_menu_bind = 0x7f1304fb;

  public static final int user_menu_cache = 0x7f1304fc;

  /**
   * Blank final, set to 0x7f1304fd. Gaps follow in this group: user_menu_filing is 0x7f1304ff
   * (skipping 0x7f1304fe), user_menu_off is 0x7f130501 (skipping 0x7f130500), and
   * user_menu_password is 0x7f130503 (skipping 0x7f130502).
   */
  public static final int user_menu_card;

  public static final int user_menu_filing = 0x7f1304ff;

  public static final int user_menu_off = 0x7f130501;

  public static final int user_menu_password = 0x7f130503;

  public static final int user_menu_robot = 0x7f130504;

  /**
   * user_menu_robot holds 0x7f130504 and this field holds 0x7f130506, so 0x7f130505 is skipped.
   */
  public static final int v7_preference_off = 0x7f130506;

  public static final int v7_preference_on = 0x7f130507;

  public static final int versionchecklib_cancel = 0x7f130508;

  public static final int versionchecklib_check_new_version = 0x7f130509;

  public static final int versionchecklib_confirm = 0x7f13050a;

  public static final int versionchecklib_download_apkname = 0x7f13050b;

  public static final int versionchecklib_download_fail = 0x7f13050c;

  public static final int versionchecklib_download_fail_retry = 0x7f13050d;

  public static final int versionchecklib_download_finish = 0x7f13050e;

  public static final int versionchecklib_download_progress = 0x7f13050f;

  public static final int versionchecklib_downloading = 0x7f130510;

  public static final int versionchecklib_progress = 0x7f130511;

  public static final int versionchecklib_retry = 0x7f130512;

  public static final int versionchecklib_version_service_runing = 0x7f130513;

  public static final int versionchecklib_write_permission_deny = 0x7f130514;

  /**
   * versionchecklib_write_permission_deny holds 0x7f130514 and this field holds 0x7f130517, so
   * 0x7f130515 and 0x7f130516 are skipped.
   */
  public static final int wed = 0x7f130517;

  public static final int week = 0x7f130518;

  /**
   * This closing group mixes assignment styles. The workbench_ names run from 0x7f130519 to
   * 0x7f130523 with no gap: inline workbench_title_commission_empty (0x7f13051c) and
   * workbench_title_resource (0x7f130522) sit among blank finals assigned in the static
   * initializer.
   */
  public static final int workbench_tab_look;

  public static final int workbench_tab_news;

  public static final int workbench_title_commission;

  public static final int workbench_title_commission_empty = 0x7f13051c;

  public static final int workbench_title_commission_empty_x;

  public static final int workbench_title_look;

  public static final int workbench_title_look_empty;

  public static final int workbench_title_news;

  public static final int workbench_title_news_empty;

  public static final int workbench_title_resource = 0x7f130522;

  public static final int workbench_title_resource_empty = 0x7f130523;

  /**
   * workbench_title_resource_empty holds 0x7f130523 and this field holds 0x7f130547. That leaves
   * 35 values, 0x7f130524 through 0x7f130546, with no field here, the widest gap in the table.
   */
  public static final int yyt_function_public_camera_can_not = 0x7f130547;

  public static final int yyt_function_public_download_fail = 0x7f130548;

  public static final int yyt_function_public_gallery_can_not = 0x7f130549;

  public static final int yyt_function_public_record_can_not = 0x7f13054a;

  /**
   * The zxing_ names sort last, so they hold the highest values, ending at 0x7f13054e.
   */
  public static final int zxing_app_name = 0x7f13054b;

  public static final int zxing_button_ok = 0x7f13054c;

  public static final int zxing_msg_camera_framework_bug = 0x7f13054d;

  public static final int zxing_msg_default_status = 0x7f13054e;

  static {
    // This static initializer runs once, during class initialization, before any outside code can
    // read a field. Java requires each blank static final field to be assigned exactly once here.
    // A new field declared without a value therefore needs a matching line in this block, or the
    // class will not compile. Since the inline fields are constants, the order of these
    // assignments does not affect them.
    app_name = 0x7f1300dc;
    baby = 0x7f130100;
    backlog = 0x7f130103;
    cancel = 0x7f130139;
    chat_manager = 0x7f13016c;
    class_list = 0x7f130171;
    contact_us = 0x7f1301bd;
    contacts = 0x7f1301be;
    copy = 0x7f1301bf;
    delete = 0x7f1301c7;
    dept = 0x7f1301c8;
    dynamic = 0x7f1301cd;
    edit = 0x7f1301d9;
    filing_information = 0x7f130230;
    finish = 0x7f130233;
    format_delete_tip = 0x7f13023b;
    format_look_recommend_desc = 0x7f13023d;
    format_look_recommend_person = 0x7f13023e;
    format_note_sender = 0x7f130240;
    format_recipient_count = 0x7f130241;
    format_resource_type = 0x7f130242;
    format_share_title = 0x7f130244;
    format_time_out = 0x7f130246;
    format_unread_count = 0x7f130249;
    grade_group_leader_big = 0x7f130252;
    grade_group_leader_middle = 0x7f130253;
    grade_group_leader_small = 0x7f130254;
    help_feedback = 0x7f13025c;
    info = 0x7f13026e;
    invite = 0x7f13026f;
    invite_url = 0x7f130270;
    list_NoMoreData = 0x7f130282;
    main_nav_linkman = 0x7f1302f9;
    main_nav_look = 0x7f1302fa;
    main_nav_my = 0x7f1302fb;
    main_nav_workbench = 0x7f1302fd;
    manage = 0x7f1302fe;
    menu_dynamic = 0x7f130329;
    menu_list = 0x7f13032a;
    menu_my = 0x7f13032b;
    menu_note = 0x7f13032c;
    menu_photo_video = 0x7f13032d;
    message = 0x7f13032e;
    message_inbox = 0x7f13032f;
    message_notification = 0x7f130330;
    message_outbox = 0x7f130331;
    more = 0x7f130335;
    new_create = 0x7f13039d;
    news = 0x7f13039e;
    no_permission = 0x7f1303a1;
    note_inbox = 0x7f1303a8;
    note_outbox = 0x7f1303a9;
    now_do = 0x7f1303aa;
    ok = 0x7f1303ac;
    order = 0x7f1303ae;
    please_input_personnel_name = 0x7f1303df;
    principal_email = 0x7f1303e1;
    re_create = 0x7f1303e8;
    re_time = 0x7f1303e9;
    resource_lib = 0x7f1303f1;
    save_success = 0x7f1303f3;
    save_to_phone = 0x7f1303f4;
    see_more = 0x7f13040b;
    send_note = 0x7f130410;
    setting = 0x7f130412;
    share_qr = 0x7f130413;
    share_to_wechat = 0x7f130414;
    share_url = 0x7f130415;
    string_NoData = 0x7f130445;
    string_forget_pwd = 0x7f130448;
    tip_baby_info_parent_empty = 0x7f130475;
    tip_class_manage_can_not = 0x7f13047c;
    tip_copy_success = 0x7f130480;
    tip_menu_drag = 0x7f130491;
    tip_menu_my_not_add = 0x7f130492;
    tip_menu_my_not_del = 0x7f130493;
    tip_please_input_label = 0x7f13049e;
    tip_re_create = 0x7f1304aa;
    title_choose_school = 0x7f1304d4;
    title_parent_app_download = 0x7f1304dc;
    title_send = 0x7f1304de;
    user_info = 0x7f1304f9;
    user_menu_card = 0x7f1304fd;
    workbench_tab_look = 0x7f130519;
    workbench_tab_news = 0x7f13051a;
    workbench_title_commission = 0x7f13051b;
    workbench_title_commission_empty_x = 0x7f13051d;
    workbench_title_look = 0x7f13051e;
    workbench_title_look_empty = 0x7f13051f;
    workbench_title_news = 0x7f130520;
    // Last assignment in the block. After the initializer finishes, every field holds its final
    // value, and no code can change it afterwards.
    workbench_title_news_empty = 0x7f130521;
  }
}
