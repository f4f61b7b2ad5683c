package com.gardenor.community;

import androidx.annotation.StringRes;

/**
 * Holds compile-time int constants only, with no instances and no methods. Each field is static
 * final and set from a literal, so javac copies the value into every class that reads it. Changing
 * a value here has no effect on a class compiled against the old value until that class is
 * recompiled.
 */
public final class R2 {

  /**
   * Each field here is a constant expression, so it can appear where Java demands one, such as
   * annotation arguments and switch case labels. A field that was not static final, or was set at
   * run time, would not compile in those places.
   */
  public static final class string {
    @StringRes
    public static final int hybird_parameter_error = 8187;

    @StringRes
    public static final int hybird_play_error_load_again = 8188;

    @StringRes
    public static final int hybird_save_pic = 8189;

    @StringRes
    public static final int hybird_save_pic_error_tpis1 = 8190;

    @StringRes
    public static final int hybird_save_pic_error_tpis2 = 8191;

    /**
     * This field falls at 8192. As an example of the step-by-one rule, 8187 + 5 = 8192, the sixth
     * field, and the following field is 8193. Moving, inserting or removing a field here breaks
     * that correspondence for every field after it.
     */
    @StringRes
    public static final int hybird_share_tips1 = 8192;

    @StringRes
    public static final int icon_content_description = 8193;

    @StringRes
    public static final int identifier_hiad_str_2 = 8194;

    @StringRes
    public static final int identifier_hiad_str_3 = 8195;

    @StringRes
    public static final int ijkplayer_dummy = 8196;

    @StringRes
    public static final int im_loading = 8197;

    @StringRes
    public static final int im_message_list_load_failed = 8198;

    @StringRes
    public static final int im_retry = 8199;

    @StringRes
    public static final int item_view_role_description = 8200;

    @StringRes
    public static final int kilobyteShort = 8201;

    /**
     * The fields from here through language_vi run 8202 to 8220 and stay in name order. Because
     * the names are kept as written and sorted, language_traditional (8218) sits between
     * language_tr and language_tw. Grouping by meaning would change that order and its values.
     */
    @StringRes
    public static final int language_ar = 8202;

    @StringRes
    public static final int language_auto = 8203;

    @StringRes
    public static final int language_cn = 8204;

    @StringRes
    public static final int language_en = 8205;

    @StringRes
    public static final int language_es = 8206;

    @StringRes
    public static final int language_fi = 8207;

    @StringRes
    public static final int language_hk = 8208;

    @StringRes
    public static final int language_id = 8209;

    @StringRes
    public static final int language_ja = 8210;

    @StringRes
    public static final int language_ko = 8211;

    @StringRes
    public static final int language_ms = 8212;

    @StringRes
    public static final int language_pl = 8213;

    @StringRes
    public static final int language_pt_br = 8214;

    @StringRes
    public static final int language_th = 8215;

    @StringRes
    public static final int language_title = 8216;

    @StringRes
    public static final int language_tr = 8217;

    @StringRes
    public static final int language_traditional = 8218;

    @StringRes
    public static final int language_tw = 8219;

    @StringRes
    public static final int language_vi = 8220;

    /**
     * The learning_plan_ fields fill 8221 to 8258, which is 38 consecutive values. Code that loops
     * over a numeric range should not rely on this block staying contiguous. A field added with a
     * name that sorts inside the block would shift every later value by one.
     */
    @StringRes
    public static final int learning_plan_close_plan = 8221;

    @StringRes
    public static final int learning_plan_close_plan_confirm = 8222;

    @StringRes
    public static final int learning_plan_close_plan_reason1 = 8223;

    @StringRes
    public static final int learning_plan_close_plan_reason2 = 8224;

    @StringRes
    public static final int learning_plan_close_plan_reason3 = 8225;

    @StringRes
    public static final int learning_plan_close_plan_reason4 = 8226;

    @StringRes
    public static final int learning_plan_close_plan_title = 8227;

    @StringRes
    public static final int learning_plan_close_plan_words = 8228;

    @StringRes
    public static final int learning_plan_close_write_advice = 8229;

