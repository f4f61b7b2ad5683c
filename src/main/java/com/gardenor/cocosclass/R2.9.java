package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * 这是R的引用类，编码时，各个module直接可以使用
 */
public final class R2 {

    /**
     * Holds one int constant per styleable attribute, named Group_attribute. Every field is static
     * final with a literal initializer, so each is a compile-time constant. That lets it appear in
     * annotation arguments and switch case labels. It also means javac copies the value into every
     * class that reads it, so a changed value only reaches those classes once they are recompiled
     * as well.
     */
    public static final class styleable{

        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 13129;

        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 13130;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 13131;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 13132;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 13133;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 13134;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 13135;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 13136;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 13137;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 13138;

        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 13139;

        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 13140;

        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 13141;

        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 13142;

        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 13143;

        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 13144;

        @StyleableRes
        public static final int TextInputLayout_cursorColor = 13145;

        @StyleableRes
        public static final int TextInputLayout_cursorErrorColor = 13146;

        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 13147;

        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 13148;

        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 13149;

        @StyleableRes
        public static final int TextInputLayout_endIconMinSize = 13150;

        @StyleableRes
        public static final int TextInputLayout_endIconMode = 13151;

        @StyleableRes
        public static final int TextInputLayout_endIconScaleType = 13152;

        @StyleableRes
        public static final int TextInputLayout_endIconTint = 13153;

        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 13154;

        @StyleableRes
        public static final int TextInputLayout_errorAccessibilityLiveRegion = 13155;

        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 13156;

        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 13157;

        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 13158;

        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 13159;

        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 13160;

        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 13161;

        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 13162;

        @StyleableRes
        public static final int TextInputLayout_expandedHintEnabled = 13163;

        @StyleableRes
        public static final int TextInputLayout_helperText = 13164;

        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 13165;

        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 13166;

        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 13167;

        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 13168;

        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 13169;

        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 13170;

        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 13171;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 13172;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 13173;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 13174;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 13175;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 13176;

        @StyleableRes
        public static final int TextInputLayout_placeholderText = 13177;

        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 13178;

        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 13179;

        @StyleableRes
        public static final int TextInputLayout_prefixText = 13180;

        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 13181;

        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 13182;

        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 13183;

        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 13184;

        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 13185;

        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 13186;

        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 13187;

        @StyleableRes
        public static final int TextInputLayout_startIconMinSize = 13188;

        @StyleableRes
        public static final int TextInputLayout_startIconScaleType = 13189;

        @StyleableRes
        public static final int TextInputLayout_startIconTint = 13190;

        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 13191;

        @StyleableRes
        public static final int TextInputLayout_suffixText = 13192;

        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 13193;

        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 13194;

        /**
         * The Theme group runs from 13195 to 13301, 107 consecutive values. A field inserted
         * inside any group forces every later value to be renumbered by hand to keep the run
         * gap-free and unique. Appending after 13422 changes no existing value.
         */
        @StyleableRes
        public static final int Theme_actionBarDivider = 13195;

        @StyleableRes
        public static final int Theme_actionBarItemBackground = 13196;

        @StyleableRes
        public static final int Theme_actionBarPopupTheme = 13197;

        @StyleableRes
        public static final int Theme_actionBarSize = 13198;

        @StyleableRes
        public static final int Theme_actionBarSplitStyle = 13199;

        @StyleableRes
        public static final int Theme_actionBarStyle = 13200;

        @StyleableRes
        public static final int Theme_actionBarTabBarStyle = 13201;

        @StyleableRes
        public static final int Theme_actionBarTabStyle = 13202;

        @StyleableRes
        public static final int Theme_actionBarTabTextStyle = 13203;

        @StyleableRes
        public static final int Theme_actionBarTheme = 13204;

        @StyleableRes
        public static final int Theme_actionBarWidgetTheme = 13205;

        @StyleableRes
        public static final int Theme_actionButtonStyle = 13206;

        @StyleableRes
        public static final int Theme_actionDropDownStyle = 13207;

        @StyleableRes
        public static final int Theme_actionMenuTextAppearance = 13208;

        @StyleableRes
        public static final int Theme_actionMenuTextColor = 13209;

        @StyleableRes
        public static final int Theme_actionModeBackground = 13210;

        @StyleableRes
        public static final int Theme_actionModeCloseButtonStyle = 13211;

        @StyleableRes
        public static final int Theme_actionModeCloseDrawable = 13212;

        @StyleableRes
        public static final int Theme_actionModeCopyDrawable = 13213;

        @StyleableRes
        public static final int Theme_actionModeCutDrawable = 13214;

