package com.gardenor.community;

import androidx.annotation.IdRes;

/**
 * Holds int constants only and declares no methods. Each field is static final with a literal
 * initializer, so it is a compile-time constant. javac copies the number into every class that
 * reads it, so a changed value takes effect only in classes compiled again against this one.
 */
public final class R2 {
	/**
	 * This class holds 387 ids running without gaps from 5136 to 5522 (5522 - 5136 + 1 = 387).
	 * Each value is one more than the one above it, and no two fields share a value.
	 */
	public static final class id {

		@IdRes
		public static final int design_menu_item_text = 5136;

		@IdRes
		public static final int design_navigation_view = 5137;

		@IdRes
		public static final int dialog = 5138;

		@IdRes
		public static final int dialog_button = 5139;

		@IdRes
		public static final int dialogplus_content_container = 5140;

		@IdRes
		public static final int dialogplus_outmost_container = 5141;

		/**
		 * Names are ordered by character code, so uppercase letters sort before lowercase.
		 * disableHome (H = 72) therefore comes before disabled (d = 100), and the values follow
		 * that order (5142, 5143). Adding a name in its sorted place and keeping the values
		 * without gaps would move every value after it up by one.
		 */
		@IdRes
		public static final int disableHome = 5142;

		@IdRes
		public static final int disabled = 5143;

		@IdRes
		public static final int disjoint = 5144;

		@IdRes
		public static final int display_always = 5145;

		@IdRes
		public static final int divider = 5146;

		@IdRes
		public static final int divider_bottom = 5147;

		@IdRes
		public static final int divider_vertical = 5148;

		@IdRes
		public static final int down = 5149;

		@IdRes
		public static final int downLoadingView = 5150;

		@IdRes
		public static final int download_info_progress = 5151;

		@IdRes
		public static final int download_views = 5152;

		@IdRes
		public static final int download_views_stub = 5153;

		@IdRes
		public static final int dragAnticlockwise = 5154;

		@IdRes
		public static final int dragClockwise = 5155;

		@IdRes
		public static final int dragDown = 5156;

		@IdRes
		public static final int dragEnd = 5157;

		@IdRes
		public static final int dragLeft = 5158;

		@IdRes
		public static final int dragRight = 5159;

		@IdRes
		public static final int dragStart = 5160;

		@IdRes
		public static final int dragUp = 5161;

		@IdRes
		public static final int drag_indicator = 5162;

		@IdRes
		public static final int drop = 5163;

		@IdRes
		public static final int dropdown = 5164;

		@IdRes
		public static final int dropdown_menu = 5165;

		@IdRes
		public static final int easeIn = 5166;

		@IdRes
		public static final int easeInOut = 5167;

		@IdRes
		public static final int easeOut = 5168;

		@IdRes
		public static final int east = 5169;

		@IdRes
		public static final int edge = 5170;

		@IdRes
		public static final int edit_query = 5171;

		@IdRes
		public static final int edit_text_id = 5172;

		@IdRes
		public static final int elastic = 5173;

		@IdRes
		public static final int embed = 5174;

		@IdRes
		public static final int enable_service_text = 5175;

		@IdRes
		public static final int enabled = 5176;

		@IdRes
		public static final int end = 5177;

		/**
		 * '_' (95) sorts after uppercase 'T' (84) but before lowercase letters. So endToStart
		 * takes 5177 + 1 = 5178 and end_padder takes 5179.
		 */
		@IdRes
		public static final int endToStart = 5178;

		@IdRes
		public static final int end_padder = 5179;

		@IdRes
		public static final int error_hint = 5180;

		@IdRes
		public static final int error_hint_img = 5181;

		@IdRes
		public static final int escape = 5182;

		@IdRes
		public static final int et_ac_loadbalance_url = 5183;

		@IdRes
		public static final int et_ac_url = 5184;

		@IdRes
		public static final int et_content = 5185;

		@IdRes
		public static final int et_h5_controller = 5186;

		@IdRes
		public static final int et_h5_source = 5187;

		@IdRes
		public static final int et_h5_url = 5188;

		@IdRes
		public static final int et_input_content = 5189;

		@IdRes
		public static final int et_java_server_url = 5190;