    @StringRes
    public static final int learning_plan_dialog_content_excellent = 8230;

    @StringRes
    public static final int learning_plan_dialog_receive_content = 8231;

    @StringRes
    public static final int learning_plan_dialog_regret_content = 8232;

    @StringRes
    public static final int learning_plan_dialog_title_excellent = 8233;

    @StringRes
    public static final int learning_plan_dialog_title_receive = 8234;

    @StringRes
    public static final int learning_plan_did_preview = 8235;

    @StringRes
    public static final int learning_plan_did_review = 8236;

    @StringRes
    public static final int learning_plan_first_lead = 8237;

    @StringRes
    public static final int learning_plan_fourth_week = 8238;

    @StringRes
    public static final int learning_plan_manage_plan = 8239;

    @StringRes
    public static final int learning_plan_not_preview = 8240;

    @StringRes
    public static final int learning_plan_not_review = 8241;

    @StringRes
    public static final int learning_plan_over_course = 8242;

    @StringRes
    public static final int learning_plan_programme_course = 8243;

    @StringRes
    public static final int learning_plan_second_week = 8244;

    @StringRes
    public static final int learning_plan_set_appointment_style = 8245;

    @StringRes
    public static final int learning_plan_set_remind = 8246;

    @StringRes
    public static final int learning_plan_set_remind_tip = 8247;

    @StringRes
    public static final int learning_plan_target = 8248;

    @StringRes
    public static final int learning_plan_third_week = 8249;

    @StringRes
    public static final int learning_plan_this_week = 8250;

    @StringRes
    public static final int learning_plan_this_week_done = 8251;

    @StringRes
    public static final int learning_plan_this_week_target = 8252;

    @StringRes
    public static final int learning_plan_unfinish = 8253;

    @StringRes
    public static final int learning_plan_unlock = 8254;

    @StringRes
    public static final int learning_plan_warning_close = 8255;

    @StringRes
    public static final int learning_plan_warning_open = 8256;

    @StringRes
    public static final int learning_plan_week = 8257;

    @StringRes
    public static final int learning_plan_week_index = 8258;

    @StringRes
    public static final int lesson_calendar_go_reserve = 8259;

    @StringRes
    public static final int lesson_list_count_sum = 8260;

    @StringRes
    public static final int lesson_opentime_count_down = 8261;

    @StringRes
    public static final int live_class_body_started = 8262;

    @StringRes
    public static final int live_class_body_upcoming = 8263;

    @StringRes
    public static final int live_class_chip_started = 8264;

    @StringRes
    public static final int live_class_countdown = 8265;

    @StringRes
    public static final int live_class_title_started = 8266;

    @StringRes
    public static final int live_class_title_upcoming = 8267;

    @StringRes
    public static final int load_end = 8268;

    @StringRes
    public static final int load_failed = 8269;

    @StringRes
    public static final int loading = 8270;

    @StringRes
    public static final int login_account_input_limit_char = 8271;

    @StringRes
    public static final int login_account_mail_bind_tips = 8272;

    @StringRes
    public static final int login_account_pwd_err = 8273;

    @StringRes
    public static final int login_account_timeout = 8274;

    @StringRes
    public static final int login_agreement = 8275;

    @StringRes
    public static final int login_agreement_alert_text = 8276;

    @StringRes
    public static final int login_agreement_privacy = 8277;

    @StringRes
    public static final int login_agreement_protect = 8278;

    @StringRes
    public static final int login_agreement_tips = 8279;

    @StringRes
    public static final int login_agreement_user = 8280;

    @StringRes
    public static final int login_bind = 8281;

    @StringRes
    public static final int login_bind_desc = 8282;

    @StringRes
    public static final int login_btn = 8283;

    @StringRes
    public static final int login_country = 8284;

    @StringRes
    public static final int login_cove = 8285;

    @StringRes
    public static final int login_cove_err = 8286;

    @StringRes
    public static final int login_cove_tag = 8287;

    @StringRes
    public static final int login_customer_service_text = 8288;

    @StringRes
    public static final int login_des_register_login = 8289;

    @StringRes
    public static final int login_forget_pwd = 8290;

