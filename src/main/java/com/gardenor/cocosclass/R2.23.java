package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * Holds resource ids as compile-time constants. Every field is static final with a literal
 * initializer, so javac copies the number into each class that reads it. A changed value therefore
 * reaches only callers that are recompiled. The same property lets these fields appear in
 * annotation arguments and switch case labels, where a non-constant field would not compile.
 */
public final class R2 {
    /**
     * Named after the resource type, so references read R2.string.name. It holds only int fields
     * and no methods. Values run from 9320 to 9642 with no gaps, 323 fields in all. They must stay
     * distinct. Two fields with the same number in one switch give a duplicate case label compile
     * error, and at run time the two names could not be told apart.
     */
    public static final class string {
        @StringRes
        public static final int tab_subscribe_select_btn = 9320;
        @StringRes
        public static final int tab_subscribe_subscribe_btn = 9321;
        @StringRes
        public static final int tab_subscribe_support_new_teaching_material = 9322;
        @StringRes
        public static final int tab_subscribe_tab_collection = 9323;
        @StringRes
        public static final int tab_subscribe_tab_collection_desc = 9324;
        @StringRes
        public static final int tab_subscribe_tab_collection_tch_course_num = 9325;
        @StringRes
        public static final int tab_subscribe_tab_collection_today = 9326;
        @StringRes
        public static final int tab_subscribe_tab_collection_tomorrow = 9327;
        @StringRes
        public static final int tab_subscribe_tab_fast = 9328;
        @StringRes
        public static final int tab_subscribe_tab_global = 9329;
        @StringRes
        public static final int tab_subscribe_tab_preferred = 9330;
        @StringRes
        public static final int tab_subscribe_tch_cancel_collection_fail = 9331;
        @StringRes
        public static final int tab_subscribe_tch_collection = 9332;
        @StringRes
        public static final int tab_subscribe_tch_course_four_hour_tips = 9333;
        @StringRes
        public static final int tab_subscribe_tch_course_one_hour_tips = 9334;
        @StringRes
        public static final int tab_subscribe_tch_tag_teaching_material_interaction = 9335;
        @StringRes
        public static final int tab_subscribe_tch_tag_teaching_material_s = 9336;
        /**
         * Mixed-case names such as ameriClass are kept exactly as written. References elsewhere
         * must match that spelling, since Java field names are case-sensitive.
         */
        @StringRes
        public static final int tab_wealth_ameriClass = 9337;
        @StringRes
        public static final int tab_wealth_book = 9338;
        @StringRes
        public static final int tab_wealth_change = 9339;
        @StringRes
        public static final int tab_wealth_changeLeft = 9340;
        @StringRes
        public static final int tab_wealth_changeValid = 9341;
        @StringRes
        public static final int tab_wealth_classNum = 9342;
        @StringRes
        public static final int tab_wealth_classTime = 9343;
        @StringRes
        public static final int tab_wealth_day = 9344;
        @StringRes
        public static final int tab_wealth_description = 9345;
        @StringRes
        public static final int tab_wealth_expired = 9346;
        @StringRes
        public static final int tab_wealth_hm = 9347;
        @StringRes
        public static final int tab_wealth_left = 9348;
        @StringRes
        public static final int tab_wealth_monthly = 9349;
        @StringRes
        public static final int tab_wealth_openClass = 9350;
        @StringRes
        public static final int tab_wealth_operTime = 9351;
        @StringRes
        public static final int tab_wealth_picClass = 9352;
        @StringRes
        public static final int tab_wealth_scHour = 9353;
        @StringRes
        public static final int tab_wealth_show_details = 9354;
        @StringRes
        public static final int tab_wealth_source = 9355;
        @StringRes
        public static final int tab_wealth_time = 9356;
        @StringRes
        public static final int tab_wealth_timecard = 9357;
        @StringRes
        public static final int tab_wealth_unused = 9358;
        /**
         * Character-code order places use_List ahead of use_details because uppercase 'L' sorts
         * below lowercase 'd'. The numbering follows that same order, 9359 then 9360.
         */
        @StringRes
        public static final int tab_wealth_use_List = 9359;
        @StringRes
        public static final int tab_wealth_use_details = 9360;
        @StringRes
        public static final int tab_wealth_use_noti = 9361;
        @StringRes
        public static final int tab_wealth_using = 9362;
        @StringRes
        public static final int tab_word_remember = 9363;
        @StringRes
        public static final int tab_word_rememberedWord = 9364;
        @StringRes
        public static final int tch_detail_close = 9365;
        @StringRes
        public static final int tch_detail_collection_cancle_tips = 9366;
        @StringRes
        public static final int tch_detail_collection_success = 9367;
        @StringRes
        public static final int tch_detail_collection_tips = 9368;
        @StringRes
        public static final int tch_detail_evaluated_num = 9369;
        @StringRes
        public static final int tch_detail_liking_degree = 9370;
        @StringRes
        public static final int tch_detail_liking_degree_dialog_desc = 9371;
        @StringRes
        public static final int tch_detail_liking_degree_dialog_title = 9372;
        @StringRes
        public static final int tch_detail_not_evaluated = 9373;
        @StringRes
        public static final int tch_detail_old = 9374;
        @StringRes
        public static final int tch_detail_open = 9375;
        @StringRes
        public static final int tch_detail_stu_impression = 9376;
        @StringRes
        public static final int tch_detail_subscribe_btn = 9377;
        @StringRes
        public static final int tch_detail_subscribe_multi_tips = 9378;
        @StringRes
        public static final int tch_detail_subscribe_num = 9379;
        @StringRes
        public static final int tch_detail_subscribe_tips = 9380;
        @StringRes
        public static final int tch_detail_tch_files = 9381;
        @StringRes
        public static final int tch_detail_tch_files_comment = 9382;
        @StringRes
        public static final int tch_detail_tch_files_course = 9383;
        @StringRes
        public static final int tch_detail_tch_files_introduction = 9384;
        @StringRes
        public static final int tch_detail_tch_files_name = 9385;
        @StringRes
        public static final int tch_detail_tch_files_school = 9386;
        @StringRes
        public static final int tch_detail_tch_files_translate = 9387;
        @StringRes
        public static final int tch_detail_tch_tag = 9388;
        @StringRes
        public static final int tch_detail_teaching_material = 9389;
        @StringRes
        public static final int tch_detail_tips = 9390;
        @StringRes
        public static final int tch_detail_title = 9391;
        @StringRes
        public static final int tch_detail_translation_tip = 9392;
        @StringRes
        public static final int tch_detail_type_characteristic = 9393;
        @StringRes
        public static final int tch_detail_type_material = 9394;
        @StringRes
        public static final int tch_detail_type_select_name = 9395;
        @StringRes
        public static final int tch_detail_type_select_tag = 9396;
        @StringRes
        public static final int tch_detail_type_sex = 9397;
        @StringRes
        public static final int tch_evaluate_bad = 9398;
        @StringRes
        public static final int tch_evaluate_bay_empty = 9399;
        @StringRes
        public static final int tch_evaluate_empty = 9400;
        @StringRes
        public static final int tch_evaluate_first = 9401;
        @StringRes
        public static final int tch_evaluate_good = 9402;
        @StringRes
        public static final int tch_evaluate_title = 9403;
        @StringRes
        public static final int tch_evaluate_todo = 9404;
        /**
         * teacherCollected sorts before teacher_collect_count because uppercase letters sort below
         * the underscore. Since the numbering tracks this order, inserting a field between two
         * existing ones means shifting every value after it by one to keep both the order and
         * distinct values. Shifted values only reach callers once those are recompiled.
         */
        @StringRes
        public static final int teacherCollected = 9405;
        @StringRes
        public static final int teacher_collect_count = 9406;
        @StringRes
        public static final int teacher_credentials_title = 9407;
        @StringRes
        public static final int teacher_info_detail_viewer_diploma_title = 9408;
        @StringRes
        public static final int teacher_info_detail_viewer_tesol_certificate_title = 9409;
        @StringRes
        public static final int teacher_performance_score = 9410;
        @StringRes
        public static final int teacher_star_rating = 9411;
        @StringRes
        public static final int teaching_video_title = 9412;
        @StringRes
        public static final int tencent_chat_entry_title = 9413;
        @StringRes
        public static final int tencent_chat_guide_confirm = 9414;
        @StringRes
        public static final int tencent_chat_guide_description = 9415;
        @StringRes
        public static final int tencent_chat_guide_hint = 9416;
        @StringRes
        public static final int tencent_chat_guide_title = 9417;
        @StringRes
        public static final int tencent_chat_login_failed = 9418;
        @StringRes
        public static final int tencent_chat_message_action_expired = 9419;
        @StringRes
        public static final int tencent_chat_message_edit_close = 9420;
        @StringRes
        public static final int tencent_chat_message_edit_conflict = 9421;
        @StringRes
        public static final int tencent_chat_message_edit_failed = 9422;
        @StringRes
        public static final int tencent_chat_message_edit_save = 9423;
        @StringRes
        public static final int tencent_chat_message_edit_saving = 9424;
        @StringRes
        public static final int tencent_chat_message_edit_title = 9425;
        @StringRes
        public static final int tencent_chat_message_receipt_read_count = 9426;
        @StringRes
        public static final int tencent_chat_more_actions = 9427;
        @StringRes
        public static final int tencent_chat_not_configured = 9428;
        @StringRes
        public static final int tencent_chat_notification_tip_button = 9429;
        @StringRes
        public static final int tencent_chat_notification_tip_subtitle = 9430;
        @StringRes
        public static final int tencent_chat_notification_tip_title = 9431;
        @StringRes
        public static final int tencent_chat_quick_message_hello = 9432;
        @StringRes
        public static final int tencent_chat_quick_message_reply_soon = 9433;
        @StringRes
        public static final int tencent_chat_quick_message_thanks = 9434;
        @StringRes
        public static final int tencent_chat_title = 9435;
        @StringRes
        public static final int tencent_chat_unavailable_during_call = 9436;
        @StringRes
        public static final int tencent_chat_unavailable_during_class = 9437;
        /**
         * terabyteShort falls after the tencent_ group because 'r' sorts after 'n' in the fourth
         * character. Nothing about its meaning ties it to its neighbours.
         */
        @StringRes
        public static final int terabyteShort = 9438;
        @StringRes
        public static final int test_course_type_pc = 9439;
        @StringRes
        public static final int textbook_sequence_adjustment_succeeded = 9440;
        @StringRes
        public static final int three_cls_one_day_condition = 9441;
        @StringRes
        public static final int three_cls_one_day_share = 9442;
        @StringRes
        public static final int time_afternoon = 9443;
        @StringRes
        public static final int time_display_afternoon = 9444;
        @StringRes
        public static final int time_display_morning = 9445;
        @StringRes
        public static final int time_friday = 9446;
        @StringRes
        public static final int time_hours_ago = 9447;
        @StringRes
        public static final int time_just = 9448;
        @StringRes
        public static final int time_minute = 9449;
        @StringRes
        public static final int time_minutes_ago = 9450;
        @StringRes
        public static final int time_monday = 9451;
        @StringRes
        public static final int time_morning = 9452;
        @StringRes
        public static final int time_saturday = 9453;
        @StringRes
        public static final int time_sunday = 9454;
        @StringRes
        public static final int time_thursday = 9455;
        @StringRes
        public static final int time_today = 9456;
        @StringRes
        public static final int time_tuesday = 9457;
        @StringRes
        public static final int time_wednesday = 9458;
        @StringRes
        public static final int time_yesterday = 9459;
        @StringRes
        public static final int tips_edit_fix_plan_top = 9460;
        @StringRes
        public static final int tips_ener_class_fail_button = 9461;
        @StringRes
        public static final int tips_enter_class_fail = 9462;
        @StringRes
        public static final int tips_fix_plan_time = 9463;
        @StringRes
        public static final int tips_fix_time_none = 9464;
        @StringRes
        public static final int tips_no_fix_plan = 9465;
        @StringRes
        public static final int tips_tea_video_fail = 9466;
        @StringRes
        public static final int tips_tea_video_lock = 9467;
        @StringRes
        public static final int tips_tea_video_to_unlock_scr = 9468;
        @StringRes
        public static final int tips_tea_video_unlock = 9469;
        @StringRes
        public static final int title_activity_introduction = 9470;
        @StringRes
        public static final int title_ai_source = 9471;
        @StringRes
        public static final int title_class_members = 9472;
        @StringRes
        public static final int title_class_this_week = 9473;
        @StringRes
        public static final int title_clear_chat_history = 9474;
        @StringRes
        public static final int title_fix_plan = 9475;
        @StringRes
        public static final int title_fix_plan_choose_date = 9476;
        @StringRes
        public static final int title_fix_plan_edit_fail = 9477;
        @StringRes
        public static final int title_fix_plan_edit_ok = 9478;
        @StringRes
        public static final int title_ranked_last_week = 9479;
        @StringRes
        public static final int title_ranking_this_week = 9480;
        @StringRes
        public static final int title_ranking_this_week_ranked = 9481;
        @StringRes
        public static final int title_tea_video = 9482;
        @StringRes
        public static final int title_tips_no_teacher = 9483;
        @StringRes
        public static final int title_tips_no_time = 9484;
        @StringRes
        public static final int title_view_all_members = 9485;
        @StringRes
        public static final int toast_fix_plan_edit_time = 9486;
        @StringRes
        public static final int toast_phone_num_error = 9487;
        @StringRes
        public static final int today_not_appoint_lesson = 9488;
        @StringRes
        public static final int traffic_reminder_tips = 9489;
        @StringRes
        public static final int trunk_app_update = 9490;
        @StringRes
        public static final int trunk_appointment_now = 9491;
        @StringRes
        public static final int trunk_course_type_not_support_tips = 9492;
        @StringRes
        public static final int trunk_edit_rule = 9493;
        @StringRes
        public static final int trunk_english_lv = 9494;
        @StringRes
        public static final int trunk_my_learning_effect = 9495;
        @StringRes
        public static final int trunk_reboot_course = 9496;
        @StringRes
        public static final int trunk_service_help = 9497;
        @StringRes
        public static final int trunk_xml_any_problems_tips = 9498;
        @StringRes
        public static final int trunk_xml_learn_more = 9499;
        @StringRes
        public static final int trunk_xml_no_more = 9500;
        @StringRes
        public static final int trunk_xml_suggestion_tips = 9501;
        @StringRes
        public static final int trunk_xml_unwilling = 9502;
        @StringRes
        public static final int trunk_xml_willing = 9503;
        @StringRes
        public static final int trunk_xml_youth_service_number = 9504;
        @StringRes
        public static final int turn_on_camera_record = 9505;
        /**
         * Prefix groups such as ucrop_, umeng_socialize_ and upsdk_ sit together only as a side
         * effect of the name sort. The numbers carry no grouping of their own, so a range of
         * values cannot be relied on to cover one prefix if fields are added or removed.
         */
        @StringRes
        public static final int ucrop_crop = 9506;
        @StringRes
        public static final int ucrop_error_input_data_is_absent = 9507;
        @StringRes
        public static final int ucrop_label_edit_photo = 9508;
        @StringRes
        public static final int ucrop_label_original = 9509;
        @StringRes
        public static final int ucrop_menu_crop = 9510;
        @StringRes
        public static final int ucrop_mutate_exception_hint = 9511;
        @StringRes
        public static final int ucrop_rotate = 9512;
        @StringRes
        public static final int ucrop_scale = 9513;
        @StringRes
        public static final int umeng_socialize_sharetodouban = 9514;
        @StringRes
        public static final int umeng_socialize_sharetolinkin = 9515;
        @StringRes
        public static final int umeng_socialize_sharetorenren = 9516;
        @StringRes
        public static final int umeng_socialize_sharetosina = 9517;
        @StringRes
        public static final int umeng_socialize_sharetotencent = 9518;
        @StringRes
        public static final int umeng_socialize_sharetotwitter = 9519;
        @StringRes
        public static final int uninstalled_third_party_app = 9520;
        @StringRes
        public static final int unlogin_get_start = 9521;
        @StringRes
        public static final int unlogin_has_account = 9522;
        @StringRes
        public static final int upload_status_failed_tryagain = 9523;
        @StringRes
        public static final int upload_status_timeout_tryagain = 9524;
        @StringRes
        public static final int upsdk_app_dl_installing = 9525;
        @StringRes
        public static final int upsdk_app_download_info_new = 9526;
        @StringRes
        public static final int upsdk_app_download_installing = 9527;
        @StringRes
        public static final int upsdk_app_size = 9528;
        @StringRes
        public static final int upsdk_app_version = 9529;
        @StringRes
        public static final int upsdk_appstore_install = 9530;
        @StringRes
        public static final int upsdk_cancel = 9531;
        @StringRes
        public static final int upsdk_checking_update_prompt = 9532;
        @StringRes
        public static final int upsdk_choice_update = 9533;
        @StringRes
        public static final int upsdk_connect_server_fail_prompt_toast = 9534;
        @StringRes
        public static final int upsdk_detail = 9535;
        @StringRes
        public static final int upsdk_getting_message_fail_prompt_toast = 9536;
        @StringRes
        public static final int upsdk_install = 9537;
        @StringRes
        public static final int upsdk_mobile_dld_warn = 9538;
        @StringRes
        public static final int upsdk_no_available_network_prompt_toast = 9539;
        @StringRes
        public static final int upsdk_ota_app_name = 9540;
        @StringRes
        public static final int upsdk_ota_cancel = 9541;
        @StringRes
        public static final int upsdk_ota_force_cancel_new = 9542;
        @StringRes
        public static final int upsdk_ota_notify_updatebtn = 9543;
        @StringRes
        public static final int upsdk_ota_title = 9544;
        @StringRes
        public static final int upsdk_storage_utils = 9545;
        @StringRes
        public static final int upsdk_store_url = 9546;
        @StringRes
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 9547;
        @StringRes
        public static final int upsdk_third_app_dl_install_failed = 9548;
        @StringRes
        public static final int upsdk_third_app_dl_sure_cancel_download = 9549;
        @StringRes
        public static final int upsdk_update_check_no_new_version = 9550;
        @StringRes
        public static final int upsdk_updating = 9551;
        @StringRes
        public static final int userinfo_dialog_name_content = 9552;
        @StringRes
        public static final int userinfo_dialog_name_later = 9553;
        @StringRes
        public static final int userinfo_dialog_name_return = 9554;
        @StringRes
        public static final int userinfo_dialog_name_title = 9555;
        @StringRes
        public static final int userinfo_nickname_empty = 9556;
        @StringRes
        public static final int userinfo_nickname_length_tips = 9557;
        @StringRes
        public static final int userinfo_nickname_not_changed = 9558;
        @StringRes
        public static final int vc_title_chat_list = 9559;
        @StringRes
        public static final int vc_title_class_list = 9560;
        @StringRes
        public static final int vc_title_welcome_class_list = 9561;
        @StringRes
        public static final int view_credentials = 9562;
        @StringRes
        public static final int voip_accept = 9563;
        @StringRes
        public static final int voip_battery_optimizations_subtitle = 9564;
        @StringRes
        public static final int voip_battery_optimizations_title = 9565;
        @StringRes
        public static final int voip_confirm_hangup = 9566;
        @StringRes
        public static final int voip_confirm_logout = 9567;
        @StringRes
        public static final int voip_decline_cancel = 9568;
        @StringRes
        public static final int voip_decline_hang_up = 9569;
        @StringRes
        public static final int voip_decline_reject = 9570;
        @StringRes
        public static final int voip_mic_close = 9571;
        @StringRes
        public static final int voip_mic_open = 9572;
        @StringRes
        public static final int voip_speaker_close = 9573;
        @StringRes
        public static final int voip_speaker_open = 9574;
        @StringRes
        public static final int voip_state_calling = 9575;
        @StringRes
        public static final int voip_state_canceled = 9576;
        @StringRes
        public static final int voip_state_canceled_self = 9577;
        @StringRes
        public static final int voip_state_connected = 9578;
        @StringRes
        public static final int voip_state_connecting = 9579;
        @StringRes
        public static final int voip_state_end = 9580;
        @StringRes
        public static final int voip_state_inviting_you_voice_call = 9581;
        @StringRes
        public static final int voip_state_no_response = 9582;
        @StringRes
        public static final int voip_state_refused_your_call_request = 9583;
        @StringRes
        public static final int voip_state_sound_switched_receiver = 9584;
        @StringRes
        public static final int voip_state_sound_switched_speaker = 9585;
        @StringRes
        public static final int voip_state_unable_connect_trying_again = 9586;
        @StringRes
        public static final int voip_state_waiting_accept_the_invitation = 9587;
        @StringRes
        public static final int wechat_follow = 9588;
        @StringRes
        public static final int week_text_every_friday = 9589;
        @StringRes
        public static final int week_text_every_monday = 9590;
        @StringRes
        public static final int week_text_every_saturday = 9591;
        @StringRes
        public static final int week_text_every_sunday = 9592;
        @StringRes
        public static final int week_text_every_thursday = 9593;
        @StringRes
        public static final int week_text_every_tuesday = 9594;
        @StringRes
        public static final int week_text_every_wednesday = 9595;
        @StringRes
        public static final int weekly_goal_desc = 9596;
        @StringRes
        public static final int weekly_goal_lv = 9597;
        @StringRes
        public static final int weekly_goal_suc = 9598;
        @StringRes
        public static final int weekly_goal_title = 9599;
        @StringRes
        public static final int write_external_storage_pdf_desc = 9600;
        @StringRes
        public static final int xml_account_new = 9601;
        @StringRes
        public static final int xml_attend_classes_on_time = 9602;
        @StringRes
        public static final int xml_baby_current_english_level = 9603;
        @StringRes
        public static final int xml_cancel_course_failed_try_tips = 9604;
        @StringRes
        public static final int xml_children_learn_english = 9605;
        @StringRes
        public static final int xml_collect_me = 9606;
        @StringRes
        public static final int xml_collection_privileges = 9607;
        @StringRes
        public static final int xml_come_label_teacher = 9608;
        @StringRes
        public static final int xml_comment_teaching_skills = 9609;
        @StringRes
        public static final int xml_complete_teaching = 9610;
        @StringRes
        public static final int xml_congratulations = 9611;
        @StringRes
        public static final int xml_dialog_planing_title = 9612;
        @StringRes
        public static final int xml_didnot_bring_you_satisfactory_course = 9613;
        @StringRes
        public static final int xml_foreign_teacher_score = 9614;
        @StringRes
        public static final int xml_foreign_teachers_invite_you_collect = 9615;
        @StringRes
        public static final int xml_foreign_teachers_label = 9616;
        @StringRes
        public static final int xml_foreign_teachers_network = 9617;
        @StringRes
        public static final int xml_foreign_teachers_recommended_babies = 9618;
        @StringRes
        public static final int xml_foreign_teachers_standard = 9619;
        @StringRes
        public static final int xml_foreign_teachers_tips = 9620;
        @StringRes
        public static final int xml_foreign_teachers_video = 9621;
        @StringRes
        public static final int xml_good_attitude = 9622;
        @StringRes
        public static final int xml_good_classroom_atmosphere = 9623;
        @StringRes
        public static final int xml_instructions = 9624;
        @StringRes
        public static final int xml_knowledge_expansion = 9625;
        @StringRes
        public static final int xml_learned_english_today_tips = 9626;
        @StringRes
        public static final int xml_my_comments = 9627;
        @StringRes
        public static final int xml_not_supported_foreign_teachers = 9628;
        @StringRes
        public static final int xml_once_class = 9629;
        @StringRes
        public static final int xml_please_come_back_later = 9630;
        @StringRes
        public static final int xml_problems_lesson_tips = 9631;
        @StringRes
        public static final int xml_receive_test_class = 9632;
        @StringRes
        public static final int xml_satisfactory_course_tips = 9633;
        @StringRes
        public static final int xml_select_one_time = 9634;
        @StringRes
        public static final int xml_stars_for_teachers = 9635;
        @StringRes
        public static final int xml_tags_can_selected = 9636;
        @StringRes
        public static final int xml_thank_teaching = 9637;
        @StringRes
        public static final int xml_very_dissatisfied_tips = 9638;
        @StringRes
        public static final int xml_view_certificate = 9639;
        @StringRes
        public static final int xml_want_ask_teacher = 9640;
        @StringRes
        public static final int xml_write_comments_below = 9641;
        /**
         * Highest value in the class, 9642. A field appended after this one keeps both the name
         * order and the one-step sequence only if its name sorts after xml_your_foreign_teacher
         * and it takes 9643.
         */
        @StringRes
        public static final int xml_your_foreign_teacher = 9642;
    }
}
