package com.gardenor.community;
import androidx.annotation.StringRes;

/**
 * Holds string resource ids as public static final ints. Because each is a compile-time constant,
 * the value is copied into every class that reads it, so changing a number here has no effect on
 * already-built callers until they are recompiled. Being constant also lets these ids appear in
 * annotation arguments and switch case labels, where a non-final field is rejected.
 */
public final class R2 {
  /**
   * Lower-case nested class name, kept as it stands so that references read R2.string.name. Every
   * field in it is an int id for a string resource, and no two fields share a value.
   */
  public static final class string {
    @StringRes
    public static final int account_update_birthday=6571;

    @StringRes
    public static final int account_update_birthday_=6572;

    @StringRes
    public static final int account_user_ask_leaver=6573;

    @StringRes
    public static final int account_verification_code_send_fail=6574;

    @StringRes
    public static final int account_verification_code_send_success=6575;

    @StringRes
    public static final int account_xml_I_want_leave=6576;

    @StringRes
    public static final int account_xml_complaint_tips=6577;

    @StringRes
    public static final int account_xml_down_delete_all=6578;

    @StringRes
    public static final int account_xml_down_pause_all=6579;

    @StringRes
    public static final int account_xml_down_start_all=6580;

    @StringRes
    public static final int account_xml_edit_qq=6581;

    @StringRes
    public static final int account_xml_edit_skype=6582;

    @StringRes
    public static final int account_xml_enter_new_password=6583;

    @StringRes
    public static final int account_xml_feedback_classification=6584;

    @StringRes
    public static final int account_xml_foreign_teacher_not_found=6585;

    @StringRes
    public static final int account_xml_language_settings=6586;

    @StringRes
    public static final int account_xml_leave_date=6587;

    @StringRes
    public static final int account_xml_leave_days=6588;

    @StringRes
    public static final int account_xml_leave_requested=6589;

    @StringRes
    public static final int account_xml_nick_choose_one=6590;

    @StringRes
    public static final int account_xml_no_resources=6591;

    @StringRes
    public static final int account_xml_not_available=6592;

    @StringRes
    public static final int account_xml_not_started=6593;

    @StringRes
    public static final int account_xml_order_binding_service=6594;

    @StringRes
    public static final int account_xml_order_continue_pay=6595;

    @StringRes
    public static final int account_xml_order_get_gift=6596;

    @StringRes
    public static final int account_xml_order_invite_friends=6597;

    @StringRes
    public static final int account_xml_order_monthly_clocking=6598;

    @StringRes
    public static final int account_xml_order_north_american_class_hours=6599;

    @StringRes
    public static final int account_xml_order_save_album=6600;

    @StringRes
    public static final int account_xml_order_share_friends=6601;

    @StringRes
    public static final int account_xml_order_split_payment=6602;

    @StringRes
    public static final int account_xml_select_class_software=6603;

    @StringRes
    public static final int account_xml_select_level=6604;

    @StringRes
    public static final int account_xml_service_cancel=6605;

    /**
     * account_year (6606) follows all account_xml_ fields because 'y' sorts after 'x'. The numeric
     * order therefore does not group ids by screen or feature.
     */
    @StringRes
    public static final int account_year=6606;

    @StringRes
    public static final int achievement_share_hint=6607;

    @StringRes
    public static final int achievement_share_reward_title=6608;

    @StringRes
    public static final int achievement_share_reward_use=6609;

    @StringRes
    public static final int achievement_title_prefix=6610;

    /**
     * The name begins with a digit after the prefix, and digits sort before letters. That puts it
     * first among the additional_ fields, at 6611.
     */
    @StringRes
    public static final int additional_51talk_app=6611;

    @StringRes
    public static final int additional_add_teacher_chat=6612;

    @StringRes
    public static final int additional_address_empty_tip=6613;

    @StringRes
    public static final int additional_adverb_none_notes=6614;

    @StringRes
    public static final int additional_ahead_of_time=6615;

    @StringRes
    public static final int additional_ai_class_tip=6616;

    @StringRes
    public static final int additional_allow_to_hands_up=6617;