        @StyleableRes
        public static final int Theme_actionModeFindDrawable = 13215;

        @StyleableRes
        public static final int Theme_actionModePasteDrawable = 13216;

        @StyleableRes
        public static final int Theme_actionModePopupWindowStyle = 13217;

        @StyleableRes
        public static final int Theme_actionModeSelectAllDrawable = 13218;

        @StyleableRes
        public static final int Theme_actionModeShareDrawable = 13219;

        @StyleableRes
        public static final int Theme_actionModeSplitBackground = 13220;

        @StyleableRes
        public static final int Theme_actionModeStyle = 13221;

        @StyleableRes
        public static final int Theme_actionModeWebSearchDrawable = 13222;

        @StyleableRes
        public static final int Theme_actionOverflowButtonStyle = 13223;

        @StyleableRes
        public static final int Theme_actionOverflowMenuStyle = 13224;

        @StyleableRes
        public static final int Theme_activityChooserViewStyle = 13225;

        @StyleableRes
        public static final int Theme_alertDialogButtonGroupStyle = 13226;

        @StyleableRes
        public static final int Theme_alertDialogCenterButtons = 13227;

        @StyleableRes
        public static final int Theme_alertDialogStyle = 13228;

        @StyleableRes
        public static final int Theme_alertDialogTheme = 13229;

        /**
         * Following the Android resource naming rule, an android_ part in a name stands for an
         * attribute in the framework's android: namespace, here android:windowAnimationStyle and,
         * on the next field, android:windowIsFloating. The other Theme entries carry no such
         * prefix.
         */
        @StyleableRes
        public static final int Theme_android_windowAnimationStyle = 13230;

        @StyleableRes
        public static final int Theme_android_windowIsFloating = 13231;

        @StyleableRes
        public static final int Theme_autoCompleteTextViewStyle = 13232;

        @StyleableRes
        public static final int Theme_borderlessButtonStyle = 13233;

        @StyleableRes
        public static final int Theme_buttonBarButtonStyle = 13234;

        @StyleableRes
        public static final int Theme_buttonBarNegativeButtonStyle = 13235;

        @StyleableRes
        public static final int Theme_buttonBarNeutralButtonStyle = 13236;

        @StyleableRes
        public static final int Theme_buttonBarPositiveButtonStyle = 13237;

        @StyleableRes
        public static final int Theme_buttonBarStyle = 13238;

        @StyleableRes
        public static final int Theme_buttonStyle = 13239;

        @StyleableRes
        public static final int Theme_buttonStyleSmall = 13240;

        @StyleableRes
        public static final int Theme_checkboxStyle = 13241;

        @StyleableRes
        public static final int Theme_checkedTextViewStyle = 13242;

        @StyleableRes
        public static final int Theme_colorAccent = 13243;

        @StyleableRes
        public static final int Theme_colorButtonNormal = 13244;

        @StyleableRes
        public static final int Theme_colorControlActivated = 13245;

        @StyleableRes
        public static final int Theme_colorControlHighlight = 13246;

        @StyleableRes
        public static final int Theme_colorControlNormal = 13247;

        @StyleableRes
        public static final int Theme_colorPrimary = 13248;

        @StyleableRes
        public static final int Theme_colorPrimaryDark = 13249;

        @StyleableRes
        public static final int Theme_colorSwitchThumbNormal = 13250;

        @StyleableRes
        public static final int Theme_dialogPreferredPadding = 13251;

        @StyleableRes
        public static final int Theme_dialogTheme = 13252;

        @StyleableRes
        public static final int Theme_dividerHorizontal = 13253;

        @StyleableRes
        public static final int Theme_dividerVertical = 13254;

        @StyleableRes
        public static final int Theme_dropDownListViewStyle = 13255;

        @StyleableRes
        public static final int Theme_dropdownListPreferredItemHeight = 13256;

        @StyleableRes
        public static final int Theme_editTextBackground = 13257;

        @StyleableRes
        public static final int Theme_editTextColor = 13258;

        @StyleableRes
        public static final int Theme_editTextStyle = 13259;

        @StyleableRes
        public static final int Theme_homeAsUpIndicator = 13260;

        @StyleableRes
        public static final int Theme_listChoiceBackgroundIndicator = 13261;

        @StyleableRes
        public static final int Theme_listDividerAlertDialog = 13262;

        @StyleableRes
        public static final int Theme_listPopupWindowStyle = 13263;

        @StyleableRes
        public static final int Theme_listPreferredItemHeight = 13264;

        @StyleableRes
        public static final int Theme_listPreferredItemHeightLarge = 13265;

