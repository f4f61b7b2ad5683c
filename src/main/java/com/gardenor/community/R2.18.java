package com.gardenor.community;
import androidx.annotation.StringRes;

/**
 * Holds int resource constants as literal values. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant. Code that references one gets the number
 * copied in at compile time, so changing a value here only takes effect in classes that are
 * recompiled.
 */
public final class R2 {

    /**
     * The lowercase nested class name follows the layout of Android's R class, so references read
     * R2.string.name. A literal constant can be used where R.string values cannot always go, such
     * as switch case labels and annotation arguments, because Java requires constant expressions
     * there.
     */
    public static final class string {
        @StringRes
        public static final int class_upload_result_fail=7226;
        @StringRes
        public static final int class_upload_result_suc=7227;
        @StringRes
        public static final int class_upload_result_tips=7228;
        @StringRes
        public static final int class_volume_call=7229;
        @StringRes
        public static final int class_volume_media=7230;
        @StringRes
        public static final int classromm_eraser=7231;
        @StringRes
        public static final int classroom_audio_mode=7232;
        @StringRes
        public static final int classroom_btn_exit=7233;
        @StringRes
        public static final int classroom_camera_notopen_tips=7234;
        @StringRes
        public static final int classroom_change_delegate=7235;
        @StringRes
        public static final int classroom_change_teacher_tips=7236;
        @StringRes
        public static final int classroom_chat_view_title=7237;
        @StringRes
        public static final int classroom_class_starts_in_minutes=7238;
        @StringRes
        public static final int classroom_close_my_video=7239;
        @StringRes
        public static final int classroom_courseware_load_failed=7240;
        @StringRes
        public static final int classroom_end_reminder_force_message=7241;
        @StringRes
        public static final int classroom_end_reminder_soft_first_message=7242;
        @StringRes
        public static final int classroom_end_reminder_soft_second_message=7243;
        @StringRes
        public static final int classroom_enter_again=7244;
        @StringRes
        public static final int classroom_enter_again_tips=7245;
        @StringRes
        public static final int classroom_kickout_time_not_enter=7246;
        @StringRes
        public static final int classroom_load_video_fail_try_again=7247;
        @StringRes
        public static final int classroom_member_fail_try_enter_classroom=7248;
        @StringRes
        public static final int classroom_mic_notopen_tips=7249;
        @StringRes
        public static final int classroom_network_recovery_connecting_classroom=7250;
        @StringRes
        public static final int classroom_not_permission_tips=7251;
        @StringRes
        public static final int classroom_not_permission_tips2=7252;
        @StringRes
        public static final int classroom_on_the_podium=7253;
        @StringRes
        public static final int classroom_open_chat_tips=7254;
        @StringRes
        public static final int classroom_open_my_video=7255;
        @StringRes
        public static final int classroom_open_permission=7256;
        @StringRes
        public static final int classroom_open_permission_btn=7257;
        @StringRes
        public static final int classroom_reminder_before_class=7258;
        @StringRes
        public static final int classroom_reminder_open_mic=7259;
        @StringRes
        public static final int classroom_reminder_silent_mode=7260;
        @StringRes
        public static final int classroom_tip_closed_camera=7261;
        @StringRes
        public static final int classroom_tip_needopen_camera=7262;
        @StringRes
        public static final int classroom_tool_title_cancle=7263;
        @StringRes
        public static final int classroom_tool_title_feedback=7264;
        @StringRes
        public static final int classroom_tool_title_pencil=7265;
        @StringRes
        public static final int classroom_tool_title_rotation=7266;
        @StringRes
        public static final int classroom_tryagain_out=7267;
        @StringRes
        public static final int clear_cache_ok=7268;
        @StringRes
        public static final int clear_text_end_icon_content_description=7269;
        /**
         * Belongs to the same id sequence as the app's own strings. Its name alone does not tell
         * which module contributes the text.
         */
        @StringRes
        public static final int clouddev_sdk_version_name=7270;
        /**
         * Entries from here to com_facebook_tooltip_default share the com_facebook_ prefix and
         * take consecutive ids like every other field. If a name is renamed or dropped, no other
         * field moves unless its value is edited too.
         */
        @StringRes
        public static final int com_facebook_device_auth_instructions=7271;
        @StringRes
        public static final int com_facebook_dialogloginactivity_ok_button=7272;
        @StringRes
        public static final int com_facebook_image_download_unknown_error=7273;
        @StringRes
        public static final int com_facebook_internet_permission_error_message=7274;
        @StringRes
        public static final int com_facebook_internet_permission_error_title=7275;
        @StringRes
        public static final int com_facebook_like_button_liked=7276;
        @StringRes
        public static final int com_facebook_like_button_not_liked=7277;
        @StringRes
        public static final int com_facebook_loading=7278;
        @StringRes
        public static final int com_facebook_loginview_cancel_action=7279;
        @StringRes
        public static final int com_facebook_loginview_log_in_button=7280;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_continue=7281;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_long=7282;
        @StringRes
        public static final int com_facebook_loginview_log_out_action=7283;
        @StringRes
        public static final int com_facebook_loginview_log_out_button=7284;
        @StringRes
        public static final int com_facebook_loginview_logged_in_as=7285;
        @StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook=7286;
        @StringRes
        public static final int com_facebook_requesterror_password_changed=7287;
        @StringRes
        public static final int com_facebook_requesterror_permissions=7288;
        @StringRes
        public static final int com_facebook_requesterror_reconnect=7289;
        @StringRes
        public static final int com_facebook_send_button_text=7290;
        @StringRes
        public static final int com_facebook_share_button_text=7291;
        @StringRes
        public static final int com_facebook_smart_device_instructions=7292;
        @StringRes
        public static final int com_facebook_smart_device_instructions_or=7293;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_cancel=7294;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_continue_as=7295;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_title=7296;
        @StringRes
        public static final int com_facebook_tooltip_default=7297;
        /**
         * Names here and below are used exactly as spelled. Any reference must match the field
         * name character for character, or the code will not compile.
         */
        @StringRes
        public static final int comment_strongness_condition=7298;
        @StringRes
        public static final int commnity_xml_latest_activities=7299;
        @StringRes
        public static final int commnity_xml_view_all_pending_courses=7300;
        @StringRes
        public static final int common_beijing=7301;
        @StringRes
        public static final int common_btn_ignore=7302;
        @StringRes
        public static final int common_btn_text_next=7303;
        @StringRes
        public static final int common_click_reload=7304;
        @StringRes
        public static final int common_close_btn=7305;
        @StringRes
        public static final int common_course_times=7306;
        @StringRes
        public static final int common_cove_empty=7307;
        @StringRes
        public static final int common_data_load_fail_try_again=7308;
        @StringRes
        public static final int common_dialog_cancel_btn=7309;
        @StringRes
        public static final int common_dialog_cancel_course_desc=7310;
        @StringRes
        public static final int common_dialog_cancel_success=7311;
        @StringRes
        public static final int common_dialog_confirm_btn=7312;
        @StringRes
        public static final int common_dialog_confirm_button=7313;
        @StringRes
        public static final int common_dialog_desc_exit_classroom=7314;
        @StringRes
        public static final int common_dialog_go_it_btn=7315;
        @StringRes
        public static final int common_dialog_later=7316;
        @StringRes
        public static final int common_dialog_ok_btn=7317;
        @StringRes
        public static final int common_dialog_photo_tips=7318;
        @StringRes
        public static final int common_dialog_set=7319;
        @StringRes
        public static final int common_dialog_title_reminder=7320;
        @StringRes
        public static final int common_downing=7321;
        @StringRes
        public static final int common_empty_text=7322;
        @StringRes
        public static final int common_exit_account=7323;
        @StringRes
        public static final int common_exit_app=7324;
        @StringRes
        public static final int common_exit_dialog_account=7325;
        @StringRes
        public static final int common_free_user_limit=7326;
        /**
         * The common_google_play_services_ entries sit in name order among the app's common_
         * strings. Their ids are 7327 to 7341, which is 15 consecutive values.
         */
        @StringRes
        public static final int common_google_play_services_enable_button=7327;
        @StringRes
        public static final int common_google_play_services_enable_text=7328;
        @StringRes
        public static final int common_google_play_services_enable_title=7329;
        @StringRes
        public static final int common_google_play_services_install_button=7330;
        @StringRes
        public static final int common_google_play_services_install_text=7331;
        @StringRes
        public static final int common_google_play_services_install_title=7332;
        @StringRes
        public static final int common_google_play_services_notification_channel_name=7333;
        @StringRes
        public static final int common_google_play_services_notification_ticker=7334;
        @StringRes
        public static final int common_google_play_services_unknown_issue=7335;
        @StringRes
        public static final int common_google_play_services_unsupported_text=7336;
        @StringRes
        public static final int common_google_play_services_update_button=7337;
        @StringRes
        public static final int common_google_play_services_update_text=7338;
        @StringRes
        public static final int common_google_play_services_update_title=7339;
        @StringRes
        public static final int common_google_play_services_updating_text=7340;
        @StringRes
        public static final int common_google_play_services_wear_update_text=7341;
        @StringRes
        public static final int common_hour=7342;
        @StringRes
        public static final int common_language_title=7343;
        @StringRes
        public static final int common_loading=7344;
        @StringRes
        public static final int common_loading_more=7345;
        @StringRes
        public static final int common_loading_no_more=7346;
        @StringRes
        public static final int common_message_unread=7347;
        @StringRes
        public static final int common_modification_failed_again=7348;
        @StringRes
        public static final int common_modified_suc=7349;
        @StringRes
        public static final int common_not_open_btn=7350;
        @StringRes
        public static final int common_open_btn=7351;
        @StringRes
        public static final int common_open_on_phone=7352;
        @StringRes
        public static final int common_operation_failed_try=7353;
        @StringRes
        public static final int common_page_empty_content=7354;
        @StringRes
        public static final int common_pull_down_refreshing=7355;
        @StringRes
        public static final int common_pull_down_to_refresh=7356;
        @StringRes
        public static final int common_refresh_complete=7357;
        @StringRes
        public static final int common_release_to_refresh=7358;
        @StringRes
        public static final int common_rigth_arrow=7359;
        @StringRes
        public static final int common_save_changes_btn=7360;
        @StringRes
        public static final int common_service_hotline_tips=7361;
        @StringRes
        public static final int common_share_fail=7362;
        @StringRes
        public static final int common_share_no_this_type=7363;
        @StringRes
        public static final int common_share_success=7364;
        @StringRes
        public static final int common_signin_button_text=7365;
        @StringRes
        public static final int common_signin_button_text_long=7366;
        @StringRes
        public static final int common_submit_btn=7367;
        @StringRes
        public static final int common_tag_all=7368;
        @StringRes
        public static final int common_task_loading=7369;
        @StringRes
        public static final int common_think_again=7370;
        @StringRes
        public static final int common_time_today=7371;
        @StringRes
        public static final int common_tips_continue=7372;
        @StringRes
        public static final int common_tips_data_size=7373;
        @StringRes
        public static final int common_tips_wifi_dis=7374;
        @StringRes
        public static final int common_title_dialog_desc=7375;
        @StringRes
        public static final int common_title_reminder=7376;
        @StringRes
        public static final int common_title_share=7377;
        @StringRes
        public static final int common_translate=7378;
        @StringRes
        public static final int community_activity=7379;
        @StringRes
        public static final int community_msg_red_tips=7380;
        @StringRes
        public static final int community_post_id_empty=7381;
        @StringRes
        public static final int community_share_date_error_again=7382;
        @StringRes
        public static final int competition_detail_analyze_recordings=7383;
        @StringRes
        public static final int competition_detail_bottom_tips=7384;
        @StringRes
        public static final int competition_detail_bottom_tips_demo=7385;
        @StringRes
        public static final int competition_detail_bottom_tips_finish=7386;
        @StringRes
        public static final int competition_detail_bottom_tips_record=7387;
        @StringRes
        public static final int competition_detail_bottom_tips_tips=7388;
        @StringRes
        public static final int competition_detail_completed=7389;
        @StringRes
        public static final int competition_detail_confirm_record=7390;
        @StringRes
        public static final int competition_detail_countdown=7391;
        @StringRes
        public static final int competition_detail_dialog_desc=7392;
        @StringRes
        public static final int competition_detail_dialog_title=7393;
        /**
         * The digits in this field name are part of the identifier only. They play no part in the
         * id value that follows.
         */
        @StringRes
        public static final int competition_detail_error_68682=7394;
        @StringRes
        public static final int competition_detail_evaluator_fail=7395;
        @StringRes
        public static final int competition_detail_finish_record=7396;
        @StringRes
        public static final int competition_detail_load_image_error=7397;
        @StringRes
        public static final int competition_detail_next=7398;
        @StringRes
        public static final int competition_detail_pause_record=7399;
        @StringRes
        public static final int competition_detail_play_record=7400;
        @StringRes
        public static final int competition_detail_re_record=7401;
        @StringRes
        public static final int competition_detail_record_analysis=7402;
        @StringRes
        public static final int competition_detail_record_error=7403;
        @StringRes
        public static final int competition_detail_record_time_limit_tips=7404;
        /**
         * Field names here contain capital letters, and Java names are case-sensitive. A reference
         * spelled competition_detail_sample_introduction would not resolve to this field.
         */
        @StringRes
        public static final int competition_detail_sample_Introduction=7405;
        @StringRes
        public static final int competition_detail_sample_Introduction_pause=7406;
        @StringRes
        public static final int competition_detail_sample_Introduction_play=7407;
        @StringRes
        public static final int competition_detail_skip_tips=7408;
        @StringRes
        public static final int competition_detail_start_exercise=7409;
        @StringRes
        public static final int competition_detail_start_time_tips=7410;
        @StringRes
        public static final int competition_detail_stop_tips=7411;
        @StringRes
        public static final int competition_detail_tips=7412;
        @StringRes
        public static final int competition_detail_title=7413;
        @StringRes
        public static final int competition_detail_unable_playback=7414;
        @StringRes
        public static final int competition_exercise_selection_title=7415;
        @StringRes
        public static final int competition_language_spoken_title=7416;
        @StringRes
        public static final int competition_level_selection_title=7417;
        @StringRes
        public static final int competition_not_permission_tips=7418;
        @StringRes
        public static final int competition_selection_start_competition=7419;
        @StringRes
        public static final int competition_selection_start_exercise=7420;
        @StringRes
        public static final int complete_evaluation_expired=7421;
        @StringRes
        public static final int complete_homework=7422;
        @StringRes
        public static final int complete_lesson_tab=7423;
        @StringRes
        public static final int complete_no_report=7424;
        @StringRes
        public static final int complete_report=7425;
        @StringRes
        public static final int complete_report_generating=7426;
        @StringRes
        public static final int complete_sentence_count=7427;
        @StringRes
        public static final int complete_star_collection=7428;
        @StringRes
        public static final int complete_word_count=7429;
        @StringRes
        public static final int confirm_appoint_dialog_info=7430;
        @StringRes
        public static final int confirm_appointment_btn=7431;
        @StringRes
        public static final int confirm_appointment_learning_style=7432;
        @StringRes
        public static final int confirm_appointment_tips=7433;
        @StringRes
        public static final int confirm_appointment_title=7434;
        @StringRes
        public static final int continue_appoint_btn=7435;
        @StringRes
        public static final int course_action_cancel=7436;
        @StringRes
        public static final int course_action_cancel_fail_tip=7437;
        @StringRes
        public static final int course_action_cancel_success=7438;
        @StringRes
        public static final int course_action_cancel_title=7439;
        @StringRes
        public static final int course_action_change_after=7440;
        @StringRes
        public static final int course_action_change_before=7441;
        @StringRes
        public static final int course_action_change_teacher=7442;
        @StringRes
        public static final int course_action_change_teacher_fail_tip=7443;
        @StringRes
        public static final int course_action_change_teacher_list_tip=7444;
        @StringRes
        public static final int course_action_change_teacher_page_title=7445;
        @StringRes
        public static final int course_action_change_teacher_success=7446;
        @StringRes
        public static final int course_action_change_teacher_title=7447;
        @StringRes
        public static final int course_action_change_time=7448;
        @StringRes
        public static final int course_action_change_time_confirm=7449;
        @StringRes
        public static final int course_action_change_time_fail_tip=7450;
        @StringRes
        public static final int course_action_change_time_success=7451;
        @StringRes
        public static final int course_action_change_time_tip=7452;
        @StringRes
        public static final int course_action_change_time_title=7453;
        @StringRes
        public static final int course_action_change_to=7454;
        @StringRes
        public static final int course_action_choose_time_tip=7455;
        @StringRes
        public static final int course_action_confirm=7456;
        @StringRes
        public static final int course_action_not_cancel=7457;
        @StringRes
        public static final int course_action_restriction_hint=7458;
        @StringRes
        public static final int course_action_select=7459;
        @StringRes
        public static final int course_action_select_teacher=7460;
        @StringRes
        public static final int course_action_teacher_leave_hint=7461;
        @StringRes
        public static final int course_action_teacher_leave_hint_restricted=7462;
        @StringRes
        public static final int course_action_teacher_quit_hint=7463;
        @StringRes
        public static final int course_action_teacher_quit_hint_restricted=7464;
        @StringRes
        public static final int course_after_class_exercises=7465;
        @StringRes
        public static final int course_appoint_create_list=7466;
        @StringRes
        public static final int course_appoint_duplicate_text=7467;
        @StringRes
        public static final int course_cancel_tips_fail=7468;
        @StringRes
        public static final int course_card_baby=7469;
        @StringRes
        public static final int course_card_sucess_tips=7470;
        @StringRes
        public static final int course_card_tips=7471;
        @StringRes
        public static final int course_change_class_mode_type=7472;
        @StringRes
        public static final int course_class_mode_type=7473;
        @StringRes
        public static final int course_class_mode_type_ac=7474;
        @StringRes
        public static final int course_class_mode_type_ac_desc=7475;
        @StringRes
        public static final int course_class_mode_type_ac_long=7476;
        @StringRes
        public static final int course_class_mode_type_not_selected=7477;
        @StringRes
        public static final int course_clocked_in=7478;
        @StringRes
        public static final int course_collect_open_class=7479;
        @StringRes
        public static final int course_cost_card_times=7480;
        @StringRes
        public static final int course_cost_lesson_times=7481;
        @StringRes
        public static final int course_date_bindteacher=7482;
        @StringRes
        public static final int course_date_bindteacher_btntext=7483;
        @StringRes
        public static final int course_date_bindteacher_confirm_text=7484;
        @StringRes
        public static final int course_date_bindteacher_confirm_tip=7485;
        @StringRes
        public static final int course_date_bindteacher_everyweek=7486;
        @StringRes
        public static final int course_date_bindteacher_failed=7487;
        @StringRes
        public static final int course_date_bindteacher_open=7488;
        @StringRes
        public static final int course_date_bindteacher_time=7489;
        @StringRes
        public static final int course_date_bindteacher_time_list=7490;
        @StringRes
        public static final int course_date_courselist=7491;
        @StringRes
        public static final int course_detail_1v1=7492;
        @StringRes
        public static final int course_detail_1v1_desc_stu=7493;
        @StringRes
        public static final int course_detail_1v1_desc_tch=7494;
        @StringRes
        public static final int course_detail_absent_course=7495;
        @StringRes
        public static final int course_detail_ac_title=7496;
        @StringRes
        public static final int course_detail_ai=7497;
        @StringRes
        public static final int course_detail_ai_desc=7498;
        @StringRes
        public static final int course_detail_ai_dialog_connectcc=7499;
        @StringRes
        public static final int course_detail_ai_dialog_desc=7500;
        @StringRes
        public static final int course_detail_ai_dialog_lock=7501;
        @StringRes
        public static final int course_detail_ai_dialog_not_access_title=7502;
        @StringRes
        public static final int course_detail_ai_dialogue_tips=7503;
        @StringRes
        public static final int course_detail_ai_no=7504;
        @StringRes
        public static final int course_detail_ai_study=7505;
        @StringRes
        public static final int course_detail_ai_tips=7506;
        @StringRes
        public static final int course_detail_ai_tips_btn=7507;
        @StringRes
        public static final int course_detail_already_completed=7508;
        @StringRes
        public static final int course_detail_already_completeda=7509;
        @StringRes
        public static final int course_detail_already_evaluate=7510;
        @StringRes
        public static final int course_detail_bottom_desc=7511;
        @StringRes
        public static final int course_detail_cancel_btn=7512;
        @StringRes
        public static final int course_detail_cancel_error=7513;
        @StringRes
        public static final int course_detail_cancle_class_tips=7514;
        @StringRes
        public static final int course_detail_class_btn=7515;
        @StringRes
        public static final int course_detail_class_click=7516;
        @StringRes
        public static final int course_detail_class_start=7517;
        @StringRes
        public static final int course_detail_class_starting_tips=7518;
        @StringRes
        public static final int course_detail_comment=7519;
        @StringRes
        public static final int course_detail_comment_cn=7520;
        @StringRes
        public static final int course_detail_completed=7521;
        @StringRes
        public static final int course_detail_consume=7522;
        @StringRes
        public static final int course_detail_course_error=7523;
        @StringRes
        public static final int course_detail_course_playback=7524;
        @StringRes
        public static final int course_detail_course_playback_is_invalid=7525;
        @StringRes
        public static final int course_detail_course_playback_to_be_uploaded=7526;
        @StringRes
        public static final int course_detail_coursecancel=7527;
        @StringRes
        public static final int course_detail_coursereport=7528;
        @StringRes
        public static final int course_detail_coursereport_creating=7529;
        @StringRes
        public static final int course_detail_curriculum_evaluation=7530;
        @StringRes
        public static final int course_detail_day_attend_class=7531;
        @StringRes
        public static final int course_detail_download_exercise=7532;
        @StringRes
        public static final int course_detail_enter_ai_class_go=7533;
        @StringRes
        public static final int course_detail_enter_class=7534;
        @StringRes
        public static final int course_detail_evaluate=7535;
        @StringRes
        public static final int course_detail_gachapon=7536;
        @StringRes
        public static final int course_detail_gray_item_tips=7537;
        @StringRes
        public static final int course_detail_growth_card=7538;
        @StringRes
        public static final int course_detail_h_m_attend_class=7539;
        /**
         * This field sits next to course_detail_h_m_attend_class with its own id. The two are
         * separate constants, and code using one does not pick up the other.
         */
        @StringRes
        public static final int course_detail_h_m_attend_class_formatted=7540;
        @StringRes
        public static final int course_detail_hour_attend_class=7541;
        @StringRes
        public static final int course_detail_m_attend_class=7542;
        @StringRes
        public static final int course_detail_make_up_class=7543;
        @StringRes
        public static final int course_detail_make_up_missed_lessons=7544;
        @StringRes
        public static final int course_detail_no_start=7545;
        @StringRes
        public static final int course_detail_picture_click=7546;
        @StringRes
        public static final int course_detail_pre_video=7547;
        @StringRes
        public static final int course_detail_pre_video_num=7548;
        @StringRes
        public static final int course_detail_preview=7549;
        /**
         * This is the last field and the highest value, 7550. A new field takes the next free
         * number only if it is added here in name order; a duplicate value would let two names
         * resolve to the same id without any compile error.
         */
        @StringRes
        public static final int course_detail_preview_btn=7550;
    }
}
