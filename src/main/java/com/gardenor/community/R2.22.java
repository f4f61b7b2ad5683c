package com.gardenor.community;

import androidx.annotation.StringRes;

/**
 * Holds only compile-time int constants and no behaviour. Being static final primitives
 * initialised with literals, every use site gets the number inlined when it is compiled. Editing a
 * value here therefore does not reach classes compiled against the old value until they are
 * compiled again.
 */
public final class R2 {
  /**
   * The lowercase nested name follows the Android R convention, so a reference reads
   * R2.string.name. The class is static, so no R2 instance is ever needed to reach the fields.
   */
  public static final class string {
    @StringRes
    public static final int noti_setting_to_open_btn = 8508;

    /**
     * Every value in this table is exactly one more than the entry above it. The names are in
     * alphabetical order, so position and value move together. A new name slotted in
     * alphabetically would not fit without renumbering everything after it.
     */
    @StringRes
    public static final int oc_detail_intro = 8509;

    @StringRes
    public static final int open_pdf_fail = 8510;

    @StringRes
    public static final int openclass_51talk_live = 8511;

    @StringRes
    public static final int openclass_appointment_already = 8512;

    @StringRes
    public static final int openclass_course_certificate = 8513;

    @StringRes
    public static final int openclass_course_desc = 8514;

    @StringRes
    public static final int openclass_course_desc_time = 8515;

    @StringRes
    public static final int openclass_course_info_error = 8516;

    @StringRes
    public static final int openclass_course_many_minute = 8517;

    @StringRes
    public static final int openclass_course_many_subscribe = 8518;

    @StringRes
    public static final int openclass_course_subscribe_msg_tips = 8519;

    @StringRes
    public static final int openclass_course_subscribe_tips = 8520;

    @StringRes
    public static final int openclass_course_tch_recommend = 8521;

    @StringRes
    public static final int openclass_course_tch_recommend_empty = 8522;

    @StringRes
    public static final int openclass_course_time = 8523;

    @StringRes
    public static final int openclass_item_talk_nums = 8524;

    @StringRes
    public static final int openclass_make_an_appointment_before_operation = 8525;

    @StringRes
    public static final int openclass_paying_enter_tips = 8526;

    @StringRes
    public static final int openclass_please_pay = 8527;

    @StringRes
    public static final int openclass_please_try = 8528;

    @StringRes
    public static final int openclass_purchase_secondary_card = 8529;

    @StringRes
    public static final int openclass_share_51talk_live_tips = 8530;

    @StringRes
    public static final int openclass_start_class = 8531;

    @StringRes
    public static final int openclass_subscribe_btn = 8532;

    @StringRes
    public static final int openclass_tab_discuss = 8533;

    @StringRes
    public static final int openclass_tab_introduce = 8534;

    @StringRes
    public static final int openclass_tab_recommend = 8535;

    @StringRes
    public static final int openclass_tch = 8536;

    @StringRes
    public static final int openclass_video_enlargeing = 8537;

    @StringRes
    public static final int openclass_video_loading = 8538;

    @StringRes
    public static final int openclass_xml_course_price = 8539;

    @StringRes
    public static final int openclass_xml_new_message = 8540;

    @StringRes
    public static final int openclass_xml_no_course_introduction = 8541;

    @StringRes
    public static final int openclass_xml_no_teacher_introduction = 8542;

    @StringRes
    public static final int openclass_xml_publish = 8543;

    @StringRes
    public static final int openclass_xml_quit_class_tips = 8544;

    @StringRes
    public static final int oral_king_condition = 8545;

    @StringRes
    public static final int oral_king_share = 8546;

    @StringRes
    public static final int other_course_class_title = 8547;

    @StringRes
    public static final int other_course_teaching_material_title = 8548;

    @StringRes
    public static final int other_course_tips = 8549;

    @StringRes
    public static final int other_course_title = 8550;

    @StringRes
    public static final int other_course_unit_title = 8551;

    /**
     * The password_toggle, path_password, searchview, searchbar and side_sheet names sit in the
     * same numbering run as the app's own strings. Code outside this class sees no difference
     * between them; each is just another int in the sequence.
     */
    @StringRes
    public static final int password_toggle_content_description = 8552;

