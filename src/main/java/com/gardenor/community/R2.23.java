package com.gardenor.community;

import androidx.annotation.StringRes;

/**
 * Holds only int constants, each declared static final with a literal value. javac copies such
 * numbers into every class that reads them, so changing a value here does not reach callers that
 * were already compiled until they are rebuilt too. Because they are constant expressions, they
 * can also appear in annotation arguments and switch case labels, where a non-final or computed
 * field could not.
 */
public final class R2 {
    /**
     * The lowercase nested class name lets callers write R2.string.name. Values run from 8833 to
     * 9143 with no gaps and no repeats, which makes 311 constants (9143 - 8833 + 1). If two fields
     * shared a value, a switch with both as case labels would fail to compile with a duplicate
     * label.
     */
    public static final class string {
        @StringRes
        public static final int tab_account_desc_birthday = 8833;
        @StringRes
        public static final int tab_account_desc_birthday_tips = 8834;
        @StringRes
        public static final int tab_account_desc_birthday_title = 8835;
        @StringRes
        public static final int tab_account_desc_constellation = 8836;
        @StringRes
        public static final int tab_account_desc_course = 8837;
        @StringRes
        public static final int tab_account_desc_lv = 8838;
        @StringRes
        public static final int tab_account_desc_name = 8839;
        @StringRes
        public static final int tab_account_desc_name_man = 8840;
        @StringRes
        public static final int tab_account_desc_name_refresh = 8841;
        @StringRes
        public static final int tab_account_desc_name_refresh_btn = 8842;
        @StringRes
        public static final int tab_account_desc_name_save = 8843;
        @StringRes
        public static final int tab_account_desc_name_save_btn = 8844;
        @StringRes
        public static final int tab_account_desc_name_tips = 8845;
        @StringRes
        public static final int tab_account_desc_name_title = 8846;
        @StringRes
        public static final int tab_account_desc_name_woman = 8847;
        @StringRes
        public static final int tab_account_desc_photo = 8848;
        @StringRes
        public static final int tab_account_desc_sex = 8849;
        @StringRes
        public static final int tab_account_desc_sex_man = 8850;
        @StringRes
        public static final int tab_account_desc_sex_title = 8851;
        @StringRes
        public static final int tab_account_desc_sex_woman = 8852;
        @StringRes
        public static final int tab_account_desc_title = 8853;
        @StringRes
        public static final int tab_account_express = 8854;
        @StringRes
        public static final int tab_account_fail = 8855;
        @StringRes
        public static final int tab_account_gift = 8856;
        @StringRes
        public static final int tab_account_go_for_more_score = 8857;
        @StringRes
        public static final int tab_account_help = 8858;
        @StringRes
        public static final int tab_account_hotline = 8859;
        @StringRes
        public static final int tab_account_hotline_time = 8860;
        @StringRes
        public static final int tab_account_input_your_goal = 8861;
        @StringRes
        public static final int tab_account_invitation = 8862;
        @StringRes
        public static final int tab_account_invitation_record = 8863;
        @StringRes
        public static final int tab_account_later = 8864;
        @StringRes
        public static final int tab_account_leave = 8865;
        @StringRes
        public static final int tab_account_look_again = 8866;
        @StringRes
        public static final int tab_account_month_num = 8867;
        @StringRes
        public static final int tab_account_my_tch = 8868;
        @StringRes
        public static final int tab_account_name_desc = 8869;
        @StringRes
        public static final int tab_account_not_evaluated = 8870;
        @StringRes
        public static final int tab_account_opinion_activity_title = 8871;
        @StringRes
        public static final int tab_account_order = 8872;
        @StringRes
        public static final int tab_account_order_agreement = 8873;
        @StringRes
        public static final int tab_account_order_pay_tips = 8874;
        @StringRes
        public static final int tab_account_order_price = 8875;
        @StringRes
        public static final int tab_account_order_price_after = 8876;
        @StringRes
        public static final int tab_account_order_price_before = 8877;
        @StringRes
        public static final int tab_account_order_state_invalid = 8878;
        @StringRes
        public static final int tab_account_order_state_pay = 8879;
        @StringRes
        public static final int tab_account_order_state_pay_before = 8880;
        @StringRes
        public static final int tab_account_order_state_refund = 8881;
        @StringRes
        public static final int tab_account_order_state_refund_apply = 8882;
        @StringRes
        public static final int tab_account_order_state_unrecognized = 8883;
        @StringRes
        public static final int tab_account_pay = 8884;
        @StringRes
        public static final int tab_account_pay_desc = 8885;
        @StringRes
        public static final int tab_account_photograph = 8886;
        @StringRes
        public static final int tab_account_rank_hint = 8887;
        @StringRes
        public static final int tab_account_remaining = 8888;
        @StringRes
        public static final int tab_account_reward_learning_beans = 8889;
        @StringRes
        public static final int tab_account_service = 8890;
        /**
         * The order is by character code, so "set_photo" (8891) comes before "setting" (8892)
         * because '_' is below 't'. Upper-case letters sort below '_', which in turn sorts below
         * lower-case letters.
         */
        @StringRes
        public static final int tab_account_set_photo = 8891;
        @StringRes
        public static final int tab_account_setting = 8892;
        @StringRes
        public static final int tab_account_setting_about = 8893;
        @StringRes
        public static final int tab_account_setting_about_version = 8894;
        @StringRes
        public static final int tab_account_setting_about_wb = 8895;
        @StringRes
        public static final int tab_account_setting_about_wb_desc = 8896;
        @StringRes
        public static final int tab_account_setting_about_wx = 8897;
        @StringRes
        public static final int tab_account_setting_cancel_account = 8898;
        @StringRes
        public static final int tab_account_setting_cancel_account_dialog_desc = 8899;
        @StringRes
        public static final int tab_account_setting_cancel_account_logout = 8900;
        @StringRes
        public static final int tab_account_setting_cancel_account_logout_btn = 8901;
        @StringRes
        public static final int tab_account_setting_cancel_account_logout_end = 8902;
        @StringRes
        public static final int tab_account_setting_cancel_account_logouting = 8903;
        @StringRes
        public static final int tab_account_setting_change_phone_num = 8904;
        @StringRes
        public static final int tab_account_setting_change_pwd = 8905;
        @StringRes
        public static final int tab_account_setting_change_pwd_confirm = 8906;
        @StringRes
        public static final int tab_account_setting_change_pwd_confirm_desc = 8907;
        @StringRes
        public static final int tab_account_setting_change_pwd_current = 8908;
        @StringRes
        public static final int tab_account_setting_change_pwd_current_desc = 8909;
        @StringRes
        public static final int tab_account_setting_change_pwd_diff = 8910;
        @StringRes
        public static final int tab_account_setting_change_pwd_empty = 8911;
        @StringRes
        public static final int tab_account_setting_change_pwd_error = 8912;
        @StringRes
        public static final int tab_account_setting_change_pwd_length = 8913;
        @StringRes
        public static final int tab_account_setting_change_pwd_login = 8914;
        @StringRes
        public static final int tab_account_setting_change_pwd_new = 8915;
        @StringRes
        public static final int tab_account_setting_change_pwd_title = 8916;
        @StringRes
        public static final int tab_account_setting_clean_cache = 8917;
        @StringRes
        public static final int tab_account_setting_clean_cache_btn = 8918;
        @StringRes
        public static final int tab_account_setting_delete_code_errorTip = 8919;
        @StringRes
        public static final int tab_account_setting_delete_code_tip = 8920;
        @StringRes
        public static final int tab_account_setting_delete_riskTip = 8921;
        @StringRes
        public static final int tab_account_setting_input_code = 8922;
        @StringRes
        public static final int tab_account_setting_investigation = 8923;
        @StringRes
        public static final int tab_account_setting_investigation_desc = 8924;
        /**
         * The order is by characters, not by numeric suffix. lv10 (8926) follows lv1 (8925)
         * directly, so a later lv2 would sort after lv10, not between them.
         */
        @StringRes
        public static final int tab_account_setting_investigation_lv1 = 8925;
        @StringRes
        public static final int tab_account_setting_investigation_lv10 = 8926;
        @StringRes
        public static final int tab_account_setting_investigation_talk = 8927;
        @StringRes
        public static final int tab_account_setting_investigation_tips0 = 8928;
        @StringRes
        public static final int tab_account_setting_investigation_tips1 = 8929;
        @StringRes
        public static final int tab_account_setting_msg = 8930;
        @StringRes
        public static final int tab_account_setting_msg_collection = 8931;
        @StringRes
        public static final int tab_account_setting_msg_course = 8932;
        @StringRes
        public static final int tab_account_setting_msg_everyday = 8933;
        @StringRes
        public static final int tab_account_setting_msg_new = 8934;
        @StringRes
        public static final int tab_account_setting_msg_service = 8935;
        @StringRes
        public static final int tab_account_setting_msg_service_dialog_close = 8936;
        @StringRes
        public static final int tab_account_setting_msg_service_dialog_desc = 8937;
        @StringRes
        public static final int tab_account_setting_msg_service_dialog_open = 8938;
        @StringRes
        public static final int tab_account_setting_msg_tips = 8939;
        @StringRes
        public static final int tab_account_setting_policy = 8940;
        @StringRes
        public static final int tab_account_setting_policy_allowed = 8941;
        @StringRes
        public static final int tab_account_setting_policy_dialog_agree = 8942;
        @StringRes
        public static final int tab_account_setting_policy_dialog_desc = 8943;
        @StringRes
        public static final int tab_account_setting_policy_dialog_disagree = 8944;
        @StringRes
        public static final int tab_account_setting_preference = 8945;
        /**
         * The preference entries use a stride of five: each titleN is followed by its desc0 to
         * desc3. For example, title1 = 8946 + 5 = 8951, and title2 desc1 = 8956 + 1 + 1 = 8958. An
         * offset worked out from this pattern holds only while every title keeps four descs.
         */
        @StringRes
        public static final int tab_account_setting_preference_title0 = 8946;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc0 = 8947;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc1 = 8948;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc2 = 8949;
        @StringRes
        public static final int tab_account_setting_preference_title0_desc3 = 8950;
        @StringRes
        public static final int tab_account_setting_preference_title1 = 8951;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc0 = 8952;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc1 = 8953;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc2 = 8954;
        @StringRes
        public static final int tab_account_setting_preference_title1_desc3 = 8955;
        @StringRes
        public static final int tab_account_setting_preference_title2 = 8956;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc0 = 8957;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc1 = 8958;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc2 = 8959;
        @StringRes
        public static final int tab_account_setting_preference_title2_desc3 = 8960;
        /**
         * title3 has only desc0 and desc1 (8962 and 8963), so the stride of five ends here. title3
         * + 3 = 8964 is already tab_account_setting_receiving_address.
         */
        @StringRes
        public static final int tab_account_setting_preference_title3 = 8961;
        @StringRes
        public static final int tab_account_setting_preference_title3_desc0 = 8962;
        @StringRes
        public static final int tab_account_setting_preference_title3_desc1 = 8963;
        @StringRes
        public static final int tab_account_setting_receiving_address = 8964;
        @StringRes
        public static final int tab_account_setting_score = 8965;
        @StringRes
        public static final int tab_account_setting_system_permission = 8966;
        @StringRes
        public static final int tab_account_setting_system_permission_album = 8967;
        @StringRes
        public static final int tab_account_setting_system_permission_already_allowed = 8968;
        @StringRes
        public static final int tab_account_setting_system_permission_already_not_allowed = 8969;
        @StringRes
        public static final int tab_account_setting_system_permission_apply = 8970;
        @StringRes
        public static final int tab_account_setting_system_permission_bluetooth = 8971;
        @StringRes
        public static final int tab_account_setting_system_permission_calendar = 8972;
        @StringRes
        public static final int tab_account_setting_system_permission_camera = 8973;
        @StringRes
        public static final int tab_account_setting_system_permission_desc = 8974;
        @StringRes
        public static final int tab_account_setting_system_permission_device_info = 8975;
        @StringRes
        public static final int tab_account_setting_system_permission_good = 8976;
        @StringRes
        public static final int tab_account_setting_system_permission_mic = 8977;
        @StringRes
        public static final int tab_account_setting_system_permission_phone_state = 8978;
        @StringRes
        public static final int tab_account_setting_system_permission_setting = 8979;
        @StringRes
        public static final int tab_account_setting_system_permission_storage = 8980;
        @StringRes
        public static final int tab_account_setting_system_permission_title = 8981;
        @StringRes
        public static final int tab_account_setting_system_permission_tto_set = 8982;
        @StringRes
        public static final int tab_account_shop = 8983;
        @StringRes
        public static final int tab_account_speak_time = 8984;
        @StringRes
        public static final int tab_account_speak_time_desc = 8985;
        @StringRes
        public static final int tab_account_studay_num = 8986;
        @StringRes
        public static final int tab_account_studay_num_desc = 8987;
        @StringRes
        public static final int tab_account_success = 8988;
        @StringRes
        public static final int tab_account_tel_action = 8989;
        @StringRes
        public static final int tab_account_tel_desc = 8990;
        @StringRes
        public static final int tab_account_times_shop = 8991;
        @StringRes
        public static final int tab_account_txt_welfare_center = 8992;
        @StringRes
        public static final int tab_account_unit = 8993;
        @StringRes
        public static final int tab_account_unit_tag = 8994;
        @StringRes
        public static final int tab_account_week = 8995;
        @StringRes
        public static final int tab_account_week_desc = 8996;
        @StringRes
        public static final int tab_account_word = 8997;
        @StringRes
        public static final int tab_account_word_recovery = 8998;
        @StringRes
        public static final int tab_account_work = 8999;

