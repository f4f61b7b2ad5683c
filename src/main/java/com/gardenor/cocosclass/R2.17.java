package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * Holds string resource IDs as compile-time constants, grouped by resource type in nested classes.
 * Every field is static final int with a literal initializer, so javac copies the number into each
 * class that reads it. Changing a value here does nothing for already-compiled callers until they
 * are rebuilt too.
 */
public final class R2 {

    /**
     * Each field name is the identifier callers use, spelled exactly as it stands here, so
     * renaming one breaks every reference to it at compile time. The values are plain ints with no
     * link to the name beyond this declaration. If a number is wrong, the compiler says nothing,
     * and the mistake only shows up at runtime as the wrong text or a failed resource lookup.
     */
    public static final class string {
        @StringRes public static final int classroom_camera_notopen_tips = 7396;
        @StringRes public static final int classroom_change_delegate = 7397;
        @StringRes public static final int classroom_change_teacher_tips = 7398;
        @StringRes public static final int classroom_chat_view_title = 7399;
        @StringRes public static final int classroom_class_starts_in_minutes = 7400;
        @StringRes public static final int classroom_close_my_video = 7401;
        @StringRes public static final int classroom_courseware_load_failed = 7402;
        @StringRes public static final int classroom_end_reminder_force_message = 7403;
        @StringRes public static final int classroom_end_reminder_soft_first_message = 7404;
        @StringRes public static final int classroom_end_reminder_soft_second_message = 7405;
        @StringRes public static final int classroom_enter_again = 7406;
        @StringRes public static final int classroom_enter_again_tips = 7407;
        @StringRes public static final int classroom_kickout_time_not_enter = 7408;
        @StringRes public static final int classroom_load_video_fail_try_again = 7409;
        @StringRes public static final int classroom_member_fail_try_enter_classroom = 7410;
        @StringRes public static final int classroom_mic_notopen_tips = 7411;
        @StringRes public static final int classroom_network_recovery_connecting_classroom = 7412;
        @StringRes public static final int classroom_not_permission_tips = 7413;
        @StringRes public static final int classroom_not_permission_tips2 = 7414;
        @StringRes public static final int classroom_on_the_podium = 7415;
        @StringRes public static final int classroom_open_chat_tips = 7416;
        @StringRes public static final int classroom_open_my_video = 7417;
        @StringRes public static final int classroom_open_permission = 7418;
        @StringRes public static final int classroom_open_permission_btn = 7419;
        @StringRes public static final int classroom_reminder_before_class = 7420;
        @StringRes public static final int classroom_reminder_open_mic = 7421;
        @StringRes public static final int classroom_reminder_silent_mode = 7422;
        @StringRes public static final int classroom_tip_closed_camera = 7423;
        @StringRes public static final int classroom_tip_needopen_camera = 7424;
        @StringRes public static final int classroom_tool_title_cancle = 7425;
        @StringRes public static final int classroom_tool_title_feedback = 7426;
        @StringRes public static final int classroom_tool_title_pencil = 7427;
        @StringRes public static final int classroom_tool_title_rotation = 7428;
        @StringRes public static final int classroom_tryagain_out = 7429;
        /**
         * The classroom_ block ends just above. From here the names leave that prefix, but
         * numbering carries straight on without a gap: the last classroom_ entry is 7429 and this
         * one is 7430.
         */
        @StringRes public static final int clear_cache_ok = 7430;
        @StringRes public static final int clear_text_end_icon_content_description = 7431;
        @StringRes public static final int clouddev_sdk_version_name = 7432;
        @StringRes public static final int cocos_detail_dialog_btn_pdf = 7433;
        @StringRes public static final int cocos_detail_dialog_btn_try = 7434;
        @StringRes public static final int cocos_detail_dialog_title = 7435;
        @StringRes public static final int cocos_preview_countdown_desc = 7436;
        /**
         * Entries with the com_facebook_ prefix sit in the same alphabetical run as the rest and
         * take the next consecutive numbers like any other name. Their values follow the ordering
         * of this file only.
         */
        @StringRes public static final int com_facebook_device_auth_instructions = 7437;
        @StringRes public static final int com_facebook_dialogloginactivity_ok_button = 7438;
        @StringRes public static final int com_facebook_image_download_unknown_error = 7439;
        @StringRes public static final int com_facebook_internet_permission_error_message = 7440;
        @StringRes public static final int com_facebook_internet_permission_error_title = 7441;
        @StringRes public static final int com_facebook_like_button_liked = 7442;
        @StringRes public static final int com_facebook_like_button_not_liked = 7443;
        @StringRes public static final int com_facebook_loading = 7444;
        @StringRes public static final int com_facebook_loginview_cancel_action = 7445;
        @StringRes public static final int com_facebook_loginview_log_in_button = 7446;
        @StringRes public static final int com_facebook_loginview_log_in_button_continue = 7447;
        @StringRes public static final int com_facebook_loginview_log_in_button_long = 7448;
        @StringRes public static final int com_facebook_loginview_log_out_action = 7449;
        @StringRes public static final int com_facebook_loginview_log_out_button = 7450;
        @StringRes public static final int com_facebook_loginview_logged_in_as = 7451;
        @StringRes public static final int com_facebook_loginview_logged_in_using_facebook = 7452;
        @StringRes public static final int com_facebook_requesterror_password_changed = 7453;
        @StringRes public static final int com_facebook_requesterror_permissions = 7454;
        @StringRes public static final int com_facebook_requesterror_reconnect = 7455;
        @StringRes public static final int com_facebook_send_button_text = 7456;
        @StringRes public static final int com_facebook_share_button_text = 7457;
        @StringRes public static final int com_facebook_smart_device_instructions = 7458;
        @StringRes public static final int com_facebook_smart_device_instructions_or = 7459;
        @StringRes public static final int com_facebook_smart_login_confirmation_cancel = 7460;
        @StringRes public static final int com_facebook_smart_login_confirmation_continue_as = 7461;
        @StringRes public static final int com_facebook_smart_login_confirmation_title = 7462;
        @StringRes public static final int com_facebook_tooltip_default = 7463;
        @StringRes public static final int comment_strongness_condition = 7464;
        @StringRes public static final int commnity_xml_latest_activities = 7465;
        @StringRes public static final int commnity_xml_view_all_pending_courses = 7466;
        @StringRes public static final int common_beijing = 7467;
        @StringRes public static final int common_btn_ignore = 7468;
        @StringRes public static final int common_btn_text_next = 7469;
        @StringRes public static final int common_click_reload = 7470;
        @StringRes public static final int common_close_btn = 7471;
        @StringRes public static final int common_course_times = 7472;
        @StringRes public static final int common_cove_empty = 7473;
        @StringRes public static final int common_data_load_fail_try_again = 7474;
        @StringRes public static final int common_dialog_cancel_btn = 7475;
        @StringRes public static final int common_dialog_cancel_course_desc = 7476;
        @StringRes public static final int common_dialog_cancel_success = 7477;
        @StringRes public static final int common_dialog_confirm_btn = 7478;
        @StringRes public static final int common_dialog_confirm_button = 7479;
        @StringRes public static final int common_dialog_desc_exit_classroom = 7480;
        @StringRes public static final int common_dialog_go_it_btn = 7481;
        @StringRes public static final int common_dialog_later = 7482;
        @StringRes public static final int common_dialog_ok_btn = 7483;
        @StringRes public static final int common_dialog_photo_tips = 7484;
        @StringRes public static final int common_dialog_set = 7485;
        @StringRes public static final int common_dialog_title_reminder = 7486;
        @StringRes public static final int common_downing = 7487;
        @StringRes public static final int common_empty_text = 7488;
        @StringRes public static final int common_exit_account = 7489;
        @StringRes public static final int common_exit_app = 7490;
        @StringRes public static final int common_exit_dialog_account = 7491;
        @StringRes public static final int common_free_user_limit = 7492;
        /**
         * The common_google_play_services_ entries fall in alphabetical order between
         * common_free_user_limit and common_hour. That is why they take 7493 through 7507 rather
         * than forming a separate range.
         */
        @StringRes public static final int common_google_play_services_enable_button = 7493;
        @StringRes public static final int common_google_play_services_enable_text = 7494;
        @StringRes public static final int common_google_play_services_enable_title = 7495;
        @StringRes public static final int common_google_play_services_install_button = 7496;
        @StringRes public static final int common_google_play_services_install_text = 7497;
        @StringRes public static final int common_google_play_services_install_title = 7498;
        @StringRes public static final int common_google_play_services_notification_channel_name = 7499;
        @StringRes public static final int common_google_play_services_notification_ticker = 7500;
        @StringRes public static final int common_google_play_services_unknown_issue = 7501;
        @StringRes public static final int common_google_play_services_unsupported_text = 7502;
        @StringRes public static final int common_google_play_services_update_button = 7503;
        @StringRes public static final int common_google_play_services_update_text = 7504;
        @StringRes public static final int common_google_play_services_update_title = 7505;
        @StringRes public static final int common_google_play_services_updating_text = 7506;
        @StringRes public static final int common_google_play_services_wear_update_text = 7507;
        @StringRes public static final int common_hour = 7508;
        @StringRes public static final int common_language_title = 7509;
        @StringRes public static final int common_loading = 7510;
        @StringRes public static final int common_loading_more = 7511;
        @StringRes public static final int common_loading_no_more = 7512;
        @StringRes public static final int common_message_unread = 7513;
        @StringRes public static final int common_modification_failed_again = 7514;
        @StringRes public static final int common_modified_suc = 7515;
        @StringRes public static final int common_not_open_btn = 7516;
        @StringRes public static final int common_open_btn = 7517;
        @StringRes public static final int common_open_on_phone = 7518;
        @StringRes public static final int common_operation_failed_try = 7519;
        @StringRes public static final int common_page_empty_content = 7520;
        @StringRes public static final int common_pull_down_refreshing = 7521;
        @StringRes public static final int common_pull_down_to_refresh = 7522;
        @StringRes public static final int common_refresh_complete = 7523;
        @StringRes public static final int common_release_to_refresh = 7524;
        @StringRes public static final int common_rigth_arrow = 7525;
        @StringRes public static final int common_save_changes_btn = 7526;
        @StringRes public static final int common_service_hotline_tips = 7527;
        @StringRes public static final int common_share_fail = 7528;
        @StringRes public static final int common_share_no_this_type = 7529;
        @StringRes public static final int common_share_success = 7530;
        @StringRes public static final int common_signin_button_text = 7531;
        @StringRes public static final int common_signin_button_text_long = 7532;
        @StringRes public static final int common_submit_btn = 7533;
        @StringRes public static final int common_tag_all = 7534;
        @StringRes public static final int common_task_loading = 7535;
        @StringRes public static final int common_think_again = 7536;
        @StringRes public static final int common_time_today = 7537;
        @StringRes public static final int common_tips_continue = 7538;
        @StringRes public static final int common_tips_data_size = 7539;
        @StringRes public static final int common_tips_wifi_dis = 7540;
        @StringRes public static final int common_title_dialog_desc = 7541;
        @StringRes public static final int common_title_reminder = 7542;
        @StringRes public static final int common_title_share = 7543;
        @StringRes public static final int common_translate = 7544;
        @StringRes public static final int community_activity = 7545;
        @StringRes public static final int community_msg_red_tips = 7546;
        @StringRes public static final int community_post_id_empty = 7547;
        @StringRes public static final int community_share_date_error_again = 7548;
        @StringRes public static final int competition_detail_analyze_recordings = 7549;
        @StringRes public static final int competition_detail_bottom_tips = 7550;
        @StringRes public static final int competition_detail_bottom_tips_demo = 7551;
        @StringRes public static final int competition_detail_bottom_tips_finish = 7552;
        @StringRes public static final int competition_detail_bottom_tips_record = 7553;
        @StringRes public static final int competition_detail_bottom_tips_tips = 7554;
        @StringRes public static final int competition_detail_completed = 7555;
        @StringRes public static final int competition_detail_confirm_record = 7556;
        @StringRes public static final int competition_detail_countdown = 7557;
        @StringRes public static final int competition_detail_dialog_desc = 7558;
        @StringRes public static final int competition_detail_dialog_title = 7559;
        /**
         * The digits in this name are part of the identifier as written. The resource ID is 7560,
         * which is its place in the sequence and has nothing to do with the digits in the name.
         */
        @StringRes public static final int competition_detail_error_68682 = 7560;
        @StringRes public static final int competition_detail_evaluator_fail = 7561;
        @StringRes public static final int competition_detail_finish_record = 7562;
        @StringRes public static final int competition_detail_load_image_error = 7563;
        @StringRes public static final int competition_detail_next = 7564;
        @StringRes public static final int competition_detail_pause_record = 7565;
        @StringRes public static final int competition_detail_play_record = 7566;
        @StringRes public static final int competition_detail_re_record = 7567;
        @StringRes public static final int competition_detail_record_analysis = 7568;
        @StringRes public static final int competition_detail_record_error = 7569;
        @StringRes public static final int competition_detail_record_time_limit_tips = 7570;
        @StringRes public static final int competition_detail_sample_Introduction = 7571;
        @StringRes public static final int competition_detail_sample_Introduction_pause = 7572;
        @StringRes public static final int competition_detail_sample_Introduction_play = 7573;
        @StringRes public static final int competition_detail_skip_tips = 7574;
        @StringRes public static final int competition_detail_start_exercise = 7575;
        @StringRes public static final int competition_detail_start_time_tips = 7576;
        @StringRes public static final int competition_detail_stop_tips = 7577;
        @StringRes public static final int competition_detail_tips = 7578;
        @StringRes public static final int competition_detail_title = 7579;
        @StringRes public static final int competition_detail_unable_playback = 7580;
        @StringRes public static final int competition_exercise_selection_title = 7581;
        @StringRes public static final int competition_language_spoken_title = 7582;
        @StringRes public static final int competition_level_selection_title = 7583;
        @StringRes public static final int competition_not_permission_tips = 7584;
        @StringRes public static final int competition_selection_start_competition = 7585;
        @StringRes public static final int competition_selection_start_exercise = 7586;
        @StringRes public static final int complete_evaluation_expired = 7587;
        @StringRes public static final int complete_homework = 7588;
        @StringRes public static final int complete_lesson_tab = 7589;
        @StringRes public static final int complete_no_report = 7590;
        @StringRes public static final int complete_report = 7591;
        @StringRes public static final int complete_report_generating = 7592;
        @StringRes public static final int complete_sentence_count = 7593;
        @StringRes public static final int complete_star_collection = 7594;
        @StringRes public static final int complete_word_count = 7595;
        @StringRes public static final int confirm_appoint_dialog_info = 7596;
        @StringRes public static final int confirm_appointment_btn = 7597;
        @StringRes public static final int confirm_appointment_learning_style = 7598;
        @StringRes public static final int confirm_appointment_tips = 7599;
        @StringRes public static final int confirm_appointment_title = 7600;
        @StringRes public static final int continue_appoint_btn = 7601;
        @StringRes public static final int course_action_cancel = 7602;
        @StringRes public static final int course_action_cancel_fail_tip = 7603;
        @StringRes public static final int course_action_cancel_success = 7604;
        @StringRes public static final int course_action_cancel_title = 7605;
        @StringRes public static final int course_action_change_after = 7606;
        @StringRes public static final int course_action_change_before = 7607;
        @StringRes public static final int course_action_change_teacher = 7608;
        @StringRes public static final int course_action_change_teacher_fail_tip = 7609;
        @StringRes public static final int course_action_change_teacher_list_tip = 7610;
        @StringRes public static final int course_action_change_teacher_page_title = 7611;
        @StringRes public static final int course_action_change_teacher_success = 7612;
        @StringRes public static final int course_action_change_teacher_title = 7613;
        @StringRes public static final int course_action_change_time = 7614;
        @StringRes public static final int course_action_change_time_confirm = 7615;
        @StringRes public static final int course_action_change_time_fail_tip = 7616;
        @StringRes public static final int course_action_change_time_success = 7617;
        @StringRes public static final int course_action_change_time_tip = 7618;
        @StringRes public static final int course_action_change_time_title = 7619;
        @StringRes public static final int course_action_change_to = 7620;
        @StringRes public static final int course_action_choose_time_tip = 7621;
        @StringRes public static final int course_action_confirm = 7622;
        @StringRes public static final int course_action_not_cancel = 7623;
        @StringRes public static final int course_action_restriction_hint = 7624;
        @StringRes public static final int course_action_select = 7625;
        @StringRes public static final int course_action_select_teacher = 7626;
        @StringRes public static final int course_action_teacher_leave_hint = 7627;
        @StringRes public static final int course_action_teacher_leave_hint_restricted = 7628;
        @StringRes public static final int course_action_teacher_quit_hint = 7629;
        @StringRes public static final int course_action_teacher_quit_hint_restricted = 7630;
        @StringRes public static final int course_after_class_exercises = 7631;
        @StringRes public static final int course_appoint_create_list = 7632;
        @StringRes public static final int course_appoint_duplicate_text = 7633;
        @StringRes public static final int course_cancel_tips_fail = 7634;
        @StringRes public static final int course_card_baby = 7635;
        @StringRes public static final int course_card_sucess_tips = 7636;
        @StringRes public static final int course_card_tips = 7637;
        @StringRes public static final int course_change_class_mode_type = 7638;
        @StringRes public static final int course_class_mode_type = 7639;
        @StringRes public static final int course_class_mode_type_ac = 7640;
        @StringRes public static final int course_class_mode_type_ac_desc = 7641;
        @StringRes public static final int course_class_mode_type_ac_long = 7642;
        @StringRes public static final int course_class_mode_type_not_selected = 7643;
        @StringRes public static final int course_clocked_in = 7644;
        @StringRes public static final int course_collect_open_class = 7645;
        @StringRes public static final int course_cost_card_times = 7646;
        @StringRes public static final int course_cost_lesson_times = 7647;
        @StringRes public static final int course_date_bindteacher = 7648;
        @StringRes public static final int course_date_bindteacher_btntext = 7649;
        @StringRes public static final int course_date_bindteacher_confirm_text = 7650;
        @StringRes public static final int course_date_bindteacher_confirm_tip = 7651;
        @StringRes public static final int course_date_bindteacher_everyweek = 7652;
        @StringRes public static final int course_date_bindteacher_failed = 7653;
        @StringRes public static final int course_date_bindteacher_open = 7654;
        @StringRes public static final int course_date_bindteacher_time = 7655;
        @StringRes public static final int course_date_bindteacher_time_list = 7656;
        @StringRes public static final int course_date_courselist = 7657;
        @StringRes public static final int course_detail_1v1 = 7658;
        @StringRes public static final int course_detail_1v1_desc_stu = 7659;
        @StringRes public static final int course_detail_1v1_desc_tch = 7660;
        @StringRes public static final int course_detail_absent_course = 7661;
        @StringRes public static final int course_detail_ac_title = 7662;
        @StringRes public static final int course_detail_ai = 7663;
        @StringRes public static final int course_detail_ai_desc = 7664;
        @StringRes public static final int course_detail_ai_dialog_connectcc = 7665;
        @StringRes public static final int course_detail_ai_dialog_desc = 7666;
        @StringRes public static final int course_detail_ai_dialog_lock = 7667;
        @StringRes public static final int course_detail_ai_dialog_not_access_title = 7668;
        @StringRes public static final int course_detail_ai_dialogue_tips = 7669;
        @StringRes public static final int course_detail_ai_no = 7670;
        @StringRes public static final int course_detail_ai_study = 7671;
        @StringRes public static final int course_detail_ai_tips = 7672;
        @StringRes public static final int course_detail_ai_tips_btn = 7673;
        @StringRes public static final int course_detail_already_completed = 7674;
        @StringRes public static final int course_detail_already_completeda = 7675;
        @StringRes public static final int course_detail_already_evaluate = 7676;
        @StringRes public static final int course_detail_bottom_desc = 7677;
        @StringRes public static final int course_detail_cancel_btn = 7678;
        @StringRes public static final int course_detail_cancel_error = 7679;
        @StringRes public static final int course_detail_cancle_class_tips = 7680;
        @StringRes public static final int course_detail_class_btn = 7681;
        @StringRes public static final int course_detail_class_click = 7682;
        @StringRes public static final int course_detail_class_start = 7683;
        @StringRes public static final int course_detail_class_starting_tips = 7684;
        @StringRes public static final int course_detail_comment = 7685;
        @StringRes public static final int course_detail_comment_cn = 7686;
        @StringRes public static final int course_detail_completed = 7687;
        @StringRes public static final int course_detail_consume = 7688;
        @StringRes public static final int course_detail_course_error = 7689;
        @StringRes public static final int course_detail_course_playback = 7690;
        @StringRes public static final int course_detail_course_playback_is_invalid = 7691;
        @StringRes public static final int course_detail_course_playback_to_be_uploaded = 7692;
        @StringRes public static final int course_detail_coursecancel = 7693;
        @StringRes public static final int course_detail_coursereport = 7694;
        @StringRes public static final int course_detail_coursereport_creating = 7695;
        @StringRes public static final int course_detail_curriculum_evaluation = 7696;
        @StringRes public static final int course_detail_day_attend_class = 7697;
        @StringRes public static final int course_detail_download_exercise = 7698;
        @StringRes public static final int course_detail_enter_ai_class_go = 7699;
        @StringRes public static final int course_detail_enter_class = 7700;
        @StringRes public static final int course_detail_evaluate = 7701;
        @StringRes public static final int course_detail_gachapon = 7702;
        @StringRes public static final int course_detail_gray_item_tips = 7703;
        @StringRes public static final int course_detail_growth_card = 7704;
        @StringRes public static final int course_detail_h_m_attend_class = 7705;
        /**
         * A name differing from its neighbour only by a suffix is still a separate resource with
         * its own ID (7705 versus 7706). Swapping the two constants compiles cleanly but shows the
         * other string.
         */
        @StringRes public static final int course_detail_h_m_attend_class_formatted = 7706;
        @StringRes public static final int course_detail_hour_attend_class = 7707;
        @StringRes public static final int course_detail_m_attend_class = 7708;
        @StringRes public static final int course_detail_make_up_class = 7709;
        @StringRes public static final int course_detail_make_up_missed_lessons = 7710;
        @StringRes public static final int course_detail_no_start = 7711;
        @StringRes public static final int course_detail_picture_click = 7712;
        @StringRes public static final int course_detail_pre_video = 7713;
        @StringRes public static final int course_detail_pre_video_num = 7714;
        @StringRes public static final int course_detail_preview = 7715;
        @StringRes public static final int course_detail_preview_btn = 7716;
        @StringRes public static final int course_detail_preview_click = 7717;
        @StringRes public static final int course_detail_punch_the_clock = 7718;
        @StringRes public static final int course_detail_re_record = 7719;
        /**
         * Last entry. 7720 - 7396 + 1 = 325 string IDs in this class, with no gaps. A new entry
         * placed anywhere but the end would shift every later value, and callers compiled against
         * the old numbers would then read the wrong strings.
         */
        @StringRes public static final int course_detail_read = 7720;
    }
}