    @StringRes
    public static final int path_password_eye = 8553;

    @StringRes
    public static final int path_password_eye_mask_strike_through = 8554;

    @StringRes
    public static final int path_password_eye_mask_visible = 8555;

    @StringRes
    public static final int path_password_strike_through = 8556;

    @StringRes
    public static final int permission_agreement_experience_text = 8557;

    @StringRes
    public static final int permission_calendar_open_tips = 8558;

    @StringRes
    public static final int permission_mic_camera = 8559;

    @StringRes
    public static final int permission_mic_camera_bluetooth = 8560;

    @StringRes
    public static final int permission_request_bluetooth = 8561;

    @StringRes
    public static final int permission_request_camera = 8562;

    @StringRes
    public static final int permission_request_idfa = 8563;

    @StringRes
    public static final int permission_request_location = 8564;

    @StringRes
    public static final int permission_request_mic = 8565;

    @StringRes
    public static final int permission_request_photo = 8566;

    @StringRes
    public static final int permission_request_recording = 8567;

    @StringRes
    public static final int permission_request_setting_camera = 8568;

    @StringRes
    public static final int permission_request_setting_mic = 8569;

    @StringRes
    public static final int permission_tips_common_head = 8570;

    @StringRes
    public static final int permission_tips_common_tail = 8571;

    @StringRes
    public static final int permission_tips_notification = 8572;

    @StringRes
    public static final int permission_unopened_camera = 8573;

    @StringRes
    public static final int permission_unopened_mic = 8574;

    @StringRes
    public static final int permission_unopened_mic_camera = 8575;

    @StringRes
    public static final int permission_unopened_photo = 8576;

    /**
     * The casing here differs from the snake_case used by the neighbouring names. The field is
     * referenced exactly as written, and renaming it breaks every caller that uses this spelling.
     */
    @StringRes
    public static final int petabyteShort = 8577;

    @StringRes
    public static final int phone_storage_insufficient = 8578;

    @StringRes
    public static final int please_install_facebook = 8579;

    @StringRes
    public static final int please_install_instagram = 8580;

    @StringRes
    public static final int please_install_line = 8581;

    @StringRes
    public static final int please_install_qq = 8582;

    @StringRes
    public static final int please_install_snapchat = 8583;

    @StringRes
    public static final int please_install_tiktok = 8584;

    @StringRes
    public static final int please_install_wechat = 8585;

    @StringRes
    public static final int please_install_whatsapp = 8586;

    @StringRes
    public static final int please_install_zalo = 8587;

    @StringRes
    public static final int pre_class_guide_title = 8588;

    @StringRes
    public static final int pre_class_step_class_instructions = 8589;

    @StringRes
    public static final int pre_class_step_course_preview = 8590;

    @StringRes
    public static final int pre_class_step_equipment_check = 8591;

    @StringRes
    public static final int previewclass_authorized_answer = 8592;

    @StringRes
    public static final int previewclass_authorized_answer_end = 8593;

    @StringRes
    public static final int previewclass_authorized_brush = 8594;

    @StringRes
    public static final int previewclass_authorized_brush_end = 8595;

    @StringRes
    public static final int previewclass_beginning = 8596;

    @StringRes
    public static final int previewclass_class = 8597;

    @StringRes
    public static final int previewclass_continue_preview_class = 8598;

    @StringRes
    public static final int previewclass_continue_preview_class2 = 8599;

    @StringRes
    public static final int previewclass_ended = 8600;

    @StringRes
    public static final int previewclass_in_class_num = 8601;

    @StringRes
    public static final int previewclass_info_api_error = 8602;

    @StringRes
    public static final int previewclass_init_classroom_error = 8603;

    @StringRes
    public static final int previewclass_question_tag_tips = 8604;

    @StringRes
    public static final int previewclass_reenter_classroom = 8605;

    @StringRes
    public static final int previewclass_script_parsing_failed = 8606;

    @StringRes
    public static final int protocal_agreement_read = 8607;

    @StringRes
    public static final int protocal_agreement_title = 8608;

    @StringRes
    public static final int protocal_thanks = 8609;

    @StringRes
    public static final int protocol_agree_use = 8610;

    @StringRes
    public static final int protocol_checkout = 8611;

    @StringRes
    public static final int protocol_disagre = 8612;

