package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * Resource identifiers are held as plain int constants grouped by resource type, and only the
 * string group is defined. The class is final, so it cannot be subclassed. It holds no state, so
 * nothing needs an instance to read these values.
 */
public final class R2 {

    /**
     * Every field below is a static final int set from a literal, so each is a compile-time
     * constant. Java copies such values into every class that reads them. Editing a number here
     * only reaches a caller once that caller is recompiled too. Being constants is also what lets
     * these fields serve as switch case labels and annotation arguments. Callers reach them as
     * R2.string.<name>, so renaming this nested class or its enclosing class changes every
     * reference.
     */
    public static final class string {
        @StringRes
        public static final int hybird_save_pic_error_tpis2 = 8359;

        /**
         * Field names are the identifiers callers write, so every name stays exactly as spelled
         * here. Renaming any of them breaks each use site at compile time.
         */
        @StringRes
        public static final int hybird_share_tips1 = 8360;

        @StringRes
        public static final int icon_content_description = 8361;

        @StringRes
        public static final int identifier_hiad_str_2 = 8362;

        @StringRes
        public static final int identifier_hiad_str_3 = 8363;

        @StringRes
        public static final int ijkplayer_dummy = 8364;

        @StringRes
        public static final int im_loading = 8365;

        @StringRes
        public static final int im_message_list_load_failed = 8366;

        @StringRes
        public static final int im_retry = 8367;

        @StringRes
        public static final int item_view_role_description = 8368;

        @StringRes
        public static final int kilobyteShort = 8369;

        /**
         * The language_ group runs from 8370 to 8388, nineteen values including language_auto,
         * language_title and language_traditional. A switch that uses several of them as case
         * labels compiles only while they stay distinct, because duplicate case labels are
         * rejected.
         */
        @StringRes
        public static final int language_ar = 8370;

        @StringRes
        public static final int language_auto = 8371;

        @StringRes
        public static final int language_cn = 8372;

        @StringRes
        public static final int language_en = 8373;

        @StringRes
        public static final int language_es = 8374;

        @StringRes
        public static final int language_fi = 8375;

        @StringRes
        public static final int language_hk = 8376;

        @StringRes
        public static final int language_id = 8377;

        @StringRes
        public static final int language_ja = 8378;

        @StringRes
        public static final int language_ko = 8379;

        @StringRes
        public static final int language_ms = 8380;

        @StringRes
        public static final int language_pl = 8381;

        @StringRes
        public static final int language_pt_br = 8382;

        @StringRes
        public static final int language_th = 8383;

        @StringRes
        public static final int language_title = 8384;

        @StringRes
        public static final int language_tr = 8385;

        @StringRes
        public static final int language_traditional = 8386;

        @StringRes
        public static final int language_tw = 8387;

        @StringRes
        public static final int language_vi = 8388;

        /**
         * The learning_plan_ group spans 8389 to 8426, thirty-eight values. The close_plan_reason1
         * to reason4 entries sit at 8391 to 8394 in that order, because their names sort that way.
         */
        @StringRes
        public static final int learning_plan_close_plan = 8389;

        @StringRes
        public static final int learning_plan_close_plan_confirm = 8390;

        @StringRes
        public static final int learning_plan_close_plan_reason1 = 8391;

        @StringRes
        public static final int learning_plan_close_plan_reason2 = 8392;

        @StringRes
        public static final int learning_plan_close_plan_reason3 = 8393;

        @StringRes
        public static final int learning_plan_close_plan_reason4 = 8394;

        @StringRes
        public static final int learning_plan_close_plan_title = 8395;

        @StringRes
        public static final int learning_plan_close_plan_words = 8396;

        @StringRes
        public static final int learning_plan_close_write_advice = 8397;

        @StringRes
        public static final int learning_plan_dialog_content_excellent = 8398;

        @StringRes
        public static final int learning_plan_dialog_receive_content = 8399;

        @StringRes
        public static final int learning_plan_dialog_regret_content = 8400;

        @StringRes
        public static final int learning_plan_dialog_title_excellent = 8401;

        @StringRes
        public static final int learning_plan_dialog_title_receive = 8402;

