package com.gardenor.community;
import androidx.annotation.StringRes;

/**
 * Holds int constants that identify string resources, grouped under a nested class so call sites
 * read R2.string.name. The class is final and has only static members; at runtime it does nothing
 * but hold numbers.
 */
public final class R2 {

	/**
	 * The nested class is named in lower case so references read like resource references,
	 * R2.string.x; renaming it changes every reference path. Every field is a static final int
	 * with a constant initializer, so each is a compile-time constant and javac copies the number
	 * into each class that uses it. Editing a value here changes nothing in already compiled users
	 * until they are rebuilt too, and a partial rebuild leaves old and new numbers in use side by
	 * side. Because they are constant variables, these fields can also appear in annotation
	 * arguments and switch case labels, which a non-final or computed field could not.
	 */
	public static final class string {
		@StringRes public static final int device_detection_result_fail = 7863;
		@StringRes public static final int device_detection_result_fail_camera = 7864;
		@StringRes public static final int device_detection_result_fail_camera_tips = 7865;
		/**
		 * The numbered tips here are adjacent (7866, 7867), but the sets differ. Mic and sound
		 * have a plain _tips and a _tips_2 with no _1, while wifi has _tips_1 to _tips_3 (7877 to
		 * 7879). Code that picks a tip by index must map each set's actual members rather than add
		 * the index to a base value.
		 */
		@StringRes public static final int device_detection_result_fail_camera_tips_1 = 7866;
		@StringRes public static final int device_detection_result_fail_camera_tips_2 = 7867;
		@StringRes public static final int device_detection_result_fail_mic = 7868;
		@StringRes public static final int device_detection_result_fail_mic_tips = 7869;
		@StringRes public static final int device_detection_result_fail_mic_tips_2 = 7870;
		@StringRes public static final int device_detection_result_fail_sound = 7871;
		@StringRes public static final int device_detection_result_fail_sound_tips = 7872;
		@StringRes public static final int device_detection_result_fail_sound_tips_2 = 7873;
		@StringRes public static final int device_detection_result_fail_tips_set = 7874;
		@StringRes public static final int device_detection_result_fail_wifi = 7875;
		@StringRes public static final int device_detection_result_fail_wifi_tips = 7876;
		@StringRes public static final int device_detection_result_fail_wifi_tips_1 = 7877;
		@StringRes public static final int device_detection_result_fail_wifi_tips_2 = 7878;
		@StringRes public static final int device_detection_result_fail_wifi_tips_3 = 7879;
		@StringRes public static final int device_detection_result_quit = 7880;
		/**
		 * A name is the only link between a call site and its entry, so names are used exactly as
		 * spelled here, including spellings such as succes, enalbe, faild, hybird and canot.
		 * Changing a name breaks every reference to it at compile time.
		 */
		@StringRes public static final int device_detection_result_succes = 7881;
		@StringRes public static final int device_detection_result_succes_tips = 7882;
		@StringRes public static final int device_detection_start_button = 7883;
		@StringRes public static final int device_detection_welcome = 7884;
		@StringRes public static final int device_detection_welcome_tips = 7885;
		@StringRes public static final int diligent_student_award_progress = 7886;
		@StringRes public static final int diligent_study_award_history = 7887;
		@StringRes public static final int diligent_study_award_history_empty = 7888;
		@StringRes public static final int diligent_study_award_title = 7889;
		@StringRes public static final int dlg_content_calendar_permission = 7890;
		@StringRes public static final int dlg_content_set_calendar_permission = 7891;
		@StringRes public static final int dlg_noti_enable_btn_title = 7892;
		@StringRes public static final int dlg_noti_enable_subtitle = 7893;
		@StringRes public static final int dlg_noti_enable_title = 7894;
		@StringRes public static final int dlg_noti_enalbe_subtitles01 = 7895;
		@StringRes public static final int dlg_noti_enalbe_subtitles02 = 7896;
		@StringRes public static final int dlg_noti_enalbe_subtitles03 = 7897;
		@StringRes public static final int dlg_noti_enalbe_titles02 = 7898;
		@StringRes public static final int dlg_noti_enalbe_titles03 = 7899;
		@StringRes public static final int dlg_title_calendar_permission = 7900;
		@StringRes public static final int dlg_title_set_calendar_permission = 7901;
		@StringRes public static final int download_file_fail = 7902;
		@StringRes public static final int download_file_loading = 7903;
		@StringRes public static final int download_file_success = 7904;
		@StringRes public static final int edit_email_example = 7905;
		@StringRes public static final int elf_island_dialogue_permission_agree = 7906;
		@StringRes public static final int elf_island_dialogue_permission_reject = 7907;
		@StringRes public static final int elf_island_dialogue_permission_subtitle = 7908;
		@StringRes public static final int elf_island_dialogue_permission_title = 7909;
		@StringRes public static final int elf_island_enter_next_unit = 7910;
		@StringRes public static final int elf_island_go_to_appoint_button = 7911;
		@StringRes public static final int elf_island_go_to_appoint_title = 7912;
		@StringRes public static final int elf_island_go_to_unlock_button = 7913;
		@StringRes public static final int elf_island_go_to_unlock_title = 7914;
		@StringRes public static final int elf_island_golden_challenge_button = 7915;
		@StringRes public static final int elf_island_golden_challenge_subtitle = 7916;
		@StringRes public static final int elf_island_knowledge_not_title = 7917;
		@StringRes public static final int elf_island_knowledge_title = 7918;
		@StringRes public static final int elf_island_level_test_subtitle = 7919;
		@StringRes public static final int elf_island_loading_title = 7920;
		@StringRes public static final int elf_island_network_faild_default = 7921;
		@StringRes public static final int elf_island_next_level = 7922;
		@StringRes public static final int elf_island_not_appoint_tips = 7923;
		@StringRes public static final int elf_island_receive_reward_faild_default = 7924;
		@StringRes public static final int elf_island_receive_reward_next = 7925;
		@StringRes public static final int elf_island_record_check_button = 7926;
		@StringRes public static final int elf_island_select_unit_cancel = 7927;
		@StringRes public static final int elf_island_select_unit_confirm = 7928;
		@StringRes public static final int elf_island_select_unit_title = 7929;
		@StringRes public static final int elf_island_start_learn_button = 7930;
		@StringRes public static final int elf_island_start_learn_exp = 7931;
		@StringRes public static final int elf_island_start_study_plus_experience = 7932;
		@StringRes public static final int elf_island_start_study_plus_golden_experience = 7933;
		@StringRes public static final int elf_island_unittest_check_button = 7934;
		@StringRes public static final int elf_look_grow = 7935;
		@StringRes public static final int elf_rankList = 7936;
		@StringRes public static final int elf_unit_task_flow_entrance_cd_text = 7937;
		@StringRes public static final int elf_unit_task_popup_cd_title = 7938;
		@StringRes public static final int elf_unit_task_popup_go_btn_title = 7939;
		@StringRes public static final int elf_unit_task_popup_reward_title = 7940;
		@StringRes public static final int elf_unit_task_popup_title = 7941;
		@StringRes public static final int email_banner_btn_submit = 7942;
		@StringRes public static final int email_banner_title = 7943;
		@StringRes public static final int email_bind_apple_channel = 7944;
		@StringRes public static final int email_bind_btn_submit = 7945;
		@StringRes public static final int email_bind_fail = 7946;
		@StringRes public static final int email_bind_google_channel = 7947;
		@StringRes public static final int email_bind_or_other = 7948;
		@StringRes public static final int email_bind_skip = 7949;
		@StringRes public static final int email_bind_subtitle = 7950;
		@StringRes public static final int email_bind_success = 7951;
		@StringRes public static final int email_bind_title = 7952;
		@StringRes public static final int email_code_get_button = 7953;
		@StringRes public static final int email_code_send_failed_tips = 7954;
		@StringRes public static final int email_code_send_success_tips = 7955;
		@StringRes public static final int email_code_send_success_title = 7956;
		@StringRes public static final int email_code_tips_subtitle = 7957;
		@StringRes public static final int email_code_tips_title = 7958;
		@StringRes public static final int email_empty_toast = 7959;
		@StringRes public static final int empty_course_add_consultant = 7960;
		@StringRes public static final int empty_course_contact_consultant = 7961;
		@StringRes public static final int empty_course_free_reservation = 7962;
		@StringRes public static final int empty_course_no_lessons_today = 7963;
		@StringRes public static final int empty_course_no_lessons_yet = 7964;
		@StringRes public static final int empty_course_pending_reservations = 7965;
		@StringRes public static final int enable_overlay_permission = 7966;
		@StringRes public static final int english_good_condition = 7967;
		@StringRes public static final int english_proficiency_test = 7968;
		@StringRes public static final int english_title = 7969;
		@StringRes public static final int error_a11y_label = 7970;
		@StringRes public static final int error_icon_content_description = 7971;
		@StringRes public static final int error_list_failed = 7972;
		@StringRes public static final int evaluate_commit_failed = 7973;
		@StringRes public static final int evaluate_commit_success = 7974;
		@StringRes public static final int evaluate_des = 7975;
		@StringRes public static final int evaluate_introduce = 7976;
		@StringRes public static final int exo_controls_cc_disabled_description = 7977;
		@StringRes public static final int exo_controls_cc_enabled_description = 7978;
		@StringRes public static final int exo_controls_custom_playback_speed = 7979;
		@StringRes public static final int exo_controls_fastforward_description = 7980;
		@StringRes public static final int exo_controls_fullscreen_enter_description = 7981;
		@StringRes public static final int exo_controls_fullscreen_exit_description = 7982;
		@StringRes public static final int exo_controls_hide = 7983;
		@StringRes public static final int exo_controls_next_description = 7984;
		@StringRes public static final int exo_controls_overflow_hide_description = 7985;
		@StringRes public static final int exo_controls_overflow_show_description = 7986;
		@StringRes public static final int exo_controls_pause_description = 7987;
		@StringRes public static final int exo_controls_play_description = 7988;
		@StringRes public static final int exo_controls_playback_speed = 7989;
		@StringRes public static final int exo_controls_previous_description = 7990;
		@StringRes public static final int exo_controls_repeat_all_description = 7991;
		@StringRes public static final int exo_controls_repeat_off_description = 7992;
		@StringRes public static final int exo_controls_repeat_one_description = 7993;
		@StringRes public static final int exo_controls_rewind_description = 7994;
		@StringRes public static final int exo_controls_seek_bar_description = 7995;
		@StringRes public static final int exo_controls_settings_description = 7996;
		@StringRes public static final int exo_controls_show = 7997;
		@StringRes public static final int exo_controls_shuffle_off_description = 7998;
		@StringRes public static final int exo_controls_shuffle_on_description = 7999;
		@StringRes public static final int exo_controls_stop_description = 8000;
		@StringRes public static final int exo_controls_time_placeholder = 8001;
		@StringRes public static final int exo_controls_vr_description = 8002;
		@StringRes public static final int exo_download_completed = 8003;
		@StringRes public static final int exo_download_description = 8004;
		@StringRes public static final int exo_download_downloading = 8005;
		@StringRes public static final int exo_download_failed = 8006;
		@StringRes public static final int exo_download_notification_channel_name = 8007;
		@StringRes public static final int exo_download_paused = 8008;
		@StringRes public static final int exo_download_paused_for_network = 8009;
		@StringRes public static final int exo_download_paused_for_wifi = 8010;
		@StringRes public static final int exo_download_removing = 8011;
		@StringRes public static final int exo_item_list = 8012;
		@StringRes public static final int exo_track_bitrate = 8013;
		@StringRes public static final int exo_track_mono = 8014;
		@StringRes public static final int exo_track_resolution = 8015;
		@StringRes public static final int exo_track_role_alternate = 8016;
		@StringRes public static final int exo_track_role_closed_captions = 8017;
		@StringRes public static final int exo_track_role_commentary = 8018;
		@StringRes public static final int exo_track_role_supplementary = 8019;
		@StringRes public static final int exo_track_selection_auto = 8020;
		@StringRes public static final int exo_track_selection_none = 8021;
		@StringRes public static final int exo_track_selection_title_audio = 8022;
		@StringRes public static final int exo_track_selection_title_text = 8023;
		@StringRes public static final int exo_track_selection_title_video = 8024;
		@StringRes public static final int exo_track_stereo = 8025;
		@StringRes public static final int exo_track_surround = 8026;
		@StringRes public static final int exo_track_surround_5_point_1 = 8027;
		@StringRes public static final int exo_track_surround_7_point_1 = 8028;
		@StringRes public static final int exo_track_unknown = 8029;
		@StringRes public static final int experience_no_receive = 8030;
		@StringRes public static final int experience_select_time = 8031;
		@StringRes public static final int experience_subscribe_btn = 8032;
		@StringRes public static final int experience_subscribe_course_desc = 8033;
		@StringRes public static final int experience_subscribe_course_next_btn = 8034;
		@StringRes public static final int experience_subscribe_course_tips = 8035;
		@StringRes public static final int experience_subscribe_course_title = 8036;
		@StringRes public static final int experience_subscribe_get_now = 8037;
		@StringRes public static final int experience_subscribe_select_class_time = 8038;
		@StringRes public static final int experience_subscribe_success_device = 8039;
		@StringRes public static final int experience_subscribe_success_tips0 = 8040;
		@StringRes public static final int experience_subscribe_success_tips1 = 8041;
		@StringRes public static final int experience_subscribe_success_tips2 = 8042;
		@StringRes public static final int experience_subscribe_title = 8043;
		@StringRes public static final int experience_subscribe_title_right = 8044;
		@StringRes public static final int experience_title = 8045;
		@StringRes public static final int explain_no_announcement_yet = 8046;
		@StringRes public static final int explain_text_announcement_details = 8047;
		@StringRes public static final int explain_text_announcement_list = 8048;
		@StringRes public static final int explain_text_class_announcement = 8049;
		@StringRes public static final int explain_text_class_management = 8050;
		@StringRes public static final int explain_text_class_rank = 8051;
		@StringRes public static final int explain_text_message_do_not_disturb = 8052;
		@StringRes public static final int explain_text_set_avatar_tip = 8053;
		@StringRes public static final int explain_text_share_finish_class = 8054;
		@StringRes public static final int explain_text_someone_me = 8055;
		@StringRes public static final int explain_text_talk_too_short = 8056;
		@StringRes public static final int explain_text_unread_message = 8057;
		@StringRes public static final int exposed_dropdown_menu_content_description = 8058;
		@StringRes public static final int fab_transformation_scrim_behavior = 8059;
		@StringRes public static final int fab_transformation_sheet_behavior = 8060;
		/**
		 * These two are identifiers of string resources, not the app id or token text. The text
		 * itself does not live in this class and is looked up by this number.
		 */
		@StringRes public static final int facebook_app_id = 8061;
		@StringRes public static final int facebook_client_token = 8062;
		@StringRes public static final int fcm_fallback_notification_channel_label = 8063;
		/**
		 * In character-code order, capital letters sort before lower case, but mixed-case names
		 * such as fileSizeSuffix and gigabyteShort still sit where their leading lower-case
		 * letters place them. The first point where they differ from their neighbours is a
		 * lower-case letter.
		 */
		@StringRes public static final int fileSizeSuffix = 8064;
		@StringRes public static final int fix_plan_choose_date_tips = 8065;
		@StringRes public static final int fix_plan_edit_cancel = 8066;
		@StringRes public static final int fix_plan_edit_ok_tips = 8067;
		@StringRes public static final int fix_plan_edit_result_enter = 8068;
		@StringRes public static final int fix_plan_edit_teacher = 8069;
		@StringRes public static final int fix_plan_edit_teacher_fix = 8070;
		@StringRes public static final int fix_plan_edit_time = 8071;
		@StringRes public static final int fix_plan_edit_time_enter = 8072;
		@StringRes public static final int fix_plan_new_tips = 8073;
		/**
		 * The weekday entries follow name order, not calendar order: fri 8074, mon 8075, sat 8076,
		 * sun 8077, th 8078, tu 8079, wen 8080. Computing a day as mon plus an offset gives the
		 * wrong day; for example 8075 + 1 = 8076 is sat, not tu. Map each day to its own constant
		 * explicitly.
		 */
		@StringRes public static final int fix_plan_rate_fri = 8074;
		@StringRes public static final int fix_plan_rate_mon = 8075;
		@StringRes public static final int fix_plan_rate_sat = 8076;
		@StringRes public static final int fix_plan_rate_sun = 8077;
		@StringRes public static final int fix_plan_rate_th = 8078;
		@StringRes public static final int fix_plan_rate_tu = 8079;
		@StringRes public static final int fix_plan_rate_wen = 8080;
		@StringRes public static final int fix_plan_start_date = 8081;
		@StringRes public static final int fm_notification_default_title = 8082;
		@StringRes public static final int fm_play_mode_list_loop = 8083;
		@StringRes public static final int fm_play_mode_single_loop = 8084;
		@StringRes public static final int fm_player_channel_desc = 8085;
		@StringRes public static final int fm_player_channel_name = 8086;
		@StringRes public static final int fm_toast_network_error = 8087;
		@StringRes public static final int fm_toast_playback_failed = 8088;
		@StringRes public static final int format_add_exp = 8089;
		@StringRes public static final int format_add_exp_ar = 8090;
		@StringRes public static final int get_third_email_fail = 8091;
		@StringRes public static final int gift_package_list_empty = 8092;
		@StringRes public static final int gift_package_resource_download_failed = 8093;
		@StringRes public static final int gift_package_resource_download_success = 8094;
		@StringRes public static final int gift_package_resource_type_audio = 8095;
		@StringRes public static final int gift_package_resource_type_pdf = 8096;
		@StringRes public static final int gift_package_resource_type_picture = 8097;
		@StringRes public static final int gift_package_resource_type_video = 8098;
		@StringRes public static final int gigabyteShort = 8099;
		@StringRes public static final int gkid_guide_how_teach_key = 8100;
		@StringRes public static final int gkidunity_click_frequently_tips = 8101;
		@StringRes public static final int gkidunity_config_file_not_found = 8102;
		@StringRes public static final int gkidunity_details_file_not_found = 8103;
		@StringRes public static final int gkidunity_down_error_tips = 8104;
		@StringRes public static final int gkidunity_half_year = 8105;
		@StringRes public static final int gkidunity_no_downloadable = 8106;
		@StringRes public static final int gkidunity_not_completely_downloaded_again = 8107;
		@StringRes public static final int gkidunity_start_fail = 8108;
		@StringRes public static final int gkidunity_user = 8109;
		@StringRes public static final int good_learner_condition = 8110;
		@StringRes public static final int good_learner_share = 8111;
		@StringRes public static final int google_play_uninstall_tips = 8112;
		@StringRes public static final int gravity_center = 8113;
		@StringRes public static final int gravity_left = 8114;
		@StringRes public static final int gravity_right = 8115;
		@StringRes public static final int guide_ai_class_desc_before_one_by_one = 8116;
		@StringRes public static final int guide_bar_hint_big_screen = 8117;
		@StringRes public static final int guide_btn_copy_link_pc = 8118;
		@StringRes public static final int guide_btn_got_it = 8119;
		@StringRes public static final int guide_learn_more_btn = 8120;
		@StringRes public static final int guide_pad_dialog_title = 8121;
		@StringRes public static final int guide_pad_step_login = 8122;
		@StringRes public static final int guide_pad_step_search_app = 8123;
		@StringRes public static final int guide_pad_step_store = 8124;
		@StringRes public static final int guide_pc_dialog_title = 8125;
		@StringRes public static final int guide_pc_step_login = 8126;
		@StringRes public static final int guide_pc_step_search_app = 8127;
		@StringRes public static final int guide_pc_step_store = 8128;
		@StringRes public static final int guide_skip_btn = 8129;
		@StringRes public static final int guide_skip_explain_btn = 8130;
		@StringRes public static final int guide_tab_pad = 8131;
		@StringRes public static final int guide_tab_pc = 8132;
		@StringRes public static final int guide_toast_copied = 8133;
		@StringRes public static final int guide_upgrade_suggestion_desc = 8134;
		@StringRes public static final int guide_upgrade_suggestion_title = 8135;
		@StringRes public static final int h5_play_file_tips = 8136;
		@StringRes public static final int h5_textbook_dialog_btn_leave = 8137;
		@StringRes public static final int h5_textbook_dialog_btn_refresh = 8138;
		@StringRes public static final int hands_up_upper_limited = 8139;
		@StringRes public static final int harmony_ai_canot_class_tips = 8140;
		@StringRes public static final int harmony_end_learn = 8141;
		@StringRes public static final int harmony_next_week = 8142;
		@StringRes public static final int harmony_one_time_not_cancel = 8143;
		@StringRes public static final int harmony_xml_no_more_course = 8144;
		@StringRes public static final int harmony_xml_no_plan = 8145;
		@StringRes public static final int harmony_xml_recent_course = 8146;
		@StringRes public static final int hide_bottom_view_on_scroll_behavior = 8147;
		@StringRes public static final int hms_abort = 8148;
		@StringRes public static final int hms_abort_message = 8149;
		@StringRes public static final int hms_apk_not_installed_hints = 8150;
		@StringRes public static final int hms_bindfaildlg_message = 8151;
		@StringRes public static final int hms_bindfaildlg_title = 8152;
		@StringRes public static final int hms_cancel = 8153;
		@StringRes public static final int hms_check_failure = 8154;
		@StringRes public static final int hms_check_no_update = 8155;
		@StringRes public static final int hms_checking = 8156;
		@StringRes public static final int hms_confirm = 8157;
		@StringRes public static final int hms_download_failure = 8158;
		@StringRes public static final int hms_download_no_space = 8159;
		@StringRes public static final int hms_download_retry = 8160;
		@StringRes public static final int hms_downloading = 8161;
		@StringRes public static final int hms_downloading_loading = 8162;
		@StringRes public static final int hms_downloading_new = 8163;
		@StringRes public static final int hms_gamebox_name = 8164;
		@StringRes public static final int hms_install = 8165;
		@StringRes public static final int hms_install_message = 8166;
		@StringRes public static final int hms_is_spoof = 8167;
		@StringRes public static final int hms_push_channel = 8168;
		@StringRes public static final int hms_push_google = 8169;
		@StringRes public static final int hms_push_vmall = 8170;
		@StringRes public static final int hms_retry = 8171;
		@StringRes public static final int hms_spoof_hints = 8172;
		@StringRes public static final int hms_update = 8173;
		@StringRes public static final int hms_update_continue = 8174;
		@StringRes public static final int hms_update_message = 8175;
		@StringRes public static final int hms_update_message_new = 8176;
		@StringRes public static final int hms_update_nettype = 8177;
		@StringRes public static final int hms_update_title = 8178;
		@StringRes public static final int homework_finish_result = 8179;
		@StringRes public static final int homework_finish_tips = 8180;
		@StringRes public static final int homework_record_picbook = 8181;
		@StringRes public static final int homework_word_added = 8182;
		@StringRes public static final int homework_work_removed = 8183;
		@StringRes public static final int hybird_authorization_cancelled = 8184;
		@StringRes public static final int hybird_authorization_denied = 8185;
		@StringRes public static final int hybird_data_error = 8186;
	}
}