    @StringRes
    public static final int login_get_cove = 8291;

    @StringRes
    public static final int login_get_cove_again = 8292;

    @StringRes
    public static final int login_get_cove_tips = 8293;

    @StringRes
    public static final int login_get_password_des = 8294;

    @StringRes
    public static final int login_intelliSense_configuration_options = 8295;

    @StringRes
    public static final int login_mobile_number_not_verified = 8296;

    @StringRes
    public static final int login_new_pwd = 8297;

    @StringRes
    public static final int login_new_pwd_again = 8298;

    @StringRes
    public static final int login_pwd = 8299;

    @StringRes
    public static final int login_pwd_tag = 8300;

    @StringRes
    public static final int login_read_and_consent_agreement = 8301;

    @StringRes
    public static final int login_register = 8302;

    @StringRes
    public static final int login_retrieve_pwd = 8303;

    @StringRes
    public static final int login_right_country_code = 8304;

    @StringRes
    public static final int login_right_mail = 8305;

    @StringRes
    public static final int login_right_tel = 8306;

    @StringRes
    public static final int login_send_cove = 8307;

    @StringRes
    public static final int login_send_cove_btn = 8308;

    @StringRes
    public static final int login_switch_opt_login_tip = 8309;

    @StringRes
    public static final int login_tel = 8310;

    @StringRes
    public static final int login_tel_mail = 8311;

    @StringRes
    public static final int login_user_agreement = 8312;

    @StringRes
    public static final int login_xml_binding_phone_number = 8313;

    @StringRes
    public static final int login_xml_other_login_type = 8314;

    @StringRes
    public static final int login_xml_phone_login = 8315;

    /**
     * The m3_, material_ and mtrl_ fields share the same numbering as the app-specific names
     * around them, taking 8316 to 8331, 8338 to 8363 and 8389 to 8450. Nothing in this class
     * separates them by range. A value alone does not tell which group it came from; only the
     * field name does.
     */
    @StringRes
    public static final int m3_exceed_max_badge_text_suffix = 8316;

    @StringRes
    public static final int m3_ref_typeface_brand_medium = 8317;

    @StringRes
    public static final int m3_ref_typeface_brand_regular = 8318;

    @StringRes
    public static final int m3_ref_typeface_plain_medium = 8319;

    @StringRes
    public static final int m3_ref_typeface_plain_regular = 8320;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized = 8321;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized_accelerate = 8322;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized_decelerate = 8323;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized_path_data = 8324;

    @StringRes
    public static final int m3_sys_motion_easing_legacy = 8325;

    @StringRes
    public static final int m3_sys_motion_easing_legacy_accelerate = 8326;

    @StringRes
    public static final int m3_sys_motion_easing_legacy_decelerate = 8327;

    @StringRes
    public static final int m3_sys_motion_easing_linear = 8328;

    @StringRes
    public static final int m3_sys_motion_easing_standard = 8329;

    @StringRes
    public static final int m3_sys_motion_easing_standard_accelerate = 8330;

    @StringRes
    public static final int m3_sys_motion_easing_standard_decelerate = 8331;

    @StringRes
    public static final int magic_task_tip_double_tea = 8332;

    @StringRes
    public static final int magic_task_tip_normal = 8333;

    /**
     * materia_modify_ (8334 to 8337) and material_ (from 8338) are distinct prefixes. In name
     * order they sort next to each other, which is why the two groups are adjacent in the value
     * sequence. Renaming either prefix would move its fields and renumber everything between the
     * old and new positions.
     */
    @StringRes
    public static final int materia_modify_check_btn = 8334;

    @StringRes
    public static final int materia_modify_fail_levels = 8335;

    @StringRes
    public static final int materia_modify_not_supported_new_h5_desc = 8336;

    @StringRes
    public static final int materia_modify_supported_new_h5_desc = 8337;

    @StringRes
    public static final int material_clock_display_divider = 8338;

    @StringRes
    public static final int material_clock_toggle_content_description = 8339;

    @StringRes
    public static final int material_dialog_cancel = 8340;

    @StringRes
    public static final int material_dialog_confirm = 8341;