        /**
         * The blank line above does not break the numbering. The tab_account_ entries cover 8833
         * to 8999, which is 167 constants, and this entry continues at 9000. The blank lines only
         * split the listing visually, and the values keep counting across them.
         */
        @StringRes
        public static final int tab_booklesson_elfalert_text = 9000;
        @StringRes
        public static final int tab_collection_cancel_collect = 9001;
        @StringRes
        public static final int tab_collection_downloadError = 9002;
        @StringRes
        public static final int tab_collection_fraction = 9003;
        @StringRes
        public static final int tab_collection_score = 9004;
        @StringRes
        public static final int tab_collection_tea_banned_detail_no_schedule = 9005;
        @StringRes
        public static final int tab_collection_tea_stopped_teaching = 9006;
        @StringRes
        public static final int tab_collection_tea_text = 9007;
        @StringRes
        public static final int tab_collection_tea_title = 9008;
        @StringRes
        public static final int tab_collection_tea_training_closed = 9009;
        @StringRes
        public static final int tab_collection_tea_unavailable = 9010;
        @StringRes
        public static final int tab_comment_correctExp = 9011;
        @StringRes
        public static final int tab_comment_errorExp = 9012;
        @StringRes
        public static final int tab_comment_example = 9013;
        @StringRes
        public static final int tab_comment_express = 9014;
        @StringRes
        public static final int tab_comment_paraphrase = 9015;
        @StringRes
        public static final int tab_comment_pronounce = 9016;
        @StringRes
        public static final int tab_comment_show = 9017;
        @StringRes
        public static final int tab_comment_structure = 9018;
        /**
         * A name that is a prefix of another sorts first. That is why tab_course (9019) comes
         * before tab_course_appoint_class (9020), and tab_course_last_times (9035) comes before
         * tab_course_last_times2 (9036).
         */
        @StringRes
        public static final int tab_course = 9019;
        @StringRes
        public static final int tab_course_appoint_class = 9020;
        @StringRes
        public static final int tab_course_bookshelf = 9021;
        @StringRes
        public static final int tab_course_claim_again = 9022;
        @StringRes
        public static final int tab_course_claim_again_for = 9023;
        @StringRes
        public static final int tab_course_claim_again_self = 9024;
        @StringRes
        public static final int tab_course_claim_again_stu = 9025;
        @StringRes
        public static final int tab_course_claim_again_tch = 9026;
        @StringRes
        public static final int tab_course_class_history = 9027;
        @StringRes
        public static final int tab_course_contact_service = 9028;
        @StringRes
        public static final int tab_course_history = 9029;
        @StringRes
        public static final int tab_course_item_preview = 9030;
        @StringRes
        public static final int tab_course_item_review = 9031;
        @StringRes
        public static final int tab_course_item_start_time = 9032;
        @StringRes
        public static final int tab_course_last = 9033;
        @StringRes
        public static final int tab_course_last_all = 9034;
        @StringRes
        public static final int tab_course_last_times = 9035;
        @StringRes
        public static final int tab_course_last_times2 = 9036;
        @StringRes
        public static final int tab_course_learning_planning = 9037;
        @StringRes
        public static final int tab_course_learning_planning_notopen_subtitle = 9038;
        @StringRes
        public static final int tab_course_learning_planning_notopen_title = 9039;
        @StringRes
        public static final int tab_course_learning_planning_start = 9040;
        @StringRes
        public static final int tab_course_learning_planning_title = 9041;
        @StringRes
        public static final int tab_course_learning_planning_week = 9042;
        @StringRes
        public static final int tab_course_list_enter = 9043;
        @StringRes
        public static final int tab_course_lv = 9044;
        @StringRes
        public static final int tab_course_material_unmatch = 9045;
        @StringRes
        public static final int tab_course_my_picbook_recording = 9046;
        @StringRes
        public static final int tab_course_picbook_recording_one_key = 9047;
        @StringRes
        public static final int tab_course_picbook_recording_retry = 9048;
        @StringRes
        public static final int tab_course_picbook_recording_start = 9049;
        @StringRes
        public static final int tab_course_picture_book = 9050;
        @StringRes
        public static final int tab_course_picture_book_more = 9051;
        @StringRes
        public static final int tab_course_recently_completed = 9052;
        @StringRes
        public static final int tab_course_recommend_tch = 9053;
        @StringRes
        public static final int tab_course_report_details = 9054;
        @StringRes
        public static final int tab_course_select_date = 9055;
        @StringRes
        public static final int tab_course_select_time = 9056;
        @StringRes
        public static final int tab_course_stu_absent = 9057;
        @StringRes
        public static final int tab_course_task = 9058;
        @StringRes
        public static final int tab_course_tch_absent = 9059;
        @StringRes
        public static final int tab_course_tch_no_time = 9060;
        @StringRes
        public static final int tab_course_tch_open_class_next_subscribe = 9061;
        @StringRes
        public static final int tab_course_test_report = 9062;
        @StringRes
        public static final int tab_course_test_report_look = 9063;
        @StringRes
        public static final int tab_course_tips = 9064;
        @StringRes
        public static final int tab_course_todo_task = 9065;
        @StringRes
        public static final int tab_course_type = 9066;
        @StringRes
        public static final int tab_course_type_1v1 = 9067;
        @StringRes
        public static final int tab_course_type_openclass = 9068;
        @StringRes
        public static final int tab_course_type_suyang = 9069;

