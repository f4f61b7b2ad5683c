package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a compile-time int constant, so javac copies the literal into each class
 * that reads it. A changed value only reaches a caller after that caller is recompiled too. The
 * class is final and holds nothing but these constants.
 */
public final class R2 {
    /**
     * Field names follow Styleable_attribute, and the group for each styleable sits together. An
     * attribute shared by several styleables gets one field per styleable, each with its own
     * number. For example, backgroundTint appears as MaterialAlertDialog_backgroundTint 12122,
     * MaterialButton_backgroundTint 12142, MaterialCalendar_backgroundTint 12163 and
     * NavigationBarView_backgroundTint 12368.
     */
    public static final class styleable {
        @StyleableRes
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 12107;

        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 12108;

        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 12109;

        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 12110;

        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 12111;

        @StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 12112;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 12113;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 12114;

        @StyleableRes
        public static final int LottieAnimationView_lottie_speed = 12115;

        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 12116;

        @StyleableRes
        public static final int LottieAnimationView_lottie_useCompositionFrameRate = 12117;

        /**
         * MaterialAlertDialog and MaterialAlertDialogTheme are separate styleables with separate
         * blocks. The numbers in the Theme block (12123 to 12128) continue straight after this
         * one.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 12118;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 12119;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 12120;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 12121;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundTint = 12122;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12123;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 12124;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12125;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12126;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12127;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12128;

        /**
         * An android_ prefix marks an attribute from the framework android namespace. Names
         * without it are attributes declared in the app or library namespace.
         */
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 12129;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_popupElevation = 12130;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 12131;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 12132;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 12133;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 12134;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItems = 12135;

        @StyleableRes
        public static final int MaterialButton_android_background = 12136;

        @StyleableRes
        public static final int MaterialButton_android_checkable = 12137;

        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 12138;

        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 12139;

        @StyleableRes
        public static final int MaterialButton_android_insetRight = 12140;

        @StyleableRes
        public static final int MaterialButton_android_insetTop = 12141;

        @StyleableRes
        public static final int MaterialButton_backgroundTint = 12142;

        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 12143;

        @StyleableRes
        public static final int MaterialButton_cornerRadius = 12144;

        @StyleableRes
        public static final int MaterialButton_elevation = 12145;

        @StyleableRes
        public static final int MaterialButton_icon = 12146;

        @StyleableRes
        public static final int MaterialButton_iconGravity = 12147;

        @StyleableRes
        public static final int MaterialButton_iconPadding = 12148;

        @StyleableRes
        public static final int MaterialButton_iconSize = 12149;

        @StyleableRes
        public static final int MaterialButton_iconTint = 12150;

        @StyleableRes
        public static final int MaterialButton_iconTintMode = 12151;

        @StyleableRes
        public static final int MaterialButton_rippleColor = 12152;

        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 12153;

        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 12154;

        @StyleableRes
        public static final int MaterialButton_strokeColor = 12155;

        @StyleableRes
        public static final int MaterialButton_strokeWidth = 12156;

        @StyleableRes
        public static final int MaterialButton_toggleCheckedStateOnClick = 12157;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_android_enabled = 12158;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 12159;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 12160;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 12161;

        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 12162;

        @StyleableRes
        public static final int MaterialCalendar_backgroundTint = 12163;

        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 12164;

        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 12165;

        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 12166;

        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 12167;

        @StyleableRes
        public static final int MaterialCalendar_nestedScrollable = 12168;

        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 12169;

        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 12170;

        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 12171;

        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 12172;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 12173;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 12174;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 12175;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 12176;

        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 12177;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 12178;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12179;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 12180;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 12181;

        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 12182;

        @StyleableRes
        public static final int MaterialCardView_android_checkable = 12183;

        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 12184;

        @StyleableRes
        public static final int MaterialCardView_checkedIcon = 12185;

        @StyleableRes
        public static final int MaterialCardView_checkedIconGravity = 12186;

        @StyleableRes
        public static final int MaterialCardView_checkedIconMargin = 12187;