    @StringRes
    public static final int material_dialog_title = 8342;

    @StringRes
    public static final int material_hour_24h_suffix = 8343;

    @StringRes
    public static final int material_hour_selection = 8344;

    @StringRes
    public static final int material_hour_suffix = 8345;

    @StringRes
    public static final int material_item_tips = 8346;

    @StringRes
    public static final int material_minute_selection = 8347;

    @StringRes
    public static final int material_minute_suffix = 8348;

    @StringRes
    public static final int material_motion_easing_accelerated = 8349;

    @StringRes
    public static final int material_motion_easing_decelerated = 8350;

    @StringRes
    public static final int material_motion_easing_emphasized = 8351;

    @StringRes
    public static final int material_motion_easing_linear = 8352;

    @StringRes
    public static final int material_motion_easing_standard = 8353;

    @StringRes
    public static final int material_slider_range_end = 8354;

    @StringRes
    public static final int material_slider_range_start = 8355;

    @StringRes
    public static final int material_slider_value = 8356;

    @StringRes
    public static final int material_timepicker_am = 8357;

    @StringRes
    public static final int material_timepicker_clock_mode_description = 8358;

    @StringRes
    public static final int material_timepicker_hour = 8359;

    @StringRes
    public static final int material_timepicker_minute = 8360;

    @StringRes
    public static final int material_timepicker_pm = 8361;

    @StringRes
    public static final int material_timepicker_select_time = 8362;

    @StringRes
    public static final int material_timepicker_text_input_mode_description = 8363;

    @StringRes
    public static final int media_down_record = 8364;

    @StringRes
    public static final int media_load_fail_try_again = 8365;

    @StringRes
    public static final int media_loading_please_wait = 8366;

    @StringRes
    public static final int media_pause_record = 8367;

    @StringRes
    public static final int media_play_fail_try_again = 8368;

    @StringRes
    public static final int media_play_record = 8369;

    @StringRes
    public static final int media_vidoe_url_play_fail = 8370;

    /**
     * megabyteShort (8371) and kilobyteShort (8201) use camel case while the other names here use
     * underscores. Java names are case-sensitive, so these fields must be referenced exactly as
     * written. Their places in the sequence follow the same ordering as the other fields.
     */
    @StringRes
    public static final int megabyteShort = 8371;

    @StringRes
    public static final int message_board_expectation = 8372;

    @StringRes
    public static final int message_board_input_placeholder = 8373;

    @StringRes
    public static final int message_board_input_sum_exceed = 8374;

    @StringRes
    public static final int message_board_no_tag_tips = 8375;

    @StringRes
    public static final int message_board_submit = 8376;

    @StringRes
    public static final int message_board_submit_fail_tips = 8377;

    @StringRes
    public static final int message_board_submit_success_tips = 8378;

    @StringRes
    public static final int message_board_tag_max_tips = 8379;

    @StringRes
    public static final int message_board_to_teacher = 8380;

    @StringRes
    public static final int messenger_send_button_text = 8381;

    @StringRes
    public static final int mic_permission_tips = 8382;

    @StringRes
    public static final int mission_study_plan_none_tips = 8383;

    @StringRes
    public static final int msg_mail = 8384;

    @StringRes
    public static final int msg_not_turned_on_tips = 8385;

    @StringRes
    public static final int msg_switch_tips = 8386;

    @StringRes
    public static final int msg_title = 8387;

    @StringRes
    public static final int msg_view_details = 8388;

    @StringRes
    public static final int mtrl_badge_numberless_content_description = 8389;

    @StringRes
    public static final int mtrl_checkbox_button_icon_path_checked = 8390;

    @StringRes
    public static final int mtrl_checkbox_button_icon_path_group_name = 8391;

    @StringRes
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 8392;

    @StringRes
    public static final int mtrl_checkbox_button_icon_path_name = 8393;

    @StringRes
    public static final int mtrl_checkbox_button_path_checked = 8394;

    @StringRes
    public static final int mtrl_checkbox_button_path_group_name = 8395;

    @StringRes
    public static final int mtrl_checkbox_button_path_name = 8396;