        /**
         * This block runs from 9070 to 9117, which is 48 constants. The block before it, from
         * tab_booklesson_ to tab_course_, covers 9000 to 9069, which is 70.
         */
        @StringRes
        public static final int tab_elf_island_title = 9070;
        @StringRes
        public static final int tab_home_update_title = 9071;
        @StringRes
        public static final int tab_msg_setting_tips = 9072;
        @StringRes
        public static final int tab_my_tasks_learn_beans = 9073;
        @StringRes
        public static final int tab_openclass_successful_registration = 9074;
        @StringRes
        public static final int tab_openclass_you_can_also_invite_friends_to_class = 9075;
        @StringRes
        public static final int tab_schedule = 9076;
        @StringRes
        public static final int tab_select_class_time = 9077;
        @StringRes
        public static final int tab_select_desc_change_play = 9078;
        @StringRes
        public static final int tab_select_desc_class_preview_video = 9079;
        @StringRes
        public static final int tab_select_desc_complete_listen_full_text = 9080;
        @StringRes
        public static final int tab_select_desc_learning_objectives = 9081;
        @StringRes
        public static final int tab_select_desc_listen_full_text = 9082;
        @StringRes
        public static final int tab_select_desc_master_vocabulary = 9083;
        @StringRes
        public static final int tab_select_desc_master_vocabulary_master_grammar = 9084;
        @StringRes
        public static final int tab_select_desc_word = 9085;
        @StringRes
        public static final int tab_select_desc_word_add = 9086;
        @StringRes
        public static final int tab_select_lv = 9087;
        @StringRes
        public static final int tab_select_lv_unlimited = 9088;
        @StringRes
        public static final int tab_select_price = 9089;
        @StringRes
        public static final int tab_select_price_free = 9090;
        @StringRes
        public static final int tab_select_price_pay = 9091;
        @StringRes
        public static final int tab_select_price_unlimited = 9092;
        @StringRes
        public static final int tab_select_reset = 9093;
        @StringRes
        public static final int tab_select_tch = 9094;
        @StringRes
        public static final int tab_select_tch_cn = 9095;
        @StringRes
        public static final int tab_select_tch_other = 9096;
        @StringRes
        public static final int tab_select_type = 9097;
        @StringRes
        public static final int tab_select_type_activity_park = 9098;
        @StringRes
        public static final int tab_select_type_dialogue = 9099;
        @StringRes
        public static final int tab_select_type_grammar = 9100;
        @StringRes
        public static final int tab_select_type_nursery_rhyme = 9101;
        @StringRes
        public static final int tab_select_type_oral = 9102;
        @StringRes
        public static final int tab_select_type_other = 9103;
        @StringRes
        public static final int tab_select_type_parent_classroom = 9104;
        @StringRes
        public static final int tab_select_type_phrase = 9105;
        @StringRes
        public static final int tab_select_type_picture_book = 9106;
        @StringRes
        public static final int tab_select_type_read = 9107;
        @StringRes
        public static final int tab_select_type_science = 9108;
        @StringRes
        public static final int tab_select_type_sentence = 9109;
        @StringRes
        public static final int tab_select_type_spelling = 9110;
        @StringRes
        public static final int tab_select_type_summary = 9111;
        @StringRes
        public static final int tab_select_type_thinking = 9112;
        @StringRes
        public static final int tab_select_type_vocabulary = 9113;
        @StringRes
        public static final int tab_select_type_wiki = 9114;
        @StringRes
        public static final int tab_select_type_writing = 9115;
        @StringRes
        public static final int tab_select_unlimited = 9116;
        /**
         * tab_square (9117) closes this block, yet by name it sorts directly before
         * tab_square_course_end (9118). The blank line below therefore splits one name prefix
         * across two blocks, and the value still advances by one.
         */
        @StringRes
        public static final int tab_square = 9117;

