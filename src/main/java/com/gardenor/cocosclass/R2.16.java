package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * Holder for string resource ids. Every field is a static final int set from a literal, so each
 * one is a compile-time constant. The Java compiler copies the number into every class that reads
 * it. If a value here changes, callers that were already compiled keep the old number until they
 * are rebuilt. Because they are constants, these fields can also be used as annotation arguments
 * and as switch case labels.
 */
public final class R2 {
	/**
	 * The lowercase nested class name makes references read as R2.string.name. Callers depend on
	 * this exact spelling and nesting.
	 */
	public static final class string {
		/**
		 * This annotation only informs Android lint, which can then flag an int of another
		 * resource kind passed where a string id is expected. It has no effect on the stored value
		 * or on runtime behaviour.
		 */
		@StringRes
		public final static int appbar_scrolling_view_behavior=7080;
		@StringRes
		public final static int appointment_success_Leaving_msg_hint=7081;
		/**
		 * Names are in ASCII order, where uppercase sorts before lowercase. That is why the three
		 * _Leaving_ entries (7081 to 7083) come before appointment_success_mode at 7084, even
		 * though 'L' and 'm' are close in the alphabet.
		 */
		@StringRes
		public final static int appointment_success_Leaving_msg_title=7082;
		@StringRes
		public final static int appointment_success_Leaving_tips=7083;
		@StringRes
		public final static int appointment_success_mode=7084;
		@StringRes
		public final static int appointment_success_preview=7085;
		@StringRes
		public final static int appointment_success_tch_msg=7086;
		@StringRes
		public final static int appointment_success_tip0=7087;
		@StringRes
		public final static int appointment_success_tip1=7088;
		@StringRes
		public final static int appointment_success_tip2=7089;
		@StringRes
		public final static int appointment_success_tips=7090;
		@StringRes
		public final static int appointment_success_title=7091;
		@StringRes
		public final static int appstub_course_tips=7092;
		@StringRes
		public final static int appstub_course_type_1v1=7093;
		@StringRes
		public final static int appstub_course_type_chinese=7094;
		@StringRes
		public final static int appstub_course_type_small=7095;
		@StringRes
		public final static int appstub_course_type_special=7096;
		@StringRes
		public final static int appstub_openclass_sales_consultant=7097;
		@StringRes
		public final static int appstub_xml_transfer_class=7098;
		@StringRes
		public final static int attend_card_complete_after=7099;
		@StringRes
		public final static int attend_card_complete_before=7100;
		@StringRes
		public final static int attend_card_complete_result=7101;
		@StringRes
		public final static int attend_card_course_title=7102;
		@StringRes
		public final static int attend_card_explain=7103;
		@StringRes
		public final static int attend_card_explain_answer1=7104;
		@StringRes
		public final static int attend_card_explain_answer2=7105;
		@StringRes
		public final static int attend_card_explain_answer3=7106;
		@StringRes
		public final static int attend_card_explain_answer4=7107;
		@StringRes
		public final static int attend_card_explain_question1=7108;
		@StringRes
		public final static int attend_card_explain_question2=7109;
		@StringRes
		public final static int attend_card_explain_question3=7110;
		@StringRes
		public final static int attend_card_explain_question4=7111;
		@StringRes
		public final static int attend_card_fail=7112;
		@StringRes
		public final static int attend_card_individual=7113;
		@StringRes
		public final static int attend_card_minute=7114;
		@StringRes
		public final static int attend_card_month_record=7115;
		@StringRes
		public final static int attend_card_share_btn=7116;
		@StringRes
		public final static int attend_card_talk_sum=7117;
		@StringRes
		public final static int attend_card_talk_sum_split=7118;
		@StringRes
		public final static int attend_card_tips=7119;
		@StringRes
		public final static int attend_card_word_sum=7120;
		@StringRes
		public final static int attend_card_word_sum_split=7121;
		@StringRes
		public final static int attend_card_year_month_record=7122;
		@StringRes
		public final static int audio_bluetooth_permission_explain_msg=7123;
		@StringRes
		public final static int audio_bluetooth_permission_explain_title=7124;
		@StringRes
		public final static int audio_bluetooth_permission_hint_msg=7125;
		@StringRes
		public final static int audio_permission_explain_msg=7126;
		@StringRes
		public final static int audio_permission_explain_msg3=7127;
		@StringRes
		public final static int audio_permission_explain_title=7128;
		@StringRes
		public final static int audio_permission_hint_msg=7129;
		@StringRes
		public final static int baseclass_assistant_teacher=7130;
		/**
		 * Note the spelling here differs from the next field: autio_paly versus autio_play.
		 * Callers match each field name exactly as written, so renaming either one means changing
		 * every reference to it.
		 */
		@StringRes
		public final static int baseclass_autio_paly_redown=7131;
		@StringRes
		public final static int baseclass_autio_play_audio_down=7132;
		@StringRes
		public final static int baseclass_check_audio_break_tips=7133;
		@StringRes
		public final static int baseclass_course_consultant=7134;
		@StringRes
		public final static int baseclass_edit_rule=7135;
		@StringRes
		public final static int baseclass_h5presenter_load_fail=7136;
		@StringRes
		public final static int baseclass_h5presenter_open_fail=7137;
		@StringRes
		public final static int baseclass_h5presenter_video_down_tips=7138;
		@StringRes
		public final static int baseclass_pdf_show_open_fail=7139;
		@StringRes
		public final static int baseclass_please_update_app=7140;
		@StringRes
		public final static int baseclass_reboot=7141;
		@StringRes
		public final static int baseclass_socket_manager_msg_fail=7142;
		@StringRes
		public final static int baseclass_update_now=7143;
		@StringRes
		public final static int baseclass_xml_appointment_call_back=7144;
		@StringRes
		public final static int baseclass_xml_appointment_date=7145;
		@StringRes
		public final static int baseclass_xml_appointment_time=7146;
		@StringRes
		public final static int baseclass_xml_beans_task=7147;
		@StringRes
		public final static int baseclass_xml_call_customer=7148;
		@StringRes
		public final static int baseclass_xml_call_customer_servic=7149;
		@StringRes
		public final static int baseclass_xml_enter_number=7150;
		@StringRes
		public final static int baseclass_xml_my_number=7151;
		@StringRes
		public final static int baseclass_xml_recording_download_failed=7152;
		@StringRes
		public final static int baseclass_xml_report_problem_fail=7153;
		@StringRes
		public final static int baseclass_xml_report_problem_success=7154;
		@StringRes
		public final static int basiclib_app_info_bad_tips1=7155;
		@StringRes
		public final static int basiclib_app_info_bad_tips2=7156;
		@StringRes
		public final static int basiclib_asr_enter_class_fail=7157;
		@StringRes
		public final static int basiclib_asr_init_fail=7158;
		@StringRes
		public final static int basiclib_asr_no_data_yet=7159;
		@StringRes
		public final static int basiclib_asr_not_record_permission=7160;
		@StringRes
		public final static int basiclib_asr_recommend=7161;
		@StringRes
		public final static int basiclib_asr_sdk_init_fail=7162;
		@StringRes
		public final static int basiclib_asr_share_red_envelope=7163;
		/**
		 * Names are referenced exactly as spelled, including cannel here and tmpty in
		 * bespoke_comments_tmpty further down.
		 */
		@StringRes
		public final static int basiclib_download_task_cannel=7164;
		@StringRes
		public final static int basiclib_how_long_before_class=7165;
		@StringRes
		public final static int basiclib_how_many_minute_before_class=7166;
		@StringRes
		public final static int basiclib_intent_utils_canot_call=7167;
		@StringRes
		public final static int basiclib_intent_utils_jump_appstore_fail=7168;
		@StringRes
		public final static int basiclib_intent_utils_not_appstore=7169;
		@StringRes
		public final static int basiclib_intent_utils_not_setting_permission=7170;
		@StringRes
		public final static int basiclib_login_timeout=7171;
		@StringRes
		public final static int basiclib_media_play_error=7172;
		@StringRes
		public final static int basiclib_network_base_blz_error=7173;
		@StringRes
		public final static int basiclib_notification_normal_push=7174;
		@StringRes
		public final static int basiclib_notification_system_push=7175;
		@StringRes
		public final static int basiclib_parameter_not_empty=7176;
		@StringRes
		public final static int basiclib_pdf_redown=7177;
		@StringRes
		public final static int basiclib_pull_load_more=7178;
		@StringRes
		public final static int basiclib_pull_loading=7179;
		@StringRes
		public final static int basiclib_pull_recent_updates=7180;
		@StringRes
		public final static int basiclib_pull_refreshed=7181;
		@StringRes
		public final static int basiclib_pull_refreshing=7182;
		@StringRes
		public final static int basiclib_pull_release_refresh=7183;
		@StringRes
		public final static int basiclib_talk_player_error=7184;
		@StringRes
		public final static int basiclib_url_not_empty=7185;
		@StringRes
		public final static int basiclib_user_sample_level_evaluation=7186;
		@StringRes
		public final static int basiclib_user_sample_no_money=7187;
		@StringRes
		public final static int basiclib_user_sample_share_red_envelope=7188;
		@StringRes
		public final static int basiclib_user_sample_test_tips=7189;
		@StringRes
		public final static int basiclib_user_sample_transfer_to_class=7190;
		/**
		 * The beapoke_ prefix is a different name from bespoke_. Because 'a' sorts before 's', all
		 * beapoke_ entries form their own block (7191 to 7200) directly before the bespoke_ block
		 * that starts at 7201.
		 */
		@StringRes
		public final static int beapoke_xml_appointment_now=7191;
		/**
		 * The trailing underscore is part of the field name, and references must include it.
		 */
		@StringRes
		public final static int beapoke_xml_bad_evaluate_=7192;
		@StringRes
		public final static int beapoke_xml_click_claim=7193;
		@StringRes
		public final static int beapoke_xml_individualization=7194;
		@StringRes
		public final static int beapoke_xml_no_unsatisfied_evaluation=7195;
		@StringRes
		public final static int beapoke_xml_quality_evaluation=7196;
		@StringRes
		public final static int beapoke_xml_study_plan_bonus_unclaimed_cards=7197;
		@StringRes
		public final static int beapoke_xml_teaching_services=7198;
		@StringRes
		public final static int beapoke_xml_time_limited_activities=7199;
		@StringRes
		public final static int beapoke_xml_view_details_foreign_teachers=7200;
		@StringRes
		public final static int bespoke_appoint_extend_num=7201;
		@StringRes
		public final static int bespoke_appoint_reselection=7202;
		@StringRes
		public final static int bespoke_appoint_update_desc=7203;
		@StringRes
		public final static int bespoke_appointment_failure=7204;
		@StringRes
		public final static int bespoke_book_tea_list=7205;
		@StringRes
		public final static int bespoke_class_method=7206;
		@StringRes
		public final static int bespoke_collect=7207;
		@StringRes
		public final static int bespoke_collect_fail=7208;
		@StringRes
		public final static int bespoke_collect_tips=7209;
		@StringRes
		public final static int bespoke_comments_tmpty=7210;
		@StringRes
		public final static int bespoke_continue_tea_view=7211;
		@StringRes
		public final static int bespoke_course_state_bean_level_title=7212;
		@StringRes
		public final static int bespoke_evaluate_come_class=7213;
		@StringRes
		public final static int bespoke_evaluate_comments_few_tips=7214;
		@StringRes
		public final static int bespoke_evaluate_donot_exceed_words=7215;
		@StringRes
		public final static int bespoke_evaluate_share_cancel=7216;
		@StringRes
		public final static int bespoke_evaluate_share_tips=7217;
		@StringRes
		public final static int bespoke_evaluate_success=7218;
		@StringRes
		public final static int bespoke_evaluate_teacher_all=7219;
		@StringRes
		public final static int bespoke_evaluate_teacher_commonly=7220;
		@StringRes
		public final static int bespoke_evaluate_teacher_complain=7221;
		@StringRes
		public final static int bespoke_evaluate_teacher_continue_choose=7222;
		@StringRes
		public final static int bespoke_evaluate_teacher_course=7223;
		@StringRes
		public final static int bespoke_evaluate_teacher_dissatisfied=7224;
		@StringRes
		public final static int bespoke_evaluate_teacher_general=7225;
		@StringRes
		public final static int bespoke_evaluate_teacher_label_tips=7226;
		@StringRes
		public final static int bespoke_evaluate_teacher_regret=7227;
		@StringRes
		public final static int bespoke_evaluate_teacher_required=7228;
		@StringRes
		public final static int bespoke_evaluate_teacher_result_modify=7229;
		@StringRes
		public final static int bespoke_evaluate_teacher_result_no=7230;
		@StringRes
		public final static int bespoke_evaluate_teacher_result_service_satisfied=7231;
		@StringRes
		public final static int bespoke_evaluate_teacher_result_yes=7232;
		@StringRes
		public final static int bespoke_evaluate_teacher_tanks=7233;
		@StringRes
		public final static int bespoke_evaluate_teacher_unusual_commonly=7234;
		@StringRes
		public final static int bespoke_evaluate_teacher_unusual_dissatisfied=7235;
		@StringRes
		public final static int bespoke_evaluate_teacher_very_commonly=7236;
		@StringRes
		public final static int bespoke_evaluate_teacher_very_dissatisfied=7237;
		@StringRes
		public final static int bespoke_filter_all_empty=7238;
		@StringRes
		public final static int bespoke_filter_course_type_unlimited=7239;
		@StringRes
		public final static int bespoke_filter_empty=7240;
		@StringRes
		public final static int bespoke_filter_sex_unlimited=7241;
		@StringRes
		public final static int bespoke_get_now=7242;
		@StringRes
		public final static int bespoke_look_again=7243;
		@StringRes
		public final static int bespoke_media_play_error=7244;
		@StringRes
		public final static int bespoke_notice_of_use_dialog_plan=7245;
		@StringRes
		public final static int bespoke_preview_appoint_ac_fail_tips=7246;
		@StringRes
		public final static int bespoke_preview_appoint_not_selection=7247;
		@StringRes
		public final static int bespoke_preview_appoint_phone_fail_tips=7248;
		@StringRes
		public final static int bespoke_sel_one_jc_name=7249;
		@StringRes
		public final static int bespoke_tab_info_bean_tips1=7250;
		@StringRes
		public final static int bespoke_tea_item_bean_hint=7251;
		@StringRes
		public final static int bespoke_teacher_evaluate_satisfaction=7252;
		@StringRes
		public final static int bespoke_teacher_evaluate_unsatisfaction=7253;
		@StringRes
		public final static int bespoke_test_course_custon_error_msg=7254;
		@StringRes
		public final static int bespoke_test_course_expert=7255;
		@StringRes
		public final static int bespoke_test_course_high=7256;
		@StringRes
		public final static int bespoke_test_course_intermediate=7257;
		@StringRes
		public final static int bespoke_test_course_introduction=7258;
		@StringRes
		public final static int bespoke_test_course_medium_and_high=7259;
		@StringRes
		public final static int bespoke_test_course_primary=7260;
		@StringRes
		public final static int bespoke_test_course_report=7261;
		@StringRes
		public final static int bespoke_view_report_subtitle=7262;
		@StringRes
		public final static int bespoke_view_report_title=7263;
		@StringRes
		public final static int bespoke_year=7264;
		@StringRes
		public final static int bigclass_h5_answering_load_fail=7265;
		@StringRes
		public final static int bigclass_hand_time_tips=7266;
		@StringRes
		public final static int bigclass_microphone_invalid_hand=7267;
		@StringRes
		public final static int bigclass_microphone_please_speak=7268;
		@StringRes
		public final static int bigclass_xml_selected_student_evaluation=7269;
		@StringRes
		public final static int book_lesson_my_message=7270;
		@StringRes
		public final static int book_success_telephone=7271;
		@StringRes
		public final static int booktutor_book_btn_title=7272;
		@StringRes
		public final static int booktutor_book_subtitle=7273;
		@StringRes
		public final static int booktutor_book_title=7274;
		@StringRes
		public final static int booktutor_connectcc_btn_title=7275;
		@StringRes
		public final static int booktutor_connectcc_subtitle=7276;
		@StringRes
		public final static int booktutor_connectcc_title=7277;
		@StringRes
		public final static int bottom_sheet_behavior=7278;
		@StringRes
		public final static int bottomsheet_action_collapse=7279;
		@StringRes
		public final static int bottomsheet_action_expand=7280;
		@StringRes
		public final static int bottomsheet_action_expand_halfway=7281;
		@StringRes
		public final static int bottomsheet_drag_handle_clicked=7282;
		@StringRes
		public final static int bottomsheet_drag_handle_content_description=7283;
		@StringRes
		public final static int brvah_load_complete=7284;
		@StringRes
		public final static int brvah_load_end=7285;
		@StringRes
		public final static int brvah_load_failed=7286;
		@StringRes
		public final static int brvah_loading=7287;
		@StringRes
		public final static int button_connect_ss=7288;
		@StringRes
		public final static int button_title_press_start=7289;
		@StringRes
		public final static int button_title_relax_end=7290;
		/**
		 * This is the only camelCase name in the list. It still follows the ASCII order: "bu" <
		 * "by" < "ca" places it at 7291, between button_title_relax_end (7290) and
		 * calendar_back_to_today (7292).
		 */
		@StringRes
		public final static int byteShort=7291;
		@StringRes
		public final static int calendar_back_to_today=7292;
		@StringRes
		public final static int calendar_card_purchases=7293;
		@StringRes
		public final static int calendar_course_type_other=7294;
		@StringRes
		public final static int calendar_finished_lesson=7295;
		@StringRes
		public final static int calendar_mode=7296;
		@StringRes
		public final static int calendar_today=7297;
		@StringRes
		public final static int call_notification_answer_action=7298;
		@StringRes
		public final static int call_notification_answer_video_action=7299;
		@StringRes
		public final static int call_notification_decline_action=7300;
		@StringRes
		public final static int call_notification_hang_up_action=7301;
		@StringRes
		public final static int call_notification_incoming_text=7302;
		@StringRes
		public final static int call_notification_ongoing_text=7303;
		@StringRes
		public final static int call_notification_screening_text=7304;
		@StringRes
		public final static int camera_audio_bluetooth_permission_hint_msg=7305;
		@StringRes
		public final static int camera_audio_permission_hint_msg=7306;
		@StringRes
		public final static int camera_audio_storage_bluetooth_phone_permission_hint_msg=7307;
		@StringRes
		public final static int camera_permission_explain_msg=7308;
		@StringRes
		public final static int camera_permission_explain_msg2=7309;
		@StringRes
		public final static int camera_permission_explain_msg3=7310;
		@StringRes
		public final static int camera_permission_explain_title=7311;
		@StringRes
		public final static int camera_permission_hint_msg=7312;
		@StringRes
		public final static int certificate_share=7313;
		@StringRes
		public final static int certificate_share_title=7314;
		@StringRes
		public final static int character_counter_content_description=7315;
		@StringRes
		public final static int character_counter_overflowed_content_description=7316;
		@StringRes
		public final static int character_counter_pattern=7317;
		@StringRes
		public final static int childish_talk_start_now=7318;
		@StringRes
		public final static int chinese_title=7319;
		@StringRes
		public final static int chip_text=7320;
		@StringRes
		public final static int choose_someone_to_remind=7321;
		@StringRes
		public final static int class_answer_end=7322;
		@StringRes
		public final static int class_attend_device=7323;
		@StringRes
		public final static int class_cancle_download=7324;
		@StringRes
		public final static int class_chat_tip_picture=7325;
		@StringRes
		public final static int class_click_open_video=7326;
		@StringRes
		public final static int class_enter_can_send_msg=7327;
		@StringRes
		public final static int class_enter_suc=7328;
		@StringRes
		public final static int class_fail_restart=7329;
		@StringRes
		public final static int class_finish_reserve=7330;
		@StringRes
		public final static int class_login_fail=7331;
		@StringRes
		public final static int class_login_suc=7332;
		@StringRes
		public final static int class_logining=7333;
		@StringRes
		public final static int class_methods_and_preferences=7334;
		@StringRes
		public final static int class_mode_audio=7335;
		@StringRes
		public final static int class_mode_other_title=7336;
		@StringRes
		public final static int class_mode_select_btn=7337;
		@StringRes
		public final static int class_msg_common_word0=7338;
		@StringRes
		public final static int class_msg_common_word1=7339;
		@StringRes
		public final static int class_msg_common_word2=7340;
		@StringRes
		public final static int class_msg_common_word3=7341;
		@StringRes
		public final static int class_msg_common_word4=7342;
		@StringRes
		public final static int class_msg_common_word5=7343;
		@StringRes
		public final static int class_msg_common_word6=7344;
		@StringRes
		public final static int class_msg_common_word7=7345;
		@StringRes
		public final static int class_msg_common_word8=7346;
		@StringRes
		public final static int class_msg_common_words=7347;
		@StringRes
		public final static int class_msg_empty=7348;
		@StringRes
		public final static int class_msg_hint=7349;
		@StringRes
		public final static int class_msg_me=7350;
		@StringRes
		public final static int class_msg_send_btn=7351;
		@StringRes
		public final static int class_msg_send_tips=7352;
		@StringRes
		public final static int class_msg_title=7353;
		@StringRes
		public final static int class_mute_not_msg=7354;
		@StringRes
		public final static int class_not_msg=7355;
		@StringRes
		public final static int class_openclass_full_tips=7356;
		@StringRes
		public final static int class_pdf_loading=7357;
		@StringRes
		public final static int class_pencil=7358;
		@StringRes
		public final static int class_preview_first=7359;
		@StringRes
		public final static int class_ready_start=7360;
		@StringRes
		public final static int class_recommendation=7361;
		@StringRes
		public final static int class_replace_teaching_material=7362;
		@StringRes
		public final static int class_restart=7363;
		@StringRes
		public final static int class_status_change_book=7364;
		@StringRes
		public final static int class_status_change_suc=7365;
		@StringRes
		public final static int class_status_entering=7366;
		@StringRes
		public final static int class_status_media_again=7367;
		@StringRes
		public final static int class_status_media_connecting=7368;
		@StringRes
		public final static int class_status_media_error=7369;
		@StringRes
		public final static int class_status_select_media=7370;
		@StringRes
		public final static int class_status_service_error=7371;
		@StringRes
		public final static int class_tch_enter=7372;
		@StringRes
		public final static int class_tch_leave=7373;
		@StringRes
		public final static int class_tch_not_enter=7374;
		@StringRes
		public final static int class_tch_video_close=7375;
		@StringRes
		public final static int class_teacher_no_video=7376;
		@StringRes
		public final static int class_teacher_not_in=7377;
		@StringRes
		public final static int class_teaching_material_error_click=7378;
		@StringRes
		public final static int class_teaching_material_info_error=7379;
		@StringRes
		public final static int class_teaching_material_loading=7380;
		@StringRes
		public final static int class_upload_et_hint=7381;
		@StringRes
		public final static int class_upload_question_audio=7382;
		@StringRes
		public final static int class_upload_question_btn=7383;
		@StringRes
		public final static int class_upload_question_normal=7384;
		@StringRes
		public final static int class_upload_question_notopen=7385;
		@StringRes
		public final static int class_upload_question_type_desc=7386;
		@StringRes
		public final static int class_upload_question_video=7387;
		@StringRes
		public final static int class_upload_result_fail=7388;
		@StringRes
		public final static int class_upload_result_suc=7389;
		@StringRes
		public final static int class_upload_result_tips=7390;
		@StringRes
		public final static int class_volume_call=7391;
		@StringRes
		public final static int class_volume_media=7392;
		/**
		 * This entry follows class_volume_media (7392) because '_' (0x5F) sorts below 'r' (0x72).
		 * It also precedes classroom_audio_mode (7394) because 'm' sorts below 'o'. The name is
		 * referenced as spelled.
		 */
		@StringRes
		public final static int classromm_eraser=7393;
		@StringRes
		public final static int classroom_audio_mode=7394;
		/**
		 * This is the last entry and holds the highest value, 7395 = 7080 + 315.
		 */
		@StringRes
		public final static int classroom_btn_exit=7395;
		}
}