    @StringRes
    public static final int mtrl_checkbox_button_path_unchecked = 8397;

    @StringRes
    public static final int mtrl_checkbox_state_description_checked = 8398;

    @StringRes
    public static final int mtrl_checkbox_state_description_indeterminate = 8399;

    @StringRes
    public static final int mtrl_checkbox_state_description_unchecked = 8400;

    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 8401;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_content_description = 8402;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 8403;

    @StringRes
    public static final int mtrl_picker_a11y_next_month = 8404;

    @StringRes
    public static final int mtrl_picker_a11y_prev_month = 8405;

    @StringRes
    public static final int mtrl_picker_announce_current_range_selection = 8406;

    @StringRes
    public static final int mtrl_picker_announce_current_selection = 8407;

    @StringRes
    public static final int mtrl_picker_announce_current_selection_none = 8408;

    @StringRes
    public static final int mtrl_picker_cancel = 8409;

    @StringRes
    public static final int mtrl_picker_confirm = 8410;

    @StringRes
    public static final int mtrl_picker_date_header_selected = 8411;

    @StringRes
    public static final int mtrl_picker_date_header_title = 8412;

    @StringRes
    public static final int mtrl_picker_date_header_unselected = 8413;

    @StringRes
    public static final int mtrl_picker_day_of_week_column_header = 8414;

    @StringRes
    public static final int mtrl_picker_end_date_description = 8415;

    @StringRes
    public static final int mtrl_picker_invalid_format = 8416;

    @StringRes
    public static final int mtrl_picker_invalid_format_example = 8417;

    @StringRes
    public static final int mtrl_picker_invalid_format_use = 8418;

    @StringRes
    public static final int mtrl_picker_invalid_range = 8419;

    @StringRes
    public static final int mtrl_picker_navigate_to_current_year_description = 8420;

    @StringRes
    public static final int mtrl_picker_navigate_to_year_description = 8421;

    @StringRes
    public static final int mtrl_picker_out_of_range = 8422;

    @StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 8423;

    @StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 8424;

    @StringRes
    public static final int mtrl_picker_range_header_selected = 8425;

    @StringRes
    public static final int mtrl_picker_range_header_title = 8426;

    @StringRes
    public static final int mtrl_picker_range_header_unselected = 8427;

    @StringRes
    public static final int mtrl_picker_save = 8428;

    @StringRes
    public static final int mtrl_picker_start_date_description = 8429;

    @StringRes
    public static final int mtrl_picker_text_input_date_hint = 8430;

    @StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 8431;

    @StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 8432;

    @StringRes
    public static final int mtrl_picker_text_input_day_abbr = 8433;

    @StringRes
    public static final int mtrl_picker_text_input_month_abbr = 8434;

    @StringRes
    public static final int mtrl_picker_text_input_year_abbr = 8435;

    @StringRes
    public static final int mtrl_picker_today_description = 8436;

    @StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 8437;

    @StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 8438;

    @StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 8439;

    @StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 8440;

    @StringRes
    public static final int mtrl_switch_thumb_group_name = 8441;

    @StringRes
    public static final int mtrl_switch_thumb_path_checked = 8442;

    @StringRes
    public static final int mtrl_switch_thumb_path_morphing = 8443;

    @StringRes
    public static final int mtrl_switch_thumb_path_name = 8444;

    @StringRes
    public static final int mtrl_switch_thumb_path_pressed = 8445;

    @StringRes
    public static final int mtrl_switch_thumb_path_unchecked = 8446;

    @StringRes
    public static final int mtrl_switch_track_decoration_path = 8447;

    @StringRes
    public static final int mtrl_switch_track_path = 8448;

    @StringRes
    public static final int mtrl_timepicker_cancel = 8449;

    @StringRes
    public static final int mtrl_timepicker_confirm = 8450;

    @StringRes
    public static final int multiclass_1vn_classrooms = 8451;

    @StringRes
    public static final int multiclass_group_start_award = 8452;

    @StringRes
    public static final int multiclass_not_in_the_classroom = 8453;

    @StringRes
    public static final int multiclass_not_started = 8454;

