package com.gardenor.cocosclass;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * Holds resource numbers as static final int fields with constant initializers, so each one is a
 * compile-time constant. That lets callers use them as annotation arguments and switch case
 * labels. It also means the compiler copies the number into every class that reads it, so a
 * changed value only takes effect in callers once they are recompiled.
 */
public final class R2 {
    /**
     * Holds 87 integer resource entries whose values run without gaps from 6238 to 6324, one
     * higher per field. The fields are in ascending name order. Every value is distinct from every
     * value in the id class below.
     */
    public static final class integer {
        /**
         * Tooling checks this annotation to flag the value where a different resource type is
         * expected. It does not change the stored number or add any runtime check.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 6238;
        @IntegerRes
        public static final int abc_config_activityShortDur = 6239;
        @IntegerRes
        public static final int abc_max_action_buttons = 6240;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 6241;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 6242;
        @IntegerRes
        public static final int cancel_button_image_alpha = 6243;
        @IntegerRes
        public static final int config_tooltipAnimTime = 6244;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 6245;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 6246;
        @IntegerRes
        public static final int exo_media_button_opacity_percentage_disabled = 6247;
        @IntegerRes
        public static final int exo_media_button_opacity_percentage_enabled = 6248;
        /**
         * Because this entry sits in name order among the rest, its value 6249 is simply 6238 plus
         * its position, 11. The number carries no meaning of its own beyond being unique in this
         * file.
         */
        @IntegerRes
        public static final int google_play_services_version = 6249;
        @IntegerRes
        public static final int hide_password_duration = 6250;
        @IntegerRes
        public static final int m3_badge_max_number = 6251;
        @IntegerRes
        public static final int m3_btn_anim_delay_ms = 6252;
        @IntegerRes
        public static final int m3_btn_anim_duration_ms = 6253;
        @IntegerRes
        public static final int m3_card_anim_delay_ms = 6254;
        @IntegerRes
        public static final int m3_card_anim_duration_ms = 6255;
        @IntegerRes
        public static final int m3_chip_anim_duration = 6256;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long1 = 6257;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long2 = 6258;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long3 = 6259;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long4 = 6260;
        @IntegerRes
        public static final int m3_sys_motion_duration_long1 = 6261;
        @IntegerRes
        public static final int m3_sys_motion_duration_long2 = 6262;
        @IntegerRes
        public static final int m3_sys_motion_duration_long3 = 6263;
        @IntegerRes
        public static final int m3_sys_motion_duration_long4 = 6264;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium1 = 6265;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium2 = 6266;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium3 = 6267;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium4 = 6268;
        @IntegerRes
        public static final int m3_sys_motion_duration_short1 = 6269;
        @IntegerRes
        public static final int m3_sys_motion_duration_short2 = 6270;
        @IntegerRes
        public static final int m3_sys_motion_duration_short3 = 6271;
        @IntegerRes
        public static final int m3_sys_motion_duration_short4 = 6272;
        @IntegerRes
        public static final int m3_sys_motion_path = 6273;
        @IntegerRes
        public static final int m3_sys_shape_corner_extra_large_corner_family = 6274;
        @IntegerRes
        public static final int m3_sys_shape_corner_extra_small_corner_family = 6275;
        @IntegerRes
        public static final int m3_sys_shape_corner_full_corner_family = 6276;
        @IntegerRes
        public static final int m3_sys_shape_corner_large_corner_family = 6277;
        @IntegerRes
        public static final int m3_sys_shape_corner_medium_corner_family = 6278;
        @IntegerRes
        public static final int m3_sys_shape_corner_small_corner_family = 6279;
        @IntegerRes
        public static final int material_motion_duration_long_1 = 6280;
        @IntegerRes
        public static final int material_motion_duration_long_2 = 6281;
        @IntegerRes
        public static final int material_motion_duration_medium_1 = 6282;
        @IntegerRes
        public static final int material_motion_duration_medium_2 = 6283;
        @IntegerRes
        public static final int material_motion_duration_short_1 = 6284;
        @IntegerRes
        public static final int material_motion_duration_short_2 = 6285;
        @IntegerRes
        public static final int material_motion_path = 6286;
        @IntegerRes
        public static final int mtrl_badge_max_character_count = 6287;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 6288;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 6289;
        @IntegerRes
        public static final int mtrl_calendar_header_orientation = 6290;
        @IntegerRes
        public static final int mtrl_calendar_selection_text_lines = 6291;
        @IntegerRes
        public static final int mtrl_calendar_year_selector_span = 6292;
        @IntegerRes
        public static final int mtrl_card_anim_delay_ms = 6293;
        @IntegerRes
        public static final int mtrl_card_anim_duration_ms = 6294;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 6295;
        @IntegerRes
        public static final int mtrl_switch_thumb_motion_duration = 6296;
        @IntegerRes
        public static final int mtrl_switch_thumb_post_morphing_duration = 6297;
        @IntegerRes
        public static final int mtrl_switch_thumb_pre_morphing_duration = 6298;
        @IntegerRes
        public static final int mtrl_switch_thumb_pressed_duration = 6299;
        @IntegerRes
        public static final int mtrl_switch_thumb_viewport_center_coordinate = 6300;
        @IntegerRes
        public static final int mtrl_switch_thumb_viewport_size = 6301;
        @IntegerRes
        public static final int mtrl_switch_track_viewport_height = 6302;
        @IntegerRes
        public static final int mtrl_switch_track_viewport_width = 6303;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 6304;
        /**
         * The three view-state entries get 6305, 6306 and 6307 from their name order (gone,
         * invisible, visible). Nothing here ties those numbers to any visibility value, so they
         * must only be used as resource references.
         */
        @IntegerRes
        public static final int mtrl_view_gone = 6305;
        @IntegerRes
        public static final int mtrl_view_invisible = 6306;
        @IntegerRes
        public static final int mtrl_view_visible = 6307;
        @IntegerRes
        public static final int rc_disappear_interval = 6308;
        @IntegerRes
        public static final int rc_heartbeat_interval = 6309;
        @IntegerRes
        public static final int rc_image_quality = 6310;
        @IntegerRes
        public static final int rc_image_size = 6311;
        @IntegerRes
        public static final int rc_location_thumb_height = 6312;
        @IntegerRes
        public static final int rc_location_thumb_quality = 6313;
        @IntegerRes
        public static final int rc_location_thumb_width = 6314;
        @IntegerRes
        public static final int rc_max_original_image_size = 6315;
        @IntegerRes
        public static final int rc_resume_file_transfer_size_each_slice = 6316;
        @IntegerRes
        public static final int rc_sight_compress_height = 6317;
        @IntegerRes
        public static final int rc_sight_compress_width = 6318;
        @IntegerRes
        public static final int rc_thumb_compress_min_size = 6319;
        @IntegerRes
        public static final int rc_thumb_compress_size = 6320;
        @IntegerRes
        public static final int rc_thumb_quality = 6321;
        @IntegerRes
        public static final int show_password_duration = 6322;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 6323;
        /**
         * This is the last integer entry: 6324 = 6238 + 86, which gives 87 entries in total.
         */
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 6324;
    }