    @StringRes
    public static final int additional_already_read=6618;

    @StringRes
    public static final int additional_and=6619;

    @StringRes
    public static final int additional_appeal=6620;

    @StringRes
    public static final int additional_apple_login_fail=6621;

    @StringRes
    public static final int additional_apple_login_update=6622;

    @StringRes
    public static final int additional_appointment_test_class=6623;

    @StringRes
    public static final int additional_args_un_allow=6624;

    @StringRes
    public static final int additional_audio_class=6625;

    @StringRes
    public static final int additional_authorize_false=6626;

    @StringRes
    public static final int additional_auto_login_deadline=6627;

    @StringRes
    public static final int additional_back_authorize=6628;

    @StringRes
    public static final int additional_before_class_detail_time=6629;

    @StringRes
    public static final int additional_before_class_time=6630;

    @StringRes
    public static final int additional_bind_phonenum=6631;

    @StringRes
    public static final int additional_call_break=6632;

    @StringRes
    public static final int additional_call_customer_service=6633;

    @StringRes
    public static final int additional_call_num_error=6634;

    @StringRes
    public static final int additional_call_teacher=6635;

    /**
     * Several names here share a stem and differ only by suffix, such as call_teacher,
     * call_teacher_in and call_teacher_no (6635 to 6637). Each one is a separate id, and choosing
     * the shorter name does not fall back to a longer one.
     */
    @StringRes
    public static final int additional_call_teacher_in=6636;

    @StringRes
    public static final int additional_call_teacher_no=6637;

    @StringRes
    public static final int additional_camera_authority=6638;

    @StringRes
    public static final int additional_camera_jurisdiction=6639;

    @StringRes
    public static final int additional_camera_unwork=6640;

    @StringRes
    public static final int additional_cancel_share=6641;

    @StringRes
    public static final int additional_cannot_limit_words=6642;

    @StringRes
    public static final int additional_cannot_play_card=6643;

    @StringRes
    public static final int additional_cannot_receive=6644;

    @StringRes
    public static final int additional_cannot_start_camera=6645;

    @StringRes
    public static final int additional_cannot_start_microphone=6646;

    @StringRes
    public static final int additional_cards_times_over=6647;

    @StringRes
    public static final int additional_change_overseas_teacher=6648;

    @StringRes
    public static final int additional_chinese_small_class=6649;

    @StringRes
    public static final int additional_class_bean=6650;

    @StringRes
    public static final int additional_class_book=6651;

    @StringRes
    public static final int additional_class_book_deploy=6652;

    @StringRes
    public static final int additional_class_data_error=6653;

    @StringRes
    public static final int additional_class_data_error_tip=6654;

    @StringRes
    public static final int additional_class_guide=6655;

    @StringRes
    public static final int additional_class_leave=6656;

    @StringRes
    public static final int additional_class_not_end=6657;

    @StringRes
    public static final int additional_class_not_open=6658;

    @StringRes
    public static final int additional_class_on_time=6659;

    @StringRes
    public static final int additional_class_preparing=6660;

    @StringRes
    public static final int additional_classroom_atmosphere=6661;

    @StringRes
    public static final int additional_clear_seek_history=6662;

    @StringRes
    public static final int additional_click_complete=6663;

    @StringRes
    public static final int additional_click_read=6664;

    @StringRes
    public static final int additional_click_refresh=6665;

    @StringRes
    public static final int additional_close_camera=6666;

    @StringRes
    public static final int additional_commend_overseas_teacher=6667;

    @StringRes
    public static final int additional_confirm_cancel=6668;

    @StringRes
    public static final int additional_confirm_cancel_class=6669;

    @StringRes
    public static final int additional_confirm_class_list=6670;

    @StringRes
    public static final int additional_confirm_leave_success=6671;

    @StringRes
    public static final int additional_confirm_leave_time=6672;

    @StringRes
    public static final int additional_confirm_out_class=6673;

    @StringRes
    public static final int additional_congratulate_done=6674;

    @StringRes
    public static final int additional_copy=6675;