    @StringRes
    public static final int multiclass_on_the_microphone_please_speak = 8455;

    @StringRes
    public static final int multiclass_textbook_refresh = 8456;

    @StringRes
    public static final int multiclass_textbook_refreshed = 8457;

    @StringRes
    public static final int multiclass_user_start_award = 8458;

    @StringRes
    public static final int multiclass_username_start_award = 8459;

    @StringRes
    public static final int multiclassvideo_can_speak = 8460;

    @StringRes
    public static final int multiclassvideo_cannot_speak = 8461;

    @StringRes
    public static final int multiclassvideo_not_time_class = 8462;

    @StringRes
    public static final int multiclassvideo_students_get_star_rewards = 8463;

    @StringRes
    public static final int multiclassvideo_tea_not_in_classroom = 8464;

    @StringRes
    public static final int multiclassvideo_unable_open = 8465;

    @StringRes
    public static final int my_course_list_item_completed = 8466;

    @StringRes
    public static final int my_course_other_reserved = 8467;

    @StringRes
    public static final int my_course_regular = 8468;

    @StringRes
    public static final int my_course_teacher_on_leave = 8469;

    @StringRes
    public static final int my_course_teacher_resigned = 8470;

    @StringRes
    public static final int net_error_again = 8471;

    @StringRes
    public static final int net_error_check_setting = 8472;

    @StringRes
    public static final int net_error_click_again = 8473;

    @StringRes
    public static final int net_error_data_again = 8474;

    @StringRes
    public static final int net_error_reconnection = 8475;

    @StringRes
    public static final int net_error_text = 8476;

    @StringRes
    public static final int net_not_wifi_tips = 8477;

    @StringRes
    public static final int net_not_wifi_tips_size = 8478;

    @StringRes
    public static final int network_disconnect_check_config = 8479;

    @StringRes
    public static final int network_error_book_again = 8480;

    @StringRes
    public static final int network_error_tryagain = 8481;

    @StringRes
    public static final int network_tryagain_download = 8482;

    @StringRes
    public static final int networkkit_dnkeeper_domain = 8483;

    @StringRes
    public static final int networkkit_httpdns_domain = 8484;

    @StringRes
    public static final int new_curriculum_call_cc = 8485;

    @StringRes
    public static final int new_curriculum_call_cc_txt = 8486;

    @StringRes
    public static final int new_curriculum_reserve_again = 8487;

    @StringRes
    public static final int new_curriculum_reserve_again_txt = 8488;

    @StringRes
    public static final int new_user_guide_after_class_new = 8489;

    @StringRes
    public static final int new_user_guide_after_class_old = 8490;

    @StringRes
    public static final int new_user_guide_before_class = 8491;

    @StringRes
    public static final int new_user_guide_course_history = 8492;

    @StringRes
    public static final int new_user_guide_learn_task = 8493;

    @StringRes
    public static final int new_user_guide_picture_book_library = 8494;

    @StringRes
    public static final int new_user_guide_schedule_table = 8495;

    @StringRes
    public static final int new_version_beta_invitation = 8496;

    @StringRes
    public static final int new_version_beta_invitation_tips = 8497;

    @StringRes
    public static final int not_enough_disk_space = 8498;

    @StringRes
    public static final int noti_popup_open_subtitle = 8499;

    @StringRes
    public static final int noti_setting_close_tip = 8500;

    @StringRes
    public static final int noti_setting_hint_mode = 8501;

    @StringRes
    public static final int noti_setting_hint_mode_tips = 8502;

    @StringRes
    public static final int noti_setting_hint_type = 8503;

    @StringRes
    public static final int noti_setting_not_open_btn = 8504;

    @StringRes
    public static final int noti_setting_not_open_dialogue_content = 8505;

    @StringRes
    public static final int noti_setting_ring = 8506;

    /**
     * This is the last field, at 8507. Its value and its position agree with the rule that the
     * n-th field is 8187 + (n - 1): 8187 + 320 = 8507. A field appended after it would continue
     * the sequence at 8508 only if the same rule is kept.
     */
    @StringRes
    public static final int noti_setting_shake = 8507;
  }
}
