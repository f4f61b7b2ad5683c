package com.gardenor.cocosclass;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Holds resource ids as plain compile-time int constants grouped by resource type in nested
 * classes. Each field is static final with a literal value, so javac copies the number into every
 * class that reads it. Changing a value here has no effect on already-compiled callers until they
 * are rebuilt. Because the values are constant expressions, they are legal as annotation element
 * values and as switch case labels, where a non-final field would not compile.
 */
public final class R2 {

	/**
	 * Attribute ids. Within this class values run without gaps from 69 to 319, one per field in
	 * declaration order: 251 fields over 251 values. Fields are sorted by name in plain
	 * character-code order, so upper-case names come before lower-case ones and '_' sorts after
	 * upper-case letters. Because the numbers are consecutive, a name slotted between two
	 * neighbours has no free value unless everything after it is renumbered.
	 */
	public static final class attr {
		@AttrRes
		public static final int ScaleMultiple = 69;
		@AttrRes
		public static final int SharedValue = 70;
		/**
		 * Differs from SharedValue only by the suffix and gets the next value, 71 after 70.
		 * Callers must not assume that related names have related ids beyond this ordering.
		 */
		@AttrRes
		public static final int SharedValueId = 71;
		@AttrRes
		public static final int actionBarDivider = 72;
		@AttrRes
		public static final int actionBarItemBackground = 73;
		@AttrRes
		public static final int actionBarPopupTheme = 74;
		@AttrRes
		public static final int actionBarSize = 75;
		@AttrRes
		public static final int actionBarSplitStyle = 76;
		@AttrRes
		public static final int actionBarStyle = 77;
		@AttrRes
		public static final int actionBarTabBarStyle = 78;
		@AttrRes
		public static final int actionBarTabStyle = 79;
		@AttrRes
		public static final int actionBarTabTextStyle = 80;
		@AttrRes
		public static final int actionBarTheme = 81;
		@AttrRes
		public static final int actionBarWidgetTheme = 82;
		@AttrRes
		public static final int actionButtonStyle = 83;
		@AttrRes
		public static final int actionDropDownStyle = 84;
		@AttrRes
		public static final int actionLayout = 85;
		@AttrRes
		public static final int actionMenuTextAppearance = 86;
		@AttrRes
		public static final int actionMenuTextColor = 87;
		@AttrRes
		public static final int actionModeBackground = 88;
		@AttrRes
		public static final int actionModeCloseButtonStyle = 89;
		@AttrRes
		public static final int actionModeCloseContentDescription = 90;
		@AttrRes
		public static final int actionModeCloseDrawable = 91;
		@AttrRes
		public static final int actionModeCopyDrawable = 92;
		@AttrRes
		public static final int actionModeCutDrawable = 93;
		@AttrRes
		public static final int actionModeFindDrawable = 94;
		@AttrRes
		public static final int actionModePasteDrawable = 95;
		@AttrRes
		public static final int actionModePopupWindowStyle = 96;
		@AttrRes
		public static final int actionModeSelectAllDrawable = 97;
		@AttrRes
		public static final int actionModeShareDrawable = 98;
		@AttrRes
		public static final int actionModeSplitBackground = 99;
		@AttrRes
		public static final int actionModeStyle = 100;
		@AttrRes
		public static final int actionModeTheme = 101;
		@AttrRes
		public static final int actionModeWebSearchDrawable = 102;
		@AttrRes
		public static final int actionOverflowButtonStyle = 103;
		@AttrRes
		public static final int actionOverflowMenuStyle = 104;
		@AttrRes
		public static final int actionProviderClass = 105;
		@AttrRes
		public static final int actionTextColorAlpha = 106;
		@AttrRes
		public static final int actionViewClass = 107;
		@AttrRes
		public static final int activeIndicatorLabelPadding = 108;
		@AttrRes
		public static final int activityChooserViewStyle = 109;
		@AttrRes
		public static final int ad_marker_color = 110;
		@AttrRes
		public static final int ad_marker_width = 111;
		@AttrRes
		public static final int addElevationShadow = 112;
		@AttrRes
		public static final int alertDialogButtonGroupStyle = 113;
		@AttrRes
		public static final int alertDialogCenterButtons = 114;
		@AttrRes
		public static final int alertDialogStyle = 115;
		@AttrRes
		public static final int alertDialogTheme = 116;
		@AttrRes
		public static final int allowStacking = 117;
		@AttrRes
		public static final int alpha = 118;
		@AttrRes
		public static final int alphabeticModifiers = 119;
		@AttrRes
		public static final int altSrc = 120;
		@AttrRes
		public static final int animateCircleAngleTo = 121;
		@AttrRes
		public static final int animateMenuItems = 122;
		@AttrRes
		public static final int animateNavigationIcon = 123;
		@AttrRes
		public static final int animateRelativeTo = 124;
		/**
		 * animateRelativeTo (124) and animate_relativeTo (125) are separate constants with
		 * separate values. Merging them or renaming one to the other would leave two fields with
		 * the same name, or repoint existing callers to a different id.
		 */
		@AttrRes
		public static final int animate_relativeTo = 125;
		@AttrRes
		public static final int animationMode = 126;
		@AttrRes
		public static final int animation_enabled = 127;
		@AttrRes
		public static final int appBarLayoutStyle = 128;
		@AttrRes
		public static final int applyMotionScene = 129;
		@AttrRes
		public static final int arcMode = 130;
		@AttrRes
		public static final int arrowHeadLength = 131;
		@AttrRes
		public static final int arrowShaftLength = 132;
		@AttrRes
		public static final int assetName = 133;
		@AttrRes
		public static final int attributeName = 134;
		@AttrRes
		public static final int autoAdjustToWithinGrandparentBounds = 135;
		@AttrRes
		public static final int autoCompleteMode = 136;
		@AttrRes
		public static final int autoCompleteTextViewStyle = 137;
		@AttrRes
		public static final int autoShowKeyboard = 138;
		@AttrRes
		public static final int autoSizeMaxTextSize = 139;
		@AttrRes
		public static final int autoSizeMinTextSize = 140;
		@AttrRes
		public static final int autoSizePresetSizes = 141;
		@AttrRes
		public static final int autoSizeStepGranularity = 142;
		@AttrRes
		public static final int autoSizeTextType = 143;
		@AttrRes
		public static final int autoTransition = 144;
		@AttrRes
		public static final int auto_select_effect = 145;
		@AttrRes
		public static final int auto_show = 146;
		@AttrRes
		public static final int backHandlingEnabled = 147;
		@AttrRes
		public static final int background = 148;
		@AttrRes
		public static final int backgroundColor = 149;
		@AttrRes
		public static final int backgroundInsetBottom = 150;
		@AttrRes
		public static final int backgroundInsetEnd = 151;
		@AttrRes
		public static final int backgroundInsetStart = 152;
		@AttrRes
		public static final int backgroundInsetTop = 153;
		@AttrRes
		public static final int backgroundOverlayColorAlpha = 154;
		@AttrRes
		public static final int backgroundSplit = 155;
		@AttrRes
		public static final int backgroundStacked = 156;
		@AttrRes
		public static final int backgroundTint = 157;
		@AttrRes
		public static final int backgroundTintMode = 158;
		/**
		 * backgroundcolor (159) is a different constant from backgroundColor (149). Java names are
		 * case-sensitive, so both can exist side by side. It sorts after backgroundTintMode
		 * because 'T' has a lower character code than 'c'.
		 */
		@AttrRes
		public static final int backgroundcolor = 159;
		@AttrRes
		public static final int badgeGravity = 160;
		@AttrRes
		public static final int badgeHeight = 161;
		@AttrRes
		public static final int badgeRadius = 162;
		@AttrRes
		public static final int badgeShapeAppearance = 163;
		@AttrRes
		public static final int badgeShapeAppearanceOverlay = 164;
		@AttrRes
		public static final int badgeStyle = 165;
		@AttrRes
		public static final int badgeText = 166;
		@AttrRes
		public static final int badgeTextAppearance = 167;
		@AttrRes
		public static final int badgeTextColor = 168;
		@AttrRes
		public static final int badgeVerticalPadding = 169;
		@AttrRes
		public static final int badgeWidePadding = 170;
		@AttrRes
		public static final int badgeWidth = 171;
		@AttrRes
		public static final int badgeWithTextHeight = 172;
		@AttrRes
		public static final int badgeWithTextRadius = 173;
		@AttrRes
		public static final int badgeWithTextShapeAppearance = 174;
		@AttrRes
		public static final int badgeWithTextShapeAppearanceOverlay = 175;
		@AttrRes
		public static final int badgeWithTextWidth = 176;
		@AttrRes
		public static final int barLength = 177;
		@AttrRes
		public static final int barSize = 178;
		@AttrRes
		public static final int bar_gravity = 179;
		@AttrRes
		public static final int bar_height = 180;
		@AttrRes
		public static final int barrierAllowsGoneWidgets = 181;
		@AttrRes
		public static final int barrierDirection = 182;
		@AttrRes
		public static final int barrierMargin = 183;
		@AttrRes
		public static final int behavior_autoHide = 184;
		@AttrRes
		public static final int behavior_autoShrink = 185;
		@AttrRes
		public static final int behavior_draggable = 186;
		@AttrRes
		public static final int behavior_expandedOffset = 187;
		@AttrRes
		public static final int behavior_fitToContents = 188;
		@AttrRes
		public static final int behavior_halfExpandedRatio = 189;
		@AttrRes
		public static final int behavior_hideable = 190;
		@AttrRes
		public static final int behavior_overlapTop = 191;
		@AttrRes
		public static final int behavior_peekHeight = 192;
		@AttrRes
		public static final int behavior_saveFlags = 193;
		@AttrRes
		public static final int behavior_significantVelocityThreshold = 194;
		@AttrRes
		public static final int behavior_skipCollapsed = 195;
		@AttrRes
		public static final int blendSrc = 196;
		@AttrRes
		public static final int bmHeight = 197;
		@AttrRes
		public static final int bmWidth = 198;
		@AttrRes
		public static final int borderRound = 199;
		@AttrRes
		public static final int borderRoundPercent = 200;
		@AttrRes
		public static final int borderWidth = 201;
		@AttrRes
		public static final int borderlessButtonStyle = 202;
		@AttrRes
		public static final int bottomAppBarStyle = 203;
		@AttrRes
		public static final int bottomCornerPadding = 204;
		@AttrRes
		public static final int bottomInsetScrimEnabled = 205;
		@AttrRes
		public static final int bottomLeftCornerDrawable = 206;
		@AttrRes
		public static final int bottomLeftRadius = 207;
		@AttrRes
		public static final int bottomNavigationStyle = 208;
		@AttrRes
		public static final int bottomRightCornerDrawable = 209;
		@AttrRes
		public static final int bottomRightRadius = 210;
		@AttrRes
		public static final int bottomSheetDialogTheme = 211;
		@AttrRes
		public static final int bottomSheetDragHandleStyle = 212;
		@AttrRes
		public static final int bottomSheetStyle = 213;
		@AttrRes
		public static final int bottom_line = 214;
		@AttrRes
		public static final int bottom_line_alpha = 215;
		@AttrRes
		public static final int boxBackgroundColor = 216;
		@AttrRes
		public static final int boxBackgroundMode = 217;
		@AttrRes
		public static final int boxCollapsedPaddingTop = 218;
		@AttrRes
		public static final int boxCornerRadiusBottomEnd = 219;
		@AttrRes
		public static final int boxCornerRadiusBottomStart = 220;
		@AttrRes
		public static final int boxCornerRadiusTopEnd = 221;
		@AttrRes
		public static final int boxCornerRadiusTopStart = 222;
		@AttrRes
		public static final int boxStrokeColor = 223;
		@AttrRes
		public static final int boxStrokeErrorColor = 224;
		@AttrRes
		public static final int boxStrokeWidth = 225;
		@AttrRes
		public static final int boxStrokeWidthFocused = 226;
		@AttrRes
		public static final int brightness = 227;
		@AttrRes
		public static final int buffered_color = 228;
		@AttrRes
		public static final int buttonBarButtonStyle = 229;
		@AttrRes
		public static final int buttonBarNegativeButtonStyle = 230;
		@AttrRes
		public static final int buttonBarNeutralButtonStyle = 231;
		@AttrRes
		public static final int buttonBarPositiveButtonStyle = 232;
		@AttrRes
		public static final int buttonBarStyle = 233;
		@AttrRes
		public static final int buttonCompat = 234;
		@AttrRes
		public static final int buttonGravity = 235;
		@AttrRes
		public static final int buttonIcon = 236;
		@AttrRes
		public static final int buttonIconDimen = 237;
		@AttrRes
		public static final int buttonIconTint = 238;
		@AttrRes
		public static final int buttonIconTintMode = 239;
		@AttrRes
		public static final int buttonPanelSideLayout = 240;
		@AttrRes
		public static final int buttonSize = 241;
		@AttrRes
		public static final int buttonStyle = 242;
		@AttrRes
		public static final int buttonStyleSmall = 243;
		@AttrRes
		public static final int buttonTint = 244;
		@AttrRes
		public static final int buttonTintMode = 245;
		@AttrRes
		public static final int cardBackgroundColor = 246;
		@AttrRes
		public static final int cardCornerRadius = 247;
		@AttrRes
		public static final int cardElevation = 248;
		@AttrRes
		public static final int cardForegroundColor = 249;
		@AttrRes
		public static final int cardMaxElevation = 250;
		@AttrRes
		public static final int cardPreventCornerOverlap = 251;
		@AttrRes
		public static final int cardUseCompatPadding = 252;
		@AttrRes
		public static final int cardViewStyle = 253;
		@AttrRes
		public static final int carousel_alignment = 254;
		@AttrRes
		public static final int carousel_backwardTransition = 255;
		@AttrRes
		public static final int carousel_emptyViewsBehavior = 256;
		@AttrRes
		public static final int carousel_firstView = 257;
		@AttrRes
		public static final int carousel_forwardTransition = 258;
		@AttrRes
		public static final int carousel_infinite = 259;
		@AttrRes
		public static final int carousel_nextState = 260;
		@AttrRes
		public static final int carousel_previousState = 261;
		@AttrRes
		public static final int carousel_touchUpMode = 262;
		@AttrRes
		public static final int carousel_touchUp_dampeningFactor = 263;
		@AttrRes
		public static final int carousel_touchUp_velocityThreshold = 264;
		@AttrRes
		public static final int centerIfNoTextEnabled = 265;
		@AttrRes
		public static final int chainUseRtl = 266;
		@AttrRes
		public static final int checkMarkCompat = 267;
		@AttrRes
		public static final int checkMarkTint = 268;
		@AttrRes
		public static final int checkMarkTintMode = 269;
		@AttrRes
		public static final int checkboxStyle = 270;
		@AttrRes
		public static final int checkedButton = 271;
		@AttrRes
		public static final int checkedChip = 272;
		@AttrRes
		public static final int checkedIcon = 273;
		@AttrRes
		public static final int checkedIconEnabled = 274;
		@AttrRes
		public static final int checkedIconGravity = 275;
		@AttrRes
		public static final int checkedIconMargin = 276;
		@AttrRes
		public static final int checkedIconSize = 277;
		@AttrRes
		public static final int checkedIconTint = 278;
		@AttrRes
		public static final int checkedIconVisible = 279;
		@AttrRes
		public static final int checkedState = 280;
		@AttrRes
		public static final int checkedTextViewStyle = 281;
		@AttrRes
		public static final int chipBackgroundColor = 282;
		@AttrRes
		public static final int chipCornerRadius = 283;
		@AttrRes
		public static final int chipEndPadding = 284;
		@AttrRes
		public static final int chipGroupStyle = 285;
		@AttrRes
		public static final int chipIcon = 286;
		@AttrRes
		public static final int chipIconEnabled = 287;
		@AttrRes
		public static final int chipIconSize = 288;
		@AttrRes
		public static final int chipIconTint = 289;
		@AttrRes
		public static final int chipIconVisible = 290;
		@AttrRes
		public static final int chipMinHeight = 291;
		@AttrRes
		public static final int chipMinTouchTargetSize = 292;
		@AttrRes
		public static final int chipSpacing = 293;
		@AttrRes
		public static final int chipSpacingHorizontal = 294;
		@AttrRes
		public static final int chipSpacingVertical = 295;
		@AttrRes
		public static final int chipStandaloneStyle = 296;
		@AttrRes
		public static final int chipStartPadding = 297;
		@AttrRes
		public static final int chipStrokeColor = 298;
		@AttrRes
		public static final int chipStrokeWidth = 299;
		@AttrRes
		public static final int chipStyle = 300;
		@AttrRes
		public static final int chipSurfaceColor = 301;
		@AttrRes
		public static final int circleBackgroundColor = 302;
		@AttrRes
		public static final int circleCenterColor = 303;
		@AttrRes
		public static final int circleCrop = 304;
		@AttrRes
		public static final int circleRadius = 305;
		@AttrRes
		public static final int circleWidth = 306;
		@AttrRes
		public static final int circularProgressIndicatorStyle = 307;
		@AttrRes
		public static final int circularflow_angles = 308;
		@AttrRes
		public static final int circularflow_defaultAngle = 309;
		@AttrRes
		public static final int circularflow_defaultRadius = 310;
		@AttrRes
		public static final int circularflow_radiusInDP = 311;
		@AttrRes
		public static final int circularflow_viewCenter = 312;
		@AttrRes
		public static final int clearsTag = 313;
		@AttrRes
		public static final int clickAction = 314;
		@AttrRes
		public static final int clockFaceBackgroundColor = 315;
		@AttrRes
		public static final int clockHandColor = 316;
		@AttrRes
		public static final int clockIcon = 317;
		@AttrRes
		public static final int clockNumberTextColor = 318;
		/**
		 * Last attribute id, 319. The next number used in this file is 1649 in the bool class. No
		 * value shown in attr overlaps a value in bool or color.
		 */
		@AttrRes
		public static final int closeIcon = 319;

	}

