/*
 * Holds one int constant per mipmap resource. Each constant is an Android resource ID that other
 * code passes to resource lookups in place of the image itself. The IDs follow Android's
 * 0xPPTTEEEE layout: package byte 0x7f, then type byte 0x10, which every field here shares, then a
 * 16-bit entry index. Entry indexes run from 0x0000 to 0x00ac with no gaps, rising by one per
 * field in declaration order. Field names are in ASCII alphabetical order, so an entry's index is
 * its position in that sorted list.
 */
package com.dalderen.app;

/**
 * Final and holding only static fields, so it acts purely as a namespace and keeps no state. Every
 * field is a compile-time constant that javac copies into each class reading it. Editing a value
 * here has no effect on already compiled callers until they are rebuilt too.
 */
public final class R$mipmap {
  /**
   * Lowest ID in the class: 0x7f100000 splits into package 0x7f, type 0x10 and entry 0x0000.
   */
  public static final int app_image_clear = 0x7f100000;

  public static final int app_image_pwd_see = 0x7f100001;

  public static final int app_image_pwd_unsee = 0x7f100002;

  public static final int app_image_round = 0x7f100003;

  public static final int app_image_round_round = 0x7f100004;

  public static final int app_logo = 0x7f100005;

  public static final int app_logo_foreground = 0x7f100006;

  public static final int app_logo_round = 0x7f100007;

  /**
   * The bare name bg sorts ahead of bg1, bg2 and bg3 because a shorter prefix comes first, so
   * these four take consecutive indexes 0x08 to 0x0b.
   */
  public static final int bg = 0x7f100008;

  public static final int bg1 = 0x7f100009;

  public static final int bg2 = 0x7f10000a;

  public static final int bg3 = 0x7f10000b;

  public static final int bg_check_calendar = 0x7f10000c;

  public static final int bg_check_calendar_count = 0x7f10000d;

  public static final int bg_children_info = 0x7f10000e;

  public static final int bg_comfirmed_dialog = 0x7f10000f;

  public static final int bg_index_head = 0x7f100010;

  public static final int bg_index_head_x = 0x7f100011;

  public static final int bg_login_input_parent = 0x7f100012;

  public static final int bg_login_input_teacher = 0x7f100013;

  public static final int bg_login_parent = 0x7f100014;

  public static final int bg_login_parent_xbkz = 0x7f100015;

  public static final int bg_login_teacher = 0x7f100016;

  public static final int bg_login_teacher_xbkz = 0x7f100017;

  public static final int bg_look_item = 0x7f100018;

  public static final int bg_main_my_teacher = 0x7f100019;

  public static final int bg_main_nav_bar = 0x7f10001a;

  public static final int bg_password_parent_xbkz = 0x7f10001b;

  public static final int bg_password_teacher_xbkz = 0x7f10001c;

  public static final int bg_school_recipe = 0x7f10001d;

  public static final int bg_student_item = 0x7f10001e;

  public static final int bg_student_item_disable = 0x7f10001f;

  public static final int bg_student_item_sel = 0x7f100020;

  public static final int bg_techer_nav = 0x7f100021;

  public static final int bg_wake_content = 0x7f100022;

  public static final int bg_workbench_commission = 0x7f100023;

  public static final int bg_workbench_head = 0x7f100024;

  public static final int bg_workbench_title = 0x7f100025;

  public static final int bg_workbench_x = 0x7f100026;

  /**
   * bj1 comes before bjicon because the digit 1 sorts before the letter i, which gives it index
   * 0x27 and bjicon 0x28.
   */
  public static final int bj1 = 0x7f100027;

  public static final int bjicon = 0x7f100028;

  public static final int chengzhang1 = 0x7f100029;

  public static final int chengzhang2 = 0x7f10002a;

  public static final int common_ic_search = 0x7f10002b;

  public static final int daishen1 = 0x7f10002c;

  public static final int faxian1 = 0x7f10002d;

  public static final int faxian2 = 0x7f10002e;

  public static final int guanbi = 0x7f10002f;

  public static final int ic_add_dynamic_image = 0x7f100030;