    @StringRes
    public static final int additional_course_commend=6676;

    @StringRes
    public static final int additional_customer_call_time=6677;

    @StringRes
    public static final int additional_deliver_patient=6678;

    @StringRes
    public static final int additional_doing_to_much=6679;

    @StringRes
    public static final int additional_doing_wall=6680;

    @StringRes
    public static final int additional_download_sound_fail=6681;

    @StringRes
    public static final int additional_embroidery_course=6682;

    @StringRes
    public static final int additional_emergency_things_call=6683;

    @StringRes
    public static final int additional_english_level_one=6684;

    @StringRes
    public static final int additional_enter_class_download=6685;

    @StringRes
    public static final int additional_experience_book=6686;

    @StringRes
    public static final int additional_experience_class_uncomplete=6687;

    @StringRes
    public static final int additional_experience_report=6688;

    @StringRes
    public static final int additional_familiar_teacher=6689;

    @StringRes
    public static final int additional_feed_back=6690;

    @StringRes
    public static final int additional_feed_back_content=6691;

    @StringRes
    public static final int additional_feed_back_data_error=6692;

    @StringRes
    public static final int additional_feed_back_other=6693;

    @StringRes
    public static final int additional_fix_class_list=6694;

    @StringRes
    public static final int additional_follow_teacher_read=6695;

    @StringRes
    public static final int additional_for_children_healthy=6696;

    @StringRes
    public static final int additional_free_ai_no_pic=6697;

    @StringRes
    public static final int additional_free_ai_no_see=6698;

    @StringRes
    public static final int additional_free_ai_no_sound=6699;

    @StringRes
    public static final int additional_free_ai_test_class=6700;

    @StringRes
    public static final int additional_free_recieve=6701;

    @StringRes
    public static final int additional_fuction_advice=6702;

    @StringRes
    public static final int additional_get_info_fail=6703;

    @StringRes
    public static final int additional_get_level_report=6704;

    @StringRes
    public static final int additional_get_time_fail=6705;

    @StringRes
    public static final int additional_go_commend_class=6706;

    @StringRes
    public static final int additional_good_teacher_share=6707;

    @StringRes
    public static final int additional_group=6708;

    @StringRes
    public static final int additional_group_start_award=6709;

    @StringRes
    public static final int additional_hands_up=6710;

    @StringRes
    public static final int additional_handup_time_after=6711;

    @StringRes
    public static final int additional_handup_to_speak=6712;

    @StringRes
    public static final int additional_hot=6713;

    @StringRes
    public static final int additional_hot_keeping=6714;

    @StringRes
    public static final int additional_how_many_book=6715;

    @StringRes
    public static final int additional_idiom_english=6716;

    @StringRes
    public static final int additional_if_retry=6717;

    @StringRes
    public static final int additional_image_save_success=6718;

    @StringRes
    public static final int additional_immediately_add=6719;

    @StringRes
    public static final int additional_input_leave_time=6720;

    @StringRes
    public static final int additional_input_something=6721;

    @StringRes
    public static final int additional_input_words=6722;

    @StringRes
    public static final int additional_ipad_on_class=6723;

    @StringRes
    public static final int additional_knowledge_explain=6724;

    @StringRes
    public static final int additional_leave_time_from=6725;

    @StringRes
    public static final int additional_left_your_advice=6726;

    @StringRes
    public static final int additional_loading_class_book=6727;

    @StringRes
    public static final int additional_loading_image=6728;

    @StringRes
    public static final int additional_loading_image_fail=6729;

    @StringRes
    public static final int additional_loading_video=6730;

    @StringRes
    public static final int additional_login_lose=6731;

    @StringRes
    public static final int additional_look_all_open_class=6732;

    @StringRes
    public static final int additional_look_video=6733;

    @StringRes
    public static final int additional_match_high_level_teacher=6734;

    @StringRes
    public static final int additional_microphone_authority=6735;

    @StringRes
    public static final int additional_my_lesson=6736;

    @StringRes
    public static final int additional_my_open_class=6737;