        @StringRes
        public static final int learning_plan_did_preview = 8403;

        @StringRes
        public static final int learning_plan_did_review = 8404;

        @StringRes
        public static final int learning_plan_first_lead = 8405;

        /**
         * Numbers follow spelling, not week order. Here learning_plan_fourth_week is 8406, while
         * learning_plan_second_week is 8412 and learning_plan_third_week is 8417. Adding a week
         * number to any of these ids does not land on another week's string.
         */
        @StringRes
        public static final int learning_plan_fourth_week = 8406;

        @StringRes
        public static final int learning_plan_manage_plan = 8407;

        @StringRes
        public static final int learning_plan_not_preview = 8408;

        @StringRes
        public static final int learning_plan_not_review = 8409;

        @StringRes
        public static final int learning_plan_over_course = 8410;

        @StringRes
        public static final int learning_plan_programme_course = 8411;

        @StringRes
        public static final int learning_plan_second_week = 8412;

        @StringRes
        public static final int learning_plan_set_appointment_style = 8413;

        @StringRes
        public static final int learning_plan_set_remind = 8414;

        @StringRes
        public static final int learning_plan_set_remind_tip = 8415;

        @StringRes
        public static final int learning_plan_target = 8416;

        @StringRes
        public static final int learning_plan_third_week = 8417;

        @StringRes
        public static final int learning_plan_this_week = 8418;

        @StringRes
        public static final int learning_plan_this_week_done = 8419;

        @StringRes
        public static final int learning_plan_this_week_target = 8420;

        @StringRes
        public static final int learning_plan_unfinish = 8421;

        @StringRes
        public static final int learning_plan_unlock = 8422;

        @StringRes
        public static final int learning_plan_warning_close = 8423;

        @StringRes
        public static final int learning_plan_warning_open = 8424;

        @StringRes
        public static final int learning_plan_week = 8425;

        @StringRes
        public static final int learning_plan_week_index = 8426;

        @StringRes
        public static final int lesson_calendar_go_reserve = 8427;

        @StringRes
        public static final int lesson_list_count_sum = 8428;

        @StringRes
        public static final int lesson_opentime_count_down = 8429;

        @StringRes
        public static final int live_class_body_started = 8430;

        @StringRes
        public static final int live_class_body_upcoming = 8431;

        @StringRes
        public static final int live_class_chip_started = 8432;

        @StringRes
        public static final int live_class_countdown = 8433;

        @StringRes
        public static final int live_class_title_started = 8434;

        @StringRes
        public static final int live_class_title_upcoming = 8435;

        @StringRes
        public static final int load_end = 8436;

        @StringRes
        public static final int load_failed = 8437;

        @StringRes
        public static final int loading = 8438;

        /**
         * The login_ group spans 8439 to 8483, forty-five values. Names with a shared prefix, such
         * as login_get_cove and login_get_cove_again, get neighbouring numbers only because they
         * sort next to each other.
         */
        @StringRes
        public static final int login_account_input_limit_char = 8439;

        @StringRes
        public static final int login_account_mail_bind_tips = 8440;

        @StringRes
        public static final int login_account_pwd_err = 8441;

        @StringRes
        public static final int login_account_timeout = 8442;

        @StringRes
        public static final int login_agreement = 8443;

        @StringRes
        public static final int login_agreement_alert_text = 8444;

        @StringRes
        public static final int login_agreement_privacy = 8445;

        @StringRes
        public static final int login_agreement_protect = 8446;

        @StringRes
        public static final int login_agreement_tips = 8447;

        @StringRes
        public static final int login_agreement_user = 8448;

        @StringRes
        public static final int login_bind = 8449;

        @StringRes
        public static final int login_bind_desc = 8450;

        @StringRes
        public static final int login_btn = 8451;

        @StringRes
        public static final int login_country = 8452;

        @StringRes
        public static final int login_cove = 8453;

        @StringRes
        public static final int login_cove_err = 8454;

        @StringRes
        public static final int login_cove_tag = 8455;

        @StringRes
        public static final int login_customer_service_text = 8456;

        @StringRes
        public static final int login_des_register_login = 8457;

