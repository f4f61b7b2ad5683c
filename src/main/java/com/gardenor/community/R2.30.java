package com.gardenor.community;

import androidx.annotation.DrawableRes;

/**
 * Holds only int constants. Every field is public static final with a literal initializer, so each
 * is a compile-time constant that javac copies into any class that reads it. A changed value
 * therefore reaches callers only after they are recompiled. Class files built against old and new
 * values would disagree on the numbers.
 */
public final class R2 {

    /**
     * Values run without gaps from 3998 to 4324, one per field in name order: 4324 - 3998 + 1 =
     * 327 fields. Each number must stay unique. Two fields sharing a value would make a switch
     * over both fail to compile with a duplicate case label. Any equality test would also treat
     * the two drawables as the same one.
     */
    public static final class drawable {
        @DrawableRes
        public static final int bg_home_image_card = 3998;
        @DrawableRes
        public static final int bg_interaction = 3999;
        @DrawableRes
        public static final int bg_item_ai_1v1_enter_class = 4000;
        @DrawableRes
        public static final int bg_item_ai_1v1_enter_class_status = 4001;
        @DrawableRes
        public static final int bg_item_ai_enter_class = 4002;
        @DrawableRes
        public static final int bg_item_ai_enter_class_status = 4003;
        @DrawableRes
        public static final int bg_junior_dialog_title = 4004;
        @DrawableRes
        public static final int bg_learn_more_header = 4005;
        @DrawableRes
        public static final int bg_notification_card = 4006;
        @DrawableRes
        public static final int bg_openclass_status_yuyue = 4007;
        @DrawableRes
        public static final int bg_pagenum = 4008;
        @DrawableRes
        public static final int bg_pb_white = 4009;
        @DrawableRes
        public static final int bg_pb_yellow = 4010;
        @DrawableRes
        public static final int bg_pdf_slider = 4011;
        @DrawableRes
        public static final int bg_push_view_bottom_default = 4012;
        @DrawableRes
        public static final int bg_push_view_middle_default = 4013;
        @DrawableRes
        public static final int bg_push_view_top_backgroud = 4014;
        @DrawableRes
        public static final int bg_push_view_top_default = 4015;
        @DrawableRes
        public static final int bg_rectangle_006eff_10dp = 4016;
        @DrawableRes
        public static final int bg_rectangle_006eff_16dp = 4017;
        @DrawableRes
        public static final int bg_rectangle_26b7ff_6dp = 4018;
        @DrawableRes
        public static final int bg_rectangle_70d970_16dp = 4019;
        @DrawableRes
        public static final int bg_rectangle_99999_14dp = 4020;
        @DrawableRes
        public static final int bg_rectangle_cecece_12dp = 4021;
        @DrawableRes
        public static final int bg_rectangle_e0e0e0_9dp = 4022;
        @DrawableRes
        public static final int bg_rectangle_f7f7f7_12dp = 4023;
        @DrawableRes
        public static final int bg_rectangle_f7f7f7_12dp_stroke_dddddd = 4024;
        @DrawableRes
        public static final int bg_rectangle_f7f7f7_12dp_stroke_fde700 = 4025;
        @DrawableRes
        public static final int bg_rectangle_fde700_100 = 4026;
        @DrawableRes
        public static final int bg_rectangle_feeb00_12dp = 4027;
        @DrawableRes
        public static final int bg_rectangle_ff0055_100 = 4028;
        @DrawableRes
        public static final int bg_rectangle_ffeb3c_12dp = 4029;
        @DrawableRes
        public static final int bg_rectangle_ffeb3c_16dp = 4030;
        @DrawableRes
        public static final int bg_rectangle_gray_999999 = 4031;
        @DrawableRes
        public static final int bg_rectangle_red_ff7171_5dp = 4032;
        @DrawableRes
        public static final int bg_rectangle_red_ff827a_10dp = 4033;
        @DrawableRes
        public static final int bg_rectangle_red_ff827a_5dp = 4034;
        @DrawableRes
        public static final int bg_rectangle_red_ffe8e8_5dp = 4035;
        @DrawableRes
        public static final int bg_rectangle_red_fff9eb = 4036;
        @DrawableRes
        public static final int bg_rectangle_stroke_gray_999999 = 4037;
        @DrawableRes
        public static final int bg_rectangle_stroke_gray_999999_05 = 4038;
        @DrawableRes
        public static final int bg_rectangle_tea = 4039;
        @DrawableRes
        public static final int bg_rectangle_white = 4040;
        @DrawableRes
        public static final int bg_rectangle_white2 = 4041;
        @DrawableRes
        public static final int bg_rectangle_white_10dp = 4042;
        @DrawableRes
        public static final int bg_rectangle_white_12dp = 4043;
        @DrawableRes
        public static final int bg_rectangle_white_12dp_stroke_dddddd = 4044;
        @DrawableRes
        public static final int bg_rectangle_white_blr_10dp = 4045;
        @DrawableRes
        public static final int bg_rectangle_white_blr_16dp = 4046;
        @DrawableRes
        public static final int bg_rectangle_white_bottom_lr = 4047;
        @DrawableRes
        public static final int bg_rectangle_white_tlr_12dp = 4048;
        @DrawableRes
        public static final int bg_rectangle_yellow_fde700 = 4049;
        @DrawableRes
        public static final int bg_show_pdf = 4050;
        @DrawableRes
        public static final int bg_solide_white_radius_18 = 4051;
        @DrawableRes
        public static final int bg_splash_center = 4052;
        @DrawableRes
        public static final int bg_star_award_tips = 4053;
        @DrawableRes
        public static final int bg_task_beforeclass_brand = 4054;
        @DrawableRes
        public static final int bg_titlebar_title = 4055;
        @DrawableRes
        public static final int bg_titlebar_title_logo = 4056;
        @DrawableRes
        public static final int bg_voip_overlay = 4057;
        @DrawableRes
        public static final int bg_white_round_12dp = 4058;
        @DrawableRes
        public static final int bg_white_with_topline = 4059;
        /**
         * Callers compile against the field name exactly as written here. Renaming this field or
         * its neighbours breaks every reference to it, even though the number is unchanged.
         */
        @DrawableRes
        public static final int book_calss_tag_bg = 4060;
        @DrawableRes
        public static final int book_calss_tag_bg_gray = 4061;
        @DrawableRes
        public static final int bottom_corner_btn = 4062;
        @DrawableRes
        public static final int btn_back = 4063;
        @DrawableRes
        public static final int btn_bg_gray_1e_20_radius = 4064;
        @DrawableRes
        public static final int btn_bg_yellow_20_radius = 4065;
        @DrawableRes
        public static final int btn_call = 4066;
        /**
         * The checked and unchecked states and the two transitions between them are four distinct
         * numbers, 4067 to 4070. Using a state id where a transition id is expected resolves a
         * different drawable without any compile error, since all four are plain ints.
         */
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 4067;
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 4068;
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 4069;
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 4070;
        @DrawableRes
        public static final int btn_gray_f7f7f7 = 4071;
        @DrawableRes
        public static final int btn_new_normal = 4072;
        @DrawableRes
        public static final int btn_new_pressed = 4073;
        @DrawableRes
        public static final int btn_new_unable = 4074;
        @DrawableRes
        public static final int btn_radio_off_mtrl = 4075;
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 4076;
        @DrawableRes
        public static final int btn_radio_on_mtrl = 4077;
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 4078;
        @DrawableRes
        public static final int btn_rectangle_gray = 4079;
        @DrawableRes
        public static final int btn_white = 4080;
        @DrawableRes
        public static final int btn_white_stroke = 4081;
        @DrawableRes
        public static final int btn_yellow_ffdd23 = 4082;
        @DrawableRes
        public static final int btn_yellow_ffe557 = 4083;
        @DrawableRes
        public static final int btn_yellow_fff49e = 4084;
        @DrawableRes
        public static final int btn_yellow_fffbde = 4085;
        @DrawableRes
        public static final int btn_yellow_normal_12dp = 4086;
        @DrawableRes
        public static final int btn_yellow_pressed_12dp = 4087;
        @DrawableRes
        public static final int calendar_calss_tag_bg = 4088;
        @DrawableRes
        public static final int cb_bg_disable = 4089;
        @DrawableRes
        public static final int cb_bg_selected = 4090;
        @DrawableRes
        public static final int cb_bg_selector = 4091;
        @DrawableRes
        public static final int cb_selected = 4092;
        @DrawableRes
        public static final int cb_unselected = 4093;
        @DrawableRes
        public static final int chat_teacher_name_bg2 = 4094;
        @DrawableRes
        public static final int check_box_close = 4095;
        @DrawableRes
        public static final int check_box_normal = 4096;
        @DrawableRes
        public static final int check_box_selted = 4097;
        @DrawableRes
        public static final int check_class_mothod_selector = 4098;
        @DrawableRes
        public static final int chinese_detail_round_shape = 4099;
        @DrawableRes
        public static final int circle_adadad = 4100;
        @DrawableRes
        public static final int circle_apha_cover = 4101;
        @DrawableRes
        public static final int circle_ffa800 = 4102;
        @DrawableRes
        public static final int circle_red = 4103;
        @DrawableRes
        public static final int class_star_progress_drawable = 4104;
        /**
         * Names with this prefix sit in the same single numbered sequence as every other name
         * here. The prefix does not give them a separate range, so their numbers move with the
         * entries around them.
         */
        @DrawableRes
        public static final int com_facebook_auth_dialog_background = 4105;
        @DrawableRes
        public static final int com_facebook_auth_dialog_cancel_background = 4106;
        @DrawableRes
        public static final int com_facebook_auth_dialog_header_background = 4107;
        @DrawableRes
        public static final int com_facebook_button_background = 4108;
        @DrawableRes
        public static final int com_facebook_button_icon = 4109;
        @DrawableRes
        public static final int com_facebook_button_like_background = 4110;
        @DrawableRes
        public static final int com_facebook_button_like_icon_selected = 4111;
        @DrawableRes
        public static final int com_facebook_button_send_background = 4112;
        @DrawableRes
        public static final int com_facebook_button_send_icon_blue = 4113;
        @DrawableRes
        public static final int com_facebook_button_send_icon_white = 4114;
        @DrawableRes
        public static final int com_facebook_close = 4115;
        @DrawableRes
        public static final int com_facebook_favicon_blue = 4116;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_portrait = 4117;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_square = 4118;
        @DrawableRes
        public static final int com_facebook_send_button_icon = 4119;
        @DrawableRes
        public static final int com_facebook_tooltip_black_background = 4120;
        @DrawableRes
        public static final int com_facebook_tooltip_black_bottomnub = 4121;
        @DrawableRes
        public static final int com_facebook_tooltip_black_topnub = 4122;
        @DrawableRes
        public static final int com_facebook_tooltip_black_xout = 4123;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_background = 4124;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_bottomnub = 4125;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_topnub = 4126;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_xout = 4127;
        @DrawableRes
        public static final int common_arrowdown2_default = 4128;
        @DrawableRes
        public static final int common_close = 4129;
        @DrawableRes
        public static final int common_full_open_on_phone = 4130;
        /**
         * These sixteen names, 4131 to 4148, keep the same rule as the rest. Their numbers come
         * only from where they fall in name order, not from their prefix.
         */
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 4131;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 4132;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 4133;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 4134;
        @DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 4135;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 4136;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 4137;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 4138;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 4139;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 4140;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 4141;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 4142;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 4143;
        @DrawableRes
        public static final int common_google_signin_btn_text_disabled = 4144;
        @DrawableRes
        public static final int common_google_signin_btn_text_light = 4145;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 4146;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 4147;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 4148;
        @DrawableRes
        public static final int common_pack_up_default = 4149;
        @DrawableRes
        public static final int common_vciv_et_cursor = 4150;
        @DrawableRes
        public static final int common_vciv_paste_bg = 4151;
        @DrawableRes
        public static final int conversation_play_whole_start = 4152;
        @DrawableRes
        public static final int conversation_play_whole_stop = 4153;
        @DrawableRes
        public static final int corner_btn_un_clickable = 4154;
        @DrawableRes
        public static final int corner_btn_un_selected = 4155;
        @DrawableRes
        public static final int corner_btn_un_selected_gray = 4156;
        @DrawableRes
        public static final int course1v1_img_load_fail = 4157;
        @DrawableRes
        public static final int course_arrow = 4158;
        @DrawableRes
        public static final int course_intro_default = 4159;
        @DrawableRes
        public static final int course_review_thumb = 4160;
        @DrawableRes
        public static final int custom_cursor = 4161;
        @DrawableRes
        public static final int default_elf_icon = 4162;
        @DrawableRes
        public static final int default_scroll_handle_bottom = 4163;
        @DrawableRes
        public static final int default_scroll_handle_left = 4164;
        @DrawableRes
        public static final int default_scroll_handle_right = 4165;
        @DrawableRes
        public static final int default_scroll_handle_top = 4166;
        @DrawableRes
        public static final int design_fab_background = 4167;
        @DrawableRes
        public static final int design_ic_visibility = 4168;
        @DrawableRes
        public static final int design_ic_visibility_off = 4169;
        @DrawableRes
        public static final int design_password_eye = 4170;
        @DrawableRes
        public static final int design_snackbar_background = 4171;
        @DrawableRes
        public static final int dialog_background = 4172;
        @DrawableRes
        public static final int dialog_btn1_selector = 4173;
        @DrawableRes
        public static final int dialog_btn2_selector = 4174;
        @DrawableRes
        public static final int dialog_btntext_selector = 4175;
        @DrawableRes
        public static final int divider_activity_list = 4176;
        @DrawableRes
        public static final int divider_gap = 4177;
        @DrawableRes
        public static final int dlg_notifi_enable_top_img = 4178;
        @DrawableRes
        public static final int down_pdf_progres = 4179;
        @DrawableRes
        public static final int download_loading = 4180;
        @DrawableRes
        public static final int edit_bg_selector = 4181;
        @DrawableRes
        public static final int english_detail_round_shape = 4182;
        @DrawableRes
        public static final int et_upload_issue_bg = 4183;
        /**
         * The exo_ names take 4184 to 4262 inside the shared sequence, 79 consecutive values. The
         * block is contiguous only because the names sort together; it is not a reserved range.
         */
        @DrawableRes
        public static final int exo_controls_fastforward = 4184;
        @DrawableRes
        public static final int exo_controls_fullscreen_enter = 4185;
        @DrawableRes
        public static final int exo_controls_fullscreen_exit = 4186;
        @DrawableRes
        public static final int exo_controls_next = 4187;
        @DrawableRes
        public static final int exo_controls_pause = 4188;
        @DrawableRes
        public static final int exo_controls_play = 4189;
        @DrawableRes
        public static final int exo_controls_previous = 4190;
        @DrawableRes
        public static final int exo_controls_repeat_all = 4191;
        @DrawableRes
        public static final int exo_controls_repeat_off = 4192;
        @DrawableRes
        public static final int exo_controls_repeat_one = 4193;
        @DrawableRes
        public static final int exo_controls_rewind = 4194;
        @DrawableRes
        public static final int exo_controls_shuffle_off = 4195;
        @DrawableRes
        public static final int exo_controls_shuffle_on = 4196;
        @DrawableRes
        public static final int exo_controls_vr = 4197;
        @DrawableRes
        public static final int exo_edit_mode_logo = 4198;
        @DrawableRes
        public static final int exo_ic_audiotrack = 4199;
        @DrawableRes
        public static final int exo_ic_check = 4200;
        @DrawableRes
        public static final int exo_ic_chevron_left = 4201;
        @DrawableRes
        public static final int exo_ic_chevron_right = 4202;
        @DrawableRes
        public static final int exo_ic_default_album_image = 4203;
        @DrawableRes
        public static final int exo_ic_forward = 4204;
        @DrawableRes
        public static final int exo_ic_fullscreen_enter = 4205;
        @DrawableRes
        public static final int exo_ic_fullscreen_exit = 4206;
        @DrawableRes
        public static final int exo_ic_pause_circle_filled = 4207;
        @DrawableRes
        public static final int exo_ic_play_circle_filled = 4208;
        @DrawableRes
        public static final int exo_ic_rewind = 4209;
        @DrawableRes
        public static final int exo_ic_settings = 4210;
        @DrawableRes
        public static final int exo_ic_skip_next = 4211;
        @DrawableRes
        public static final int exo_ic_skip_previous = 4212;
        @DrawableRes
        public static final int exo_ic_speed = 4213;
        @DrawableRes
        public static final int exo_ic_subtitle_off = 4214;
        @DrawableRes
        public static final int exo_ic_subtitle_on = 4215;
        @DrawableRes
        public static final int exo_icon_circular_play = 4216;
        @DrawableRes
        public static final int exo_icon_fastforward = 4217;
        @DrawableRes
        public static final int exo_icon_fullscreen_enter = 4218;
        @DrawableRes
        public static final int exo_icon_fullscreen_exit = 4219;
        @DrawableRes
        public static final int exo_icon_next = 4220;
        @DrawableRes
        public static final int exo_icon_pause = 4221;
        @DrawableRes
        public static final int exo_icon_play = 4222;
        @DrawableRes
        public static final int exo_icon_previous = 4223;
        @DrawableRes
        public static final int exo_icon_repeat_all = 4224;
        @DrawableRes
        public static final int exo_icon_repeat_off = 4225;
        @DrawableRes
        public static final int exo_icon_repeat_one = 4226;
        @DrawableRes
        public static final int exo_icon_rewind = 4227;
        @DrawableRes
        public static final int exo_icon_shuffle_off = 4228;
        @DrawableRes
        public static final int exo_icon_shuffle_on = 4229;
        @DrawableRes
        public static final int exo_icon_stop = 4230;
        @DrawableRes
        public static final int exo_icon_vr = 4231;
        @DrawableRes
        public static final int exo_notification_fastforward = 4232;
        @DrawableRes
        public static final int exo_notification_next = 4233;
        @DrawableRes
        public static final int exo_notification_pause = 4234;
        @DrawableRes
        public static final int exo_notification_play = 4235;
        @DrawableRes
        public static final int exo_notification_previous = 4236;
        @DrawableRes
        public static final int exo_notification_rewind = 4237;
        @DrawableRes
        public static final int exo_notification_small_icon = 4238;
        @DrawableRes
        public static final int exo_notification_stop = 4239;
        @DrawableRes
        public static final int exo_rounded_rectangle = 4240;
        @DrawableRes
        public static final int exo_styled_controls_audiotrack = 4241;
        @DrawableRes
        public static final int exo_styled_controls_check = 4242;
        @DrawableRes
        public static final int exo_styled_controls_fastforward = 4243;
        @DrawableRes
        public static final int exo_styled_controls_fullscreen_enter = 4244;
        @DrawableRes
        public static final int exo_styled_controls_fullscreen_exit = 4245;
        @DrawableRes
        public static final int exo_styled_controls_next = 4246;
        @DrawableRes
        public static final int exo_styled_controls_overflow_hide = 4247;
        @DrawableRes
        public static final int exo_styled_controls_overflow_show = 4248;
        @DrawableRes
        public static final int exo_styled_controls_pause = 4249;
        @DrawableRes
        public static final int exo_styled_controls_play = 4250;
        @DrawableRes
        public static final int exo_styled_controls_previous = 4251;
        @DrawableRes
        public static final int exo_styled_controls_repeat_all = 4252;
        @DrawableRes
        public static final int exo_styled_controls_repeat_off = 4253;
        @DrawableRes
        public static final int exo_styled_controls_repeat_one = 4254;
        @DrawableRes
        public static final int exo_styled_controls_rewind = 4255;
        @DrawableRes
        public static final int exo_styled_controls_settings = 4256;
        @DrawableRes
        public static final int exo_styled_controls_shuffle_off = 4257;
        @DrawableRes
        public static final int exo_styled_controls_shuffle_on = 4258;
        @DrawableRes
        public static final int exo_styled_controls_speed = 4259;
        @DrawableRes
        public static final int exo_styled_controls_subtitle_off = 4260;
        @DrawableRes
        public static final int exo_styled_controls_subtitle_on = 4261;
        @DrawableRes
        public static final int exo_styled_controls_vr = 4262;
        @DrawableRes
        public static final int exp_course_right_arrow = 4263;
        @DrawableRes
        public static final int fav_content_bg = 4264;
        @DrawableRes
        public static final int fav_down = 4265;
        @DrawableRes
        public static final int float_scale = 4266;
        @DrawableRes
        public static final int fm_bg_bottom_sheet = 4267;
        @DrawableRes
        public static final int fm_bg_cover_border = 4268;
        @DrawableRes
        public static final int fm_bg_cover_circle_white = 4269;
        @DrawableRes
        public static final int fm_bg_cover_shadow = 4270;
        @DrawableRes
        public static final int fm_bg_long_player_body = 4271;
        @DrawableRes
        public static final int fm_bg_long_player_shadow = 4272;
        @DrawableRes
        public static final int fm_bg_mini_player_short = 4273;
        @DrawableRes
        public static final int fm_bg_play_mode = 4274;
        @DrawableRes
        public static final int fm_bg_progress = 4275;
        @DrawableRes
        public static final int fm_bg_progress_light = 4276;
        @DrawableRes
        public static final int fm_bg_tag = 4277;
        @DrawableRes
        public static final int fm_bg_vertical_bar = 4278;
        @DrawableRes
        public static final int fm_divider_vertical_white = 4279;
        @DrawableRes
        public static final int fm_drag_indicator_rounded = 4280;
        @DrawableRes
        public static final int fm_fade_bottom = 4281;
        @DrawableRes
        public static final int fm_fade_top = 4282;
        @DrawableRes
        public static final int fm_selector_mini_play_pause = 4283;
        @DrawableRes
        public static final int fm_selector_mini_short_play_pause = 4284;
        @DrawableRes
        public static final int fm_selector_play_mode = 4285;
        @DrawableRes
        public static final int fm_selector_play_pause = 4286;
        @DrawableRes
        public static final int fm_selector_vinyl_disc = 4287;
        @DrawableRes
        public static final int frame_play_anim = 4288;
        @DrawableRes
        public static final int gif_down_task = 4289;
        @DrawableRes
        public static final int googleg_disabled_color_18 = 4290;
        @DrawableRes
        public static final int googleg_standard_color_18 = 4291;
        @DrawableRes
        public static final int gray_circle = 4292;
        @DrawableRes
        public static final int gray_round_shape = 4293;
        @DrawableRes
        public static final int gray_stroken_trans_bg_shape = 4294;
        @DrawableRes
        public static final int guide_login_selector = 4295;
        @DrawableRes
        public static final int guide_register_selector = 4296;
        @DrawableRes
        public static final int hongbao_dialog_bg_bottom = 4297;
        /**
         * Values keep increasing by one through this point. A new name placed here by sort order
         * would either break the ascending pattern or require renumbering every later field, each
         * of which is inlined into its callers.
         */
        @DrawableRes
        public static final int ic_51talk_log = 4298;
        @DrawableRes
        public static final int ic_arrow_back = 4299;
        @DrawableRes
        public static final int ic_arrow_back_black_24 = 4300;
        @DrawableRes
        public static final int ic_arrow_back_bold = 4301;
        @DrawableRes
        public static final int ic_arrow_down = 4302;
        @DrawableRes
        public static final int ic_back_black = 4303;
        @DrawableRes
        public static final int ic_back_black2 = 4304;
        @DrawableRes
        public static final int ic_back_class = 4305;
        @DrawableRes
        public static final int ic_back_class_rtl = 4306;
        @DrawableRes
        public static final int ic_back_white = 4307;
        @DrawableRes
        public static final int ic_back_white_right = 4308;
        @DrawableRes
        public static final int ic_call_answer = 4309;
        @DrawableRes
        public static final int ic_call_answer_low = 4310;
        @DrawableRes
        public static final int ic_call_answer_video = 4311;
        @DrawableRes
        public static final int ic_call_answer_video_low = 4312;
        @DrawableRes
        public static final int ic_call_decline = 4313;
        @DrawableRes
        public static final int ic_call_decline_low = 4314;
        @DrawableRes
        public static final int ic_chat_class = 4315;
        @DrawableRes
        public static final int ic_chevron_webview = 4316;
        @DrawableRes
        public static final int ic_class_dialog_close = 4317;
        @DrawableRes
        public static final int ic_clear_black_24 = 4318;
        @DrawableRes
        public static final int ic_clock_black_24dp = 4319;
        @DrawableRes
        public static final int ic_close_webview = 4320;
        @DrawableRes
        public static final int ic_download_finish = 4321;
        @DrawableRes
        public static final int ic_fm_notification = 4322;
        @DrawableRes
        public static final int ic_help_class = 4323;
        /**
         * Last field; 4324 is the highest value in the class. A field added after it without
         * renumbering would take the next free number only if assigned by hand, because nothing in
         * the class enforces the sequence.
         */
        @DrawableRes
        public static final int ic_keyboard_black_24dp = 4324;
    }
}
