package com.gardenor.community;

import androidx.annotation.DrawableRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the value into every class that reads it instead of loading it from this class at
 * run time. A changed value only reaches callers that are recompiled against this file. Being
 * constant expressions, the fields can also serve as annotation arguments and switch case labels,
 * which a non-final or computed field could not.
 */
public final class R2 {
    /**
     * The values run from 4325 to 4661 without a gap or a repeat, rising by one in ascending name
     * order. That gives 4661 − 4325 + 1 = 337 constants. Any code that does arithmetic on these
     * ints depends on that spacing holding.
     */
    public static final class drawable {
        @DrawableRes
        public static final int ic_language_arrow = 4325;
        @DrawableRes
        public static final int ic_language_right = 4326;
        @DrawableRes
        public static final int ic_loading_white = 4327;
        @DrawableRes
        public static final int ic_m3_chip_check = 4328;
        @DrawableRes
        public static final int ic_m3_chip_checked_circle = 4329;
        @DrawableRes
        public static final int ic_m3_chip_close = 4330;
        @DrawableRes
        public static final int ic_msg_deprecated = 4331;
        @DrawableRes
        public static final int ic_msg_new = 4332;
        @DrawableRes
        public static final int ic_msg_new_ar = 4333;
        @DrawableRes
        public static final int ic_mtrl_checked_circle = 4334;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 4335;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 4336;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 4337;
        @DrawableRes
        public static final int ic_multivideo_back = 4338;
        @DrawableRes
        public static final int ic_notification_pause = 4339;
        @DrawableRes
        public static final int ic_notification_play = 4340;
        @DrawableRes
        public static final int ic_notification_skip_next = 4341;
        @DrawableRes
        public static final int ic_notification_skip_previous = 4342;
        @DrawableRes
        public static final int ic_oval_yellow = 4343;
        @DrawableRes
        public static final int ic_play_customer = 4344;
        /**
         * The three ic_play_demo_yellow_ frames are 4345, 4346 and 4347, so ic_play_demo_yellow_0
         * + i gives frame i for i in 0..2. This holds only while the three stay consecutive.
         */
        @DrawableRes
        public static final int ic_play_demo_yellow_0 = 4345;
        @DrawableRes
        public static final int ic_play_demo_yellow_1 = 4346;
        @DrawableRes
        public static final int ic_play_demo_yellow_2 = 4347;
        @DrawableRes
        public static final int ic_push_webview_close = 4348;
        /**
         * ic_right_arrow_grey (4349) and icon_right_arrow_grey (4482) are separate constants with
         * different values despite the near-identical names. The same holds for
         * icon_big_class_video (4377) and new_icon_big_class_video (4646), and for
         * icon_upload_succ (4512) and icon_upload_succeed (4513). They cannot be swapped for one
         * another.
         */
        @DrawableRes
        public static final int ic_right_arrow_grey = 4349;
        @DrawableRes
        public static final int ic_right_gray = 4350;
        @DrawableRes
        public static final int ic_rotate = 4351;
        @DrawableRes
        public static final int ic_school_tmpty = 4352;
        @DrawableRes
        public static final int ic_search_black_24 = 4353;
        @DrawableRes
        public static final int ic_sel = 4354;
        @DrawableRes
        public static final int ic_splash_logo = 4355;
        @DrawableRes
        public static final int ic_star_class = 4356;
        @DrawableRes
        public static final int ic_un_sel = 4357;
        @DrawableRes
        public static final int ic_virtual_background_off = 4358;
        @DrawableRes
        public static final int ic_virtual_background_on = 4359;
        /**
         * icon (4360) sorts after every ic_ name and before every icon_ name because '_' orders
         * below 'o'. That is why it sits between ic_virtual_background_on and icon_about_logo.
         */
        @DrawableRes
        public static final int icon = 4360;
        @DrawableRes
        public static final int icon_about_logo = 4361;
        @DrawableRes
        public static final int icon_again_arraw_right = 4362;
        @DrawableRes
        public static final int icon_ai_appointed_success = 4363;
        @DrawableRes
        public static final int icon_ai_right_trangle = 4364;
        @DrawableRes
        public static final int icon_arrow_down = 4365;
        @DrawableRes
        public static final int icon_arrow_down_black = 4366;
        @DrawableRes
        public static final int icon_arrow_right = 4367;
        @DrawableRes
        public static final int icon_arrow_right_blue = 4368;
        @DrawableRes
        public static final int icon_arrow_round = 4369;
        @DrawableRes
        public static final int icon_arrow_study_plan = 4370;
        @DrawableRes
        public static final int icon_arrow_study_plan_ar = 4371;
        @DrawableRes
        public static final int icon_arrow_up = 4372;
        @DrawableRes
        public static final int icon_arrow_up_black = 4373;
        @DrawableRes
        public static final int icon_audio_pause = 4374;
        @DrawableRes
        public static final int icon_audio_play = 4375;
        @DrawableRes
        public static final int icon_back_white = 4376;
        @DrawableRes
        public static final int icon_big_class_video = 4377;
        @DrawableRes
        public static final int icon_blue_annular = 4378;
        @DrawableRes
        public static final int icon_book_list_avatar = 4379;
        @DrawableRes
        public static final int icon_bottom_logo = 4380;
        @DrawableRes
        public static final int icon_bottom_triangle_green = 4381;
        @DrawableRes
        public static final int icon_bottom_triangle_red = 4382;
        @DrawableRes
        public static final int icon_bottom_triangle_yellow = 4383;
        @DrawableRes
        public static final int icon_box_black = 4384;
        @DrawableRes
        public static final int icon_box_black_open = 4385;
        @DrawableRes
        public static final int icon_box_blue = 4386;
        @DrawableRes
        public static final int icon_box_blue_open = 4387;
        @DrawableRes
        public static final int icon_box_purple = 4388;
        @DrawableRes
        public static final int icon_box_purple_open = 4389;
        @DrawableRes
        public static final int icon_btn_arrow_left = 4390;
        @DrawableRes
        public static final int icon_btn_arrow_right = 4391;
        @DrawableRes
        public static final int icon_call_tel = 4392;
        @DrawableRes
        public static final int icon_camera_status = 4393;
        @DrawableRes
        public static final int icon_card_close = 4394;
        @DrawableRes
        public static final int icon_cb_selected = 4395;
        @DrawableRes
        public static final int icon_chat_send_normal = 4396;
        @DrawableRes
        public static final int icon_chat_send_press = 4397;
        @DrawableRes
        public static final int icon_chat_useful_normal = 4398;
        @DrawableRes
        public static final int icon_chat_useful_press = 4399;
        @DrawableRes
        public static final int icon_check_green = 4400;
        @DrawableRes
        public static final int icon_checked = 4401;
        @DrawableRes
        public static final int icon_checked_left = 4402;
        @DrawableRes
        public static final int icon_classroom_star_yellow_normal = 4403;
        @DrawableRes
        public static final int icon_clock_in = 4404;
        @DrawableRes
        public static final int icon_close_bespoke_time = 4405;
        @DrawableRes
        public static final int icon_close_black_without_circle = 4406;
        @DrawableRes
        public static final int icon_close_white = 4407;
        @DrawableRes
        public static final int icon_collect_no_teacher = 4408;
        @DrawableRes
        public static final int icon_collect_tea = 4409;
        @DrawableRes
        public static final int icon_dialog_close = 4410;
        @DrawableRes
        public static final int icon_dialog_substitute_arrow = 4411;
        @DrawableRes
        public static final int icon_editable = 4412;
        @DrawableRes
        public static final int icon_empty_content = 4413;
        @DrawableRes
        public static final int icon_encorner_back_btn = 4414;
        @DrawableRes
        public static final int icon_encorner_bg = 4415;
        @DrawableRes
        public static final int icon_encorner_cd_bg = 4416;
        @DrawableRes
        public static final int icon_encorner_jindu_head_img = 4417;
        @DrawableRes
        public static final int icon_encorner_liebiao_btn = 4418;
        @DrawableRes
        public static final int icon_encorner_main_pause_lottio = 4419;
        @DrawableRes
        public static final int icon_encorner_main_play_lottio = 4420;
        @DrawableRes
        public static final int icon_encorner_mini_next_btn = 4421;
        @DrawableRes
        public static final int icon_encorner_mini_play_btn = 4422;
        @DrawableRes
        public static final int icon_encorner_mini_play_img = 4423;
        @DrawableRes
        public static final int icon_encorner_mini_play_lot_img = 4424;
        @DrawableRes
        public static final int icon_encorner_mini_pre_btn = 4425;
        @DrawableRes
        public static final int icon_encorner_mini_short_exit = 4426;
        @DrawableRes
        public static final int icon_encorner_mini_short_play = 4427;
        @DrawableRes
        public static final int icon_encorner_mini_short_stop = 4428;
        @DrawableRes
        public static final int icon_encorner_mini_stop_img = 4429;
        @DrawableRes
        public static final int icon_encorner_next_btn = 4430;
        @DrawableRes
        public static final int icon_encorner_play_btn = 4431;
        @DrawableRes
        public static final int icon_encorner_pre_btn = 4432;
        @DrawableRes
        public static final int icon_encorner_seekbar_head_img = 4433;
        @DrawableRes
        public static final int icon_encorner_stop_btn = 4434;
        @DrawableRes
        public static final int icon_encorner_xunhuan_liebiao = 4435;
        @DrawableRes
        public static final int icon_encorner_xunhuan_one = 4436;
        @DrawableRes
        public static final int icon_exp_module_right_arrow = 4437;
        @DrawableRes
        public static final int icon_fail = 4438;
        @DrawableRes
        public static final int icon_float_frame_close = 4439;
        @DrawableRes
        public static final int icon_for_share = 4440;
        @DrawableRes
        public static final int icon_full_screen_mode = 4441;
        @DrawableRes
        public static final int icon_google = 4442;
        @DrawableRes
        public static final int icon_gray_close = 4443;
        @DrawableRes
        public static final int icon_harmony_menu_arrow = 4444;
        @DrawableRes
        public static final int icon_jc_dz = 4445;
        @DrawableRes
        public static final int icon_jc_xx = 4446;
        @DrawableRes
        public static final int icon_jc_zx = 4447;
        @DrawableRes
        public static final int icon_jc_zy = 4448;
        /**
         * icon_last_0 through icon_last_9 are 4449 through 4458, ten values in step with their
         * digit. For example, icon_last_0 + 7 = 4456 = icon_last_7. An index outside 0..9 lands on
         * an unrelated constant, not an error: icon_last_0 + 10 = 4459 is icon_mic_status.
         */
        @DrawableRes
        public static final int icon_last_0 = 4449;
        @DrawableRes
        public static final int icon_last_1 = 4450;
        @DrawableRes
        public static final int icon_last_2 = 4451;
        @DrawableRes
        public static final int icon_last_3 = 4452;
        @DrawableRes
        public static final int icon_last_4 = 4453;
        @DrawableRes
        public static final int icon_last_5 = 4454;
        @DrawableRes
        public static final int icon_last_6 = 4455;
        @DrawableRes
        public static final int icon_last_7 = 4456;
        @DrawableRes
        public static final int icon_last_8 = 4457;
        @DrawableRes
        public static final int icon_last_9 = 4458;
        @DrawableRes
        public static final int icon_mic_status = 4459;
        @DrawableRes
        public static final int icon_missed_clock_in = 4460;
        @DrawableRes
        public static final int icon_moments = 4461;
        @DrawableRes
        public static final int icon_network_4gstatus = 4462;
        @DrawableRes
        public static final int icon_network_wifistatus = 4463;
        @DrawableRes
        public static final int icon_new_eventlist = 4464;
        @DrawableRes
        public static final int icon_next_page = 4465;
        @DrawableRes
        public static final int icon_no_internet = 4466;
        @DrawableRes
        public static final int icon_no_writing = 4467;
        @DrawableRes
        public static final int icon_normal_mode = 4468;
        @DrawableRes
        public static final int icon_pdf_slider = 4469;
        @DrawableRes
        public static final int icon_post_look = 4470;
        @DrawableRes
        public static final int icon_pre_page = 4471;
        @DrawableRes
        public static final int icon_push_arrow = 4472;
        @DrawableRes
        public static final int icon_push_close = 4473;
        @DrawableRes
        public static final int icon_question_mark = 4474;
        @DrawableRes
        public static final int icon_qzone = 4475;
        @DrawableRes
        public static final int icon_rb_checked = 4476;
        @DrawableRes
        public static final int icon_rb_nocheck = 4477;
        @DrawableRes
        public static final int icon_recommed_tea = 4478;
        @DrawableRes
        public static final int icon_refresh_h5_material = 4479;
        @DrawableRes
        public static final int icon_regular_triangle = 4480;
        @DrawableRes
        public static final int icon_right_arrow = 4481;
        @DrawableRes
        public static final int icon_right_arrow_grey = 4482;
        @DrawableRes
        public static final int icon_right_more = 4483;
        @DrawableRes
        public static final int icon_screen = 4484;
        @DrawableRes
        public static final int icon_screened = 4485;
        @DrawableRes
        public static final int icon_seekbar_thumb = 4486;
        @DrawableRes
        public static final int icon_select = 4487;
        @DrawableRes
        public static final int icon_selected_radius = 4488;
        @DrawableRes
        public static final int icon_selected_radius_left = 4489;
        @DrawableRes
        public static final int icon_share_black = 4490;
        @DrawableRes
        public static final int icon_share_instagram = 4491;
        @DrawableRes
        public static final int icon_share_qq = 4492;
        @DrawableRes
        public static final int icon_share_snapchat = 4493;
        @DrawableRes
        public static final int icon_share_tiktok = 4494;
        @DrawableRes
        public static final int icon_share_twitter = 4495;
        @DrawableRes
        public static final int icon_share_wechat = 4496;
        @DrawableRes
        public static final int icon_share_white = 4497;
        @DrawableRes
        public static final int icon_star_other_tree = 4498;
        @DrawableRes
        public static final int icon_star_receive_myself = 4499;
        @DrawableRes
        public static final int icon_star_unselect_rtl = 4500;
        @DrawableRes
        public static final int icon_succ = 4501;
        @DrawableRes
        public static final int icon_task_last = 4502;
        @DrawableRes
        public static final int icon_task_next = 4503;
        @DrawableRes
        public static final int icon_testcourse_man_normal = 4504;
        @DrawableRes
        public static final int icon_testcourse_man_selected = 4505;
        @DrawableRes
        public static final int icon_testcourse_woman_normal = 4506;
        @DrawableRes
        public static final int icon_testcourse_woman_selected = 4507;
        @DrawableRes
        public static final int icon_upload_fail = 4508;
        @DrawableRes
        public static final int icon_upload_fault = 4509;
        @DrawableRes
        public static final int icon_upload_issue = 4510;
        @DrawableRes
        public static final int icon_upload_result_phone = 4511;
        @DrawableRes
        public static final int icon_upload_succ = 4512;
        @DrawableRes
        public static final int icon_upload_succeed = 4513;
        @DrawableRes
        public static final int icon_upload_time = 4514;
        @DrawableRes
        public static final int icon_video_fullscreen_enter = 4515;
        @DrawableRes
        public static final int icon_video_fullscreen_exit = 4516;
        @DrawableRes
        public static final int icon_video_start = 4517;
        @DrawableRes
        public static final int icon_voip_call = 4518;
        @DrawableRes
        public static final int icon_volume_max = 4519;
        @DrawableRes
        public static final int icon_volume_mute = 4520;
        @DrawableRes
        public static final int icon_wechat = 4521;
        @DrawableRes
        public static final int icon_weibo = 4522;
        @DrawableRes
        public static final int icon_weixin = 4523;
        @DrawableRes
        public static final int icon_yello_clock = 4524;
        @DrawableRes
        public static final int icon_youth_class_back = 4525;
        @DrawableRes
        public static final int icon_youth_msg_close = 4526;
        @DrawableRes
        public static final int icon_youth_no_teacher = 4527;
        @DrawableRes
        public static final int icon_youth_star_anim = 4528;
        /**
         * icon_youth_voice_volume_1 through _3 are 4529, 4530 and 4531, so the level n maps to
         * 4528 + n for n in 1..3. 4528 itself is icon_youth_star_anim, so level 0 does not follow
         * the pattern.
         */
        @DrawableRes
        public static final int icon_youth_voice_volume_1 = 4529;
        @DrawableRes
        public static final int icon_youth_voice_volume_2 = 4530;
        @DrawableRes
        public static final int icon_youth_voice_volume_3 = 4531;
        @DrawableRes
        public static final int icon_zoom_out = 4532;
        @DrawableRes
        public static final int img_black_line = 4533;
        @DrawableRes
        public static final int img_countdown_bg = 4534;
        @DrawableRes
        public static final int img_countdown_bg_ltr = 4535;
        @DrawableRes
        public static final int img_default = 4536;
        @DrawableRes
        public static final int img_digit_bg = 4537;
        @DrawableRes
        public static final int img_digit_bg_pad = 4538;
        @DrawableRes
        public static final int img_empty_common = 4539;
        @DrawableRes
        public static final int img_stu_default = 4540;
        @DrawableRes
        public static final int img_triangular_arrow = 4541;
        @DrawableRes
        public static final int indeterminate_static = 4542;
        @DrawableRes
        public static final int layer_list_progress_drawable = 4543;
        @DrawableRes
        public static final int layer_list_progress_drawable_transparent = 4544;
        @DrawableRes
        public static final int leftbtn_dialog_selector = 4545;
        @DrawableRes
        public static final int level_report_right = 4546;
        @DrawableRes
        public static final int m3_appbar_background = 4547;
        @DrawableRes
        public static final int m3_avd_hide_password = 4548;
        @DrawableRes
        public static final int m3_avd_show_password = 4549;
        @DrawableRes
        public static final int m3_bottom_sheet_drag_handle = 4550;
        @DrawableRes
        public static final int m3_password_eye = 4551;
        @DrawableRes
        public static final int m3_popupmenu_background_overlay = 4552;
        @DrawableRes
        public static final int m3_radiobutton_ripple = 4553;
        @DrawableRes
        public static final int m3_selection_control_ripple = 4554;
        @DrawableRes
        public static final int m3_tabs_background = 4555;
        @DrawableRes
        public static final int m3_tabs_line_indicator = 4556;
        @DrawableRes
        public static final int m3_tabs_rounded_line_indicator = 4557;
        @DrawableRes
        public static final int m3_tabs_transparent_background = 4558;
        @DrawableRes
        public static final int material_cursor_drawable = 4559;
        @DrawableRes
        public static final int material_ic_calendar_black_24dp = 4560;
        @DrawableRes
        public static final int material_ic_clear_black_24dp = 4561;
        @DrawableRes
        public static final int material_ic_edit_black_24dp = 4562;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_left_black_24dp = 4563;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_next_black_24dp = 4564;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 4565;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_right_black_24dp = 4566;
        @DrawableRes
        public static final int material_ic_menu_arrow_down_black_24dp = 4567;
        @DrawableRes
        public static final int material_ic_menu_arrow_up_black_24dp = 4568;
        @DrawableRes
        public static final int messenger_bubble_large_blue = 4569;
        @DrawableRes
        public static final int messenger_bubble_large_white = 4570;
        @DrawableRes
        public static final int messenger_bubble_small_blue = 4571;
        @DrawableRes
        public static final int messenger_bubble_small_white = 4572;
        @DrawableRes
        public static final int messenger_button_blue_bg_round = 4573;
        @DrawableRes
        public static final int messenger_button_blue_bg_selector = 4574;
        @DrawableRes
        public static final int messenger_button_send_round_shadow = 4575;
        @DrawableRes
        public static final int messenger_button_white_bg_round = 4576;
        @DrawableRes
        public static final int messenger_button_white_bg_selector = 4577;
        @DrawableRes
        public static final int msg_image_failure = 4578;
        @DrawableRes
        public static final int mtrl_bottomsheet_drag_handle = 4579;
        @DrawableRes
        public static final int mtrl_checkbox_button = 4580;
        @DrawableRes
        public static final int mtrl_checkbox_button_checked_unchecked = 4581;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon = 4582;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon_checked_indeterminate = 4583;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon_checked_unchecked = 4584;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon_indeterminate_checked = 4585;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 4586;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon_unchecked_checked = 4587;
        @DrawableRes
        public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 4588;
        @DrawableRes
        public static final int mtrl_checkbox_button_unchecked_checked = 4589;
        @DrawableRes
        public static final int mtrl_dialog_background = 4590;
        @DrawableRes
        public static final int mtrl_dropdown_arrow = 4591;
        @DrawableRes
        public static final int mtrl_ic_arrow_drop_down = 4592;
        @DrawableRes
        public static final int mtrl_ic_arrow_drop_up = 4593;
        @DrawableRes
        public static final int mtrl_ic_cancel = 4594;
        @DrawableRes
        public static final int mtrl_ic_check_mark = 4595;
        @DrawableRes
        public static final int mtrl_ic_checkbox_checked = 4596;
        @DrawableRes
        public static final int mtrl_ic_checkbox_unchecked = 4597;
        @DrawableRes
        public static final int mtrl_ic_error = 4598;
        @DrawableRes
        public static final int mtrl_ic_indeterminate = 4599;
        @DrawableRes
        public static final int mtrl_navigation_bar_item_background = 4600;
        @DrawableRes
        public static final int mtrl_popupmenu_background = 4601;
        @DrawableRes
        public static final int mtrl_popupmenu_background_dark = 4602;
        @DrawableRes
        public static final int mtrl_popupmenu_background_overlay = 4603;
        @DrawableRes
        public static final int mtrl_switch_thumb = 4604;
        @DrawableRes
        public static final int mtrl_switch_thumb_checked = 4605;
        @DrawableRes
        public static final int mtrl_switch_thumb_checked_pressed = 4606;
        @DrawableRes
        public static final int mtrl_switch_thumb_checked_unchecked = 4607;
        @DrawableRes
        public static final int mtrl_switch_thumb_pressed = 4608;
        @DrawableRes
        public static final int mtrl_switch_thumb_pressed_checked = 4609;
        @DrawableRes
        public static final int mtrl_switch_thumb_pressed_unchecked = 4610;
        @DrawableRes
        public static final int mtrl_switch_thumb_unchecked = 4611;
        @DrawableRes
        public static final int mtrl_switch_thumb_unchecked_checked = 4612;
        @DrawableRes
        public static final int mtrl_switch_thumb_unchecked_pressed = 4613;
        @DrawableRes
        public static final int mtrl_switch_track = 4614;
        @DrawableRes
        public static final int mtrl_switch_track_decoration = 4615;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 4616;
        @DrawableRes
        public static final int my_default_avatar = 4617;
        @DrawableRes
        public static final int my_progress_horizontal = 4618;
        @DrawableRes
        public static final int navigation_empty_icon = 4619;
        @DrawableRes
        public static final int new_camera_close_bg = 4620;
        @DrawableRes
        public static final int new_camera_close_bg_icon = 4621;
        @DrawableRes
        public static final int new_camera_close_icon = 4622;
        @DrawableRes
        public static final int new_camera_open_icon = 4623;
        @DrawableRes
        public static final int new_class_rooms_msg_top = 4624;
        @DrawableRes
        public static final int new_classroom_chat_item_bg_left = 4625;
        @DrawableRes
        public static final int new_classroom_chat_item_bg_right = 4626;
        /**
         * new_classroom_mic_voice0 through new_classroom_mic_voice9 are 4627 through 4636. For
         * example, new_classroom_mic_voice0 + 5 = 4632 = new_classroom_mic_voice5. One step past
         * the end, 4637 is new_classroom_rotate_icon.
         */
        @DrawableRes
        public static final int new_classroom_mic_voice0 = 4627;
        @DrawableRes
        public static final int new_classroom_mic_voice1 = 4628;
        @DrawableRes
        public static final int new_classroom_mic_voice2 = 4629;
        @DrawableRes
        public static final int new_classroom_mic_voice3 = 4630;
        @DrawableRes
        public static final int new_classroom_mic_voice4 = 4631;
        @DrawableRes
        public static final int new_classroom_mic_voice5 = 4632;
        @DrawableRes
        public static final int new_classroom_mic_voice6 = 4633;
        @DrawableRes
        public static final int new_classroom_mic_voice7 = 4634;
        @DrawableRes
        public static final int new_classroom_mic_voice8 = 4635;
        @DrawableRes
        public static final int new_classroom_mic_voice9 = 4636;
        @DrawableRes
        public static final int new_classroom_rotate_icon = 4637;
        @DrawableRes
        public static final int new_classroom_star_bg = 4638;
        @DrawableRes
        public static final int new_classroom_star_bg_ar = 4639;
        @DrawableRes
        public static final int new_classroom_star_icon = 4640;
        @DrawableRes
        public static final int new_classroom_video_bottom_bg = 4641;
        @DrawableRes
        public static final int new_classroom_video_large_bg = 4642;
        @DrawableRes
        public static final int new_eraser_bg = 4643;
        @DrawableRes
        public static final int new_eraser_normal_icon = 4644;
        @DrawableRes
        public static final int new_eraser_selected_icon = 4645;
        @DrawableRes
        public static final int new_icon_big_class_video = 4646;
        @DrawableRes
        public static final int new_message = 4647;
        @DrawableRes
        public static final int new_micphone_icon = 4648;
        @DrawableRes
        public static final int new_paint_bg = 4649;
        @DrawableRes
        public static final int new_paint_normal_icon = 4650;
        @DrawableRes
        public static final int new_paint_selected_icon = 4651;
        @DrawableRes
        public static final int new_pdf_paint_icon = 4652;
        @DrawableRes
        public static final int nologin_person_bg = 4653;
        @DrawableRes
        public static final int notification_action_background = 4654;
        @DrawableRes
        public static final int notification_bg = 4655;
        @DrawableRes
        public static final int notification_bg_low = 4656;
        @DrawableRes
        public static final int notification_bg_low_normal = 4657;
        @DrawableRes
        public static final int notification_bg_low_pressed = 4658;
        @DrawableRes
        public static final int notification_bg_normal = 4659;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 4660;
        /**
         * This is the highest value in the class at 4661. Nothing shown here occupies 4662 or
         * anything below 4325.
         */
        @DrawableRes
        public static final int notification_icon_background = 4661;
    }
}
