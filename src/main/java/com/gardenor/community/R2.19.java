package com.gardenor.community;

import androidx.annotation.StringRes;

/**
 * String resource ID constants.
 */
public final class R2 {
    /**
     * Holds the string IDs as compile-time constants. Each value is a plain int literal, so javac
     * copies it into every class that reads it, and a changed value reaches a caller only once
     * that caller is recompiled. Because they are constant expressions, these fields can also
     * serve as switch case labels.
     */
    public static final class string {
        @StringRes
        public static final int course_detail_title
                = 7591;
        /**
         * In name order, the video entries run from video_btn at 7592 to video_title at 7600. A
         * shorter prefix sorts first, so video_down (7594) comes before video_down_time (7595),
         * and both come before video_downing_tips (7596).
         */
        @StringRes
        public static final int course_detail_video_btn
                = 7592;
        @StringRes
        public static final int course_detail_video_title
                = 7600;
        @StringRes
        public static final int course_detail_video_click = 7593;
        @StringRes
        public static final int course_detail_video_down_time = 7595;
        @StringRes
        public static final int course_detail_video_down = 7594;
        @StringRes
        public static final int course_detail_preview_click = 7551;
        @StringRes
        public static final int course_detail_video_downing_tips = 7596;
        @StringRes
        public static final int course_detail_video_not_uploaded = 7598;
        @StringRes
        public static final int course_detail_video_timeout_tips = 7599;
        @StringRes
        public static final int course_detail_video_error = 7597;
        @StringRes
        public static final int course_detail_scene_btn = 7581;
        @StringRes
        public static final int course_detail_scene = 7580;
        @StringRes
        public static final int course_detail_scene_start_btn = 7582;
        @StringRes
        public static final int course_detail_record_generat = 7565;
        @StringRes
        public static final int course_detail_record_generating = 7566;
        @StringRes
        public static final int course_detail_record_video = 7569;
        @StringRes
        public static final int course_detail_record_video_part = 7570;
        @StringRes
        public static final int course_detail_record_video_part_share = 7573;
        @StringRes
        public static final int course_detail_record_video_part_other = 7572;
        @StringRes
        public static final int course_detail_record_video_part_all = 7571;
        @StringRes
        public static final int course_detail_record_msg = 7567;
        @StringRes
        public static final int course_detail_read = 7554;
        @StringRes
        public static final int course_detail_read_click = 7555;
        @StringRes
        public static final int course_detail_read_start = 7564;
        @StringRes
        public static final int course_detail_read_get = 7562;
        @StringRes
        public static final int course_detail_read_now = 7563;
        @StringRes
        public static final int course_detail_study_again = 7584;
        @StringRes
        public static final int course_detail_read_dialog_enter = 7561;
        @StringRes
        public static final int course_detail_read_dialog_cancel = 7556;
        @StringRes
        public static final int course_detail_re_record = 7553;
        @StringRes
        public static final int course_detail_record_share = 7568;
        @StringRes
        public static final int course_detail_read_dialog_check_title = 7558;
        @StringRes
        public static final int course_detail_read_dialog_desc1 = 7560;
        @StringRes
        public static final int course_detail_read_dialog_check_tips = 7557;
        @StringRes
        public static final int course_detail_read_dialog_desc = 7559;
        @StringRes
        public static final int course_detail_teaching_material = 7588;
        @StringRes
        public static final int course_detail_writing = 7602;
        @StringRes
        public static final int course_detail_writing_desc = 7603;
        @StringRes
        public static final int course_detail_writing_state_push = 7606;
        @StringRes
        public static final int course_detail_writing_state_correcting = 7605;
        @StringRes
        public static final int course_detail_writing_state_check = 7604;
        @StringRes
        public static final int course_detail_tch_classroom_evaluati = 7586;
        @StringRes
        public static final int course_detail_tch_class_time = 7585;
        @StringRes
        public static final int course_detail_tch_not_evaluated = 7587;
        @StringRes
        public static final int course_detail_punch_the_clock = 7552;
        @StringRes
        public static final int course_detail_revise_teaching_materials = 7579;
        @StringRes
        public static final int course_detail_review = 7574;
        @StringRes
        public static final int course_detail_review_btn = 7575;
        @StringRes
        public static final int course_detail_review_tips = 7578;
        @StringRes
        public static final int course_detail_review_next = 7577;
        @StringRes
        public static final int course_detail_review_click = 7576;
        @StringRes
        public static final int course_detail_start_study = 7583;
        @StringRes
        public static final int course_detail_tips0 = 7589;
        @StringRes
        public static final int course_detail_tips1 = 7590;
        @StringRes
        public static final int course_list_title = 7615;
        @StringRes
        public static final int course_task_tips_desc = 7674;
        @StringRes
        public static final int course_task_tips_read = 7677;
        @StringRes
        public static final int course_task_tips_empty = 7675;
        /**
         * The _01 to _15 suffixes are zero-padded, so name order matches number order here.
         * title_01 is 7679, title_n is 7678 + n, and title_15 is 7693.
         */
        @StringRes
        public static final int course_task_title_01 = 7679;
        @StringRes
        public static final int course_task_title_02 = 7680;
        @StringRes
        public static final int course_task_title_03 = 7681;
        @StringRes
        public static final int course_task_title_04 = 7682;
        @StringRes
        public static final int course_task_title_05 = 7683;
        @StringRes
        public static final int course_task_title_06 = 7684;
        @StringRes
        public static final int course_task_title_07 = 7685;
        @StringRes
        public static final int course_task_title_08 = 7686;
        @StringRes
        public static final int course_task_title_09 = 7687;
        @StringRes
        public static final int course_task_title_10 = 7688;
        @StringRes
        public static final int course_task_title_11 = 7689;
        @StringRes
        public static final int course_task_title_12 = 7690;
        @StringRes
        public static final int course_task_title_13 = 7691;
        @StringRes
        public static final int course_task_title_14 = 7692;
        @StringRes
        public static final int course_task_title_15 = 7693;
        @StringRes
        public static final int course_task_tips_select = 7678;
        @StringRes
        public static final int course_task_tips_leave = 7676;
        @StringRes
        public static final int course_task_tips_continue = 7673;
        @StringRes
        public static final int course_task_next_btn = 7656;
        @StringRes
        public static final int course_task_last_btn = 7655;
        @StringRes
        public static final int course_task_complete_btn = 7652;