        @StyleableRes
        public static final int Theme_listPreferredItemHeightSmall = 13266;

        @StyleableRes
        public static final int Theme_listPreferredItemPaddingLeft = 13267;

        @StyleableRes
        public static final int Theme_listPreferredItemPaddingRight = 13268;

        @StyleableRes
        public static final int Theme_panelBackground = 13269;

        @StyleableRes
        public static final int Theme_panelMenuListTheme = 13270;

        @StyleableRes
        public static final int Theme_panelMenuListWidth = 13271;

        @StyleableRes
        public static final int Theme_popupMenuStyle = 13272;

        @StyleableRes
        public static final int Theme_popupWindowStyle = 13273;

        @StyleableRes
        public static final int Theme_radioButtonStyle = 13274;

        @StyleableRes
        public static final int Theme_ratingBarStyle = 13275;

        @StyleableRes
        public static final int Theme_searchViewStyle = 13276;

        @StyleableRes
        public static final int Theme_selectableItemBackground = 13277;

        @StyleableRes
        public static final int Theme_selectableItemBackgroundBorderless = 13278;

        @StyleableRes
        public static final int Theme_spinnerDropDownItemStyle = 13279;

        @StyleableRes
        public static final int Theme_spinnerStyle = 13280;

        @StyleableRes
        public static final int Theme_switchStyle = 13281;

        @StyleableRes
        public static final int Theme_textAppearanceLargePopupMenu = 13282;

        @StyleableRes
        public static final int Theme_textAppearanceListItem = 13283;

        @StyleableRes
        public static final int Theme_textAppearanceListItemSmall = 13284;

        @StyleableRes
        public static final int Theme_textAppearanceSearchResultSubtitle = 13285;

        @StyleableRes
        public static final int Theme_textAppearanceSearchResultTitle = 13286;

        @StyleableRes
        public static final int Theme_textAppearanceSmallPopupMenu = 13287;

        @StyleableRes
        public static final int Theme_textColorAlertDialogListItem = 13288;

        @StyleableRes
        public static final int Theme_textColorSearchUrl = 13289;

        @StyleableRes
        public static final int Theme_toolbarNavigationButtonStyle = 13290;

        @StyleableRes
        public static final int Theme_toolbarStyle = 13291;

        @StyleableRes
        public static final int Theme_windowActionBar = 13292;

        @StyleableRes
        public static final int Theme_windowActionBarOverlay = 13293;

        @StyleableRes
        public static final int Theme_windowActionModeOverlay = 13294;

        @StyleableRes
        public static final int Theme_windowFixedHeightMajor = 13295;

        @StyleableRes
        public static final int Theme_windowFixedHeightMinor = 13296;

        @StyleableRes
        public static final int Theme_windowFixedWidthMajor = 13297;

        @StyleableRes
        public static final int Theme_windowFixedWidthMinor = 13298;

        @StyleableRes
        public static final int Theme_windowMinWidthMajor = 13299;

        @StyleableRes
        public static final int Theme_windowMinWidthMinor = 13300;

        @StyleableRes
        public static final int Theme_windowNoTitle = 13301;

        /**
         * This group mixes one framework attribute, android_textAppearance, with two unprefixed
         * ones, and all three share the run 13302 to 13304.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 13302;

        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 13303;

        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 13304;

        /**
         * The Toolbar group spans 13305 to 13334, 30 values. Toolbar_titleMargins (13332) is its
         * own entry, separate from the four per-side titleMargin fields (13328 to 13331 and
         * 13327).
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 13305;

        @StyleableRes
        public static final int Toolbar_android_minHeight = 13306;

        @StyleableRes
        public static final int Toolbar_buttonGravity = 13307;

        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 13308;

        @StyleableRes
        public static final int Toolbar_collapseIcon = 13309;

        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 13310;

        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 13311;

        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 13312;

        @StyleableRes
        public static final int Toolbar_contentInsetRight = 13313;

        @StyleableRes
        public static final int Toolbar_contentInsetStart = 13314;

        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 13315;

        @StyleableRes
        public static final int Toolbar_logo = 13316;

        @StyleableRes
        public static final int Toolbar_logoDescription = 13317;

        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 13318;

        @StyleableRes
        public static final int Toolbar_menu = 13319;

        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 13320;

        @StyleableRes
        public static final int Toolbar_navigationIcon = 13321;

        @StyleableRes
        public static final int Toolbar_popupTheme = 13322;

        @StyleableRes
        public static final int Toolbar_subtitle = 13323;

        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 13324;

        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 13325;

        @StyleableRes
        public static final int Toolbar_title = 13326;

        @StyleableRes
        public static final int Toolbar_titleMargin = 13327;

        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 13328;

        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 13329;

        @StyleableRes
        public static final int Toolbar_titleMarginStart = 13330;

        @StyleableRes
        public static final int Toolbar_titleMarginTop = 13331;

        @StyleableRes
        public static final int Toolbar_titleMargins = 13332;

        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 13333;

        @StyleableRes
        public static final int Toolbar_titleTextColor = 13334;

        @StyleableRes
        public static final int Tooltip_android_layout_margin = 13335;

        @StyleableRes
        public static final int Tooltip_android_minHeight = 13336;

        @StyleableRes
        public static final int Tooltip_android_minWidth = 13337;

        @StyleableRes
        public static final int Tooltip_android_padding = 13338;

        @StyleableRes
        public static final int Tooltip_android_text = 13339;

        @StyleableRes
        public static final int Tooltip_android_textAppearance = 13340;

        @StyleableRes
        public static final int Tooltip_android_textColor = 13341;

        /**
         * The same attribute name in different groups gets separate constants.
         * Tooltip_backgroundTint is 13342, View_backgroundTint is 13376 and
         * ViewBackgroundHelper_backgroundTint is 13382, so the group prefix decides which one to
         * use.
         */
        @StyleableRes
        public static final int Tooltip_backgroundTint = 13342;