        @StringRes
        public static final int login_forget_pwd = 8458;

        @StringRes
        public static final int login_get_cove = 8459;

        @StringRes
        public static final int login_get_cove_again = 8460;

        @StringRes
        public static final int login_get_cove_tips = 8461;

        @StringRes
        public static final int login_get_password_des = 8462;

        @StringRes
        public static final int login_intelliSense_configuration_options = 8463;

        @StringRes
        public static final int login_mobile_number_not_verified = 8464;

        @StringRes
        public static final int login_new_pwd = 8465;

        @StringRes
        public static final int login_new_pwd_again = 8466;

        @StringRes
        public static final int login_pwd = 8467;

        @StringRes
        public static final int login_pwd_tag = 8468;

        @StringRes
        public static final int login_read_and_consent_agreement = 8469;

        @StringRes
        public static final int login_register = 8470;

        @StringRes
        public static final int login_retrieve_pwd = 8471;

        @StringRes
        public static final int login_right_country_code = 8472;

        @StringRes
        public static final int login_right_mail = 8473;

        @StringRes
        public static final int login_right_tel = 8474;

        @StringRes
        public static final int login_send_cove = 8475;

        @StringRes
        public static final int login_send_cove_btn = 8476;

        @StringRes
        public static final int login_switch_opt_login_tip = 8477;

        @StringRes
        public static final int login_tel = 8478;

        @StringRes
        public static final int login_tel_mail = 8479;

        @StringRes
        public static final int login_user_agreement = 8480;

        @StringRes
        public static final int login_xml_binding_phone_number = 8481;

        @StringRes
        public static final int login_xml_other_login_type = 8482;

        @StringRes
        public static final int login_xml_phone_login = 8483;

        @StringRes
        public static final int m3_exceed_max_badge_text_suffix = 8484;

        @StringRes
        public static final int m3_ref_typeface_brand_medium = 8485;

        @StringRes
        public static final int m3_ref_typeface_brand_regular = 8486;

        @StringRes
        public static final int m3_ref_typeface_plain_medium = 8487;

        @StringRes
        public static final int m3_ref_typeface_plain_regular = 8488;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized = 8489;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized_accelerate = 8490;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized_decelerate = 8491;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized_path_data = 8492;

        @StringRes
        public static final int m3_sys_motion_easing_legacy = 8493;

        @StringRes
        public static final int m3_sys_motion_easing_legacy_accelerate = 8494;

        @StringRes
        public static final int m3_sys_motion_easing_legacy_decelerate = 8495;

        @StringRes
        public static final int m3_sys_motion_easing_linear = 8496;

        @StringRes
        public static final int m3_sys_motion_easing_standard = 8497;

        @StringRes
        public static final int m3_sys_motion_easing_standard_accelerate = 8498;

        @StringRes
        public static final int m3_sys_motion_easing_standard_decelerate = 8499;

        @StringRes
        public static final int magic_task_tip_double_tea = 8500;

        @StringRes
        public static final int magic_task_tip_normal = 8501;

        @StringRes
        public static final int materia_modify_check_btn = 8502;

        @StringRes
        public static final int materia_modify_fail_levels = 8503;

        @StringRes
        public static final int materia_modify_not_supported_new_h5_desc = 8504;

        @StringRes
        public static final int materia_modify_supported_new_h5_desc = 8505;

        @StringRes
        public static final int material_clock_display_divider = 8506;

        @StringRes
        public static final int material_clock_toggle_content_description = 8507;

        @StringRes
        public static final int material_dialog_cancel = 8508;

        @StringRes
        public static final int material_dialog_confirm = 8509;

        @StringRes
        public static final int material_dialog_title = 8510;

        @StringRes
        public static final int material_hour_24h_suffix = 8511;

        @StringRes
        public static final int material_hour_selection = 8512;

        @StringRes
        public static final int material_hour_suffix = 8513;

        @StringRes
        public static final int material_item_tips = 8514;

        @StringRes
        public static final int material_minute_selection = 8515;

        @StringRes
        public static final int material_minute_suffix = 8516;

        @StringRes
        public static final int material_motion_easing_accelerated = 8517;

