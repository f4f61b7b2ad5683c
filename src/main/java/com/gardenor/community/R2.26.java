package com.gardenor.community;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * R2 class that has values for all resources
 */

public final class R2 {
	/**
	 * Holds integer-resource identifiers as compile-time constants. Each field is a "static final
	 * int" set from a literal, so javac copies the number straight into every class that reads it.
	 * Changing a value here therefore has no effect on already compiled callers until they are
	 * rebuilt too. The numbers run without gaps from 6081 to 6167, 87 entries, and do not overlap
	 * the id block further down.
	 */
	public static final class integer {

		/**
		 * The field holds the resource identifier, not the resource's value. The duration behind
		 * abc_config_activityDefaultDur is not 6081; 6081 is only the key that must be passed to a
		 * resource lookup to read it.
		 */
		@IntegerRes public static final int abc_config_activityDefaultDur=6081;
		@IntegerRes public static final int abc_config_activityShortDur=6082;
		@IntegerRes public static final int abc_max_action_buttons=6083;
		@IntegerRes public static final int app_bar_elevation_anim_duration=6084;
		@IntegerRes public static final int bottom_sheet_slide_duration=6085;
		@IntegerRes public static final int cancel_button_image_alpha=6086;
		@IntegerRes public static final int config_tooltipAnimTime=6087;
		@IntegerRes public static final int design_snackbar_text_max_lines=6088;
		@IntegerRes public static final int design_tab_indicator_anim_duration_ms=6089;
		@IntegerRes public static final int exo_media_button_opacity_percentage_disabled=6090;
		@IntegerRes public static final int exo_media_button_opacity_percentage_enabled=6091;
		/**
		 * The field is an identifier like its neighbours, so 6092 says nothing about any library
		 * version. Code that needs the version must resolve this id rather than use the constant
		 * as a number.
		 */
		@IntegerRes public static final int google_play_services_version=6092;
		@IntegerRes public static final int hide_password_duration=6093;
		/**
		 * The same applies to a limit: 6094 is not the badge's maximum number. Comparing a count
		 * against this constant directly would test against the id, not the configured limit.
		 */
		@IntegerRes public static final int m3_badge_max_number=6094;
		@IntegerRes public static final int m3_btn_anim_delay_ms=6095;
		@IntegerRes public static final int m3_btn_anim_duration_ms=6096;
		@IntegerRes public static final int m3_card_anim_delay_ms=6097;
		@IntegerRes public static final int m3_card_anim_duration_ms=6098;
		@IntegerRes public static final int m3_chip_anim_duration=6099;
		@IntegerRes public static final int m3_sys_motion_duration_extra_long1=6100;
		@IntegerRes public static final int m3_sys_motion_duration_extra_long2=6101;
		@IntegerRes public static final int m3_sys_motion_duration_extra_long3=6102;
		@IntegerRes public static final int m3_sys_motion_duration_extra_long4=6103;
		@IntegerRes public static final int m3_sys_motion_duration_long1=6104;
		@IntegerRes public static final int m3_sys_motion_duration_long2=6105;
		@IntegerRes public static final int m3_sys_motion_duration_long3=6106;
		@IntegerRes public static final int m3_sys_motion_duration_long4=6107;
		@IntegerRes public static final int m3_sys_motion_duration_medium1=6108;
		@IntegerRes public static final int m3_sys_motion_duration_medium2=6109;
		@IntegerRes public static final int m3_sys_motion_duration_medium3=6110;
		@IntegerRes public static final int m3_sys_motion_duration_medium4=6111;
		@IntegerRes public static final int m3_sys_motion_duration_short1=6112;
		@IntegerRes public static final int m3_sys_motion_duration_short2=6113;
		@IntegerRes public static final int m3_sys_motion_duration_short3=6114;
		@IntegerRes public static final int m3_sys_motion_duration_short4=6115;
		@IntegerRes public static final int m3_sys_motion_path=6116;
		@IntegerRes public static final int m3_sys_shape_corner_extra_large_corner_family=6117;
		@IntegerRes public static final int m3_sys_shape_corner_extra_small_corner_family=6118;
		@IntegerRes public static final int m3_sys_shape_corner_full_corner_family=6119;
		@IntegerRes public static final int m3_sys_shape_corner_large_corner_family=6120;
		@IntegerRes public static final int m3_sys_shape_corner_medium_corner_family=6121;
		@IntegerRes public static final int m3_sys_shape_corner_small_corner_family=6122;
		@IntegerRes public static final int material_motion_duration_long_1=6123;
		@IntegerRes public static final int material_motion_duration_long_2=6124;
		@IntegerRes public static final int material_motion_duration_medium_1=6125;
		@IntegerRes public static final int material_motion_duration_medium_2=6126;
		@IntegerRes public static final int material_motion_duration_short_1=6127;
		@IntegerRes public static final int material_motion_duration_short_2=6128;
		@IntegerRes public static final int material_motion_path=6129;
		@IntegerRes public static final int mtrl_badge_max_character_count=6130;
		@IntegerRes public static final int mtrl_btn_anim_delay_ms=6131;
		@IntegerRes public static final int mtrl_btn_anim_duration_ms=6132;
		@IntegerRes public static final int mtrl_calendar_header_orientation=6133;
		@IntegerRes public static final int mtrl_calendar_selection_text_lines=6134;
		@IntegerRes public static final int mtrl_calendar_year_selector_span=6135;
		@IntegerRes public static final int mtrl_card_anim_delay_ms=6136;
		@IntegerRes public static final int mtrl_card_anim_duration_ms=6137;
		@IntegerRes public static final int mtrl_chip_anim_duration=6138;
		@IntegerRes public static final int mtrl_switch_thumb_motion_duration=6139;
		@IntegerRes public static final int mtrl_switch_thumb_post_morphing_duration=6140;
		@IntegerRes public static final int mtrl_switch_thumb_pre_morphing_duration=6141;
		@IntegerRes public static final int mtrl_switch_thumb_pressed_duration=6142;
		@IntegerRes public static final int mtrl_switch_thumb_viewport_center_coordinate=6143;
		@IntegerRes public static final int mtrl_switch_thumb_viewport_size=6144;
		@IntegerRes public static final int mtrl_switch_track_viewport_height=6145;
		@IntegerRes public static final int mtrl_switch_track_viewport_width=6146;
		@IntegerRes public static final int mtrl_tab_indicator_anim_duration_ms=6147;
		/**
		 * These three are integer-resource ids (6148, 6149, 6150), not the View visibility flags.
		 * Passing one to setVisibility would hand it an unrelated number; resolve the resource
		 * first.
		 */
		@IntegerRes public static final int mtrl_view_gone=6148;
		@IntegerRes public static final int mtrl_view_invisible=6149;
		@IntegerRes public static final int mtrl_view_visible=6150;
		@IntegerRes public static final int rc_disappear_interval=6151;
		@IntegerRes public static final int rc_heartbeat_interval=6152;
		@IntegerRes public static final int rc_image_quality=6153;
		@IntegerRes public static final int rc_image_size=6154;
		@IntegerRes public static final int rc_location_thumb_height=6155;
		@IntegerRes public static final int rc_location_thumb_quality=6156;
		@IntegerRes public static final int rc_location_thumb_width=6157;
		@IntegerRes public static final int rc_max_original_image_size=6158;
		@IntegerRes public static final int rc_resume_file_transfer_size_each_slice=6159;
		@IntegerRes public static final int rc_sight_compress_height=6160;
		@IntegerRes public static final int rc_sight_compress_width=6161;
		@IntegerRes public static final int rc_thumb_compress_min_size=6162;
		@IntegerRes public static final int rc_thumb_compress_size=6163;
		@IntegerRes public static final int rc_thumb_quality=6164;
		@IntegerRes public static final int show_password_duration=6165;
		@IntegerRes public static final int status_bar_notification_info_maxnum=6166;
		@IntegerRes public static final int ucrop_progress_loading_anim_time=6167;
	}
	/**
	 * Holds view and other identifiers, numbered one apart from 4872 to 5135, 264 entries. The
	 * numbers are constant expressions, so they can be used as switch case labels and annotation
	 * arguments, which ordinary runtime-loaded ints cannot. Every value in this class must stay
	 * unique; two fields with the same number would give duplicate case labels, which will not
	 * compile, and in a lookup one view could not be told from the other.
	 */
	public static final class id {