		@IdRes
		public static final int et_open_test = 5191;

		@IdRes
		public static final int et_openclass_id = 5192;

		@IdRes
		public static final int et_phone = 5193;

		@IdRes
		public static final int et_sdk = 5194;

		@IdRes
		public static final int et_server_url = 5195;

		@IdRes
		public static final int evaluate_edittext = 5196;

		@IdRes
		public static final int event_adapter_root = 5197;

		@IdRes
		public static final int exo_ad_overlay = 5198;

		@IdRes
		public static final int exo_artwork = 5199;

		@IdRes
		public static final int exo_audio_track = 5200;

		@IdRes
		public static final int exo_basic_controls = 5201;

		@IdRes
		public static final int exo_bottom_bar = 5202;

		@IdRes
		public static final int exo_buffering = 5203;

		@IdRes
		public static final int exo_center_controls = 5204;

		@IdRes
		public static final int exo_check = 5205;

		@IdRes
		public static final int exo_content_frame = 5206;

		@IdRes
		public static final int exo_controller = 5207;

		@IdRes
		public static final int exo_controller_placeholder = 5208;

		@IdRes
		public static final int exo_controls_background = 5209;

		@IdRes
		public static final int exo_duration = 5210;

		@IdRes
		public static final int exo_error_message = 5211;

		@IdRes
		public static final int exo_extra_controls = 5212;

		@IdRes
		public static final int exo_extra_controls_scroll_view = 5213;

		@IdRes
		public static final int exo_ffwd = 5214;

		@IdRes
		public static final int exo_ffwd_with_amount = 5215;

		@IdRes
		public static final int exo_fullscreen = 5216;

		@IdRes
		public static final int exo_icon = 5217;

		@IdRes
		public static final int exo_main_text = 5218;

		@IdRes
		public static final int exo_minimal_controls = 5219;

		@IdRes
		public static final int exo_minimal_fullscreen = 5220;

		@IdRes
		public static final int exo_next = 5221;

		@IdRes
		public static final int exo_overflow_hide = 5222;

		@IdRes
		public static final int exo_overflow_show = 5223;

		@IdRes
		public static final int exo_overlay = 5224;

		@IdRes
		public static final int exo_pause = 5225;

		@IdRes
		public static final int exo_play = 5226;

		@IdRes
		public static final int exo_play_pause = 5227;

		@IdRes
		public static final int exo_playback_speed = 5228;

		@IdRes
		public static final int exo_position = 5229;

		@IdRes
		public static final int exo_prev = 5230;

		@IdRes
		public static final int exo_progress = 5231;

		@IdRes
		public static final int exo_progress_placeholder = 5232;

		@IdRes
		public static final int exo_repeat_toggle = 5233;

		@IdRes
		public static final int exo_rew = 5234;

		@IdRes
		public static final int exo_rew_with_amount = 5235;

		@IdRes
		public static final int exo_settings = 5236;

		@IdRes
		public static final int exo_settings_listview = 5237;

		@IdRes
		public static final int exo_shuffle = 5238;

		@IdRes
		public static final int exo_shutter = 5239;

		@IdRes
		public static final int exo_sub_text = 5240;

		@IdRes
		public static final int exo_subtitle = 5241;

		@IdRes
		public static final int exo_subtitles = 5242;

		@IdRes
		public static final int exo_text = 5243;

		@IdRes
		public static final int exo_time = 5244;

		@IdRes
		public static final int exo_track_selection_view = 5245;

		@IdRes
		public static final int exo_vr = 5246;

		@IdRes
		public static final int expand_activities_button = 5247;

		@IdRes
		public static final int expanded_menu = 5248;

		@IdRes
		public static final int fade = 5249;

		@IdRes
		public static final int fav_content = 5250;

		@IdRes
		public static final int fav_top = 5251;

		@IdRes
		public static final int fill = 5252;

		@IdRes
		public static final int fillCenter = 5253;

		@IdRes
		public static final int fillEnd = 5254;

		@IdRes
		public static final int fillStart = 5255;

		@IdRes
		public static final int fill_horizontal = 5256;

		@IdRes
		public static final int fill_vertical = 5257;

		@IdRes
		public static final int filled = 5258;

		@IdRes
		public static final int fit = 5259;