    @StringRes
    public static final int purchase_all_packages = 8613;

    @StringRes
    public static final int purchase_cancel_payment = 8614;

    @StringRes
    public static final int purchase_extension_information_update_failed_try = 8615;

    @StringRes
    public static final int purchase_more_packages = 8616;

    @StringRes
    public static final int purchase_no_package_buy = 8617;

    @StringRes
    public static final int purchase_order_fail = 8618;

    @StringRes
    public static final int purchase_pay_fail = 8619;

    @StringRes
    public static final int purchase_payment_amount = 8620;

    @StringRes
    public static final int purchase_payment_method = 8621;

    @StringRes
    public static final int purchase_payment_succeeded = 8622;

    @StringRes
    public static final int purchase_people_buy = 8623;

    @StringRes
    public static final int purchase_xml_alipay = 8624;

    @StringRes
    public static final int purchase_xml_belong_to = 8625;

    @StringRes
    public static final int purchase_xml_confirm_pay = 8626;

    @StringRes
    public static final int purchase_xml_currency_yuan = 8627;

    @StringRes
    public static final int purchase_xml_current_pay = 8628;

    @StringRes
    public static final int purchase_xml_feature_class = 8629;

    @StringRes
    public static final int purchase_xml_match_class_info = 8630;

    @StringRes
    public static final int purchase_xml_mode_of_payment = 8631;

    @StringRes
    public static final int purchase_xml_package_cika = 8632;

    @StringRes
    public static final int purchase_xml_package_cika_num = 8633;

    @StringRes
    public static final int purchase_xml_package_explain = 8634;

    @StringRes
    public static final int purchase_xml_pay_all_residue = 8635;

    @StringRes
    public static final int purchase_xml_residue_cost = 8636;

    @StringRes
    public static final int purchase_xml_select_identity = 8637;

    @StringRes
    public static final int purchase_xml_total_price = 8638;

    @StringRes
    public static final int purchase_xml_wechat_pay = 8639;

    @StringRes
    public static final int push_cat_body = 8640;

    @StringRes
    public static final int push_cat_head = 8641;

    @StringRes
    public static final int push_heartbeat_timer = 8642;

    @StringRes
    public static final int rc_heartbeat_acquire_time = 8643;

    @StringRes
    public static final int rc_heartbeat_timer = 8644;

    @StringRes
    public static final int rc_init_failed = 8645;

    @StringRes
    public static final int rc_location_sharing_ended = 8646;

    @StringRes
    public static final int rc_media_message_default_save_path = 8647;

    @StringRes
    public static final int rc_notification_channel_name = 8648;

    @StringRes
    public static final int rc_notification_new_msg = 8649;

    @StringRes
    public static final int rc_notification_new_plural_msg = 8650;

    @StringRes
    public static final int rc_notification_ticker_text = 8651;

    @StringRes
    public static final int rc_quit_custom_service = 8652;

    @StringRes
    public static final int rc_receive_location_share_msg = 8653;

    @StringRes
    public static final int referral_code_regex_fail = 8654;

    @StringRes
    public static final int register_conditions_title = 8655;

    @StringRes
    public static final int register_referral_code_hint = 8656;

    @StringRes
    public static final int register_referral_code_toast = 8657;

    @StringRes
    public static final int remind_network_4g = 8658;

    @StringRes
    public static final int resource_damage_download_again = 8659;

    /**
     * The name is taken as it stands. Callers must use this exact spelling, because no shorter
     * alias is declared here.
     */
    @StringRes
    public static final int resource_unableresource_unavailable = 8660;

    @StringRes
    public static final int scenario_action_commit = 8661;

    @StringRes
    public static final int scenario_action_play = 8662;

    @StringRes
    public static final int scenario_action_retry = 8663;

    @StringRes
    public static final int scenario_action_send = 8664;

    @StringRes
    public static final int scenario_audio_upload_failed_toast = 8665;

    @StringRes
    public static final int scenario_bg_loading = 8666;

    @StringRes
    public static final int scenario_dialogue_load_failed_error = 8667;

    @StringRes
    public static final int scenario_dialogue_submit_failed_error = 8668;

    @StringRes
    public static final int scenario_idle_start_record_hint = 8669;