    /**
     * Holds 265 id entries whose values run without gaps from 4970 to 5234. This range does not
     * overlap the integer range 6238 to 6324, so a bare number found in a log belongs to exactly
     * one of the two classes. The numbers 5235 to 6237 are used by neither class in this file.
     */
    public static final class id {
        /**
         * Ordering is by character code, and 'A' to 'Z' come before 'a' to 'z'. So every name
         * starting with an uppercase letter, BLOCK through TRIANGLE, takes 4970 to 4995 before the
         * first lowercase name, above, gets 4996. The BaseQuickAdapter names follow BOTTOM_START
         * because 'O' sorts before 'a'.
         */
        @IdRes
        public static final int BLOCK = 4970;
        @IdRes
        public static final int BOTH = 4971;
        /**
         * BOTTOM (4972) comes before BOTTOM_END (4973) because a name that is a prefix of another
         * sorts first.
         */
        @IdRes
        public static final int BOTTOM = 4972;
        @IdRes
        public static final int BOTTOM_END = 4973;
        @IdRes
        public static final int BOTTOM_START = 4974;
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 4975;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 4976;
        @IdRes
        public static final int BaseQuickAdapter_empty_view = 4977;
        @IdRes
        public static final int BaseQuickAdapter_key_multi = 4978;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 4979;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 4980;
        @IdRes
        public static final int FILL = 4981;
        @IdRes
        public static final int LEFT = 4982;
        @IdRes
        public static final int NONE = 4983;
        @IdRes
        public static final int NORMAL = 4984;
        @IdRes
        public static final int NO_DEBUG = 4985;
        @IdRes
        public static final int RIGHT = 4986;
        @IdRes
        public static final int SELECT = 4987;
        @IdRes
        public static final int SHOW_ALL = 4988;
        @IdRes
        public static final int SHOW_PATH = 4989;
        @IdRes
        public static final int SHOW_PROGRESS = 4990;
        @IdRes
        public static final int STROKE = 4991;
        @IdRes
        public static final int TOP = 4992;
        @IdRes
        public static final int TOP_END = 4993;
        @IdRes
        public static final int TOP_START = 4994;
        @IdRes
        public static final int TRIANGLE = 4995;
        @IdRes
        public static final int above = 4996;
        @IdRes
        public static final int accelerate = 4997;
        @IdRes
        public static final int accessibility_action_clickable_span = 4998;
        /**
         * The numbered actions 0 to 31 are ordered as text, not as numbers: _0 is 4999, _1 is
         * 5000, _10 is 5001, and _2 is only reached at 5011. The action index therefore cannot be
         * derived from the value. For example, 5011 - 4999 = 12, not 2, so look each constant up
         * by name.
         */
        @IdRes
        public static final int accessibility_custom_action_0 = 4999;
        @IdRes
        public static final int accessibility_custom_action_1 = 5000;
        @IdRes
        public static final int accessibility_custom_action_10 = 5001;
        @IdRes
        public static final int accessibility_custom_action_11 = 5002;
        @IdRes
        public static final int accessibility_custom_action_12 = 5003;
        @IdRes
        public static final int accessibility_custom_action_13 = 5004;
        @IdRes
        public static final int accessibility_custom_action_14 = 5005;
        @IdRes
        public static final int accessibility_custom_action_15 = 5006;
        @IdRes
        public static final int accessibility_custom_action_16 = 5007;
        @IdRes
        public static final int accessibility_custom_action_17 = 5008;
        @IdRes
        public static final int accessibility_custom_action_18 = 5009;
        @IdRes
        public static final int accessibility_custom_action_19 = 5010;
        @IdRes
        public static final int accessibility_custom_action_2 = 5011;
        @IdRes
        public static final int accessibility_custom_action_20 = 5012;
        @IdRes
        public static final int accessibility_custom_action_21 = 5013;
        @IdRes
        public static final int accessibility_custom_action_22 = 5014;
        @IdRes
        public static final int accessibility_custom_action_23 = 5015;
        @IdRes
        public static final int accessibility_custom_action_24 = 5016;
        @IdRes
        public static final int accessibility_custom_action_25 = 5017;
        @IdRes
        public static final int accessibility_custom_action_26 = 5018;
        @IdRes
        public static final int accessibility_custom_action_27 = 5019;
        @IdRes
        public static final int accessibility_custom_action_28 = 5020;
        @IdRes
        public static final int accessibility_custom_action_29 = 5021;
        @IdRes
        public static final int accessibility_custom_action_3 = 5022;
        @IdRes
        public static final int accessibility_custom_action_30 = 5023;
        @IdRes
        public static final int accessibility_custom_action_31 = 5024;
        @IdRes
        public static final int accessibility_custom_action_4 = 5025;
        @IdRes
        public static final int accessibility_custom_action_5 = 5026;
        @IdRes
        public static final int accessibility_custom_action_6 = 5027;
        @IdRes
        public static final int accessibility_custom_action_7 = 5028;
        @IdRes
        public static final int accessibility_custom_action_8 = 5029;
        @IdRes
        public static final int accessibility_custom_action_9 = 5030;
        /**
         * The same character-code order applies here. action (5031) comes first as the shortest.
         * action0 (5032) follows because '0' sorts before 'D'. action_bar (5036) comes after
         * actionUp (5035) because '_' sorts after the uppercase letters.
         */
        @IdRes
        public static final int action = 5031;
        @IdRes
        public static final int action0 = 5032;
        @IdRes
        public static final int actionDown = 5033;
        @IdRes
        public static final int actionDownUp = 5034;
        @IdRes
        public static final int actionUp = 5035;
        @IdRes
        public static final int action_bar = 5036;
        @IdRes
        public static final int action_bar_activity_content = 5037;
        @IdRes
        public static final int action_bar_container = 5038;
        @IdRes
        public static final int action_bar_root = 5039;
        @IdRes
        public static final int action_bar_spinner = 5040;
        @IdRes
        public static final int action_bar_subtitle = 5041;
        @IdRes
        public static final int action_bar_title = 5042;
        @IdRes
        public static final int action_container = 5043;
        @IdRes
        public static final int action_context_bar = 5044;
        @IdRes
        public static final int action_divider = 5045;
        @IdRes
        public static final int action_image = 5046;
        @IdRes
        public static final int action_menu_divider = 5047;
        @IdRes
        public static final int action_menu_presenter = 5048;
        @IdRes
        public static final int action_mode_bar = 5049;
        @IdRes
        public static final int action_mode_bar_stub = 5050;
        @IdRes
        public static final int action_mode_close_button = 5051;
        @IdRes
        public static final int action_text = 5052;
        @IdRes
        public static final int actions = 5053;
        @IdRes
        public static final int activity_chooser_view_content = 5054;
        @IdRes
        public static final int activity_course_downpdf = 5055;
        @IdRes
        public static final int add = 5056;
        @IdRes
        public static final int adjust_height = 5057;
        @IdRes
        public static final int adjust_width = 5058;
        @IdRes
        public static final int alertTitle = 5059;
        @IdRes
        public static final int aligned = 5060;
        @IdRes
        public static final int all = 5061;
        @IdRes
        public static final int allStates = 5062;
        @IdRes
        public static final int allsize_textview = 5063;
        @IdRes
        public static final int always = 5064;
        @IdRes
        public static final int angle0 = 5065;
        @IdRes
        public static final int angle180 = 5066;
        @IdRes
        public static final int angle270 = 5067;
        @IdRes
        public static final int angle90 = 5068;
        @IdRes
        public static final int ani_no = 5069;
        @IdRes
        public static final int ani_yes = 5070;
        @IdRes
        public static final int animateToEnd = 5071;
        @IdRes
        public static final int animateToStart = 5072;
        @IdRes
        public static final int animation = 5073;
        @IdRes
        public static final int answerA = 5074;
        @IdRes
        public static final int answerB = 5075;
        @IdRes
        public static final int answerC = 5076;
        @IdRes
        public static final int antiClockwise = 5077;
        @IdRes
        public static final int anticipate = 5078;
        @IdRes
        public static final int appsize_textview = 5079;
        @IdRes
        public static final int arc = 5080;
        @IdRes
        public static final int asConfigured = 5081;
        @IdRes
        public static final int async = 5082;
        @IdRes
        public static final int auto = 5083;
        @IdRes
        public static final int autoComplete = 5084;
        @IdRes
        public static final int autoCompleteToEnd = 5085;
        @IdRes
        public static final int autoCompleteToStart = 5086;
        @IdRes
        public static final int automatic = 5087;
        @IdRes
        public static final int axisRelative = 5088;
        @IdRes
        public static final int background = 5089;
        @IdRes
        public static final int baddevice_qustion_mask = 5090;
        @IdRes
        public static final int banner_indicator = 5091;
        @IdRes
        public static final int barrier = 5092;
        @IdRes
        public static final int base_ui_content_id = 5093;
        @IdRes
        public static final int baseline = 5094;
        @IdRes
        public static final int bbv_know = 5095;
        @IdRes
        public static final int beginning = 5096;
        @IdRes
        public static final int below = 5097;
        @IdRes
        public static final int bestChoice = 5098;
        @IdRes
        public static final int big_video_container = 5099;
        @IdRes
        public static final int blitz_mSwitchDebug = 5100;
        @IdRes
        public static final int blitz_stuvideo_container = 5101;
        @IdRes
        public static final int blitz_surface_container = 5102;
        @IdRes
        public static final int blocking = 5103;
        /**
         * This is a different constant from BOTTOM (4972) even though the names differ only in
         * case. Java names are case-sensitive, and both fields are plain ints with the same
         * annotation, so using one in place of the other compiles without warning.
         */
        @IdRes
        public static final int bottom = 5104;
        @IdRes
        public static final int bottom_bar = 5105;
        @IdRes
        public static final int bottom_template = 5106;
        @IdRes
        public static final int bounce = 5107;
        @IdRes
        public static final int box_count = 5108;
        @IdRes
        public static final int browser_actions_header_text = 5109;
        @IdRes
        public static final int browser_actions_menu_item_icon = 5110;
        @IdRes
        public static final int browser_actions_menu_item_text = 5111;
        @IdRes
        public static final int browser_actions_menu_items = 5112;
        @IdRes
        public static final int browser_actions_menu_view = 5113;
        @IdRes
        public static final int bt_person_cancle = 5114;
        @IdRes
        public static final int btn_close = 5115;
        @IdRes
        public static final int btn_comm = 5116;
        @IdRes
        public static final int btn_config_strategy = 5117;
        @IdRes
        public static final int btn_dialog_ok = 5118;
        @IdRes
        public static final int btn_i_know = 5119;
        @IdRes
        public static final int btn_next = 5120;
        @IdRes
        public static final int btn_open_test = 5121;
        @IdRes
        public static final int btn_open_url = 5122;
        @IdRes
        public static final int btn_play_mode = 5123;
        @IdRes
        public static final int btn_play_mode_layout = 5124;
        @IdRes
        public static final int btn_play_pause = 5125;
        @IdRes
        public static final int btn_playlist = 5126;
        @IdRes
        public static final int btn_previous = 5127;
        @IdRes
        public static final int btn_reset = 5128;
        @IdRes
        public static final int btn_save = 5129;
        @IdRes
        public static final int btn_send = 5130;
        @IdRes
        public static final int btn_submit = 5131;
        @IdRes
        public static final int btn_voip = 5132;
        @IdRes
        public static final int btv_alert_title = 5133;
        @IdRes
        public static final int btv_close_camera_tips = 5134;
        @IdRes
        public static final int btv_guide_text = 5135;
        @IdRes
        public static final int btv_hide_guide = 5136;
        @IdRes
        public static final int button = 5137;
        @IdRes
        public static final int button1 = 5138;
        @IdRes
        public static final int button2 = 5139;
        @IdRes
        public static final int buttonPanel = 5140;
        @IdRes
        public static final int button_no = 5141;
        @IdRes
        public static final int button_yes = 5142;
        @IdRes
        public static final int callMeasure = 5143;
        @IdRes
        public static final int cancel = 5144;
        @IdRes
        public static final int cancel_action = 5145;
        @IdRes
        public static final int cancel_bg = 5146;
        @IdRes
        public static final int cancel_button = 5147;
        @IdRes
        public static final int cancel_imageview = 5148;
        @IdRes
        public static final int card_image = 5149;
        @IdRes
        public static final int card_player = 5150;
        @IdRes
        public static final int carryVelocity = 5151;
        @IdRes
        public static final int cb_auto_substitue = 5152;
        @IdRes
        public static final int cb_no_remind = 5153;
        @IdRes
        public static final int center = 5154;
        /**
         * centerCrop (5155) and centerInside (5156) come before center_horizontal (5157) because
         * 'C' and 'I' sort before '_'. Plain center (5154) comes first because it is the shortest.
         */
        @IdRes
        public static final int centerCrop = 5155;
        @IdRes
        public static final int centerInside = 5156;
        @IdRes
        public static final int center_horizontal = 5157;
        @IdRes
        public static final int center_vertical = 5158;
        @IdRes
        public static final int center_view_1 = 5159;
        @IdRes
        public static final int chain = 5160;
        @IdRes
        public static final int chain2 = 5161;
        @IdRes
        public static final int checkbox = 5162;
        @IdRes
        public static final int checked = 5163;
        @IdRes
        public static final int chip = 5164;
        /**
         * chip1 to chip3 (5165 to 5167) follow chip (5164) and come before chip_group (5168),
         * because digits sort before '_'.
         */
        @IdRes
        public static final int chip1 = 5165;
        @IdRes
        public static final int chip2 = 5166;
        @IdRes
        public static final int chip3 = 5167;
        @IdRes
        public static final int chip_group = 5168;
        @IdRes
        public static final int chronometer = 5169;
        @IdRes
        public static final int circle = 5170;
        @IdRes
        public static final int circle_center = 5171;
        @IdRes
        public static final int cl_right_area = 5172;
        @IdRes
        public static final int cl_root = 5173;
        @IdRes
        public static final int cl_sentence = 5174;
        @IdRes
        public static final int cl_spirit_text = 5175;
        @IdRes
        public static final int clear_text = 5176;
        @IdRes
        public static final int clip_horizontal = 5177;
        @IdRes
        public static final int clip_vertical = 5178;
        @IdRes
        public static final int clockwise = 5179;
        @IdRes
        public static final int close = 5180;
        @IdRes
        public static final int closest = 5181;
        @IdRes
        public static final int collapseActionView = 5182;
        @IdRes
        public static final int color = 5183;
        @IdRes
        public static final int com_facebook_body_frame = 5184;
        @IdRes
        public static final int com_facebook_button_xout = 5185;
        @IdRes
        public static final int com_facebook_device_auth_instructions = 5186;
        @IdRes
        public static final int com_facebook_fragment_container = 5187;
        @IdRes
        public static final int com_facebook_login_activity_progress_bar = 5188;
        @IdRes
        public static final int com_facebook_login_fragment_progress_bar = 5189;
        @IdRes
        public static final int com_facebook_smart_instructions_0 = 5190;
        @IdRes
        public static final int com_facebook_smart_instructions_or = 5191;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 5192;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_text_body = 5193;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 5194;
        @IdRes
        public static final int compatible = 5195;
        @IdRes
        public static final int compress = 5196;
        @IdRes
        public static final int confirm_button = 5197;
        @IdRes
        public static final int confirmation_code = 5198;
        @IdRes
        public static final int constraint = 5199;
        @IdRes
        public static final int container = 5200;
        @IdRes
        public static final int content = 5201;
        @IdRes
        public static final int contentPanel = 5202;
        @IdRes
        public static final int content_layout = 5203;
        @IdRes
        public static final int content_textview = 5204;
        @IdRes
        public static final int contiguous = 5205;
        @IdRes
        public static final int continuousVelocity = 5206;
        @IdRes
        public static final int control = 5207;
        @IdRes
        public static final int control_container = 5208;
        @IdRes
        public static final int control_ll = 5209;
        @IdRes
        public static final int controls_shadow = 5210;
        @IdRes
        public static final int controls_wrapper = 5211;
        @IdRes
        public static final int coordinator = 5212;
        @IdRes
        public static final int cos = 5213;
        @IdRes
        public static final int countdown_background = 5214;
        @IdRes
        public static final int countdown_container = 5215;
        @IdRes
        public static final int countdown_hours = 5216;
        @IdRes
        public static final int countdown_label = 5217;
        @IdRes
        public static final int countdown_minutes = 5218;
        @IdRes
        public static final int countdown_seconds = 5219;
        @IdRes
        public static final int countdown_separator_hours = 5220;
        @IdRes
        public static final int countdown_separator_minutes = 5221;
        @IdRes
        public static final int counterclockwise = 5222;
        @IdRes
        public static final int cover_container = 5223;
        @IdRes
        public static final int cradle = 5224;
        @IdRes
        public static final int currentState = 5225;
        @IdRes
        public static final int custom = 5226;
        @IdRes
        public static final int customPanel = 5227;
        @IdRes
        public static final int cut = 5228;
        @IdRes
        public static final int dark = 5229;
        @IdRes
        public static final int date_picker_actions = 5230;
        @IdRes
        public static final int decelerate = 5231;
        @IdRes
        public static final int decelerateAndComplete = 5232;
        @IdRes
        public static final int decor_content_parent = 5233;
        /**
         * This is the last id entry: 5234 = 4970 + 264, which gives 265 entries in total. The
         * highest value in this class is still below the lowest integer value, 6238.
         */
        @IdRes
        public static final int def_title = 5234;
    }
}
