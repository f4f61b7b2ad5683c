package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * Holder for string resource ids as compile-time constants. Because each field is static final int
 * with a literal value, callers copy the number into their own class at compile time. Changing a
 * value here does not reach code that was already compiled against the old number. Such callers
 * must be rebuilt together with this file.
 */
public final class R2 {
    /**
     * Ids run from 8682 to 9007 with no gaps and no repeats, 326 fields in all, which matches the
     * 326 declarations below. Sorted by name, the ids rise by one per field. The source order is a
     * rotation of that sequence, so reading top to bottom does not give ascending ids.
     */
    public static final class string {
        @StringRes
        public static final int openclass_course_certificate = 8682;
        @StringRes
        public static final int openclass_course_desc = 8683;
        @StringRes
        public static final int openclass_course_desc_time = 8684;
        @StringRes
        public static final int openclass_course_info_error = 8685;
        @StringRes
        public static final int openclass_course_many_minute = 8686;
        @StringRes
        public static final int openclass_course_many_subscribe = 8687;
        @StringRes
        public static final int openclass_course_subscribe_msg_tips = 8688;
        @StringRes
        public static final int openclass_course_subscribe_tips = 8689;
        @StringRes
        public static final int openclass_course_tch_recommend = 8690;
        /**
         * The numbering jumps here from 8690 to 8898. The ids 8691 through 8897 are declared
         * further down, from openclass_course_tch_recommend_empty onward, so this field and the
         * ones after it are not out of order by id. A new field placed by source position alone
         * would likely collide with an existing value.
         */
        @StringRes
        public static final int share_unit_test = 8898;
        @StringRes
        public static final int share_wechat_friends = 8899;
        @StringRes
        public static final int share_wechat_install_tips = 8900;
        @StringRes
        public static final int share_wechat_moments_title = 8901;
        @StringRes
        public static final int share_wechat_title = 8902;
        @StringRes
        public static final int share_weibo = 8903;
        @StringRes
        public static final int share_whatapp = 8904;
        @StringRes
        public static final int share_zalo = 8905;
        @StringRes
        public static final int side_sheet_accessibility_pane_title = 8906;
        @StringRes
        public static final int side_sheet_behavior = 8907;
        @StringRes
        public static final int speak_english_out_condition = 8908;
        @StringRes
        public static final int speak_english_out_share = 8909;
        /**
         * spec_ip_0, spec_ip_1 and spec_ip_2 take consecutive ids 8910, 8911 and 8912. Code that
         * reaches them by adding an index to spec_ip_0 would only hold while they stay adjacent.
         * Nothing in this file enforces that.
         */
        @StringRes
        public static final int spec_ip_0 = 8910;
        @StringRes
        public static final int spec_ip_1 = 8911;
        @StringRes
        public static final int spec_ip_2 = 8912;
        @StringRes
        public static final int status_bar_notification_info_overflow = 8913;
        @StringRes
        public static final int status_toast_connecting = 8914;
        @StringRes
        public static final int status_uncompleted = 8915;
        @StringRes
        public static final int study_plan_already_receive = 8916;
        @StringRes
        public static final int study_plan_appoint_course_tip = 8917;
        @StringRes
        public static final int study_plan_detail_invite_reward = 8918;
        @StringRes
        public static final int study_plan_detail_invite_tip = 8919;
        @StringRes
        public static final int study_plan_detail_invite_title = 8920;
        @StringRes
        public static final int study_plan_detail_learning_advance = 8921;
        @StringRes
        public static final int study_plan_detail_learning_advance_dis = 8922;
        @StringRes
        public static final int study_plan_detail_learning_board = 8923;
        @StringRes
        public static final int study_plan_detail_learning_close = 8924;
        @StringRes
        public static final int study_plan_detail_learning_close_description = 8925;
        @StringRes
        public static final int study_plan_detail_learning_close_tip = 8926;
        @StringRes
        public static final int study_plan_detail_learning_learder = 8927;
        @StringRes
        public static final int study_plan_detail_learning_learder_dis = 8928;
        @StringRes
        public static final int study_plan_detail_learning_received = 8929;
        @StringRes
        public static final int study_plan_detail_learning_rule_content = 8930;
        @StringRes
        public static final int study_plan_detail_learning_rule_description = 8931;
        @StringRes
        public static final int study_plan_detail_learning_teacher = 8932;
        @StringRes
        public static final int study_plan_detail_learning_teacher_connect = 8933;
        @StringRes
        public static final int study_plan_detail_learning_teacher_dis = 8934;
        @StringRes
        public static final int study_plan_detail_learning_teacher_home = 8935;
        @StringRes
        public static final int study_plan_detail_learning_this_month = 8936;
        @StringRes
        public static final int study_plan_detail_learning_this_week = 8937;
        @StringRes
        public static final int study_plan_detail_learning_time_limit = 8938;
        @StringRes
        public static final int study_plan_detail_learning_toast_uncomplete = 8939;
        @StringRes
        public static final int study_plan_detail_learning_understand = 8940;
        @StringRes
        public static final int study_plan_detail_punch_reward = 8941;
        @StringRes
        public static final int study_plan_detail_punch_study = 8942;
        @StringRes
        public static final int study_plan_detail_reward_tip = 8943;
        @StringRes
        public static final int study_plan_elf_playground_url = 8944;
        @StringRes
        public static final int study_plan_month = 8945;
        @StringRes
        public static final int study_plan_startup_hint = 8946;
        @StringRes
        public static final int study_plan_startup_title = 8947;
        @StringRes
        public static final int study_plan_target_complete_btn = 8948;
        @StringRes
        public static final int study_plan_target_complete_btn_excellent = 8949;
        @StringRes
        public static final int study_plan_target_complete_btn_god = 8950;
        @StringRes
        public static final int study_plan_target_complete_btn_overlord = 8951;
        @StringRes
        public static final int study_plan_target_complete_habit_desc = 8952;
        @StringRes
        public static final int study_plan_target_complete_habit_title = 8953;
        @StringRes
        public static final int study_plan_target_complete_interest_desc = 8954;
        @StringRes
        public static final int study_plan_target_complete_interest_hint1 = 8955;
        @StringRes
        public static final int study_plan_target_complete_interest_hint2 = 8956;
        @StringRes
        public static final int study_plan_target_complete_interest_title = 8957;
        @StringRes
        public static final int study_plan_target_complete_plan_desc = 8958;
        @StringRes
        public static final int study_plan_target_complete_plan_times = 8959;
        @StringRes
        public static final int study_plan_target_complete_plan_title = 8960;
        @StringRes
        public static final int study_plan_target_complete_re = 8961;
        @StringRes
        public static final int study_plan_target_complete_service_btn = 8962;
        @StringRes
        public static final int study_plan_target_complete_service_desc1 = 8963;
        @StringRes
        public static final int study_plan_target_complete_service_desc1_after = 8964;
        @StringRes
        public static final int study_plan_target_complete_service_desc2 = 8965;
        @StringRes
        public static final int study_plan_target_complete_service_desc2_after = 8966;
        @StringRes
        public static final int study_plan_target_complete_service_desc3 = 8967;
        @StringRes
        public static final int study_plan_target_complete_service_desc3_after = 8968;
        @StringRes
        public static final int study_plan_target_complete_service_title = 8969;
        @StringRes
        public static final int study_plan_target_complete_submit = 8970;
        @StringRes
        public static final int study_plan_target_complete_times = 8971;
        @StringRes
        public static final int study_plan_target_complete_times_value = 8972;
        @StringRes
        public static final int study_plan_target_complete_top_hint = 8973;
        @StringRes
        public static final int study_plan_target_complete_top_title_excellent = 8974;
        @StringRes
        public static final int study_plan_target_complete_top_title_god = 8975;
        @StringRes
        public static final int study_plan_target_complete_top_title_overlord = 8976;
        @StringRes
        public static final int study_plan_target_hint = 8977;
        @StringRes
        public static final int study_plan_target_history_bottom = 8978;
        @StringRes
        public static final int study_plan_target_history_month = 8979;
        @StringRes
        public static final int study_plan_target_history_received_toast = 8980;
        @StringRes
        public static final int study_plan_target_history_title = 8981;
        @StringRes
        public static final int study_plan_target_history_week = 8982;
        @StringRes
        public static final int study_plan_target_lv = 8983;
        @StringRes
        public static final int study_plan_target_time_hint = 8984;
        @StringRes
        public static final int study_plan_target_time_title = 8985;
        @StringRes
        public static final int study_plan_target_title = 8986;
        @StringRes
        public static final int studyplan_home_task_status_btn1 = 8987;
        @StringRes
        public static final int subscribe_time_empty = 8988;
        /**
         * tab_account_desc_constellation at 9007, declared just below, is the highest id in the
         * class. A new field appended after it by value would start at 9008 and would still need
         * to fit the name order the rest of the numbering follows.
         */
        @StringRes
        public static final int system_default_channel = 8989;
        @StringRes
        public static final int tab_account = 8990;
        @StringRes
        public static final int tab_account_achievement = 8991;
        @StringRes
        public static final int tab_account_album = 8992;
        @StringRes
        public static final int tab_account_binding_wechat_failure = 8993;
        @StringRes
        public static final int tab_account_bug_class = 8994;
        @StringRes
        public static final int tab_account_center = 8995;
        @StringRes
        public static final int tab_account_class_setting = 8996;
        @StringRes
        public static final int tab_account_class_setting_camera_switch = 8997;
        @StringRes
        public static final int tab_account_class_setting_h5_audio_switch = 8998;
        @StringRes
        public static final int tab_account_class_times = 8999;
        @StringRes
        public static final int tab_account_clock_in = 9000;
        @StringRes
        public static final int tab_account_collection = 9001;
        @StringRes
        public static final int tab_account_collection_tips = 9002;
        @StringRes
        public static final int tab_account_comment = 9003;
        @StringRes
        public static final int tab_account_desc_birthday = 9004;
        @StringRes
        public static final int tab_account_desc_birthday_tips = 9005;
        @StringRes
        public static final int tab_account_desc_birthday_title = 9006;
        @StringRes
        public static final int tab_account_desc_constellation = 9007;
        /**
         * Numbering resumes at 8691, directly after openclass_course_tch_recommend at 8690 near
         * the top. From here to the end of the class the ids climb by one per field up to 8897,
         * which is one below share_unit_test at 8898.
         */
        @StringRes
        public static final int openclass_course_tch_recommend_empty = 8691;
        @StringRes
        public static final int openclass_course_time = 8692;
        @StringRes
        public static final int openclass_item_talk_nums = 8693;
        @StringRes
        public static final int openclass_make_an_appointment_before_operation = 8694;
        @StringRes
        public static final int openclass_paying_enter_tips = 8695;
        @StringRes
        public static final int openclass_please_pay = 8696;
        @StringRes
        public static final int openclass_please_try = 8697;
        @StringRes
        public static final int openclass_purchase_secondary_card = 8698;
        @StringRes
        public static final int openclass_share_51talk_live_tips = 8699;
        @StringRes
        public static final int openclass_start_class = 8700;
        @StringRes
        public static final int openclass_subscribe_btn = 8701;
        @StringRes
        public static final int openclass_tab_discuss = 8702;
        @StringRes
        public static final int openclass_tab_introduce = 8703;
        @StringRes
        public static final int openclass_tab_recommend = 8704;
        @StringRes
        public static final int openclass_tch = 8705;
        @StringRes
        public static final int openclass_video_enlargeing = 8706;
        @StringRes
        public static final int openclass_video_loading = 8707;
        @StringRes
        public static final int openclass_xml_course_price = 8708;
        @StringRes
        public static final int openclass_xml_new_message = 8709;
        @StringRes
        public static final int openclass_xml_no_course_introduction = 8710;
        @StringRes
        public static final int openclass_xml_no_teacher_introduction = 8711;
        @StringRes
        public static final int openclass_xml_publish = 8712;
        @StringRes
        public static final int openclass_xml_quit_class_tips = 8713;
        @StringRes
        public static final int oral_king_condition = 8714;
        @StringRes
        public static final int oral_king_share = 8715;
        @StringRes
        public static final int other_course_class_title = 8716;
        @StringRes
        public static final int other_course_teaching_material_title = 8717;
        @StringRes
        public static final int other_course_tips = 8718;
        @StringRes
        public static final int other_course_title = 8719;
        @StringRes
        public static final int other_course_unit_title = 8720;
        @StringRes
        public static final int password_toggle_content_description = 8721;
        @StringRes
        public static final int path_password_eye = 8722;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 8723;
        @StringRes
        public static final int path_password_eye_mask_visible = 8724;
        @StringRes
        public static final int path_password_strike_through = 8725;
        @StringRes
        public static final int permission_agreement_experience_text = 8726;
        @StringRes
        public static final int permission_calendar_open_tips = 8727;
        @StringRes
        public static final int permission_mic_camera = 8728;
        @StringRes
        public static final int permission_mic_camera_bluetooth = 8729;
        @StringRes
        public static final int permission_request_bluetooth = 8730;
        @StringRes
        public static final int permission_request_camera = 8731;
        @StringRes
        public static final int permission_request_idfa = 8732;
        @StringRes
        public static final int permission_request_location = 8733;
        @StringRes
        public static final int permission_request_mic = 8734;
        @StringRes
        public static final int permission_request_photo = 8735;
        @StringRes
        public static final int permission_request_recording = 8736;
        @StringRes
        public static final int permission_request_setting_camera = 8737;
        @StringRes
        public static final int permission_request_setting_mic = 8738;
        @StringRes
        public static final int permission_tips_common_head = 8739;
        @StringRes
        public static final int permission_tips_common_tail = 8740;
        @StringRes
        public static final int permission_tips_notification = 8741;
        @StringRes
        public static final int permission_unopened_camera = 8742;
        @StringRes
        public static final int permission_unopened_mic = 8743;
        @StringRes
        public static final int permission_unopened_mic_camera = 8744;
        @StringRes
        public static final int permission_unopened_photo = 8745;
        /**
         * The name is used as it stands; its mixed case does not follow the lowercase pattern of
         * the neighbouring fields. References must match it exactly, since Java field names are
         * case sensitive.
         */
        @StringRes
        public static final int petabyteShort = 8746;
        @StringRes
        public static final int phone_storage_insufficient = 8747;
        @StringRes
        public static final int please_install_facebook = 8748;
        @StringRes
        public static final int please_install_instagram = 8749;
        @StringRes
        public static final int please_install_line = 8750;
        @StringRes
        public static final int please_install_qq = 8751;
        @StringRes
        public static final int please_install_snapchat = 8752;
        @StringRes
        public static final int please_install_tiktok = 8753;
        @StringRes
        public static final int please_install_wechat = 8754;
        @StringRes
        public static final int please_install_whatsapp = 8755;
        @StringRes
        public static final int please_install_zalo = 8756;
        @StringRes
        public static final int pre_class_guide_title = 8757;
        @StringRes
        public static final int pre_class_step_class_instructions = 8758;
        @StringRes
        public static final int pre_class_step_course_preview = 8759;
        @StringRes
        public static final int pre_class_step_equipment_check = 8760;
        @StringRes
        public static final int previewclass_authorized_answer = 8761;
        @StringRes
        public static final int previewclass_authorized_answer_end = 8762;
        @StringRes
        public static final int previewclass_authorized_brush = 8763;
        @StringRes
        public static final int previewclass_authorized_brush_end = 8764;
        @StringRes
        public static final int previewclass_beginning = 8765;
        @StringRes
        public static final int previewclass_class = 8766;
        @StringRes
        public static final int previewclass_continue_preview_class = 8767;
        @StringRes
        public static final int previewclass_continue_preview_class2 = 8768;
        @StringRes
        public static final int previewclass_ended = 8769;
        @StringRes
        public static final int previewclass_in_class_num = 8770;
        @StringRes
        public static final int previewclass_info_api_error = 8771;
        @StringRes
        public static final int previewclass_init_classroom_error = 8772;
        @StringRes
        public static final int previewclass_question_tag_tips = 8773;
        @StringRes
        public static final int previewclass_reenter_classroom = 8774;
        @StringRes
        public static final int previewclass_script_parsing_failed = 8775;
        @StringRes
        public static final int protocal_agreement_read = 8776;
        @StringRes
        public static final int protocal_agreement_title = 8777;
        @StringRes
        public static final int protocal_thanks = 8778;
        @StringRes
        public static final int protocol_agree_use = 8779;
        @StringRes
        public static final int protocol_checkout = 8780;
        @StringRes
        public static final int protocol_disagre = 8781;
        @StringRes
        public static final int purchase_all_packages = 8782;
        @StringRes
        public static final int purchase_cancel_payment = 8783;
        @StringRes
        public static final int purchase_extension_information_update_failed_try = 8784;
        @StringRes
        public static final int purchase_more_packages = 8785;
        @StringRes
        public static final int purchase_no_package_buy = 8786;
        @StringRes
        public static final int purchase_order_fail = 8787;
        @StringRes
        public static final int purchase_pay_fail = 8788;
        @StringRes
        public static final int purchase_payment_amount = 8789;
        @StringRes
        public static final int purchase_payment_method = 8790;
        @StringRes
        public static final int purchase_payment_succeeded = 8791;
        @StringRes
        public static final int purchase_people_buy = 8792;
        @StringRes
        public static final int purchase_xml_alipay = 8793;
        @StringRes
        public static final int purchase_xml_belong_to = 8794;
        @StringRes
        public static final int purchase_xml_confirm_pay = 8795;
        @StringRes
        public static final int purchase_xml_currency_yuan = 8796;
        @StringRes
        public static final int purchase_xml_current_pay = 8797;
        @StringRes
        public static final int purchase_xml_feature_class = 8798;
        @StringRes
        public static final int purchase_xml_match_class_info = 8799;
        @StringRes
        public static final int purchase_xml_mode_of_payment = 8800;
        @StringRes
        public static final int purchase_xml_package_cika = 8801;
        @StringRes
        public static final int purchase_xml_package_cika_num = 8802;
        @StringRes
        public static final int purchase_xml_package_explain = 8803;
        @StringRes
        public static final int purchase_xml_pay_all_residue = 8804;
        @StringRes
        public static final int purchase_xml_residue_cost = 8805;
        @StringRes
        public static final int purchase_xml_select_identity = 8806;
        @StringRes
        public static final int purchase_xml_total_price = 8807;
        @StringRes
        public static final int purchase_xml_wechat_pay = 8808;
        @StringRes
        public static final int push_cat_body = 8809;
        @StringRes
        public static final int push_cat_head = 8810;
        /**
         * push_heartbeat_timer here and rc_heartbeat_timer below are separate fields with
         * different ids, 8811 and 8813. Code that reads one does not see the other's value.
         */
        @StringRes
        public static final int push_heartbeat_timer = 8811;
        @StringRes
        public static final int rc_heartbeat_acquire_time = 8812;
        @StringRes
        public static final int rc_heartbeat_timer = 8813;
        @StringRes
        public static final int rc_init_failed = 8814;
        @StringRes
        public static final int rc_location_sharing_ended = 8815;
        @StringRes
        public static final int rc_media_message_default_save_path = 8816;
        @StringRes
        public static final int rc_notification_channel_name = 8817;
        @StringRes
        public static final int rc_notification_new_msg = 8818;
        @StringRes
        public static final int rc_notification_new_plural_msg = 8819;
        @StringRes
        public static final int rc_notification_ticker_text = 8820;
        @StringRes
        public static final int rc_quit_custom_service = 8821;
        @StringRes
        public static final int rc_receive_location_share_msg = 8822;
        @StringRes
        public static final int referral_code_regex_fail = 8823;
        @StringRes
        public static final int register_conditions_title = 8824;
        @StringRes
        public static final int register_referral_code_hint = 8825;
        @StringRes
        public static final int register_referral_code_toast = 8826;
        @StringRes
        public static final int remind_network_4g = 8827;
        @StringRes
        public static final int resource_damage_download_again = 8828;
        @StringRes
        public static final int resource_unableresource_unavailable = 8829;
        @StringRes
        public static final int scenario_action_commit = 8830;
        @StringRes
        public static final int scenario_action_play = 8831;
        @StringRes
        public static final int scenario_action_retry = 8832;
        @StringRes
        public static final int scenario_action_send = 8833;
        @StringRes
        public static final int scenario_audio_upload_failed_toast = 8834;
        @StringRes
        public static final int scenario_bg_loading = 8835;
        @StringRes
        public static final int scenario_dialogue_load_failed_error = 8836;
        @StringRes
        public static final int scenario_dialogue_submit_failed_error = 8837;
        @StringRes
        public static final int scenario_idle_start_record_hint = 8838;
        @StringRes
        public static final int scenario_network_unavailable_toast = 8839;
        @StringRes
        public static final int scenario_record_score_failed_toast = 8840;
        @StringRes
        public static final int scenario_recording_speaking = 8841;
        @StringRes
        public static final int scenario_recording_stop_hint = 8842;
        @StringRes
        public static final int scenario_talk_tip_can_say = 8843;
        @StringRes
        public static final int scenario_translation_intro_tip = 8844;
        @StringRes
        public static final int scenario_uploading = 8845;
        @StringRes
        public static final int scene_ai_dialogue_complete = 8846;
        @StringRes
        public static final int scene_ai_dialogue_create = 8847;
        @StringRes
        public static final int scene_ai_dialogue_start = 8848;
        @StringRes
        public static final int scene_ai_end_dialogue = 8849;
        @StringRes
        public static final int scene_ai_exit = 8850;
        @StringRes
        public static final int scene_ai_last_dialogue = 8851;
        @StringRes
        public static final int scene_ai_record = 8852;
        @StringRes
        public static final int schedule_class_guide_msg = 8853;
        @StringRes
        public static final int schedule_completed_courses = 8854;
        @StringRes
        public static final int schedule_learning_plan = 8855;
        @StringRes
        public static final int schedule_mode = 8856;
        @StringRes
        public static final int schedule_my_courses = 8857;
        @StringRes
        public static final int schedule_soontab_null = 8858;
        @StringRes
        public static final int screen_record_permission_dialog_allow = 8859;
        @StringRes
        public static final int screen_record_permission_dialog_deny = 8860;
        @StringRes
        public static final int screen_record_permission_dialog_line_1 = 8861;
        @StringRes
        public static final int screen_record_permission_dialog_line_2 = 8862;
        @StringRes
        public static final int screen_record_permission_dialog_title = 8863;
        @StringRes
        public static final int screen_record_premission_dialog_policy_pre = 8864;
        @StringRes
        public static final int sdcard_and_audio_permission_hint_msg = 8865;
        @StringRes
        public static final int sdcard_permission_file_desc = 8866;
        @StringRes
        public static final int sdcard_permission_hint_msg = 8867;
        @StringRes
        public static final int sdcard_permission_pic_desc = 8868;
        @StringRes
        public static final int sdcard_permission_tips = 8869;
        @StringRes
        public static final int sdcard_permission_title = 8870;
        @StringRes
        public static final int search = 8871;
        @StringRes
        public static final int search_menu_title = 8872;
        @StringRes
        public static final int searchbar_scrolling_view_behavior = 8873;
        @StringRes
        public static final int searchview_clear_text_content_description = 8874;
        @StringRes
        public static final int searchview_navigation_content_description = 8875;
        @StringRes
        public static final int send = 8876;
        @StringRes
        public static final int service_commit_message = 8877;
        @StringRes
        public static final int session_has_been_completed = 8878;
        @StringRes
        public static final int session_has_not_completed = 8879;
        @StringRes
        public static final int setting_clear_cache_fail = 8880;
        @StringRes
        public static final int setting_open_notification_setting = 8881;
        @StringRes
        public static final int shanbbao = 8882;
        @StringRes
        public static final int share_class = 8883;
        @StringRes
        public static final int share_download_title = 8884;
        @StringRes
        public static final int share_facebook = 8885;
        @StringRes
        public static final int share_growth_record_authorize_error = 8886;
        @StringRes
        public static final int share_growth_record_share_tips = 8887;
        @StringRes
        public static final int share_growth_sentence_sum = 8888;
        @StringRes
        public static final int share_growth_talk_sum = 8889;
        @StringRes
        public static final int share_instagram = 8890;
        @StringRes
        public static final int share_line = 8891;
        @StringRes
        public static final int share_qZone = 8892;
        @StringRes
        public static final int share_qq = 8893;
        @StringRes
        public static final int share_red_envelope_record = 8894;
        @StringRes
        public static final int share_snapchat = 8895;
        @StringRes
        public static final int share_tiktok = 8896;
        /**
         * This is the last field in source order, but share_unit_test at 8898 continues the
         * sequence. Any two fields in this class can appear together as case labels in one switch,
         * because all values are distinct constants. Giving two fields the same value would make
         * such a switch fail to compile with a duplicate case label.
         */
        @StringRes
        public static final int share_twitter = 8897;
    }
}