        @StringRes
        public static final int course_task_complete_fail
                = 7653;

        @StringRes
        public static final int course_task_complete_success
                = 7654;

        @StringRes
        public static final int course_task_pre_tips_title
                = 7664;
        @StringRes
        public static final int course_task_pre_tips_subtitle
                = 7663;
        @StringRes
        public static final int course_task_pre_tips_share_title1
                = 7660;
        @StringRes
        public static final int course_task_pre_tips_share_title2
                = 7661;
        @StringRes
        public static final int course_task_pre_tips_share_title3
                = 7662;
        /**
         * This entry is declared among the course_task_ entries but numbered with the
         * course_detail_ group. "view" sorts between "video" and "writing", so it takes 7601,
         * between course_detail_video_title at 7600 and course_detail_writing at 7602.
         */
        @StringRes
        public static final int course_detail_view_exercises = 7601;

        @StringRes
        public static final int course_task_submit_subtitle
                = 7670;
        @StringRes
        public static final int course_task_submit_title
                = 7671;
        @StringRes
        public static final int course_task_submit_desc
                = 7667;
        @StringRes
        public static final int course_task_submit_work
                = 7672;
        @StringRes
        public static final int course_task_submit_share
                = 7669;
        @StringRes
        public static final int course_task_submit_sentence
                = 7668;
        @StringRes
        public static final int course_task_submit_answers_btn
                = 7666;

