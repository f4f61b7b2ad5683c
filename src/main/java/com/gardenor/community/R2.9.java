package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. That is what lets these names appear in annotation attributes and as case labels in a
 * switch. The flip side is that javac copies the number into every class that reads it. Changing a
 * value here has no effect on callers that are already compiled until they are rebuilt too.
 */
public final class R2 {
    /**
     * The values in this class form one unbroken run from 12950 to 13242, and no two fields share
     * a number. Keep them distinct. Two of these constants with the same value used as labels in
     * one switch fail to compile as duplicate case labels, and a map keyed by these numbers would
     * quietly merge the two entries.
     */
    public static final class styleable {
        @StyleableRes
        public static final int TextInputLayout_android_hint = 12950;
        @StyleableRes
        public static final int TextInputLayout_android_maxEms = 12951;
        @StyleableRes
        public static final int TextInputLayout_android_maxWidth = 12952;
        @StyleableRes
        public static final int TextInputLayout_android_minEms = 12953;
        @StyleableRes
        public static final int TextInputLayout_android_minWidth = 12954;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 12955;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 12956;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 12957;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 12958;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12959;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 12960;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12961;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 12962;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 12963;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 12964;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 12965;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 12966;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 12967;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 12968;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 12969;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 12970;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 12971;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 12972;
        @StyleableRes
        public static final int TextInputLayout_cursorColor = 12973;
        @StyleableRes
        public static final int TextInputLayout_cursorErrorColor = 12974;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 12975;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 12976;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 12977;
        @StyleableRes
        public static final int TextInputLayout_endIconMinSize = 12978;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 12979;
        @StyleableRes
        public static final int TextInputLayout_endIconScaleType = 12980;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 12981;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 12982;
        @StyleableRes
        public static final int TextInputLayout_errorAccessibilityLiveRegion = 12983;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 12984;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 12985;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 12986;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 12987;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 12988;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 12989;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 12990;
        @StyleableRes
        public static final int TextInputLayout_expandedHintEnabled = 12991;
        @StyleableRes
        public static final int TextInputLayout_helperText = 12992;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 12993;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 12994;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 12995;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 12996;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 12997;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 12998;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 12999;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 13000;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 13001;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 13002;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 13003;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 13004;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 13005;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 13006;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 13007;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 13008;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 13009;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 13010;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 13011;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 13012;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 13013;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 13014;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 13015;
        @StyleableRes
        public static final int TextInputLayout_startIconMinSize = 13016;
        @StyleableRes
        public static final int TextInputLayout_startIconScaleType = 13017;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 13018;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 13019;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 13020;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 13021;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 13022;
        /**
         * Fields are listed by name, not by value. "ThemeEnforcement_" sorts before "Theme_"
         * because 'E' comes before '_' in character order. These three (13130 to 13132) therefore
         * appear here even though they come after Theme_windowNoTitle (13129) numerically. Never
         * infer a field's number from its position in the listing.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 13130;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 13131;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 13132;
        /**
         * The Theme_ group covers 13023 to 13129, which is 107 values, starting right after
         * TextInputLayout_suffixTextColor (13022). Its two android_ entries (13058, 13059) sit
         * among the others in name order, so that prefix does not form a separate numeric block.
         */
        @StyleableRes
        public static final int Theme_actionBarDivider = 13023;
        @StyleableRes
        public static final int Theme_actionBarItemBackground = 13024;
        @StyleableRes
        public static final int Theme_actionBarPopupTheme = 13025;
        @StyleableRes
        public static final int Theme_actionBarSize = 13026;
        @StyleableRes
        public static final int Theme_actionBarSplitStyle = 13027;
        @StyleableRes
        public static final int Theme_actionBarStyle = 13028;
        @StyleableRes
        public static final int Theme_actionBarTabBarStyle = 13029;
        @StyleableRes
        public static final int Theme_actionBarTabStyle = 13030;
        @StyleableRes
        public static final int Theme_actionBarTabTextStyle = 13031;
        @StyleableRes
        public static final int Theme_actionBarTheme = 13032;
        @StyleableRes
        public static final int Theme_actionBarWidgetTheme = 13033;
        @StyleableRes
        public static final int Theme_actionButtonStyle = 13034;
        @StyleableRes
        public static final int Theme_actionDropDownStyle = 13035;
        @StyleableRes
        public static final int Theme_actionMenuTextAppearance = 13036;
        @StyleableRes
        public static final int Theme_actionMenuTextColor = 13037;
        @StyleableRes
        public static final int Theme_actionModeBackground = 13038;
        @StyleableRes
        public static final int Theme_actionModeCloseButtonStyle = 13039;
        @StyleableRes
        public static final int Theme_actionModeCloseDrawable = 13040;
        @StyleableRes
        public static final int Theme_actionModeCopyDrawable = 13041;
        @StyleableRes
        public static final int Theme_actionModeCutDrawable = 13042;
        @StyleableRes
        public static final int Theme_actionModeFindDrawable = 13043;
        @StyleableRes
        public static final int Theme_actionModePasteDrawable = 13044;
        @StyleableRes
        public static final int Theme_actionModePopupWindowStyle = 13045;
        @StyleableRes
        public static final int Theme_actionModeSelectAllDrawable = 13046;
        @StyleableRes
        public static final int Theme_actionModeShareDrawable = 13047;
        @StyleableRes
        public static final int Theme_actionModeSplitBackground = 13048;
        @StyleableRes
        public static final int Theme_actionModeStyle = 13049;
        @StyleableRes
        public static final int Theme_actionModeWebSearchDrawable = 13050;
        @StyleableRes
        public static final int Theme_actionOverflowButtonStyle = 13051;
        @StyleableRes
        public static final int Theme_actionOverflowMenuStyle = 13052;
        @StyleableRes
        public static final int Theme_activityChooserViewStyle = 13053;
        @StyleableRes
        public static final int Theme_alertDialogButtonGroupStyle = 13054;
        @StyleableRes
        public static final int Theme_alertDialogCenterButtons = 13055;
        @StyleableRes
        public static final int Theme_alertDialogStyle = 13056;
        @StyleableRes
        public static final int Theme_alertDialogTheme = 13057;
        @StyleableRes
        public static final int Theme_android_windowAnimationStyle = 13058;
        @StyleableRes
        public static final int Theme_android_windowIsFloating = 13059;
        @StyleableRes
        public static final int Theme_autoCompleteTextViewStyle = 13060;
        @StyleableRes
        public static final int Theme_borderlessButtonStyle = 13061;
        @StyleableRes
        public static final int Theme_buttonBarButtonStyle = 13062;
        @StyleableRes
        public static final int Theme_buttonBarNegativeButtonStyle = 13063;
        @StyleableRes
        public static final int Theme_buttonBarNeutralButtonStyle = 13064;
        @StyleableRes
        public static final int Theme_buttonBarPositiveButtonStyle = 13065;
        @StyleableRes
        public static final int Theme_buttonBarStyle = 13066;
        @StyleableRes
        public static final int Theme_buttonStyle = 13067;
        @StyleableRes
        public static final int Theme_buttonStyleSmall = 13068;
        @StyleableRes
        public static final int Theme_checkboxStyle = 13069;
        @StyleableRes
        public static final int Theme_checkedTextViewStyle = 13070;
        @StyleableRes
        public static final int Theme_colorAccent = 13071;
        @StyleableRes
        public static final int Theme_colorButtonNormal = 13072;
        @StyleableRes
        public static final int Theme_colorControlActivated = 13073;
        @StyleableRes
        public static final int Theme_colorControlHighlight = 13074;
        @StyleableRes
        public static final int Theme_colorControlNormal = 13075;
        @StyleableRes
        public static final int Theme_colorPrimary = 13076;
        @StyleableRes
        public static final int Theme_colorPrimaryDark = 13077;
        @StyleableRes
        public static final int Theme_colorSwitchThumbNormal = 13078;
        @StyleableRes
        public static final int Theme_dialogPreferredPadding = 13079;
        @StyleableRes
        public static final int Theme_dialogTheme = 13080;
        @StyleableRes
        public static final int Theme_dividerHorizontal = 13081;
        @StyleableRes
        public static final int Theme_dividerVertical = 13082;
        @StyleableRes
        public static final int Theme_dropDownListViewStyle = 13083;
        @StyleableRes
        public static final int Theme_dropdownListPreferredItemHeight = 13084;
        @StyleableRes
        public static final int Theme_editTextBackground = 13085;
        @StyleableRes
        public static final int Theme_editTextColor = 13086;
        @StyleableRes
        public static final int Theme_editTextStyle = 13087;
        @StyleableRes
        public static final int Theme_homeAsUpIndicator = 13088;
        @StyleableRes
        public static final int Theme_listChoiceBackgroundIndicator = 13089;
        @StyleableRes
        public static final int Theme_listDividerAlertDialog = 13090;
        @StyleableRes
        public static final int Theme_listPopupWindowStyle = 13091;
        @StyleableRes
        public static final int Theme_listPreferredItemHeight = 13092;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightLarge = 13093;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightSmall = 13094;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingLeft = 13095;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingRight = 13096;
        @StyleableRes
        public static final int Theme_panelBackground = 13097;
        @StyleableRes
        public static final int Theme_panelMenuListTheme = 13098;
        @StyleableRes
        public static final int Theme_panelMenuListWidth = 13099;
        @StyleableRes
        public static final int Theme_popupMenuStyle = 13100;
        @StyleableRes
        public static final int Theme_popupWindowStyle = 13101;
        @StyleableRes
        public static final int Theme_radioButtonStyle = 13102;
        @StyleableRes
        public static final int Theme_ratingBarStyle = 13103;
        @StyleableRes
        public static final int Theme_searchViewStyle = 13104;
        @StyleableRes
        public static final int Theme_selectableItemBackground = 13105;
        @StyleableRes
        public static final int Theme_selectableItemBackgroundBorderless = 13106;
        @StyleableRes
        public static final int Theme_spinnerDropDownItemStyle = 13107;
        @StyleableRes
        public static final int Theme_spinnerStyle = 13108;
        @StyleableRes
        public static final int Theme_switchStyle = 13109;
        @StyleableRes
        public static final int Theme_textAppearanceLargePopupMenu = 13110;
        @StyleableRes
        public static final int Theme_textAppearanceListItem = 13111;
        @StyleableRes
        public static final int Theme_textAppearanceListItemSmall = 13112;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultSubtitle = 13113;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultTitle = 13114;
        @StyleableRes
        public static final int Theme_textAppearanceSmallPopupMenu = 13115;
        @StyleableRes
        public static final int Theme_textColorAlertDialogListItem = 13116;
        @StyleableRes
        public static final int Theme_textColorSearchUrl = 13117;
        @StyleableRes
        public static final int Theme_toolbarNavigationButtonStyle = 13118;
        @StyleableRes
        public static final int Theme_toolbarStyle = 13119;
        @StyleableRes
        public static final int Theme_windowActionBar = 13120;
        @StyleableRes
        public static final int Theme_windowActionBarOverlay = 13121;
        @StyleableRes
        public static final int Theme_windowActionModeOverlay = 13122;
        @StyleableRes
        public static final int Theme_windowFixedHeightMajor = 13123;
        @StyleableRes
        public static final int Theme_windowFixedHeightMinor = 13124;
        @StyleableRes
        public static final int Theme_windowFixedWidthMajor = 13125;
        @StyleableRes
        public static final int Theme_windowFixedWidthMinor = 13126;
        @StyleableRes
        public static final int Theme_windowMinWidthMajor = 13127;
        @StyleableRes
        public static final int Theme_windowMinWidthMinor = 13128;
        @StyleableRes
        public static final int Theme_windowNoTitle = 13129;
        /**
         * Numerically the order runs Theme_, then ThemeEnforcement_, then Toolbar_. Toolbar_
         * starts at 13133, directly after ThemeEnforcement_enforceTextAppearance (13132).
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 13133;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 13134;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 13135;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 13136;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 13137;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 13138;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 13139;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 13140;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 13141;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 13142;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 13143;
        @StyleableRes
        public static final int Toolbar_logo = 13144;
        @StyleableRes
        public static final int Toolbar_logoDescription = 13145;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 13146;
        @StyleableRes
        public static final int Toolbar_menu = 13147;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 13148;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 13149;
        @StyleableRes
        public static final int Toolbar_popupTheme = 13150;
        @StyleableRes
        public static final int Toolbar_subtitle = 13151;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 13152;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 13153;
        @StyleableRes
        public static final int Toolbar_title = 13154;
        @StyleableRes
        public static final int Toolbar_titleMargin = 13155;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 13156;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 13157;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 13158;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 13159;
        @StyleableRes
        public static final int Toolbar_titleMargins = 13160;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 13161;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 13162;
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 13163;
        @StyleableRes
        public static final int Tooltip_android_minHeight = 13164;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 13165;
        @StyleableRes
        public static final int Tooltip_android_padding = 13166;
        @StyleableRes
        public static final int Tooltip_android_text = 13167;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 13168;
        @StyleableRes
        public static final int Tooltip_android_textColor = 13169;
        /**
         * Tooltip_backgroundTint (13170), View_backgroundTint (13204) and
         * ViewBackgroundHelper_backgroundTint (13210) share a suffix but not a value. All three
         * are plain ints with the same annotation, so swapping one for another compiles without
         * complaint.
         */
        @StyleableRes
        public static final int Tooltip_backgroundTint = 13170;
        @StyleableRes
        public static final int Tooltip_showMarker = 13171;
        @StyleableRes
        public static final int Transform_android_elevation = 13172;
        @StyleableRes
        public static final int Transform_android_rotation = 13173;
        @StyleableRes
        public static final int Transform_android_rotationX = 13174;
        @StyleableRes
        public static final int Transform_android_rotationY = 13175;
        @StyleableRes
        public static final int Transform_android_scaleX = 13176;
        @StyleableRes
        public static final int Transform_android_scaleY = 13177;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 13178;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 13179;
        @StyleableRes
        public static final int Transform_android_translationX = 13180;
        @StyleableRes
        public static final int Transform_android_translationY = 13181;
        @StyleableRes
        public static final int Transform_android_translationZ = 13182;
        @StyleableRes
        public static final int Transform_transformPivotTarget = 13183;
        /**
         * The android_id suffix appears three times with three values: Transition_android_id is
         * 13184, ViewStubCompat_android_id is 13213 and ViewTransition_android_id is 13218. Use
         * the one whose prefix matches the group being read.
         */
        @StyleableRes
        public static final int Transition_android_id = 13184;
        @StyleableRes
        public static final int Transition_autoTransition = 13185;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 13186;
        @StyleableRes
        public static final int Transition_constraintSetStart = 13187;
        /**
         * Transition_duration (13188) and ViewTransition_duration (13220) are separate constants.
         * The same holds for the motionInterpolator (13190 vs 13223), pathMotionArc (13191 vs
         * 13226) and transitionDisable (13193 vs 13228) pairs. Neither the compiler nor the
         * annotation tells them apart.
         */
        @StyleableRes
        public static final int Transition_duration = 13188;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 13189;
        @StyleableRes
        public static final int Transition_motionInterpolator = 13190;
        @StyleableRes
        public static final int Transition_pathMotionArc = 13191;
        @StyleableRes
        public static final int Transition_staggered = 13192;
        @StyleableRes
        public static final int Transition_transitionDisable = 13193;
        @StyleableRes
        public static final int Transition_transitionFlags = 13194;
        @StyleableRes
        public static final int TriangleView_backgroundcolor = 13195;
        @StyleableRes
        public static final int TriangleView_direction = 13196;
        @StyleableRes
        public static final int Variant_constraints = 13197;
        @StyleableRes
        public static final int Variant_region_heightLessThan = 13198;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 13199;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 13200;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 13201;
        /**
         * ViewBackgroundHelper_ (13209 to 13211) follows on from View_theme (13208), yet View_ is
         * listed last among the View groups. The same name-versus-number split as the Theme groups
         * applies here. "View_" sorts after "ViewBackgroundHelper_", "ViewPager2_",
         * "ViewStubCompat_" and "ViewTransition_" because '_' comes after uppercase letters and
         * digits in character order.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 13209;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 13210;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 13211;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 13212;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 13213;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 13214;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 13215;
        /**
         * SharedValue and SharedValueId begin with uppercase letters, so they sort ahead of the
         * lowercase names in this group. Their values (13216, 13217) follow that same order, and
         * the group runs on to ViewTransition_viewTransitionMode at 13230.
         */
        @StyleableRes
        public static final int ViewTransition_SharedValue = 13216;
        @StyleableRes
        public static final int ViewTransition_SharedValueId = 13217;
        @StyleableRes
        public static final int ViewTransition_android_id = 13218;
        @StyleableRes
        public static final int ViewTransition_clearsTag = 13219;
        @StyleableRes
        public static final int ViewTransition_duration = 13220;
        @StyleableRes
        public static final int ViewTransition_ifTagNotSet = 13221;
        @StyleableRes
        public static final int ViewTransition_ifTagSet = 13222;
        @StyleableRes
        public static final int ViewTransition_motionInterpolator = 13223;
        @StyleableRes
        public static final int ViewTransition_motionTarget = 13224;
        @StyleableRes
        public static final int ViewTransition_onStateTransition = 13225;
        @StyleableRes
        public static final int ViewTransition_pathMotionArc = 13226;
        @StyleableRes
        public static final int ViewTransition_setsTag = 13227;
        @StyleableRes
        public static final int ViewTransition_transitionDisable = 13228;
        @StyleableRes
        public static final int ViewTransition_upDuration = 13229;
        @StyleableRes
        public static final int ViewTransition_viewTransitionMode = 13230;
        /**
         * View_ holds 13202 to 13208, which sits numerically between Variant_region_widthMoreThan
         * (13201) and ViewBackgroundHelper_android_background (13209). It is listed after
         * ViewTransition_ (13216 to 13230) only because of the name order.
         */
        @StyleableRes
        public static final int View_android_focusable = 13202;
        @StyleableRes
        public static final int View_android_theme = 13203;
        @StyleableRes
        public static final int View_backgroundTint = 13204;
        @StyleableRes
        public static final int View_backgroundTintMode = 13205;
        @StyleableRes
        public static final int View_paddingEnd = 13206;
        @StyleableRes
        public static final int View_paddingStart = 13207;
        @StyleableRes
        public static final int View_theme = 13208;
        /**
         * WaveLineView_ resumes the numbering at 13231, right after
         * ViewTransition_viewTransitionMode (13230). From here to the end, name order and value
         * order agree again.
         */
        @StyleableRes
        public static final int WaveLineView_wlvBackgroundColor = 13231;
        @StyleableRes
        public static final int WaveLineView_wlvFineLineWidth = 13232;
        @StyleableRes
        public static final int WaveLineView_wlvLineColor = 13233;
        @StyleableRes
        public static final int WaveLineView_wlvMoveSpeed = 13234;
        @StyleableRes
        public static final int WaveLineView_wlvSamplingSize = 13235;
        @StyleableRes
        public static final int WaveLineView_wlvSensibility = 13236;
        @StyleableRes
        public static final int WaveLineView_wlvThickLineWidth = 13237;
        @StyleableRes
        public static final int WebImageView_image_border_color = 13238;
        @StyleableRes
        public static final int WebImageView_image_border_width = 13239;
        @StyleableRes
        public static final int WebImageView_image_radius = 13240;
        @StyleableRes
        public static final int WebImageView_image_shape_type = 13241;
        /**
         * This is the highest value in the class, 13242, and it closes the unbroken run that began
         * at TextInputLayout_android_hint (12950).
         */
        @StyleableRes
        public static final int YouthClassVideoView_icon_tea = 13242;
    }
}