        @StringRes
        public static final int material_motion_easing_decelerated = 8518;

        @StringRes
        public static final int material_motion_easing_emphasized = 8519;

        @StringRes
        public static final int material_motion_easing_linear = 8520;

        @StringRes
        public static final int material_motion_easing_standard = 8521;

        @StringRes
        public static final int material_slider_range_end = 8522;

        @StringRes
        public static final int material_slider_range_start = 8523;

        @StringRes
        public static final int material_slider_value = 8524;

        @StringRes
        public static final int material_timepicker_am = 8525;

        @StringRes
        public static final int material_timepicker_clock_mode_description = 8526;

        @StringRes
        public static final int material_timepicker_hour = 8527;

        @StringRes
        public static final int material_timepicker_minute = 8528;

        @StringRes
        public static final int material_timepicker_pm = 8529;

        @StringRes
        public static final int material_timepicker_select_time = 8530;

        @StringRes
        public static final int material_timepicker_text_input_mode_description = 8531;

        @StringRes
        public static final int media_down_record = 8532;

        @StringRes
        public static final int media_load_fail_try_again = 8533;

        @StringRes
        public static final int media_loading_please_wait = 8534;

        @StringRes
        public static final int media_pause_record = 8535;

        @StringRes
        public static final int media_play_fail_try_again = 8536;

        @StringRes
        public static final int media_play_record = 8537;

        @StringRes
        public static final int media_vidoe_url_play_fail = 8538;

        @StringRes
        public static final int megabyteShort = 8539;

        @StringRes
        public static final int message_board_expectation = 8540;

        @StringRes
        public static final int message_board_input_placeholder = 8541;

        @StringRes
        public static final int message_board_input_sum_exceed = 8542;

        @StringRes
        public static final int message_board_no_tag_tips = 8543;

        @StringRes
        public static final int message_board_submit = 8544;

        @StringRes
        public static final int message_board_submit_fail_tips = 8545;

        @StringRes
        public static final int message_board_submit_success_tips = 8546;

        @StringRes
        public static final int message_board_tag_max_tips = 8547;

        @StringRes
        public static final int message_board_to_teacher = 8548;

        @StringRes
        public static final int messenger_send_button_text = 8549;

        @StringRes
        public static final int mic_permission_tips = 8550;

        @StringRes
        public static final int mission_study_plan_none_tips = 8551;

        @StringRes
        public static final int msg_mail = 8552;

        @StringRes
        public static final int msg_not_turned_on_tips = 8553;

        @StringRes
        public static final int msg_switch_tips = 8554;

        @StringRes
        public static final int msg_title = 8555;

        @StringRes
        public static final int msg_view_details = 8556;

        @StringRes
        public static final int mtrl_badge_numberless_content_description = 8557;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_checked = 8558;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_group_name = 8559;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_indeterminate = 8560;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_name = 8561;

        @StringRes
        public static final int mtrl_checkbox_button_path_checked = 8562;

        @StringRes
        public static final int mtrl_checkbox_button_path_group_name = 8563;

        @StringRes
        public static final int mtrl_checkbox_button_path_name = 8564;

        @StringRes
        public static final int mtrl_checkbox_button_path_unchecked = 8565;

        @StringRes
        public static final int mtrl_checkbox_state_description_checked = 8566;

        @StringRes
        public static final int mtrl_checkbox_state_description_indeterminate = 8567;

        @StringRes
        public static final int mtrl_checkbox_state_description_unchecked = 8568;

        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 8569;

        @StringRes
        public static final int mtrl_exceed_max_badge_number_content_description = 8570;

        @StringRes
        public static final int mtrl_exceed_max_badge_number_suffix = 8571;

        @StringRes
        public static final int mtrl_picker_a11y_next_month = 8572;

        @StringRes
        public static final int mtrl_picker_a11y_prev_month = 8573;

        @StringRes
        public static final int mtrl_picker_announce_current_range_selection = 8574;

        @StringRes
        public static final int mtrl_picker_announce_current_selection = 8575;

        @StringRes
        public static final int mtrl_picker_announce_current_selection_none = 8576;