        /**
         * The cube_ptr_ names sort after every course, coursecourse and coursedetail name. This
         * group therefore starts at 7834, one past coursedetail_xml_want2say_more at 7833.
         */
        @StringRes
        public static final int cube_ptr_hours_ago
                = 7834;
        @StringRes
        public static final int cube_ptr_last_update
                = 7835;
        @StringRes
        public static final int cube_ptr_minutes_ago
                = 7836;
        @StringRes
        public static final int cube_ptr_seconds_ago
                = 7837;
        @StringRes
        public static final int custom_service
                = 7838;
        @StringRes
        public static final int default_notification_channel_id
                = 7839;
        @StringRes
        public static final int course_task_pre_tips_word
                = 7665;
        @StringRes
        public static final int course_task_pre_tips_letter
                = 7658;
        @StringRes
        public static final int course_task_pre_tips_sentence
                = 7659;
        @StringRes
        public static final int course_task_pre_tips_content
                = 7657;
        /**
         * The device_detection_ entries take 7840 to 7862, the top of the range. The two mic
         * entries are declared last, but they hold 7849 and 7850 because "mic" sorts between
         * "camera" and "sound".
         */
        @StringRes
        public static final int device_detection_again_button
                = 7840;
        @StringRes
        public static final int device_detection_continue_button
                = 7841;
        @StringRes
        public static final int device_detection_enter_tips
                = 7843;
        @StringRes
        public static final int device_detection_enter_name
                = 7842;
        @StringRes
        public static final int device_detection_error_button
                = 7844;
        @StringRes
        public static final int device_detection_guide
                = 7845;
        @StringRes
        public static final int device_detection_list_camera_doing
                = 7846;
        @StringRes
        public static final int device_detection_list_camera_title
                = 7848;
        @StringRes
        public static final int device_detection_list_camera_tips
                = 7847;
        @StringRes
        public static final int device_detection_list_sound_doing
                = 7851;
        @StringRes
        public static final int device_detection_list_sound_title
                = 7853;
        @StringRes
        public static final int device_detection_list_sound_tips
                = 7852;
        @StringRes
        public static final int device_detection_list_wifi_doing
                = 7854;
        @StringRes
        public static final int
        device_detection_list_wifi_fail
                = 7855;
        @StringRes
        public static final int
        device_detection_list_wifi_succes
                = 7856;
        @StringRes
        public static final int
        device_detection_list_wifi_tips
                = 7857;
        @StringRes
        public static final int
        device_detection_list_wifi_title
                = 7858;
        @StringRes
        public static final int
        device_detection_ok_button
                = 7859;
        @StringRes
        public static final int
        device_detection_list_mic_doing
                = 7849;
        @StringRes
        public static final int
        device_detection_list_mic_title
                = 7850;
        @StringRes
        public static final int
        device_detection_quit_confirm
                = 7860;
        @StringRes
        public static final int
        device_detection_quit_confirm_no
                = 7861;
        @StringRes
        public static final int
        device_detection_quit_confirm_yes
                = 7862;

        @StringRes
        public static final int course_to_evaluate
                = 7704;
        @StringRes
        public static final int course_magic_task_title
                = 7625;
        @StringRes
        public static final int course_magic_task_get_quick_chest
                = 7621;
        @StringRes
        public static final int course_magic_task_month
                = 7622;
        @StringRes
        public static final int course_magic_task_big_chest
                = 7616;
        @StringRes
        public static final int course_magic_task_get_beans
                = 7619;
        @StringRes
        public static final int course_magic_task_class
                = 7617;
        @StringRes
        public static final int course_magic_task_short
                = 7624;
        @StringRes
        public static final int course_magic_task_explain
                = 7618;
        @StringRes
        public static final int course_magic_task_not_more_chest
                = 7623;
        @StringRes
        public static final int course_magic_task_get_beans_fail
                = 7620;
        @StringRes
        public static final int course_past_days
                = 7633;
        @StringRes
        public static final int course_time_select
                = 7701;
        @StringRes
        public static final int course_select_teacher_tips
                = 7644;
        @StringRes
        public static final int course_time_tips_success
                = 7702;
        @StringRes
        public static final int course_time_end
                = 7700;
        @StringRes
        public static final int course_select_time_tips
                = 7645;
        @StringRes
        public static final int course_select_last_tips
                = 7643;

        @StringRes
        public static final int course_treasure_my_beans
                = 7705;

        @StringRes
        public static final int course_tab_course_updateing
                = 7650;
        @StringRes
        public static final int course_tab_course_give_up
                = 7649;
        @StringRes
        public static final int course_hongbao_get_success
                = 7614;
        @StringRes
        public static final int course_hongbao_get_fail
                = 7613;
        @StringRes
        public static final int course_type_double_teacher
                = 7706;
        @StringRes
        public static final int course_type_special
                = 7709;
        @StringRes
        public static final int course_type_primary
                = 7708;
        @StringRes
        public static final int course_type_elective
                = 7707;
        @StringRes
        public static final int course_tab_course_vip_welfare
                = 7651;
        @StringRes
        public static final int course_wait_punch
                = 7710;
        @StringRes
        public static final int course_no_appointment_for_the_time_being
                = 7631;
        @StringRes
        public static final int course_more_lesson_pending
                = 7629;
        @StringRes
        public static final int course_picbook_remaining_days
                = 7635;
        @StringRes
        public static final int course_picbook_red_book
                = 7634;
        @StringRes
        public static final int course_picbook_total_time
                = 7636;
        @StringRes
        public static final int course_plan_view_not_contracted_tips
                = 7638;
        @StringRes
        public static final int course_plan_view_complete_tips
                = 7637;
        @StringRes
        public static final int course_plan_view_stay_tips
                = 7639;
        @StringRes
        public static final int course_planning_received
                = 7640;
        @StringRes
        public static final int course_planning_received_successfully
                = 7641;

