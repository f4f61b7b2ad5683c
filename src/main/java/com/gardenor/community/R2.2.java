package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int with a constant initializer, so each is a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and javac copies the
 * number into every class that reads it. A changed value therefore reaches other classes only when
 * they are recompiled.
 */
public final class R2 {

  /**
   * Names follow Owner_attribute, and owners appear in alphabetical order. Every value in this
   * class is distinct and rises as the names go down. Code should refer to these by name, never by
   * their number.
   */
  public static final class styleable {
    @StyleableRes
    public static final int Badge_offsetAlignmentMode = 11052;
    @StyleableRes
    public static final int Badge_verticalOffset = 11053;
    @StyleableRes
    public static final int Badge_verticalOffsetWithText = 11054;
    /** BaseProgressIndicator attributes */
    @StyleableRes
    public static final int BaseProgressIndicator_android_indeterminate = 11055;
    /**
     * BaseProgressIndicator runs 11055 to 11064, 10 entries. Its android_ entry sorts first, ahead
     * of the group's own attributes.
     */
    @StyleableRes
    public static final int BaseProgressIndicator_hideAnimationBehavior = 11056;
    @StyleableRes
    public static final int BaseProgressIndicator_indicatorColor = 11057;
    @StyleableRes
    public static final int BaseProgressIndicator_indicatorTrackGapSize = 11058;
    @StyleableRes
    public static final int BaseProgressIndicator_minHideDelay = 11059;
    @StyleableRes
    public static final int BaseProgressIndicator_showAnimationBehavior = 11060;
    @StyleableRes
    public static final int BaseProgressIndicator_showDelay = 11061;
    @StyleableRes
    public static final int BaseProgressIndicator_trackColor = 11062;
    @StyleableRes
    public static final int BaseProgressIndicator_trackCornerRadius = 11063;
    @StyleableRes
    public static final int BaseProgressIndicator_trackThickness = 11064;
    /**
     * BaseTalkTopBar has 2 entries, 11065 and 11066. One uses snake_case and one camelCase. The
     * field name is what code refers to, so renaming one breaks those references.
     */
    @StyleableRes
    public static final int BaseTalkTopBar_bottom_line_alpha = 11065;
    @StyleableRes
    public static final int BaseTalkTopBar_hasBottomLine = 11066;
    /**
     * BaseTitleBar runs 11067 to 11071, 5 entries.
     */
    @StyleableRes
    public static final int BaseTitleBar_bottom_line = 11067;
    @StyleableRes
    public static final int BaseTitleBar_immersion_bar = 11068;
    @StyleableRes
    public static final int BaseTitleBar_left_res = 11069;
    @StyleableRes
    public static final int BaseTitleBar_right_res = 11070;
    @StyleableRes
    public static final int BaseTitleBar_title_text = 11071;
    /**
     * BottomAppBar runs 11072 to 11088, 17 entries (11088 - 11072 + 1).
     */
    @StyleableRes
    public static final int BottomAppBar_addElevationShadow = 11072;
    @StyleableRes
    public static final int BottomAppBar_backgroundTint = 11073;
    @StyleableRes
    public static final int BottomAppBar_elevation = 11074;
    @StyleableRes
    public static final int BottomAppBar_fabAlignmentMode = 11075;
    @StyleableRes
    public static final int BottomAppBar_fabAlignmentModeEndMargin = 11076;
    @StyleableRes
    public static final int BottomAppBar_fabAnchorMode = 11077;
    @StyleableRes
    public static final int BottomAppBar_fabAnimationMode = 11078;
    @StyleableRes
    public static final int BottomAppBar_fabCradleMargin = 11079;
    @StyleableRes
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 11080;
    @StyleableRes
    public static final int BottomAppBar_fabCradleVerticalOffset = 11081;
    @StyleableRes
    public static final int BottomAppBar_hideOnScroll = 11082;
    @StyleableRes
    public static final int BottomAppBar_menuAlignmentMode = 11083;
    @StyleableRes
    public static final int BottomAppBar_navigationIconTint = 11084;
    @StyleableRes
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 11085;
    @StyleableRes
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 11086;
    @StyleableRes
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 11087;
    @StyleableRes
    public static final int BottomAppBar_removeEmbeddedFabElevation = 11088;
    /** * BottomNavigationView */
    @StyleableRes
    public static final int BottomNavigationView_android_minHeight = 11089;
    /**
     * BottomNavigationView runs 11089 to 11093, 5 entries, counting the android_minHeight entry
     * under the comment above.
     */
    @StyleableRes
    public static final int BottomNavigationView_compatShadowEnabled = 11090;
    @StyleableRes
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11091;
    @StyleableRes
    public static final int BottomNavigationView_shapeAppearance = 11092;
    @StyleableRes
    public static final int BottomNavigationView_shapeAppearanceOverlay = 11093;
    /** * BottomSheetBehavior_Layout */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_elevation = 11094;
    /**
     * BottomSheetBehavior_Layout runs 11094 to 11117, 24 entries. All of them share the full
     * prefix, including the Layout part.
     */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxHeight = 11095;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 11096;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_backgroundTint = 11097;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 11098;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 11099;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 11100;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 11101;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 11102;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 11103;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11104;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 11105;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11106;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 11107;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 11108;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 11109;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 11110;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 11111;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 11112;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 11113;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 11114;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 11115;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11116;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 11117;
    /**
     * ButtonBarLayout has a single entry, 11118.
     */
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 11118;
    /**
     * Capability has 2 entries, 11119 and 11120.
     */
    @StyleableRes
    public static final int Capability_queryPatterns = 11119;
    @StyleableRes
    public static final int Capability_shortcutMatchRequired = 11120;
    /**
     * CardView runs 11121 to 11133, 13 entries. The two android_ entries come first.
     */
    @StyleableRes
    public static final int CardView_android_minHeight = 11121;
    @StyleableRes
    public static final int CardView_android_minWidth = 11122;
    @StyleableRes
    public static final int CardView_cardBackgroundColor = 11123;
    @StyleableRes
    public static final int CardView_cardCornerRadius = 11124;
    @StyleableRes
    public static final int CardView_cardElevation = 11125;
    @StyleableRes
    public static final int CardView_cardMaxElevation = 11126;
    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 11127;
    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 11128;
    @StyleableRes
    public static final int CardView_contentPadding = 11129;
    @StyleableRes
    public static final int CardView_contentPaddingBottom = 11130;
    @StyleableRes
    public static final int CardView_contentPaddingLeft = 11131;
    @StyleableRes
    public static final int CardView_contentPaddingRight = 11132;
    @StyleableRes
    public static final int CardView_contentPaddingTop = 11133;
    /** Carousel specific attributes. */
    @StyleableRes
    public static final int Carousel_carousel_alignment = 11134;
    /**
     * Carousel runs 11134 to 11144, 11 entries. Two names have a doubled segment
     * (Carousel_carousel_...), and they are used as they stand.
     */
    @StyleableRes
    public static final int Carousel_carousel_backwardTransition = 11135;
    @StyleableRes
    public static final int Carousel_carousel_emptyViewsBehavior = 11136;
    @StyleableRes
    public static final int Carousel_carousel_firstView = 11137;
    @StyleableRes
    public static final int Carousel_carousel_forwardTransition = 11138;
    @StyleableRes
    public static final int Carousel_carousel_infinite = 11139;
    @StyleableRes
    public static final int Carousel_carousel_nextState = 11140;
    @StyleableRes
    public static final int Carousel_carousel_previousState = 11141;
    @StyleableRes
    public static final int Carousel_carousel_touchUpMode = 11142;
    @StyleableRes
    public static final int Carousel_carousel_touchUp_dampeningFactor = 11143;
    @StyleableRes
    public static final int Carousel_carousel_touchUp_velocityThreshold = 11144;
    /**
     * CheckedTextView runs 11145 to 11148, 4 entries.
     */
    @StyleableRes
    public static final int CheckedTextView_android_checkMark = 11145;
    @StyleableRes
    public static final int CheckedTextView_checkMarkCompat = 11146;
    @StyleableRes
    public static final int CheckedTextView_checkMarkTint = 11147;
    @StyleableRes
    public static final int CheckedTextView_checkMarkTintMode = 11148;
    /**
     * Chip runs 11149 to 11190, 42 entries. Chip_ and ChipGroup_ share a prefix but are separate
     * groups. Every Chip_ entry comes before ChipGroup_.
     */
    @StyleableRes
    public static final int Chip_android_checkable = 11149;
    @StyleableRes
    public static final int Chip_android_ellipsize = 11150;
    @StyleableRes
    public static final int Chip_android_maxWidth = 11151;
    @StyleableRes
    public static final int Chip_android_text = 11152;
    @StyleableRes
    public static final int Chip_android_textAppearance = 11153;
    @StyleableRes
    public static final int Chip_android_textColor = 11154;
    @StyleableRes
    public static final int Chip_android_textSize = 11155;
    @StyleableRes
    public static final int Chip_checkedIcon = 11156;
    @StyleableRes
    public static final int Chip_checkedIconEnabled = 11157;
    @StyleableRes
    public static final int Chip_checkedIconTint = 11158;
    @StyleableRes
    public static final int Chip_checkedIconVisible = 11159;
    @StyleableRes
    public static final int Chip_chipBackgroundColor = 11160;
    @StyleableRes
    public static final int Chip_chipCornerRadius = 11161;
    @StyleableRes
    public static final int Chip_chipEndPadding = 11162;
    @StyleableRes
    public static final int Chip_chipIcon = 11163;
    @StyleableRes
    public static final int Chip_chipIconEnabled = 11164;
    @StyleableRes
    public static final int Chip_chipIconSize = 11165;
    @StyleableRes
    public static final int Chip_chipIconTint = 11166;
    @StyleableRes
    public static final int Chip_chipIconVisible = 11167;
    @StyleableRes
    public static final int Chip_chipMinHeight = 11168;
    @StyleableRes
    public static final int Chip_chipMinTouchTargetSize = 11169;
    @StyleableRes
    public static final int Chip_chipStartPadding = 11170;
    @StyleableRes
    public static final int Chip_chipStrokeColor = 11171;
    @StyleableRes
    public static final int Chip_chipStrokeWidth = 11172;
    @StyleableRes
    public static final int Chip_chipSurfaceColor = 11173;
    @StyleableRes
    public static final int Chip_closeIcon = 11174;
    @StyleableRes
    public static final int Chip_closeIconEnabled = 11175;
    @StyleableRes
    public static final int Chip_closeIconEndPadding = 11176;
    @StyleableRes
    public static final int Chip_closeIconSize = 11177;
    @StyleableRes
    public static final int Chip_closeIconStartPadding = 11178;
    @StyleableRes
    public static final int Chip_closeIconTint = 11179;
    @StyleableRes
    public static final int Chip_closeIconVisible = 11180;
    @StyleableRes
    public static final int Chip_ensureMinTouchTargetSize = 11181;
    @StyleableRes
    public static final int Chip_hideMotionSpec = 11182;
    @StyleableRes
    public static final int Chip_iconEndPadding = 11183;
    @StyleableRes
    public static final int Chip_iconStartPadding = 11184;
    @StyleableRes
    public static final int Chip_rippleColor = 11185;
    @StyleableRes
    public static final int Chip_shapeAppearance = 11186;
    @StyleableRes
    public static final int Chip_shapeAppearanceOverlay = 11187;
    @StyleableRes
    public static final int Chip_showMotionSpec = 11188;
    @StyleableRes
    public static final int Chip_textEndPadding = 11189;
    @StyleableRes
    public static final int Chip_textStartPadding = 11190;
    /**
     * ChipGroup runs 11191 to 11197, 7 entries.
     */
    @StyleableRes
    public static final int ChipGroup_checkedChip = 11191;
    @StyleableRes
    public static final int ChipGroup_chipSpacing = 11192;
    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 11193;
    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 11194;
    @StyleableRes
    public static final int ChipGroup_selectionRequired = 11195;
    @StyleableRes
    public static final int ChipGroup_singleLine = 11196;
    @StyleableRes
    public static final int ChipGroup_singleSelection = 11197;
    /**
     * CircularProgressBar runs 11198 to 11204, 7 entries. It is a separate group from
     * CircularProgressIndicator, which follows.
     */
    @StyleableRes
    public static final int CircularProgressBar_circleBackgroundColor = 11198;
    @StyleableRes
    public static final int CircularProgressBar_circleCenterColor = 11199;
    @StyleableRes
    public static final int CircularProgressBar_circleWidth = 11200;
    @StyleableRes
    public static final int CircularProgressBar_maxProgress = 11201;
    @StyleableRes
    public static final int CircularProgressBar_progress = 11202;
    @StyleableRes
    public static final int CircularProgressBar_progressColor = 11203;
    @StyleableRes
    public static final int CircularProgressBar_startAngle = 11204;
    /**
     * CircularProgressIndicator runs 11205 to 11207, 3 entries.
     */
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 11205;
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorInset = 11206;
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorSize = 11207;
    /**
     * ClockFaceView has 11208 and 11209. ClockHandView follows with 11210 to 11212.
     */
    @StyleableRes
    public static final int ClockFaceView_clockFaceBackgroundColor = 11208;
    @StyleableRes
    public static final int ClockFaceView_clockNumberTextColor = 11209;
    @StyleableRes
    public static final int ClockHandView_clockHandColor = 11210;
    @StyleableRes
    public static final int ClockHandView_materialCircleRadius = 11211;
    @StyleableRes
    public static final int ClockHandView_selectorSize = 11212;
    /**
     * CollapsingToolbarLayout runs 11213 to 11236, 24 entries. CollapsingToolbarLayout_Layout
     * comes right after as its own group.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11213;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11214;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 11215;
    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 11216;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 11217;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 11218;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11219;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11220;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11221;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11222;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11223;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextColor = 11224;
    @StyleableRes
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11225;
    @StyleableRes
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11226;
    @StyleableRes
    public static final int CollapsingToolbarLayout_maxLines = 11227;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11228;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11229;
    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim = 11230;
    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 11231;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleCollapseMode = 11232;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled = 11233;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 11234;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleTextEllipsize = 11235;
    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId = 11236;
    /**
     * CollapsingToolbarLayout_Layout has 2 entries, 11237 and 11238. Each name holds the longer
     * prefix, so it stays apart from the 24 above.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11237;
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11238;
    /**
     * ColorStateListItem runs 11239 to 11243, 5 entries. alpha and android_alpha are distinct
     * fields with distinct values, and so are lStar and android_lStar. One cannot stand in for the
     * other.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 11239;
    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 11240;
    @StyleableRes
    public static final int ColorStateListItem_android_color = 11241;
    @StyleableRes
    public static final int ColorStateListItem_android_lStar = 11242;
    @StyleableRes
    public static final int ColorStateListItem_lStar = 11243;
    /** ColumnLayout Layout */
    @StyleableRes
    public static final int ColumnLayout_numColumn = 11244;
    /**
     * CommonTabLayout runs 11245 to 11276, 32 entries, all with the tl_ segment.
     * ColumnLayout_numColumn, just above, is a single entry at 11244.
     */
    @StyleableRes
    public static final int CommonTabLayout_tl_divider_color = 11245;
    @StyleableRes
    public static final int CommonTabLayout_tl_divider_padding = 11246;
    @StyleableRes
    public static final int CommonTabLayout_tl_divider_width = 11247;
    @StyleableRes
    public static final int CommonTabLayout_tl_iconGravity = 11248;
    @StyleableRes
    public static final int CommonTabLayout_tl_iconHeight = 11249;
    @StyleableRes
    public static final int CommonTabLayout_tl_iconMargin = 11250;
    @StyleableRes
    public static final int CommonTabLayout_tl_iconVisible = 11251;
    @StyleableRes
    public static final int CommonTabLayout_tl_iconWidth = 11252;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_anim_duration = 11253;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_anim_enable = 11254;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_bounce_enable = 11255;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_color = 11256;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_corner_radius = 11257;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_gravity = 11258;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_height = 11259;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_margin_bottom = 11260;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_margin_left = 11261;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_margin_right = 11262;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_margin_top = 11263;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_style = 11264;
    @StyleableRes
    public static final int CommonTabLayout_tl_indicator_width = 11265;
    @StyleableRes
    public static final int CommonTabLayout_tl_tab_padding = 11266;
    @StyleableRes
    public static final int CommonTabLayout_tl_tab_space_equal = 11267;
    @StyleableRes
    public static final int CommonTabLayout_tl_tab_width = 11268;
    @StyleableRes
    public static final int CommonTabLayout_tl_textAllCaps = 11269;
    @StyleableRes
    public static final int CommonTabLayout_tl_textBold = 11270;
    @StyleableRes
    public static final int CommonTabLayout_tl_textSelectColor = 11271;
    @StyleableRes
    public static final int CommonTabLayout_tl_textUnselectColor = 11272;
    @StyleableRes
    public static final int CommonTabLayout_tl_textsize = 11273;
    @StyleableRes
    public static final int CommonTabLayout_tl_underline_color = 11274;
    @StyleableRes
    public static final int CommonTabLayout_tl_underline_gravity = 11275;
    @StyleableRes
    public static final int CommonTabLayout_tl_underline_height = 11276;
    /**
     * CompoundButton runs 11277 to 11280, 4 entries. It is the last group before the gap in
     * numbering.
     */
    @StyleableRes
    public static final int CompoundButton_android_button = 11277;
    @StyleableRes
    public static final int CompoundButton_buttonCompat = 11278;
    @StyleableRes
    public static final int CompoundButton_buttonTint = 11279;
    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 11280;
    /**
     * Numbering jumps here from 11280 to 11406, so 125 values between them belong to no field in
     * this class. Only the ordering holds across owner groups, not gap-free numbering. The
     * ConstraintLayout_Layout group runs 11406 to 11439, 34 entries.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_elevation = 11406;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_height = 11407;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_margin = 11408;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginBottom = 11409;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginEnd = 11410;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 11411;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginLeft = 11412;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginRight = 11413;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginStart = 11414;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginTop = 11415;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginVertical = 11416;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_width = 11417;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight = 11418;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth = 11419;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight = 11420;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth = 11421;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation = 11422;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_padding = 11423;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingBottom = 11424;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingEnd = 11425;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingLeft = 11426;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingRight = 11427;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingStart = 11428;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingTop = 11429;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_visibility = 11430;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11431;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 11432;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierMargin = 11433;
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 11434;
    @StyleableRes
    public static final int ConstraintLayout_Layout_circularflow_angles = 11435;
    @StyleableRes
    public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 11436;
    @StyleableRes
    public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 11437;
    @StyleableRes
    public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 11438;
    @StyleableRes
    public static final int ConstraintLayout_Layout_circularflow_viewCenter = 11439;
  }
}