    @StringRes
    public static final int scenario_network_unavailable_toast = 8670;

    @StringRes
    public static final int scenario_record_score_failed_toast = 8671;

    @StringRes
    public static final int scenario_recording_speaking = 8672;

    @StringRes
    public static final int scenario_recording_stop_hint = 8673;

    @StringRes
    public static final int scenario_talk_tip_can_say = 8674;

    @StringRes
    public static final int scenario_translation_intro_tip = 8675;

    @StringRes
    public static final int scenario_uploading = 8676;

    @StringRes
    public static final int scene_ai_dialogue_complete = 8677;

    @StringRes
    public static final int scene_ai_dialogue_create = 8678;

    @StringRes
    public static final int scene_ai_dialogue_start = 8679;

    @StringRes
    public static final int scene_ai_end_dialogue = 8680;

    @StringRes
    public static final int scene_ai_exit = 8681;

    @StringRes
    public static final int scene_ai_last_dialogue = 8682;

    @StringRes
    public static final int scene_ai_record = 8683;

    @StringRes
    public static final int schedule_class_guide_msg = 8684;

    @StringRes
    public static final int schedule_completed_courses = 8685;

    @StringRes
    public static final int schedule_learning_plan = 8686;

    @StringRes
    public static final int schedule_mode = 8687;

    @StringRes
    public static final int schedule_my_courses = 8688;

    @StringRes
    public static final int schedule_soontab_null = 8689;

    @StringRes
    public static final int screen_record_permission_dialog_allow = 8690;

    @StringRes
    public static final int screen_record_permission_dialog_deny = 8691;

    @StringRes
    public static final int screen_record_permission_dialog_line_1 = 8692;

    @StringRes
    public static final int screen_record_permission_dialog_line_2 = 8693;

    @StringRes
    public static final int screen_record_permission_dialog_title = 8694;

    @StringRes
    public static final int screen_record_premission_dialog_policy_pre = 8695;

    @StringRes
    public static final int sdcard_and_audio_permission_hint_msg = 8696;

    @StringRes
    public static final int sdcard_permission_file_desc = 8697;

    @StringRes
    public static final int sdcard_permission_hint_msg = 8698;

    @StringRes
    public static final int sdcard_permission_pic_desc = 8699;

    @StringRes
    public static final int sdcard_permission_tips = 8700;

    @StringRes
    public static final int sdcard_permission_title = 8701;

    @StringRes
    public static final int search_menu_title = 8702;

    @StringRes
    public static final int searchbar_scrolling_view_behavior = 8703;

    @StringRes
    public static final int searchview_clear_text_content_description = 8704;

    @StringRes
    public static final int searchview_navigation_content_description = 8705;

    @StringRes
    public static final int service_commit_message = 8706;

    @StringRes
    public static final int session_has_been_completed = 8707;

    @StringRes
    public static final int session_has_not_completed = 8708;

    @StringRes
    public static final int setting_clear_cache_fail = 8709;

    @StringRes
    public static final int setting_open_notification_setting = 8710;

    @StringRes
    public static final int shanbbao = 8711;

    @StringRes
    public static final int share_class = 8712;

    @StringRes
    public static final int share_download_title = 8713;

    @StringRes
    public static final int share_facebook = 8714;

    @StringRes
    public static final int share_growth_record_authorize_error = 8715;

    @StringRes
    public static final int share_growth_record_share_tips = 8716;

    @StringRes
    public static final int share_growth_sentence_sum = 8717;

    @StringRes
    public static final int share_growth_talk_sum = 8718;

    @StringRes
    public static final int share_instagram = 8719;

    @StringRes
    public static final int share_line = 8720;

    @StringRes
    public static final int share_qZone = 8721;

    @StringRes
    public static final int share_qq = 8722;

    @StringRes
    public static final int share_red_envelope_record = 8723;

    @StringRes
    public static final int share_snapchat = 8724;

    @StringRes
    public static final int share_tiktok = 8725;

    @StringRes
    public static final int share_twitter = 8726;

    @StringRes
    public static final int share_unit_test = 8727;

    @StringRes
    public static final int share_wechat_friends = 8728;

    @StringRes
    public static final int share_wechat_install_tips = 8729;

    @StringRes
    public static final int share_wechat_moments_title = 8730;