        @StyleableRes
        public static final int Tooltip_showMarker = 13343;

        @StyleableRes
        public static final int Transform_android_elevation = 13344;

        @StyleableRes
        public static final int Transform_android_rotation = 13345;

        @StyleableRes
        public static final int Transform_android_rotationX = 13346;

        @StyleableRes
        public static final int Transform_android_rotationY = 13347;

        @StyleableRes
        public static final int Transform_android_scaleX = 13348;

        @StyleableRes
        public static final int Transform_android_scaleY = 13349;

        @StyleableRes
        public static final int Transform_android_transformPivotX = 13350;

        @StyleableRes
        public static final int Transform_android_transformPivotY = 13351;

        @StyleableRes
        public static final int Transform_android_translationX = 13352;

        @StyleableRes
        public static final int Transform_android_translationY = 13353;

        @StyleableRes
        public static final int Transform_android_translationZ = 13354;

        @StyleableRes
        public static final int Transform_transformPivotTarget = 13355;

        /**
         * Transition_android_id (13356), ViewStubCompat_android_id (13385) and
         * ViewTransition_android_id (13390) name the same framework attribute under three groups,
         * each with its own value.
         */
        @StyleableRes
        public static final int Transition_android_id = 13356;

        @StyleableRes
        public static final int Transition_autoTransition = 13357;

        @StyleableRes
        public static final int Transition_constraintSetEnd = 13358;

        @StyleableRes
        public static final int Transition_constraintSetStart = 13359;

        /**
         * Transition_duration is 13360, while ViewTransition_duration is 13392. The same split
         * applies to motionInterpolator (13362 and 13395), pathMotionArc (13363 and 13398) and
         * transitionDisable (13365 and 13400).
         */
        @StyleableRes
        public static final int Transition_duration = 13360;

        @StyleableRes
        public static final int Transition_layoutDuringTransition = 13361;

        @StyleableRes
        public static final int Transition_motionInterpolator = 13362;

        @StyleableRes
        public static final int Transition_pathMotionArc = 13363;

        @StyleableRes
        public static final int Transition_staggered = 13364;

        @StyleableRes
        public static final int Transition_transitionDisable = 13365;

        @StyleableRes
        public static final int Transition_transitionFlags = 13366;

        @StyleableRes
        public static final int TriangleView_backgroundcolor = 13367;

        @StyleableRes
        public static final int TriangleView_direction = 13368;

        @StyleableRes
        public static final int Variant_constraints = 13369;

        @StyleableRes
        public static final int Variant_region_heightLessThan = 13370;

        @StyleableRes
        public static final int Variant_region_heightMoreThan = 13371;

        @StyleableRes
        public static final int Variant_region_widthLessThan = 13372;

        @StyleableRes
        public static final int Variant_region_widthMoreThan = 13373;

        @StyleableRes
        public static final int View_android_focusable = 13374;

        /**
         * View has both android_theme (13375) and an unprefixed theme (13380). These are two
         * different entries, one for the framework attribute and one without the prefix, and they
         * must not be swapped.
         */
        @StyleableRes
        public static final int View_android_theme = 13375;

        @StyleableRes
        public static final int View_backgroundTint = 13376;

        @StyleableRes
        public static final int View_backgroundTintMode = 13377;