  public static final int ic_app_logo = 0x7f100031;

  public static final int ic_bind_huawei = 0x7f100032;

  public static final int ic_card_loss = 0x7f100033;

  public static final int ic_close_resouce = 0x7f100034;

  public static final int ic_dynamic_add_img = 0x7f100035;

  public static final int ic_dynamic_comment = 0x7f100036;

  public static final int ic_dynamic_praise_not = 0x7f100037;

  public static final int ic_dynamic_praise_ok = 0x7f100038;

  public static final int ic_dynamic_shard_not = 0x7f100039;

  public static final int ic_dynamic_shard_ok = 0x7f10003a;

  public static final int ic_family_father_def = 0x7f10003b;

  public static final int ic_family_grandma_def = 0x7f10003c;

  public static final int ic_family_grandpa_def = 0x7f10003d;

  public static final int ic_family_manage = 0x7f10003e;

  public static final int ic_family_mother_def = 0x7f10003f;

  public static final int ic_family_other_def = 0x7f100040;

  public static final int ic_grade_big = 0x7f100041;

  public static final int ic_grade_middle = 0x7f100042;

  public static final int ic_grade_small = 0x7f100043;

  /**
   * ic_launcher at 0x44 sits directly before ic_launcher_round at 0x45 because one name is a
   * prefix of the other, the same rule that puts app_logo at 0x05 ahead of its longer variants.
   */
  public static final int ic_launcher = 0x7f100044;

  public static final int ic_launcher_round = 0x7f100045;

  public static final int ic_leave_end = 0x7f100046;

  public static final int ic_leave_start = 0x7f100047;

  public static final int ic_linkman_msg = 0x7f100048;

  public static final int ic_medal_gold = 0x7f100049;

  public static final int ic_medal_silver = 0x7f10004a;

  public static final int ic_menu_invite = 0x7f10004b;

  public static final int ic_more_menu = 0x7f10004c;

  public static final int ic_more_menu_x = 0x7f10004d;

  public static final int ic_pwd_hide = 0x7f10004e;

  public static final int ic_pwd_show = 0x7f10004f;

  public static final int ic_search = 0x7f100050;

  public static final int ic_search_item = 0x7f100051;

  public static final int ic_share_web = 0x7f100052;

  public static final int ic_sign_clock_group = 0x7f100053;

  public static final int ic_start_img = 0x7f100054;

  public static final int ic_techer_nav_add = 0x7f100055;

  public static final int ic_voice = 0x7f100056;

  public static final int ic_wake_say_start = 0x7f100057;

  public static final int ic_wake_small = 0x7f100058;

  public static final int ic_wake_up = 0x7f100059;

  /**
   * Names starting with icon_ follow every ic_ name because the underscore sorts before the letter
   * o; the icon_dv_ block fills indexes 0x5a through 0x64.
   */
  public static final int icon_dv_album = 0x7f10005a;

  public static final int icon_dv_arrow_left_white_back = 0x7f10005b;

  public static final int icon_dv_camera = 0x7f10005c;

  public static final int icon_dv_checked = 0x7f10005d;

  public static final int icon_dv_default_image = 0x7f10005e;

  public static final int icon_dv_folder = 0x7f10005f;

  public static final int icon_dv_folder_selected = 0x7f100060;

  public static final int icon_dv_switch_camera = 0x7f100061;

  public static final int icon_dv_take_photo = 0x7f100062;

  public static final int icon_dv_unchecked = 0x7f100063;

  public static final int icon_dv_video_play = 0x7f100064;

  public static final int icon_photo = 0x7f100065;

  public static final int img_card_face_def = 0x7f100066;

  public static final int img_dynamic_cover_error = 0x7f100067;

  public static final int img_page_empty = 0x7f100068;

  public static final int img_page_net_error = 0x7f100069;

  public static final int img_school_bus = 0x7f10006a;

  public static final int img_voice_code_not_todo = 0x7f10006b;

  public static final int jia1 = 0x7f10006c;

  public static final int jiankang1 = 0x7f10006d;

  public static final int jiaoyu1 = 0x7f10006e;

