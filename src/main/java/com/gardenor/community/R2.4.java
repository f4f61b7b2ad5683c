package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants keyed by styleable attribute names. Each field is a static final int set
 * from a literal, so it is a compile-time constant. It can be used as a switch case label or an
 * annotation argument. Its value is also copied into every class that reads it, so a changed
 * number only reaches those classes after they are recompiled.
 */
public final class R2 {
  /**
   * Static nested class, so fields are reached as R2.styleable.Name with no instance. Names follow
   * the pattern Group_attribute. The part before the first underscore, or before _Layout_ or
   * _Behavior_Layout_, picks the group.
   */
  public static final class styleable {
    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalBias = 11684;
    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalStyle = 11685;
    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalBias = 11686;
    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalStyle = 11687;
    @StyleableRes
    public static final int ConstraintSet_flow_maxElementsWrap = 11688;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalAlign = 11689;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalBias = 11690;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalGap = 11691;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalStyle = 11692;
    @StyleableRes
    public static final int ConstraintSet_flow_wrapMode = 11693;
    @StyleableRes
    public static final int ConstraintSet_guidelineUseRtl = 11694;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 11695;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 11696;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 11697;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11698;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 11699;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 11700;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 11701;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11702;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11703;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 11704;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 11705;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 11706;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 11707;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11708;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11709;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 11710;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 11711;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 11712;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 11713;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 11714;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 11715;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 11716;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 11717;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11718;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 11719;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 11720;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11721;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11722;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 11723;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11724;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 11725;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 11726;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 11727;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTag = 11728;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 11729;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11730;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 11731;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 11732;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11733;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 11734;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 11735;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 11736;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 11737;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 11738;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 11739;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 11740;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBaseline = 11741;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 11742;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 11743;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 11744;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 11745;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 11746;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 11747;
    @StyleableRes
    public static final int ConstraintSet_layout_marginBaseline = 11748;
    @StyleableRes
    public static final int ConstraintSet_layout_wrapBehaviorInParent = 11749;
    /**
     * ConstraintSet_motionProgress through ConstraintSet_transitionPathRotate run without a break
     * from 11750 to 11758. CoordinatorLayout_keylines then picks up at 11759.
     */
    @StyleableRes
    public static final int ConstraintSet_motionProgress = 11750;
    @StyleableRes
    public static final int ConstraintSet_motionStagger = 11751;
    @StyleableRes
    public static final int ConstraintSet_pathMotionArc = 11752;
    @StyleableRes
    public static final int ConstraintSet_pivotAnchor = 11753;
    @StyleableRes
    public static final int ConstraintSet_polarRelativeTo = 11754;
    @StyleableRes
    public static final int ConstraintSet_quantizeMotionSteps = 11755;
    /**
     * ConstraintSet_stateLabels has no Constraint_ counterpart here.
     * Constraint_quantizeMotionInterpolator, Constraint_quantizeMotionPhase,
     * Constraint_transformPivotTarget and Constraint_visibilityMode have no ConstraintSet_
     * counterpart. Code shared between the two groups cannot assume the same attribute set.
     */
    @StyleableRes
    public static final int ConstraintSet_stateLabels = 11756;
    @StyleableRes
    public static final int ConstraintSet_transitionEasing = 11757;
    @StyleableRes
    public static final int ConstraintSet_transitionPathRotate = 11758;

