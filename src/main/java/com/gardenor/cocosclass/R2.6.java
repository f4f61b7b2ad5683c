package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * Only static final int fields with literal values live here, so each one is a compile-time
 * constant. Java copies the number into every class that reads it, so a changed value reaches
 * other classes only when they are recompiled as well. Being constants, they can also appear in
 * annotation arguments and in switch case labels.
 */
public final class R2 {
    public static final class styleable {
        /**
         * The LottieAnimationView group takes 12284 to 12290. That is seven attributes, numbered
         * one apart in the order listed.
         */
        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 12284;
        @StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 12285;
        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 12286;
        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 12287;
        @StyleableRes
        public static final int LottieAnimationView_lottie_speed = 12288;
        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 12289;
        @StyleableRes
        public static final int LottieAnimationView_lottie_useCompositionFrameRate = 12290;
        /**
         * The lines are sorted by full name, and the letter T sorts before the underscore. So
         * MaterialAlertDialogTheme_ is listed before MaterialAlertDialog_, but the numbers follow
         * group name order. That is why this block (12296 to 12301) is higher than the block
         * listed after it (12291 to 12295). Only the literals matter; moving lines around changes
         * no value.
         */
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12296;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 12297;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12298;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12299;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12300;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12301;
        /**
         * backgroundTint also appears under MaterialCalendar (12336), MaterialTimePicker (12404)
         * and NavigationBarView (12541). Each group has its own number. Use the constant whose
         * group prefix matches the attribute set being read, not just the same attribute name.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 12291;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 12292;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 12293;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 12294;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundTint = 12295;
        /**
         * An android_ infix marks an attribute from the framework android: namespace, recorded
         * inside this group. The same framework attribute gets a separate number in each group.
         * For example, android_checkable is 12310 under MaterialButton, 12356 under
         * MaterialCardView and 12425 under MenuItem.
         */
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 12302;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_popupElevation = 12303;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 12304;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 12305;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 12306;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 12307;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItems = 12308;
        /**
         * The same sorting rule applies here. MaterialButtonToggleGroup_ (12331 to 12334) is
         * listed first, but it is numbered right after the 22 MaterialButton_ entries (12309 to
         * 12330).
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_android_enabled = 12331;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 12332;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 12333;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 12334;
        @StyleableRes
        public static final int MaterialButton_android_background = 12309;
        @StyleableRes
        public static final int MaterialButton_android_checkable = 12310;
        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 12311;
        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 12312;
        @StyleableRes
        public static final int MaterialButton_android_insetRight = 12313;
        @StyleableRes
        public static final int MaterialButton_android_insetTop = 12314;
        @StyleableRes
        public static final int MaterialButton_backgroundTint = 12315;
        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 12316;
        @StyleableRes
        public static final int MaterialButton_cornerRadius = 12317;
        @StyleableRes
        public static final int MaterialButton_elevation = 12318;
        @StyleableRes
        public static final int MaterialButton_icon = 12319;
        @StyleableRes
        public static final int MaterialButton_iconGravity = 12320;
        @StyleableRes
        public static final int MaterialButton_iconPadding = 12321;
        @StyleableRes
        public static final int MaterialButton_iconSize = 12322;
        @StyleableRes
        public static final int MaterialButton_iconTint = 12323;
        @StyleableRes
        public static final int MaterialButton_iconTintMode = 12324;
        @StyleableRes
        public static final int MaterialButton_rippleColor = 12325;
        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 12326;
        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 12327;
        @StyleableRes
        public static final int MaterialButton_strokeColor = 12328;
        @StyleableRes
        public static final int MaterialButton_strokeWidth = 12329;
        @StyleableRes
        public static final int MaterialButton_toggleCheckedStateOnClick = 12330;
        /**
         * MaterialCalendarItem_ (12346 to 12355) is listed before MaterialCalendar_ but numbered
         * after it. MaterialCalendar_ holds 12335 to 12345.
         */
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 12346;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 12347;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 12348;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 12349;
        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 12350;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 12351;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12352;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 12353;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 12354;
        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 12355;
        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 12335;
        @StyleableRes
        public static final int MaterialCalendar_backgroundTint = 12336;
        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 12337;
        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 12338;
        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 12339;
        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 12340;
        @StyleableRes
        public static final int MaterialCalendar_nestedScrollable = 12341;
        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 12342;
        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 12343;
        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 12344;
        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 12345;
        /**
         * The MaterialCardView group runs 12356 to 12368. shapeAppearance and strokeColor here are
         * separate from the MaterialButton entries of the same name (12326 and 12328).
         */
        @StyleableRes
        public static final int MaterialCardView_android_checkable = 12356;
        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 12357;
        @StyleableRes
        public static final int MaterialCardView_checkedIcon = 12358;
        @StyleableRes
        public static final int MaterialCardView_checkedIconGravity = 12359;
        @StyleableRes
        public static final int MaterialCardView_checkedIconMargin = 12360;
        @StyleableRes
        public static final int MaterialCardView_checkedIconSize = 12361;
        @StyleableRes
        public static final int MaterialCardView_checkedIconTint = 12362;
        @StyleableRes
        public static final int MaterialCardView_rippleColor = 12363;
        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 12364;
        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 12365;
        @StyleableRes
        public static final int MaterialCardView_state_dragged = 12366;
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 12367;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 12368;
        /**
         * MaterialCheckBoxStates is its own group at 12380 to 12381. It is declared first but
         * numbered after the eleven MaterialCheckBox_ entries (12369 to 12379).
         */
        @StyleableRes
        public static final int MaterialCheckBoxStates_state_error = 12380;
        @StyleableRes
        public static final int MaterialCheckBoxStates_state_indeterminate = 12381;
        @StyleableRes
        public static final int MaterialCheckBox_android_button = 12369;
        @StyleableRes
        public static final int MaterialCheckBox_buttonCompat = 12370;
        @StyleableRes
        public static final int MaterialCheckBox_buttonIcon = 12371;
        @StyleableRes
        public static final int MaterialCheckBox_buttonIconTint = 12372;
        @StyleableRes
        public static final int MaterialCheckBox_buttonIconTintMode = 12373;
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 12374;
        @StyleableRes
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 12375;
        @StyleableRes
        public static final int MaterialCheckBox_checkedState = 12376;
        @StyleableRes
        public static final int MaterialCheckBox_errorAccessibilityLabel = 12377;
        @StyleableRes
        public static final int MaterialCheckBox_errorShown = 12378;
        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 12379;
        @StyleableRes
        public static final int MaterialDivider_dividerColor = 12382;
        @StyleableRes
        public static final int MaterialDivider_dividerInsetEnd = 12383;
        @StyleableRes
        public static final int MaterialDivider_dividerInsetStart = 12384;
        @StyleableRes
        public static final int MaterialDivider_dividerThickness = 12385;
        @StyleableRes
        public static final int MaterialDivider_lastItemDecorated = 12386;
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 12387;
        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 12388;
        /**
         * MaterialShape_shapeAppearance (12389) and its overlay (12390) are distinct from every
         * other shapeAppearance constant in this class.
         */
        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 12389;
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 12390;
        @StyleableRes
        public static final int MaterialSwitch_thumbIcon = 12391;
        @StyleableRes
        public static final int MaterialSwitch_thumbIconSize = 12392;
        @StyleableRes
        public static final int MaterialSwitch_thumbIconTint = 12393;
        @StyleableRes
        public static final int MaterialSwitch_thumbIconTintMode = 12394;
        @StyleableRes
        public static final int MaterialSwitch_trackDecoration = 12395;
        @StyleableRes
        public static final int MaterialSwitch_trackDecorationTint = 12396;
        @StyleableRes
        public static final int MaterialSwitch_trackDecorationTintMode = 12397;
        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 12398;
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 12399;
        /**
         * MaterialTextAppearance has both lineHeight (12400) and android_lineHeight (12399) as
         * separate entries. MaterialTextView repeats the pair below at 12403 and 12401, so the two
         * spellings are not interchangeable.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 12400;
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 12401;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 12402;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 12403;
        @StyleableRes
        public static final int MaterialTimePicker_backgroundTint = 12404;
        @StyleableRes
        public static final int MaterialTimePicker_clockIcon = 12405;
        @StyleableRes
        public static final int MaterialTimePicker_keyboardIcon = 12406;
        @StyleableRes
        public static final int MaterialToolbar_logoAdjustViewBounds = 12407;
        @StyleableRes
        public static final int MaterialToolbar_logoScaleType = 12408;
        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 12409;
        @StyleableRes
        public static final int MaterialToolbar_subtitleCentered = 12410;
        @StyleableRes
        public static final int MaterialToolbar_titleCentered = 12411;
        @StyleableRes
        public static final int MaxHeightNestedScrollView_maxHeight = 12412;
        @StyleableRes
        public static final int MaxHeightNestedScrollView_maxHeightRatio = 12413;
        /**
         * MenuGroup_ (12414 to 12419) and MenuItem_ (12420 to 12442) both carry android_enabled,
         * android_id, android_menuCategory, android_orderInCategory and android_visible, each with
         * its own number.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 12414;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 12415;
        @StyleableRes
        public static final int MenuGroup_android_id = 12416;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 12417;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 12418;
        @StyleableRes
        public static final int MenuGroup_android_visible = 12419;
        /**
         * MenuItem is the largest group after MotionLabel: 23 entries from 12420 to 12442.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 12420;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 12421;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 12422;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 12423;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 12424;
        @StyleableRes
        public static final int MenuItem_android_checkable = 12425;
        @StyleableRes
        public static final int MenuItem_android_checked = 12426;
        @StyleableRes
        public static final int MenuItem_android_enabled = 12427;
        @StyleableRes
        public static final int MenuItem_android_icon = 12428;
        @StyleableRes
        public static final int MenuItem_android_id = 12429;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 12430;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 12431;
        @StyleableRes
        public static final int MenuItem_android_onClick = 12432;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 12433;
        @StyleableRes
        public static final int MenuItem_android_title = 12434;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 12435;
        @StyleableRes
        public static final int MenuItem_android_visible = 12436;
        @StyleableRes
        public static final int MenuItem_contentDescription = 12437;
        @StyleableRes
        public static final int MenuItem_iconTint = 12438;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 12439;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 12440;
        @StyleableRes
        public static final int MenuItem_showAsAction = 12441;
        @StyleableRes
        public static final int MenuItem_tooltipText = 12442;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 12443;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 12444;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 12445;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 12446;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 12447;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 12448;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 12449;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 12450;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 12451;
        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 12452;
        @StyleableRes
        public static final int MockView_mock_label = 12453;
        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 12454;
        @StyleableRes
        public static final int MockView_mock_labelColor = 12455;
        @StyleableRes
        public static final int MockView_mock_showDiagonals = 12456;
        @StyleableRes
        public static final int MockView_mock_showLabel = 12457;
        /**
         * MotionEffect_ starts at 12469, directly after Motion_ ends at 12468, even though Motion_
         * is listed further down.
         */
        @StyleableRes
        public static final int MotionEffect_motionEffect_alpha = 12469;
        @StyleableRes
        public static final int MotionEffect_motionEffect_end = 12470;
        @StyleableRes
        public static final int MotionEffect_motionEffect_move = 12471;
        @StyleableRes
        public static final int MotionEffect_motionEffect_start = 12472;
        @StyleableRes
        public static final int MotionEffect_motionEffect_strict = 12473;
        @StyleableRes
        public static final int MotionEffect_motionEffect_translationX = 12474;
        @StyleableRes
        public static final int MotionEffect_motionEffect_translationY = 12475;
        @StyleableRes
        public static final int MotionEffect_motionEffect_viewTransition = 12476;
        @StyleableRes
        public static final int MotionHelper_onHide = 12477;
        @StyleableRes
        public static final int MotionHelper_onShow = 12478;
        /**
         * MotionLabel holds 25 entries, 12479 to 12503. That is the widest run in this class.
         */
        @StyleableRes
        public static final int MotionLabel_android_autoSizeTextType = 12479;
        @StyleableRes
        public static final int MotionLabel_android_fontFamily = 12480;
        @StyleableRes
        public static final int MotionLabel_android_gravity = 12481;
        @StyleableRes
        public static final int MotionLabel_android_shadowRadius = 12482;
        @StyleableRes
        public static final int MotionLabel_android_text = 12483;
        @StyleableRes
        public static final int MotionLabel_android_textColor = 12484;
        @StyleableRes
        public static final int MotionLabel_android_textSize = 12485;
        @StyleableRes
        public static final int MotionLabel_android_textStyle = 12486;
        @StyleableRes
        public static final int MotionLabel_android_typeface = 12487;
        @StyleableRes
        public static final int MotionLabel_borderRound = 12488;
        @StyleableRes
        public static final int MotionLabel_borderRoundPercent = 12489;
        @StyleableRes
        public static final int MotionLabel_scaleFromTextSize = 12490;
        @StyleableRes
        public static final int MotionLabel_textBackground = 12491;
        @StyleableRes
        public static final int MotionLabel_textBackgroundPanX = 12492;
        @StyleableRes
        public static final int MotionLabel_textBackgroundPanY = 12493;
        @StyleableRes
        public static final int MotionLabel_textBackgroundRotate = 12494;
        @StyleableRes
        public static final int MotionLabel_textBackgroundZoom = 12495;
        @StyleableRes
        public static final int MotionLabel_textOutlineColor = 12496;
        @StyleableRes
        public static final int MotionLabel_textOutlineThickness = 12497;
        @StyleableRes
        public static final int MotionLabel_textPanX = 12498;
        @StyleableRes
        public static final int MotionLabel_textPanY = 12499;
        @StyleableRes
        public static final int MotionLabel_textureBlurFactor = 12500;
        @StyleableRes
        public static final int MotionLabel_textureEffect = 12501;
        @StyleableRes
        public static final int MotionLabel_textureHeight = 12502;
        @StyleableRes
        public static final int MotionLabel_textureWidth = 12503;
        /**
         * MotionLayout_ (12504 to 12509), MotionScene_ (12510 to 12511) and MotionTelltales_
         * (12512 to 12514) follow one another with no gap.
         */
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 12504;
        @StyleableRes
        public static final int MotionLayout_currentState = 12505;
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 12506;
        @StyleableRes
        public static final int MotionLayout_motionDebug = 12507;
        @StyleableRes
        public static final int MotionLayout_motionProgress = 12508;
        @StyleableRes
        public static final int MotionLayout_showPaths = 12509;
        @StyleableRes
        public static final int MotionScene_defaultDuration = 12510;
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 12511;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 12512;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 12513;
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 12514;
        /**
         * An underscore sorts after any letter, so Motion_ is listed after MotionTelltales_. It
         * still takes 12458 to 12468, the lowest numbers of the Motion groups.
         */
        @StyleableRes
        public static final int Motion_animateCircleAngleTo = 12458;
        /**
         * animateRelativeTo (12459) and animate_relativeTo (12460) are two different constants. Do
         * not treat them as aliases of one value.
         */
        @StyleableRes
        public static final int Motion_animateRelativeTo = 12459;
        @StyleableRes
        public static final int Motion_animate_relativeTo = 12460;
        @StyleableRes
        public static final int Motion_drawPath = 12461;
        @StyleableRes
        public static final int Motion_motionPathRotate = 12462;
        @StyleableRes
        public static final int Motion_motionStagger = 12463;
        @StyleableRes
        public static final int Motion_pathMotionArc = 12464;
        @StyleableRes
        public static final int Motion_quantizeMotionInterpolator = 12465;
        @StyleableRes
        public static final int Motion_quantizeMotionPhase = 12466;
        @StyleableRes
        public static final int Motion_quantizeMotionSteps = 12467;
        @StyleableRes
        public static final int Motion_transitionEasing = 12468;
        /**
         * The MsgView group runs 12515 to 12520. The mv_ prefix is part of the attribute names and
         * is kept as it stands.
         */
        @StyleableRes
        public static final int MsgView_mv_backgroundColor = 12515;
        @StyleableRes
        public static final int MsgView_mv_cornerRadius = 12516;
        @StyleableRes
        public static final int MsgView_mv_isRadiusHalfHeight = 12517;
        @StyleableRes
        public static final int MsgView_mv_isWidthHeightEqual = 12518;
        @StyleableRes
        public static final int MsgView_mv_strokeColor = 12519;
        @StyleableRes
        public static final int MsgView_mv_strokeWidth = 12520;
        @StyleableRes
        public static final int MultiClassVideoView_show_close = 12521;
        @StyleableRes
        public static final int MultiClassVideoView_show_open_camera = 12522;
        @StyleableRes
        public static final int MultiClassVideoView_show_star = 12523;
        /**
         * The MyTextView group takes eleven numbers, 12524 to 12534.
         */
        @StyleableRes
        public static final int MyTextView_bottomCornerPadding = 12524;
        @StyleableRes
        public static final int MyTextView_bottomLeftCornerDrawable = 12525;
        @StyleableRes
        public static final int MyTextView_bottomRightCornerDrawable = 12526;
        @StyleableRes
        public static final int MyTextView_cornerHeight = 12527;
        @StyleableRes
        public static final int MyTextView_cornerWidth = 12528;
        @StyleableRes
        public static final int MyTextView_leftCornerPadding = 12529;
        @StyleableRes
        public static final int MyTextView_rightCornerPadding = 12530;
        @StyleableRes
        public static final int MyTextView_topCornerPadding = 12531;
        @StyleableRes
        public static final int MyTextView_topLeftCornerDrawable = 12532;
        @StyleableRes
        public static final int MyTextView_topRightCornerDrawable = 12533;
        @StyleableRes
        public static final int MyTextView_useDrawableSize = 12534;
        /**
         * NavigationBarActiveIndicator's android_color, android_height and android_width (12535 to
         * 12537) are framework attributes recorded inside this group.
         */
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_color = 12535;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_height = 12536;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_width = 12537;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_marginHorizontal = 12538;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_shapeAppearance = 12539;
        /**
         * The NavigationBarView group spans sixteen entries, 12540 to 12555. Its elevation entry
         * (12542) is separate from MaterialButton_elevation (12318).
         */
        @StyleableRes
        public static final int NavigationBarView_activeIndicatorLabelPadding = 12540;
        @StyleableRes
        public static final int NavigationBarView_backgroundTint = 12541;
        @StyleableRes
        public static final int NavigationBarView_elevation = 12542;
        @StyleableRes
        public static final int NavigationBarView_itemActiveIndicatorStyle = 12543;
        @StyleableRes
        public static final int NavigationBarView_itemBackground = 12544;
        @StyleableRes
        public static final int NavigationBarView_itemIconSize = 12545;
        @StyleableRes
        public static final int NavigationBarView_itemIconTint = 12546;
        @StyleableRes
        public static final int NavigationBarView_itemPaddingBottom = 12547;
        @StyleableRes
        public static final int NavigationBarView_itemPaddingTop = 12548;
        @StyleableRes
        public static final int NavigationBarView_itemRippleColor = 12549;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActive = 12550;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 12551;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceInactive = 12552;
        @StyleableRes
        public static final int NavigationBarView_itemTextColor = 12553;
        @StyleableRes
        public static final int NavigationBarView_labelVisibilityMode = 12554;
        @StyleableRes
        public static final int NavigationBarView_menu = 12555;
        /**
         * The NavigationRailView group takes the last six numbers, 12556 to 12561.
         */
        @StyleableRes
        public static final int NavigationRailView_headerLayout = 12556;
        @StyleableRes
        public static final int NavigationRailView_itemMinHeight = 12557;
        @StyleableRes
        public static final int NavigationRailView_menuGravity = 12558;
        @StyleableRes
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 12559;
        @StyleableRes
        public static final int NavigationRailView_paddingStartSystemWindowInsets = 12560;
        /**
         * This is the highest value in the class, 12561, and the end of the contiguous run.
         */
        @StyleableRes
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 12561;
    }
}