        @StringRes
        public static final int mtrl_picker_cancel = 8577;

        @StringRes
        public static final int mtrl_picker_confirm = 8578;

        @StringRes
        public static final int mtrl_picker_date_header_selected = 8579;

        @StringRes
        public static final int mtrl_picker_date_header_title = 8580;

        @StringRes
        public static final int mtrl_picker_date_header_unselected = 8581;

        @StringRes
        public static final int mtrl_picker_day_of_week_column_header = 8582;

        @StringRes
        public static final int mtrl_picker_end_date_description = 8583;

        @StringRes
        public static final int mtrl_picker_invalid_format = 8584;

        @StringRes
        public static final int mtrl_picker_invalid_format_example = 8585;

        @StringRes
        public static final int mtrl_picker_invalid_format_use = 8586;

        @StringRes
        public static final int mtrl_picker_invalid_range = 8587;

        @StringRes
        public static final int mtrl_picker_navigate_to_current_year_description = 8588;

        @StringRes
        public static final int mtrl_picker_navigate_to_year_description = 8589;

        @StringRes
        public static final int mtrl_picker_out_of_range = 8590;

        @StringRes
        public static final int mtrl_picker_range_header_only_end_selected = 8591;

        @StringRes
        public static final int mtrl_picker_range_header_only_start_selected = 8592;

        @StringRes
        public static final int mtrl_picker_range_header_selected = 8593;

        @StringRes
        public static final int mtrl_picker_range_header_title = 8594;

        @StringRes
        public static final int mtrl_picker_range_header_unselected = 8595;

        @StringRes
        public static final int mtrl_picker_save = 8596;

        @StringRes
        public static final int mtrl_picker_start_date_description = 8597;

        @StringRes
        public static final int mtrl_picker_text_input_date_hint = 8598;

        @StringRes
        public static final int mtrl_picker_text_input_date_range_end_hint = 8599;

        @StringRes
        public static final int mtrl_picker_text_input_date_range_start_hint = 8600;

        @StringRes
        public static final int mtrl_picker_text_input_day_abbr = 8601;

        @StringRes
        public static final int mtrl_picker_text_input_month_abbr = 8602;

        @StringRes
        public static final int mtrl_picker_text_input_year_abbr = 8603;

        @StringRes
        public static final int mtrl_picker_today_description = 8604;

        @StringRes
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 8605;

        @StringRes
        public static final int mtrl_picker_toggle_to_day_selection = 8606;

        @StringRes
        public static final int mtrl_picker_toggle_to_text_input_mode = 8607;

        @StringRes
        public static final int mtrl_picker_toggle_to_year_selection = 8608;

        @StringRes
        public static final int mtrl_switch_thumb_group_name = 8609;

        @StringRes
        public static final int mtrl_switch_thumb_path_checked = 8610;

        @StringRes
        public static final int mtrl_switch_thumb_path_morphing = 8611;

        @StringRes
        public static final int mtrl_switch_thumb_path_name = 8612;

        @StringRes
        public static final int mtrl_switch_thumb_path_pressed = 8613;

        @StringRes
        public static final int mtrl_switch_thumb_path_unchecked = 8614;

        @StringRes
        public static final int mtrl_switch_track_decoration_path = 8615;

        @StringRes
        public static final int mtrl_switch_track_path = 8616;

        @StringRes
        public static final int mtrl_timepicker_cancel = 8617;

        @StringRes
        public static final int mtrl_timepicker_confirm = 8618;

        @StringRes
        public static final int multiclass_1vn_classrooms = 8619;

        @StringRes
        public static final int multiclass_group_start_award = 8620;

        @StringRes
        public static final int multiclass_not_in_the_classroom = 8621;

        @StringRes
        public static final int multiclass_not_started = 8622;

        @StringRes
        public static final int multiclass_on_the_microphone_please_speak = 8623;

        @StringRes
        public static final int multiclass_textbook_refresh = 8624;

        @StringRes
        public static final int multiclass_textbook_refreshed = 8625;

        @StringRes
        public static final int multiclass_user_start_award = 8626;

        @StringRes
        public static final int multiclass_username_start_award = 8627;