    @StringRes
    public static final int share_wechat_title = 8731;

    @StringRes
    public static final int share_weibo = 8732;

    @StringRes
    public static final int share_whatapp = 8733;

    @StringRes
    public static final int share_zalo = 8734;

    @StringRes
    public static final int side_sheet_accessibility_pane_title = 8735;

    @StringRes
    public static final int side_sheet_behavior = 8736;

    @StringRes
    public static final int speak_english_out_condition = 8737;

    @StringRes
    public static final int speak_english_out_share = 8738;

    /**
     * These three share a stem and differ only by a trailing digit, with values 8739, 8740 and
     * 8741 in order. Code that picks one by index would rely on that adjacency, which holds only
     * while nothing is inserted between them.
     */
    @StringRes
    public static final int spec_ip_0 = 8739;

    @StringRes
    public static final int spec_ip_1 = 8740;

    @StringRes
    public static final int spec_ip_2 = 8741;

    @StringRes
    public static final int status_bar_notification_info_overflow = 8742;

    @StringRes
    public static final int status_toast_connecting = 8743;

    @StringRes
    public static final int status_uncompleted = 8744;

    @StringRes
    public static final int study_plan_already_receive = 8745;

    @StringRes
    public static final int study_plan_appoint_course_tip = 8746;

    @StringRes
    public static final int study_plan_detail_invite_reward = 8747;

    @StringRes
    public static final int study_plan_detail_invite_tip = 8748;

    @StringRes
    public static final int study_plan_detail_invite_title = 8749;

    @StringRes
    public static final int study_plan_detail_learning_advance = 8750;

    @StringRes
    public static final int study_plan_detail_learning_advance_dis = 8751;

    @StringRes
    public static final int study_plan_detail_learning_board = 8752;

    @StringRes
    public static final int study_plan_detail_learning_close = 8753;

    @StringRes
    public static final int study_plan_detail_learning_close_description = 8754;

    @StringRes
    public static final int study_plan_detail_learning_close_tip = 8755;

    @StringRes
    public static final int study_plan_detail_learning_learder = 8756;

    @StringRes
    public static final int study_plan_detail_learning_learder_dis = 8757;

    @StringRes
    public static final int study_plan_detail_learning_received = 8758;

    @StringRes
    public static final int study_plan_detail_learning_rule_content = 8759;

    @StringRes
    public static final int study_plan_detail_learning_rule_description = 8760;

    @StringRes
    public static final int study_plan_detail_learning_teacher = 8761;

    @StringRes
    public static final int study_plan_detail_learning_teacher_connect = 8762;

    @StringRes
    public static final int study_plan_detail_learning_teacher_dis = 8763;

    @StringRes
    public static final int study_plan_detail_learning_teacher_home = 8764;

    @StringRes
    public static final int study_plan_detail_learning_this_month = 8765;

    @StringRes
    public static final int study_plan_detail_learning_this_week = 8766;

    @StringRes
    public static final int study_plan_detail_learning_time_limit = 8767;

    @StringRes
    public static final int study_plan_detail_learning_toast_uncomplete = 8768;

    @StringRes
    public static final int study_plan_detail_learning_understand = 8769;

    @StringRes
    public static final int study_plan_detail_punch_reward = 8770;

    @StringRes
    public static final int study_plan_detail_punch_study = 8771;

    @StringRes
    public static final int study_plan_detail_reward_tip = 8772;

    /**
     * Despite the suffix, the field's type is int like every other entry. It is a resource id, not
     * a URL value.
     */
    @StringRes
    public static final int study_plan_elf_playground_url = 8773;

    @StringRes
    public static final int study_plan_month = 8774;

    @StringRes
    public static final int study_plan_startup_hint = 8775;

    @StringRes
    public static final int study_plan_startup_title = 8776;

    @StringRes
    public static final int study_plan_target_complete_btn = 8777;

    @StringRes
    public static final int study_plan_target_complete_btn_excellent = 8778;

    @StringRes
    public static final int study_plan_target_complete_btn_god = 8779;

    @StringRes
    public static final int study_plan_target_complete_btn_overlord = 8780;

    @StringRes
    public static final int study_plan_target_complete_habit_desc = 8781;