        @StringRes
        public static final int tab_square_course_end = 9118;
        @StringRes
        public static final int tab_square_empty = 9119;
        @StringRes
        public static final int tab_square_item_already_booked = 9120;
        @StringRes
        public static final int tab_square_item_attend_class = 9121;
        @StringRes
        public static final int tab_square_item_classing = 9122;
        @StringRes
        public static final int tab_square_item_hot_registration = 9123;
        @StringRes
        public static final int tab_square_item_online_num = 9124;
        @StringRes
        public static final int tab_square_item_registration_num = 9125;
        @StringRes
        public static final int tab_square_item_subscribe = 9126;
        /**
         * tips0, tips1 and tips2 take 9127, 9128 and 9129 in suffix order. This order holds only
         * while the suffixes stay single digits, for the same reason as lv1 and lv10 above.
         */
        @StringRes
        public static final int tab_square_item_subscribe_tips0 = 9127;
        @StringRes
        public static final int tab_square_item_subscribe_tips1 = 9128;
        @StringRes
        public static final int tab_square_item_subscribe_tips2 = 9129;
        @StringRes
        public static final int tab_square_item_time_desc = 9130;
        @StringRes
        public static final int tab_square_item_time_zone = 9131;
        @StringRes
        public static final int tab_square_openclass = 9132;
        @StringRes
        public static final int tab_square_subscribe_fail = 9133;
        @StringRes
        public static final int tab_square_title = 9134;
        @StringRes
        public static final int tab_subscribe = 9135;
        @StringRes
        public static final int tab_subscribe_collection_state = 9136;
        @StringRes
        public static final int tab_subscribe_complete_an_experience_class_subscribe = 9137;
        @StringRes
        public static final int tab_subscribe_h5_teaching_material = 9138;
        @StringRes
        public static final int tab_subscribe_max_tag_tips = 9139;
        @StringRes
        public static final int tab_subscribe_most_fourteen_classes = 9140;
        @StringRes
        public static final int tab_subscribe_new_teaching_material = 9141;
        @StringRes
        public static final int tab_subscribe_no_more_reminders = 9142;
        /**
         * This is the last and highest value, 9143, and the block from tab_square_course_end here
         * covers 9118 to 9143, which is 26 constants. A new name that sorts after this one can
         * take 9144 without moving any existing value.
         */
        @StringRes
        public static final int tab_subscribe_no_suitable_oreign_teacher_was_ound = 9143;

    }

}
