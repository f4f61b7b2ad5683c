package com.gardenor.cocosclass;

import androidx.annotation.DrawableRes;

/**
 * Holds drawable ids as static final int fields set from literals. That makes each one a
 * compile-time constant, so it can be used in annotation attributes and switch case labels.
 * Callers compile the number into their own code, so a changed value only reaches them once they
 * are recompiled.
 */
public final class R2 {

    /**
     * The 348 entries run without gaps from 4296 to 4643, one per name, and rise in the order they
     * are declared. No two names share a value, so a switch over these constants never gets
     * duplicate case labels.
     */
    public static final class drawable {
        @DrawableRes
        public static final int exo_styled_controls_overflow_show = 4296;
        @DrawableRes
        public static final int exo_styled_controls_pause = 4297;
        @DrawableRes
        public static final int exo_styled_controls_play = 4298;
        @DrawableRes
        public static final int exo_styled_controls_previous = 4299;
        @DrawableRes
        public static final int exo_styled_controls_repeat_all = 4300;
        @DrawableRes
        public static final int exo_styled_controls_repeat_off = 4301;
        @DrawableRes
        public static final int exo_styled_controls_repeat_one = 4302;
        @DrawableRes
        public static final int exo_styled_controls_rewind = 4303;
        @DrawableRes
        public static final int exo_styled_controls_settings = 4304;
        @DrawableRes
        public static final int exo_styled_controls_shuffle_off = 4305;
        @DrawableRes
        public static final int exo_styled_controls_shuffle_on = 4306;
        @DrawableRes
        public static final int exo_styled_controls_speed = 4307;
        @DrawableRes
        public static final int exo_styled_controls_subtitle_off = 4308;
        @DrawableRes
        public static final int exo_styled_controls_subtitle_on = 4309;
        @DrawableRes
        public static final int exo_styled_controls_vr = 4310;
        @DrawableRes
        public static final int exp_course_right_arrow = 4311;
        @DrawableRes
        public static final int fav_content_bg = 4312;
        @DrawableRes
        public static final int fav_down = 4313;
        @DrawableRes
        public static final int float_scale = 4314;
        @DrawableRes
        public static final int fm_bg_bottom_sheet = 4315;
        @DrawableRes
        public static final int fm_bg_cover_border = 4316;
        @DrawableRes
        public static final int fm_bg_cover_circle_white = 4317;
        @DrawableRes
        public static final int fm_bg_cover_shadow = 4318;
        @DrawableRes
        public static final int fm_bg_long_player_body = 4319;
        @DrawableRes
        public static final int fm_bg_long_player_shadow = 4320;
        @DrawableRes
        public static final int fm_bg_mini_player_short = 4321;
        @DrawableRes
        public static final int fm_bg_play_mode = 4322;
        @DrawableRes
        public static final int fm_bg_progress = 4323;
        @DrawableRes
        public static final int fm_bg_progress_light = 4324;
        @DrawableRes
        public static final int fm_bg_tag = 4325;
        @DrawableRes
        public static final int fm_bg_vertical_bar = 4326;
        @DrawableRes
        public static final int fm_divider_vertical_white = 4327;
        @DrawableRes
        public static final int fm_drag_indicator_rounded = 4328;
        @DrawableRes
        public static final int fm_fade_bottom = 4329;
        @DrawableRes
        public static final int fm_fade_top = 4330;
        @DrawableRes
        public static final int fm_selector_mini_play_pause = 4331;
        @DrawableRes
        public static final int fm_selector_mini_short_play_pause = 4332;
        @DrawableRes
        public static final int fm_selector_play_mode = 4333;
        @DrawableRes
        public static final int fm_selector_play_pause = 4334;
        @DrawableRes
        public static final int fm_selector_vinyl_disc = 4335;
        @DrawableRes
        public static final int frame_play_anim = 4336;
        @DrawableRes
        public static final int fullscreen_tools_mack = 4337;
        @DrawableRes
        public static final int gif_down_task = 4338;
        @DrawableRes
        public static final int googleg_disabled_color_18 = 4339;
        @DrawableRes
        public static final int googleg_standard_color_18 = 4340;
        @DrawableRes
        public static final int gray_circle = 4341;
        @DrawableRes
        public static final int gray_round_shape = 4342;
        @DrawableRes
        public static final int guide_login_selector = 4343;
        @DrawableRes
        public static final int guide_register_selector = 4344;
        @DrawableRes
        public static final int h5_classroom_back_icon = 4345;
        /**
         * The _ar, _rtl and _ltr variants are separate constants with their own values, and
         * nothing here picks one by layout direction. The caller has to choose which name to pass.
         */
        @DrawableRes
        public static final int h5_classroom_back_icon_ar = 4346;
        @DrawableRes
        public static final int h5_classroom_bg = 4347;
        @DrawableRes
        public static final int h5_classroom_feedback_icon = 4348;
        @DrawableRes
        public static final int h5_classroom_question_icon = 4349;
        @DrawableRes
        public static final int hongbao_dialog_bg_bottom = 4350;
        @DrawableRes
        public static final int ic_51talk_log = 4351;
        @DrawableRes
        public static final int ic_arrow_back = 4352;
        @DrawableRes
        public static final int ic_arrow_back_black_24 = 4353;
        @DrawableRes
        public static final int ic_arrow_back_bold = 4354;
        @DrawableRes
        public static final int ic_arrow_down = 4355;
        @DrawableRes
        public static final int ic_back_black = 4356;
        /**
         * This and the entry above are two distinct ids, 4356 and 4357, not aliases of each other.
         */
        @DrawableRes
        public static final int ic_back_black2 = 4357;
        @DrawableRes
        public static final int ic_back_class = 4358;
        @DrawableRes
        public static final int ic_back_class_rtl = 4359;
        @DrawableRes
        public static final int ic_back_white = 4360;
        @DrawableRes
        public static final int ic_back_white_right = 4361;
        @DrawableRes
        public static final int ic_call_answer = 4362;
        @DrawableRes
        public static final int ic_call_answer_low = 4363;
        @DrawableRes
        public static final int ic_call_answer_video = 4364;
        @DrawableRes
        public static final int ic_call_answer_video_low = 4365;
        @DrawableRes
        public static final int ic_call_decline = 4366;
        @DrawableRes
        public static final int ic_call_decline_low = 4367;
        @DrawableRes
        public static final int ic_chat_class = 4368;
        @DrawableRes
        public static final int ic_chevron_webview = 4369;
        @DrawableRes
        public static final int ic_class_dialog_close = 4370;
        @DrawableRes
        public static final int ic_clear_black_24 = 4371;
        @DrawableRes
        public static final int ic_clock_black_24dp = 4372;
        @DrawableRes
        public static final int ic_close_webview = 4373;
        @DrawableRes
        public static final int ic_cocos_back = 4374;
        @DrawableRes
        public static final int ic_cocos_download_back = 4375;
        @DrawableRes
        public static final int ic_cocos_download_progress = 4376;
        @DrawableRes
        public static final int ic_cocos_download_progress_bg = 4377;
        @DrawableRes
        public static final int ic_cocos_download_progress_bg_ar = 4378;
        @DrawableRes
        public static final int ic_cocos_downloading_preview = 4379;
        @DrawableRes
        public static final int ic_cocos_downloading_preview_ar = 4380;
        @DrawableRes
        public static final int ic_cocos_downloading_review = 4381;
        @DrawableRes
        public static final int ic_cocos_downloading_review_ar = 4382;
        @DrawableRes
        public static final int ic_cocos_preview_countdown_colon = 4383;
        @DrawableRes
        public static final int ic_download_finish = 4384;
        @DrawableRes
        public static final int ic_fm_notification = 4385;
        @DrawableRes
        public static final int ic_help_class = 4386;
        @DrawableRes
        public static final int ic_keyboard_black_24dp = 4387;
        @DrawableRes
        public static final int ic_language_arrow = 4388;
        @DrawableRes
        public static final int ic_language_right = 4389;
        @DrawableRes
        public static final int ic_loading_white = 4390;
        @DrawableRes
        public static final int ic_m3_chip_check = 4391;
        @DrawableRes
        public static final int ic_m3_chip_checked_circle = 4392;
        @DrawableRes
        public static final int ic_m3_chip_close = 4393;
        @DrawableRes
        public static final int ic_mtrl_checked_circle = 4394;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 4395;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 4396;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 4397;
        @DrawableRes
        public static final int ic_multivideo_back = 4398;
        @DrawableRes
        public static final int ic_notification_pause = 4399;
        @DrawableRes
        public static final int ic_notification_play = 4400;
        @DrawableRes
        public static final int ic_notification_skip_next = 4401;
        @DrawableRes
        public static final int ic_notification_skip_previous = 4402;
        @DrawableRes
        public static final int ic_oval_yellow = 4403;
        @DrawableRes
        public static final int ic_play_customer = 4404;
        /**
         * The three frames run 4405, 4406 and 4407 in declaration order. Stepping by +1 from the
         * _0 entry only works while nothing is inserted between them, so referring to each frame
         * by name stays correct after a reorder.
         */
        @DrawableRes
        public static final int ic_play_demo_yellow_0 = 4405;
        @DrawableRes
        public static final int ic_play_demo_yellow_1 = 4406;
        @DrawableRes
        public static final int ic_play_demo_yellow_2 = 4407;
        @DrawableRes
        public static final int ic_ppx_decline = 4408;
        @DrawableRes
        public static final int ic_push_webview_close = 4409;
        @DrawableRes
        public static final int ic_right_arrow_grey = 4410;
        @DrawableRes
        public static final int ic_right_gray = 4411;
        @DrawableRes
        public static final int ic_rotate = 4412;
        @DrawableRes
        public static final int ic_school_tmpty = 4413;
        @DrawableRes
        public static final int ic_search_black_24 = 4414;
        @DrawableRes
        public static final int ic_sel = 4415;
        @DrawableRes
        public static final int ic_splash_logo = 4416;
        @DrawableRes
        public static final int ic_star_class = 4417;
        @DrawableRes
        public static final int ic_un_sel = 4418;
        @DrawableRes
        public static final int ic_virtual_background_off = 4419;
        @DrawableRes
        public static final int ic_virtual_background_on = 4420;
        @DrawableRes
        public static final int icon = 4421;
        @DrawableRes
        public static final int icon_about_logo = 4422;
        @DrawableRes
        public static final int icon_again_arraw_right = 4423;
        @DrawableRes
        public static final int icon_ai_appointed_success = 4424;
        @DrawableRes
        public static final int icon_ai_right_trangle = 4425;
        @DrawableRes
        public static final int icon_arrow_down = 4426;
        @DrawableRes
        public static final int icon_arrow_down_black = 4427;
        @DrawableRes
        public static final int icon_arrow_right = 4428;
        @DrawableRes
        public static final int icon_arrow_right_blue = 4429;
        @DrawableRes
        public static final int icon_arrow_round = 4430;
        @DrawableRes
        public static final int icon_arrow_study_plan = 4431;
        @DrawableRes
        public static final int icon_arrow_study_plan_ar = 4432;
        @DrawableRes
        public static final int icon_arrow_up = 4433;
        @DrawableRes
        public static final int icon_arrow_up_black = 4434;
        @DrawableRes
        public static final int icon_audio_pause = 4435;
        @DrawableRes
        public static final int icon_audio_play = 4436;
        @DrawableRes
        public static final int icon_back_white = 4437;
        @DrawableRes
        public static final int icon_big_class_video = 4438;
        @DrawableRes
        public static final int icon_blue_annular = 4439;
        @DrawableRes
        public static final int icon_book_list_avatar = 4440;
        @DrawableRes
        public static final int icon_bottom_logo = 4441;
        @DrawableRes
        public static final int icon_bottom_triangle_green = 4442;
        @DrawableRes
        public static final int icon_bottom_triangle_red = 4443;
        @DrawableRes
        public static final int icon_bottom_triangle_yellow = 4444;
        @DrawableRes
        public static final int icon_box_black = 4445;
        @DrawableRes
        public static final int icon_box_black_open = 4446;
        @DrawableRes
        public static final int icon_box_blue = 4447;
        @DrawableRes
        public static final int icon_box_blue_open = 4448;
        @DrawableRes
        public static final int icon_box_purple = 4449;
        @DrawableRes
        public static final int icon_box_purple_open = 4450;
        @DrawableRes
        public static final int icon_btn_arrow_left = 4451;
        @DrawableRes
        public static final int icon_btn_arrow_right = 4452;
        @DrawableRes
        public static final int icon_call_tel = 4453;
        @DrawableRes
        public static final int icon_camera_status = 4454;
        @DrawableRes
        public static final int icon_card_close = 4455;
        @DrawableRes
        public static final int icon_cb_selected = 4456;
        @DrawableRes
        public static final int icon_chat_send_normal = 4457;
        @DrawableRes
        public static final int icon_chat_send_press = 4458;
        @DrawableRes
        public static final int icon_chat_useful_normal = 4459;
        @DrawableRes
        public static final int icon_chat_useful_press = 4460;
        @DrawableRes
        public static final int icon_check_green = 4461;
        @DrawableRes
        public static final int icon_checked = 4462;
        @DrawableRes
        public static final int icon_checked_left = 4463;
        @DrawableRes
        public static final int icon_class_help = 4464;
        @DrawableRes
        public static final int icon_class_information = 4465;
        @DrawableRes
        public static final int icon_class_spirit_bottom = 4466;
        @DrawableRes
        public static final int icon_classroom_star_yellow_full_screen = 4467;
        @DrawableRes
        public static final int icon_classroom_star_yellow_normal = 4468;
        @DrawableRes
        public static final int icon_clock_in = 4469;
        @DrawableRes
        public static final int icon_close_bespoke_time = 4470;
        @DrawableRes
        public static final int icon_close_black_without_circle = 4471;
        @DrawableRes
        public static final int icon_close_white = 4472;
        @DrawableRes
        public static final int icon_collect_no_teacher = 4473;
        @DrawableRes
        public static final int icon_collect_tea = 4474;
        @DrawableRes
        public static final int icon_dialog_close = 4475;
        @DrawableRes
        public static final int icon_dialog_substitute_arrow = 4476;
        @DrawableRes
        public static final int icon_editable = 4477;
        @DrawableRes
        public static final int icon_empty_content = 4478;
        @DrawableRes
        public static final int icon_encorner_back_btn = 4479;
        @DrawableRes
        public static final int icon_encorner_bg = 4480;
        @DrawableRes
        public static final int icon_encorner_cd_bg = 4481;
        @DrawableRes
        public static final int icon_encorner_jindu_head_img = 4482;
        @DrawableRes
        public static final int icon_encorner_liebiao_btn = 4483;
        @DrawableRes
        public static final int icon_encorner_main_pause_lottio = 4484;
        @DrawableRes
        public static final int icon_encorner_main_play_lottio = 4485;
        @DrawableRes
        public static final int icon_encorner_mini_next_btn = 4486;
        @DrawableRes
        public static final int icon_encorner_mini_play_btn = 4487;
        @DrawableRes
        public static final int icon_encorner_mini_play_img = 4488;
        @DrawableRes
        public static final int icon_encorner_mini_play_lot_img = 4489;
        @DrawableRes
        public static final int icon_encorner_mini_pre_btn = 4490;
        @DrawableRes
        public static final int icon_encorner_mini_short_exit = 4491;
        @DrawableRes
        public static final int icon_encorner_mini_short_play = 4492;
        @DrawableRes
        public static final int icon_encorner_mini_short_stop = 4493;
        @DrawableRes
        public static final int icon_encorner_mini_stop_img = 4494;
        @DrawableRes
        public static final int icon_encorner_next_btn = 4495;
        @DrawableRes
        public static final int icon_encorner_play_btn = 4496;
        @DrawableRes
        public static final int icon_encorner_pre_btn = 4497;
        @DrawableRes
        public static final int icon_encorner_seekbar_head_img = 4498;
        @DrawableRes
        public static final int icon_encorner_stop_btn = 4499;
        @DrawableRes
        public static final int icon_encorner_xunhuan_liebiao = 4500;
        @DrawableRes
        public static final int icon_encorner_xunhuan_one = 4501;
        @DrawableRes
        public static final int icon_eraser_normal = 4502;
        @DrawableRes
        public static final int icon_eraser_selected = 4503;
        @DrawableRes
        public static final int icon_exp_module_right_arrow = 4504;
        @DrawableRes
        public static final int icon_fail = 4505;
        @DrawableRes
        public static final int icon_float_frame_close = 4506;
        @DrawableRes
        public static final int icon_for_share = 4507;
        @DrawableRes
        public static final int icon_full_screen_mode = 4508;
        @DrawableRes
        public static final int icon_google = 4509;
        @DrawableRes
        public static final int icon_gray_close = 4510;
        @DrawableRes
        public static final int icon_harmony_menu_arrow = 4511;
        @DrawableRes
        public static final int icon_help = 4512;
        @DrawableRes
        public static final int icon_jc_dz = 4513;
        @DrawableRes
        public static final int icon_jc_xx = 4514;
        @DrawableRes
        public static final int icon_jc_zx = 4515;
        @DrawableRes
        public static final int icon_jc_zy = 4516;
        /**
         * As laid out, icon_last_n equals 4517 + n, so icon_last_3 is 4517 + 3 = 4520 and
         * icon_last_9 is 4526. That spacing is just where the entries happen to sit and nothing
         * enforces it. Index arithmetic on these values breaks as soon as an entry is added,
         * removed or moved inside the run.
         */
        @DrawableRes
        public static final int icon_last_0 = 4517;
        @DrawableRes
        public static final int icon_last_1 = 4518;
        @DrawableRes
        public static final int icon_last_2 = 4519;
        @DrawableRes
        public static final int icon_last_3 = 4520;
        @DrawableRes
        public static final int icon_last_4 = 4521;
        @DrawableRes
        public static final int icon_last_5 = 4522;
        @DrawableRes
        public static final int icon_last_6 = 4523;
        @DrawableRes
        public static final int icon_last_7 = 4524;
        @DrawableRes
        public static final int icon_last_8 = 4525;
        @DrawableRes
        public static final int icon_last_9 = 4526;
        @DrawableRes
        public static final int icon_mic_status = 4527;
        @DrawableRes
        public static final int icon_missed_clock_in = 4528;
        @DrawableRes
        public static final int icon_moments = 4529;
        @DrawableRes
        public static final int icon_msg = 4530;
        @DrawableRes
        public static final int icon_network_4gstatus = 4531;
        @DrawableRes
        public static final int icon_network_wifistatus = 4532;
        @DrawableRes
        public static final int icon_next_page = 4533;
        @DrawableRes
        public static final int icon_no_internet = 4534;
        @DrawableRes
        public static final int icon_no_writing = 4535;
        @DrawableRes
        public static final int icon_normal_mode = 4536;
        @DrawableRes
        public static final int icon_pdf_slider = 4537;
        @DrawableRes
        public static final int icon_pencil_normal = 4538;
        @DrawableRes
        public static final int icon_pencil_selected = 4539;
        @DrawableRes
        public static final int icon_pre_page = 4540;
        @DrawableRes
        public static final int icon_push_arrow = 4541;
        @DrawableRes
        public static final int icon_push_close = 4542;
        @DrawableRes
        public static final int icon_question_mark = 4543;
        @DrawableRes
        public static final int icon_qzone = 4544;
        @DrawableRes
        public static final int icon_rb_checked = 4545;
        @DrawableRes
        public static final int icon_rb_nocheck = 4546;
        @DrawableRes
        public static final int icon_recommed_tea = 4547;
        @DrawableRes
        public static final int icon_refresh_h5_material = 4548;
        @DrawableRes
        public static final int icon_regular_triangle = 4549;
        @DrawableRes
        public static final int icon_right_arrow = 4550;
        @DrawableRes
        public static final int icon_right_arrow_grey = 4551;
        @DrawableRes
        public static final int icon_right_more = 4552;
        @DrawableRes
        public static final int icon_screen = 4553;
        @DrawableRes
        public static final int icon_screened = 4554;
        @DrawableRes
        public static final int icon_seekbar_thumb = 4555;
        @DrawableRes
        public static final int icon_select = 4556;
        @DrawableRes
        public static final int icon_selected_radius = 4557;
        @DrawableRes
        public static final int icon_selected_radius_left = 4558;
        @DrawableRes
        public static final int icon_share_black = 4559;
        @DrawableRes
        public static final int icon_share_instagram = 4560;
        @DrawableRes
        public static final int icon_share_qq = 4561;
        @DrawableRes
        public static final int icon_share_snapchat = 4562;
        @DrawableRes
        public static final int icon_share_tiktok = 4563;
        @DrawableRes
        public static final int icon_share_twitter = 4564;
        /**
         * icon_share_wechat (4565), icon_wechat (4596) and icon_weixin (4598) are three different
         * constants. Swapping one name for another changes the value the caller receives.
         */
        @DrawableRes
        public static final int icon_share_wechat = 4565;
        @DrawableRes
        public static final int icon_share_white = 4566;
        @DrawableRes
        public static final int icon_spirit_text_bg_bottom = 4567;
        @DrawableRes
        public static final int icon_spirit_text_bg_left = 4568;
        @DrawableRes
        public static final int icon_star_other_tree = 4569;
        @DrawableRes
        public static final int icon_star_receive_myself = 4570;
        @DrawableRes
        public static final int icon_star_unselect_rtl = 4571;
        @DrawableRes
        public static final int icon_substitute_new_tea = 4572;
        @DrawableRes
        public static final int icon_substitute_new_tea_check = 4573;
        @DrawableRes
        public static final int icon_substitute_origin_tea = 4574;
        @DrawableRes
        public static final int icon_succ = 4575;
        @DrawableRes
        public static final int icon_task_last = 4576;
        @DrawableRes
        public static final int icon_task_next = 4577;
        @DrawableRes
        public static final int icon_testcourse_man_normal = 4578;
        @DrawableRes
        public static final int icon_testcourse_man_selected = 4579;
        @DrawableRes
        public static final int icon_testcourse_woman_normal = 4580;
        @DrawableRes
        public static final int icon_testcourse_woman_selected = 4581;
        @DrawableRes
        public static final int icon_upload_fail = 4582;
        /**
         * icon_upload_fail and icon_upload_fault are separate ids, 4582 and 4583, and so are
         * icon_upload_succ and icon_upload_succeed, 4586 and 4587. Similar names do not mean they
         * can be swapped.
         */
        @DrawableRes
        public static final int icon_upload_fault = 4583;
        @DrawableRes
        public static final int icon_upload_issue = 4584;
        @DrawableRes
        public static final int icon_upload_result_phone = 4585;
        @DrawableRes
        public static final int icon_upload_succ = 4586;
        @DrawableRes
        public static final int icon_upload_succeed = 4587;
        @DrawableRes
        public static final int icon_upload_time = 4588;
        @DrawableRes
        public static final int icon_video = 4589;
        @DrawableRes
        public static final int icon_video_fullscreen_enter = 4590;
        @DrawableRes
        public static final int icon_video_fullscreen_exit = 4591;
        @DrawableRes
        public static final int icon_video_start = 4592;
        @DrawableRes
        public static final int icon_voip_call = 4593;
        @DrawableRes
        public static final int icon_volume_max = 4594;
        @DrawableRes
        public static final int icon_volume_mute = 4595;
        @DrawableRes
        public static final int icon_wechat = 4596;
        @DrawableRes
        public static final int icon_weibo = 4597;
        @DrawableRes
        public static final int icon_weixin = 4598;
        @DrawableRes
        public static final int icon_yello_clock = 4599;
        @DrawableRes
        public static final int icon_youth_class_back = 4600;
        @DrawableRes
        public static final int icon_youth_closevideo = 4601;
        @DrawableRes
        public static final int icon_youth_large_video = 4602;
        @DrawableRes
        public static final int icon_youth_msg_close = 4603;
        @DrawableRes
        public static final int icon_youth_no_teacher = 4604;
        @DrawableRes
        public static final int icon_youth_star = 4605;
        @DrawableRes
        public static final int icon_youth_star_anim = 4606;
        /**
         * The volume levels start at _1, not _0. Level n maps to 4606 + n, for example 4606 + 2 =
         * 4608 for _2, and only while these three lines stay adjacent and in order.
         */
        @DrawableRes
        public static final int icon_youth_voice_volume_1 = 4607;
        @DrawableRes
        public static final int icon_youth_voice_volume_2 = 4608;
        @DrawableRes
        public static final int icon_youth_voice_volume_3 = 4609;
        @DrawableRes
        public static final int icon_zoom_out = 4610;
        @DrawableRes
        public static final int img_black_line = 4611;
        @DrawableRes
        public static final int img_countdown_bg = 4612;
        @DrawableRes
        public static final int img_countdown_bg_ltr = 4613;
        @DrawableRes
        public static final int img_default = 4614;
        @DrawableRes
        public static final int img_digit_bg = 4615;
        @DrawableRes
        public static final int img_digit_bg_pad = 4616;
        @DrawableRes
        public static final int img_empty_common = 4617;
        @DrawableRes
        public static final int img_open_stu_video = 4618;
        @DrawableRes
        public static final int img_stu_default = 4619;
        @DrawableRes
        public static final int img_triangular_arrow = 4620;
        @DrawableRes
        public static final int indeterminate_static = 4621;
        @DrawableRes
        public static final int layer_list_progress_drawable = 4622;
        @DrawableRes
        public static final int layer_list_progress_drawable_transparent = 4623;
        @DrawableRes
        public static final int leftbtn_dialog_selector = 4624;
        @DrawableRes
        public static final int level_report_right = 4625;
        @DrawableRes
        public static final int m3_appbar_background = 4626;
        @DrawableRes
        public static final int m3_avd_hide_password = 4627;
        @DrawableRes
        public static final int m3_avd_show_password = 4628;
        @DrawableRes
        public static final int m3_bottom_sheet_drag_handle = 4629;
        @DrawableRes
        public static final int m3_password_eye = 4630;
        @DrawableRes
        public static final int m3_popupmenu_background_overlay = 4631;
        @DrawableRes
        public static final int m3_radiobutton_ripple = 4632;
        @DrawableRes
        public static final int m3_selection_control_ripple = 4633;
        @DrawableRes
        public static final int m3_tabs_background = 4634;
        @DrawableRes
        public static final int m3_tabs_line_indicator = 4635;
        @DrawableRes
        public static final int m3_tabs_rounded_line_indicator = 4636;
        @DrawableRes
        public static final int m3_tabs_transparent_background = 4637;
        @DrawableRes
        public static final int material_cursor_drawable = 4638;
        @DrawableRes
        public static final int material_ic_calendar_black_24dp = 4639;
        @DrawableRes
        public static final int material_ic_clear_black_24dp = 4640;
        @DrawableRes
        public static final int material_ic_edit_black_24dp = 4641;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_left_black_24dp = 4642;
        /**
         * This is the highest value in the block. Adding a name after it continues the sequence at
         * 4644, while inserting one in the middle shifts every later value by one, and every
         * caller holding an inlined copy needs a rebuild.
         */
        @DrawableRes
        public static final int material_ic_keyboard_arrow_next_black_24dp = 4643;
    }

}