    @StringRes
    public static final int additional_my_qr_code=6738;

    @StringRes
    public static final int additional_need_times=6739;

    @StringRes
    public static final int additional_network_environment=6740;

    @StringRes
    public static final int additional_network_error=6741;

    @StringRes
    public static final int additional_no_knock=6742;

    @StringRes
    public static final int additional_none_notes=6743;

    @StringRes
    public static final int additional_not_any_class=6744;

    @StringRes
    public static final int additional_not_authorized_photo=6745;

    @StringRes
    public static final int additional_number_of_class=6746;

    @StringRes
    public static final int additional_on_class_chat=6747;

    @StringRes
    public static final int additional_on_class_feeling=6748;

    @StringRes
    public static final int additional_on_class_read=6749;

    @StringRes
    public static final int additional_one_login=6750;

    @StringRes
    public static final int additional_one_to_one=6751;

    @StringRes
    public static final int additional_only_look_ac=6752;

    @StringRes
    public static final int additional_only_order_book=6753;

    @StringRes
    public static final int additional_open_class_msg=6754;

    @StringRes
    public static final int additional_open_class_sub_msg=6755;

    @StringRes
    public static final int additional_order_again=6756;

    @StringRes
    public static final int additional_order_class_success=6757;

    @StringRes
    public static final int additional_order_to_much=6758;

    @StringRes
    public static final int additional_ordered_all=6759;

    @StringRes
    public static final int additional_ordered_result=6760;

    @StringRes
    public static final int additional_origin_image=6761;

    @StringRes
    public static final int additional_origin_material=6762;

    @StringRes
    public static final int additional_other_maybe_teacher=6763;

    @StringRes
    public static final int additional_other_recommend=6764;

    @StringRes
    public static final int additional_other_teacher_teach=6765;

    @StringRes
    public static final int additional_oversea_teacher_info_updating=6766;

    @StringRes
    public static final int additional_oversea_teacher_tip=6767;

    @StringRes
    public static final int additional_overseas_teacher_commend=6768;

    @StringRes
    public static final int additional_overseas_teacher_type=6769;

    @StringRes
    public static final int additional_overseas_teacher_un_support=6770;

    @StringRes
    public static final int additional_person_introduce=6771;

    @StringRes
    public static final int additional_phone_capacity=6772;

    @StringRes
    public static final int additional_phonenum_exist=6773;

    @StringRes
    public static final int additional_plan_time_study=6774;

    @StringRes
    public static final int additional_please_enter_birthday=6775;

    @StringRes
    public static final int additional_please_select_time=6776;

    @StringRes
    public static final int additional_practise_over=6777;

    @StringRes
    public static final int additional_prefect_done_class=6778;

    @StringRes
    public static final int additional_preview_add_words=6779;

    @StringRes
    public static final int additional_preview_class=6780;

    @StringRes
    public static final int additional_qq_zoom=6781;

    @StringRes
    public static final int additional_recived_your_test=6782;

    @StringRes
    public static final int additional_recommend_device=6783;

    @StringRes
    public static final int additional_recommend_overseas_teacher=6784;

    @StringRes
    public static final int additional_recommend_person_phone=6785;

    @StringRes
    public static final int additional_register_fail=6786;

    @StringRes
    public static final int additional_remember_to_class=6787;

    @StringRes
    public static final int additional_retry=6788;

    @StringRes
    public static final int additional_rightnow_order=6789;

    @StringRes
    public static final int additional_rightnow_test=6790;

    @StringRes
    public static final int additional_save_for_you=6791;

    @StringRes
    public static final int additional_select_date_time=6792;

    @StringRes
    public static final int additional_select_leave_time=6793;

    @StringRes
    public static final int additional_select_on_class_time=6794;

    @StringRes
    public static final int additional_select_origin_book=6795;

    @StringRes
    public static final int additional_select_questions=6796;

    @StringRes
    public static final int additional_select_time_no_teacher=6797;

    @StringRes
    public static final int additional_select_time_to_study=6798;

    @StringRes
    public static final int additional_selected_ok=6799;