		@IdRes
		public static final int fitCenter = 5260;

		@IdRes
		public static final int fitEnd = 5261;

		@IdRes
		public static final int fitStart = 5262;

		@IdRes
		public static final int fitXY = 5263;

		@IdRes
		public static final int fixed = 5264;

		@IdRes
		public static final int fixed_height = 5265;

		@IdRes
		public static final int fixed_width = 5266;

		@IdRes
		public static final int fl_close_rank_click_delegate = 5267;

		@IdRes
		public static final int fl_connect_kefu = 5268;

		@IdRes
		public static final int fl_icon = 5269;

		@IdRes
		public static final int fl_iv_container = 5270;

		@IdRes
		public static final int fl_video = 5271;

		@IdRes
		public static final int flip = 5272;

		@IdRes
		public static final int floating = 5273;

		@IdRes
		public static final int forever = 5274;

		@IdRes
		public static final int fragment_container_view_tag = 5275;

		@IdRes
		public static final int frost = 5276;

		@IdRes
		public static final int fullscreen_header = 5277;

		@IdRes
		public static final int ghost_view = 5278;

		@IdRes
		public static final int ghost_view_holder = 5279;

		@IdRes
		public static final int giveup = 5280;

		@IdRes
		public static final int glide_custom_view_target_tag = 5281;

		/**
		 * This is an id (5282), not the visibility flag View.GONE (8). Passing it to setVisibility
		 * would not hide a view.
		 */
		@IdRes
		public static final int gone = 5282;

		@IdRes
		public static final int group_divider = 5283;

		@IdRes
		public static final int guideline = 5284;

		@IdRes
		public static final int gv_msg = 5285;

		@IdRes
		public static final int gv_video = 5286;

		@IdRes
		public static final int gv_voice = 5287;

		@IdRes
		public static final int h5_container = 5288;

		@IdRes
		public static final int h5_controller_layout = 5289;

		@IdRes
		public static final int hardware = 5290;

		@IdRes
		public static final int header_title = 5291;

		@IdRes
		public static final int hide_ime_id = 5292;

		@IdRes
		public static final int hms_message_text = 5293;

		@IdRes
		public static final int hms_progress_bar = 5294;

		@IdRes
		public static final int hms_progress_text = 5295;

		@IdRes
		public static final int home = 5296;

		@IdRes
		public static final int homeAsUp = 5297;

		@IdRes
		public static final int hongbao_bg = 5298;

		@IdRes
		public static final int honorRequest = 5299;

		@IdRes
		public static final int horizontal = 5300;

		@IdRes
		public static final int horizontal_only = 5301;

		@IdRes
		public static final int icon = 5302;

		@IdRes
		public static final int icon_group = 5303;

		@IdRes
		public static final int icon_only = 5304;

		@IdRes
		public static final int icon_play = 5305;

		@IdRes
		public static final int ifRoom = 5306;

		@IdRes
		public static final int ignore = 5307;

		@IdRes
		public static final int ignoreRequest = 5308;

		@IdRes
		public static final int im_upload_status = 5309;

		@IdRes
		public static final int image = 5310;

		@IdRes
		public static final int imageView = 5311;

		@IdRes
		public static final int image_card_root = 5312;

		@IdRes
		public static final int image_view_crop = 5313;

		@IdRes
		public static final int image_view_logo = 5314;

		@IdRes
		public static final int image_view_state_aspect_ratio = 5315;

		@IdRes
		public static final int image_view_state_rotate = 5316;

		@IdRes
		public static final int image_view_state_scale = 5317;

		@IdRes
		public static final int img = 5318;

		@IdRes
		public static final int imgCameraClose = 5319;

		@IdRes
		public static final int imgCloseCamera = 5320;

		@IdRes
		public static final int imgMic = 5321;

		@IdRes
		public static final int imgRotate = 5322;

		@IdRes
		public static final int imgStar = 5323;

		@IdRes
		public static final int imgVirtualBackground = 5324;

		@IdRes
		public static final int img_list = 5325;

		@IdRes
		public static final int img_tea_no_enter = 5326;

		@IdRes
		public static final int immediateStop = 5327;

		@IdRes
		public static final int included = 5328;