        /**
         * paddingEnd and paddingStart carry no android_ prefix, so these two values belong to the
         * unprefixed attributes of the View group.
         */
        @StyleableRes
        public static final int View_paddingEnd = 13378;

        @StyleableRes
        public static final int View_paddingStart = 13379;

        @StyleableRes
        public static final int View_theme = 13380;

        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 13381;

        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 13382;

        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 13383;

        @StyleableRes
        public static final int ViewPager2_android_orientation = 13384;

        /**
         * ViewStubCompat takes three framework attributes in a row, android_id, android_inflatedId
         * and android_layout, numbered 13385 to 13387.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 13385;

        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 13386;

        @StyleableRes
        public static final int ViewStubCompat_android_layout = 13387;

        /**
         * SharedValue and SharedValueId keep their capital first letter in the constant name. They
         * hold 13388 and 13389, the first two values of the ViewTransition run that ends at 13402.
         */
        @StyleableRes
        public static final int ViewTransition_SharedValue = 13388;

        @StyleableRes
        public static final int ViewTransition_SharedValueId = 13389;

        @StyleableRes
        public static final int ViewTransition_android_id = 13390;

        @StyleableRes
        public static final int ViewTransition_clearsTag = 13391;

        @StyleableRes
        public static final int ViewTransition_duration = 13392;

        @StyleableRes
        public static final int ViewTransition_ifTagNotSet = 13393;

        @StyleableRes
        public static final int ViewTransition_ifTagSet = 13394;

        @StyleableRes
        public static final int ViewTransition_motionInterpolator = 13395;

        @StyleableRes
        public static final int ViewTransition_motionTarget = 13396;

        @StyleableRes
        public static final int ViewTransition_onStateTransition = 13397;

        @StyleableRes
        public static final int ViewTransition_pathMotionArc = 13398;

        @StyleableRes
        public static final int ViewTransition_setsTag = 13399;

        @StyleableRes
        public static final int ViewTransition_transitionDisable = 13400;

        @StyleableRes
        public static final int ViewTransition_upDuration = 13401;

        @StyleableRes
        public static final int ViewTransition_viewTransitionMode = 13402;

        /**
         * The WaveLineView group holds seven values, 13403 to 13409, all with the wlv part in the
         * attribute name.
         */
        @StyleableRes
        public static final int WaveLineView_wlvBackgroundColor = 13403;

        @StyleableRes
        public static final int WaveLineView_wlvFineLineWidth = 13404;

        @StyleableRes
        public static final int WaveLineView_wlvLineColor = 13405;

        @StyleableRes
        public static final int WaveLineView_wlvMoveSpeed = 13406;

        @StyleableRes
        public static final int WaveLineView_wlvSamplingSize = 13407;

        @StyleableRes
        public static final int WaveLineView_wlvSensibility = 13408;

        @StyleableRes
        public static final int WaveLineView_wlvThickLineWidth = 13409;

        /**
         * The WebImageView group has four values, 13410 to 13413. Names use underscores inside the
         * attribute part, so only the first underscore separates group from attribute.
         */
        @StyleableRes
        public static final int WebImageView_image_border_color = 13410;

        @StyleableRes
        public static final int WebImageView_image_border_width = 13411;

        @StyleableRes
        public static final int WebImageView_image_radius = 13412;

        @StyleableRes
        public static final int WebImageView_image_shape_type = 13413;

        /**
         * item_title (13416) and item_title_en (13417) are two separate attributes with separate
         * values.
         */
        @StyleableRes
        public static final int YouthClassToolsView_item_icon = 13414;

        @StyleableRes
        public static final int YouthClassToolsView_item_textColor = 13415;

        @StyleableRes
        public static final int YouthClassToolsView_item_title = 13416;

        @StyleableRes
        public static final int YouthClassToolsView_item_title_en = 13417;

        /**
         * isPad (13419) and is_teacher (13420) differ in spelling style but are both attributes of
         * YouthClassVideoView. Each must be referenced by its exact name.
         */
        @StyleableRes
        public static final int YouthClassVideoView_icon_tea = 13418;

        @StyleableRes
        public static final int YouthClassVideoView_isPad = 13419;

        @StyleableRes
        public static final int YouthClassVideoView_is_teacher = 13420;

        @StyleableRes
        public static final int YouthClassVideoView_loading_text_color = 13421;

        /**
         * This is the last field and holds the highest value in the class, 13422, so an entry
         * appended after it would take 13423 to keep the run gap-free.
         */
        @StyleableRes
        public static final int YouthClassVideoView_need_close = 13422;
    }
}
