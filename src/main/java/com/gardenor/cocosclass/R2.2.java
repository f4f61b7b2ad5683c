package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * Holds only static final int constants, so the class needs no instance. Each field is a
 * compile-time constant, which lets it appear where Java requires a constant expression, such as
 * an annotation argument or a switch case label, where a non-final or computed int would not
 * compile.
 */
public final class R2 {
    /**
     * Fields here are grouped by the name before the first underscore, with attribute names after
     * it. The numeric values do not follow the order of the declarations. Look a value up by its
     * name rather than by its position or by its neighbours.
     */
    public static final class styleable {
        /**
         * The StyleableRes annotation lets Android lint check that an int passed where a styleable
         * index is expected comes from a constant marked this way. A plain literal of the same
         * value loses that check.
         */
        @StyleableRes
        public static final int Badge_verticalOffsetWithText = 11227;
        @StyleableRes
        public static final int BaseProgressIndicator_android_indeterminate = 11228;
        @StyleableRes
        public static final int BaseProgressIndicator_hideAnimationBehavior = 11229;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorColor = 11230;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorTrackGapSize = 11231;
        @StyleableRes
        public static final int BaseProgressIndicator_minHideDelay = 11232;
        @StyleableRes
        public static final int BaseProgressIndicator_showAnimationBehavior = 11233;
        @StyleableRes
        public static final int BaseProgressIndicator_showDelay = 11234;
        @StyleableRes
        public static final int BaseProgressIndicator_trackColor = 11235;
        @StyleableRes
        public static final int BaseProgressIndicator_trackCornerRadius = 11236;
        @StyleableRes
        public static final int BaseProgressIndicator_trackThickness = 11237;
        @StyleableRes
        public static final int BaseTalkTopBar_bottom_line_alpha = 11238;
        @StyleableRes
        public static final int BaseTalkTopBar_hasBottomLine = 11239;
        @StyleableRes
        public static final int BaseTitleBar_bottom_line = 11240;
        @StyleableRes
        public static final int BaseTitleBar_immersion_bar = 11241;
        @StyleableRes
        public static final int BaseTitleBar_left_res = 11242;
        @StyleableRes
        public static final int BaseTitleBar_right_res = 11243;
        @StyleableRes
        public static final int BaseTitleBar_title_text = 11244;
        @StyleableRes
        public static final int BottomAppBar_addElevationShadow = 11245;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 11246;
        @StyleableRes
        public static final int BottomAppBar_elevation = 11247;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 11248;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentModeEndMargin = 11249;
        @StyleableRes
        public static final int BottomAppBar_fabAnchorMode = 11250;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 11251;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 11252;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 11253;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 11254;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 11255;
        @StyleableRes
        public static final int BottomAppBar_menuAlignmentMode = 11256;
        @StyleableRes
        public static final int BottomAppBar_navigationIconTint = 11257;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 11258;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 11259;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 11260;
        @StyleableRes
        public static final int BottomAppBar_removeEmbeddedFabElevation = 11261;
        /**
         * The android_ prefix sits between the group and the attribute, for example
         * android_minHeight. Names with and without that prefix are separate fields with separate
         * values, as alpha and android_alpha under ColorStateListItem show.
         */
        @StyleableRes
        public static final int BottomNavigationView_android_minHeight = 11262;
        @StyleableRes
        public static final int BottomNavigationView_compatShadowEnabled = 11263;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11264;
        @StyleableRes
        public static final int BottomNavigationView_shapeAppearance = 11265;
        @StyleableRes
        public static final int BottomNavigationView_shapeAppearanceOverlay = 11266;
        /**
         * The group name is BottomSheetBehavior_Layout, not BottomSheetBehavior, so the attribute
         * name starts after the second underscore. Splitting these names at the first underscore
         * gives the wrong group and attribute.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 11267;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 11268;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 11269;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 11270;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 11271;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 11272;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 11273;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 11274;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 11275;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 11276;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11277;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 11278;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11279;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 11280;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 11281;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 11282;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 11283;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 11284;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 11285;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 11286;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 11287;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 11288;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11289;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 11290;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 11291;
        @StyleableRes
        public static final int Capability_queryPatterns = 11292;
        @StyleableRes
        public static final int Capability_shortcutMatchRequired = 11293;
        @StyleableRes
        public static final int CardView_android_minHeight = 11294;
        @StyleableRes
        public static final int CardView_android_minWidth = 11295;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 11296;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 11297;
        @StyleableRes
        public static final int CardView_cardElevation = 11298;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 11299;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 11300;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 11301;
        @StyleableRes
        public static final int CardView_contentPadding = 11302;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 11303;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 11304;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 11305;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 11306;
        @StyleableRes
        public static final int Carousel_carousel_alignment = 11307;
        @StyleableRes
        public static final int Carousel_carousel_backwardTransition = 11308;
        @StyleableRes
        public static final int Carousel_carousel_emptyViewsBehavior = 11309;
        @StyleableRes
        public static final int Carousel_carousel_firstView = 11310;
        @StyleableRes
        public static final int Carousel_carousel_forwardTransition = 11311;
        @StyleableRes
        public static final int Carousel_carousel_infinite = 11312;
        @StyleableRes
        public static final int Carousel_carousel_nextState = 11313;
        @StyleableRes
        public static final int Carousel_carousel_previousState = 11314;
        @StyleableRes
        public static final int Carousel_carousel_touchUpMode = 11315;
        @StyleableRes
        public static final int Carousel_carousel_touchUp_dampeningFactor = 11316;
        @StyleableRes
        public static final int Carousel_carousel_touchUp_velocityThreshold = 11317;
        @StyleableRes
        public static final int CheckedTextView_android_checkMark = 11318;
        @StyleableRes
        public static final int CheckedTextView_checkMarkCompat = 11319;
        @StyleableRes
        public static final int CheckedTextView_checkMarkTint = 11320;
        /**
         * CheckedTextView ends at 11321 and Chip starts at 11322 further down. ChipGroup comes
         * first in the declarations yet takes the higher block, 11364 to 11370.
         */
        @StyleableRes
        public static final int CheckedTextView_checkMarkTintMode = 11321;
        /**
         * ChipGroup sorts before Chip_ because 'G' comes before '_' in character order, which puts
         * this block first. Its values still come after Chip's 11322 to 11363. Moving declarations
         * to match the numbers would change nothing at run time, since only the names and values
         * matter.
         */
        @StyleableRes
        public static final int ChipGroup_checkedChip = 11364;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 11365;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 11366;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 11367;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 11368;
        @StyleableRes
        public static final int ChipGroup_singleLine = 11369;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 11370;
        /**
         * Chip spans 11322 to 11363, which is 42 fields, 11363 - 11322 + 1. That block ends one
         * below ChipGroup's first value, 11364.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 11322;
        @StyleableRes
        public static final int Chip_android_ellipsize = 11323;
        @StyleableRes
        public static final int Chip_android_maxWidth = 11324;
        @StyleableRes
        public static final int Chip_android_text = 11325;
        @StyleableRes
        public static final int Chip_android_textAppearance = 11326;
        @StyleableRes
        public static final int Chip_android_textColor = 11327;
        @StyleableRes
        public static final int Chip_android_textSize = 11328;
        @StyleableRes
        public static final int Chip_checkedIcon = 11329;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 11330;
        @StyleableRes
        public static final int Chip_checkedIconTint = 11331;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 11332;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 11333;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 11334;
        @StyleableRes
        public static final int Chip_chipEndPadding = 11335;
        @StyleableRes
        public static final int Chip_chipIcon = 11336;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 11337;
        @StyleableRes
        public static final int Chip_chipIconSize = 11338;
        @StyleableRes
        public static final int Chip_chipIconTint = 11339;
        @StyleableRes
        public static final int Chip_chipIconVisible = 11340;
        @StyleableRes
        public static final int Chip_chipMinHeight = 11341;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 11342;
        @StyleableRes
        public static final int Chip_chipStartPadding = 11343;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 11344;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 11345;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 11346;
        @StyleableRes
        public static final int Chip_closeIcon = 11347;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 11348;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 11349;
        @StyleableRes
        public static final int Chip_closeIconSize = 11350;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 11351;
        @StyleableRes
        public static final int Chip_closeIconTint = 11352;
        @StyleableRes
        public static final int Chip_closeIconVisible = 11353;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 11354;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 11355;
        @StyleableRes
        public static final int Chip_iconEndPadding = 11356;
        @StyleableRes
        public static final int Chip_iconStartPadding = 11357;
        @StyleableRes
        public static final int Chip_rippleColor = 11358;
        @StyleableRes
        public static final int Chip_shapeAppearance = 11359;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 11360;
        @StyleableRes
        public static final int Chip_showMotionSpec = 11361;
        @StyleableRes
        public static final int Chip_textEndPadding = 11362;
        @StyleableRes
        public static final int Chip_textStartPadding = 11363;
        @StyleableRes
        public static final int CircularProgressBar_circleBackgroundColor = 11371;
        @StyleableRes
        public static final int CircularProgressBar_circleCenterColor = 11372;
        @StyleableRes
        public static final int CircularProgressBar_circleWidth = 11373;
        @StyleableRes
        public static final int CircularProgressBar_maxProgress = 11374;
        @StyleableRes
        public static final int CircularProgressBar_progress = 11375;
        @StyleableRes
        public static final int CircularProgressBar_progressColor = 11376;
        @StyleableRes
        public static final int CircularProgressBar_startAngle = 11377;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 11378;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorInset = 11379;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorSize = 11380;
        @StyleableRes
        public static final int ClockFaceView_clockFaceBackgroundColor = 11381;
        @StyleableRes
        public static final int ClockFaceView_clockNumberTextColor = 11382;
        @StyleableRes
        public static final int ClockHandView_clockHandColor = 11383;
        @StyleableRes
        public static final int ClockHandView_materialCircleRadius = 11384;
        @StyleableRes
        public static final int ClockHandView_selectorSize = 11385;
        /**
         * The Layout sub-group is declared first but holds 11410 and 11411. Those follow the last
         * plain CollapsingToolbarLayout value, toolbarId at 11409. Ordering by name and ordering
         * by value disagree here too.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11410;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11411;
        /**
         * The plain CollapsingToolbarLayout fields run from 11386 to 11409, 24 values in all. That
         * is one more than ClockHandView_selectorSize at 11385.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11386;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11387;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 11388;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 11389;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 11390;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 11391;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11392;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11393;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11394;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11395;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11396;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 11397;
        @StyleableRes
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11398;
        @StyleableRes
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11399;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 11400;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11401;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11402;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 11403;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 11404;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleCollapseMode = 11405;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 11406;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 11407;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleTextEllipsize = 11408;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 11409;
        /**
         * ColorStateListItem has both alpha and android_alpha, and both lStar and android_lStar.
         * Each pair takes two adjacent values, so reading one field of a pair never returns the
         * other's index.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 11412;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 11413;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 11414;
        @StyleableRes
        public static final int ColorStateListItem_android_lStar = 11415;
        @StyleableRes
        public static final int ColorStateListItem_lStar = 11416;
        @StyleableRes
        public static final int ColumnLayout_numColumn = 11417;
        /**
         * Every CommonTabLayout attribute carries a tl_ prefix after the group name. The block
         * covers 11418 to 11449, which is 32 fields.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_color = 11418;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_padding = 11419;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_width = 11420;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconGravity = 11421;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconHeight = 11422;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconMargin = 11423;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconVisible = 11424;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconWidth = 11425;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_duration = 11426;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_enable = 11427;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 11428;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_color = 11429;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_corner_radius = 11430;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_gravity = 11431;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_height = 11432;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 11433;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_left = 11434;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_right = 11435;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_top = 11436;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_style = 11437;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_width = 11438;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_padding = 11439;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_space_equal = 11440;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_width = 11441;
        @StyleableRes
        public static final int CommonTabLayout_tl_textAllCaps = 11442;
        @StyleableRes
        public static final int CommonTabLayout_tl_textBold = 11443;
        @StyleableRes
        public static final int CommonTabLayout_tl_textSelectColor = 11444;
        @StyleableRes
        public static final int CommonTabLayout_tl_textUnselectColor = 11445;
        @StyleableRes
        public static final int CommonTabLayout_tl_textsize = 11446;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_color = 11447;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_gravity = 11448;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_height = 11449;
        /**
         * CompoundButton occupies 11450 to 11453, the last value in this stretch before the
         * ConstraintLayout_Layout block.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 11450;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 11451;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 11452;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 11453;
        /**
         * The values jump from 11453 to 11579 here. Adding 1 to the last CompoundButton value does
         * not give this field. Code that assumes one range with no gaps across groups would land
         * on the wrong index.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_elevation = 11579;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_height = 11580;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_margin = 11581;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 11582;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 11583;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 11584;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 11585;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 11586;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 11587;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 11588;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 11589;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_layout_width = 11590;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 11591;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 11592;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 11593;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 11594;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 11595;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_padding = 11596;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingBottom = 11597;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingEnd = 11598;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingLeft = 11599;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingRight = 11600;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingStart = 11601;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingTop = 11602;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_visibility = 11603;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11604;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 11605;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierMargin = 11606;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 11607;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_angles = 11608;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 11609;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 11610;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 11611;
        @StyleableRes
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 11612;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 11613;
        /**
         * This is the highest value in the class, 11614. ConstraintLayout_Layout runs from 11579
         * up to here, 36 fields in all, 11614 - 11579 + 1.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11614;
    }
}