        @StyleableRes
        public static final int MaterialCardView_checkedIconSize = 12188;

        @StyleableRes
        public static final int MaterialCardView_checkedIconTint = 12189;

        @StyleableRes
        public static final int MaterialCardView_rippleColor = 12190;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 12191;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 12192;

        @StyleableRes
        public static final int MaterialCardView_state_dragged = 12193;

        @StyleableRes
        public static final int MaterialCardView_strokeColor = 12194;

        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 12195;

        /**
         * MaterialCheckBox_android_button (12196) and MaterialCheckBox_buttonCompat (12197) are
         * two distinct attributes with distinct numbers, not aliases.
         */
        @StyleableRes
        public static final int MaterialCheckBox_android_button = 12196;

        @StyleableRes
        public static final int MaterialCheckBox_buttonCompat = 12197;

        @StyleableRes
        public static final int MaterialCheckBox_buttonIcon = 12198;

        @StyleableRes
        public static final int MaterialCheckBox_buttonIconTint = 12199;

        @StyleableRes
        public static final int MaterialCheckBox_buttonIconTintMode = 12200;

        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 12201;

        @StyleableRes
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 12202;

        @StyleableRes
        public static final int MaterialCheckBox_checkedState = 12203;

        @StyleableRes
        public static final int MaterialCheckBox_errorAccessibilityLabel = 12204;

        @StyleableRes
        public static final int MaterialCheckBox_errorShown = 12205;

        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 12206;

        /**
         * The two state attributes live in their own styleable, MaterialCheckBoxStates, so they do
         * not share the MaterialCheckBox block's numbers.
         */
        @StyleableRes
        public static final int MaterialCheckBoxStates_state_error = 12207;

        @StyleableRes
        public static final int MaterialCheckBoxStates_state_indeterminate = 12208;

        @StyleableRes
        public static final int MaterialDivider_dividerColor = 12209;

        @StyleableRes
        public static final int MaterialDivider_dividerInsetEnd = 12210;

        @StyleableRes
        public static final int MaterialDivider_dividerInsetStart = 12211;

        @StyleableRes
        public static final int MaterialDivider_dividerThickness = 12212;

        @StyleableRes
        public static final int MaterialDivider_lastItemDecorated = 12213;

        /**
         * MaterialRadioButton_buttonTint (12214) is a different constant from
         * MaterialCheckBox_buttonTint (12201). Using the field of the wrong styleable gives a
         * different number even though the attribute name matches.
         */
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 12214;

        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 12215;

        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 12216;

        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 12217;

        @StyleableRes
        public static final int MaterialSwitch_thumbIcon = 12218;

        @StyleableRes
        public static final int MaterialSwitch_thumbIconSize = 12219;

        @StyleableRes
        public static final int MaterialSwitch_thumbIconTint = 12220;

        @StyleableRes
        public static final int MaterialSwitch_thumbIconTintMode = 12221;

        @StyleableRes
        public static final int MaterialSwitch_trackDecoration = 12222;

        @StyleableRes
        public static final int MaterialSwitch_trackDecorationTint = 12223;

        @StyleableRes
        public static final int MaterialSwitch_trackDecorationTintMode = 12224;