		/**
		 * Entries are sorted by character code, so every name starting with a capital letter comes
		 * before all lower-case names, and BOTTOM_END (4875) comes before BOTTOM_START (4876).
		 * Because each number is one more than the previous line's, adding a name in its sorted
		 * place by hand would mean renumbering every entry after it, and every compiled user as
		 * well.
		 */
		@IdRes public static final int BLOCK=4872;
		@IdRes public static final int BOTH=4873;
		@IdRes public static final int BOTTOM=4874;
		@IdRes public static final int BOTTOM_END=4875;
		/**
		 * The annotation sits on its own line here but still applies to the field below it; the
		 * split line changes nothing about the constant.
		 */
		@IdRes
		public static final int BOTTOM_START = 4876;
		/**
		 * Names keep the exact spelling and case of the resource they stand for, including mixed
		 * case and the class-like prefix. Callers refer to them as R2.id followed by this field
		 * name, so renaming a field breaks every such reference.
		 */
		@IdRes public static final int BaseQuickAdapter_databinding_support=4877;
		@IdRes public static final int BaseQuickAdapter_dragging_support=4878;
		@IdRes public static final int BaseQuickAdapter_empty_view=4879;
		@IdRes public static final int BaseQuickAdapter_key_multi=4880;
		@IdRes public static final int BaseQuickAdapter_swiping_support=4881;
		@IdRes public static final int BaseQuickAdapter_viewholder_support=4882;
		@IdRes public static final int FILL=4883;
		@IdRes public static final int LEFT=4884;
		@IdRes public static final int NONE=4885;
		@IdRes public static final int NORMAL=4886;
		@IdRes public static final int NO_DEBUG=4887;
		@IdRes public static final int RIGHT=4888;
		@IdRes public static final int SELECT=4889;
		@IdRes public static final int SHOW_ALL=4890;
		@IdRes public static final int SHOW_PATH=4891;
		@IdRes public static final int SHOW_PROGRESS=4892;
		@IdRes public static final int STROKE=4893;
		@IdRes public static final int TOP=4894;
		@IdRes public static final int TOP_END=4895;
		@IdRes public static final int TOP_START=4896;
		@IdRes public static final int TRIANGLE=4897;
		@IdRes public static final int above=4898;
		@IdRes public static final int accelerate=4899;
		@IdRes public static final int accessibility_action_clickable_span=4900;
		/**
		 * Numeric suffixes are ordered as text, not as numbers. That gives _0=4901, _1=4902,
		 * _10=4903 through _19=4912, then _2=4913. Code that loops over these actions must not
		 * assume the id for n is 4901 plus n.
		 */
		@IdRes public static final int accessibility_custom_action_0=4901;
		@IdRes public static final int accessibility_custom_action_1=4902;
		@IdRes public static final int accessibility_custom_action_10=4903;
		@IdRes public static final int accessibility_custom_action_11=4904;
		@IdRes public static final int accessibility_custom_action_12=4905;
		@IdRes public static final int accessibility_custom_action_13=4906;
		@IdRes public static final int accessibility_custom_action_14=4907;
		@IdRes public static final int accessibility_custom_action_15=4908;
		@IdRes public static final int accessibility_custom_action_16=4909;
		@IdRes public static final int accessibility_custom_action_17=4910;
		@IdRes public static final int accessibility_custom_action_18=4911;
		@IdRes public static final int accessibility_custom_action_19=4912;
		/**
		 * _2 comes only after all the _1x names, so its id is 4913 and not 4903. The list of
		 * custom actions runs from 0 to 31, 32 ids in all, ending at 4932.
		 */
		@IdRes public static final int accessibility_custom_action_2=4913;
		@IdRes public static final int accessibility_custom_action_20=4914;
		@IdRes public static final int accessibility_custom_action_21=4915;
		@IdRes public static final int accessibility_custom_action_22=4916;
		@IdRes public static final int accessibility_custom_action_23=4917;
		@IdRes public static final int accessibility_custom_action_24=4918;
		@IdRes public static final int accessibility_custom_action_25=4919;
		@IdRes public static final int accessibility_custom_action_26=4920;
		@IdRes public static final int accessibility_custom_action_27=4921;
		@IdRes public static final int accessibility_custom_action_28=4922;
		@IdRes public static final int accessibility_custom_action_29=4923;
		@IdRes public static final int accessibility_custom_action_3=4924;
		@IdRes public static final int accessibility_custom_action_30=4925;
		@IdRes public static final int accessibility_custom_action_31=4926;
		@IdRes public static final int accessibility_custom_action_4=4927;
		@IdRes public static final int accessibility_custom_action_5=4928;
		@IdRes public static final int accessibility_custom_action_6=4929;
		@IdRes public static final int accessibility_custom_action_7=4930;
		@IdRes public static final int accessibility_custom_action_8=4931;
		@IdRes public static final int accessibility_custom_action_9=4932;
		/**
		 * Shorter names sort before longer names that begin with them, so action (4933) precedes
		 * action0 (4934), and actionDown (4935) precedes actionDownUp (4936).
		 */
		@IdRes public static final int action=4933;
		@IdRes public static final int action0=4934;
		@IdRes public static final int actionDown=4935;
		@IdRes public static final int actionDownUp=4936;
		@IdRes public static final int actionUp=4937;
		@IdRes public static final int action_bar=4938;
		@IdRes public static final int action_bar_activity_content=4939;
		@IdRes public static final int action_bar_container=4940;
		@IdRes public static final int action_bar_root=4941;
		@IdRes public static final int action_bar_spinner=4942;
		@IdRes public static final int action_bar_subtitle=4943;
		@IdRes public static final int action_bar_title=4944;
		@IdRes public static final int action_container=4945;
		@IdRes public static final int action_context_bar=4946;
		@IdRes public static final int action_divider=4947;
		@IdRes public static final int action_image=4948;
		@IdRes public static final int action_menu_divider=4949;
		@IdRes public static final int action_menu_presenter=4950;
		@IdRes public static final int action_mode_bar=4951;
		@IdRes public static final int action_mode_bar_stub=4952;
		@IdRes public static final int action_mode_close_button=4953;
		@IdRes public static final int action_text=4954;
		@IdRes public static final int actions=4955;
		@IdRes public static final int activity_chooser_view_content=4956;
		@IdRes public static final int activity_course_downpdf=4957;
		@IdRes public static final int add=4958;
		@IdRes public static final int adjust_height=4959;
		@IdRes public static final int adjust_width=4960;
		@IdRes public static final int alertTitle=4961;
		@IdRes public static final int aligned=4962;
		@IdRes public static final int all=4963;
		@IdRes public static final int allStates=4964;
		@IdRes public static final int allsize_textview=4965;
		@IdRes public static final int always=4966;
		@IdRes public static final int angle0=4967;
		@IdRes public static final int angle180=4968;
		@IdRes public static final int angle270=4969;
		@IdRes public static final int angle90=4970;
		@IdRes public static final int ani_no=4971;
		@IdRes public static final int ani_yes=4972;
		@IdRes public static final int animateToEnd=4973;
		@IdRes public static final int animateToStart=4974;
		@IdRes public static final int animation=4975;
		@IdRes public static final int answerA=4976;
		@IdRes public static final int answerB=4977;
		@IdRes public static final int answerC=4978;
		@IdRes public static final int antiClockwise=4979;
		@IdRes public static final int anticipate=4980;
		@IdRes public static final int appsize_textview=4981;
		@IdRes public static final int arc=4982;
		@IdRes public static final int asConfigured=4983;
		@IdRes public static final int async=4984;
		@IdRes public static final int audioTime=4985;
		@IdRes public static final int authorAvatar=4986;
		@IdRes public static final int authorName=4987;
		@IdRes public static final int auto=4988;
		@IdRes public static final int autoComplete=4989;
		@IdRes public static final int autoCompleteToEnd=4990;
		@IdRes public static final int autoCompleteToStart=4991;
		@IdRes public static final int automatic=4992;
		@IdRes public static final int axisRelative=4993;
		@IdRes public static final int background=4994;
		@IdRes public static final int baddevice_qustion_mask=4995;
		@IdRes public static final int banner_indicator=4996;
		@IdRes public static final int barrier=4997;
		@IdRes public static final int base_ui_content_id=4998;
		@IdRes public static final int baseline=4999;
		@IdRes public static final int bbv_know=5000;
		@IdRes public static final int beginning=5001;
		@IdRes public static final int below=5002;
		@IdRes public static final int bestChoice=5003;
		@IdRes public static final int big_video_container=5004;
		/**
		 * The field has the same meaning as any other entry even though it is written across two
		 * lines. The mixed-case name is kept exactly as it stands, because callers refer to it by
		 * that name.
		 */
		@IdRes
		public static final int blitz_mSwitchDebug = 5005;
		@IdRes public static final int blocking=5006;
		@IdRes public static final int bottom=5007;
		@IdRes public static final int bounce=5008;
		@IdRes public static final int box_count=5009;
		@IdRes public static final int browser_actions_header_text=5010;
		@IdRes public static final int browser_actions_menu_item_icon=5011;
		@IdRes public static final int browser_actions_menu_item_text=5012;
		@IdRes public static final int browser_actions_menu_items=5013;
		@IdRes public static final int browser_actions_menu_view=5014;
		@IdRes public static final int bt_person_cancle=5015;
		@IdRes public static final int btn_close=5016;
		@IdRes public static final int btn_comm=5017;
		@IdRes public static final int btn_config_strategy=5018;
		@IdRes public static final int btn_dialog_ok=5019;
		@IdRes public static final int btn_next=5020;
		@IdRes public static final int btn_open_test=5021;
		@IdRes public static final int btn_open_url=5022;
		@IdRes
		public static final int btn_play_mode = 5023;
		@IdRes public static final int btn_play_mode_layout=5024;
		@IdRes public static final int btn_play_pause=5025;
		@IdRes public static final int btn_playlist=5026;
		@IdRes public static final int btn_previous=5027;
		@IdRes public static final int btn_reset=5028;
		@IdRes public static final int btn_save=5029;
		@IdRes public static final int btn_send=5030;
		@IdRes public static final int btn_submit=5031;
		@IdRes public static final int btn_voip=5032;
		@IdRes public static final int btv_alert_title=5033;
		@IdRes public static final int btv_close_camera_tips=5034;
		@IdRes public static final int btv_guide_text=5035;
		@IdRes public static final int btv_hide_guide=5036;
		@IdRes public static final int button=5037;
		@IdRes public static final int button1=5038;
		@IdRes public static final int button2=5039;
		@IdRes public static final int buttonPanel=5040;
		@IdRes public static final int callMeasure=5041;
		@IdRes public static final int cancel=5042;
		@IdRes public static final int cancel_action=5043;
		@IdRes public static final int cancel_bg=5044;
		@IdRes public static final int cancel_button=5045;
		@IdRes public static final int cancel_imageview=5046;
		@IdRes public static final int card_image=5047;
		@IdRes public static final int card_player=5048;
		@IdRes public static final int carryVelocity=5049;
		@IdRes public static final int cb_no_remind=5050;
		@IdRes public static final int center=5051;
		@IdRes public static final int centerCrop=5052;
		@IdRes public static final int centerInside=5053;
		@IdRes public static final int center_horizontal=5054;
		@IdRes public static final int center_txt=5055;
		@IdRes public static final int center_vertical=5056;
		@IdRes public static final int chain=5057;
		@IdRes public static final int chain2=5058;
		@IdRes public static final int checkbox=5059;
		@IdRes public static final int checked=5060;
		@IdRes public static final int chip=5061;
		@IdRes public static final int chip1=5062;
		@IdRes public static final int chip2=5063;
		@IdRes public static final int chip3=5064;
		@IdRes public static final int chip_group=5065;
		@IdRes public static final int chronometer=5066;
		@IdRes public static final int circle=5067;
		@IdRes public static final int circle_center=5068;
		@IdRes public static final int cl_root=5069;
		@IdRes public static final int cl_sentence=5070;
		@IdRes public static final int clear_text=5071;
		@IdRes public static final int clip_horizontal=5072;
		@IdRes public static final int clip_vertical=5073;
		@IdRes public static final int clockwise=5074;
		@IdRes public static final int close=5075;
		@IdRes public static final int close_entrance=5076;
		@IdRes public static final int closest=5077;
		@IdRes public static final int collapseActionView=5078;
		@IdRes public static final int color=5079;
		/**
		 * These ids carry a third-party prefix but are numbered in the same single sequence as the
		 * app's own ids. They have to stay unique against every other entry in this class.
		 */
		@IdRes public static final int com_facebook_body_frame=5080;
		@IdRes public static final int com_facebook_button_xout=5081;
		@IdRes public static final int com_facebook_device_auth_instructions=5082;
		@IdRes public static final int com_facebook_fragment_container=5083;
		@IdRes public static final int com_facebook_login_activity_progress_bar=5084;
		@IdRes public static final int com_facebook_login_fragment_progress_bar=5085;
		@IdRes public static final int com_facebook_smart_instructions_0=5086;
		@IdRes public static final int com_facebook_smart_instructions_or=5087;
		@IdRes public static final int com_facebook_tooltip_bubble_view_bottom_pointer=5088;
		@IdRes public static final int com_facebook_tooltip_bubble_view_text_body=5089;
		@IdRes public static final int com_facebook_tooltip_bubble_view_top_pointer=5090;
		@IdRes public static final int compatible=5091;
		@IdRes public static final int compress=5092;
		@IdRes public static final int confirm_button=5093;
		@IdRes public static final int confirmation_code=5094;
		@IdRes public static final int constraint=5095;
		@IdRes public static final int container=5096;
		@IdRes public static final int content=5097;
		@IdRes public static final int contentPanel=5098;
		@IdRes public static final int content_layout=5099;
		@IdRes public static final int content_textview=5100;
		@IdRes public static final int contiguous=5101;
		@IdRes public static final int continuousVelocity=5102;
		@IdRes public static final int control=5103;
		@IdRes public static final int control_container=5104;
		@IdRes public static final int control_ll=5105;
		@IdRes public static final int controls_shadow=5106;
		@IdRes public static final int controls_wrapper=5107;
		@IdRes
		public static final int coordinator = 5108;
		@IdRes public static final int cos=5109;
		@IdRes public static final int countdown_background=5110;
		@IdRes public static final int countdown_container=5111;
		@IdRes public static final int countdown_hours=5112;
		@IdRes public static final int countdown_label=5113;
		@IdRes public static final int countdown_minutes=5114;
		@IdRes public static final int countdown_seconds=5115;
		@IdRes public static final int countdown_separator_hours=5116;
		@IdRes public static final int countdown_separator_minutes=5117;
		@IdRes public static final int counterclockwise=5118;
		@IdRes public static final int cover_container=5119;
		@IdRes public static final int cradle=5120;
		@IdRes public static final int currentState=5121;
		@IdRes public static final int custom=5122;
		@IdRes public static final int customPanel=5123;
		@IdRes public static final int cut=5124;
		@IdRes public static final int dark=5125;
		@IdRes public static final int date_picker_actions=5126;
		@IdRes public static final int decelerate=5127;
		@IdRes public static final int decelerateAndComplete=5128;
		@IdRes public static final int decor_content_parent=5129;
		@IdRes public static final int def_title=5130;
		@IdRes public static final int default_activity_button=5131;
		@IdRes public static final int deltaRelative=5132;
		@IdRes public static final int design_bottom_sheet=5133;
		@IdRes public static final int design_menu_item_action_area=5134;
		/**
		 * This is the last entry, 5135. A new id placed after it by hand must use a number not
		 * already taken in this class. Reusing one of the integer block's numbers (6081 to 6167)
		 * would also make an id and an integer resource indistinguishable when compared as plain
		 * ints.
		 */
		@IdRes public static final int design_menu_item_action_area_stub=5135;

	}
}