    @StringRes
    public static final int study_plan_target_complete_habit_title = 8782;

    @StringRes
    public static final int study_plan_target_complete_interest_desc = 8783;

    @StringRes
    public static final int study_plan_target_complete_interest_hint1 = 8784;

    @StringRes
    public static final int study_plan_target_complete_interest_hint2 = 8785;

    @StringRes
    public static final int study_plan_target_complete_interest_title = 8786;

    @StringRes
    public static final int study_plan_target_complete_plan_desc = 8787;

    @StringRes
    public static final int study_plan_target_complete_plan_times = 8788;

    @StringRes
    public static final int study_plan_target_complete_plan_title = 8789;

    @StringRes
    public static final int study_plan_target_complete_re = 8790;

    @StringRes
    public static final int study_plan_target_complete_service_btn = 8791;

    @StringRes
    public static final int study_plan_target_complete_service_desc1 = 8792;

    @StringRes
    public static final int study_plan_target_complete_service_desc1_after = 8793;

    @StringRes
    public static final int study_plan_target_complete_service_desc2 = 8794;

    @StringRes
    public static final int study_plan_target_complete_service_desc2_after = 8795;

    @StringRes
    public static final int study_plan_target_complete_service_desc3 = 8796;

    @StringRes
    public static final int study_plan_target_complete_service_desc3_after = 8797;

    @StringRes
    public static final int study_plan_target_complete_service_title = 8798;

    @StringRes
    public static final int study_plan_target_complete_submit = 8799;

    @StringRes
    public static final int study_plan_target_complete_times = 8800;

    @StringRes
    public static final int study_plan_target_complete_times_value = 8801;

    @StringRes
    public static final int study_plan_target_complete_top_hint = 8802;

    @StringRes
    public static final int study_plan_target_complete_top_title_excellent = 8803;

    @StringRes
    public static final int study_plan_target_complete_top_title_god = 8804;

    @StringRes
    public static final int study_plan_target_complete_top_title_overlord = 8805;

    @StringRes
    public static final int study_plan_target_hint = 8806;

    @StringRes
    public static final int study_plan_target_history_bottom = 8807;

    @StringRes
    public static final int study_plan_target_history_month = 8808;

    @StringRes
    public static final int study_plan_target_history_received_toast = 8809;

    @StringRes
    public static final int study_plan_target_history_title = 8810;

    @StringRes
    public static final int study_plan_target_history_week = 8811;

    @StringRes
    public static final int study_plan_target_lv = 8812;

    @StringRes
    public static final int study_plan_target_time_hint = 8813;

    @StringRes
    public static final int study_plan_target_time_title = 8814;

    @StringRes
    public static final int study_plan_target_title = 8815;

    @StringRes
    public static final int studyplan_home_task_status_btn1 = 8816;

    @StringRes
    public static final int subscribe_time_empty = 8817;

    @StringRes
    public static final int system_default_channel = 8818;

    @StringRes
    public static final int tab_account = 8819;

    @StringRes
    public static final int tab_account_achievement = 8820;

    @StringRes
    public static final int tab_account_album = 8821;

    @StringRes
    public static final int tab_account_binding_wechat_failure = 8822;

    @StringRes
    public static final int tab_account_bug_class = 8823;

    @StringRes
    public static final int tab_account_center = 8824;

    @StringRes
    public static final int tab_account_class_setting = 8825;

    @StringRes
    public static final int tab_account_class_setting_camera_switch = 8826;

    @StringRes
    public static final int tab_account_class_setting_h5_audio_switch = 8827;

    @StringRes
    public static final int tab_account_class_times = 8828;

    @StringRes
    public static final int tab_account_clock_in = 8829;

    @StringRes
    public static final int tab_account_collection = 8830;

    @StringRes
    public static final int tab_account_collection_tips = 8831;

    /**
     * This is the last entry, which closes the run at 8832. From 8508 through 8832 inclusive that
     * gives 8832 - 8508 + 1 = 325 constants, one per field above, with no gaps and no repeated
     * value. Two fields sharing a number would make them indistinguishable to a switch, since
     * duplicate case labels do not compile. The same clash would leave a lookup keyed on the int
     * unable to tell the two entries apart.
     */
    @StringRes
    public static final int tab_account_comment = 8832;
  }
}
