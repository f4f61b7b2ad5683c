package com.gardenor.cocosclass;

import androidx.annotation.IdRes;

/**
 * Holds view ids only as compile-time constants. Each field is a static final int with a literal
 * value, so it is a constant expression. It can therefore appear in annotation arguments and in
 * switch case labels, which a field read at run time could not. The class is final and has no
 * instance members, so nothing here is meant to be subclassed or instantiated.
 */
public final class R2 {

    /**
     * Ids are listed in ascending order of their names by character code, and each value is one
     * more than the one before it. The first entry is 5235 and the last is 5621, which gives 5621
     * - 5235 + 1 = 387 distinct ids. Keep every value unique. Two names sharing a number would be
     * a duplicate case label in any switch that uses both, and a lookup by number would no longer
     * tell them apart.
     */
    public static final class id {

        @IdRes
        public static final int default_activity_button = 5235;
        @IdRes
        public static final int deltaRelative = 5236;
        @IdRes
        public static final int design_bottom_sheet = 5237;
        @IdRes
        public static final int design_menu_item_action_area = 5238;
        @IdRes
        public static final int design_menu_item_action_area_stub = 5239;
        @IdRes
        public static final int design_menu_item_text = 5240;
        @IdRes
        public static final int design_navigation_view = 5241;
        @IdRes
        public static final int dialog = 5242;
        @IdRes
        public static final int dialog_button = 5243;
        @IdRes
        public static final int dialog_like_explain_content = 5244;
        @IdRes
        public static final int dialog_like_explain_title = 5245;
        @IdRes
        public static final int dialogplus_content_container = 5246;
        @IdRes
        public static final int dialogplus_outmost_container = 5247;
        @IdRes
        public static final int disableHome = 5248;
        @IdRes
        public static final int disabled = 5249;
        @IdRes
        public static final int disjoint = 5250;
        @IdRes
        public static final int display_always = 5251;
        @IdRes
        public static final int divider = 5252;
        @IdRes
        public static final int divider_bottom = 5253;
        @IdRes
        public static final int divider_vertical = 5254;
        @IdRes
        public static final int down = 5255;
        @IdRes
        public static final int download_info_progress = 5256;
        @IdRes
        public static final int download_views = 5257;
        @IdRes
        public static final int download_views_stub = 5258;
        @IdRes
        public static final int dragAnticlockwise = 5259;
        @IdRes
        public static final int dragClockwise = 5260;
        @IdRes
        public static final int dragDown = 5261;
        @IdRes
        public static final int dragEnd = 5262;
        @IdRes
        public static final int dragLeft = 5263;
        @IdRes
        public static final int dragRight = 5264;
        @IdRes
        public static final int dragStart = 5265;
        @IdRes
        public static final int dragUp = 5266;
        @IdRes
        public static final int drag_indicator = 5267;
        @IdRes
        public static final int drop = 5268;
        @IdRes
        public static final int dropdown = 5269;
        @IdRes
        public static final int dropdown_menu = 5270;
        @IdRes
        public static final int easeIn = 5271;
        @IdRes
        public static final int easeInOut = 5272;
        @IdRes
        public static final int easeOut = 5273;
        @IdRes
        public static final int east = 5274;
        @IdRes
        public static final int edge = 5275;
        @IdRes
        public static final int edit_query = 5276;
        @IdRes
        public static final int edit_text_id = 5277;
        @IdRes
        public static final int elastic = 5278;
        @IdRes
        public static final int embed = 5279;
        @IdRes
        public static final int enable_service_text = 5280;
        @IdRes
        public static final int enabled = 5281;
        @IdRes
        public static final int end = 5282;
        @IdRes
        public static final int endToStart = 5283;
        @IdRes
        public static final int end_padder = 5284;
        @IdRes
        public static final int error_hint = 5285;
        @IdRes
        public static final int error_hint_img = 5286;
        @IdRes
        public static final int escape = 5287;
        @IdRes
        public static final int et_ac_loadbalance_url = 5288;
        @IdRes
        public static final int et_ac_url = 5289;
        @IdRes
        public static final int et_content = 5290;
        @IdRes
        public static final int et_h5_controller = 5291;
        @IdRes
        public static final int et_h5_source = 5292;
        @IdRes
        public static final int et_h5_url = 5293;
        @IdRes
        public static final int et_input_content = 5294;
        @IdRes
        public static final int et_java_server_url = 5295;
        @IdRes
        public static final int et_open_test = 5296;
        @IdRes
        public static final int et_openclass_id = 5297;
        @IdRes
        public static final int et_phone = 5298;
        @IdRes
        public static final int et_sdk = 5299;
        @IdRes
        public static final int et_server_url = 5300;
        @IdRes
        public static final int evaluate_edittext = 5301;
        @IdRes
        public static final int exo_ad_overlay = 5302;
        @IdRes
        public static final int exo_artwork = 5303;
        @IdRes
        public static final int exo_audio_track = 5304;
        @IdRes
        public static final int exo_basic_controls = 5305;
        @IdRes
        public static final int exo_bottom_bar = 5306;
        @IdRes
        public static final int exo_buffering = 5307;
        @IdRes
        public static final int exo_center_controls = 5308;
        @IdRes
        public static final int exo_check = 5309;
        @IdRes
        public static final int exo_content_frame = 5310;
        @IdRes
        public static final int exo_controller = 5311;
        @IdRes
        public static final int exo_controller_placeholder = 5312;
        @IdRes
        public static final int exo_controls_background = 5313;
        @IdRes
        public static final int exo_duration = 5314;
        @IdRes
        public static final int exo_error_message = 5315;
        @IdRes
        public static final int exo_extra_controls = 5316;
        @IdRes
        public static final int exo_extra_controls_scroll_view = 5317;
        @IdRes
        public static final int exo_ffwd = 5318;
        @IdRes
        public static final int exo_ffwd_with_amount = 5319;
        @IdRes
        public static final int exo_fullscreen = 5320;
        @IdRes
        public static final int exo_icon = 5321;
        @IdRes
        public static final int exo_main_text = 5322;
        @IdRes
        public static final int exo_minimal_controls = 5323;
        @IdRes
        public static final int exo_minimal_fullscreen = 5324;
        @IdRes
        public static final int exo_next = 5325;
        @IdRes
        public static final int exo_overflow_hide = 5326;
        @IdRes
        public static final int exo_overflow_show = 5327;
        @IdRes
        public static final int exo_overlay = 5328;
        @IdRes
        public static final int exo_pause = 5329;
        @IdRes
        public static final int exo_play = 5330;
        @IdRes
        public static final int exo_play_pause = 5331;
        @IdRes
        public static final int exo_playback_speed = 5332;
        @IdRes
        public static final int exo_position = 5333;
        @IdRes
        public static final int exo_prev = 5334;
        @IdRes
        public static final int exo_progress = 5335;
        @IdRes
        public static final int exo_progress_placeholder = 5336;
        @IdRes
        public static final int exo_repeat_toggle = 5337;
        @IdRes
        public static final int exo_rew = 5338;
        @IdRes
        public static final int exo_rew_with_amount = 5339;
        @IdRes
        public static final int exo_settings = 5340;
        @IdRes
        public static final int exo_settings_listview = 5341;
        @IdRes
        public static final int exo_shuffle = 5342;
        @IdRes
        public static final int exo_shutter = 5343;
        @IdRes
        public static final int exo_sub_text = 5344;
        @IdRes
        public static final int exo_subtitle = 5345;
        @IdRes
        public static final int exo_subtitles = 5346;
        @IdRes
        public static final int exo_text = 5347;
        @IdRes
        public static final int exo_time = 5348;
        @IdRes
        public static final int exo_track_selection_view = 5349;
        @IdRes
        public static final int exo_vr = 5350;
        @IdRes
        public static final int expand_activities_button = 5351;
        @IdRes
        public static final int expanded_menu = 5352;
        @IdRes
        public static final int fade = 5353;
        @IdRes
        public static final int fav_content = 5354;
        @IdRes
        public static final int fav_top = 5355;
        @IdRes
        public static final int fill = 5356;
        @IdRes
        public static final int fillCenter = 5357;
        @IdRes
        public static final int fillEnd = 5358;
        @IdRes
        public static final int fillStart = 5359;
        @IdRes
        public static final int fill_horizontal = 5360;
        @IdRes
        public static final int fill_vertical = 5361;
        @IdRes
        public static final int filled = 5362;
        @IdRes
        public static final int fit = 5363;
        @IdRes
        public static final int fitCenter = 5364;
        @IdRes
        public static final int fitEnd = 5365;
        @IdRes
        public static final int fitStart = 5366;
        @IdRes
        public static final int fitXY = 5367;
        @IdRes
        public static final int fixed = 5368;
        @IdRes
        public static final int fixed_height = 5369;
        @IdRes
        public static final int fixed_width = 5370;
        @IdRes
        public static final int fl_close_rank_click_delegate = 5371;
        @IdRes
        public static final int fl_cocos = 5372;
        @IdRes
        public static final int fl_connect_kefu = 5373;
        @IdRes
        public static final int fl_h5 = 5374;
        @IdRes
        public static final int fl_icon = 5375;
        @IdRes
        public static final int fl_stu_infoview = 5376;
        @IdRes
        public static final int fl_video = 5377;
        @IdRes
        public static final int flip = 5378;
        @IdRes
        public static final int floating = 5379;
        @IdRes
        public static final int forever = 5380;
        @IdRes
        public static final int fragment_container_view_tag = 5381;
        @IdRes
        public static final int frost = 5382;
        @IdRes
        public static final int fullscreen_header = 5383;
        @IdRes
        public static final int ghost_view = 5384;
        @IdRes
        public static final int ghost_view_holder = 5385;
        @IdRes
        public static final int giveup = 5386;
        @IdRes
        public static final int glide_custom_view_target_tag = 5387;
        @IdRes
        public static final int gone = 5388;
        @IdRes
        public static final int group_divider = 5389;
        @IdRes
        public static final int guideline = 5390;
        @IdRes
        public static final int guideline_30 = 5391;
        @IdRes
        public static final int guideline_70 = 5392;
        @IdRes
        public static final int guideline_90 = 5393;
        @IdRes
        public static final int gv_msg = 5394;
        @IdRes
        public static final int gv_video = 5395;
        @IdRes
        public static final int gv_voice = 5396;
        @IdRes
        public static final int h5_area = 5397;
        @IdRes
        public static final int h5_area_card = 5398;
        @IdRes
        public static final int h5_container = 5399;
        @IdRes
        public static final int h5_controller_layout = 5400;
        @IdRes
        public static final int hardware = 5401;
        @IdRes
        public static final int header_title = 5402;
        @IdRes
        public static final int hide_ime_id = 5403;
        @IdRes
        public static final int hms_message_text = 5404;
        @IdRes
        public static final int hms_progress_bar = 5405;
        @IdRes
        public static final int hms_progress_text = 5406;
        @IdRes
        public static final int home = 5407;
        @IdRes
        public static final int homeAsUp = 5408;
        @IdRes
        public static final int hongbao_bg = 5409;
        @IdRes
        public static final int honorRequest = 5410;
        @IdRes
        public static final int horizontal = 5411;
        @IdRes
        public static final int horizontal_only = 5412;
        @IdRes
        public static final int icon = 5413;
        @IdRes
        public static final int icon_group = 5414;
        @IdRes
        public static final int icon_only = 5415;
        @IdRes
        public static final int icon_play = 5416;
        @IdRes
        public static final int ifRoom = 5417;
        @IdRes
        public static final int ignore = 5418;
        @IdRes
        public static final int ignoreRequest = 5419;
        @IdRes
        public static final int im_close_stu = 5420;
        @IdRes
        public static final int im_stu_voice = 5421;
        @IdRes
        public static final int im_tea_voice = 5422;
        @IdRes
        public static final int im_tools_icon = 5423;
        @IdRes
        public static final int im_upload_status = 5424;
        @IdRes
        public static final int image = 5425;
        @IdRes
        public static final int imageView = 5426;
        @IdRes
        public static final int image_card_root = 5427;
        @IdRes
        public static final int image_view_crop = 5428;
        @IdRes
        public static final int image_view_logo = 5429;
        @IdRes
        public static final int image_view_state_aspect_ratio = 5430;
        @IdRes
        public static final int image_view_state_rotate = 5431;
        @IdRes
        public static final int image_view_state_scale = 5432;
        @IdRes
        public static final int img = 5433;
        @IdRes
        public static final int imgBack = 5434;
        @IdRes
        public static final int imgCameraClose = 5435;
        @IdRes
        public static final int imgCloseCamera = 5436;
        @IdRes
        public static final int imgFeedback = 5437;
        @IdRes
        public static final int imgMic = 5438;
        @IdRes
        public static final int imgQuestion = 5439;
        @IdRes
        public static final int imgRefreshH5 = 5440;
        @IdRes
        public static final int imgRotate = 5441;
        @IdRes
        public static final int imgStar = 5442;
        @IdRes
        public static final int imgVirtualBackground = 5443;
        @IdRes
        public static final int img_list = 5444;
        @IdRes
        public static final int img_tea_no_enter = 5445;
        @IdRes
        public static final int immediateStop = 5446;
        @IdRes
        public static final int included = 5447;
        @IdRes
        public static final int indeterminate = 5448;
        @IdRes
        public static final int info = 5449;
        @IdRes
        public static final int inline = 5450;
        @IdRes
        public static final int invisible = 5451;
        @IdRes
        public static final int inward = 5452;
        @IdRes
        public static final int italic = 5453;
        @IdRes
        public static final int item1 = 5454;
        @IdRes
        public static final int item2 = 5455;
        @IdRes
        public static final int item3 = 5456;
        @IdRes
        public static final int item4 = 5457;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 5458;
        @IdRes
        public static final int iv_acguide_back = 5459;
        @IdRes
        public static final int iv_back = 5460;
        @IdRes
        public static final int iv_background = 5461;
        @IdRes
        public static final int iv_bg = 5462;
        @IdRes
        public static final int iv_close_cover = 5463;
        @IdRes
        public static final int iv_close_wv = 5464;
        @IdRes
        public static final int iv_cocos_preview_countdown_pillar_left = 5465;
        @IdRes
        public static final int iv_cocos_preview_countdown_pillar_right = 5466;
        @IdRes
        public static final int iv_colon = 5467;
        @IdRes
        public static final int iv_cover = 5468;
        @IdRes
        public static final int iv_dialog_top = 5469;
        @IdRes
        public static final int iv_elf_system = 5470;
        @IdRes
        public static final int iv_entrance_show = 5471;
        @IdRes
        public static final int iv_goto_page = 5472;
        @IdRes
        public static final int iv_group_arrow = 5473;
        @IdRes
        public static final int iv_guide_img = 5474;
        @IdRes
        public static final int iv_icon = 5475;
        @IdRes
        public static final int iv_img = 5476;
        @IdRes
        public static final int iv_left = 5477;
        @IdRes
        public static final int iv_left_top = 5478;
        @IdRes
        public static final int iv_loading_anim = 5479;
        @IdRes
        public static final int iv_mic_avatar = 5480;
        @IdRes
        public static final int iv_mic_inner_anim = 5481;
        @IdRes
        public static final int iv_mic_outer_anim = 5482;
        @IdRes
        public static final int iv_msg_close = 5483;
        @IdRes
        public static final int iv_new_tea_avatar = 5484;
        @IdRes
        public static final int iv_open_mic = 5485;
        @IdRes
        public static final int iv_open_msg = 5486;
        @IdRes
        public static final int iv_open_video = 5487;
        @IdRes
        public static final int iv_origin_tea_avatar = 5488;
        @IdRes
        public static final int iv_pic = 5489;
        @IdRes
        public static final int iv_playing_indicator = 5490;
        @IdRes
        public static final int iv_point_how = 5491;
        @IdRes
        public static final int iv_point_meaning = 5492;
        @IdRes
        public static final int iv_point_purpose = 5493;
        @IdRes
        public static final int iv_point_support = 5494;
        @IdRes
        public static final int iv_right = 5495;
        @IdRes
        public static final int iv_right_bottom = 5496;
        @IdRes
        public static final int iv_spirit_bottom = 5497;
        @IdRes
        public static final int iv_spirit_text_bg = 5498;
        @IdRes
        public static final int iv_star = 5499;
        @IdRes
        public static final int iv_substitute_arrow = 5500;
        @IdRes
        public static final int iv_substitute_check = 5501;
        @IdRes
        public static final int iv_tab_icon = 5502;
        @IdRes
        public static final int iv_tea_avatar = 5503;
        @IdRes
        public static final int iv_tip_icon = 5504;
        @IdRes
        public static final int iv_toast_bg = 5505;
        @IdRes
        public static final int iv_upload_issue = 5506;
        @IdRes
        public static final int iv_vinyl_background = 5507;
        @IdRes
        public static final int iv_vinyl_disc = 5508;
        @IdRes
        public static final int iv_vinyl_texiao = 5509;
        @IdRes
        public static final int jumpToEnd = 5510;
        @IdRes
        public static final int jumpToStart = 5511;
        @IdRes
        public static final int labeled = 5512;
        @IdRes
        public static final int large = 5513;
        @IdRes
        public static final int layer_large_video = 5514;
        @IdRes
        public static final int layout = 5515;
        @IdRes
        public static final int layout_aspect_ratio = 5516;
        @IdRes
        public static final int layout_auto_substitute = 5517;
        @IdRes
        public static final int layout_center = 5518;
        @IdRes
        public static final int layout_controls = 5519;
        @IdRes
        public static final int layout_header = 5520;
        @IdRes
        public static final int layout_info = 5521;
        @IdRes
        public static final int layout_lyrics = 5522;
        @IdRes
        public static final int layout_mini_player = 5523;
        @IdRes
        public static final int layout_play_progress = 5524;
        @IdRes
        public static final int layout_rotate_wheel = 5525;
        @IdRes
        public static final int layout_scale_wheel = 5526;
        @IdRes
        public static final int layout_stu_on_wall = 5527;
        @IdRes
        public static final int left = 5528;
        @IdRes
        public static final int leftToRight = 5529;
        @IdRes
        public static final int legacy = 5530;
        @IdRes
        public static final int light = 5531;
        @IdRes
        public static final int line = 5532;
        @IdRes
        public static final int line1 = 5533;
        @IdRes
        public static final int line3 = 5534;
        @IdRes
        public static final int linear = 5535;
        @IdRes
        public static final int link_error = 5536;
        @IdRes
        public static final int link_error_stub = 5537;
        @IdRes
        public static final int listMode = 5538;
        @IdRes
        public static final int list_item = 5539;
        @IdRes
        public static final int ll_ani_yes = 5540;
        @IdRes
        public static final int ll_baddevice_tip = 5541;
        @IdRes
        public static final int ll_base = 5542;
        @IdRes
        public static final int ll_bottom = 5543;
        @IdRes
        public static final int ll_cb_remind = 5544;
        @IdRes
        public static final int ll_content = 5545;
        @IdRes
        public static final int ll_countdown = 5546;
        @IdRes
        public static final int ll_downacpdf_pop = 5547;
        @IdRes
        public static final int ll_fullscreen_tools = 5548;
        @IdRes
        public static final int ll_guide_info = 5549;
        @IdRes
        public static final int ll_overlay = 5550;
        @IdRes
        public static final int ll_popup = 5551;
        @IdRes
        public static final int ll_progress = 5552;
        @IdRes
        public static final int ll_tap = 5553;
        @IdRes
        public static final int ll_title = 5554;
        @IdRes
        public static final int ll_title_end = 5555;
        @IdRes
        public static final int ll_title_normal = 5556;
        @IdRes
        public static final int ll_title_start = 5557;
        @IdRes
        public static final int ll_toast = 5558;
        @IdRes
        public static final int ll_tools = 5559;
        @IdRes
        public static final int ll_tools_h5 = 5560;
        @IdRes
        public static final int ll_volume_call = 5561;
        @IdRes
        public static final int ll_volume_music = 5562;
        @IdRes
        public static final int ll_word_top = 5563;
        @IdRes
        public static final int llytStarZone = 5564;
        @IdRes
        public static final int load_more_load_complete_view = 5565;
        @IdRes
        public static final int load_more_load_end_view = 5566;
        @IdRes
        public static final int load_more_load_fail_view = 5567;
        @IdRes
        public static final int load_more_loading_view = 5568;
        @IdRes
        public static final int loading_animation_stub = 5569;
        @IdRes
        public static final int loading_progress = 5570;
        @IdRes
        public static final int loading_text = 5571;
        @IdRes
        public static final int lottie_anim = 5572;
        @IdRes
        public static final int lottie_layer_name = 5573;
        @IdRes
        public static final int lv_msg = 5574;
        /**
         * A digit sorts before any letter, so this name falls ahead of the mBtn entries and takes
         * 5575. The ordering follows raw character codes, not dictionary order.
         */
        @IdRes
        public static final int m3_side_sheet = 5575;
        @IdRes
        public static final int mBtnAsr = 5576;
        @IdRes
        public static final int mBtnChoice = 5577;
        @IdRes
        public static final int mBtnPK = 5578;
        @IdRes
        public static final int mCardViewVideo = 5579;
        @IdRes
        public static final int mClCountdown = 5580;
        @IdRes
        public static final int mFlRoot = 5581;
        @IdRes
        public static final int mIBtRotate = 5582;
        @IdRes
        public static final int mIBtnClose = 5583;
        @IdRes
        public static final int mIvArrow = 5584;
        @IdRes
        public static final int mIvBack = 5585;
        @IdRes
        public static final int mIvBg = 5586;
        @IdRes
        public static final int mIvClose = 5587;
        @IdRes
        public static final int mIvFinish = 5588;
        @IdRes
        public static final int mIvPic = 5589;
        @IdRes
        public static final int mIvRight = 5590;
        @IdRes
        public static final int mIvTitle = 5591;
        @IdRes
        public static final int mIvWord = 5592;
        @IdRes
        public static final int mIvWordClose = 5593;
        @IdRes
        public static final int mLayoutVideoContainer = 5594;
        @IdRes
        public static final int mLlTopRoot = 5595;
        @IdRes
        public static final int mLottieView = 5596;
        @IdRes
        public static final int mLottieViewProgress = 5597;
        @IdRes
        public static final int mLv = 5598;
        @IdRes
        public static final int mPb = 5599;
        @IdRes
        public static final int mRlItem = 5600;
        @IdRes
        public static final int mRlLayout = 5601;
        @IdRes
        public static final int mRlTopRoot = 5602;
        @IdRes
        public static final int mSwitchDebug = 5603;
        @IdRes
        public static final int mSwitchEnterHomework = 5604;
        @IdRes
        public static final int mSwitchEnterclass = 5605;
        @IdRes
        public static final int mSwitchExitClass = 5606;
        @IdRes
        public static final int mTvCancel = 5607;
        @IdRes
        public static final int mTvCountdownDesc = 5608;
        @IdRes
        public static final int mTvLanguage = 5609;
        @IdRes
        public static final int mTvOk = 5610;
        @IdRes
        public static final int mTvTitle = 5611;
        @IdRes
        public static final int mTvWordPhonemes = 5612;
        @IdRes
        public static final int mTvWordText = 5613;
        @IdRes
        public static final int mVOIPSwitchDebug = 5614;
        /**
         * This name and the next differ only in the case of one letter. They are separate
         * identifiers with separate values, 5615 here and 5616 below. Mixing them up binds the
         * other view without any compiler error, because both are valid ints of the same kind.
         */
        @IdRes
        public static final int mWebView = 5615;
        /**
         * The uppercase letter sorts before its lowercase form, so the name with 'V' comes first
         * and this one follows with the next number.
         */
        @IdRes
        public static final int mWebview = 5616;
        /**
         * The underscore has a higher character code than any uppercase letter, so m_ names follow
         * all mW names. They also sort before the lowercase "ma" names further down.
         */
        @IdRes
        public static final int m_tv_minutes = 5617;
        @IdRes
        public static final int m_tv_seconds = 5618;
        @IdRes
        public static final int marquee = 5619;
        @IdRes
        public static final int masked = 5620;
        /**
         * This is the highest value in the table. A new id appended after it in name order would
         * take 5622 and leave all existing numbers unchanged, so no inlined copy elsewhere goes
         * stale.
         */
        @IdRes
        public static final int match_constraint = 5621;
    }

}