		@IdRes
		public static final int indeterminate = 5329;

		@IdRes
		public static final int info = 5330;

		@IdRes
		public static final int inline = 5331;

		/**
		 * This is an id (5332), not View.INVISIBLE (4). The name matches the flag but the number
		 * does not.
		 */
		@IdRes
		public static final int invisible = 5332;

		@IdRes
		public static final int inward = 5333;

		@IdRes
		public static final int italic = 5334;

		@IdRes
		public static final int item1 = 5335;

		@IdRes
		public static final int item2 = 5336;

		@IdRes
		public static final int item3 = 5337;

		@IdRes
		public static final int item4 = 5338;

		@IdRes
		public static final int item_touch_helper_previous_elevation = 5339;

		@IdRes
		public static final int iv_acguide_back = 5340;

		@IdRes
		public static final int iv_arrow = 5341;

		@IdRes
		public static final int iv_back = 5342;

		@IdRes
		public static final int iv_background = 5343;

		@IdRes
		public static final int iv_bg = 5344;

		@IdRes
		public static final int iv_close_cover = 5345;

		@IdRes
		public static final int iv_close_wv = 5346;

		@IdRes
		public static final int iv_cover = 5347;

		@IdRes
		public static final int iv_dialog_top = 5348;

		@IdRes
		public static final int iv_elf_system = 5349;

		@IdRes
		public static final int iv_entrance_show = 5350;

		@IdRes
		public static final int iv_goto_page = 5351;

		@IdRes
		public static final int iv_group_arrow = 5352;

		@IdRes
		public static final int iv_guide_img = 5353;

		@IdRes
		public static final int iv_icon = 5354;

		@IdRes
		public static final int iv_img = 5355;

		@IdRes
		public static final int iv_left = 5356;

		@IdRes
		public static final int iv_loading_anim = 5357;

		@IdRes
		public static final int iv_mic_avatar = 5358;

		@IdRes
		public static final int iv_mic_inner_anim = 5359;

		@IdRes
		public static final int iv_mic_outer_anim = 5360;

		@IdRes
		public static final int iv_msg_close = 5361;

		@IdRes
		public static final int iv_open_mic = 5362;

		@IdRes
		public static final int iv_open_msg = 5363;

		@IdRes
		public static final int iv_open_video = 5364;

		@IdRes
		public static final int iv_pic = 5365;

		@IdRes
		public static final int iv_playing_indicator = 5366;

		@IdRes
		public static final int iv_point_how = 5367;

		@IdRes
		public static final int iv_point_meaning = 5368;

		@IdRes
		public static final int iv_point_purpose = 5369;

		@IdRes
		public static final int iv_point_support = 5370;

		@IdRes
		public static final int iv_right = 5371;

		@IdRes
		public static final int iv_star = 5372;

		@IdRes
		public static final int iv_tab_icon = 5373;

		@IdRes
		public static final int iv_tea_avatar = 5374;

		@IdRes
		public static final int iv_tip_icon = 5375;

		@IdRes
		public static final int iv_toast_bg = 5376;

		@IdRes
		public static final int iv_upload_issue = 5377;

		@IdRes
		public static final int iv_vinyl_background = 5378;

		@IdRes
		public static final int iv_vinyl_disc = 5379;

		@IdRes
		public static final int iv_vinyl_texiao = 5380;

		@IdRes
		public static final int jumpToEnd = 5381;

		@IdRes
		public static final int jumpToStart = 5382;

		@IdRes
		public static final int labeled = 5383;

		@IdRes
		public static final int large = 5384;

		@IdRes
		public static final int layout = 5385;

		@IdRes
		public static final int layout_aspect_ratio = 5386;

		@IdRes
		public static final int layout_center = 5387;

		@IdRes
		public static final int layout_controls = 5388;

		@IdRes
		public static final int layout_header = 5389;

		@IdRes
		public static final int layout_info = 5390;

		@IdRes
		public static final int layout_lyrics = 5391;

		@IdRes
		public static final int layout_mini_player = 5392;

		@IdRes
		public static final int layout_play_progress = 5393;

		@IdRes
		public static final int layout_rotate_wheel = 5394;

		@IdRes
		public static final int layout_scale_wheel = 5395;

		@IdRes
		public static final int left = 5396;

