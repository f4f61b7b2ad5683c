package com.gardenor.community;

import androidx.annotation.StringRes;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * The compiler copies the number into any class that reads it. If a value here changes, code
 * compiled against the old number keeps that old number until it is rebuilt. Because the fields
 * are constants, they can also be used in annotation arguments and as switch case labels.
 */
public final class R2 {
    /**
     * The nested class is named string, in lower case, so callers write R2.string.app_name. It
     * holds only int constants and no state, so nothing ever needs an instance of it.
     */
    public static final class string {

        @StringRes public static final int alert_title_copy_text = 6911;
        @StringRes public static final int alert_title_forward_text = 6912;
        @StringRes public static final int alert_title_text_not_setting_protrait = 6913;
        @StringRes public static final int alert_title_text_share_bribe = 6914;
        @StringRes public static final int andr_refresh_h5_textbook_tips = 6915;
        /**
         * Fields are listed in plain character-code order of their names, and the numbers follow
         * that order. A name added in the middle would push up the value of every field after it
         * if the one-step sequence is kept.
         */
        @StringRes public static final int app_name = 6916;
        @StringRes public static final int app_service_notsupport_phone = 6917;
        /**
         * app_service_notsupport_phone (6917) comes before appbar_scrolling_view_behavior (6918).
         * This is because '_' (95) sorts before 'b' (98) by character code.
         */
        @StringRes public static final int appbar_scrolling_view_behavior = 6918;
        /**
         * Capital letters sort before lower case. appointment_success_Leaving_msg_hint is 6919,
         * ahead of appointment_success_mode at 6922, because 'L' (76) comes before 'm' (109).
         */
        @StringRes public static final int appointment_success_Leaving_msg_hint = 6919;
        @StringRes public static final int appointment_success_Leaving_msg_title = 6920;
        @StringRes public static final int appointment_success_Leaving_tips = 6921;
        @StringRes public static final int appointment_success_mode = 6922;
        @StringRes public static final int appointment_success_preview = 6923;
        @StringRes public static final int appointment_success_tch_msg = 6924;
        @StringRes public static final int appointment_success_tip0 = 6925;
        @StringRes public static final int appointment_success_tip1 = 6926;
        @StringRes public static final int appointment_success_tip2 = 6927;
        @StringRes public static final int appointment_success_tips = 6928;
        @StringRes public static final int appointment_success_title = 6929;
        @StringRes public static final int appstub_course_tips = 6930;
        @StringRes public static final int appstub_course_type_1v1 = 6931;
        @StringRes public static final int appstub_course_type_chinese = 6932;
        @StringRes public static final int appstub_course_type_small = 6933;
        @StringRes public static final int appstub_course_type_special = 6934;
        @StringRes public static final int appstub_openclass_sales_consultant = 6935;
        @StringRes public static final int appstub_xml_transfer_class = 6936;
        @StringRes public static final int attend_card_complete_after = 6937;
        @StringRes public static final int attend_card_complete_before = 6938;
        @StringRes public static final int attend_card_complete_result = 6939;
        @StringRes public static final int attend_card_course_title = 6940;
        @StringRes public static final int attend_card_explain = 6941;
        /**
         * The four answer entries run 6942 to 6945 and the four question entries run 6946 to 6949.
         * A, for answer, sorts before q, and within each run the digits 1 to 4 keep their order.
         */
        @StringRes public static final int attend_card_explain_answer1 = 6942;
        @StringRes public static final int attend_card_explain_answer2 = 6943;
        @StringRes public static final int attend_card_explain_answer3 = 6944;
        @StringRes public static final int attend_card_explain_answer4 = 6945;
        @StringRes public static final int attend_card_explain_question1 = 6946;
        @StringRes public static final int attend_card_explain_question2 = 6947;
        @StringRes public static final int attend_card_explain_question3 = 6948;
        @StringRes public static final int attend_card_explain_question4 = 6949;
        @StringRes public static final int attend_card_fail = 6950;
        @StringRes public static final int attend_card_individual = 6951;
        @StringRes public static final int attend_card_minute = 6952;
        @StringRes public static final int attend_card_month_record = 6953;
        @StringRes public static final int attend_card_share_btn = 6954;
        @StringRes public static final int attend_card_talk_sum = 6955;
        @StringRes public static final int attend_card_talk_sum_split = 6956;
        @StringRes public static final int attend_card_tips = 6957;
        @StringRes public static final int attend_card_word_sum = 6958;
        @StringRes public static final int attend_card_word_sum_split = 6959;
        @StringRes public static final int attend_card_year_month_record = 6960;
        @StringRes public static final int audio_bluetooth_permission_explain_msg = 6961;
        @StringRes public static final int audio_bluetooth_permission_explain_title = 6962;
        @StringRes public static final int audio_bluetooth_permission_hint_msg = 6963;
        @StringRes public static final int audio_permission_explain_msg = 6964;
        @StringRes public static final int audio_permission_explain_msg3 = 6965;
        @StringRes public static final int audio_permission_explain_title = 6966;
        @StringRes public static final int audio_permission_hint_msg = 6967;
        @StringRes public static final int baseclass_assistant_teacher = 6968;
        @StringRes public static final int baseclass_autio_paly_redown = 6969;
        @StringRes public static final int baseclass_autio_play_audio_down = 6970;
        @StringRes public static final int baseclass_check_audio_break_tips = 6971;
        @StringRes public static final int baseclass_course_consultant = 6972;
        @StringRes public static final int baseclass_edit_rule = 6973;
        @StringRes public static final int baseclass_h5presenter_load_fail = 6974;
        @StringRes public static final int baseclass_h5presenter_open_fail = 6975;
        @StringRes public static final int baseclass_h5presenter_video_down_tips = 6976;
        @StringRes public static final int baseclass_pdf_show_open_fail = 6977;
        @StringRes public static final int baseclass_please_update_app = 6978;
        @StringRes public static final int baseclass_reboot = 6979;
        @StringRes public static final int baseclass_socket_manager_msg_fail = 6980;
        @StringRes public static final int baseclass_update_now = 6981;
        @StringRes public static final int baseclass_xml_appointment_call_back = 6982;
        @StringRes public static final int baseclass_xml_appointment_date = 6983;
        @StringRes public static final int baseclass_xml_appointment_time = 6984;
        @StringRes public static final int baseclass_xml_beans_task = 6985;
        @StringRes public static final int baseclass_xml_call_customer = 6986;
        @StringRes public static final int baseclass_xml_call_customer_servic = 6987;
        @StringRes public static final int baseclass_xml_enter_number = 6988;
        @StringRes public static final int baseclass_xml_my_number = 6989;
        @StringRes public static final int baseclass_xml_recording_download_failed = 6990;
        @StringRes public static final int baseclass_xml_report_problem_fail = 6991;
        @StringRes public static final int baseclass_xml_report_problem_success = 6992;
        @StringRes public static final int basiclib_app_info_bad_tips1 = 6993;
        @StringRes public static final int basiclib_app_info_bad_tips2 = 6994;
        @StringRes public static final int basiclib_asr_enter_class_fail = 6995;
        @StringRes public static final int basiclib_asr_init_fail = 6996;
        @StringRes public static final int basiclib_asr_no_data_yet = 6997;
        @StringRes public static final int basiclib_asr_not_record_permission = 6998;
        @StringRes public static final int basiclib_asr_recommend = 6999;
        @StringRes public static final int basiclib_asr_sdk_init_fail = 7000;
        @StringRes public static final int basiclib_asr_share_red_envelope = 7001;
        @StringRes public static final int basiclib_download_task_cannel = 7002;
        @StringRes public static final int basiclib_how_long_before_class = 7003;
        @StringRes public static final int basiclib_how_many_minute_before_class = 7004;
        @StringRes public static final int basiclib_intent_utils_canot_call = 7005;
        @StringRes public static final int basiclib_intent_utils_jump_appstore_fail = 7006;
        @StringRes public static final int basiclib_intent_utils_not_appstore = 7007;
        @StringRes public static final int basiclib_intent_utils_not_setting_permission = 7008;
        @StringRes public static final int basiclib_login_timeout = 7009;
        @StringRes public static final int basiclib_media_play_error = 7010;
        @StringRes public static final int basiclib_network_base_blz_error = 7011;
        @StringRes public static final int basiclib_notification_normal_push = 7012;
        @StringRes public static final int basiclib_notification_system_push = 7013;
        @StringRes public static final int basiclib_parameter_not_empty = 7014;
        @StringRes public static final int basiclib_pdf_redown = 7015;
        @StringRes public static final int basiclib_pull_load_more = 7016;
        @StringRes public static final int basiclib_pull_loading = 7017;
        @StringRes public static final int basiclib_pull_recent_updates = 7018;
        @StringRes public static final int basiclib_pull_refreshed = 7019;
        @StringRes public static final int basiclib_pull_refreshing = 7020;
        @StringRes public static final int basiclib_pull_release_refresh = 7021;
        @StringRes public static final int basiclib_talk_player_error = 7022;
        @StringRes public static final int basiclib_url_not_empty = 7023;
        @StringRes public static final int basiclib_user_sample_level_evaluation = 7024;
        @StringRes public static final int basiclib_user_sample_no_money = 7025;
        @StringRes public static final int basiclib_user_sample_share_red_envelope = 7026;
        @StringRes public static final int basiclib_user_sample_test_tips = 7027;
        @StringRes public static final int basiclib_user_sample_transfer_to_class = 7028;
        /**
         * beapoke_xml_appointment_now (7029) and the other beapoke_ names all sort ahead of the
         * bespoke_ names (from 7039), because 'a' comes before 's'. Names are used as they stand.
         */
        @StringRes public static final int beapoke_xml_appointment_now = 7029;
        @StringRes public static final int beapoke_xml_bad_evaluate_ = 7030;
        @StringRes public static final int beapoke_xml_click_claim = 7031;
        @StringRes public static final int beapoke_xml_individualization = 7032;
        @StringRes public static final int beapoke_xml_no_unsatisfied_evaluation = 7033;
        @StringRes public static final int beapoke_xml_quality_evaluation = 7034;
        @StringRes public static final int beapoke_xml_study_plan_bonus_unclaimed_cards = 7035;
        @StringRes public static final int beapoke_xml_teaching_services = 7036;
        @StringRes public static final int beapoke_xml_time_limited_activities = 7037;
        @StringRes public static final int beapoke_xml_view_details_foreign_teachers = 7038;
        @StringRes public static final int bespoke_appoint_extend_num = 7039;
        @StringRes public static final int bespoke_appoint_reselection = 7040;
        @StringRes public static final int bespoke_appoint_update_desc = 7041;
        @StringRes public static final int bespoke_appointment_failure = 7042;
        @StringRes public static final int bespoke_book_tea_list = 7043;
        @StringRes public static final int bespoke_class_method = 7044;
        @StringRes public static final int bespoke_collect = 7045;
        @StringRes public static final int bespoke_collect_fail = 7046;
        @StringRes public static final int bespoke_collect_tips = 7047;
        @StringRes public static final int bespoke_comments_tmpty = 7048;
        @StringRes public static final int bespoke_continue_tea_view = 7049;
        @StringRes public static final int bespoke_course_state_bean_level_title = 7050;
        @StringRes public static final int bespoke_evaluate_come_class = 7051;
        @StringRes public static final int bespoke_evaluate_comments_few_tips = 7052;
        @StringRes public static final int bespoke_evaluate_donot_exceed_words = 7053;
        @StringRes public static final int bespoke_evaluate_share_cancel = 7054;
        @StringRes public static final int bespoke_evaluate_share_tips = 7055;
        @StringRes public static final int bespoke_evaluate_success = 7056;
        @StringRes public static final int bespoke_evaluate_teacher_all = 7057;
        @StringRes public static final int bespoke_evaluate_teacher_commonly = 7058;
        @StringRes public static final int bespoke_evaluate_teacher_complain = 7059;
        @StringRes public static final int bespoke_evaluate_teacher_continue_choose = 7060;
        @StringRes public static final int bespoke_evaluate_teacher_course = 7061;
        @StringRes public static final int bespoke_evaluate_teacher_dissatisfied = 7062;
        @StringRes public static final int bespoke_evaluate_teacher_general = 7063;
        @StringRes public static final int bespoke_evaluate_teacher_label_tips = 7064;
        @StringRes public static final int bespoke_evaluate_teacher_regret = 7065;
        @StringRes public static final int bespoke_evaluate_teacher_required = 7066;
        @StringRes public static final int bespoke_evaluate_teacher_result_modify = 7067;
        @StringRes public static final int bespoke_evaluate_teacher_result_no = 7068;
        @StringRes public static final int bespoke_evaluate_teacher_result_service_satisfied = 7069;
        @StringRes public static final int bespoke_evaluate_teacher_result_yes = 7070;
        @StringRes public static final int bespoke_evaluate_teacher_tanks = 7071;
        @StringRes public static final int bespoke_evaluate_teacher_unusual_commonly = 7072;
        @StringRes public static final int bespoke_evaluate_teacher_unusual_dissatisfied = 7073;
        @StringRes public static final int bespoke_evaluate_teacher_very_commonly = 7074;
        @StringRes public static final int bespoke_evaluate_teacher_very_dissatisfied = 7075;
        @StringRes public static final int bespoke_filter_all_empty = 7076;
        @StringRes public static final int bespoke_filter_course_type_unlimited = 7077;
        @StringRes public static final int bespoke_filter_empty = 7078;
        @StringRes public static final int bespoke_filter_sex_unlimited = 7079;
        @StringRes public static final int bespoke_get_now = 7080;
        @StringRes public static final int bespoke_look_again = 7081;
        @StringRes public static final int bespoke_media_play_error = 7082;
        @StringRes public static final int bespoke_notice_of_use_dialog_plan = 7083;
        @StringRes public static final int bespoke_preview_appoint_ac_fail_tips = 7084;
        @StringRes public static final int bespoke_preview_appoint_not_selection = 7085;
        @StringRes public static final int bespoke_preview_appoint_phone_fail_tips = 7086;
        @StringRes public static final int bespoke_sel_one_jc_name = 7087;
        @StringRes public static final int bespoke_tab_info_bean_tips1 = 7088;
        @StringRes public static final int bespoke_tea_item_bean_hint = 7089;
        @StringRes public static final int bespoke_teacher_evaluate_satisfaction = 7090;
        @StringRes public static final int bespoke_teacher_evaluate_unsatisfaction = 7091;
        @StringRes public static final int bespoke_test_course_custon_error_msg = 7092;
        @StringRes public static final int bespoke_test_course_expert = 7093;
        @StringRes public static final int bespoke_test_course_high = 7094;
        @StringRes public static final int bespoke_test_course_intermediate = 7095;
        @StringRes public static final int bespoke_test_course_introduction = 7096;
        @StringRes public static final int bespoke_test_course_medium_and_high = 7097;
        @StringRes public static final int bespoke_test_course_primary = 7098;
        @StringRes public static final int bespoke_test_course_report = 7099;
        @StringRes public static final int bespoke_view_report_subtitle = 7100;
        @StringRes public static final int bespoke_view_report_title = 7101;
        @StringRes public static final int bespoke_year = 7102;
        @StringRes public static final int bigclass_h5_answering_load_fail = 7103;
        @StringRes public static final int bigclass_hand_time_tips = 7104;
        @StringRes public static final int bigclass_microphone_invalid_hand = 7105;
        @StringRes public static final int bigclass_microphone_please_speak = 7106;
        @StringRes public static final int bigclass_xml_selected_student_evaluation = 7107;
        @StringRes public static final int book_lesson_my_message = 7108;
        @StringRes public static final int book_success_telephone = 7109;
        @StringRes public static final int booktutor_book_btn_title = 7110;
        @StringRes public static final int booktutor_book_subtitle = 7111;
        @StringRes public static final int booktutor_book_title = 7112;
        @StringRes public static final int booktutor_connectcc_btn_title = 7113;
        @StringRes public static final int booktutor_connectcc_subtitle = 7114;
        @StringRes public static final int booktutor_connectcc_title = 7115;
        @StringRes public static final int bottom_sheet_behavior = 7116;
        @StringRes public static final int bottomsheet_action_collapse = 7117;
        @StringRes public static final int bottomsheet_action_expand = 7118;
        @StringRes public static final int bottomsheet_action_expand_halfway = 7119;
        @StringRes public static final int bottomsheet_drag_handle_clicked = 7120;
        @StringRes public static final int bottomsheet_drag_handle_content_description = 7121;
        @StringRes public static final int brvah_load_complete = 7122;
        @StringRes public static final int brvah_load_end = 7123;
        @StringRes public static final int brvah_load_failed = 7124;
        @StringRes public static final int brvah_loading = 7125;
        @StringRes public static final int button_connect_ss = 7126;
        @StringRes public static final int button_title_press_start = 7127;
        @StringRes public static final int button_title_relax_end = 7128;
        /**
         * byteShort (7129) is the one camel-case name here. It still sorts by character code: it
         * follows button_title_relax_end (7128) because 'u' comes before 'y'.
         */
        @StringRes public static final int byteShort = 7129;
        @StringRes public static final int calendar_back_to_today = 7130;
        @StringRes public static final int calendar_card_purchases = 7131;
        @StringRes public static final int calendar_course_type_other = 7132;
        @StringRes public static final int calendar_finished_lesson = 7133;
        @StringRes public static final int calendar_mode = 7134;
        @StringRes public static final int calendar_today = 7135;
        @StringRes public static final int call_notification_answer_action = 7136;
        @StringRes public static final int call_notification_answer_video_action = 7137;
        @StringRes public static final int call_notification_decline_action = 7138;
        @StringRes public static final int call_notification_hang_up_action = 7139;
        @StringRes public static final int call_notification_incoming_text = 7140;
        @StringRes public static final int call_notification_ongoing_text = 7141;
        @StringRes public static final int call_notification_screening_text = 7142;
        @StringRes public static final int camera_audio_bluetooth_permission_hint_msg = 7143;
        @StringRes public static final int camera_audio_permission_hint_msg = 7144;
        @StringRes public static final int camera_audio_storage_bluetooth_phone_permission_hint_msg = 7145;
        @StringRes public static final int camera_permission_explain_msg = 7146;
        @StringRes public static final int camera_permission_explain_msg2 = 7147;
        @StringRes public static final int camera_permission_explain_msg3 = 7148;
        @StringRes public static final int camera_permission_explain_title = 7149;
        @StringRes public static final int camera_permission_hint_msg = 7150;
        @StringRes public static final int certificate_share = 7151;
        @StringRes public static final int certificate_share_title = 7152;
        @StringRes public static final int character_counter_content_description = 7153;
        @StringRes public static final int character_counter_overflowed_content_description = 7154;
        @StringRes public static final int character_counter_pattern = 7155;
        @StringRes public static final int childish_talk_start_now = 7156;
        @StringRes public static final int chinese_title = 7157;
        @StringRes public static final int chip_text = 7158;
        @StringRes public static final int choose_someone_to_remind = 7159;
        @StringRes public static final int class_answer_end = 7160;
        @StringRes public static final int class_attend_device = 7161;
        @StringRes public static final int class_cancle_download = 7162;
        @StringRes public static final int class_chat_tip_picture = 7163;
        @StringRes public static final int class_click_open_video = 7164;
        @StringRes public static final int class_enter_can_send_msg = 7165;
        @StringRes public static final int class_enter_suc = 7166;
        @StringRes public static final int class_fail_restart = 7167;
        @StringRes public static final int class_finish_reserve = 7168;
        @StringRes public static final int class_login_fail = 7169;
        @StringRes public static final int class_login_suc = 7170;
        @StringRes public static final int class_logining = 7171;
        @StringRes public static final int class_methods_and_preferences = 7172;
        @StringRes public static final int class_mode_audio = 7173;
        @StringRes public static final int class_mode_other_title = 7174;
        @StringRes public static final int class_mode_select_btn = 7175;
        /**
         * class_msg_common_word0 to word8 take the nine neighbouring values 7176 to 7184, and
         * class_msg_common_words follows at 7185 because digits sort before 's'. The numbered run
         * stays unbroken only while no new name sorts between them.
         */
        @StringRes public static final int class_msg_common_word0 = 7176;
        @StringRes public static final int class_msg_common_word1 = 7177;
        @StringRes public static final int class_msg_common_word2 = 7178;
        @StringRes public static final int class_msg_common_word3 = 7179;
        @StringRes public static final int class_msg_common_word4 = 7180;
        @StringRes public static final int class_msg_common_word5 = 7181;
        @StringRes public static final int class_msg_common_word6 = 7182;
        @StringRes public static final int class_msg_common_word7 = 7183;
        @StringRes public static final int class_msg_common_word8 = 7184;
        @StringRes public static final int class_msg_common_words = 7185;
        @StringRes public static final int class_msg_empty = 7186;
        @StringRes public static final int class_msg_hint = 7187;
        @StringRes public static final int class_msg_me = 7188;
        @StringRes public static final int class_msg_send_btn = 7189;
        @StringRes public static final int class_msg_send_tips = 7190;
        @StringRes public static final int class_msg_title = 7191;
        @StringRes public static final int class_mute_not_msg = 7192;
        @StringRes public static final int class_not_msg = 7193;
        @StringRes public static final int class_openclass_full_tips = 7194;
        @StringRes public static final int class_pdf_loading = 7195;
        @StringRes public static final int class_pencil = 7196;
        @StringRes public static final int class_preview_first = 7197;
        @StringRes public static final int class_ready_start = 7198;
        @StringRes public static final int class_recommendation = 7199;
        @StringRes public static final int class_replace_teaching_material = 7200;
        @StringRes public static final int class_restart = 7201;
        @StringRes public static final int class_status_change_book = 7202;
        @StringRes public static final int class_status_change_suc = 7203;
        @StringRes public static final int class_status_entering = 7204;
        @StringRes public static final int class_status_media_again = 7205;
        @StringRes public static final int class_status_media_connecting = 7206;
        @StringRes public static final int class_status_media_error = 7207;
        @StringRes public static final int class_status_select_media = 7208;
        @StringRes public static final int class_status_service_error = 7209;
        @StringRes public static final int class_tch_enter = 7210;
        @StringRes public static final int class_tch_leave = 7211;
        @StringRes public static final int class_tch_not_enter = 7212;
        @StringRes public static final int class_tch_video_close = 7213;
        @StringRes public static final int class_teacher_no_video = 7214;
        @StringRes public static final int class_teacher_not_in = 7215;
        @StringRes public static final int class_teaching_material_error_click = 7216;
        @StringRes public static final int class_teaching_material_info_error = 7217;
        @StringRes public static final int class_teaching_material_loading = 7218;
        @StringRes public static final int class_upload_et_hint = 7219;
        @StringRes public static final int class_upload_question_audio = 7220;
        @StringRes public static final int class_upload_question_btn = 7221;
        @StringRes public static final int class_upload_question_normal = 7222;
        @StringRes public static final int class_upload_question_notopen = 7223;
        @StringRes public static final int class_upload_question_type_desc = 7224;
        /**
         * This is the last and highest value, 7225. Since 7225 minus 6911 plus one is 315, the
         * count matches the number of fields in this class.
         */
        @StringRes public static final int class_upload_question_video = 7225;
    }
}