        /**
         * MaterialTextAppearance has both android_lineHeight (12226) and lineHeight (12227). These
         * are two attributes in two namespaces, and code reading one does not read the other.
         * MaterialTextView repeats the same pair as 12228 and 12230.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 12225;

        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 12226;

        /**
         * Like android_lineHeight above, this is its own field with its own number. A change to
         * one does not carry over to the other.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 12227;

        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 12228;

        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 12229;

        @StyleableRes
        public static final int MaterialTextView_lineHeight = 12230;

        @StyleableRes
        public static final int MaterialTimePicker_backgroundTint = 12231;

        @StyleableRes
        public static final int MaterialTimePicker_clockIcon = 12232;

        @StyleableRes
        public static final int MaterialTimePicker_keyboardIcon = 12233;

        @StyleableRes
        public static final int MaterialToolbar_logoAdjustViewBounds = 12234;

        @StyleableRes
        public static final int MaterialToolbar_logoScaleType = 12235;

        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 12236;

        @StyleableRes
        public static final int MaterialToolbar_subtitleCentered = 12237;

        @StyleableRes
        public static final int MaterialToolbar_titleCentered = 12238;

        @StyleableRes
        public static final int MaxHeightNestedScrollView_maxHeight = 12239;

        @StyleableRes
        public static final int MaxHeightNestedScrollView_maxHeightRatio = 12240;

        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 12241;

        @StyleableRes
        public static final int MenuGroup_android_enabled = 12242;

        @StyleableRes
        public static final int MenuGroup_android_id = 12243;

        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 12244;

        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 12245;

        @StyleableRes
        public static final int MenuGroup_android_visible = 12246;

        @StyleableRes
        public static final int MenuItem_actionLayout = 12247;

        @StyleableRes
        public static final int MenuItem_actionProviderClass = 12248;

        @StyleableRes
        public static final int MenuItem_actionViewClass = 12249;

        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 12250;

        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 12251;

        @StyleableRes
        public static final int MenuItem_android_checkable = 12252;

        @StyleableRes
        public static final int MenuItem_android_checked = 12253;

        @StyleableRes
        public static final int MenuItem_android_enabled = 12254;

        @StyleableRes
        public static final int MenuItem_android_icon = 12255;

        @StyleableRes
        public static final int MenuItem_android_id = 12256;

        @StyleableRes
        public static final int MenuItem_android_menuCategory = 12257;

        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 12258;

        @StyleableRes
        public static final int MenuItem_android_onClick = 12259;

        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 12260;

        @StyleableRes
        public static final int MenuItem_android_title = 12261;

        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 12262;

        @StyleableRes
        public static final int MenuItem_android_visible = 12263;

        @StyleableRes
        public static final int MenuItem_contentDescription = 12264;

        @StyleableRes
        public static final int MenuItem_iconTint = 12265;

        @StyleableRes
        public static final int MenuItem_iconTintMode = 12266;

        @StyleableRes
        public static final int MenuItem_numericModifiers = 12267;

        @StyleableRes
        public static final int MenuItem_showAsAction = 12268;

        @StyleableRes
        public static final int MenuItem_tooltipText = 12269;

        @StyleableRes
        public static final int MenuView_android_headerBackground = 12270;

        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 12271;

        @StyleableRes
        public static final int MenuView_android_itemBackground = 12272;

        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 12273;

        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 12274;

        @StyleableRes
        public static final int MenuView_android_verticalDivider = 12275;

        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 12276;

        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 12277;

        @StyleableRes
        public static final int MenuView_subMenuArrow = 12278;

        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 12279;

        @StyleableRes
        public static final int MockView_mock_label = 12280;

        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 12281;

        @StyleableRes
        public static final int MockView_mock_labelColor = 12282;

        @StyleableRes
        public static final int MockView_mock_showDiagonals = 12283;

        @StyleableRes
        public static final int MockView_mock_showLabel = 12284;

        @StyleableRes
        public static final int Motion_animateCircleAngleTo = 12285;

        @StyleableRes
        public static final int Motion_animateRelativeTo = 12286;

        /**
         * animate_relativeTo (12287) and animateRelativeTo (12286) are distinct names with
         * distinct values. The underscore form sorts after the camel-case form because '_' follows
         * 'R' in character order.
         */
        @StyleableRes
        public static final int Motion_animate_relativeTo = 12287;

        @StyleableRes
        public static final int Motion_drawPath = 12288;

        @StyleableRes
        public static final int Motion_motionPathRotate = 12289;

        @StyleableRes
        public static final int Motion_motionStagger = 12290;

        @StyleableRes
        public static final int Motion_pathMotionArc = 12291;

        @StyleableRes
        public static final int Motion_quantizeMotionInterpolator = 12292;

        @StyleableRes
        public static final int Motion_quantizeMotionPhase = 12293;