    /**
     * The Constraint group sits after ConstraintSet in this file, but its values are lower: 11281
     * to 11405 against 11684 to 11758. File order says nothing about value order. The same suffix
     * under the two prefixes is two different constants. Constraint_flow_lastHorizontalBias is
     * 11326, while ConstraintSet_flow_lastHorizontalBias is 11684, so swapping the prefix changes
     * the value.
     */
    @StyleableRes
    public static final int Constraint_android_alpha = 11281;
    @StyleableRes
    public static final int Constraint_android_elevation = 11282;
    @StyleableRes
    public static final int Constraint_android_id = 11283;
    @StyleableRes
    public static final int Constraint_android_layout_height = 11284;
    @StyleableRes
    public static final int Constraint_android_layout_marginBottom = 11285;
    @StyleableRes
    public static final int Constraint_android_layout_marginEnd = 11286;
    @StyleableRes
    public static final int Constraint_android_layout_marginLeft = 11287;
    @StyleableRes
    public static final int Constraint_android_layout_marginRight = 11288;
    @StyleableRes
    public static final int Constraint_android_layout_marginStart = 11289;
    @StyleableRes
    public static final int Constraint_android_layout_marginTop = 11290;
    @StyleableRes
    public static final int Constraint_android_layout_width = 11291;
    @StyleableRes
    public static final int Constraint_android_maxHeight = 11292;
    @StyleableRes
    public static final int Constraint_android_maxWidth = 11293;
    @StyleableRes
    public static final int Constraint_android_minHeight = 11294;
    @StyleableRes
    public static final int Constraint_android_minWidth = 11295;
    @StyleableRes
    public static final int Constraint_android_orientation = 11296;
    @StyleableRes
    public static final int Constraint_android_rotation = 11297;
    @StyleableRes
    public static final int Constraint_android_rotationX = 11298;
    @StyleableRes
    public static final int Constraint_android_rotationY = 11299;
    @StyleableRes
    public static final int Constraint_android_scaleX = 11300;
    @StyleableRes
    public static final int Constraint_android_scaleY = 11301;
    @StyleableRes
    public static final int Constraint_android_transformPivotX = 11302;
    @StyleableRes
    public static final int Constraint_android_transformPivotY = 11303;
    @StyleableRes
    public static final int Constraint_android_translationX = 11304;
    @StyleableRes
    public static final int Constraint_android_translationY = 11305;
    @StyleableRes
    public static final int Constraint_android_translationZ = 11306;
    @StyleableRes
    public static final int Constraint_android_visibility = 11307;
    /**
     * Names containing android_ sort before the others, because 'a' of android precedes 'a' of
     * animate only through the following letters. Constraint_android_visibility at 11307 is
     * directly followed by Constraint_animateCircleAngleTo at 11308.
     */
    @StyleableRes
    public static final int Constraint_animateCircleAngleTo = 11308;
    @StyleableRes
    public static final int Constraint_animateRelativeTo = 11309;
    /**
     * Constraint_animateRelativeTo (11309) and Constraint_animate_relativeTo (11310) are separate
     * constants that differ only by the underscore. 'R' sorts before '_' in ASCII, which puts the
     * camel-case name first. Matching one of them does not match the other.
     */
    @StyleableRes
    public static final int Constraint_animate_relativeTo = 11310;
    @StyleableRes
    public static final int Constraint_barrierAllowsGoneWidgets = 11311;
    @StyleableRes
    public static final int Constraint_barrierDirection = 11312;
    @StyleableRes
    public static final int Constraint_barrierMargin = 11313;
    @StyleableRes
    public static final int Constraint_chainUseRtl = 11314;
    @StyleableRes
    public static final int Constraint_constraint_referenced_ids = 11315;
    @StyleableRes
    public static final int Constraint_constraint_referenced_tags = 11316;
    @StyleableRes
    public static final int Constraint_drawPath = 11317;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias = 11318;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle = 11319;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias = 11320;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle = 11321;
    @StyleableRes
    public static final int Constraint_flow_horizontalAlign = 11322;
    @StyleableRes
    public static final int Constraint_flow_horizontalBias = 11323;
    @StyleableRes
    public static final int Constraint_flow_horizontalGap = 11324;
    @StyleableRes
    public static final int Constraint_flow_horizontalStyle = 11325;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias = 11326;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle = 11327;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias = 11328;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle = 11329;
    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap = 11330;
    @StyleableRes
    public static final int Constraint_flow_verticalAlign = 11331;
    @StyleableRes
    public static final int Constraint_flow_verticalBias = 11332;
    @StyleableRes
    public static final int Constraint_flow_verticalGap = 11333;
    @StyleableRes
    public static final int Constraint_flow_verticalStyle = 11334;
    @StyleableRes
    public static final int Constraint_flow_wrapMode = 11335;
    @StyleableRes
    public static final int Constraint_guidelineUseRtl = 11336;
    @StyleableRes
    public static final int Constraint_layout_constrainedHeight = 11337;
    @StyleableRes
    public static final int Constraint_layout_constrainedWidth = 11338;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator = 11339;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11340;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 11341;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toTopOf = 11342;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator = 11343;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf = 11344;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf = 11345;
    @StyleableRes
    public static final int Constraint_layout_constraintCircle = 11346;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle = 11347;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius = 11348;
    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio = 11349;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf = 11350;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf = 11351;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin = 11352;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end = 11353;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent = 11354;
    /**
     * Constraint_layout_constraintHeight (11355) and Constraint_layout_constraintWidth (11378)
     * have no suffix after Height or Width. The ConstraintSet group has no such field: its
     * Guide_percent 11712 is followed directly by Height_default 11713.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintHeight = 11355;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default = 11356;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max = 11357;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min = 11358;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent = 11359;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias = 11360;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 11361;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight = 11362;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 11363;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 11364;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 11365;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 11366;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 11367;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 11368;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 11369;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 11370;
    @StyleableRes
    public static final int Constraint_layout_constraintTag = 11371;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 11372;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 11373;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 11374;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 11375;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 11376;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 11377;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth = 11378;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 11379;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 11380;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 11381;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 11382;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 11383;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 11384;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBaseline = 11385;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 11386;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 11387;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 11388;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 11389;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 11390;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 11391;
    @StyleableRes
    public static final int Constraint_layout_marginBaseline = 11392;
    @StyleableRes
    public static final int Constraint_layout_wrapBehaviorInParent = 11393;
    @StyleableRes
    public static final int Constraint_motionProgress = 11394;
    @StyleableRes
    public static final int Constraint_motionStagger = 11395;
    @StyleableRes
    public static final int Constraint_pathMotionArc = 11396;
    @StyleableRes
    public static final int Constraint_pivotAnchor = 11397;
    @StyleableRes
    public static final int Constraint_polarRelativeTo = 11398;
    @StyleableRes
    public static final int Constraint_quantizeMotionInterpolator = 11399;
    @StyleableRes
    public static final int Constraint_quantizeMotionPhase = 11400;
    @StyleableRes
    public static final int Constraint_quantizeMotionSteps = 11401;
    @StyleableRes
    public static final int Constraint_transformPivotTarget = 11402;
    @StyleableRes
    public static final int Constraint_transitionEasing = 11403;
    @StyleableRes
    public static final int Constraint_transitionPathRotate = 11404;
    @StyleableRes
    public static final int Constraint_visibilityMode = 11405;

    /**
     * CoordinatorLayout_ and CoordinatorLayout_Layout_ are separate groups with separate runs:
     * 11759 to 11760, then 11761 to 11767. The Layout group starts with its android_ entry,
     * matching the ASCII ordering rule.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 11759;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 11760;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 11761;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 11762;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11763;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 11764;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11765;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 11766;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 11767;

    /**
     * CustomAttribute_ values run from 11768 to 11778 in name order, from attributeName to
     * methodName.
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName = 11768;
    @StyleableRes
    public static final int CustomAttribute_customBoolean = 11769;
    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 11770;
    @StyleableRes
    public static final int CustomAttribute_customColorValue = 11771;
    @StyleableRes
    public static final int CustomAttribute_customDimension = 11772;
    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 11773;
    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 11774;
    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 11775;
    @StyleableRes
    public static final int CustomAttribute_customReference = 11776;
    @StyleableRes
    public static final int CustomAttribute_customStringValue = 11777;
    @StyleableRes
    public static final int CustomAttribute_methodName = 11778;

    @StyleableRes
    public static final int CustomViewPager_pagingEnabled = 11779;

    /**
     * DefaultTimeBar_ names use underscores inside the attribute part, such as ad_marker_color.
     * Only the DefaultTimeBar_ prefix marks the group. Values run from 11780 to 11793.
     */
    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_color = 11780;
    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_width = 11781;
    @StyleableRes
    public static final int DefaultTimeBar_bar_gravity = 11782;
    @StyleableRes
    public static final int DefaultTimeBar_bar_height = 11783;
    @StyleableRes
    public static final int DefaultTimeBar_buffered_color = 11784;
    @StyleableRes
    public static final int DefaultTimeBar_played_ad_marker_color = 11785;
    @StyleableRes
    public static final int DefaultTimeBar_played_color = 11786;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_color = 11787;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_disabled_size = 11788;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_dragged_size = 11789;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_drawable = 11790;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_enabled_size = 11791;
    @StyleableRes
    public static final int DefaultTimeBar_touch_target_height = 11792;
    @StyleableRes
    public static final int DefaultTimeBar_unplayed_color = 11793;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 11794;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 11795;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 11796;
    @StyleableRes
    public static final int DrawerArrowToggle_barSize = 11797;
    @StyleableRes
    public static final int DrawerArrowToggle_color = 11798;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 11799;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 11800;
    @StyleableRes
    public static final int DrawerArrowToggle_middleBarArrowSize = 11801;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 11802;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 11803;
    @StyleableRes
    public static final int DrawerArrowToggle_topBottomBarArrowSize = 11804;