    @StringRes
    public static final int additional_share_content_empty=6800;

    @StringRes
    public static final int additional_share_small_title=6801;

    @StringRes
    public static final int additional_share_weibo=6802;

    @StringRes
    public static final int additional_share_wonderful_moment=6803;

    @StringRes
    public static final int additional_sharedata_content=6804;

    @StringRes
    public static final int additional_sharedata_title=6805;

    @StringRes
    public static final int additional_small_class_over=6806;

    @StringRes
    public static final int additional_speech_fast_tip=6807;

    @StringRes
    public static final int additional_speech_sound_ability=6808;

    @StringRes
    public static final int additional_speeching=6809;

    @StringRes
    public static final int additional_start_test=6810;

    @StringRes
    public static final int additional_stop_sign_up=6811;

    @StringRes
    public static final int additional_stop_sign_up_time=6812;

    @StringRes
    public static final int additional_student_list=6813;

    @StringRes
    public static final int additional_subcribe_text=6814;

    @StringRes
    public static final int additional_suit=6815;

    @StringRes
    public static final int additional_suit_above_primary_student=6816;

    @StringRes
    public static final int additional_suit_classmate=6817;

    @StringRes
    public static final int additional_suit_middle_student=6818;

    @StringRes
    public static final int additional_suit_primary_student=6819;

    @StringRes
    public static final int additional_suit_student=6820;

    @StringRes
    public static final int additional_talk_commend=6821;

    @StringRes
    public static final int additional_talk_copy_success=6822;

    @StringRes
    public static final int additional_task_uncomplete=6823;

    @StringRes
    public static final int additional_teach_experience=6824;

    @StringRes
    public static final int additional_teach_system=6825;

    @StringRes
    public static final int additional_teach_time=6826;

    @StringRes
    public static final int additional_teacher_coming=6827;

    @StringRes
    public static final int additional_teacher_feature=6828;

    @StringRes
    public static final int additional_teacher_in_class=6829;

    @StringRes
    public static final int additional_teacher_open_class=6830;

    @StringRes
    public static final int additional_teacher_order_class=6831;

    @StringRes
    public static final int additional_teacher_out_class=6832;

    @StringRes
    public static final int additional_teacher_qq=6833;

    @StringRes
    public static final int additional_teacher_skype=6834;

    @StringRes
    public static final int additional_teacher_stop_player=6835;

    @StringRes
    public static final int additional_teaching_material=6836;

    @StringRes
    public static final int additional_ten_free_lesson=6837;

    @StringRes
    public static final int additional_test_day_left=6838;

    @StringRes
    public static final int additional_think_difficulty=6839;

    @StringRes
    public static final int additional_think_easy=6840;

    @StringRes
    public static final int additional_think_middle=6841;

    @StringRes
    public static final int additional_this_class_no_gramma=6842;

    @StringRes
    public static final int additional_this_class_no_note=6843;

    @StringRes
    public static final int additional_this_class_no_words=6844;

    @StringRes
    public static final int additional_this_item_no_preview=6845;

    @StringRes
    public static final int additional_this_month_take=6846;

    @StringRes
    public static final int additional_this_month_take_big=6847;

    @StringRes
    public static final int additional_to_practise=6848;

    @StringRes
    public static final int additional_to_preview=6849;

    /**
     * The six numbered guide ids run 6850 to 6855, so guide1 + 5 equals guide6 today. That
     * arithmetic holds only while no field sorts between them and the numbering stays contiguous.
     */
    @StringRes
    public static final int additional_to_select_guide1=6850;

    @StringRes
    public static final int additional_to_select_guide2=6851;

    @StringRes
    public static final int additional_to_select_guide3=6852;

    @StringRes
    public static final int additional_to_select_guide4=6853;

    @StringRes
    public static final int additional_to_select_guide5=6854;

    @StringRes
    public static final int additional_to_select_guide6=6855;

    @StringRes
    public static final int additional_to_select_stop_reason=6856;

    @StringRes
    public static final int additional_to_teacher_judge=6857;

    @StringRes
    public static final int additional_un_support_abbreviation=6858;