	/**
	 * Boolean resource ids, 1649 through 1661 with no gaps: 13 fields over 13 values. They use the
	 * same name ordering and consecutive numbering as attr. Each nested class is its own scope, so
	 * the same field name could appear in two classes without a clash. Callers therefore always
	 * reach a constant through its class, as in R2.bool.name.
	 */
	public static final class bool {
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 1649;
		@BoolRes
		public static final int abc_action_bar_embed_tabs_pre_jb = 1650;
		@BoolRes
		public static final int abc_action_bar_expanded_action_views_exclusive = 1651;
		@BoolRes
		public static final int abc_allow_stacked_button_bar = 1652;
		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 1653;
		@BoolRes
		public static final int abc_config_allowActionMenuItemTextWithIcon = 1654;
		@BoolRes
		public static final int abc_config_closeDialogWhenTouchOutside = 1655;
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1656;
		@BoolRes
		public static final int mtrl_btn_textappearance_all_caps = 1657;
		@BoolRes
		public static final int rc_extension_history = 1658;
		@BoolRes
		public static final int rc_q_storage_mode_enable = 1659;
		@BoolRes
		public static final int rc_secure_shared_preferences = 1660;
		@BoolRes
		public static final int rc_typing_status = 1661;

	}

	/**
	 * Colour resource ids, 2695 through 2787 with no gaps: 93 fields over 93 values, in the same
	 * name order as the other classes. The range starts well above the last bool value, 1661, so a
	 * colour id is never equal to a bool or attr id shown here.
	 */
	public static final class color {
		@ColorRes
		public static final int mtrl_scrim_color = 2695;
		@ColorRes
		public static final int mtrl_switch_thumb_icon_tint = 2696;
		@ColorRes
		public static final int mtrl_switch_thumb_tint = 2697;
		@ColorRes
		public static final int mtrl_switch_track_decoration_tint = 2698;
		@ColorRes
		public static final int mtrl_switch_track_tint = 2699;
		@ColorRes
		public static final int mtrl_tabs_colored_ripple_color = 2700;
		@ColorRes
		public static final int mtrl_tabs_icon_color_selector = 2701;
		@ColorRes
		public static final int mtrl_tabs_icon_color_selector_colored = 2702;
		@ColorRes
		public static final int mtrl_tabs_legacy_text_color_selector = 2703;
		@ColorRes
		public static final int mtrl_tabs_ripple_color = 2704;
		@ColorRes
		public static final int mtrl_text_btn_text_color_selector = 2705;
		@ColorRes
		public static final int mtrl_textinput_default_box_stroke_color = 2706;
		@ColorRes
		public static final int mtrl_textinput_disabled_color = 2707;
		@ColorRes
		public static final int mtrl_textinput_filled_box_default_background_color = 2708;
		@ColorRes
		public static final int mtrl_textinput_focused_box_stroke_color = 2709;
		@ColorRes
		public static final int mtrl_textinput_hovered_box_stroke_color = 2710;
		@ColorRes
		public static final int notification_action_color_filter = 2711;
		@ColorRes
		public static final int notification_icon_bg_color = 2712;
		@ColorRes
		public static final int notification_material_background_media_default_color = 2713;
		@ColorRes
		public static final int primary_dark_material_dark = 2714;
		@ColorRes
		public static final int primary_dark_material_light = 2715;
		@ColorRes
		public static final int primary_material_dark = 2716;
		@ColorRes
		public static final int primary_material_light = 2717;
		@ColorRes
		public static final int primary_text_default_material_dark = 2718;
		@ColorRes
		public static final int primary_text_default_material_light = 2719;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 2720;
		@ColorRes
		public static final int primary_text_disabled_material_light = 2721;
		@ColorRes
		public static final int question_answer_press = 2722;
		@ColorRes
		public static final int radiobutton_themeable_attribute_color = 2723;
		@ColorRes
		public static final int red_ff3900 = 2724;
		@ColorRes
		public static final int ripple_material_dark = 2725;
		@ColorRes
		public static final int ripple_material_light = 2726;
		@ColorRes
		public static final int secondary_text_default_material_dark = 2727;
		@ColorRes
		public static final int secondary_text_default_material_light = 2728;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 2729;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 2730;
		@ColorRes
		public static final int selector_btn_new_text_color = 2731;
		@ColorRes
		public static final int selector_color_999_666 = 2732;
		@ColorRes
		public static final int selector_text_color_534440_b2acee = 2733;
		@ColorRes
		public static final int selector_yellow_text_color = 2734;
		@ColorRes
		public static final int selector_yellow_text_color_new_plan = 2735;
		@ColorRes
		public static final int share_platform_text = 2736;
		@ColorRes
		public static final int skin_main_color = 2737;
		@ColorRes
		public static final int skin_main_text_color = 2738;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 2739;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 2740;
		@ColorRes
		public static final int switch_thumb_material_dark = 2741;
		@ColorRes
		public static final int switch_thumb_material_light = 2742;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 2743;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 2744;
		@ColorRes
		public static final int test_mtrl_calendar_day = 2745;
		@ColorRes
		public static final int test_mtrl_calendar_day_selected = 2746;
		@ColorRes
		public static final int textcolor_allbtn = 2747;
		@ColorRes
		public static final int titleWordColor = 2748;
		@ColorRes
		public static final int tooltip_background_dark = 2749;
		@ColorRes
		public static final int tooltip_background_light = 2750;
		@ColorRes
		public static final int transparent = 2751;
		@ColorRes
		public static final int ucrop_color_active_aspect_ratio = 2752;
		@ColorRes
		public static final int ucrop_color_active_controls_color = 2753;
		@ColorRes
		public static final int ucrop_color_black = 2754;
		@ColorRes
		public static final int ucrop_color_blaze_orange = 2755;
		@ColorRes
		public static final int ucrop_color_crop_background = 2756;
		@ColorRes
		public static final int ucrop_color_default_crop_frame = 2757;
		@ColorRes
		public static final int ucrop_color_default_crop_grid = 2758;
		@ColorRes
		public static final int ucrop_color_default_dimmed = 2759;
		@ColorRes
		public static final int ucrop_color_default_logo = 2760;
		@ColorRes
		public static final int ucrop_color_ebony_clay = 2761;
		@ColorRes
		public static final int ucrop_color_heather = 2762;
		@ColorRes
		public static final int ucrop_color_inactive_aspect_ratio = 2763;
		@ColorRes
		public static final int ucrop_color_inactive_controls_color = 2764;
		@ColorRes
		public static final int ucrop_color_progress_wheel_line = 2765;
		@ColorRes
		public static final int ucrop_color_toolbar = 2766;
		@ColorRes
		public static final int ucrop_color_toolbar_widget = 2767;
		@ColorRes
		public static final int ucrop_color_white = 2768;
		@ColorRes
		public static final int ucrop_color_widget = 2769;
		@ColorRes
		public static final int ucrop_color_widget_active = 2770;
		@ColorRes
		public static final int ucrop_color_widget_background = 2771;
		@ColorRes
		public static final int ucrop_color_widget_rotate_angle = 2772;
		@ColorRes
		public static final int ucrop_color_widget_rotate_mid_line = 2773;
		@ColorRes
		public static final int ucrop_color_widget_text = 2774;
		@ColorRes
		public static final int ucrop_scale_text_view_selector = 2775;
		@ColorRes
		public static final int upsdk_blue_text_007dff = 2776;
		@ColorRes
		public static final int upsdk_category_button_select_pressed = 2777;
		@ColorRes
		public static final int upsdk_color_gray_1 = 2778;
		@ColorRes
		public static final int upsdk_color_gray_10 = 2779;
		@ColorRes
		public static final int upsdk_color_gray_7 = 2780;
		@ColorRes
		public static final int upsdk_white = 2781;
		/**
		 * white (2782) and white_A5ffffff (2783) are separate constants that sort next to each
		 * other because one name is a prefix of the other. Nothing in this class ties their values
		 * beyond that ordering.
		 */
		@ColorRes
		public static final int white = 2782;
		@ColorRes
		public static final int white_A5ffffff = 2783;
		@ColorRes
		public static final int word_text = 2784;
		@ColorRes
		public static final int word_text_hide_delete = 2785;
		@ColorRes
		public static final int yellow_f6ff00 = 2786;
		/**
		 * Last colour id, 2787. Appending after it keeps every earlier value unchanged only if the
		 * new name also sorts last; otherwise the name order and the consecutive numbering cannot
		 * both hold.
		 */
		@ColorRes
		public static final int yellow_fff000 = 2787;

	}
}
