package com.gardenor.cocosclass;
import androidx.annotation.StringRes;

/**
 * The class is final and holds nothing but the nested string class, so it exists only as a
 * namespace for these ids.
 */
public final class R2 {

    /**
     * The nested class is named in lower case so references read R2.string.name. It holds only
     * constants, and neither it nor R2 declares a constructor, so each has only the implicit one
     * and nothing here ever creates an instance.
     */
    public static final class string {
        /**
         * This annotation only informs static analysis such as lint: passing one of these ints
         * where another resource type, or a plain number, is expected gets flagged. It does not
         * change the value and nothing checks it at run time.
         */
        @StringRes
        public static final int account_xml_complaint_tips = 6739;
        @StringRes
        public static final int account_xml_down_delete_all = 6740;
        @StringRes
        public static final int account_xml_down_pause_all = 6741;
        @StringRes
        public static final int account_xml_down_start_all = 6742;
        @StringRes
        public static final int account_xml_edit_qq = 6743;
        @StringRes
        public static final int account_xml_edit_skype = 6744;
        @StringRes
        public static final int account_xml_enter_new_password = 6745;
        @StringRes
        public static final int account_xml_feedback_classification = 6746;
        @StringRes
        public static final int account_xml_foreign_teacher_not_found = 6747;
        @StringRes
        public static final int account_xml_language_settings = 6748;
        @StringRes
        public static final int account_xml_leave_date = 6749;
        @StringRes
        public static final int account_xml_leave_days = 6750;
        @StringRes
        public static final int account_xml_leave_requested = 6751;
        @StringRes
        public static final int account_xml_nick_choose_one = 6752;
        @StringRes
        public static final int account_xml_no_resources = 6753;
        @StringRes
        public static final int account_xml_not_available = 6754;
        @StringRes
        public static final int account_xml_not_started = 6755;
        @StringRes
        public static final int account_xml_order_binding_service = 6756;
        @StringRes
        public static final int account_xml_order_continue_pay = 6757;
        @StringRes
        public static final int account_xml_order_get_gift = 6758;
        @StringRes
        public static final int account_xml_order_invite_friends = 6759;
        @StringRes
        public static final int account_xml_order_monthly_clocking = 6760;
        @StringRes
        public static final int account_xml_order_north_american_class_hours = 6761;
        @StringRes
        public static final int account_xml_order_save_album = 6762;
        @StringRes
        public static final int account_xml_order_share_friends = 6763;
        @StringRes
        public static final int account_xml_order_split_payment = 6764;
        @StringRes
        public static final int account_xml_select_class_software = 6765;
        @StringRes
        public static final int account_xml_select_level = 6766;
        @StringRes
        public static final int account_xml_service_cancel = 6767;
        @StringRes
        public static final int account_year = 6768;
        @StringRes
        public static final int achievement_share_hint = 6769;
        @StringRes
        public static final int achievement_share_reward_title = 6770;
        @StringRes
        public static final int achievement_share_reward_use = 6771;
        @StringRes
        public static final int achievement_title_prefix = 6772;
        @StringRes
        public static final int additional_51talk_app = 6773;
        @StringRes
        public static final int additional_add_teacher_chat = 6774;
        @StringRes
        public static final int additional_address_empty_tip = 6775;
        @StringRes
        public static final int additional_adverb_none_notes = 6776;
        @StringRes
        public static final int additional_ahead_of_time = 6777;
        @StringRes
        public static final int additional_ai_class_tip = 6778;
        @StringRes
        public static final int additional_allow_to_hands_up = 6779;
        @StringRes
        public static final int additional_already_read = 6780;
        @StringRes
        public static final int additional_and = 6781;
        @StringRes
        public static final int additional_appeal = 6782;
        @StringRes
        public static final int additional_apple_login_fail = 6783;
        @StringRes
        public static final int additional_apple_login_update = 6784;
        @StringRes
        public static final int additional_appointment_test_class = 6785;
        @StringRes
        public static final int additional_args_un_allow = 6786;
        @StringRes
        public static final int additional_audio_class = 6787;
        @StringRes
        public static final int additional_authorize_false = 6788;
        @StringRes
        public static final int additional_auto_login_deadline = 6789;
        @StringRes
        public static final int additional_back_authorize = 6790;
        @StringRes
        public static final int additional_before_class_detail_time = 6791;
        @StringRes
        public static final int additional_before_class_time = 6792;
        @StringRes
        public static final int additional_bind_phonenum = 6793;
        @StringRes
        public static final int additional_call_break = 6794;
        @StringRes
        public static final int additional_call_customer_service = 6795;
        @StringRes
        public static final int additional_call_num_error = 6796;
        @StringRes
        public static final int additional_call_teacher = 6797;
        @StringRes
        public static final int additional_call_teacher_in = 6798;
        @StringRes
        public static final int additional_call_teacher_no = 6799;
        @StringRes
        public static final int additional_camera_authority = 6800;
        @StringRes
        public static final int additional_camera_jurisdiction = 6801;
        @StringRes
        public static final int additional_camera_unwork = 6802;
        @StringRes
        public static final int additional_cancel_share = 6803;
        @StringRes
        public static final int additional_cannot_limit_words = 6804;
        @StringRes
        public static final int additional_cannot_play_card = 6805;
        @StringRes
        public static final int additional_cannot_receive = 6806;
        @StringRes
        public static final int additional_cannot_start_camera = 6807;
        @StringRes
        public static final int additional_cannot_start_microphone = 6808;
        @StringRes
        public static final int additional_cards_times_over = 6809;
        @StringRes
        public static final int additional_change_overseas_teacher = 6810;
        @StringRes
        public static final int additional_chinese_small_class = 6811;
        @StringRes
        public static final int additional_class_bean = 6812;
        @StringRes
        public static final int additional_class_book = 6813;
        @StringRes
        public static final int additional_class_book_deploy = 6814;
        @StringRes
        public static final int additional_class_data_error = 6815;
        @StringRes
        public static final int additional_class_data_error_tip = 6816;
        @StringRes
        public static final int additional_class_guide = 6817;
        @StringRes
        public static final int additional_class_leave = 6818;
        @StringRes
        public static final int additional_class_not_end = 6819;
        @StringRes
        public static final int additional_class_not_open = 6820;
        @StringRes
        public static final int additional_class_on_time = 6821;
        @StringRes
        public static final int additional_class_preparing = 6822;
        @StringRes
        public static final int additional_classroom_atmosphere = 6823;
        @StringRes
        public static final int additional_clear_seek_history = 6824;
        @StringRes
        public static final int additional_click_complete = 6825;
        @StringRes
        public static final int additional_click_read = 6826;
        @StringRes
        public static final int additional_click_refresh = 6827;
        @StringRes
        public static final int additional_close_camera = 6828;
        @StringRes
        public static final int additional_commend_overseas_teacher = 6829;
        @StringRes
        public static final int additional_confirm_cancel = 6830;
        @StringRes
        public static final int additional_confirm_cancel_class = 6831;
        @StringRes
        public static final int additional_confirm_class_list = 6832;
        @StringRes
        public static final int additional_confirm_leave_success = 6833;
        @StringRes
        public static final int additional_confirm_leave_time = 6834;
        @StringRes
        public static final int additional_confirm_out_class = 6835;
        @StringRes
        public static final int additional_congratulate_done = 6836;
        @StringRes
        public static final int additional_copy = 6837;
        @StringRes
        public static final int additional_course_commend = 6838;
        @StringRes
        public static final int additional_customer_call_time = 6839;
        @StringRes
        public static final int additional_deliver_patient = 6840;
        @StringRes
        public static final int additional_doing_to_much = 6841;
        @StringRes
        public static final int additional_doing_wall = 6842;
        @StringRes
        public static final int additional_download_sound_fail = 6843;
        @StringRes
        public static final int additional_embroidery_course = 6844;
        @StringRes
        public static final int additional_emergency_things_call = 6845;
        @StringRes
        public static final int additional_english_level_one = 6846;
        @StringRes
        public static final int additional_enter_class_download = 6847;
        @StringRes
        public static final int additional_experience_book = 6848;
        @StringRes
        public static final int additional_experience_class_uncomplete = 6849;
        @StringRes
        public static final int additional_experience_report = 6850;
        @StringRes
        public static final int additional_familiar_teacher = 6851;
        @StringRes
        public static final int additional_feed_back = 6852;
        @StringRes
        public static final int additional_feed_back_content = 6853;
        @StringRes
        public static final int additional_feed_back_data_error = 6854;
        @StringRes
        public static final int additional_feed_back_other = 6855;
        @StringRes
        public static final int additional_fix_class_list = 6856;
        @StringRes
        public static final int additional_follow_teacher_read = 6857;
        @StringRes
        public static final int additional_for_children_healthy = 6858;
        @StringRes
        public static final int additional_free_ai_no_pic = 6859;
        @StringRes
        public static final int additional_free_ai_no_see = 6860;
        @StringRes
        public static final int additional_free_ai_no_sound = 6861;
        @StringRes
        public static final int additional_free_ai_test_class = 6862;
        @StringRes
        public static final int additional_free_recieve = 6863;
        @StringRes
        public static final int additional_fuction_advice = 6864;
        @StringRes
        public static final int additional_get_info_fail = 6865;
        @StringRes
        public static final int additional_get_level_report = 6866;
        @StringRes
        public static final int additional_get_time_fail = 6867;
        @StringRes
        public static final int additional_go_commend_class = 6868;
        @StringRes
        public static final int additional_good_teacher_share = 6869;
        @StringRes
        public static final int additional_group = 6870;
        @StringRes
        public static final int additional_group_start_award = 6871;
        @StringRes
        public static final int additional_hands_up = 6872;
        @StringRes
        public static final int additional_handup_time_after = 6873;
        @StringRes
        public static final int additional_handup_to_speak = 6874;
        @StringRes
        public static final int additional_hot = 6875;
        @StringRes
        public static final int additional_hot_keeping = 6876;
        @StringRes
        public static final int additional_how_many_book = 6877;
        @StringRes
        public static final int additional_idiom_english = 6878;
        @StringRes
        public static final int additional_if_retry = 6879;
        @StringRes
        public static final int additional_image_save_success = 6880;
        @StringRes
        public static final int additional_immediately_add = 6881;
        @StringRes
        public static final int additional_input_leave_time = 6882;
        @StringRes
        public static final int additional_input_something = 6883;
        @StringRes
        public static final int additional_input_words = 6884;
        @StringRes
        public static final int additional_ipad_on_class = 6885;
        @StringRes
        public static final int additional_knowledge_explain = 6886;
        @StringRes
        public static final int additional_leave_time_from = 6887;
        @StringRes
        public static final int additional_left_your_advice = 6888;
        @StringRes
        public static final int additional_loading_class_book = 6889;
        @StringRes
        public static final int additional_loading_image = 6890;
        @StringRes
        public static final int additional_loading_image_fail = 6891;
        @StringRes
        public static final int additional_loading_video = 6892;
        @StringRes
        public static final int additional_login_lose = 6893;
        @StringRes
        public static final int additional_look_all_open_class = 6894;
        @StringRes
        public static final int additional_look_video = 6895;
        @StringRes
        public static final int additional_match_high_level_teacher = 6896;
        @StringRes
        public static final int additional_microphone_authority = 6897;
        @StringRes
        public static final int additional_my_lesson = 6898;
        @StringRes
        public static final int additional_my_open_class = 6899;
        @StringRes
        public static final int additional_my_qr_code = 6900;
        @StringRes
        public static final int additional_need_times = 6901;
        @StringRes
        public static final int additional_network_environment = 6902;
        @StringRes
        public static final int additional_network_error = 6903;
        @StringRes
        public static final int additional_no_knock = 6904;
        @StringRes
        public static final int additional_none_notes = 6905;
        @StringRes
        public static final int additional_not_any_class = 6906;
        @StringRes
        public static final int additional_not_authorized_photo = 6907;
        @StringRes
        public static final int additional_number_of_class = 6908;
        @StringRes
        public static final int additional_on_class_chat = 6909;
        @StringRes
        public static final int additional_on_class_feeling = 6910;
        @StringRes
        public static final int additional_on_class_read = 6911;
        @StringRes
        public static final int additional_one_login = 6912;
        @StringRes
        public static final int additional_one_to_one = 6913;
        @StringRes
        public static final int additional_only_look_ac = 6914;
        @StringRes
        public static final int additional_only_order_book = 6915;
        @StringRes
        public static final int additional_open_class_msg = 6916;
        @StringRes
        public static final int additional_open_class_sub_msg = 6917;
        @StringRes
        public static final int additional_order_again = 6918;
        @StringRes
        public static final int additional_order_class_success = 6919;
        @StringRes
        public static final int additional_order_to_much = 6920;
        /**
         * The names are sorted by plain character code, where '_' comes before every lower-case
         * letter. So additional_order_to_much (7020) comes before additional_ordered_all (7021),
         * and additional_oversea_teacher_tip comes before additional_overseas_teacher_commend.
         */
        @StringRes
        public static final int additional_ordered_all = 6921;
        @StringRes
        public static final int additional_ordered_result = 6922;
        @StringRes
        public static final int additional_origin_image = 6923;
        @StringRes
        public static final int additional_origin_material = 6924;
        @StringRes
        public static final int additional_other_maybe_teacher = 6925;
        @StringRes
        public static final int additional_other_recommend = 6926;
        @StringRes
        public static final int additional_other_teacher_teach = 6927;
        @StringRes
        public static final int additional_oversea_teacher_info_updating = 6928;
        @StringRes
        public static final int additional_oversea_teacher_tip = 6929;
        @StringRes
        public static final int additional_overseas_teacher_commend = 6930;
        @StringRes
        public static final int additional_overseas_teacher_type = 6931;
        @StringRes
        public static final int additional_overseas_teacher_un_support = 6932;
        @StringRes
        public static final int additional_person_introduce = 6933;
        @StringRes
        public static final int additional_phone_capacity = 6934;
        @StringRes
        public static final int additional_phonenum_exist = 6935;
        @StringRes
        public static final int additional_plan_time_study = 6936;
        @StringRes
        public static final int additional_please_enter_birthday = 6937;
        @StringRes
        public static final int additional_please_select_time = 6938;
        @StringRes
        public static final int additional_practise_over = 6939;
        @StringRes
        public static final int additional_prefect_done_class = 6940;
        @StringRes
        public static final int additional_preview_add_words = 6941;
        @StringRes
        public static final int additional_preview_class = 6942;
        @StringRes
        public static final int additional_qq_zoom = 6943;
        @StringRes
        public static final int additional_recived_your_test = 6944;
        @StringRes
        public static final int additional_recommend_device = 6945;
        @StringRes
        public static final int additional_recommend_overseas_teacher = 6946;
        @StringRes
        public static final int additional_recommend_person_phone = 6947;
        @StringRes
        public static final int additional_register_fail = 6948;
        @StringRes
        public static final int additional_remember_to_class = 6949;
        @StringRes
        public static final int additional_retry = 6950;
        @StringRes
        public static final int additional_rightnow_order = 6951;
        @StringRes
        public static final int additional_rightnow_test = 6952;
        @StringRes
        public static final int additional_save_for_you = 6953;
        @StringRes
        public static final int additional_select_date_time = 6954;
        @StringRes
        public static final int additional_select_leave_time = 6955;
        @StringRes
        public static final int additional_select_on_class_time = 6956;
        @StringRes
        public static final int additional_select_origin_book = 6957;
        @StringRes
        public static final int additional_select_questions = 6958;
        @StringRes
        public static final int additional_select_time_no_teacher = 6959;
        @StringRes
        public static final int additional_select_time_to_study = 6960;
        @StringRes
        public static final int additional_selected_ok = 6961;
        @StringRes
        public static final int additional_share_content_empty = 6962;
        @StringRes
        public static final int additional_share_small_title = 6963;
        @StringRes
        public static final int additional_share_weibo = 6964;
        @StringRes
        public static final int additional_share_wonderful_moment = 6965;
        @StringRes
        public static final int additional_sharedata_content = 6966;
        @StringRes
        public static final int additional_sharedata_title = 6967;
        @StringRes
        public static final int additional_small_class_over = 6968;
        @StringRes
        public static final int additional_speech_fast_tip = 6969;
        @StringRes
        public static final int additional_speech_sound_ability = 6970;
        @StringRes
        public static final int additional_speeching = 6971;
        @StringRes
        public static final int additional_start_test = 6972;
        @StringRes
        public static final int additional_stop_sign_up = 6973;
        @StringRes
        public static final int additional_stop_sign_up_time = 6974;
        @StringRes
        public static final int additional_student_list = 6975;
        @StringRes
        public static final int additional_subcribe_text = 6976;
        @StringRes
        public static final int additional_suit = 6977;
        @StringRes
        public static final int additional_suit_above_primary_student = 6978;
        @StringRes
        public static final int additional_suit_classmate = 6979;
        @StringRes
        public static final int additional_suit_middle_student = 6980;
        @StringRes
        public static final int additional_suit_primary_student = 6981;
        @StringRes
        public static final int additional_suit_student = 6982;
        @StringRes
        public static final int additional_talk_commend = 6983;
        @StringRes
        public static final int additional_talk_copy_success = 6984;
        @StringRes
        public static final int additional_task_uncomplete = 6985;
        @StringRes
        public static final int additional_teach_experience = 6986;
        @StringRes
        public static final int additional_teach_system = 6987;
        @StringRes
        public static final int additional_teach_time = 6988;
        @StringRes
        public static final int additional_teacher_coming = 6989;
        @StringRes
        public static final int additional_teacher_feature = 6990;
        @StringRes
        public static final int additional_teacher_in_class = 6991;
        @StringRes
        public static final int additional_teacher_open_class = 6992;
        @StringRes
        public static final int additional_teacher_order_class = 6993;
        @StringRes
        public static final int additional_teacher_out_class = 6994;
        @StringRes
        public static final int additional_teacher_qq = 6995;
        @StringRes
        public static final int additional_teacher_skype = 6996;
        @StringRes
        public static final int additional_teacher_stop_player = 6997;
        @StringRes
        public static final int additional_teaching_material = 6998;
        @StringRes
        public static final int additional_ten_free_lesson = 6999;
        @StringRes
        public static final int additional_test_day_left = 7000;
        @StringRes
        public static final int additional_think_difficulty = 7001;
        @StringRes
        public static final int additional_think_easy = 7002;
        @StringRes
        public static final int additional_think_middle = 7003;
        @StringRes
        public static final int additional_this_class_no_gramma = 7004;
        @StringRes
        public static final int additional_this_class_no_note = 7005;
        @StringRes
        public static final int additional_this_class_no_words = 7006;
        @StringRes
        public static final int additional_this_item_no_preview = 7007;
        @StringRes
        public static final int additional_this_month_take = 7008;
        @StringRes
        public static final int additional_this_month_take_big = 7009;
        @StringRes
        public static final int additional_to_practise = 7010;
        @StringRes
        public static final int additional_to_preview = 7011;
        @StringRes
        public static final int additional_to_select_guide1 = 7012;
        @StringRes
        public static final int additional_to_select_guide2 = 7013;
        @StringRes
        public static final int additional_to_select_guide3 = 7014;
        @StringRes
        public static final int additional_to_select_guide4 = 7015;
        @StringRes
        public static final int additional_to_select_guide5 = 7016;
        @StringRes
        public static final int additional_to_select_guide6 = 7017;
        @StringRes
        public static final int additional_to_select_stop_reason = 7018;
        @StringRes
        public static final int additional_to_teacher_judge = 7019;
        @StringRes
        public static final int additional_un_support_abbreviation = 7020;
        @StringRes
        public static final int additional_university_adjective = 7021;
        @StringRes
        public static final int additional_unknown_class = 7022;
        @StringRes
        public static final int additional_upload_answers_fail = 7023;
        @StringRes
        public static final int additional_use_problem = 7024;
        @StringRes
        public static final int additional_use_white_board = 7025;
        @StringRes
        public static final int additional_users_talk = 7026;
        @StringRes
        public static final int additional_verb_over_num = 7027;
        @StringRes
        public static final int additional_wait_teacher = 7028;
        @StringRes
        public static final int additional_waiting_handsup = 7029;
        @StringRes
        public static final int additional_wifi_close = 7030;
        @StringRes
        public static final int additional_work_type = 7031;
        @StringRes
        public static final int additional_write_confirm_teacher = 7032;
        @StringRes
        public static final int additional_write_info_match = 7033;
        @StringRes
        public static final int additional_write_whole_info = 7034;
        @StringRes
        public static final int additional_you_commend_teacher = 7035;
        @StringRes
        public static final int additional_you_english_level = 7036;
        @StringRes
        public static final int additional_you_preview_book = 7037;
        @StringRes
        public static final int additional_you_start_award = 7038;
        @StringRes
        public static final int additional_your_english_level = 7039;
        @StringRes
        public static final int additional_your_teacher_commend = 7040;
        /**
         * Numbering does not restart when the name prefix changes. additional_your_teacher_commend
         * is 7040 and after_class_next_step follows directly at 7041, so one counter runs through
         * the whole class.
         */
        @StringRes
        public static final int after_class_next_step = 7041;
        @StringRes
        public static final int after_class_reward_no_star = 7042;
        @StringRes
        public static final int after_class_reward_no_times = 7043;
        @StringRes
        public static final int after_class_reward_skip = 7044;
        @StringRes
        public static final int after_class_reward_title_complete = 7045;
        @StringRes
        public static final int after_class_reward_title_elf = 7046;
        @StringRes
        public static final int after_class_reward_title_teacher = 7047;
        @StringRes
        public static final int after_class_take_reward = 7048;
        @StringRes
        public static final int ag_sdk_cbg_root = 7049;
        @StringRes
        public static final int agreement_update_full_bottom01 = 7050;
        @StringRes
        public static final int agreement_update_full_bottom02 = 7051;
        @StringRes
        public static final int ai_class_device_support_tips = 7052;
        @StringRes
        public static final int ai_conversation_evaluate = 7053;
        @StringRes
        public static final int ai_conversation_topic = 7054;
        @StringRes
        public static final int ai_detail_answer0 = 7055;
        @StringRes
        public static final int ai_detail_answer1 = 7056;
        @StringRes
        public static final int ai_detail_answer2 = 7057;
        @StringRes
        public static final int ai_detail_answer3 = 7058;
        @StringRes
        public static final int ai_detail_question0 = 7059;
        @StringRes
        public static final int ai_detail_question1 = 7060;
        @StringRes
        public static final int ai_detail_question2 = 7061;
        @StringRes
        public static final int ai_detail_question3 = 7062;
        @StringRes
        public static final int ai_total_lesson = 7063;
        @StringRes
        public static final int alert_title_confirm_enter = 7064;
        @StringRes
        public static final int alert_title_confirm_enter_class = 7065;
        @StringRes
        public static final int alert_title_confirm_ignore_setting = 7066;
        @StringRes
        public static final int alert_title_confirm_return_setting = 7067;
        @StringRes
        public static final int alert_title_confirm_send_message_again = 7068;
        @StringRes
        public static final int alert_title_confirm_share_bribe_class = 7069;
        @StringRes
        public static final int alert_title_confirm_share_bribe_tips = 7070;
        @StringRes
        public static final int alert_title_confirm_share_post = 7071;
        @StringRes
        public static final int alert_title_confirm_share_tea = 7072;
        @StringRes
        public static final int alert_title_copy_text = 7073;
        @StringRes
        public static final int alert_title_forward_text = 7074;
        @StringRes
        public static final int alert_title_text_not_setting_protrait = 7075;
        @StringRes
        public static final int alert_title_text_share_bribe = 7076;
        @StringRes
        public static final int andr_refresh_h5_textbook_tips = 7077;
        @StringRes
        public static final int app_name = 7078;
        @StringRes
        public static final int app_service_notsupport_phone = 7079;
    }
}
