package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * Every constant here is static, final and set from a literal, so each is a compile-time constant.
 * Java copies such values into every class that reads them when that class is compiled. A changed
 * value therefore reaches a caller only after the caller is rebuilt. Because they are constants,
 * they can also be used as annotation arguments and switch labels, which a non-final field could
 * not.
 */
public final class R2 {
    public static final class styleable {

        /**
         * The ConstraintSet_ entries run from 11859 to 11931 without a gap, one per name. The
         * Constraint_ entries further down run from 11454 to 11578. The two families do not hold
         * the same names. Constraint_ alone has layout_constraintHeight, layout_constraintWidth,
         * quantizeMotionInterpolator, quantizeMotionPhase, transformPivotTarget and
         * visibilityMode, and ConstraintSet_ alone has stateLabels. So no single offset turns one
         * family's value into the other's. For example, flow_lastVerticalBias is 11501 against
         * 11859, a difference of 358. But layout_constraintHeight_default is 11529 against 11886,
         * a difference of 357.
         */
        @StyleableRes
        public static final int ConstraintSet_flow_lastVerticalBias = 11859;
        @StyleableRes
        public static final int ConstraintSet_flow_lastVerticalStyle = 11860;
        @StyleableRes
        public static final int ConstraintSet_flow_maxElementsWrap = 11861;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalAlign = 11862;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalBias = 11863;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalGap = 11864;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalStyle = 11865;
        @StyleableRes
        public static final int ConstraintSet_flow_wrapMode = 11866;
        @StyleableRes
        public static final int ConstraintSet_guidelineUseRtl = 11867;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedHeight = 11868;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedWidth = 11869;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11870;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11871;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 11872;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 11873;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 11874;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11875;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11876;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircle = 11877;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleAngle = 11878;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleRadius = 11879;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 11880;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11881;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11882;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 11883;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_end = 11884;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_percent = 11885;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_default = 11886;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_max = 11887;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_min = 11888;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_percent = 11889;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 11890;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11891;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 11892;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_creator = 11893;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11894;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11895;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_creator = 11896;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11897;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 11898;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 11899;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 11900;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTag = 11901;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 11902;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11903;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 11904;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 11905;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11906;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 11907;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 11908;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 11909;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 11910;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_percent = 11911;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 11912;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 11913;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBaseline = 11914;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 11915;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 11916;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 11917;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 11918;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 11919;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 11920;
        @StyleableRes
        public static final int ConstraintSet_layout_marginBaseline = 11921;
        @StyleableRes
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 11922;
        @StyleableRes
        public static final int ConstraintSet_motionProgress = 11923;
        @StyleableRes
        public static final int ConstraintSet_motionStagger = 11924;
        @StyleableRes
        public static final int ConstraintSet_pathMotionArc = 11925;
        @StyleableRes
        public static final int ConstraintSet_pivotAnchor = 11926;
        @StyleableRes
        public static final int ConstraintSet_polarRelativeTo = 11927;
        @StyleableRes
        public static final int ConstraintSet_quantizeMotionSteps = 11928;
        @StyleableRes
        public static final int ConstraintSet_stateLabels = 11929;
        @StyleableRes
        public static final int ConstraintSet_transitionEasing = 11930;
        @StyleableRes
        public static final int ConstraintSet_transitionPathRotate = 11931;
        @StyleableRes
        public static final int Constraint_android_alpha = 11454;
        @StyleableRes
        public static final int Constraint_android_elevation = 11455;
        @StyleableRes
        public static final int Constraint_android_id = 11456;
        @StyleableRes
        public static final int Constraint_android_layout_height = 11457;
        @StyleableRes
        public static final int Constraint_android_layout_marginBottom = 11458;
        @StyleableRes
        public static final int Constraint_android_layout_marginEnd = 11459;
        @StyleableRes
        public static final int Constraint_android_layout_marginLeft = 11460;
        @StyleableRes
        public static final int Constraint_android_layout_marginRight = 11461;
        @StyleableRes
        public static final int Constraint_android_layout_marginStart = 11462;
        @StyleableRes
        public static final int Constraint_android_layout_marginTop = 11463;
        @StyleableRes
        public static final int Constraint_android_layout_width = 11464;
        @StyleableRes
        public static final int Constraint_android_maxHeight = 11465;
        @StyleableRes
        public static final int Constraint_android_maxWidth = 11466;
        @StyleableRes
        public static final int Constraint_android_minHeight = 11467;
        @StyleableRes
        public static final int Constraint_android_minWidth = 11468;
        @StyleableRes
        public static final int Constraint_android_orientation = 11469;
        @StyleableRes
        public static final int Constraint_android_rotation = 11470;
        @StyleableRes
        public static final int Constraint_android_rotationX = 11471;
        @StyleableRes
        public static final int Constraint_android_rotationY = 11472;
        @StyleableRes
        public static final int Constraint_android_scaleX = 11473;
        @StyleableRes
        public static final int Constraint_android_scaleY = 11474;
        @StyleableRes
        public static final int Constraint_android_transformPivotX = 11475;
        @StyleableRes
        public static final int Constraint_android_transformPivotY = 11476;
        @StyleableRes
        public static final int Constraint_android_translationX = 11477;
        @StyleableRes
        public static final int Constraint_android_translationY = 11478;
        @StyleableRes
        public static final int Constraint_android_translationZ = 11479;
        @StyleableRes
        public static final int Constraint_android_visibility = 11480;
        @StyleableRes
        public static final int Constraint_animateCircleAngleTo = 11481;
        @StyleableRes
        public static final int Constraint_animateRelativeTo = 11482;
        /**
         * This name differs from animateRelativeTo on the line above only by an underscore, and
         * the two hold different values, 11482 and 11483. Using one in place of the other still
         * compiles, because both are ints with the same annotation.
         */
        @StyleableRes
        public static final int Constraint_animate_relativeTo = 11483;
        @StyleableRes
        public static final int Constraint_barrierAllowsGoneWidgets = 11484;
        @StyleableRes
        public static final int Constraint_barrierDirection = 11485;
        @StyleableRes
        public static final int Constraint_barrierMargin = 11486;
        @StyleableRes
        public static final int Constraint_chainUseRtl = 11487;
        @StyleableRes
        public static final int Constraint_constraint_referenced_ids = 11488;
        @StyleableRes
        public static final int Constraint_constraint_referenced_tags = 11489;
        @StyleableRes
        public static final int Constraint_drawPath = 11490;
        @StyleableRes
        public static final int Constraint_flow_firstHorizontalBias = 11491;
        @StyleableRes
        public static final int Constraint_flow_firstHorizontalStyle = 11492;
        @StyleableRes
        public static final int Constraint_flow_firstVerticalBias = 11493;
        @StyleableRes
        public static final int Constraint_flow_firstVerticalStyle = 11494;
        @StyleableRes
        public static final int Constraint_flow_horizontalAlign = 11495;
        @StyleableRes
        public static final int Constraint_flow_horizontalBias = 11496;
        @StyleableRes
        public static final int Constraint_flow_horizontalGap = 11497;
        @StyleableRes
        public static final int Constraint_flow_horizontalStyle = 11498;
        @StyleableRes
        public static final int Constraint_flow_lastHorizontalBias = 11499;
        @StyleableRes
        public static final int Constraint_flow_lastHorizontalStyle = 11500;
        @StyleableRes
        public static final int Constraint_flow_lastVerticalBias = 11501;
        @StyleableRes
        public static final int Constraint_flow_lastVerticalStyle = 11502;
        @StyleableRes
        public static final int Constraint_flow_maxElementsWrap = 11503;
        @StyleableRes
        public static final int Constraint_flow_verticalAlign = 11504;
        @StyleableRes
        public static final int Constraint_flow_verticalBias = 11505;
        @StyleableRes
        public static final int Constraint_flow_verticalGap = 11506;
        @StyleableRes
        public static final int Constraint_flow_verticalStyle = 11507;
        @StyleableRes
        public static final int Constraint_flow_wrapMode = 11508;
        @StyleableRes
        public static final int Constraint_guidelineUseRtl = 11509;
        @StyleableRes
        public static final int Constraint_layout_constrainedHeight = 11510;
        @StyleableRes
        public static final int Constraint_layout_constrainedWidth = 11511;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_creator = 11512;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11513;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 11514;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_toTopOf = 11515;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_creator = 11516;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toBottomOf = 11517;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toTopOf = 11518;
        @StyleableRes
        public static final int Constraint_layout_constraintCircle = 11519;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleAngle = 11520;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleRadius = 11521;
        @StyleableRes
        public static final int Constraint_layout_constraintDimensionRatio = 11522;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toEndOf = 11523;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toStartOf = 11524;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_begin = 11525;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_end = 11526;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_percent = 11527;
        /**
         * layout_constraintHeight has no ConstraintSet_ namesake. From here on, each Constraint_
         * value sits one step closer to its ConstraintSet_ namesake than the entries above.
         * layout_constrainedHeight differs by 358, while layout_constraintHeight_default differs
         * by 357.
         */
        @StyleableRes
        public static final int Constraint_layout_constraintHeight = 11528;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_default = 11529;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_max = 11530;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_min = 11531;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_percent = 11532;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_bias = 11533;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 11534;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_weight = 11535;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_creator = 11536;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toLeftOf = 11537;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toRightOf = 11538;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_creator = 11539;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toLeftOf = 11540;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toRightOf = 11541;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toEndOf = 11542;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toStartOf = 11543;
        @StyleableRes
        public static final int Constraint_layout_constraintTag = 11544;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_creator = 11545;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toBottomOf = 11546;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toTopOf = 11547;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_bias = 11548;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_chainStyle = 11549;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_weight = 11550;
        /**
         * layout_constraintWidth likewise has no ConstraintSet_ namesake, which narrows the gap by
         * one more. layout_constraintWidth_default is 11552 against 11908, a difference of 356.
         */
        @StyleableRes
        public static final int Constraint_layout_constraintWidth = 11551;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_default = 11552;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_max = 11553;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_min = 11554;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_percent = 11555;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteX = 11556;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteY = 11557;
        @StyleableRes
        public static final int Constraint_layout_goneMarginBaseline = 11558;
        @StyleableRes
        public static final int Constraint_layout_goneMarginBottom = 11559;
        @StyleableRes
        public static final int Constraint_layout_goneMarginEnd = 11560;
        @StyleableRes
        public static final int Constraint_layout_goneMarginLeft = 11561;
        @StyleableRes
        public static final int Constraint_layout_goneMarginRight = 11562;
        @StyleableRes
        public static final int Constraint_layout_goneMarginStart = 11563;
        @StyleableRes
        public static final int Constraint_layout_goneMarginTop = 11564;
        @StyleableRes
        public static final int Constraint_layout_marginBaseline = 11565;
        @StyleableRes
        public static final int Constraint_layout_wrapBehaviorInParent = 11566;
        @StyleableRes
        public static final int Constraint_motionProgress = 11567;
        @StyleableRes
        public static final int Constraint_motionStagger = 11568;
        @StyleableRes
        public static final int Constraint_pathMotionArc = 11569;
        @StyleableRes
        public static final int Constraint_pivotAnchor = 11570;
        @StyleableRes
        public static final int Constraint_polarRelativeTo = 11571;
        @StyleableRes
        public static final int Constraint_quantizeMotionInterpolator = 11572;
        @StyleableRes
        public static final int Constraint_quantizeMotionPhase = 11573;
        @StyleableRes
        public static final int Constraint_quantizeMotionSteps = 11574;
        @StyleableRes
        public static final int Constraint_transformPivotTarget = 11575;
        @StyleableRes
        public static final int Constraint_transitionEasing = 11576;
        @StyleableRes
        public static final int Constraint_transitionPathRotate = 11577;
        @StyleableRes
        public static final int Constraint_visibilityMode = 11578;
        /**
         * The CoordinatorLayout_Layout_ values, 11934 to 11940, are declared before
         * CoordinatorLayout_keylines and statusBarBackground. Those two hold the lower values
         * 11932 and 11933. The order follows the names: uppercase L sorts before lowercase k and
         * s.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11934;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 11935;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11936;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 11937;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11938;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11939;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 11940;

        @StyleableRes
        public static final int CoordinatorLayout_keylines = 11932;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 11933;
        /**
         * The CustomAttribute_ values, 11941 to 11951, continue directly after the last
         * CoordinatorLayout_Layout_ value, 11940.
         */
        @StyleableRes
        public static final int CustomAttribute_attributeName = 11941;
        @StyleableRes
        public static final int CustomAttribute_customBoolean = 11942;
        @StyleableRes
        public static final int CustomAttribute_customColorDrawableValue = 11943;
        @StyleableRes
        public static final int CustomAttribute_customColorValue = 11944;
        @StyleableRes
        public static final int CustomAttribute_customDimension = 11945;
        @StyleableRes
        public static final int CustomAttribute_customFloatValue = 11946;
        @StyleableRes
        public static final int CustomAttribute_customIntegerValue = 11947;
        @StyleableRes
        public static final int CustomAttribute_customPixelDimension = 11948;
        @StyleableRes
        public static final int CustomAttribute_customReference = 11949;
        @StyleableRes
        public static final int CustomAttribute_customStringValue = 11950;
        @StyleableRes
        public static final int CustomAttribute_methodName = 11951;
        @StyleableRes
        public static final int CustomViewPager_pagingEnabled = 11952;
        @StyleableRes
        public static final int DefaultTimeBar_ad_marker_color = 11953;
        @StyleableRes
        public static final int DefaultTimeBar_ad_marker_width = 11954;
        @StyleableRes
        public static final int DefaultTimeBar_bar_gravity = 11955;
        @StyleableRes
        public static final int DefaultTimeBar_bar_height = 11956;
        @StyleableRes
        public static final int DefaultTimeBar_buffered_color = 11957;
        @StyleableRes
        public static final int DefaultTimeBar_played_ad_marker_color = 11958;
        @StyleableRes
        public static final int DefaultTimeBar_played_color = 11959;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_color = 11960;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_disabled_size = 11961;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_dragged_size = 11962;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_drawable = 11963;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_enabled_size = 11964;
        @StyleableRes
        public static final int DefaultTimeBar_touch_target_height = 11965;
        @StyleableRes
        public static final int DefaultTimeBar_unplayed_color = 11966;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 11967;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 11968;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 11969;
        @StyleableRes
        public static final int DrawerArrowToggle_barSize = 11970;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 11971;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 11972;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 11973;
        @StyleableRes
        public static final int DrawerArrowToggle_middleBarArrowSize = 11974;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 11975;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 11976;
        @StyleableRes
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 11977;
        /**
         * elevation appears in three families with three values: DrawerLayout 11978,
         * ExtendedFloatingActionButton 11983 and FloatingActionButton 11995. Each constant belongs
         * to its own family. Picking the wrong one by its attribute name alone still compiles.
         */
        @StyleableRes
        public static final int DrawerLayout_elevation = 11978;
        @StyleableRes
        public static final int ExpandableLayout_el_contentLayout = 11979;
        @StyleableRes
        public static final int ExpandableLayout_el_duration = 11980;
        @StyleableRes
        public static final int ExpandableLayout_el_headerLayout = 11981;
        /**
         * These two Behavior_Layout entries hold 11989 and 11990, after the button's own range of
         * 11982 to 11988, yet they are declared first. This follows from the name order.
         */
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11989;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11990;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_collapsedSize = 11982;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_elevation = 11983;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11984;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_extendStrategy = 11985;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11986;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11987;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11988;
        /**
         * This follows the same name order: 12008 is declared ahead of the FloatingActionButton_
         * entries from 11991 to 11999. The uppercase B in Behavior sorts before the lowercase
         * names that follow.
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 12008;
        /**
         * This is the lowest FloatingActionButton_ value, 11991. It directly follows the last
         * ExtendedFloatingActionButton_ value, 11990.
         */
        @StyleableRes
        public static final int FloatingActionButton_android_enabled = 11991;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 11992;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 11993;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 11994;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 11995;
        @StyleableRes
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11996;
        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 11997;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 11998;
        /**
         * hideMotionSpec also exists for ExtendedFloatingActionButton, with the value 11986. The
         * two constants are distinct and must not be used in place of each other.
         */
        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 11999;

    }
}