        @StringRes
        public static final int multiclassvideo_can_speak = 8628;

        @StringRes
        public static final int multiclassvideo_cannot_speak = 8629;

        @StringRes
        public static final int multiclassvideo_not_time_class = 8630;

        @StringRes
        public static final int multiclassvideo_students_get_star_rewards = 8631;

        @StringRes
        public static final int multiclassvideo_tea_not_in_classroom = 8632;

        @StringRes
        public static final int multiclassvideo_unable_open = 8633;

        @StringRes
        public static final int my_course_list_item_completed = 8634;

        @StringRes
        public static final int my_course_other_reserved = 8635;

        @StringRes
        public static final int my_course_regular = 8636;

        @StringRes
        public static final int my_course_teacher_on_leave = 8637;

        @StringRes
        public static final int my_course_teacher_resigned = 8638;

        @StringRes
        public static final int net_error_again = 8639;

        @StringRes
        public static final int net_error_check_setting = 8640;

        @StringRes
        public static final int net_error_click_again = 8641;

        @StringRes
        public static final int net_error_data_again = 8642;

        @StringRes
        public static final int net_error_reconnection = 8643;

        @StringRes
        public static final int net_error_text = 8644;

        @StringRes
        public static final int net_not_wifi_tips = 8645;

        @StringRes
        public static final int net_not_wifi_tips_size = 8646;

        @StringRes
        public static final int network_disconnect_check_config = 8647;

        @StringRes
        public static final int network_error_book_again = 8648;

        @StringRes
        public static final int network_error_tryagain = 8649;

        @StringRes
        public static final int network_tryagain_download = 8650;

        @StringRes
        public static final int networkkit_dnkeeper_domain = 8651;

        @StringRes
        public static final int networkkit_httpdns_domain = 8652;

        @StringRes
        public static final int new_curriculum_call_cc = 8653;

        @StringRes
        public static final int new_curriculum_call_cc_txt = 8654;

        @StringRes
        public static final int new_curriculum_reserve_again = 8655;

        @StringRes
        public static final int new_curriculum_reserve_again_txt = 8656;

        @StringRes
        public static final int new_user_guide_after_class_new = 8657;

        @StringRes
        public static final int new_user_guide_after_class_old = 8658;

        @StringRes
        public static final int new_user_guide_before_class = 8659;

        @StringRes
        public static final int new_user_guide_course_history = 8660;

        @StringRes
        public static final int new_user_guide_learn_task = 8661;

        @StringRes
        public static final int new_user_guide_picture_book_library = 8662;

        @StringRes
        public static final int new_user_guide_schedule_table = 8663;

        @StringRes
        public static final int new_version_beta_invitation = 8664;

        @StringRes
        public static final int new_version_beta_invitation_tips = 8665;

        @StringRes
        public static final int next = 8666;

        @StringRes
        public static final int not_enough_disk_space = 8667;

        @StringRes
        public static final int noti_popup_open_subtitle = 8668;

        @StringRes
        public static final int noti_setting_close_tip = 8669;

        @StringRes
        public static final int noti_setting_hint_mode = 8670;

        @StringRes
        public static final int noti_setting_hint_mode_tips = 8671;

        @StringRes
        public static final int noti_setting_hint_type = 8672;

        @StringRes
        public static final int noti_setting_not_open_btn = 8673;

        @StringRes
        public static final int noti_setting_not_open_dialogue_content = 8674;

        @StringRes
        public static final int noti_setting_ring = 8675;

        @StringRes
        public static final int noti_setting_shake = 8676;

        @StringRes
        public static final int noti_setting_to_open_btn = 8677;

        @StringRes
        public static final int oc_detail_intro = 8678;

        @StringRes
        public static final int open_pdf_fail = 8679;

        @StringRes
        public static final int openclass_51talk_live = 8680;

        /**
         * This is the highest value in the class. Values are consecutive and follow name order.
         * Placing a new field by name anywhere above this one would shift every later value by
         * one. Each class that inlined an old value would keep it until rebuilt.
         */
        @StringRes
        public static final int openclass_appointment_already = 8681;
    }
}