        @StyleableRes
        public static final int Motion_quantizeMotionSteps = 12294;

        @StyleableRes
        public static final int Motion_transitionEasing = 12295;

        @StyleableRes
        public static final int MotionEffect_motionEffect_alpha = 12296;

        @StyleableRes
        public static final int MotionEffect_motionEffect_end = 12297;

        @StyleableRes
        public static final int MotionEffect_motionEffect_move = 12298;

        @StyleableRes
        public static final int MotionEffect_motionEffect_start = 12299;

        @StyleableRes
        public static final int MotionEffect_motionEffect_strict = 12300;

        @StyleableRes
        public static final int MotionEffect_motionEffect_translationX = 12301;

        @StyleableRes
        public static final int MotionEffect_motionEffect_translationY = 12302;

        @StyleableRes
        public static final int MotionEffect_motionEffect_viewTransition = 12303;

        /**
         * MotionHelper holds only onHide and onShow, so its block is two numbers long, 12304 and
         * 12305.
         */
        @StyleableRes
        public static final int MotionHelper_onHide = 12304;

        @StyleableRes
        public static final int MotionHelper_onShow = 12305;

        @StyleableRes
        public static final int MotionLabel_android_autoSizeTextType = 12306;

        @StyleableRes
        public static final int MotionLabel_android_fontFamily = 12307;

        @StyleableRes
        public static final int MotionLabel_android_gravity = 12308;

        @StyleableRes
        public static final int MotionLabel_android_shadowRadius = 12309;

        @StyleableRes
        public static final int MotionLabel_android_text = 12310;

        @StyleableRes
        public static final int MotionLabel_android_textColor = 12311;

        @StyleableRes
        public static final int MotionLabel_android_textSize = 12312;

        @StyleableRes
        public static final int MotionLabel_android_textStyle = 12313;

        @StyleableRes
        public static final int MotionLabel_android_typeface = 12314;

        @StyleableRes
        public static final int MotionLabel_borderRound = 12315;

        @StyleableRes
        public static final int MotionLabel_borderRoundPercent = 12316;

        @StyleableRes
        public static final int MotionLabel_scaleFromTextSize = 12317;

        @StyleableRes
        public static final int MotionLabel_textBackground = 12318;

        @StyleableRes
        public static final int MotionLabel_textBackgroundPanX = 12319;

        @StyleableRes
        public static final int MotionLabel_textBackgroundPanY = 12320;

        @StyleableRes
        public static final int MotionLabel_textBackgroundRotate = 12321;

        @StyleableRes
        public static final int MotionLabel_textBackgroundZoom = 12322;

        @StyleableRes
        public static final int MotionLabel_textOutlineColor = 12323;

        @StyleableRes
        public static final int MotionLabel_textOutlineThickness = 12324;

        @StyleableRes
        public static final int MotionLabel_textPanX = 12325;

        @StyleableRes
        public static final int MotionLabel_textPanY = 12326;

        @StyleableRes
        public static final int MotionLabel_textureBlurFactor = 12327;

        @StyleableRes
        public static final int MotionLabel_textureEffect = 12328;

        @StyleableRes
        public static final int MotionLabel_textureHeight = 12329;

        @StyleableRes
        public static final int MotionLabel_textureWidth = 12330;

        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 12331;

        @StyleableRes
        public static final int MotionLayout_currentState = 12332;

        @StyleableRes
        public static final int MotionLayout_layoutDescription = 12333;

        @StyleableRes
        public static final int MotionLayout_motionDebug = 12334;

        @StyleableRes
        public static final int MotionLayout_motionProgress = 12335;

        @StyleableRes
        public static final int MotionLayout_showPaths = 12336;

        @StyleableRes
        public static final int MotionScene_defaultDuration = 12337;

        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 12338;

        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 12339;

        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 12340;

        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 12341;

        /**
         * MsgView attributes all carry an mv_ prefix. It is part of each attribute's own name and
         * is kept in the field name as is.
         */
        @StyleableRes
        public static final int MsgView_mv_backgroundColor = 12342;

