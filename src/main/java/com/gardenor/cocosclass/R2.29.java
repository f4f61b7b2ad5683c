package com.gardenor.cocosclass;

import androidx.annotation.DrawableRes;

/**
 * Holds int constants whose initialisers are constant expressions, so javac copies each number
 * into any class that reads it. Changing a value here has no effect on classes already compiled
 * against the old number until they are recompiled. The class is final, so the set of nested
 * holders cannot be extended by subclassing.
 */
public final class R2 {

    /**
     * A static nested holder, so entries are read as R2.drawable.name without an instance of R2.
     * The class is final, and every member is a primitive compile-time constant. That lets each
     * entry serve as a switch case label or an annotation element value, where a non-constant
     * field would not compile.
     */
    public static final class drawable {
        /**
         * Every value in this class follows one rule: names are in ascending character-code order,
         * and each value is exactly one more than the one before. The sequence starts at 3968 here
         * and ends at 4295 on the last entry, which gives 4295 - 3968 + 1 = 328 constants with no
         * gaps and no repeats. If a name is inserted in its sorted place and the rule is kept,
         * every later value moves up by one. For example, a name placed between abc_vector_test
         * and ac_btn_white_corner would make ac_btn_white_corner 3971 and the last entry 4296.
         */
        @DrawableRes
        public static final int abc_textfield_search_material = 3968;
        /**
         * The values rise strictly, so no two constants in this holder share a number. Any mix of
         * them can appear as case labels in one switch without a duplicate-label compile error. If
         * that rise is broken, such a switch stops compiling.
         */
        @DrawableRes
        public static final int abc_vector_test = 3969;
        @DrawableRes
        public static final int ac_btn_white_corner = 3970;
        @DrawableRes
        public static final int acp_close = 3971;
        @DrawableRes
        public static final int acp_pause = 3972;
        @DrawableRes
        public static final int acp_play = 3973;
        @DrawableRes
        public static final int ai_entrance_show = 3974;
        /**
         * The sort compares character codes, not word breaks. An underscore (0x5F) sorts before
         * any lowercase letter, so all_btn_selector (3975) comes before allbtn_rectangle_disable
         * (3976).
         */
        @DrawableRes
        public static final int all_btn_selector = 3975;
        @DrawableRes
        public static final int allbtn_rectangle_disable = 3976;
        @DrawableRes
        public static final int allbtn_rectangle_yellow = 3977;
        @DrawableRes
        public static final int allbtn_rectangle_yellow_deep = 3978;
        /**
         * When one name extends the shared prefix further, the character after the prefix decides
         * the order. anim_youthclass_new_voice (3979) precedes anim_youthclass_voice (3980)
         * because n comes before v.
         */
        @DrawableRes
        public static final int anim_youthclass_new_voice = 3979;
        @DrawableRes
        public static final int anim_youthclass_voice = 3980;
        @DrawableRes
        public static final int answer_right = 3981;
        @DrawableRes
        public static final int appoint_guide = 3982;
        @DrawableRes
        public static final int appoint_text_bg = 3983;
        @DrawableRes
        public static final int arrow_down = 3984;
        @DrawableRes
        public static final int arrow_left = 3985;
        @DrawableRes
        public static final int arrow_right = 3986;
        @DrawableRes
        public static final int audio_download_circle = 3987;
        @DrawableRes
        public static final int audio_recorded_edit_bg = 3988;
        @DrawableRes
        public static final int audio_recorded_send_bg2 = 3989;
        @DrawableRes
        public static final int avd_hide_password = 3990;
        @DrawableRes
        public static final int avd_show_password = 3991;
        @DrawableRes
        public static final int baddevice_button_normal_rectangle = 3992;
        @DrawableRes
        public static final int baddevice_button_selected_rectangle = 3993;
        @DrawableRes
        public static final int baddevice_question_mask = 3994;
        @DrawableRes
        public static final int banner_default = 3995;
        @DrawableRes
        public static final int banner_right_arrow = 3996;
        @DrawableRes
        public static final int bg_account_edittext = 3997;
        @DrawableRes
        public static final int bg_assignment_dialog_top = 3998;
        @DrawableRes
        public static final int bg_bar = 3999;
        /**
         * No constant in the holder is 0. None of them can be confused with the 0 that the Android
         * platform uses to mean "no resource" in calls such as setImageResource.
         */
        @DrawableRes
        public static final int bg_black_loading_dialog = 4000;
        @DrawableRes
        public static final int bg_btn_cancel = 4001;
        @DrawableRes
        public static final int bg_btn_download = 4002;
        @DrawableRes
        public static final int bg_btn_ffffe83c = 4003;
        @DrawableRes
        public static final int bg_btn_teacher_detail_appoint = 4004;
        @DrawableRes
        public static final int bg_callback_select = 4005;
        @DrawableRes
        public static final int bg_callback_select_rtl = 4006;
        @DrawableRes
        public static final int bg_callback_unselect = 4007;
        @DrawableRes
        public static final int bg_cb_unselect = 4008;
        @DrawableRes
        public static final int bg_circle_greed = 4009;
        @DrawableRes
        public static final int bg_circle_greed2 = 4010;
        @DrawableRes
        public static final int bg_class_btn = 4011;
        @DrawableRes
        public static final int bg_class_type = 4012;
        @DrawableRes
        public static final int bg_class_type_26b7ff = 4013;
        @DrawableRes
        public static final int bg_class_type_979797 = 4014;
        @DrawableRes
        public static final int bg_class_type_name = 4015;
        @DrawableRes
        public static final int bg_cocos_download = 4016;
        @DrawableRes
        public static final int bg_cocos_download_ar = 4017;
        @DrawableRes
        public static final int bg_cocos_preview_countdown = 4018;
        @DrawableRes
        public static final int bg_cocos_preview_countdown_num = 4019;
        @DrawableRes
        public static final int bg_cocos_preview_countdown_pillar = 4020;
        @DrawableRes
        public static final int bg_corner_white = 4021;
        @DrawableRes
        public static final int bg_course_detail_device_detect_status = 4022;
        @DrawableRes
        public static final int bg_course_detail_enterclass_state = 4023;
        @DrawableRes
        public static final int bg_course_detail_grading_test_status = 4024;
        @DrawableRes
        public static final int bg_course_detail_hll_state = 4025;
        @DrawableRes
        public static final int bg_course_detail_homework_state = 4026;
        @DrawableRes
        public static final int bg_course_detail_pre_state = 4027;
        @DrawableRes
        public static final int bg_course_detail_pre_video_state = 4028;
        @DrawableRes
        public static final int bg_course_detail_writing_state = 4029;
        @DrawableRes
        public static final int bg_enterclass_toast = 4030;
        @DrawableRes
        public static final int bg_eraser_selector = 4031;
        @DrawableRes
        public static final int bg_explain_header = 4032;
        @DrawableRes
        public static final int bg_filter_tea = 4033;
        @DrawableRes
        public static final int bg_home_image_card = 4034;
        @DrawableRes
        public static final int bg_interaction = 4035;
        @DrawableRes
        public static final int bg_item_ai_1v1_enter_class = 4036;
        @DrawableRes
        public static final int bg_item_ai_1v1_enter_class_status = 4037;
        @DrawableRes
        public static final int bg_item_ai_enter_class = 4038;
        @DrawableRes
        public static final int bg_item_ai_enter_class_status = 4039;
        @DrawableRes
        public static final int bg_junior_dialog_title = 4040;
        @DrawableRes
        public static final int bg_learn_more_header = 4041;
        @DrawableRes
        public static final int bg_mack_video = 4042;
        @DrawableRes
        public static final int bg_msg = 4043;
        @DrawableRes
        public static final int bg_new_pdf_pagenumber_bg = 4044;
        @DrawableRes
        public static final int bg_notification_card = 4045;
        @DrawableRes
        public static final int bg_openclass_status_yuyue = 4046;
        @DrawableRes
        public static final int bg_pagenum = 4047;
        @DrawableRes
        public static final int bg_pb_white = 4048;
        @DrawableRes
        public static final int bg_pb_yellow = 4049;
        @DrawableRes
        public static final int bg_pdf_slider = 4050;
        @DrawableRes
        public static final int bg_pencil_selector = 4051;
        @DrawableRes
        public static final int bg_push_view_bottom_default = 4052;
        @DrawableRes
        public static final int bg_push_view_middle_default = 4053;
        @DrawableRes
        public static final int bg_push_view_top_backgroud = 4054;
        @DrawableRes
        public static final int bg_push_view_top_default = 4055;
        @DrawableRes
        public static final int bg_rectange_progress_cocos_download = 4056;
        @DrawableRes
        public static final int bg_rectange_progress_cocos_download_ar = 4057;
        /**
         * The name suffixes are part of each identifier only. Nothing in this class parses or
         * checks them. Renaming an entry changes only the identifier callers must use, plus its
         * sorted position if the rule above is kept.
         */
        @DrawableRes
        public static final int bg_rectangle_006eff_10dp = 4058;
        @DrawableRes
        public static final int bg_rectangle_006eff_16dp = 4059;
        @DrawableRes
        public static final int bg_rectangle_26b7ff_6dp = 4060;
        @DrawableRes
        public static final int bg_rectangle_70d970_16dp = 4061;
        @DrawableRes
        public static final int bg_rectangle_984e32 = 4062;
        @DrawableRes
        public static final int bg_rectangle_99999_14dp = 4063;
        @DrawableRes
        public static final int bg_rectangle_cecece_12dp = 4064;
        @DrawableRes
        public static final int bg_rectangle_e0e0e0_9dp = 4065;
        @DrawableRes
        public static final int bg_rectangle_f7f7f7_12dp = 4066;
        @DrawableRes
        public static final int bg_rectangle_f7f7f7_12dp_stroke_dddddd = 4067;
        @DrawableRes
        public static final int bg_rectangle_f7f7f7_12dp_stroke_fde700 = 4068;
        @DrawableRes
        public static final int bg_rectangle_fde700_100 = 4069;
        @DrawableRes
        public static final int bg_rectangle_feeb00_12dp = 4070;
        @DrawableRes
        public static final int bg_rectangle_ff0055_100 = 4071;
        @DrawableRes
        public static final int bg_rectangle_ffe58f = 4072;
        @DrawableRes
        public static final int bg_rectangle_ffeb3c_12dp = 4073;
        @DrawableRes
        public static final int bg_rectangle_ffeb3c_16dp = 4074;
        @DrawableRes
        public static final int bg_rectangle_fffbed = 4075;
        @DrawableRes
        public static final int bg_rectangle_gray_999999 = 4076;
        @DrawableRes
        public static final int bg_rectangle_red_ff7171_5dp = 4077;
        @DrawableRes
        public static final int bg_rectangle_red_ff827a_10dp = 4078;
        @DrawableRes
        public static final int bg_rectangle_red_ff827a_5dp = 4079;
        @DrawableRes
        public static final int bg_rectangle_red_ffe8e8_5dp = 4080;
        @DrawableRes
        public static final int bg_rectangle_red_fff9eb = 4081;
        @DrawableRes
        public static final int bg_rectangle_stroke_gray_999999 = 4082;
        @DrawableRes
        public static final int bg_rectangle_stroke_gray_999999_05 = 4083;
        @DrawableRes
        public static final int bg_rectangle_tea = 4084;
        @DrawableRes
        public static final int bg_rectangle_white = 4085;
        /**
         * A digit sorts before an underscore, so bg_rectangle_white2 (4086) precedes
         * bg_rectangle_white_10dp (4087). A shorter name that is a prefix of a longer one comes
         * first, as bg_circle_greed (4009) does before bg_circle_greed2 (4010).
         */
        @DrawableRes
        public static final int bg_rectangle_white2 = 4086;
        @DrawableRes
        public static final int bg_rectangle_white_10dp = 4087;
        @DrawableRes
        public static final int bg_rectangle_white_12dp = 4088;
        @DrawableRes
        public static final int bg_rectangle_white_12dp_stroke_dddddd = 4089;
        @DrawableRes
        public static final int bg_rectangle_white_blr_10dp = 4090;
        @DrawableRes
        public static final int bg_rectangle_white_blr_16dp = 4091;
        @DrawableRes
        public static final int bg_rectangle_white_bottom_lr = 4092;
        @DrawableRes
        public static final int bg_rectangle_white_tlr_12dp = 4093;
        @DrawableRes
        public static final int bg_rectangle_yellow_fde700 = 4094;
        @DrawableRes
        public static final int bg_show_pdf = 4095;
        @DrawableRes
        public static final int bg_solide_white_radius_18 = 4096;
        @DrawableRes
        public static final int bg_splash_center = 4097;
        @DrawableRes
        public static final int bg_star_award_tips = 4098;
        @DrawableRes
        public static final int bg_substitute_loading = 4099;
        @DrawableRes
        public static final int bg_task_beforeclass_brand = 4100;
        @DrawableRes
        public static final int bg_titlebar_title = 4101;
        @DrawableRes
        public static final int bg_titlebar_title_logo = 4102;
        @DrawableRes
        public static final int bg_voip_overlay = 4103;
        @DrawableRes
        public static final int bg_white_round_12dp = 4104;
        @DrawableRes
        public static final int bg_white_with_topline = 4105;
        @DrawableRes
        public static final int book_calss_tag_bg = 4106;
        @DrawableRes
        public static final int book_calss_tag_bg_gray = 4107;
        @DrawableRes
        public static final int bottom_corner_btn = 4108;
        @DrawableRes
        public static final int btn_back = 4109;
        @DrawableRes
        public static final int btn_bg_gray_1e_20_radius = 4110;
        @DrawableRes
        public static final int btn_bg_yellow_20_radius = 4111;
        @DrawableRes
        public static final int btn_call = 4112;
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 4113;
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 4114;
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 4115;
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 4116;
        @DrawableRes
        public static final int btn_gray_f7f7f7 = 4117;
        @DrawableRes
        public static final int btn_new_normal = 4118;
        @DrawableRes
        public static final int btn_new_pressed = 4119;
        @DrawableRes
        public static final int btn_new_unable = 4120;
        @DrawableRes
        public static final int btn_radio_off_mtrl = 4121;
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 4122;
        @DrawableRes
        public static final int btn_radio_on_mtrl = 4123;
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 4124;
        @DrawableRes
        public static final int btn_rectangle_gray = 4125;
        @DrawableRes
        public static final int btn_white = 4126;
        @DrawableRes
        public static final int btn_white_stroke = 4127;
        @DrawableRes
        public static final int btn_yellow_ffdd23 = 4128;
        @DrawableRes
        public static final int btn_yellow_ffe557 = 4129;
        @DrawableRes
        public static final int btn_yellow_fff49e = 4130;
        @DrawableRes
        public static final int btn_yellow_fffbde = 4131;
        @DrawableRes
        public static final int btn_yellow_normal_12dp = 4132;
        @DrawableRes
        public static final int btn_yellow_pressed_12dp = 4133;
        @DrawableRes
        public static final int calendar_calss_tag_bg = 4134;
        @DrawableRes
        public static final int cb_bg_disable = 4135;
        @DrawableRes
        public static final int cb_bg_selected = 4136;
        @DrawableRes
        public static final int cb_bg_selector = 4137;
        @DrawableRes
        public static final int cb_selected = 4138;
        @DrawableRes
        public static final int cb_unselected = 4139;
        @DrawableRes
        public static final int chat_teacher_name_bg2 = 4140;
        @DrawableRes
        public static final int check_box_close = 4141;
        @DrawableRes
        public static final int check_box_normal = 4142;
        @DrawableRes
        public static final int check_box_selted = 4143;
        @DrawableRes
        public static final int check_class_mothod_selector = 4144;
        @DrawableRes
        public static final int chinese_detail_round_shape = 4145;
        @DrawableRes
        public static final int circle_adadad = 4146;
        @DrawableRes
        public static final int circle_apha_cover = 4147;
        @DrawableRes
        public static final int circle_ffa800 = 4148;
        @DrawableRes
        public static final int circle_red = 4149;
        @DrawableRes
        public static final int class_star_progress_drawable = 4150;
        /**
         * The com_facebook_ entries sit inside the same single sequence as the rest. The prefix is
         * only part of the name and gets no separate number range. Here the group begins at 4151,
         * right after class_star_progress_drawable at 4150, because "com_" sorts after "cla".
         */
        @DrawableRes
        public static final int com_facebook_auth_dialog_background = 4151;
        @DrawableRes
        public static final int com_facebook_auth_dialog_cancel_background = 4152;
        @DrawableRes
        public static final int com_facebook_auth_dialog_header_background = 4153;
        @DrawableRes
        public static final int com_facebook_button_background = 4154;
        @DrawableRes
        public static final int com_facebook_button_icon = 4155;
        @DrawableRes
        public static final int com_facebook_button_like_background = 4156;
        @DrawableRes
        public static final int com_facebook_button_like_icon_selected = 4157;
        @DrawableRes
        public static final int com_facebook_button_send_background = 4158;
        @DrawableRes
        public static final int com_facebook_button_send_icon_blue = 4159;
        @DrawableRes
        public static final int com_facebook_button_send_icon_white = 4160;
        @DrawableRes
        public static final int com_facebook_close = 4161;
        @DrawableRes
        public static final int com_facebook_favicon_blue = 4162;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_portrait = 4163;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_square = 4164;
        @DrawableRes
        public static final int com_facebook_send_button_icon = 4165;
        @DrawableRes
        public static final int com_facebook_tooltip_black_background = 4166;
        @DrawableRes
        public static final int com_facebook_tooltip_black_bottomnub = 4167;
        @DrawableRes
        public static final int com_facebook_tooltip_black_topnub = 4168;
        @DrawableRes
        public static final int com_facebook_tooltip_black_xout = 4169;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_background = 4170;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_bottomnub = 4171;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_topnub = 4172;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_xout = 4173;
        /**
         * Sorts after every com_facebook_ entry because "com_" comes before "comm": the underscore
         * is lower than the letter m. So the com_facebook_ group closes at 4173 and this entry
         * takes 4174.
         */
        @DrawableRes
        public static final int common_arrowdown2_default = 4174;
        @DrawableRes
        public static final int common_close = 4175;
        @DrawableRes
        public static final int common_full_open_on_phone = 4176;
        /**
         * The common_google_signin_ entries run from 4177 to 4194 in one block. Within it the sort
         * puts the plain name before its _focused, _normal and _normal_background variants,
         * because a name that is a prefix of a longer one sorts first.
         */
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 4177;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 4178;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 4179;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 4180;
        @DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 4181;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 4182;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 4183;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 4184;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 4185;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 4186;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 4187;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 4188;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 4189;
        @DrawableRes
        public static final int common_google_signin_btn_text_disabled = 4190;
        @DrawableRes
        public static final int common_google_signin_btn_text_light = 4191;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 4192;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 4193;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 4194;
        @DrawableRes
        public static final int common_pack_up_default = 4195;
        @DrawableRes
        public static final int common_vciv_et_cursor = 4196;
        @DrawableRes
        public static final int common_vciv_paste_bg = 4197;
        @DrawableRes
        public static final int conversation_play_whole_start = 4198;
        @DrawableRes
        public static final int conversation_play_whole_stop = 4199;
        @DrawableRes
        public static final int corner_btn_un_clickable = 4200;
        @DrawableRes
        public static final int corner_btn_un_selected = 4201;
        @DrawableRes
        public static final int corner_btn_un_selected_gray = 4202;
        /**
         * A digit in the middle of a name also sorts before an underscore. course1v1_img_load_fail
         * (4203) therefore comes before course_arrow (4204), even though both start with "course".
         */
        @DrawableRes
        public static final int course1v1_img_load_fail = 4203;
        @DrawableRes
        public static final int course_arrow = 4204;
        @DrawableRes
        public static final int course_intro_default = 4205;
        @DrawableRes
        public static final int course_review_thumb = 4206;
        @DrawableRes
        public static final int custom_cursor = 4207;
        @DrawableRes
        public static final int default_elf_icon = 4208;
        @DrawableRes
        public static final int default_scroll_handle_bottom = 4209;
        @DrawableRes
        public static final int default_scroll_handle_left = 4210;
        @DrawableRes
        public static final int default_scroll_handle_right = 4211;
        @DrawableRes
        public static final int default_scroll_handle_top = 4212;
        @DrawableRes
        public static final int design_fab_background = 4213;
        @DrawableRes
        public static final int design_ic_visibility = 4214;
        @DrawableRes
        public static final int design_ic_visibility_off = 4215;
        @DrawableRes
        public static final int design_password_eye = 4216;
        @DrawableRes
        public static final int design_snackbar_background = 4217;
        @DrawableRes
        public static final int dialog_background = 4218;
        @DrawableRes
        public static final int dialog_btn1_selector = 4219;
        @DrawableRes
        public static final int dialog_btn2_selector = 4220;
        @DrawableRes
        public static final int dialog_btntext_selector = 4221;
        @DrawableRes
        public static final int dialog_substitute_top_bg = 4222;
        @DrawableRes
        public static final int dialog_substitute_top_bg_1 = 4223;
        @DrawableRes
        public static final int dialog_substitute_top_bg_2 = 4224;
        @DrawableRes
        public static final int divider_gap = 4225;
        @DrawableRes
        public static final int dlg_notifi_enable_top_img = 4226;
        /**
         * down_pdf_progres (4227) precedes download_loading (4228) because the underscore sorts
         * before the letter l. The same rule places corner_btn_un_selected before
         * corner_btn_un_selected_gray.
         */
        @DrawableRes
        public static final int down_pdf_progres = 4227;
        @DrawableRes
        public static final int download_loading = 4228;
        @DrawableRes
        public static final int edit_bg_selector = 4229;
        @DrawableRes
        public static final int english_detail_round_shape = 4230;
        @DrawableRes
        public static final int et_upload_issue_bg = 4231;
        /**
         * The exo_ block runs unbroken from here at 4232 to the last entry at 4295. Inside it the
         * sort puts exo_ic_ names before exo_icon_ names, because the underscore is lower than the
         * letter o. For example, exo_ic_subtitle_on is 4263 and exo_icon_circular_play is 4264.
         */
        @DrawableRes
        public static final int exo_controls_fastforward = 4232;
        @DrawableRes
        public static final int exo_controls_fullscreen_enter = 4233;
        @DrawableRes
        public static final int exo_controls_fullscreen_exit = 4234;
        @DrawableRes
        public static final int exo_controls_next = 4235;
        @DrawableRes
        public static final int exo_controls_pause = 4236;
        @DrawableRes
        public static final int exo_controls_play = 4237;
        @DrawableRes
        public static final int exo_controls_previous = 4238;
        @DrawableRes
        public static final int exo_controls_repeat_all = 4239;
        @DrawableRes
        public static final int exo_controls_repeat_off = 4240;
        @DrawableRes
        public static final int exo_controls_repeat_one = 4241;
        @DrawableRes
        public static final int exo_controls_rewind = 4242;
        @DrawableRes
        public static final int exo_controls_shuffle_off = 4243;
        @DrawableRes
        public static final int exo_controls_shuffle_on = 4244;
        @DrawableRes
        public static final int exo_controls_vr = 4245;
        @DrawableRes
        public static final int exo_edit_mode_logo = 4246;
        @DrawableRes
        public static final int exo_ic_audiotrack = 4247;
        @DrawableRes
        public static final int exo_ic_check = 4248;
        @DrawableRes
        public static final int exo_ic_chevron_left = 4249;
        @DrawableRes
        public static final int exo_ic_chevron_right = 4250;
        @DrawableRes
        public static final int exo_ic_default_album_image = 4251;
        @DrawableRes
        public static final int exo_ic_forward = 4252;
        @DrawableRes
        public static final int exo_ic_fullscreen_enter = 4253;
        @DrawableRes
        public static final int exo_ic_fullscreen_exit = 4254;
        @DrawableRes
        public static final int exo_ic_pause_circle_filled = 4255;
        @DrawableRes
        public static final int exo_ic_play_circle_filled = 4256;
        @DrawableRes
        public static final int exo_ic_rewind = 4257;
        @DrawableRes
        public static final int exo_ic_settings = 4258;
        @DrawableRes
        public static final int exo_ic_skip_next = 4259;
        @DrawableRes
        public static final int exo_ic_skip_previous = 4260;
        @DrawableRes
        public static final int exo_ic_speed = 4261;
        @DrawableRes
        public static final int exo_ic_subtitle_off = 4262;
        @DrawableRes
        public static final int exo_ic_subtitle_on = 4263;
        @DrawableRes
        public static final int exo_icon_circular_play = 4264;
        @DrawableRes
        public static final int exo_icon_fastforward = 4265;
        @DrawableRes
        public static final int exo_icon_fullscreen_enter = 4266;
        @DrawableRes
        public static final int exo_icon_fullscreen_exit = 4267;
        @DrawableRes
        public static final int exo_icon_next = 4268;
        @DrawableRes
        public static final int exo_icon_pause = 4269;
        @DrawableRes
        public static final int exo_icon_play = 4270;
        @DrawableRes
        public static final int exo_icon_previous = 4271;
        @DrawableRes
        public static final int exo_icon_repeat_all = 4272;
        @DrawableRes
        public static final int exo_icon_repeat_off = 4273;
        @DrawableRes
        public static final int exo_icon_repeat_one = 4274;
        @DrawableRes
        public static final int exo_icon_rewind = 4275;
        @DrawableRes
        public static final int exo_icon_shuffle_off = 4276;
        @DrawableRes
        public static final int exo_icon_shuffle_on = 4277;
        @DrawableRes
        public static final int exo_icon_stop = 4278;
        @DrawableRes
        public static final int exo_icon_vr = 4279;
        @DrawableRes
        public static final int exo_notification_fastforward = 4280;
        @DrawableRes
        public static final int exo_notification_next = 4281;
        @DrawableRes
        public static final int exo_notification_pause = 4282;
        @DrawableRes
        public static final int exo_notification_play = 4283;
        @DrawableRes
        public static final int exo_notification_previous = 4284;
        @DrawableRes
        public static final int exo_notification_rewind = 4285;
        @DrawableRes
        public static final int exo_notification_small_icon = 4286;
        @DrawableRes
        public static final int exo_notification_stop = 4287;
        @DrawableRes
        public static final int exo_rounded_rectangle = 4288;
        @DrawableRes
        public static final int exo_styled_controls_audiotrack = 4289;
        @DrawableRes
        public static final int exo_styled_controls_check = 4290;
        @DrawableRes
        public static final int exo_styled_controls_fastforward = 4291;
        @DrawableRes
        public static final int exo_styled_controls_fullscreen_enter = 4292;
        @DrawableRes
        public static final int exo_styled_controls_fullscreen_exit = 4293;
        @DrawableRes
        public static final int exo_styled_controls_next = 4294;
        /**
         * The last entry and the highest value in the holder. A name that sorts after it would
         * continue the sequence at 4296, and nothing before it would change.
         */
        @DrawableRes
        public static final int exo_styled_controls_overflow_hide = 4295;
    }
}