    /**
     * Several groups have an elevation entry, and each one is its own constant.
     * DrawerLayout_elevation is 11805, ExtendedFloatingActionButton_elevation is 11810 and
     * FloatingActionButton_elevation is 11822. Never reuse one in place of another.
     */
    @StyleableRes
    public static final int DrawerLayout_elevation = 11805;

    @StyleableRes
    public static final int ExpandableLayout_el_contentLayout = 11806;
    @StyleableRes
    public static final int ExpandableLayout_el_duration = 11807;
    @StyleableRes
    public static final int ExpandableLayout_el_headerLayout = 11808;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_collapsedSize = 11809;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 11810;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 11811;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendStrategy = 11812;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 11813;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec = 11814;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11815;

    /**
     * The _Behavior_Layout_ groups are separate from their parent groups.
     * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide is 11816, while
     * FloatingActionButton_Behavior_Layout_behavior_autoHide below is 11835.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11816;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11817;

    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 11818;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 11819;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 11820;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 11821;
    @StyleableRes
    public static final int FloatingActionButton_elevation = 11822;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 11823;

    /**
     * This value does not follow the previous field. FloatingActionButton_ensureMinTouchTargetSize
     * is 11823 and this is 11835, so no value can be computed by adding an offset to a
     * neighbouring constant. Read each number only from its own field.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11835;

  }
}