        @StringRes
        public static final int course_status_days_remaining
                = 7646;

        @StringRes
        public static final int course_status_hours_soon
                = 7647;

        @StringRes
        public static final int course_status_in_progress
                = 7648;

        @StringRes
        public static final int course_missed_punch
                = 7626;
        @StringRes
        public static final int course_more_lesson_guide
                = 7628;

        @StringRes
        public static final int coursedetail_xml_smart_parent
                = 7826;

        @StringRes
        public static final int course_xml_mode_priority_attend_class
                = 7728;

        @StringRes
        public static final int course_xml_next_course = 7732;
        @StringRes
        public static final int course_xml_go_to_appoint = 7725;
        @StringRes
        public static final int course_xml_free_appoint = 7722;
        @StringRes
        public static final int course_xml_free_appoint_slogan = 7723;
        @StringRes
        public static final int course_xml_right_now_start = 7736;
        @StringRes
        public static final int course_xml_all_afterclass_homework = 7715;
        @StringRes
        public static final int course_xml_after_class_need_do = 7714;
        @StringRes
        public static final int course_xml_recent_day = 7734;
        @StringRes
        public static final int course_xml_next_appoint = 7731;
        @StringRes
        public static final int course_xml_recommend_appoint = 7735;
        @StringRes
        public static final int course_xml_choice_foreign_teacher = 7719;
        @StringRes
        public static final int course_xml_no_history_task = 7733;
        @StringRes
        public static final int course_xml_join_beta_test = 7727;
        @StringRes
        public static final int course_xml_my_studyplan = 7729;
        @StringRes
        public static final int course_xml_be_resolute_give_up = 7718;
        @StringRes
        public static final int course_xml_go_to_subscribe = 7726;
        @StringRes
        public static final int course_xml_sure_give_up_beta_test = 7740;

        @StringRes
        public static final int course_xml_study_plan_slogan = 7739;
        @StringRes
        public static final int course_xml_all_homework_done
                = 7716;

        @StringRes
        public static final int coursedetail_xml_mobile_class_tips
                = 7820;

        @StringRes
        public static final int course_xml_sppoint_success = 7738;

        @StringRes
        public static final int course_xml_update_content = 7742;
        @StringRes
        public static final int course_xml_switching_mode = 7741;

        @StringRes
        public static final int course_xml_network_reminder = 7730;

        @StringRes
        public static final int coursedetail_share_growth_record_title =
                7801;

        @StringRes
        public static final int coursedetail_share_growth_record_tips =
                7800;

        @StringRes
        public static final int coursedetail_share_growth_learn_more =
                7799;

        @StringRes
        public static final int coursedetail_xml_couse_introduction
                = 7812;