		@IdRes
		public static final int leftToRight = 5397;

		@IdRes
		public static final int legacy = 5398;

		@IdRes
		public static final int light = 5399;

		@IdRes
		public static final int line = 5400;

		@IdRes
		public static final int line1 = 5401;

		@IdRes
		public static final int line3 = 5402;

		@IdRes
		public static final int linear = 5403;

		@IdRes
		public static final int link_error = 5404;

		@IdRes
		public static final int link_error_stub = 5405;

		@IdRes
		public static final int listMode = 5406;

		@IdRes
		public static final int list_item = 5407;

		@IdRes
		public static final int ll_ani_yes = 5408;

		@IdRes
		public static final int ll_baddevice_tip = 5409;

		@IdRes
		public static final int ll_base = 5410;

		@IdRes
		public static final int ll_bottom = 5411;

		@IdRes
		public static final int ll_cb_remind = 5412;

		@IdRes
		public static final int ll_content = 5413;

		@IdRes
		public static final int ll_countdown = 5414;

		@IdRes
		public static final int ll_detail = 5415;

		@IdRes
		public static final int ll_downacpdf_pop = 5416;

		@IdRes
		public static final int ll_guide_info = 5417;

		@IdRes
		public static final int ll_overlay = 5418;

		@IdRes
		public static final int ll_popup = 5419;

		@IdRes
		public static final int ll_tap = 5420;

		@IdRes
		public static final int ll_title = 5421;

		@IdRes
		public static final int ll_title_end = 5422;

		@IdRes
		public static final int ll_title_normal = 5423;

		@IdRes
		public static final int ll_title_start = 5424;

		@IdRes
		public static final int ll_toast = 5425;

		@IdRes
		public static final int ll_volume_call = 5426;

		@IdRes
		public static final int ll_volume_music = 5427;

		@IdRes
		public static final int ll_word_top = 5428;

		@IdRes
		public static final int llytStarZone = 5429;

		@IdRes
		public static final int load_more_load_complete_view = 5430;

		@IdRes
		public static final int load_more_load_end_view = 5431;

		@IdRes
		public static final int load_more_load_fail_view = 5432;

		@IdRes
		public static final int load_more_loading_view = 5433;

		@IdRes
		public static final int loading_animation_stub = 5434;

		@IdRes
		public static final int loading_progress = 5435;

		@IdRes
		public static final int loading_text = 5436;

		@IdRes
		public static final int lookNumber = 5437;

		@IdRes
		public static final int lottie_anim = 5438;

		@IdRes
		public static final int lottie_layer_name = 5439;

		@IdRes
		public static final int lv_msg = 5440;

		@IdRes
		public static final int m3_side_sheet = 5441;

		@IdRes
		public static final int mBtnAsr = 5442;

		@IdRes
		public static final int mBtnChoice = 5443;

		@IdRes
		public static final int mBtnPK = 5444;

		@IdRes
		public static final int mFlRoot = 5445;

		@IdRes
		public static final int mIBtnClose = 5446;

		@IdRes
		public static final int mIvArrow = 5447;

		@IdRes
		public static final int mIvBack = 5448;

		@IdRes
		public static final int mIvClose = 5449;

		@IdRes
		public static final int mIvFinish = 5450;

		@IdRes
		public static final int mIvPic = 5451;

		@IdRes
		public static final int mIvRight = 5452;

		@IdRes
		public static final int mIvWord = 5453;

		@IdRes
		public static final int mIvWordClose = 5454;

		@IdRes
		public static final int mLayoutVideoContainer = 5455;

		@IdRes
		public static final int mLlTopRoot = 5456;

		@IdRes
		public static final int mLv = 5457;

		@IdRes
		public static final int mPb = 5458;

		@IdRes
		public static final int mRlItem = 5459;

		@IdRes
		public static final int mRlLayout = 5460;

		@IdRes
		public static final int mRlTopRoot = 5461;

		@IdRes
		public static final int mSwitchDebug = 5462;

		@IdRes
		public static final int mSwitchEnterHomework = 5463;

		@IdRes
		public static final int mSwitchEnterclass = 5464;

		@IdRes
		public static final int mSwitchExitClass = 5465;