  public static final int jiating1 = 0x7f10006f;

  public static final int jiaxiao1 = 0x7f100070;

  public static final int jiayuan1 = 0x7f100071;

  public static final int jiayuqn2 = 0x7f100072;

  public static final int jiazhang1 = 0x7f100073;

  public static final int logo1 = 0x7f100074;

  public static final int mine_image_bg = 0x7f100075;

  public static final int new1 = 0x7f100076;

  public static final int pingjiabiao1 = 0x7f100077;

  public static final int pingxing1 = 0x7f100078;

  public static final int pingxing2 = 0x7f100079;

  public static final int quanzi1 = 0x7f10007a;

  public static final int quanzi2 = 0x7f10007b;

  public static final int search_icon = 0x7f10007c;

  public static final int shaixuan = 0x7f10007d;

  public static final int shaixuantiaojian = 0x7f10007e;

  public static final int shanchu = 0x7f10007f;

  public static final int shangchuan = 0x7f100080;

  public static final int tianjia = 0x7f100081;

  public static final int tongzhi1 = 0x7f100082;

  public static final int tousu1 = 0x7f100083;

  /**
   * Worked example of the layout: 0x7f100084 gives entry 0x84, which is 132 in decimal, so tu1349
   * is the 133rd field counted from app_image_clear at entry 0.
   */
  public static final int tu1349 = 0x7f100084;

  public static final int wechat_pay = 0x7f100085;

  public static final int weitong1 = 0x7f100086;

  public static final int weixin = 0x7f100087;

  public static final int weixuan = 0x7f100088;

  public static final int wode1 = 0x7f100089;

  public static final int wode2 = 0x7f10008a;

  public static final int xianxiajiaofei = 0x7f10008b;

  public static final int xiaobiao = 0x7f10008c;

  public static final int xiaobiao1 = 0x7f10008d;

  public static final int xiaoche1 = 0x7f10008e;

  public static final int xingwei1 = 0x7f10008f;

  public static final int xinli1 = 0x7f100090;

  public static final int xinli2 = 0x7f100091;

  public static final int xuanze = 0x7f100092;

  public static final int xuanze1 = 0x7f100093;

  public static final int xuanzhong = 0x7f100094;

  public static final int xuesheng1 = 0x7f100095;

  public static final int yinhangka1 = 0x7f100096;

  public static final int yiri1 = 0x7f100097;

  public static final int yitong1 = 0x7f100098;

  public static final int youer1 = 0x7f100099;

  public static final int youer2 = 0x7f10009a;

  public static final int youer3 = 0x7f10009b;

  public static final int youxiao = 0x7f10009c;

  public static final int yuansuo1 = 0x7f10009d;

  public static final int yuansuo2 = 0x7f10009e;

  public static final int yuansuo3 = 0x7f10009f;

  public static final int yuedu1 = 0x7f1000a0;

  public static final int yuqi = 0x7f1000a1;

  /**
   * yyt_fami_bg_card_item at 0xa2 is followed by its _fail variant at 0xa3, again shorter name
   * first; the yyt_fami_ group fills 0xa2 to 0xa9.
   */
  public static final int yyt_fami_bg_card_item = 0x7f1000a2;

  public static final int yyt_fami_bg_card_item_fail = 0x7f1000a3;

  public static final int yyt_fami_bt_card_loss = 0x7f1000a4;

  public static final int yyt_fami_bt_card_remove = 0x7f1000a5;

  public static final int yyt_fami_ic_bind_card_success = 0x7f1000a6;

  public static final int yyt_fami_ic_tip = 0x7f1000a7;

  public static final int yyt_fami_img_card = 0x7f1000a8;

  public static final int yyt_fami_img_scan_tip = 0x7f1000a9;

  public static final int zhifubao = 0x7f1000aa;

  public static final int zhifubao1 = 0x7f1000ab;

  /**
   * Highest entry here: 0xac is 172, so the class spans entries 0 to 172, which is 173 IDs, one
   * per field. An int outside that range, or with a type byte other than 0x10, matches no field in
   * this class.
   */
  public static final int zuofei = 0x7f1000ac;
}