        @StyleableRes
        public static final int MsgView_mv_cornerRadius = 12343;

        @StyleableRes
        public static final int MsgView_mv_isRadiusHalfHeight = 12344;

        @StyleableRes
        public static final int MsgView_mv_isWidthHeightEqual = 12345;

        @StyleableRes
        public static final int MsgView_mv_strokeColor = 12346;

        @StyleableRes
        public static final int MsgView_mv_strokeWidth = 12347;

        /**
         * Attribute names in this block use underscores (show_close, show_open_camera, show_star).
         * The part after the styleable name is kept exactly as the attribute is spelled.
         */
        @StyleableRes
        public static final int MultiClassVideoView_show_close = 12348;

        @StyleableRes
        public static final int MultiClassVideoView_show_open_camera = 12349;

        @StyleableRes
        public static final int MultiClassVideoView_show_star = 12350;

        /**
         * MyTextView attributes are listed in name order, not grouped by corner. That is why
         * bottomCornerPadding (12351) and topCornerPadding (12358) are seven apart.
         */
        @StyleableRes
        public static final int MyTextView_bottomCornerPadding = 12351;

        @StyleableRes
        public static final int MyTextView_bottomLeftCornerDrawable = 12352;

        @StyleableRes
        public static final int MyTextView_bottomRightCornerDrawable = 12353;

        @StyleableRes
        public static final int MyTextView_cornerHeight = 12354;

        @StyleableRes
        public static final int MyTextView_cornerWidth = 12355;

        @StyleableRes
        public static final int MyTextView_leftCornerPadding = 12356;

        @StyleableRes
        public static final int MyTextView_rightCornerPadding = 12357;

        @StyleableRes
        public static final int MyTextView_topCornerPadding = 12358;

        @StyleableRes
        public static final int MyTextView_topLeftCornerDrawable = 12359;

        @StyleableRes
        public static final int MyTextView_topRightCornerDrawable = 12360;

        @StyleableRes
        public static final int MyTextView_useDrawableSize = 12361;

        /**
         * Framework attributes in this group (android_color, android_height, android_width) sort
         * ahead of the app attributes marginHorizontal and shapeAppearance, because "android_"
         * sorts before those names.
         */
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_color = 12362;

        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_height = 12363;

        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_width = 12364;

        @StyleableRes
        public static final int NavigationBarActiveIndicator_marginHorizontal = 12365;

        @StyleableRes
        public static final int NavigationBarActiveIndicator_shapeAppearance = 12366;

        @StyleableRes
        public static final int NavigationBarView_activeIndicatorLabelPadding = 12367;

        @StyleableRes
        public static final int NavigationBarView_backgroundTint = 12368;

        @StyleableRes
        public static final int NavigationBarView_elevation = 12369;

        @StyleableRes
        public static final int NavigationBarView_itemActiveIndicatorStyle = 12370;

        @StyleableRes
        public static final int NavigationBarView_itemBackground = 12371;

        @StyleableRes
        public static final int NavigationBarView_itemIconSize = 12372;

        @StyleableRes
        public static final int NavigationBarView_itemIconTint = 12373;

        @StyleableRes
        public static final int NavigationBarView_itemPaddingBottom = 12374;

        @StyleableRes
        public static final int NavigationBarView_itemPaddingTop = 12375;

        @StyleableRes
        public static final int NavigationBarView_itemRippleColor = 12376;

        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActive = 12377;

        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 12378;

        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceInactive = 12379;

        @StyleableRes
        public static final int NavigationBarView_itemTextColor = 12380;

        @StyleableRes
        public static final int NavigationBarView_labelVisibilityMode = 12381;

        @StyleableRes
        public static final int NavigationBarView_menu = 12382;

        /**
         * This is the last group, so any further field would take 12385 onward to keep the run
         * contiguous.
         */
        @StyleableRes
        public static final int NavigationRailView_headerLayout = 12383;

        @StyleableRes
        public static final int NavigationRailView_itemMinHeight = 12384;

    }
}