		@IdRes
		public static final int mTvCancel = 5466;

		@IdRes
		public static final int mTvLanguage = 5467;

		@IdRes
		public static final int mTvOk = 5468;

		@IdRes
		public static final int mTvTitle = 5469;

		@IdRes
		public static final int mTvWordPhonemes = 5470;

		@IdRes
		public static final int mTvWordText = 5471;

		@IdRes
		public static final int mVOIPSwitchDebug = 5472;

		/**
		 * mWebView and mWebview differ only in the case of 'v'. Java treats them as two fields
		 * with their own values, 5473 and 5474, and 'V' (86) sorts before 'v' (118). Picking the
		 * wrong one compiles without error and refers to a different id.
		 */
		@IdRes
		public static final int mWebView = 5473;

		@IdRes
		public static final int mWebview = 5474;

		@IdRes
		public static final int marquee = 5475;

		@IdRes
		public static final int masked = 5476;

		@IdRes
		public static final int match_constraint = 5477;

		/**
		 * This is an id (5478), not ViewGroup.LayoutParams.MATCH_PARENT (-1). Using it as a layout
		 * width or height gives a size in pixels, not "fill the parent".
		 */
		@IdRes
		public static final int match_parent = 5478;

		@IdRes
		public static final int material_clock_display = 5479;

		@IdRes
		public static final int material_clock_display_and_toggle = 5480;

		@IdRes
		public static final int material_clock_face = 5481;

		@IdRes
		public static final int material_clock_hand = 5482;

		@IdRes
		public static final int material_clock_level = 5483;

		@IdRes
		public static final int material_clock_period_am_button = 5484;

		@IdRes
		public static final int material_clock_period_pm_button = 5485;

		@IdRes
		public static final int material_clock_period_toggle = 5486;

		@IdRes
		public static final int material_hour_text_input = 5487;

		@IdRes
		public static final int material_hour_tv = 5488;

		@IdRes
		public static final int material_label = 5489;

		@IdRes
		public static final int material_minute_text_input = 5490;

		@IdRes
		public static final int material_minute_tv = 5491;

		@IdRes
		public static final int material_textinput_timepicker = 5492;

		@IdRes
		public static final int material_timepicker_cancel_button = 5493;

		@IdRes
		public static final int material_timepicker_container = 5494;

		@IdRes
		public static final int material_timepicker_edit_text = 5495;

		@IdRes
		public static final int material_timepicker_mode_button = 5496;

		@IdRes
		public static final int material_timepicker_ok_button = 5497;

		@IdRes
		public static final int material_timepicker_view = 5498;

		@IdRes
		public static final int material_value_index = 5499;

		@IdRes
		public static final int matrix = 5500;

		@IdRes
		public static final int media_actions = 5501;

		@IdRes
		public static final int media_controller_compat_view_tag = 5502;

		@IdRes
		public static final int menu_crop = 5503;

		@IdRes
		public static final int menu_loader = 5504;

		@IdRes
		public static final int message = 5505;

		@IdRes
		public static final int messenger_send_button = 5506;

		@IdRes
		public static final int middle = 5507;

		@IdRes
		public static final int mini = 5508;

		@IdRes
		public static final int month_grid = 5509;

		@IdRes
		public static final int month_navigation_bar = 5510;

		@IdRes
		public static final int month_navigation_fragment_toggle = 5511;

		@IdRes
		public static final int month_navigation_next = 5512;

		@IdRes
		public static final int month_navigation_previous = 5513;

		@IdRes
		public static final int month_title = 5514;

		@IdRes
		public static final int motion_base = 5515;

		@IdRes
		public static final int mtrl_anchor_parent = 5516;

		@IdRes
		public static final int mtrl_calendar_day_selector_frame = 5517;

		@IdRes
		public static final int mtrl_calendar_days_of_week = 5518;

		@IdRes
		public static final int mtrl_calendar_frame = 5519;

		@IdRes
		public static final int mtrl_calendar_main_pane = 5520;

		@IdRes
		public static final int mtrl_calendar_months = 5521;

		/**
		 * Last and highest value in this class. The next id in sequence would be 5523.
		 */
		@IdRes
		public static final int mtrl_calendar_selection_frame = 5522;
	}
}