        @StringRes
        public static final int coursedetail_xml_evaluate_more
                = 7816;
        @StringRes
        public static final int course_xml_generate_report
                = 7724;
        @StringRes
        public static final int course_xml_1v1_course
                = 7711;
        @StringRes
        public static final int course_xml_1v1_experience
                = 7713;
        @StringRes
        public static final int course_xml_1v1_excellent_course
                = 7712;
        @StringRes
        public static final int coursedetail_xml_continue_hard
                = 7810;
        @StringRes
        public static final int coursedetail_xml_satisfaction_teacher
                = 7825;
        @StringRes
        public static final int coursedetail_xml_parents_together
                = 7823;
        @StringRes
        public static final int coursedetail_xml_upload_photo
                = 7832;
        @StringRes
        public static final int coursedetail_xml_submit_evaluate
                = 7829;
        @StringRes
        public static final int course_xml_download_at_appstore
                = 7721;
        @StringRes
        public static final int coursedetail_xml_lookback_record
                = 7819;
        @StringRes
        public static final int coursedetail_xml_download_textbook
                = 7814;
        @StringRes
        public static final int coursedetail_xml_download_rightnow
                = 7813;
        @StringRes
        public static final int coursedetail_xml_evaluate_teacher
                = 7817;
        @StringRes
        public static final int coursedetail_xml_course_difficulty_suitable
                = 7811;
        @StringRes
        public static final int coursedetail_xml_want2say_more
                = 7833;
        @StringRes
        public static final int course_xml_appoint_right_now
                = 7717;
        @StringRes
        public static final int course_xml_sms_remind
                = 7737;
        @StringRes
        public static final int coursedetail_xml_child_like_course
                = 7809;
        @StringRes
        public static final int coursedetail_xml_thanks_evaluate
                = 7830;
        @StringRes
        public static final int coursedetail_xml_thanks_evaluate2
                = 7831;
        @StringRes
        public static final int coursedetail_xml_start_reading
                = 7828;
        @StringRes
        public static final int coursedetail_xml_new_exercises_upgrade
                = 7821;
        @StringRes
        public static final int coursedetail_xml_no_support_exercises
                = 7822;
        @StringRes
        public static final int coursedetail_xml_play_all
                = 7824;
        @StringRes
        public static final int coursedetail_xml_exit_evaluate_tips
                = 7818;
        @StringRes
        public static final int coursedetail_xml_evaluate_course
                = 7815;
        @StringRes
        public static final int coursedetail_xml_btn_exit = 7808;

        @StringRes
        public static final int coursedetail_xml_splendid_moment
                = 7827;

        @StringRes
        public static final int coursedetail_xml_after_class_evaluate
                = 7807;

        @StringRes
        public static final int course_test_fail_tips
                = 7698;
        @StringRes
        public static final int course_test_course_view_experience
                = 7694;
        @StringRes
        public static final int course_test_course_view_teacher_missed_tips
                = 7697;
        @StringRes
        public static final int course_test_course_view_report
                = 7696;
        @StringRes
        public static final int course_test_course_view_more
                = 7695;
        @StringRes
        public static final int course_foreign_teachers_do_not_support_talkac
                = 7611;
        @StringRes
        public static final int course_mode_elephone_bag
                = 7627;
        @StringRes
        public static final int course_foreign_teachers_do_not_support_phonebag
                = 7610;

        @StringRes
        public static final int course_textbook_cannot_switch
                = 7699;
        @StringRes
        public static final int course_punch_the_clock
                = 7642;

        @StringRes
        public static final int course_gachapon_erro_tips
                = 7612;
        @StringRes
        public static final int course_my_task_detail
                = 7630;
        @StringRes
        public static final int course_times_num = 7703;

        @StringRes
        public static final int course_one_on_one_advanced
                = 7632;

        @StringRes
        public static final int course_xml_congratulation_get_bean
                = 7720;

        @StringRes
        public static final int coursedetail_course_rewind_tips1
                = 7763;
        @StringRes
        public static final int coursedetail_course_rewind_tips2
                = 7764;
        @StringRes
        public static final int coursedetail_course_rewind_connection_failed
                = 7760;
        @StringRes
        public static final int coursedetail_course_rewind_error_tips1
                = 7761;

        @StringRes
        public static final int coursedetail_course_rewind_zip_error
                = 7765;

        /**
         * These suffixes are not zero-padded, so ASCII order puts tip10 to tip13 between tip1 and
         * tip2. tip1 is 7768, tip10 to tip13 are 7769 to 7772, and tip2 is 7773. Adding N to the
         * tip1 value does not give the ID for tipN.
         */
        @StringRes
        public static final int coursedetail_exp_evaluated_tip1
                = 7768;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip2
                = 7773;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip3
                = 7774;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip4
                = 7775;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip5
                = 7776;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip6
                = 7777;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip7
                = 7778;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip8
                = 7779;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip9
                = 7780;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip10
                = 7769;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip11
                = 7770;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip12
                = 7771;
        @StringRes
        public static final int coursedetail_exp_evaluated_tip13
                = 7772;

        /**
         * These four follow name order, not rating order: dislike is 7766, like is 7767,
         * very_dislike is 7781 and very_like is 7782. The thirteen tip entries take the numbers
         * between like and very_dislike.
         */
        @StringRes
        public static final int coursedetail_exp_evaluated_very_like
                = 7782;
        @StringRes
        public static final int coursedetail_exp_evaluated_like
                = 7767;
        @StringRes
        public static final int coursedetail_exp_evaluated_dislike
                = 7766;
        @StringRes
        public static final int coursedetail_exp_evaluated_very_dislike
                = 7781;

