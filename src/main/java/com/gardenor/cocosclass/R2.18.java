package com.gardenor.cocosclass;
import androidx.annotation.StringRes;

/**
 * Holds compile-time int constants that stand for resource IDs. Each field is static final and set
 * to a constant expression, so javac copies the number into every class that reads it instead of
 * looking it up at run time. If a value here changes, each class that uses it must be recompiled
 * too, or it keeps the old number.
 */
public final class R2 {
    /**
     * The nested type is named after the resource type, so callers write R2.string.name. It is
     * static, so no outer instance is needed to reach the fields. The lowercase class name is
     * legal Java and is what callers reference, so renaming it breaks every use.
     */
    public static final class string {
        /**
         * StringRes lets lint check that this int goes only where a string resource ID is
         * expected. Lint flags passing it to a parameter marked for another resource type, or
         * treating a plain number as one. The annotation does not change the value or add any
         * run-time check. Every field in this class carries it, so a new field should have it too.
         */
        @StringRes
        public static final int course_detail_read_click = 7721;
        @StringRes
        public static final int course_detail_read_dialog_cancel = 7722;
        /**
         * The three dialog fields with check, desc and enter show the same order rule at a smaller
         * scale. check_tips (7723) sorts before check_title (7724) because i comes before t. desc
         * (7725) comes before desc1 (7726) because the shorter name is a prefix of the longer one.
         */
        @StringRes
        public static final int course_detail_read_dialog_check_tips = 7723;
        @StringRes
        public static final int course_detail_read_dialog_check_title = 7724;
        @StringRes
        public static final int course_detail_read_dialog_desc = 7725;
        @StringRes
        public static final int course_detail_read_dialog_desc1 = 7726;
        @StringRes
        public static final int course_detail_read_dialog_enter = 7727;
        @StringRes
        public static final int course_detail_read_get = 7728;
        @StringRes
        public static final int course_detail_read_now = 7729;
        @StringRes
        public static final int course_detail_read_start = 7730;
        @StringRes
        public static final int course_detail_record_generat = 7731;
        @StringRes
        public static final int course_detail_record_generating = 7732;
        @StringRes
        public static final int course_detail_record_msg = 7733;
        @StringRes
        public static final int course_detail_record_share = 7734;
        @StringRes
        public static final int course_detail_record_video = 7735;
        @StringRes
        public static final int course_detail_record_video_part = 7736;
        @StringRes
        public static final int course_detail_record_video_part_all = 7737;
        @StringRes
        public static final int course_detail_record_video_part_other = 7738;
        @StringRes
        public static final int course_detail_record_video_part_share = 7739;
        @StringRes
        public static final int course_detail_review = 7740;
        @StringRes
        public static final int course_detail_review_btn = 7741;
        @StringRes
        public static final int course_detail_review_click = 7742;
        @StringRes
        public static final int course_detail_review_next = 7743;
        @StringRes
        public static final int course_detail_review_tips = 7744;
        @StringRes
        public static final int course_detail_revise_teaching_materials = 7745;
        @StringRes
        public static final int course_detail_scene = 7746;
        @StringRes
        public static final int course_detail_scene_btn = 7747;
        @StringRes
        public static final int course_detail_scene_start_btn = 7748;
        @StringRes
        public static final int course_detail_start_study = 7749;
        @StringRes
        public static final int course_detail_study_again = 7750;
        @StringRes
        public static final int course_detail_tch_class_time = 7751;
        @StringRes
        public static final int course_detail_tch_classroom_evaluati = 7752;
        @StringRes
        public static final int course_detail_tch_not_evaluated = 7753;
        @StringRes
        public static final int course_detail_teaching_material = 7754;
        @StringRes
        public static final int course_detail_tips0 = 7755;
        @StringRes
        public static final int course_detail_tips1 = 7756;
        @StringRes
        public static final int course_detail_title = 7757;
        @StringRes
        public static final int course_detail_video_btn = 7758;
        @StringRes
        public static final int course_detail_video_click = 7759;
        @StringRes
        public static final int course_detail_video_down = 7760;
        @StringRes
        public static final int course_detail_video_down_time = 7761;
        @StringRes
        public static final int course_detail_video_downing_tips = 7762;
        @StringRes
        public static final int course_detail_video_error = 7763;
        @StringRes
        public static final int course_detail_video_not_uploaded = 7764;
        @StringRes
        public static final int course_detail_video_timeout_tips = 7765;
        @StringRes
        public static final int course_detail_video_title = 7766;
        @StringRes
        public static final int course_detail_view_exercises = 7767;
        @StringRes
        public static final int course_detail_writing = 7768;
        @StringRes
        public static final int course_detail_writing_desc = 7769;
        @StringRes
        public static final int course_detail_writing_state_check = 7770;
        @StringRes
        public static final int course_detail_writing_state_correcting = 7771;
        @StringRes
        public static final int course_detail_writing_state_push = 7772;
        /**
         * These three fields share the course_down_new_version prefix and have consecutive values,
         * 7773 to 7775. A longer name that extends a shorter one sorts right after it:
         * course_down_new_version comes before course_down_new_version_tips because a name that is
         * a prefix of another sorts first.
         */
        @StringRes
        public static final int course_down_new_version = 7773;
        @StringRes
        public static final int course_down_new_version_tips = 7774;
        @StringRes
        public static final int course_down_new_version_url_empty = 7775;
        @StringRes
        public static final int course_foreign_teachers_do_not_support_phonebag = 7776;
        @StringRes
        public static final int course_foreign_teachers_do_not_support_talkac = 7777;
        @StringRes
        public static final int course_gachapon_erro_tips = 7778;
        @StringRes
        public static final int course_hongbao_get_fail = 7779;
        @StringRes
        public static final int course_hongbao_get_success = 7780;
        /**
         * Field names are copied exactly as they appear in the resource set, including their
         * spelling. Code refers to them by that exact name, so changing the spelling of a field
         * here alone breaks every reference to it.
         */
        @StringRes
        public static final int course_list_title = 7781;
        @StringRes
        public static final int course_magic_task_big_chest = 7782;
        @StringRes
        public static final int course_magic_task_class = 7783;
        @StringRes
        public static final int course_magic_task_explain = 7784;
        @StringRes
        public static final int course_magic_task_get_beans = 7785;
        @StringRes
        public static final int course_magic_task_get_beans_fail = 7786;
        @StringRes
        public static final int course_magic_task_get_quick_chest = 7787;
        @StringRes
        public static final int course_magic_task_month = 7788;
        @StringRes
        public static final int course_magic_task_not_more_chest = 7789;
        @StringRes
        public static final int course_magic_task_short = 7790;
        @StringRes
        public static final int course_magic_task_title = 7791;
        @StringRes
        public static final int course_missed_punch = 7792;
        @StringRes
        public static final int course_mode_elephone_bag = 7793;
        @StringRes
        public static final int course_more_lesson_guide = 7794;
        @StringRes
        public static final int course_more_lesson_pending = 7795;
        @StringRes
        public static final int course_my_task_detail = 7796;
        @StringRes
        public static final int course_no_appointment_for_the_time_being = 7797;
        @StringRes
        public static final int course_one_on_one_advanced = 7798;
        @StringRes
        public static final int course_past_days = 7799;
        @StringRes
        public static final int course_picbook_red_book = 7800;
        @StringRes
        public static final int course_picbook_remaining_days = 7801;
        @StringRes
        public static final int course_picbook_total_time = 7802;
        @StringRes
        public static final int course_plan_view_complete_tips = 7803;
        @StringRes
        public static final int course_plan_view_not_contracted_tips = 7804;
        @StringRes
        public static final int course_plan_view_stay_tips = 7805;
        @StringRes
        public static final int course_planning_received = 7806;
        @StringRes
        public static final int course_planning_received_successfully = 7807;
        @StringRes
        public static final int course_punch_the_clock = 7808;
        @StringRes
        public static final int course_select_last_tips = 7809;
        @StringRes
        public static final int course_select_teacher_tips = 7810;
        @StringRes
        public static final int course_select_time_tips = 7811;
        @StringRes
        public static final int course_status_days_remaining = 7812;
        @StringRes
        public static final int course_status_hours_soon = 7813;
        @StringRes
        public static final int course_status_in_progress = 7814;
        /**
         * Fields that read alike may still be separate resources with different values, for
         * example course_tab_course_give_up (7815) and course_xml_be_resolute_give_up (7884). Pick
         * by the exact field name, not by meaning, since each number selects its own text.
         */
        @StringRes
        public static final int course_tab_course_give_up = 7815;
        @StringRes
        public static final int course_tab_course_updateing = 7816;
        @StringRes
        public static final int course_tab_course_vip_welfare = 7817;
        @StringRes
        public static final int course_task_complete_btn = 7818;
        @StringRes
        public static final int course_task_complete_fail = 7819;
        @StringRes
        public static final int course_task_complete_success = 7820;
        @StringRes
        public static final int course_task_last_btn = 7821;
        @StringRes
        public static final int course_task_next_btn = 7822;
        @StringRes
        public static final int course_task_pre_tips_content = 7823;
        @StringRes
        public static final int course_task_pre_tips_letter = 7824;
        @StringRes
        public static final int course_task_pre_tips_sentence = 7825;
        @StringRes
        public static final int course_task_pre_tips_share_title1 = 7826;
        @StringRes
        public static final int course_task_pre_tips_share_title2 = 7827;
        @StringRes
        public static final int course_task_pre_tips_share_title3 = 7828;
        @StringRes
        public static final int course_task_pre_tips_subtitle = 7829;
        @StringRes
        public static final int course_task_pre_tips_title = 7830;
        @StringRes
        public static final int course_task_pre_tips_word = 7831;
        @StringRes
        public static final int course_task_submit_answers_btn = 7832;
        @StringRes
        public static final int course_task_submit_desc = 7833;
        @StringRes
        public static final int course_task_submit_sentence = 7834;
        @StringRes
        public static final int course_task_submit_share = 7835;
        @StringRes
        public static final int course_task_submit_subtitle = 7836;
        @StringRes
        public static final int course_task_submit_title = 7837;
        @StringRes
        public static final int course_task_submit_work = 7838;
        @StringRes
        public static final int course_task_tips_continue = 7839;
        @StringRes
        public static final int course_task_tips_desc = 7840;
        @StringRes
        public static final int course_task_tips_empty = 7841;
        @StringRes
        public static final int course_task_tips_leave = 7842;
        @StringRes
        public static final int course_task_tips_read = 7843;
        @StringRes
        public static final int course_task_tips_select = 7844;
        /**
         * These titles use two-digit suffixes, so text order and number order agree: 01 is 7845
         * and 15 is 7859. The ID for title n is 7844 + n, for example 7844 + 7 = 7851 for title
         * 07. That holds only while the block stays unbroken and no field is inserted inside it.
         */
        @StringRes
        public static final int course_task_title_01 = 7845;
        @StringRes
        public static final int course_task_title_02 = 7846;
        @StringRes
        public static final int course_task_title_03 = 7847;
        @StringRes
        public static final int course_task_title_04 = 7848;
        @StringRes
        public static final int course_task_title_05 = 7849;
        @StringRes
        public static final int course_task_title_06 = 7850;
        @StringRes
        public static final int course_task_title_07 = 7851;
        @StringRes
        public static final int course_task_title_08 = 7852;
        @StringRes
        public static final int course_task_title_09 = 7853;
        @StringRes
        public static final int course_task_title_10 = 7854;
        @StringRes
        public static final int course_task_title_11 = 7855;
        @StringRes
        public static final int course_task_title_12 = 7856;
        @StringRes
        public static final int course_task_title_13 = 7857;
        @StringRes
        public static final int course_task_title_14 = 7858;
        @StringRes
        public static final int course_task_title_15 = 7859;
        @StringRes
        public static final int course_test_course_view_experience = 7860;
        @StringRes
        public static final int course_test_course_view_more = 7861;
        @StringRes
        public static final int course_test_course_view_report = 7862;
        @StringRes
        public static final int course_test_course_view_teacher_missed_tips = 7863;
        @StringRes
        public static final int course_test_fail_tips = 7864;
        @StringRes
        public static final int course_textbook_cannot_switch = 7865;
        @StringRes
        public static final int course_time_end = 7866;
        @StringRes
        public static final int course_time_select = 7867;
        @StringRes
        public static final int course_time_tips_success = 7868;
        /**
         * Only the ID is stored here. Any format arguments the resolved text expects are set by
         * the resource, not by this constant, so callers must match them when formatting.
         */
        @StringRes
        public static final int course_times_num = 7869;
        @StringRes
        public static final int course_to_evaluate = 7870;
        @StringRes
        public static final int course_treasure_my_beans = 7871;
        @StringRes
        public static final int course_type_double_teacher = 7872;
        @StringRes
        public static final int course_type_elective = 7873;
        @StringRes
        public static final int course_type_primary = 7874;
        @StringRes
        public static final int course_type_special = 7875;
        @StringRes
        public static final int course_wait_punch = 7876;
        @StringRes
        public static final int course_xml_1v1_course = 7877;
        @StringRes
        public static final int course_xml_1v1_excellent_course = 7878;
        @StringRes
        public static final int course_xml_1v1_experience = 7879;
        @StringRes
        public static final int course_xml_after_class_need_do = 7880;
        @StringRes
        public static final int course_xml_all_afterclass_homework = 7881;
        @StringRes
        public static final int course_xml_all_homework_done = 7882;
        @StringRes
        public static final int course_xml_appoint_right_now = 7883;
        @StringRes
        public static final int course_xml_be_resolute_give_up = 7884;
        @StringRes
        public static final int course_xml_choice_foreign_teacher = 7885;
        @StringRes
        public static final int course_xml_congratulation_get_bean = 7886;
        @StringRes
        public static final int course_xml_download_at_appstore = 7887;
        @StringRes
        public static final int course_xml_free_appoint = 7888;
        @StringRes
        public static final int course_xml_free_appoint_slogan = 7889;
        @StringRes
        public static final int course_xml_generate_report = 7890;
        @StringRes
        public static final int course_xml_go_to_appoint = 7891;
        @StringRes
        public static final int course_xml_go_to_subscribe = 7892;
        @StringRes
        public static final int course_xml_join_beta_test = 7893;
        @StringRes
        public static final int course_xml_mode_priority_attend_class = 7894;
        @StringRes
        public static final int course_xml_my_studyplan = 7895;
        @StringRes
        public static final int course_xml_network_reminder = 7896;
        @StringRes
        public static final int course_xml_next_appoint = 7897;
        @StringRes
        public static final int course_xml_next_course = 7898;
        @StringRes
        public static final int course_xml_no_history_task = 7899;
        @StringRes
        public static final int course_xml_recent_day = 7900;
        @StringRes
        public static final int course_xml_recommend_appoint = 7901;
        @StringRes
        public static final int course_xml_right_now_start = 7902;
        @StringRes
        public static final int course_xml_sms_remind = 7903;
        @StringRes
        public static final int course_xml_sppoint_success = 7904;
        @StringRes
        public static final int course_xml_study_plan_slogan = 7905;
        @StringRes
        public static final int course_xml_sure_give_up_beta_test = 7906;
        @StringRes
        public static final int course_xml_switching_mode = 7907;
        @StringRes
        public static final int course_xml_update_content = 7908;
        /**
         * The fields are ordered by comparing names character by character, and values follow that
         * order. course_xml_update_content (7908) comes before coursecourse_detail_ai_tips_guide
         * (7909) because the underscore, code 95, sorts before c, code 99. Sorting by word or
         * ignoring underscores would put these in a different order.
         */
        @StringRes
        public static final int coursecourse_detail_ai_tips_guide = 7909;
        @StringRes
        public static final int coursecourse_detail_apply_for_make_up_classes = 7910;
        @StringRes
        public static final int coursecourse_detail_audio_focus_fail_try_again = 7911;
        @StringRes
        public static final int coursecourse_detail_course_cancle_fail_try_again = 7912;
        @StringRes
        public static final int coursecourse_detail_down_fail_try_again = 7913;
        @StringRes
        public static final int coursecourse_detail_please_check_the_course_playback = 7914;
        @StringRes
        public static final int coursecourse_detail_select_file = 7915;
        @StringRes
        public static final int coursecourse_detail_test_fail_try_again = 7916;
        @StringRes
        public static final int coursecourse_detail_unsupported_course_type = 7917;
        @StringRes
        public static final int coursecourse_detail_upload_fail_try_again = 7918;
        /**
         * coursedetail_ follows coursecourse_ because the two names first differ at the seventh
         * character, where c sorts before d. Values keep counting up across that boundary with no
         * gap, from 7918 to 7919.
         */
        @StringRes
        public static final int coursedetail_cap_image_fail_again = 7919;
        @StringRes
        public static final int coursedetail_cap_image_not_existent = 7920;
        @StringRes
        public static final int coursedetail_cap_image_upload_fail = 7921;
        @StringRes
        public static final int coursedetail_cap_image_upload_success = 7922;
        @StringRes
        public static final int coursedetail_change_cancle_limited = 7923;
        @StringRes
        public static final int coursedetail_change_time_limited = 7924;
        @StringRes
        public static final int coursedetail_change_time_text = 7925;
        @StringRes
        public static final int coursedetail_course_rewind_connection_failed = 7926;
        @StringRes
        public static final int coursedetail_course_rewind_error_tips1 = 7927;
        @StringRes
        public static final int coursedetail_course_rewind_playback_not_uploaded = 7928;
        @StringRes
        public static final int coursedetail_course_rewind_tips1 = 7929;
        @StringRes
        public static final int coursedetail_course_rewind_tips2 = 7930;
        @StringRes
        public static final int coursedetail_course_rewind_zip_error = 7931;
        @StringRes
        public static final int coursedetail_exp_evaluated_dislike = 7932;
        @StringRes
        public static final int coursedetail_exp_evaluated_like = 7933;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip1 = 7934;
        /**
         * Names are compared as text, not as numbers, so tip10 through tip13 (7935 to 7938) sit
         * between tip1 (7934) and tip2 (7939). Code that builds a tip's ID by adding an offset to
         * tip1 would get tip10 for offset 1, not tip2. Look tips up by field name instead.
         */
        @StringRes
        public static final int coursedetail_exp_evaluated_tip10 = 7935;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip11 = 7936;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip12 = 7937;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip13 = 7938;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip2 = 7939;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip3 = 7940;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip4 = 7941;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip5 = 7942;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip6 = 7943;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip7 = 7944;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip8 = 7945;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip9 = 7946;
        @StringRes
        public static final int coursedetail_exp_evaluated_very_dislike = 7947;
        @StringRes
        public static final int coursedetail_exp_evaluated_very_like = 7948;
        @StringRes
        public static final int coursedetail_featured_class_about = 7949;
        @StringRes
        public static final int coursedetail_featured_class_qq = 7950;
        @StringRes
        public static final int coursedetail_grade_lesson = 7951;
        @StringRes
        public static final int coursedetail_mupdf_upload_task = 7952;
        @StringRes
        public static final int coursedetail_newcourse_detail_memory = 7953;
        @StringRes
        public static final int coursedetail_newcourse_detail_unit = 7954;
        @StringRes
        public static final int coursedetail_newcourse_detail_update_device_tips1 = 7955;
        @StringRes
        public static final int coursedetail_newcourse_detail_update_device_tips2 = 7956;
        @StringRes
        public static final int coursedetail_playback_finished = 7957;
        @StringRes
        public static final int coursedetail_pre_task_again = 7958;
        @StringRes
        public static final int coursedetail_pre_unknown = 7959;
        @StringRes
        public static final int coursedetail_select_course_method_num = 7960;
        @StringRes
        public static final int coursedetail_select_course_method_pc = 7961;
        @StringRes
        public static final int coursedetail_selfdialog_pc = 7962;
        @StringRes
        public static final int coursedetail_selfdialog_phone = 7963;
        @StringRes
        public static final int coursedetail_selfdialog_tablet = 7964;
        @StringRes
        public static final int coursedetail_share_growth_learn_more = 7965;
        @StringRes
        public static final int coursedetail_share_growth_record_tips = 7966;
        @StringRes
        public static final int coursedetail_share_growth_record_title = 7967;
        @StringRes
        public static final int coursedetail_start_test = 7968;
        @StringRes
        public static final int coursedetail_stop_record = 7969;
        @StringRes
        public static final int coursedetail_task_res_error = 7970;
        @StringRes
        public static final int coursedetail_teacher_support_H5 = 7971;
        @StringRes
        public static final int coursedetail_teacher_tips = 7972;
        @StringRes
        public static final int coursedetail_xml_after_class_evaluate = 7973;
        @StringRes
        public static final int coursedetail_xml_btn_exit = 7974;
        @StringRes
        public static final int coursedetail_xml_child_like_course = 7975;
        @StringRes
        public static final int coursedetail_xml_continue_hard = 7976;
        @StringRes
        public static final int coursedetail_xml_course_difficulty_suitable = 7977;
        @StringRes
        public static final int coursedetail_xml_couse_introduction = 7978;
        @StringRes
        public static final int coursedetail_xml_download_rightnow = 7979;
        @StringRes
        public static final int coursedetail_xml_download_textbook = 7980;
        @StringRes
        public static final int coursedetail_xml_evaluate_course = 7981;
        @StringRes
        public static final int coursedetail_xml_evaluate_more = 7982;
        @StringRes
        public static final int coursedetail_xml_evaluate_teacher = 7983;
        @StringRes
        public static final int coursedetail_xml_exit_evaluate_tips = 7984;
        @StringRes
        public static final int coursedetail_xml_lookback_record = 7985;
        @StringRes
        public static final int coursedetail_xml_mobile_class_tips = 7986;
        @StringRes
        public static final int coursedetail_xml_new_exercises_upgrade = 7987;
        @StringRes
        public static final int coursedetail_xml_no_support_exercises = 7988;
        @StringRes
        public static final int coursedetail_xml_parents_together = 7989;
        @StringRes
        public static final int coursedetail_xml_play_all = 7990;
        @StringRes
        public static final int coursedetail_xml_satisfaction_teacher = 7991;
        @StringRes
        public static final int coursedetail_xml_smart_parent = 7992;
        @StringRes
        public static final int coursedetail_xml_splendid_moment = 7993;
        @StringRes
        public static final int coursedetail_xml_start_reading = 7994;
        @StringRes
        public static final int coursedetail_xml_submit_evaluate = 7995;
        @StringRes
        public static final int coursedetail_xml_thanks_evaluate = 7996;
        @StringRes
        public static final int coursedetail_xml_thanks_evaluate2 = 7997;
        @StringRes
        public static final int coursedetail_xml_upload_photo = 7998;
        @StringRes
        public static final int coursedetail_xml_want2say_more = 7999;
        /**
         * cube_ptr_ sorts after every course name because the third characters differ: o, code
         * 111, sorts before u, code 117. The run of consecutive values continues straight on from
         * 7999 to 8000.
         */
        @StringRes
        public static final int cube_ptr_hours_ago = 8000;
        @StringRes
        public static final int cube_ptr_last_update = 8001;
        @StringRes
        public static final int cube_ptr_minutes_ago = 8002;
        @StringRes
        public static final int cube_ptr_seconds_ago = 8003;
        @StringRes
        public static final int custom_service = 8004;
        /**
         * This field holds the ID of a string resource, not the channel identifier text. Code that
         * needs the identifier must resolve the text from this ID. Passing the number 8005 itself
         * as an identifier gives a different string.
         */
        @StringRes
        public static final int default_notification_channel_id = 8005;
        /**
         * The device_detection_ block runs from 8006 to the end of the class. Inside it, names
         * with a shared stem are grouped by the next word: camera, mic, sound, then wifi. Each
         * group keeps doing, tips and title in alphabetical order, for example camera_doing 8012,
         * camera_tips 8013, camera_title 8014.
         */
        @StringRes
        public static final int device_detection_again_button = 8006;
        @StringRes
        public static final int device_detection_continue_button = 8007;
        @StringRes
        public static final int device_detection_enter_name = 8008;
        @StringRes
        public static final int device_detection_enter_tips = 8009;
        @StringRes
        public static final int device_detection_error_button = 8010;
        @StringRes
        public static final int device_detection_guide = 8011;
        @StringRes
        public static final int device_detection_list_camera_doing = 8012;
        @StringRes
        public static final int device_detection_list_camera_tips = 8013;
        @StringRes
        public static final int device_detection_list_camera_title = 8014;
        @StringRes
        public static final int device_detection_list_mic_doing = 8015;
        @StringRes
        public static final int device_detection_list_mic_title = 8016;
        @StringRes
        public static final int device_detection_list_sound_doing = 8017;
        @StringRes
        public static final int device_detection_list_sound_tips = 8018;
        @StringRes
        public static final int device_detection_list_sound_title = 8019;
        @StringRes
        public static final int device_detection_list_wifi_doing = 8020;
        @StringRes
        public static final int device_detection_list_wifi_fail = 8021;
        @StringRes
        public static final int device_detection_list_wifi_succes = 8022;
        @StringRes
        public static final int device_detection_list_wifi_tips = 8023;
        @StringRes
        public static final int device_detection_list_wifi_title = 8024;
        @StringRes
        public static final int device_detection_ok_button = 8025;
        @StringRes
        public static final int device_detection_quit_confirm = 8026;
        @StringRes
        public static final int device_detection_quit_confirm_no = 8027;
        @StringRes
        public static final int device_detection_quit_confirm_yes = 8028;
        /**
         * Here result_fail (8029) comes before result_fail_camera (8030), which comes before
         * result_fail_camera_tips (8031) and result_fail_camera_tips_1 (8032). Each name is a
         * prefix of the next one, so it sorts first.
         */
        @StringRes
        public static final int device_detection_result_fail = 8029;
        @StringRes
        public static final int device_detection_result_fail_camera = 8030;
        @StringRes
        public static final int device_detection_result_fail_camera_tips = 8031;
        /**
         * This is the highest value, 8032. A new field added by name anywhere above would push
         * every later value up by one to keep the one-per-field sequence. That changes numbers
         * already copied into compiled callers, so all of them need to be rebuilt together with
         * this class.
         */
        @StringRes
        public static final int device_detection_result_fail_camera_tips_1 = 8032;
    }
}
