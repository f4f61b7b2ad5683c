package com.gardenor.community;

import androidx.annotation.StringRes;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant. A
 * class that reads R2.string.x gets the number copied into its own bytecode and does not load this
 * class to get it. A changed value therefore reaches callers only when they are compiled again,
 * and a stale caller keeps the old number without any error. Being constants is also what lets
 * these appear as annotation arguments and switch case labels, which a non-final field would not
 * allow.
 */
public final class R2 {

   /**
    * Values run from 9144 to 9464 in steps of one with no gaps: 321 ids for 321 fields, each value
    * used by exactly one name. Because no two fields share a value, a switch with several of these
    * as case labels compiles. If two ever became equal, that switch would fail with a duplicate
    * case label.
    */
   public static final class string {
       @StringRes
       public static final int tab_subscribe_notification = 9144;
       /**
        * The ids ascend in the character order of the names, with uppercase before underscore
        * before lowercase. So teacherCollected (9234) comes before teacher_collect_count (9235),
        * and tab_wealth_use_List (9188) before tab_wealth_use_details (9189). A new name placed in
        * its sorted position keeps this order only if every later value moves up by one, which
        * would also move every range noted below.
        */
       @StringRes
       public static final int tab_subscribe_pay_monthly_one_day_one_course = 9145;
       @StringRes
       public static final int tab_subscribe_popularity_of_young_students = 9146;
       @StringRes
       public static final int tab_subscribe_recommend_teacher = 9147;
       @StringRes
       public static final int tab_subscribe_search_history = 9148;
       @StringRes
       public static final int tab_subscribe_select_btn = 9149;
       @StringRes
       public static final int tab_subscribe_subscribe_btn = 9150;
       @StringRes
       public static final int tab_subscribe_support_new_teaching_material = 9151;
       @StringRes
       public static final int tab_subscribe_tab_collection = 9152;
       @StringRes
       public static final int tab_subscribe_tab_collection_desc = 9153;
       @StringRes
       public static final int tab_subscribe_tab_collection_tch_course_num = 9154;
       @StringRes
       public static final int tab_subscribe_tab_collection_today = 9155;
       @StringRes
       public static final int tab_subscribe_tab_collection_tomorrow = 9156;
       @StringRes
       public static final int tab_subscribe_tab_fast = 9157;
       @StringRes
       public static final int tab_subscribe_tab_global = 9158;
       @StringRes
       public static final int tab_subscribe_tab_preferred = 9159;
       @StringRes
       public static final int tab_subscribe_tch_cancel_collection_fail = 9160;
       @StringRes
       public static final int tab_subscribe_tch_collection = 9161;
       @StringRes
       public static final int tab_subscribe_tch_course_four_hour_tips = 9162;
       @StringRes
       public static final int tab_subscribe_tch_course_one_hour_tips = 9163;
       @StringRes
       public static final int tab_subscribe_tch_tag_teaching_material_interaction = 9164;
       @StringRes
       public static final int tab_subscribe_tch_tag_teaching_material_s = 9165;
       /**
        * The tab_wealth_ names span 9166 to 9191, 26 ids. Any test of an id against these bounds
        * holds only while no name is inserted before or inside the span.
        */
       @StringRes
       public static final int tab_wealth_ameriClass = 9166;
       @StringRes
       public static final int tab_wealth_book = 9167;
       @StringRes
       public static final int tab_wealth_change = 9168;
       @StringRes
       public static final int tab_wealth_changeLeft = 9169;
       @StringRes
       public static final int tab_wealth_changeValid = 9170;
       @StringRes
       public static final int tab_wealth_classNum = 9171;
       @StringRes
       public static final int tab_wealth_classTime = 9172;
       @StringRes
       public static final int tab_wealth_day = 9173;
       @StringRes
       public static final int tab_wealth_description = 9174;
       @StringRes
       public static final int tab_wealth_expired = 9175;
       @StringRes
       public static final int tab_wealth_hm = 9176;
       @StringRes
       public static final int tab_wealth_left = 9177;
       @StringRes
       public static final int tab_wealth_monthly = 9178;
       @StringRes
       public static final int tab_wealth_openClass = 9179;
       @StringRes
       public static final int tab_wealth_operTime = 9180;
       @StringRes
       public static final int tab_wealth_picClass = 9181;
       @StringRes
       public static final int tab_wealth_scHour = 9182;
       @StringRes
       public static final int tab_wealth_show_details = 9183;
       @StringRes
       public static final int tab_wealth_source = 9184;
       @StringRes
       public static final int tab_wealth_time = 9185;
       @StringRes
       public static final int tab_wealth_timecard = 9186;
       @StringRes
       public static final int tab_wealth_unused = 9187;
       @StringRes
       public static final int tab_wealth_use_List = 9188;
       @StringRes
       public static final int tab_wealth_use_details = 9189;
       @StringRes
       public static final int tab_wealth_use_noti = 9190;
       @StringRes
       public static final int tab_wealth_using = 9191;
       @StringRes
       public static final int tab_word_remember = 9192;
       @StringRes
       public static final int tab_word_rememberedWord = 9193;
       /**
        * The tch_detail_ names span 9194 to 9226, 33 ids. tch_evaluate_ follows directly at 9227,
        * so an upper bound written as 9226 is the only thing separating the two groups.
        */
       @StringRes
       public static final int tch_detail_close = 9194;
       @StringRes
       public static final int tch_detail_collection_cancle_tips = 9195;
       @StringRes
       public static final int tch_detail_collection_success = 9196;
       @StringRes
       public static final int tch_detail_collection_tips = 9197;
       @StringRes
       public static final int tch_detail_evaluated_num = 9198;
       @StringRes
       public static final int tch_detail_liking_degree = 9199;
       @StringRes
       public static final int tch_detail_liking_degree_dialog_desc = 9200;
       @StringRes
       public static final int tch_detail_liking_degree_dialog_title = 9201;
       @StringRes
       public static final int tch_detail_not_evaluated = 9202;
       @StringRes
       public static final int tch_detail_old = 9203;
       @StringRes
       public static final int tch_detail_open = 9204;
       @StringRes
       public static final int tch_detail_stu_impression = 9205;
       @StringRes
       public static final int tch_detail_subscribe_btn = 9206;
       @StringRes
       public static final int tch_detail_subscribe_multi_tips = 9207;
       /**
        * tch_detail_subscribe_num (9208) lies between subscribe_multi_tips (9207) and
        * subscribe_tips (9209), because 'n' sorts between 'm' and 't'. Names sharing a stem are
        * therefore not guaranteed to sit next to each other.
        */
       @StringRes
       public static final int tch_detail_subscribe_num = 9208;
       @StringRes
       public static final int tch_detail_subscribe_tips = 9209;
       @StringRes
       public static final int tch_detail_tch_files = 9210;
       @StringRes
       public static final int tch_detail_tch_files_comment = 9211;
       @StringRes
       public static final int tch_detail_tch_files_course = 9212;
       @StringRes
       public static final int tch_detail_tch_files_introduction = 9213;
       @StringRes
       public static final int tch_detail_tch_files_name = 9214;
       @StringRes
       public static final int tch_detail_tch_files_school = 9215;
       @StringRes
       public static final int tch_detail_tch_files_translate = 9216;
       @StringRes
       public static final int tch_detail_tch_tag = 9217;
       @StringRes
       public static final int tch_detail_teaching_material = 9218;
       @StringRes
       public static final int tch_detail_tips = 9219;
       @StringRes
       public static final int tch_detail_title = 9220;
       @StringRes
       public static final int tch_detail_translation_tip = 9221;
       @StringRes
       public static final int tch_detail_type_characteristic = 9222;
       @StringRes
       public static final int tch_detail_type_material = 9223;
       @StringRes
       public static final int tch_detail_type_select_name = 9224;
       @StringRes
       public static final int tch_detail_type_select_tag = 9225;
       @StringRes
       public static final int tch_detail_type_sex = 9226;
       @StringRes
       public static final int tch_evaluate_bad = 9227;
       @StringRes
       public static final int tch_evaluate_bay_empty = 9228;
       @StringRes
       public static final int tch_evaluate_empty = 9229;
       @StringRes
       public static final int tch_evaluate_first = 9230;
       @StringRes
       public static final int tch_evaluate_good = 9231;
       @StringRes
       public static final int tch_evaluate_title = 9232;
       @StringRes
       public static final int tch_evaluate_todo = 9233;
       /**
        * teacherCollected sorts ahead of every teacher_ name because 'C' precedes '_' in character
        * order. A lookup that scans by prefix "teacher_" will not include it.
        */
       @StringRes
       public static final int teacherCollected = 9234;
       @StringRes
       public static final int teacher_collect_count = 9235;
       @StringRes
       public static final int teacher_credentials_title = 9236;
       @StringRes
       public static final int teacher_info_detail_viewer_diploma_title = 9237;
       @StringRes
       public static final int teacher_info_detail_viewer_tesol_certificate_title = 9238;
       @StringRes
       public static final int teacher_performance_score = 9239;
       @StringRes
       public static final int teacher_star_rating = 9240;
       @StringRes
       public static final int teaching_video_title = 9241;
       /**
        * The tencent_chat_ names span 9242 to 9266, 25 ids. Both unavailable entries sit at the
        * end (9265 and 9266) only because of their spelling, not because they form a group.
        */
       @StringRes
       public static final int tencent_chat_entry_title = 9242;
       @StringRes
       public static final int tencent_chat_guide_confirm = 9243;
       @StringRes
       public static final int tencent_chat_guide_description = 9244;
       @StringRes
       public static final int tencent_chat_guide_hint = 9245;
       @StringRes
       public static final int tencent_chat_guide_title = 9246;
       @StringRes
       public static final int tencent_chat_login_failed = 9247;
       @StringRes
       public static final int tencent_chat_message_action_expired = 9248;
       @StringRes
       public static final int tencent_chat_message_edit_close = 9249;
       @StringRes
       public static final int tencent_chat_message_edit_conflict = 9250;
       @StringRes
       public static final int tencent_chat_message_edit_failed = 9251;
       @StringRes
       public static final int tencent_chat_message_edit_save = 9252;
       @StringRes
       public static final int tencent_chat_message_edit_saving = 9253;
       @StringRes
       public static final int tencent_chat_message_edit_title = 9254;
       @StringRes
       public static final int tencent_chat_message_receipt_read_count = 9255;
       @StringRes
       public static final int tencent_chat_more_actions = 9256;
       @StringRes
       public static final int tencent_chat_not_configured = 9257;
       @StringRes
       public static final int tencent_chat_notification_tip_button = 9258;
       @StringRes
       public static final int tencent_chat_notification_tip_subtitle = 9259;
       @StringRes
       public static final int tencent_chat_notification_tip_title = 9260;
       @StringRes
       public static final int tencent_chat_quick_message_hello = 9261;
       @StringRes
       public static final int tencent_chat_quick_message_reply_soon = 9262;
       @StringRes
       public static final int tencent_chat_quick_message_thanks = 9263;
       @StringRes
       public static final int tencent_chat_title = 9264;
       @StringRes
       public static final int tencent_chat_unavailable_during_call = 9265;
       @StringRes
       public static final int tencent_chat_unavailable_during_class = 9266;
       @StringRes
       public static final int terabyteShort = 9267;
       @StringRes
       public static final int test_course_type_pc = 9268;
       @StringRes
       public static final int textbook_sequence_adjustment_succeeded = 9269;
       @StringRes
       public static final int three_cls_one_day_condition = 9270;
       @StringRes
       public static final int three_cls_one_day_share = 9271;
       /**
        * The time_ names span 9272 to 9288, 17 ids. time_afternoon (9272) and time_morning (9281)
        * are not adjacent, and the time_display_ pair (9273, 9274) lies between them.
        */
       @StringRes
       public static final int time_afternoon = 9272;
       @StringRes
       public static final int time_display_afternoon = 9273;
       @StringRes
       public static final int time_display_morning = 9274;
       /**
        * The weekday entries follow name order, not calendar order. time_friday is 9275,
        * time_monday 9280, time_sunday 9283 and time_wednesday 9287, with unrelated names such as
        * time_minute, time_morning and time_today in between. Adding a day index to a base value
        * would land on the wrong string, so each day needs its own explicit lookup.
        */
       @StringRes
       public static final int time_friday = 9275;
       @StringRes
       public static final int time_hours_ago = 9276;
       @StringRes
       public static final int time_just = 9277;
       @StringRes
       public static final int time_minute = 9278;
       @StringRes
       public static final int time_minutes_ago = 9279;
       @StringRes
       public static final int time_monday = 9280;
       @StringRes
       public static final int time_morning = 9281;
       @StringRes
       public static final int time_saturday = 9282;
       @StringRes
       public static final int time_sunday = 9283;
       @StringRes
       public static final int time_thursday = 9284;
       @StringRes
       public static final int time_today = 9285;
       @StringRes
       public static final int time_tuesday = 9286;
       @StringRes
       public static final int time_wednesday = 9287;
       @StringRes
       public static final int time_yesterday = 9288;
       /**
        * The tips_ names span 9289 to 9298, 10 ids. tips_ener_class_fail_button (9290) precedes
        * tips_enter_class_fail (9291) because its spelling sorts first, so the button entry does
        * not follow the message it belongs with.
        */
       @StringRes
       public static final int tips_edit_fix_plan_top = 9289;
       @StringRes
       public static final int tips_ener_class_fail_button = 9290;
       @StringRes
       public static final int tips_enter_class_fail = 9291;
       @StringRes
       public static final int tips_fix_plan_time = 9292;
       @StringRes
       public static final int tips_fix_time_none = 9293;
       @StringRes
       public static final int tips_no_fix_plan = 9294;
       @StringRes
       public static final int tips_tea_video_fail = 9295;
       @StringRes
       public static final int tips_tea_video_lock = 9296;
       @StringRes
       public static final int tips_tea_video_to_unlock_scr = 9297;
       @StringRes
       public static final int tips_tea_video_unlock = 9298;
       @StringRes
       public static final int title_activity_introduction = 9299;
       @StringRes
       public static final int title_ai_source = 9300;
       @StringRes
       public static final int title_class_members = 9301;
       @StringRes
       public static final int title_class_this_week = 9302;
       @StringRes
       public static final int title_clear_chat_history = 9303;
       @StringRes
       public static final int title_fix_plan = 9304;
       @StringRes
       public static final int title_fix_plan_choose_date = 9305;
       @StringRes
       public static final int title_fix_plan_edit_fail = 9306;
       @StringRes
       public static final int title_fix_plan_edit_ok = 9307;
       @StringRes
       public static final int title_ranked_last_week = 9308;
       @StringRes
       public static final int title_ranking_this_week = 9309;
       @StringRes
       public static final int title_ranking_this_week_ranked = 9310;
       @StringRes
       public static final int title_tea_video = 9311;
       @StringRes
       public static final int title_tips_no_teacher = 9312;
       @StringRes
       public static final int title_tips_no_time = 9313;
       @StringRes
       public static final int title_view_all_members = 9314;
       @StringRes
       public static final int toast_fix_plan_edit_time = 9315;
       @StringRes
       public static final int toast_phone_num_error = 9316;
       @StringRes
       public static final int today_not_appoint_lesson = 9317;
       @StringRes
       public static final int traffic_reminder_tips = 9318;
       @StringRes
       public static final int trunk_app_update = 9319;
       @StringRes
       public static final int trunk_appointment_now = 9320;
       @StringRes
       public static final int trunk_course_type_not_support_tips = 9321;
       @StringRes
       public static final int trunk_edit_rule = 9322;
       @StringRes
       public static final int trunk_english_lv = 9323;
       @StringRes
       public static final int trunk_my_learning_effect = 9324;
       @StringRes
       public static final int trunk_reboot_course = 9325;
       @StringRes
       public static final int trunk_service_help = 9326;
       @StringRes
       public static final int trunk_xml_any_problems_tips = 9327;
       @StringRes
       public static final int trunk_xml_learn_more = 9328;
       @StringRes
       public static final int trunk_xml_no_more = 9329;
       @StringRes
       public static final int trunk_xml_suggestion_tips = 9330;
       @StringRes
       public static final int trunk_xml_unwilling = 9331;
       @StringRes
       public static final int trunk_xml_willing = 9332;
       @StringRes
       public static final int trunk_xml_youth_service_number = 9333;
       @StringRes
       public static final int turn_on_camera_record = 9334;
       /**
        * The ucrop_ names span 9335 to 9342, 8 ids, and umeng_socialize_ follows at 9343 to 9348,
        * 6 ids. The two prefixes meet with no gap, so a range check on one must use the exact end
        * of the other.
        */
       @StringRes
       public static final int ucrop_crop = 9335;
       @StringRes
       public static final int ucrop_error_input_data_is_absent = 9336;
       @StringRes
       public static final int ucrop_label_edit_photo = 9337;
       @StringRes
       public static final int ucrop_label_original = 9338;
       @StringRes
       public static final int ucrop_menu_crop = 9339;
       @StringRes
       public static final int ucrop_mutate_exception_hint = 9340;
       @StringRes
       public static final int ucrop_rotate = 9341;
       @StringRes
       public static final int ucrop_scale = 9342;
       @StringRes
       public static final int umeng_socialize_sharetodouban = 9343;
       @StringRes
       public static final int umeng_socialize_sharetolinkin = 9344;
       @StringRes
       public static final int umeng_socialize_sharetorenren = 9345;
       @StringRes
       public static final int umeng_socialize_sharetosina = 9346;
       @StringRes
       public static final int umeng_socialize_sharetotencent = 9347;
       @StringRes
       public static final int umeng_socialize_sharetotwitter = 9348;
       @StringRes
       public static final int uninstalled_third_party_app = 9349;
       @StringRes
       public static final int unlogin_get_start = 9350;
       @StringRes
       public static final int unlogin_has_account = 9351;
       @StringRes
       public static final int upload_status_failed_tryagain = 9352;
       @StringRes
       public static final int upload_status_timeout_tryagain = 9353;
       /**
        * The upsdk_ names span 9354 to 9380, 27 ids. upsdk_app_dl_installing (9354) sorts before
        * upsdk_app_download_info_new (9355) because 'l' precedes 'o' at the first differing
        * character.
        */
       @StringRes
       public static final int upsdk_app_dl_installing = 9354;
       @StringRes
       public static final int upsdk_app_download_info_new = 9355;
       @StringRes
       public static final int upsdk_app_download_installing = 9356;
       @StringRes
       public static final int upsdk_app_size = 9357;
       @StringRes
       public static final int upsdk_app_version = 9358;
       @StringRes
       public static final int upsdk_appstore_install = 9359;
       @StringRes
       public static final int upsdk_cancel = 9360;
       @StringRes
       public static final int upsdk_checking_update_prompt = 9361;
       @StringRes
       public static final int upsdk_choice_update = 9362;
       @StringRes
       public static final int upsdk_connect_server_fail_prompt_toast = 9363;
       @StringRes
       public static final int upsdk_detail = 9364;
       @StringRes
       public static final int upsdk_getting_message_fail_prompt_toast = 9365;
       @StringRes
       public static final int upsdk_install = 9366;
       @StringRes
       public static final int upsdk_mobile_dld_warn = 9367;
       @StringRes
       public static final int upsdk_no_available_network_prompt_toast = 9368;
       @StringRes
       public static final int upsdk_ota_app_name = 9369;
       @StringRes
       public static final int upsdk_ota_cancel = 9370;
       @StringRes
       public static final int upsdk_ota_force_cancel_new = 9371;
       @StringRes
       public static final int upsdk_ota_notify_updatebtn = 9372;
       @StringRes
       public static final int upsdk_ota_title = 9373;
       @StringRes
       public static final int upsdk_storage_utils = 9374;
       @StringRes
       public static final int upsdk_store_url = 9375;
       @StringRes
       public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 9376;
       @StringRes
       public static final int upsdk_third_app_dl_install_failed = 9377;
       @StringRes
       public static final int upsdk_third_app_dl_sure_cancel_download = 9378;
       @StringRes
       public static final int upsdk_update_check_no_new_version = 9379;
       @StringRes
       public static final int upsdk_updating = 9380;
       @StringRes
       public static final int userinfo_dialog_name_content = 9381;
       @StringRes
       public static final int userinfo_dialog_name_later = 9382;
       @StringRes
       public static final int userinfo_dialog_name_return = 9383;
       @StringRes
       public static final int userinfo_dialog_name_title = 9384;
       @StringRes
       public static final int userinfo_nickname_empty = 9385;
       @StringRes
       public static final int userinfo_nickname_length_tips = 9386;
       @StringRes
       public static final int userinfo_nickname_not_changed = 9387;
       @StringRes
       public static final int vc_title_chat_list = 9388;
       @StringRes
       public static final int vc_title_class_list = 9389;
       @StringRes
       public static final int vc_title_welcome_class_list = 9390;
       @StringRes
       public static final int view_credentials = 9391;
       /**
        * The voip_ names span 9392 to 9416, 25 ids. The voip_state_ subgroup covers 9404 to 9416,
        * 13 of them.
        */
       @StringRes
       public static final int voip_accept = 9392;
       @StringRes
       public static final int voip_battery_optimizations_subtitle = 9393;
       @StringRes
       public static final int voip_battery_optimizations_title = 9394;
       @StringRes
       public static final int voip_confirm_hangup = 9395;
       @StringRes
       public static final int voip_confirm_logout = 9396;
       @StringRes
       public static final int voip_decline_cancel = 9397;
       @StringRes
       public static final int voip_decline_hang_up = 9398;
       @StringRes
       public static final int voip_decline_reject = 9399;
       @StringRes
       public static final int voip_mic_close = 9400;
       @StringRes
       public static final int voip_mic_open = 9401;
       @StringRes
       public static final int voip_speaker_close = 9402;
       @StringRes
       public static final int voip_speaker_open = 9403;
       @StringRes
       public static final int voip_state_calling = 9404;
       @StringRes
       public static final int voip_state_canceled = 9405;
       @StringRes
       public static final int voip_state_canceled_self = 9406;
       @StringRes
       public static final int voip_state_connected = 9407;
       @StringRes
       public static final int voip_state_connecting = 9408;
       @StringRes
       public static final int voip_state_end = 9409;
       @StringRes
       public static final int voip_state_inviting_you_voice_call = 9410;
       @StringRes
       public static final int voip_state_no_response = 9411;
       @StringRes
       public static final int voip_state_refused_your_call_request = 9412;
       @StringRes
       public static final int voip_state_sound_switched_receiver = 9413;
       @StringRes
       public static final int voip_state_sound_switched_speaker = 9414;
       @StringRes
       public static final int voip_state_unable_connect_trying_again = 9415;
       @StringRes
       public static final int voip_state_waiting_accept_the_invitation = 9416;
       @StringRes
       public static final int wechat_follow = 9417;
       /**
        * These seven ids are contiguous, 9418 to 9424, but ordered by name: friday, monday,
        * saturday, sunday, thursday, tuesday, wednesday. java.util.Calendar numbers days from
        * Sunday and java.time.DayOfWeek from Monday, and neither matches this order. An offset
        * from 9418 by either numbering therefore picks the wrong day; for example, Calendar.MONDAY
        * is 2, and 9418 + 2 is the saturday entry.
        */
       @StringRes
       public static final int week_text_every_friday = 9418;
       @StringRes
       public static final int week_text_every_monday = 9419;
       @StringRes
       public static final int week_text_every_saturday = 9420;
       @StringRes
       public static final int week_text_every_sunday = 9421;
       @StringRes
       public static final int week_text_every_thursday = 9422;
       @StringRes
       public static final int week_text_every_tuesday = 9423;
       @StringRes
       public static final int week_text_every_wednesday = 9424;
       @StringRes
       public static final int weekly_goal_desc = 9425;
       @StringRes
       public static final int weekly_goal_lv = 9426;
       @StringRes
       public static final int weekly_goal_suc = 9427;
       @StringRes
       public static final int weekly_goal_title = 9428;
       @StringRes
       public static final int write_external_storage_pdf_desc = 9429;
       /**
        * The xml_ names span 9430 to 9464, 35 ids, and close the table.
        */
       @StringRes
       public static final int xml_account_new = 9430;
       @StringRes
       public static final int xml_attend_classes_on_time = 9431;
       @StringRes
       public static final int xml_baby_current_english_level = 9432;
       @StringRes
       public static final int xml_cancel_course_failed_try_tips = 9433;
       @StringRes
       public static final int xml_children_learn_english = 9434;
       @StringRes
       public static final int xml_collect_me = 9435;
       @StringRes
       public static final int xml_collection_privileges = 9436;
       @StringRes
       public static final int xml_come_label_teacher = 9437;
       @StringRes
       public static final int xml_comment_teaching_skills = 9438;
       @StringRes
       public static final int xml_complete_teaching = 9439;
       @StringRes
       public static final int xml_congratulations = 9440;
       @StringRes
       public static final int xml_dialog_planing_title = 9441;
       @StringRes
       public static final int xml_didnot_bring_you_satisfactory_course = 9442;
       @StringRes
       public static final int xml_foreign_teacher_score = 9443;
       @StringRes
       public static final int xml_foreign_teachers_invite_you_collect = 9444;
       @StringRes
       public static final int xml_foreign_teachers_label = 9445;
       @StringRes
       public static final int xml_foreign_teachers_network = 9446;
       @StringRes
       public static final int xml_foreign_teachers_recommended_babies = 9447;
       @StringRes
       public static final int xml_foreign_teachers_standard = 9448;
       @StringRes
       public static final int xml_foreign_teachers_tips = 9449;
       @StringRes
       public static final int xml_foreign_teachers_video = 9450;
       @StringRes
       public static final int xml_good_attitude = 9451;
       @StringRes
       public static final int xml_good_classroom_atmosphere = 9452;
       @StringRes
       public static final int xml_instructions = 9453;
       @StringRes
       public static final int xml_knowledge_expansion = 9454;
       @StringRes
       public static final int xml_learned_english_today_tips = 9455;
       @StringRes
       public static final int xml_my_comments = 9456;
       @StringRes
       public static final int xml_not_supported_foreign_teachers = 9457;
       @StringRes
       public static final int xml_once_class = 9458;
       @StringRes
       public static final int xml_please_come_back_later = 9459;
       @StringRes
       public static final int xml_problems_lesson_tips = 9460;
       @StringRes
       public static final int xml_receive_test_class = 9461;
       @StringRes
       public static final int xml_satisfactory_course_tips = 9462;
       @StringRes
       public static final int xml_select_one_time = 9463;
       /**
        * This is the highest value, 9464. A name sorting after it would take 9465, and one sorting
        * anywhere earlier would shift this entry to 9465.
        */
       @StringRes
       public static final int xml_stars_for_teachers = 9464;
   }
}