        @StringRes
        public static final int coursedetail_mupdf_upload_task
                = 7786;
        @StringRes
        public static final int coursedetail_selfdialog_tablet
                = 7798;
        @StringRes
        public static final int coursedetail_selfdialog_pc
                = 7796;
        @StringRes
        public static final int coursedetail_selfdialog_phone
                = 7797;
        @StringRes
        public static final int coursedetail_select_course_method_pc
                = 7795;
        @StringRes
        public static final int coursedetail_select_course_method_num
                = 7794;
        @StringRes
        public static final int coursedetail_newcourse_detail_memory
                = 7787;

        @StringRes
        public static final int coursedetail_newcourse_detail_unit
                = 7788;

        @StringRes
        public static final int
        coursedetail_newcourse_detail_update_device_tips1
                = 7789;
        @StringRes
        public static final int
        coursedetail_newcourse_detail_update_device_tips2
                = 7790;
        @StringRes
        public static final int
        coursedetail_pre_task_again
                = 7792;
        @StringRes
        public static final int
        coursedetail_pre_unknown
                = 7793;

        @StringRes
        public static final int
        course_down_new_version
                = 7607;

        @StringRes
        public static final int
        course_down_new_version_tips
                = 7608;

        @StringRes
        public static final int
        course_down_new_version_url_empty
                = 7609;

        @StringRes
        public static final int
        coursedetail_teacher_tips
                = 7806;

        @StringRes
        public static final int
        coursedetail_cap_image_fail_again
                = 7753;

        @StringRes
        public static final int
        coursedetail_cap_image_upload_success
                = 7756;

        @StringRes
        public static final int
        coursedetail_cap_image_upload_fail
                = 7755;

        @StringRes
        public static final int
        coursedetail_cap_image_not_existent
                = 7754;

        @StringRes
        public static final int
        coursedetail_start_test
                = 7802;

        @StringRes
        public static final int
        coursedetail_stop_record
                = 7803;

        /**
         * The coursecourse_ prefix sorts after every course_ name, since '_' (0x5F) comes before
         * 'c' (0x63) in ASCII. It also sorts before coursedetail_. Its ten entries take 7743 to
         * 7752, directly after course_xml_update_content at 7742.
         */
        @StringRes
        public static final int
        coursecourse_detail_ai_tips_guide
                = 7743;

        @StringRes
        public static final int
        coursecourse_detail_apply_for_make_up_classes
                = 7744;

        @StringRes
        public static final int
        coursedetail_change_cancle_limited
                = 7757;

        @StringRes
        public static final int
        coursedetail_change_time_limited
                = 7758;

        @StringRes
        public static final int
        coursedetail_playback_finished
                = 7791;

        @StringRes
        public static final int
        coursedetail_change_time_text
                = 7759;

        @StringRes
        public static final int
        coursedetail_grade_lesson
                = 7785;

        @StringRes
        public static final int
        coursedetail_course_rewind_playback_not_uploaded
                = 7762;

        @StringRes
        public static final int
        coursedetail_featured_class_about
                = 7783;
        @StringRes
        public static final int
        coursedetail_featured_class_qq
                = 7784;
        @StringRes
        public static final int
        coursedetail_task_res_error
                = 7804;

        @StringRes
        public static final int
        coursecourse_detail_audio_focus_fail_try_again
                = 7745;

        @StringRes
        public static final int
        coursedetail_teacher_support_H5
                = 7805;

        @StringRes
        public static final int
        coursecourse_detail_unsupported_course_type
                = 7751;

        @StringRes
        public static final int
        coursecourse_detail_test_fail_try_again
                = 7750;

        @StringRes
        public static final int
        coursecourse_detail_down_fail_try_again
                = 7747;

        @StringRes
        public static final int
        coursecourse_detail_please_check_the_course_playback
                = 7748;

        @StringRes
        public static final int
        coursecourse_detail_course_cancle_fail_try_again
                = 7746;

        @StringRes
        public static final int
        coursecourse_detail_upload_fail_try_again
                = 7752;

        @StringRes
        public static final int
        coursecourse_detail_select_file
                = 7749;
    }
}
