/*
 * Integer constants, one per string resource, in two alphabetical runs: six base_error_ entries
 * with consecutive values 2131951876 to 2131951881, then fifty common_permission_ entries with
 * consecutive values 2131952008 to 2131952057. Code refers to these by constant name, so renaming
 * one stops every use of the old name from compiling.
 */
package com.braveren.base;

public final class R$string {
    /**
     * The base_error_ group names an action failure, the network, a network timeout,
     * not_call_aes_init, a request and the server; each constant only identifies its resource and
     * holds no text itself.
     */
    public static final int base_error_do_something_fail = 2131951876;
    public static final int base_error_net = 2131951877;
    public static final int base_error_net_time_out = 2131951878;
    public static final int base_error_not_call_aes_init = 2131951879;
    public static final int base_error_request = 2131951880;
    public static final int base_error_server = 2131951881;
    /**
     * From here every constant shares the common_permission_ prefix; permission names such as
     * camera or sms sit alongside entries such as comma, denied, granted and several fail hints.
     */
    public static final int common_permission_access_media_location = 2131952008;
    /**
     * Two separate constants, suffixed api29 and api30, share the activity_recognition name with
     * values 2131952009 and 2131952010, so a caller must choose one explicitly.
     */
    public static final int common_permission_activity_recognition_api29 = 2131952009;
    public static final int common_permission_activity_recognition_api30 = 2131952010;
    public static final int common_permission_alarms_reminders = 2131952011;
    public static final int common_permission_alert = 2131952012;
    public static final int common_permission_all_file_access = 2131952013;
    public static final int common_permission_allow_notifications = 2131952014;
    public static final int common_permission_allow_notifications_access = 2131952015;
    public static final int common_permission_apps_with_usage_access = 2131952016;
    public static final int common_permission_background_default_option_label = 2131952017;
    /**
     * These background_location and background_sensors fail hints pair by name with the
     * manual_assign_fail_background_ hints further down.
     */
    public static final int common_permission_background_location_fail_hint = 2131952018;
    public static final int common_permission_background_sensors_fail_hint = 2131952019;
    public static final int common_permission_body_sensors = 2131952020;
    public static final int common_permission_body_sensors_background = 2131952021;
    public static final int common_permission_calendar = 2131952022;
    public static final int common_permission_call_logs = 2131952023;
    public static final int common_permission_camera = 2131952024;
    public static final int common_permission_comma = 2131952025;
    public static final int common_permission_contacts = 2131952026;
    /**
     * Denied and granted each have their own constant, 2131952027 and 2131952035.
     */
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
    /**
     * Unknown sits next to last, after storage and before vpn, in keeping with the alphabetical
     * order of the run.
     */
    public static final int common_permission_unknown = 2131952056;
    public static final int common_permission_vpn = 2131952057;
}