    @StringRes
    public static final int additional_university_adjective=6859;

    @StringRes
    public static final int additional_unknown_class=6860;

    @StringRes
    public static final int additional_upload_answers_fail=6861;

    @StringRes
    public static final int additional_use_problem=6862;

    @StringRes
    public static final int additional_use_white_board=6863;

    @StringRes
    public static final int additional_users_talk=6864;

    @StringRes
    public static final int additional_verb_over_num=6865;

    @StringRes
    public static final int additional_wait_teacher=6866;

    @StringRes
    public static final int additional_waiting_handsup=6867;

    @StringRes
    public static final int additional_wifi_close=6868;

    @StringRes
    public static final int additional_work_type=6869;

    @StringRes
    public static final int additional_write_confirm_teacher=6870;

    @StringRes
    public static final int additional_write_info_match=6871;

    @StringRes
    public static final int additional_write_whole_info=6872;

    @StringRes
    public static final int additional_you_commend_teacher=6873;

    @StringRes
    public static final int additional_you_english_level=6874;

    @StringRes
    public static final int additional_you_preview_book=6875;

    @StringRes
    public static final int additional_you_start_award=6876;

    @StringRes
    public static final int additional_your_english_level=6877;

    @StringRes
    public static final int additional_your_teacher_commend=6878;

    @StringRes
    public static final int after_class_next_step=6879;

    @StringRes
    public static final int after_class_reward_no_star=6880;

    @StringRes
    public static final int after_class_reward_no_times=6881;

    @StringRes
    public static final int after_class_reward_skip=6882;

    @StringRes
    public static final int after_class_reward_title_complete=6883;

    @StringRes
    public static final int after_class_reward_title_elf=6884;

    @StringRes
    public static final int after_class_reward_title_teacher=6885;

    @StringRes
    public static final int after_class_take_reward=6886;

    @StringRes
    public static final int ag_sdk_cbg_root=6887;

    @StringRes
    public static final int agreement_update_full_bottom01=6888;

    @StringRes
    public static final int agreement_update_full_bottom02=6889;

    @StringRes
    public static final int ai_class_device_support_tips=6890;

    @StringRes
    public static final int ai_conversation_evaluate=6891;

    @StringRes
    public static final int ai_conversation_topic=6892;

    /**
     * With alphabetical order, all four answer ids (6893 to 6896) come before all four question
     * ids (6897 to 6900). The same digit suffix in the two groups is therefore 4 apart, for
     * example answer2 = 6895 and question2 = 6899, and not adjacent.
     */
    @StringRes
    public static final int ai_detail_answer0=6893;

    @StringRes
    public static final int ai_detail_answer1=6894;

    @StringRes
    public static final int ai_detail_answer2=6895;

    @StringRes
    public static final int ai_detail_answer3=6896;

    @StringRes
    public static final int ai_detail_question0=6897;

    @StringRes
    public static final int ai_detail_question1=6898;

    @StringRes
    public static final int ai_detail_question2=6899;

    @StringRes
    public static final int ai_detail_question3=6900;

    @StringRes
    public static final int ai_total_lesson=6901;

    /**
     * alert_title_confirm_enter (6902) is a prefix of alert_title_confirm_enter_class (6903), yet
     * the two are unrelated ids. The same holds for the confirm_share_ fields below, each with its
     * own value up to 6910.
     */
    @StringRes
    public static final int alert_title_confirm_enter=6902;

    @StringRes
    public static final int alert_title_confirm_enter_class=6903;

    @StringRes
    public static final int alert_title_confirm_ignore_setting=6904;

    @StringRes
    public static final int alert_title_confirm_return_setting=6905;

    @StringRes
    public static final int alert_title_confirm_send_message_again=6906;

    @StringRes
    public static final int alert_title_confirm_share_bribe_class=6907;

    @StringRes
    public static final int alert_title_confirm_share_bribe_tips=6908;

    @StringRes
    public static final int alert_title_confirm_share_post=6909;

    @StringRes
    public static final int alert_title_confirm_share_tea=6910;

  }

}
