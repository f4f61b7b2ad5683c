package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * This file shows one part of the larger R2 class, which holds the generated resource
 * identifiers. This part holds the string resource identifiers for device detection,
 * elf island, email, exo player, gift package, gkid, hms and homework text.
 */
public final class R2 {

    /**
     * Field names are kept exactly as spelled, because callers refer to an entry only by its name,
     * as R2.string.name, the same shape as a platform R reference. Every field is a static final
     * int with a literal initializer, so each one is a compile-time constant. javac copies the
     * value into every class that reads it, and such a field may be used as an annotation argument
     * or a switch case label. If a number here changes, already compiled callers keep the old
     * value until they are compiled again.
     */
    public static final class string {
        @StringRes
        public static final int device_detection_result_fail_camera_tips_2 = 8033;
        @StringRes
        public static final int device_detection_result_fail_mic = 8034;
        @StringRes
        public static final int device_detection_result_fail_mic_tips = 8035;
        @StringRes
        public static final int device_detection_result_fail_mic_tips_2 = 8036;
        @StringRes
        public static final int device_detection_result_fail_sound = 8037;
        @StringRes
        public static final int device_detection_result_fail_sound_tips = 8038;
        @StringRes
        public static final int device_detection_result_fail_sound_tips_2 = 8039;
        @StringRes
        public static final int device_detection_result_fail_tips_set = 8040;
        /**
         * The suffix digits are part of the names, not indices. The wifi group has _tips, _tips_1,
         * _tips_2 and _tips_3 (8042 to 8045), while the mic and sound groups have only _tips and
         * _tips_2. A name built from a counter would therefore miss or mismatch entries.
         */
        @StringRes
        public static final int device_detection_result_fail_wifi = 8041;
        @StringRes
        public static final int device_detection_result_fail_wifi_tips = 8042;
        @StringRes
        public static final int device_detection_result_fail_wifi_tips_1 = 8043;
        @StringRes
        public static final int device_detection_result_fail_wifi_tips_2 = 8044;
        @StringRes
        public static final int device_detection_result_fail_wifi_tips_3 = 8045;
        @StringRes
        public static final int device_detection_result_quit = 8046;
        @StringRes
        public static final int device_detection_result_succes = 8047;
        @StringRes
        public static final int device_detection_result_succes_tips = 8048;
        @StringRes
        public static final int device_detection_start_button = 8049;
        @StringRes
        public static final int device_detection_welcome = 8050;
        @StringRes
        public static final int device_detection_welcome_tips = 8051;
        @StringRes
        public static final int diligent_student_award_progress = 8052;
        @StringRes
        public static final int diligent_study_award_history = 8053;
        @StringRes
        public static final int diligent_study_award_history_empty = 8054;
        @StringRes
        public static final int diligent_study_award_title = 8055;
        @StringRes
        public static final int dlg_content_calendar_permission = 8056;
        @StringRes
        public static final int dlg_content_set_calendar_permission = 8057;
        @StringRes
        public static final int dlg_noti_enable_btn_title = 8058;
        @StringRes
        public static final int dlg_noti_enable_subtitle = 8059;
        @StringRes
        public static final int dlg_noti_enable_title = 8060;
        /**
         * The dlg_noti_enalbe_ entries (8061 to 8065) are separate ids from the dlg_noti_enable_
         * entries above (8058 to 8060). Callers must use each spelling exactly as it stands, since
         * the two groups do not alias each other.
         */
        @StringRes
        public static final int dlg_noti_enalbe_subtitles01 = 8061;
        @StringRes
        public static final int dlg_noti_enalbe_subtitles02 = 8062;
        @StringRes
        public static final int dlg_noti_enalbe_subtitles03 = 8063;
        @StringRes
        public static final int dlg_noti_enalbe_titles02 = 8064;
        @StringRes
        public static final int dlg_noti_enalbe_titles03 = 8065;
        @StringRes
        public static final int dlg_title_calendar_permission = 8066;
        @StringRes
        public static final int dlg_title_set_calendar_permission = 8067;
        @StringRes
        public static final int done = 8068;
        @StringRes
        public static final int download_file_fail = 8069;
        @StringRes
        public static final int download_file_loading = 8070;
        @StringRes
        public static final int download_file_success = 8071;
        @StringRes
        public static final int edit_email_example = 8072;
        @StringRes
        public static final int elf_island_dialogue_permission_agree = 8073;
        @StringRes
        public static final int elf_island_dialogue_permission_reject = 8074;
        @StringRes
        public static final int elf_island_dialogue_permission_subtitle = 8075;
        @StringRes
        public static final int elf_island_dialogue_permission_title = 8076;
        @StringRes
        public static final int elf_island_enter_next_unit = 8077;
        @StringRes
        public static final int elf_island_go_to_appoint_button = 8078;
        @StringRes
        public static final int elf_island_go_to_appoint_title = 8079;
        @StringRes
        public static final int elf_island_go_to_unlock_button = 8080;
        @StringRes
        public static final int elf_island_go_to_unlock_title = 8081;
        @StringRes
        public static final int elf_island_golden_challenge_button = 8082;
        @StringRes
        public static final int elf_island_golden_challenge_subtitle = 8083;
        @StringRes
        public static final int elf_island_knowledge_not_title = 8084;
        @StringRes
        public static final int elf_island_knowledge_title = 8085;
        @StringRes
        public static final int elf_island_level_test_subtitle = 8086;
        @StringRes
        public static final int elf_island_loading_title = 8087;
        /**
         * This name and elf_island_receive_reward_faild_default below are used exactly as spelled.
         * Their ids, 8088 and 8091, sit among the other elf_island_ entries only because of name
         * order.
         */
        @StringRes
        public static final int elf_island_network_faild_default = 8088;
        @StringRes
        public static final int elf_island_next_level = 8089;
        @StringRes
        public static final int elf_island_not_appoint_tips = 8090;
        @StringRes
        public static final int elf_island_receive_reward_faild_default = 8091;
        @StringRes
        public static final int elf_island_receive_reward_next = 8092;
        @StringRes
        public static final int elf_island_record_check_button = 8093;
        @StringRes
        public static final int elf_island_select_unit_cancel = 8094;
        @StringRes
        public static final int elf_island_select_unit_confirm = 8095;
        @StringRes
        public static final int elf_island_select_unit_title = 8096;
        @StringRes
        public static final int elf_island_start_learn_button = 8097;
        @StringRes
        public static final int elf_island_start_learn_exp = 8098;
        @StringRes
        public static final int elf_island_start_study_plus_experience = 8099;
        @StringRes
        public static final int elf_island_start_study_plus_golden_experience = 8100;
        @StringRes
        public static final int elf_island_unittest_check_button = 8101;
        @StringRes
        public static final int elf_look_grow = 8102;
        @StringRes
        public static final int elf_rankList = 8103;
        @StringRes
        public static final int elf_unit_task_flow_entrance_cd_text = 8104;
        @StringRes
        public static final int elf_unit_task_popup_cd_title = 8105;
        @StringRes
        public static final int elf_unit_task_popup_go_btn_title = 8106;
        @StringRes
        public static final int elf_unit_task_popup_reward_title = 8107;
        @StringRes
        public static final int elf_unit_task_popup_title = 8108;
        @StringRes
        public static final int email_banner_btn_submit = 8109;
        @StringRes
        public static final int email_banner_title = 8110;
        @StringRes
        public static final int email_bind_apple_channel = 8111;
        @StringRes
        public static final int email_bind_btn_submit = 8112;
        @StringRes
        public static final int email_bind_fail = 8113;
        @StringRes
        public static final int email_bind_google_channel = 8114;
        @StringRes
        public static final int email_bind_or_other = 8115;
        @StringRes
        public static final int email_bind_skip = 8116;
        @StringRes
        public static final int email_bind_subtitle = 8117;
        @StringRes
        public static final int email_bind_success = 8118;
        @StringRes
        public static final int email_bind_title = 8119;
        @StringRes
        public static final int email_code_get_button = 8120;
        @StringRes
        public static final int email_code_send_failed_tips = 8121;
        @StringRes
        public static final int email_code_send_success_tips = 8122;
        @StringRes
        public static final int email_code_send_success_title = 8123;
        @StringRes
        public static final int email_code_tips_subtitle = 8124;
        @StringRes
        public static final int email_code_tips_title = 8125;
        @StringRes
        public static final int email_empty_toast = 8126;
        @StringRes
        public static final int empty_course_add_consultant = 8127;
        @StringRes
        public static final int empty_course_contact_consultant = 8128;
        @StringRes
        public static final int empty_course_free_reservation = 8129;
        @StringRes
        public static final int empty_course_no_lessons_today = 8130;
        @StringRes
        public static final int empty_course_no_lessons_yet = 8131;
        @StringRes
        public static final int empty_course_pending_reservations = 8132;
        @StringRes
        public static final int enable_overlay_permission = 8133;
        @StringRes
        public static final int english_good_condition = 8134;
        @StringRes
        public static final int english_proficiency_test = 8135;
        @StringRes
        public static final int english_title = 8136;
        @StringRes
        public static final int error_a11y_label = 8137;
        @StringRes
        public static final int error_icon_content_description = 8138;
        @StringRes
        public static final int error_list_failed = 8139;
        @StringRes
        public static final int evaluate_commit_failed = 8140;
        @StringRes
        public static final int evaluate_commit_success = 8141;
        @StringRes
        public static final int evaluate_des = 8142;
        @StringRes
        public static final int evaluate_introduce = 8143;
        /**
         * The exo_ entries form one contiguous run from 8144 to 8196, 53 ids in name order. The
         * exo_controls_, exo_download_ and exo_track_ groups follow each other without gaps.
         */
        @StringRes
        public static final int exo_controls_cc_disabled_description = 8144;
        @StringRes
        public static final int exo_controls_cc_enabled_description = 8145;
        @StringRes
        public static final int exo_controls_custom_playback_speed = 8146;
        @StringRes
        public static final int exo_controls_fastforward_description = 8147;
        @StringRes
        public static final int exo_controls_fullscreen_enter_description = 8148;
        @StringRes
        public static final int exo_controls_fullscreen_exit_description = 8149;
        @StringRes
        public static final int exo_controls_hide = 8150;
        @StringRes
        public static final int exo_controls_next_description = 8151;
        @StringRes
        public static final int exo_controls_overflow_hide_description = 8152;
        @StringRes
        public static final int exo_controls_overflow_show_description = 8153;
        @StringRes
        public static final int exo_controls_pause_description = 8154;
        @StringRes
        public static final int exo_controls_play_description = 8155;
        @StringRes
        public static final int exo_controls_playback_speed = 8156;
        @StringRes
        public static final int exo_controls_previous_description = 8157;
        @StringRes
        public static final int exo_controls_repeat_all_description = 8158;
        @StringRes
        public static final int exo_controls_repeat_off_description = 8159;
        @StringRes
        public static final int exo_controls_repeat_one_description = 8160;
        @StringRes
        public static final int exo_controls_rewind_description = 8161;
        @StringRes
        public static final int exo_controls_seek_bar_description = 8162;
        @StringRes
        public static final int exo_controls_settings_description = 8163;
        @StringRes
        public static final int exo_controls_show = 8164;
        @StringRes
        public static final int exo_controls_shuffle_off_description = 8165;
        @StringRes
        public static final int exo_controls_shuffle_on_description = 8166;
        @StringRes
        public static final int exo_controls_stop_description = 8167;
        @StringRes
        public static final int exo_controls_time_placeholder = 8168;
        @StringRes
        public static final int exo_controls_vr_description = 8169;
        @StringRes
        public static final int exo_download_completed = 8170;
        @StringRes
        public static final int exo_download_description = 8171;
        @StringRes
        public static final int exo_download_downloading = 8172;
        @StringRes
        public static final int exo_download_failed = 8173;
        @StringRes
        public static final int exo_download_notification_channel_name = 8174;
        @StringRes
        public static final int exo_download_paused = 8175;
        @StringRes
        public static final int exo_download_paused_for_network = 8176;
        @StringRes
        public static final int exo_download_paused_for_wifi = 8177;
        @StringRes
        public static final int exo_download_removing = 8178;
        @StringRes
        public static final int exo_item_list = 8179;
        @StringRes
        public static final int exo_track_bitrate = 8180;
        @StringRes
        public static final int exo_track_mono = 8181;
        @StringRes
        public static final int exo_track_resolution = 8182;
        @StringRes
        public static final int exo_track_role_alternate = 8183;
        @StringRes
        public static final int exo_track_role_closed_captions = 8184;
        @StringRes
        public static final int exo_track_role_commentary = 8185;
        @StringRes
        public static final int exo_track_role_supplementary = 8186;
        @StringRes
        public static final int exo_track_selection_auto = 8187;
        @StringRes
        public static final int exo_track_selection_none = 8188;
        @StringRes
        public static final int exo_track_selection_title_audio = 8189;
        @StringRes
        public static final int exo_track_selection_title_text = 8190;
        @StringRes
        public static final int exo_track_selection_title_video = 8191;
        @StringRes
        public static final int exo_track_stereo = 8192;
        @StringRes
        public static final int exo_track_surround = 8193;
        @StringRes
        public static final int exo_track_surround_5_point_1 = 8194;
        @StringRes
        public static final int exo_track_surround_7_point_1 = 8195;
        @StringRes
        public static final int exo_track_unknown = 8196;
        @StringRes
        public static final int experience_no_receive = 8197;
        @StringRes
        public static final int experience_select_time = 8198;
        @StringRes
        public static final int experience_subscribe_btn = 8199;
        @StringRes
        public static final int experience_subscribe_course_desc = 8200;
        @StringRes
        public static final int experience_subscribe_course_next_btn = 8201;
        @StringRes
        public static final int experience_subscribe_course_tips = 8202;
        @StringRes
        public static final int experience_subscribe_course_title = 8203;
        @StringRes
        public static final int experience_subscribe_get_now = 8204;
        @StringRes
        public static final int experience_subscribe_select_class_time = 8205;
        @StringRes
        public static final int experience_subscribe_success_device = 8206;
        @StringRes
        public static final int experience_subscribe_success_tips0 = 8207;
        @StringRes
        public static final int experience_subscribe_success_tips1 = 8208;
        @StringRes
        public static final int experience_subscribe_success_tips2 = 8209;
        @StringRes
        public static final int experience_subscribe_title = 8210;
        @StringRes
        public static final int experience_subscribe_title_right = 8211;
        @StringRes
        public static final int experience_title = 8212;
        @StringRes
        public static final int explain_no_announcement_yet = 8213;
        @StringRes
        public static final int explain_text_announcement_details = 8214;
        @StringRes
        public static final int explain_text_announcement_list = 8215;
        @StringRes
        public static final int explain_text_class_announcement = 8216;
        @StringRes
        public static final int explain_text_class_management = 8217;
        @StringRes
        public static final int explain_text_class_rank = 8218;
        @StringRes
        public static final int explain_text_message_do_not_disturb = 8219;
        @StringRes
        public static final int explain_text_set_avatar_tip = 8220;
        @StringRes
        public static final int explain_text_share_finish_class = 8221;
        @StringRes
        public static final int explain_text_someone_me = 8222;
        @StringRes
        public static final int explain_text_talk_too_short = 8223;
        @StringRes
        public static final int explain_text_unread_message = 8224;
        @StringRes
        public static final int exposed_dropdown_menu_content_description = 8225;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 8226;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 8227;
        /**
         * This field and facebook_client_token hold only resource ids, 8228 and 8229, not the text
         * itself. Reading the actual string takes a resource lookup with this id.
         */
        @StringRes
        public static final int facebook_app_id = 8228;
        @StringRes
        public static final int facebook_client_token = 8229;
        @StringRes
        public static final int fcm_fallback_notification_channel_label = 8230;
        /**
         * Mixed-case names sort by their characters like any other name. fileSizeSuffix (8231)
         * falls between fcm_fallback_notification_channel_label and fix_plan_choose_date_tips
         * because 'l' sorts before 'x'. Likewise gigabyteShort (8266) follows the gift_package_
         * entries because 'f' sorts before 'g'.
         */
        @StringRes
        public static final int fileSizeSuffix = 8231;
        @StringRes
        public static final int fix_plan_choose_date_tips = 8232;
        @StringRes
        public static final int fix_plan_edit_cancel = 8233;
        @StringRes
        public static final int fix_plan_edit_ok_tips = 8234;
        @StringRes
        public static final int fix_plan_edit_result_enter = 8235;
        @StringRes
        public static final int fix_plan_edit_teacher = 8236;
        @StringRes
        public static final int fix_plan_edit_teacher_fix = 8237;
        @StringRes
        public static final int fix_plan_edit_time = 8238;
        @StringRes
        public static final int fix_plan_edit_time_enter = 8239;
        @StringRes
        public static final int fix_plan_new_tips = 8240;
        /**
         * The weekday entries are in name order, not week order: fri 8241, mon 8242, sat 8243, sun
         * 8244, th 8245, tu 8246, wen 8247. Mapping a day of the week to its string has to go
         * through the names; adding a day index to the id of fix_plan_rate_fri gives the wrong
         * text.
         */
        @StringRes
        public static final int fix_plan_rate_fri = 8241;
        @StringRes
        public static final int fix_plan_rate_mon = 8242;
        @StringRes
        public static final int fix_plan_rate_sat = 8243;
        @StringRes
        public static final int fix_plan_rate_sun = 8244;
        @StringRes
        public static final int fix_plan_rate_th = 8245;
        @StringRes
        public static final int fix_plan_rate_tu = 8246;
        @StringRes
        public static final int fix_plan_rate_wen = 8247;
        @StringRes
        public static final int fix_plan_start_date = 8248;
        @StringRes
        public static final int fm_notification_default_title = 8249;
        @StringRes
        public static final int fm_play_mode_list_loop = 8250;
        @StringRes
        public static final int fm_play_mode_single_loop = 8251;
        @StringRes
        public static final int fm_player_channel_desc = 8252;
        @StringRes
        public static final int fm_player_channel_name = 8253;
        @StringRes
        public static final int fm_toast_network_error = 8254;
        @StringRes
        public static final int fm_toast_playback_failed = 8255;
        @StringRes
        public static final int format_add_exp = 8256;
        /**
         * This is a separate entry with its own id, 8257. Android resolves locale-qualified
         * alternatives of one resource under a single id, so a distinct field means a distinct
         * resource name rather than such an alternative of format_add_exp.
         */
        @StringRes
        public static final int format_add_exp_ar = 8257;
        @StringRes
        public static final int get_third_email_fail = 8258;
        @StringRes
        public static final int gift_package_list_empty = 8259;
        @StringRes
        public static final int gift_package_resource_download_failed = 8260;
        @StringRes
        public static final int gift_package_resource_download_success = 8261;
        @StringRes
        public static final int gift_package_resource_type_audio = 8262;
        @StringRes
        public static final int gift_package_resource_type_pdf = 8263;
        @StringRes
        public static final int gift_package_resource_type_picture = 8264;
        @StringRes
        public static final int gift_package_resource_type_video = 8265;
        @StringRes
        public static final int gigabyteShort = 8266;
        @StringRes
        public static final int gkid_guide_how_teach_key = 8267;
        /**
         * The gkid_ entry (8267) comes before all gkidunity_ entries (8268 to 8276) because '_'
         * (0x5F) sorts before the lower-case 'u' in ASCII. This is a worked case of the name
         * ordering that fixes every number in this block.
         */
        @StringRes
        public static final int gkidunity_click_frequently_tips = 8268;
        @StringRes
        public static final int gkidunity_config_file_not_found = 8269;
        @StringRes
        public static final int gkidunity_details_file_not_found = 8270;
        @StringRes
        public static final int gkidunity_down_error_tips = 8271;
        @StringRes
        public static final int gkidunity_half_year = 8272;
        @StringRes
        public static final int gkidunity_no_downloadable = 8273;
        @StringRes
        public static final int gkidunity_not_completely_downloaded_again = 8274;
        @StringRes
        public static final int gkidunity_start_fail = 8275;
        @StringRes
        public static final int gkidunity_user = 8276;
        @StringRes
        public static final int go = 8277;
        @StringRes
        public static final int good_learner_condition = 8278;
        @StringRes
        public static final int good_learner_share = 8279;
        @StringRes
        public static final int google_play_uninstall_tips = 8280;
        @StringRes
        public static final int gravity_center = 8281;
        @StringRes
        public static final int gravity_left = 8282;
        @StringRes
        public static final int gravity_right = 8283;
        @StringRes
        public static final int guide_ai_class_desc_before_one_by_one = 8284;
        @StringRes
        public static final int guide_bar_hint_big_screen = 8285;
        @StringRes
        public static final int guide_btn_copy_link_pc = 8286;
        @StringRes
        public static final int guide_btn_got_it = 8287;
        @StringRes
        public static final int guide_learn_more_btn = 8288;
        @StringRes
        public static final int guide_pad_dialog_title = 8289;
        @StringRes
        public static final int guide_pad_step_login = 8290;
        @StringRes
        public static final int guide_pad_step_search_app = 8291;
        @StringRes
        public static final int guide_pad_step_store = 8292;
        @StringRes
        public static final int guide_pc_dialog_title = 8293;
        @StringRes
        public static final int guide_pc_step_login = 8294;
        @StringRes
        public static final int guide_pc_step_search_app = 8295;
        @StringRes
        public static final int guide_pc_step_store = 8296;
        @StringRes
        public static final int guide_skip_btn = 8297;
        @StringRes
        public static final int guide_skip_explain_btn = 8298;
        @StringRes
        public static final int guide_tab_pad = 8299;
        @StringRes
        public static final int guide_tab_pc = 8300;
        @StringRes
        public static final int guide_toast_copied = 8301;
        @StringRes
        public static final int guide_upgrade_suggestion_desc = 8302;
        @StringRes
        public static final int guide_upgrade_suggestion_title = 8303;
        @StringRes
        public static final int h5_play_file_tips = 8304;
        @StringRes
        public static final int h5_textbook_dialog_btn_leave = 8305;
        @StringRes
        public static final int h5_textbook_dialog_btn_refresh = 8306;
        @StringRes
        public static final int hands_up_upper_limited = 8307;
        @StringRes
        public static final int harmony_ai_canot_class_tips = 8308;
        @StringRes
        public static final int harmony_end_learn = 8309;
        @StringRes
        public static final int harmony_next_week = 8310;
        @StringRes
        public static final int harmony_one_time_not_cancel = 8311;
        @StringRes
        public static final int harmony_xml_no_more_course = 8312;
        @StringRes
        public static final int harmony_xml_no_plan = 8313;
        @StringRes
        public static final int harmony_xml_recent_course = 8314;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 8315;
        @StringRes
        public static final int hms_abort = 8316;
        @StringRes
        public static final int hms_abort_message = 8317;
        @StringRes
        public static final int hms_apk_not_installed_hints = 8318;
        @StringRes
        public static final int hms_bindfaildlg_message = 8319;
        @StringRes
        public static final int hms_bindfaildlg_title = 8320;
        @StringRes
        public static final int hms_cancel = 8321;
        @StringRes
        public static final int hms_check_failure = 8322;
        @StringRes
        public static final int hms_check_no_update = 8323;
        @StringRes
        public static final int hms_checking = 8324;
        @StringRes
        public static final int hms_confirm = 8325;
        @StringRes
        public static final int hms_download_failure = 8326;
        @StringRes
        public static final int hms_download_no_space = 8327;
        @StringRes
        public static final int hms_download_retry = 8328;
        @StringRes
        public static final int hms_downloading = 8329;
        @StringRes
        public static final int hms_downloading_loading = 8330;
        @StringRes
        public static final int hms_downloading_new = 8331;
        @StringRes
        public static final int hms_gamebox_name = 8332;
        @StringRes
        public static final int hms_install = 8333;
        @StringRes
        public static final int hms_install_message = 8334;
        @StringRes
        public static final int hms_is_spoof = 8335;
        @StringRes
        public static final int hms_push_channel = 8336;
        @StringRes
        public static final int hms_push_google = 8337;
        @StringRes
        public static final int hms_push_vmall = 8338;
        @StringRes
        public static final int hms_retry = 8339;
        @StringRes
        public static final int hms_spoof_hints = 8340;
        @StringRes
        public static final int hms_update = 8341;
        @StringRes
        public static final int hms_update_continue = 8342;
        @StringRes
        public static final int hms_update_message = 8343;
        @StringRes
        public static final int hms_update_message_new = 8344;
        @StringRes
        public static final int hms_update_nettype = 8345;
        @StringRes
        public static final int hms_update_title = 8346;
        @StringRes
        public static final int homework_finish_result = 8347;
        @StringRes
        public static final int homework_finish_tips = 8348;
        @StringRes
        public static final int homework_record_picbook = 8349;
        @StringRes
        public static final int homework_word_added = 8350;
        @StringRes
        public static final int homework_work_removed = 8351;
        /**
         * The hybird_ entries are used exactly as spelled. They run from 8352 to 8358, the highest
         * value in this block.
         */
        @StringRes
        public static final int hybird_authorization_cancelled = 8352;
        @StringRes
        public static final int hybird_authorization_denied = 8353;
        @StringRes
        public static final int hybird_data_error = 8354;
        @StringRes
        public static final int hybird_parameter_error = 8355;
        @StringRes
        public static final int hybird_play_error_load_again = 8356;
        @StringRes
        public static final int hybird_save_pic = 8357;
        @StringRes
        public static final int hybird_save_pic_error_tpis1 = 8358;
    }
}
