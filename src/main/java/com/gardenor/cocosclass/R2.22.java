package com.gardenor.cocosclass;

import androidx.annotation.StringRes;

/**
 * Every field below is a static final int with a constant initializer, so each one is a
 * compile-time constant. It can appear in annotation arguments and switch case labels. javac
 * copies the number into each class that uses it, so a class compiled against an older value keeps
 * that value until it is recompiled.
 */
public final class R2 {
    public static final class string {
        @StringRes
        public static final int tab_account_desc_course = 9008;
        @StringRes
        public static final int tab_account_desc_lv = 9009;
        @StringRes
        public static final int tab_account_desc_name = 9010;
        @StringRes
        public static final int tab_account_desc_name_man = 9011;
        @StringRes
        public static final int tab_account_desc_name_refresh = 9012;
        @StringRes
        public static final int tab_account_desc_name_refresh_btn = 9013;
        @StringRes
        public static final int tab_account_desc_name_save = 9014;
        @StringRes
        public static final int tab_account_desc_name_save_btn = 9015;
        @StringRes
        public static final int tab_account_desc_name_tips = 9016;
        @StringRes
        public static final int tab_account_desc_name_title = 9017;
        @StringRes
        public static final int tab_account_desc_name_woman = 9018;
        @StringRes
        public static final int tab_account_desc_photo = 9019;
        @StringRes
        public static final int tab_account_desc_sex = 9020;
        @StringRes
        public static final int tab_account_desc_sex_man = 9021;
        @StringRes
        public static final int tab_account_desc_sex_title = 9022;
        @StringRes
        public static final int tab_account_desc_sex_woman = 9023;
        @StringRes
        public static final int tab_account_desc_title = 9024;
        @StringRes
        public static final int tab_account_express = 9025;
        @StringRes
        public static final int tab_account_fail = 9026;
        @StringRes
        public static final int tab_account_gift = 9027;
        @StringRes
        public static final int tab_account_go_for_more_score = 9028;
        @StringRes
        public static final int tab_account_help = 9029;
        @StringRes
        public static final int tab_account_hotline = 9030;
        @StringRes
        public static final int tab_account_hotline_time = 9031;
        @StringRes
        public static final int tab_account_input_your_goal = 9032;
        @StringRes
        public static final int tab_account_invitation = 9033;
        @StringRes
        public static final int tab_account_invitation_record = 9034;
        @StringRes
        public static final int tab_account_later = 9035;
        @StringRes
        public static final int tab_account_leave = 9036;
        @StringRes
        public static final int tab_account_look_again = 9037;
        @StringRes
        public static final int tab_account_month_num = 9038;
        @StringRes
        public static final int tab_account_my_tch = 9039;
        @StringRes
        public static final int tab_account_name_desc = 9040;
        @StringRes
        public static final int tab_account_not_evaluated = 9041;
        @StringRes
        public static final int tab_account_opinion_activity_title = 9042;
        @StringRes
        public static final int tab_account_order = 9043;
        @StringRes
        public static final int tab_account_order_agreement = 9044;
        @StringRes
        public static final int tab_account_order_pay_tips = 9045;
        @StringRes
        public static final int tab_account_order_price = 9046;
        @StringRes
        public static final int tab_account_order_price_after = 9047;
        @StringRes
        public static final int tab_account_order_price_before = 9048;
        @StringRes
        public static final int tab_account_order_state_invalid = 9049;
        @StringRes
        public static final int tab_account_order_state_pay = 9050;
        @StringRes
        public static final int tab_account_order_state_pay_before = 9051;
        @StringRes
        public static final int tab_account_order_state_refund = 9052;
        @StringRes
        public static final int tab_account_order_state_refund_apply = 9053;
        @StringRes
        public static final int tab_account_order_state_unrecognized = 9054;
        @StringRes
        public static final int tab_account_pay = 9055;
        @StringRes
        public static final int tab_account_pay_desc = 9056;
        @StringRes
        public static final int tab_account_photograph = 9057;
        @StringRes
        public static final int tab_account_rank_hint = 9058;
        @StringRes
        public static final int tab_account_remaining = 9059;
        @StringRes
        public static final int tab_account_reward_learning_beans = 9060;
        @StringRes
        public static final int tab_account_service = 9061;
        @StringRes
        public static final int tab_account_set_photo = 9062;
        @StringRes
        public static final int tab_account_setting = 9063;
        @StringRes
        public static final int tab_account_setting_about = 9064;
        @StringRes
        public static final int tab_account_setting_about_version = 9065;
        @StringRes
        public static final int tab_account_setting_about_wb = 9066;
        @StringRes
        public static final int tab_account_setting_about_wb_desc = 9067;
        @StringRes
        public static final int tab_account_setting_about_wx = 9068;
        @StringRes
        public static final int tab_account_setting_cancel_account = 9069;
        @StringRes
        public static final int tab_account_setting_cancel_account_dialog_desc = 9070;
        @StringRes
        public static final int tab_account_setting_cancel_account_logout = 9071;
        @StringRes
        public static final int tab_account_setting_cancel_account_logout_btn = 9072;
        @StringRes
        public static final int tab_account_setting_cancel_account_logout_end = 9073;
        @StringRes
        public static final int tab_account_setting_cancel_account_logouting = 9074;
        @StringRes
        public static final int tab_account_setting_change_phone_num = 9075;
        @StringRes
        public static final int tab_account_setting_change_pwd = 9076;
        @StringRes
        public static final int tab_account_setting_change_pwd_confirm = 9077;
        @StringRes
        public static final int tab_account_setting_change_pwd_confirm_desc = 9078;
        @StringRes
        public static final int tab_account_setting_change_pwd_current = 9079;
        @StringRes
        public static final int tab_account_setting_change_pwd_current_desc = 9080;
        @StringRes
        public static final int tab_account_setting_change_pwd_diff = 9081;
        @StringRes
        public static final int tab_account_setting_change_pwd_empty = 9082;
        @StringRes
        public static final int tab_account_setting_change_pwd_error = 9083;
        @StringRes
        public static final int tab_account_setting_change_pwd_length = 9084;
        @StringRes
        public static final int tab_account_setting_change_pwd_login = 9085;
        @StringRes
        public static final int tab_account_setting_change_pwd_new = 9086;
        @StringRes
        public static final int tab_account_setting_change_pwd_title = 9087;
        @StringRes
        public static final int tab_account_setting_clean_cache = 9088;
        @StringRes
        public static final int tab_account_setting_clean_cache_btn = 9089;
        @StringRes
        public static final int tab_account_setting_delete_code_errorTip = 9090;
        @StringRes
        public static final int tab_account_setting_delete_code_tip = 9091;
        @StringRes
        public static final int tab_account_setting_delete_riskTip = 9092;
        @StringRes
        public static final int tab_account_setting_input_code = 9093;
        @StringRes
        public static final int tab_account_setting_investigation = 9094;
        @StringRes
        public static final int tab_account_setting_investigation_desc = 9095;
        /**
         * lv1 and lv10 are neighbours, 9096 and 9097, because the names sort as text: "lv10" comes
         * right after "lv1". Code that derives one id by adding an offset to another would pick
         * the wrong entry here.
         */
        @StringRes
        public static final int tab_account_setting_investigation_lv1 = 9096;
        @StringRes
        public static final int tab_account_setting_investigation_lv10 = 9097;
        @StringRes
        public static final int tab_account_setting_investigation_talk = 9098;
        @StringRes
        public static final int tab_account_setting_investigation_tips0 = 9099;
        @StringRes
        public static final int tab_account_setting_investigation_tips1 = 9100;
        @StringRes
        public static final int tab_account_setting_msg = 9101;
        @StringRes
        public static final int tab_account_setting_msg_collection = 9102;
        @StringRes
        public static final int tab_account_setting_msg_course = 9103;
        @StringRes
        public static final int tab_account_setting_msg_everyday = 9104;
        @StringRes
        public static final int tab_account_setting_msg_new = 9105;
        @StringRes
        public static final int tab_account_setting_msg_service = 9106;
        @StringRes
        public static final int tab_account_setting_msg_service_dialog_close = 9107;
        @StringRes
        public static final int tab_account_setting_msg_service_dialog_desc = 9108;
        @StringRes
        public static final int tab_account_setting_msg_service_dialog_open = 9109;
        @StringRes
        public static final int tab_account_setting_msg_tips = 9110;
        @StringRes
        public static final int tab_account_setting_policy = 9111;
        @StringRes
        public static final int tab_account_setting_policy_allowed = 9112;
        @StringRes
        public static final int tab_account_setting_policy_dialog_agree = 9113;
        @StringRes
        public static final int tab_account_setting_policy_dialog_desc = 9114;
        @StringRes
        public static final int tab_account_setting_policy_dialog_disagree = 9115;
        @StringRes
        public static final int tab_account_setting_preference = 9116;
        /**
         * Each of the titleN groups has its own block of descN entries. title0 to title2 each have
         * desc0 to desc3, and title3 has only desc0 and desc1. Loops over these groups cannot
         * assume the same count for every title.
         */
        @StringRes
        public static final int tab_account_setting_preference_title0 = 9117;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc0 = 9118;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc1 = 9119;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc2 = 9120;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc3 = 9121;
        @StringRes
        public static final int tab_account_setting_preference_title1 = 9122;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc0 = 9123;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc1 = 9124;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc2 = 9125;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc3 = 9126;
        @StringRes
        public static final int tab_account_setting_preference_title2 = 9127;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc0 = 9128;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc1 = 9129;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc2 = 9130;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc3 = 9131;
        @StringRes
        public static final int tab_account_setting_preference_title3 = 9132;
        @StringRes
        public static final int tab_account_setting_preference_title3_desc0 = 9133;
        @StringRes
        public static final int tab_account_setting_preference_title3_desc1 = 9134;
        @StringRes
        public static final int tab_account_setting_receiving_address = 9135;
        @StringRes
        public static final int tab_account_setting_score = 9136;
        @StringRes
        public static final int tab_account_setting_system_permission = 9137;
        @StringRes
        public static final int tab_account_setting_system_permission_album = 9138;
        @StringRes
        public static final int tab_account_setting_system_permission_already_allowed = 9139;
        @StringRes
        public static final int tab_account_setting_system_permission_already_not_allowed = 9140;
        @StringRes
        public static final int tab_account_setting_system_permission_apply = 9141;
        @StringRes
        public static final int tab_account_setting_system_permission_bluetooth = 9142;
        @StringRes
        public static final int tab_account_setting_system_permission_calendar = 9143;
        @StringRes
        public static final int tab_account_setting_system_permission_camera = 9144;
        @StringRes
        public static final int tab_account_setting_system_permission_desc = 9145;
        @StringRes
        public static final int tab_account_setting_system_permission_device_info = 9146;
        @StringRes
        public static final int tab_account_setting_system_permission_good = 9147;
        @StringRes
        public static final int tab_account_setting_system_permission_mic = 9148;
        @StringRes
        public static final int tab_account_setting_system_permission_phone_state = 9149;
        @StringRes
        public static final int tab_account_setting_system_permission_setting = 9150;
        @StringRes
        public static final int tab_account_setting_system_permission_storage = 9151;
        @StringRes
        public static final int tab_account_setting_system_permission_title = 9152;
        @StringRes
        public static final int tab_account_setting_system_permission_tto_set = 9153;
        @StringRes
        public static final int tab_account_shop = 9154;
        @StringRes
        public static final int tab_account_speak_time = 9155;
        @StringRes
        public static final int tab_account_speak_time_desc = 9156;
        /**
         * The spelling studay is part of the field name, and callers must use it exactly as
         * written. Renaming the field breaks every reference to it, and because the value is
         * inlined, callers compiled earlier keep working with the old number.
         */
        @StringRes
        public static final int tab_account_studay_num = 9157;
        @StringRes
        public static final int tab_account_studay_num_desc = 9158;
        @StringRes
        public static final int tab_account_success = 9159;
        @StringRes
        public static final int tab_account_tel_action = 9160;
        @StringRes
        public static final int tab_account_tel_desc = 9161;
        @StringRes
        public static final int tab_account_times_shop = 9162;
        @StringRes
        public static final int tab_account_txt_welfare_center = 9163;
        @StringRes
        public static final int tab_account_unit = 9164;
        @StringRes
        public static final int tab_account_unit_tag = 9165;
        @StringRes
        public static final int tab_account_week = 9166;
        @StringRes
        public static final int tab_account_week_desc = 9167;
        @StringRes
        public static final int tab_account_word = 9168;
        @StringRes
        public static final int tab_account_word_recovery = 9169;
        @StringRes
        public static final int tab_account_work = 9170;
        @StringRes
        public static final int tab_booklesson_elfalert_text = 9171;
        @StringRes
        public static final int tab_collection_cancel_collect = 9172;
        @StringRes
        public static final int tab_collection_downloadError = 9173;
        @StringRes
        public static final int tab_collection_fraction = 9174;
        @StringRes
        public static final int tab_collection_score = 9175;
        @StringRes
        public static final int tab_collection_tea_banned_detail_no_schedule = 9176;
        @StringRes
        public static final int tab_collection_tea_stopped_teaching = 9177;
        @StringRes
        public static final int tab_collection_tea_text = 9178;
        @StringRes
        public static final int tab_collection_tea_title = 9179;
        @StringRes
        public static final int tab_collection_tea_training_closed = 9180;
        @StringRes
        public static final int tab_collection_tea_unavailable = 9181;
        @StringRes
        public static final int tab_comment_correctExp = 9182;
        @StringRes
        public static final int tab_comment_errorExp = 9183;
        @StringRes
        public static final int tab_comment_example = 9184;
        @StringRes
        public static final int tab_comment_express = 9185;
        @StringRes
        public static final int tab_comment_paraphrase = 9186;
        @StringRes
        public static final int tab_comment_pronounce = 9187;
        @StringRes
        public static final int tab_comment_show = 9188;
        @StringRes
        public static final int tab_comment_structure = 9189;
        @StringRes
        public static final int tab_course = 9190;
        @StringRes
        public static final int tab_course_appoint_class = 9191;
        @StringRes
        public static final int tab_course_bookshelf = 9192;
        @StringRes
        public static final int tab_course_claim_again = 9193;
        @StringRes
        public static final int tab_course_claim_again_for = 9194;
        @StringRes
        public static final int tab_course_claim_again_self = 9195;
        @StringRes
        public static final int tab_course_claim_again_stu = 9196;
        @StringRes
        public static final int tab_course_claim_again_tch = 9197;
        @StringRes
        public static final int tab_course_class_history = 9198;
        @StringRes
        public static final int tab_course_contact_service = 9199;
        @StringRes
        public static final int tab_course_history = 9200;
        @StringRes
        public static final int tab_course_item_preview = 9201;
        @StringRes
        public static final int tab_course_item_review = 9202;
        @StringRes
        public static final int tab_course_item_start_time = 9203;
        @StringRes
        public static final int tab_course_last = 9204;
        @StringRes
        public static final int tab_course_last_all = 9205;
        @StringRes
        public static final int tab_course_last_times = 9206;
        @StringRes
        public static final int tab_course_last_times2 = 9207;
        @StringRes
        public static final int tab_course_learning_planning = 9208;
        @StringRes
        public static final int tab_course_learning_planning_notopen_subtitle = 9209;
        @StringRes
        public static final int tab_course_learning_planning_notopen_title = 9210;
        @StringRes
        public static final int tab_course_learning_planning_start = 9211;
        @StringRes
        public static final int tab_course_learning_planning_title = 9212;
        @StringRes
        public static final int tab_course_learning_planning_week = 9213;
        @StringRes
        public static final int tab_course_list_enter = 9214;
        @StringRes
        public static final int tab_course_lv = 9215;
        @StringRes
        public static final int tab_course_material_unmatch = 9216;
        @StringRes
        public static final int tab_course_my_picbook_recording = 9217;
        @StringRes
        public static final int tab_course_picbook_recording_one_key = 9218;
        @StringRes
        public static final int tab_course_picbook_recording_retry = 9219;
        @StringRes
        public static final int tab_course_picbook_recording_start = 9220;
        @StringRes
        public static final int tab_course_picture_book = 9221;
        @StringRes
        public static final int tab_course_picture_book_more = 9222;
        @StringRes
        public static final int tab_course_recently_completed = 9223;
        @StringRes
        public static final int tab_course_recommend_tch = 9224;
        @StringRes
        public static final int tab_course_report_details = 9225;
        @StringRes
        public static final int tab_course_select_date = 9226;
        @StringRes
        public static final int tab_course_select_time = 9227;
        @StringRes
        public static final int tab_course_stu_absent = 9228;
        @StringRes
        public static final int tab_course_task = 9229;
        @StringRes
        public static final int tab_course_tch_absent = 9230;
        @StringRes
        public static final int tab_course_tch_no_time = 9231;
        @StringRes
        public static final int tab_course_tch_open_class_next_subscribe = 9232;
        @StringRes
        public static final int tab_course_test_report = 9233;
        @StringRes
        public static final int tab_course_test_report_look = 9234;
        @StringRes
        public static final int tab_course_tips = 9235;
        @StringRes
        public static final int tab_course_todo_task = 9236;
        @StringRes
        public static final int tab_course_type = 9237;
        @StringRes
        public static final int tab_course_type_1v1 = 9238;
        @StringRes
        public static final int tab_course_type_openclass = 9239;
        @StringRes
        public static final int tab_course_type_suyang = 9240;
        @StringRes
        public static final int tab_elf_island_title = 9241;
        @StringRes
        public static final int tab_home_update_title = 9242;
        @StringRes
        public static final int tab_msg_setting_tips = 9243;
        @StringRes
        public static final int tab_my_tasks_learn_beans = 9244;
        @StringRes
        public static final int tab_openclass_successful_registration = 9245;
        @StringRes
        public static final int tab_openclass_you_can_also_invite_friends_to_class = 9246;
        @StringRes
        public static final int tab_schedule = 9247;
        @StringRes
        public static final int tab_select_class_time = 9248;
        @StringRes
        public static final int tab_select_desc_change_play = 9249;
        @StringRes
        public static final int tab_select_desc_class_preview_video = 9250;
        @StringRes
        public static final int tab_select_desc_complete_listen_full_text = 9251;
        @StringRes
        public static final int tab_select_desc_learning_objectives = 9252;
        @StringRes
        public static final int tab_select_desc_listen_full_text = 9253;
        @StringRes
        public static final int tab_select_desc_master_vocabulary = 9254;
        @StringRes
        public static final int tab_select_desc_master_vocabulary_master_grammar = 9255;
        @StringRes
        public static final int tab_select_desc_word = 9256;
        @StringRes
        public static final int tab_select_desc_word_add = 9257;
        @StringRes
        public static final int tab_select_lv = 9258;
        @StringRes
        public static final int tab_select_lv_unlimited = 9259;
        @StringRes
        public static final int tab_select_price = 9260;
        @StringRes
        public static final int tab_select_price_free = 9261;
        @StringRes
        public static final int tab_select_price_pay = 9262;
        @StringRes
        public static final int tab_select_price_unlimited = 9263;
        @StringRes
        public static final int tab_select_reset = 9264;
        @StringRes
        public static final int tab_select_tch = 9265;
        @StringRes
        public static final int tab_select_tch_cn = 9266;
        @StringRes
        public static final int tab_select_tch_other = 9267;
        @StringRes
        public static final int tab_select_type = 9268;
        @StringRes
        public static final int tab_select_type_activity_park = 9269;
        @StringRes
        public static final int tab_select_type_dialogue = 9270;
        @StringRes
        public static final int tab_select_type_grammar = 9271;
        @StringRes
        public static final int tab_select_type_nursery_rhyme = 9272;
        @StringRes
        public static final int tab_select_type_oral = 9273;
        @StringRes
        public static final int tab_select_type_other = 9274;
        @StringRes
        public static final int tab_select_type_parent_classroom = 9275;
        @StringRes
        public static final int tab_select_type_phrase = 9276;
        @StringRes
        public static final int tab_select_type_picture_book = 9277;
        @StringRes
        public static final int tab_select_type_read = 9278;
        @StringRes
        public static final int tab_select_type_science = 9279;
        @StringRes
        public static final int tab_select_type_sentence = 9280;
        @StringRes
        public static final int tab_select_type_spelling = 9281;
        @StringRes
        public static final int tab_select_type_summary = 9282;
        @StringRes
        public static final int tab_select_type_thinking = 9283;
        @StringRes
        public static final int tab_select_type_vocabulary = 9284;
        @StringRes
        public static final int tab_select_type_wiki = 9285;
        @StringRes
        public static final int tab_select_type_writing = 9286;
        @StringRes
        public static final int tab_select_unlimited = 9287;
        @StringRes
        public static final int tab_square = 9288;
        @StringRes
        public static final int tab_square_course_end = 9289;
        @StringRes
        public static final int tab_square_empty = 9290;
        @StringRes
        public static final int tab_square_item_already_booked = 9291;
        @StringRes
        public static final int tab_square_item_attend_class = 9292;
        @StringRes
        public static final int tab_square_item_classing = 9293;
        @StringRes
        public static final int tab_square_item_hot_registration = 9294;
        @StringRes
        public static final int tab_square_item_online_num = 9295;
        @StringRes
        public static final int tab_square_item_registration_num = 9296;
        @StringRes
        public static final int tab_square_item_subscribe = 9297;
        @StringRes
        public static final int tab_square_item_subscribe_tips0 = 9298;
        @StringRes
        public static final int tab_square_item_subscribe_tips1 = 9299;
        @StringRes
        public static final int tab_square_item_subscribe_tips2 = 9300;
        @StringRes
        public static final int tab_square_item_time_desc = 9301;
        @StringRes
        public static final int tab_square_item_time_zone = 9302;
        @StringRes
        public static final int tab_square_openclass = 9303;
        @StringRes
        public static final int tab_square_subscribe_fail = 9304;
        @StringRes
        public static final int tab_square_title = 9305;
        @StringRes
        public static final int tab_subscribe = 9306;
        @StringRes
        public static final int tab_subscribe_collection_state = 9307;
        @StringRes
        public static final int tab_subscribe_complete_an_experience_class_subscribe = 9308;
        @StringRes
        public static final int tab_subscribe_h5_teaching_material = 9309;
        @StringRes
        public static final int tab_subscribe_max_tag_tips = 9310;
        @StringRes
        public static final int tab_subscribe_most_fourteen_classes = 9311;
        @StringRes
        public static final int tab_subscribe_new_teaching_material = 9312;
        @StringRes
        public static final int tab_subscribe_no_more_reminders = 9313;
        /**
         * The field name is spelled as shown, with oreign and ound, and must be referenced exactly
         * this way.
         */
        @StringRes
        public static final int tab_subscribe_no_suitable_oreign_teacher_was_ound = 9314;
        @StringRes
        public static final int tab_subscribe_notification = 9315;
        @StringRes
        public static final int tab_subscribe_pay_monthly_one_day_one_course = 9316;
        @StringRes
        public static final int tab_subscribe_popularity_of_young_students = 9317;
        @StringRes
        public static final int tab_subscribe_recommend_teacher = 9318;
        /**
         * This is the highest value in the class. A new entry would continue the sequence only if
         * it sorts after this name. Otherwise the values of the entries after it would move, and
         * any class compiled against the old numbers would point at a different string until it is
         * rebuilt.
         */
        @StringRes
        public static final int tab_subscribe_search_history = 9319;
    }
}
